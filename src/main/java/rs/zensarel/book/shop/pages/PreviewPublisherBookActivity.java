/*
 * Lists the books of one publisher, named by the "publisher" intent extra. inicComponent reads
 * that extra and sets up the views, a handler and a worker thread, and onCreate starts the thread
 * after the listeners are attached. The thread assigns the result of ParserPublisher.parseBook to
 * bookList and always sends an empty message to the handler. The handler runs refresh on the UI
 * thread to bind the list, reveal the search button, hide the loading frame and show the publisher
 * name. Searching slides a bar in and out and opens SearchPageActivity with the typed text.
 */
package rs.zensarel.book.shop.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.listadapter.ListAdapterBook;
import rs.zensarel.book.shop.parser.ParserPublisher;

public class PreviewPublisherBookActivity extends Activity {

    ListView listView;
    ImageButton backButton,searchButton;
    EditText searchEditText;
    LinearLayout searchLayout;
    /**
     * Empty by default, which is what the header and the parser receive when the activity is
     * started without extras.
     */
    String publisher ="";
    Animation scale;
    AnimationSet animSet;
    TextView textName;
    Handler handler;
    Thread thread;
    /**
     * Written by the worker thread and read by refresh on the UI thread; the handler message sent
     * after the assignment orders these.
     */
    List<Book> bookList;
    FrameLayout refreshFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publisher_preview_book);
        inicComponent();
        onComponentClick();
        // Depends on inicComponent having built the thread and the handler. Each creation starts a
        // fresh fetch, because nothing is cached.
        thread.start();
    }

    /**
     * These overrides only call the Activity versions and do not save or restore bookList or the
     * publisher.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Invoked by the handler after loading. It makes the search button visible only once there is
     * something to show, and hides the refresh frame.
     */
    public void refresh(){
        listView.setAdapter(new ListAdapterBook(this, R.layout.list_item_book, bookList));
        searchButton.setVisibility(View.VISIBLE);
        refreshFrame.setVisibility(View.INVISIBLE);
        textName.setText(publisher);
    }


    private void inicComponent(){
        backButton = (ImageButton) findViewById(R.id.imageButtonBack);
        searchButton = (ImageButton) findViewById(R.id.imageButtonSearch);
        searchLayout = (LinearLayout) findViewById(R.id.linearLayoutSearch);
        searchEditText = (EditText) findViewById(R.id.editTextSearch);
        refreshFrame = (FrameLayout) findViewById(R.id.refreshFrame);
        listView = (ListView) findViewById(R.id.listView);
        textName = findViewById(R.id.textView);
        Bundle extras = getIntent().getExtras();
        // getExtras is null when nothing was passed, which keeps "". If extras exist without the
        // "publisher" key, getString returns null and that replaces "".
        if(extras!=null){
            this.publisher = extras.getString("publisher");
        }
        // Created on the main thread during onCreate, so its messages are handled on the UI thread
        // where refresh may touch views.
        handler = new Handler() {
            public void handleMessage(Message msg){
                refresh();
            }
        };
        thread = new Thread(new Runnable() {
            public void run() {
                try {
                    bookList=ParserPublisher.parseBook(publisher);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block ensures the message is sent after both success and
                    // exceptions, so the loading frame never stays up.
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    private void onComponentClick(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: a hidden bar becomes visible and slides from -height to 0; a visible bar
                // becomes invisible and slides from 0 to -height. Each slide lasts 150 ms.
                if(searchLayout.getVisibility()== View.INVISIBLE) {
                    searchLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(0,0,-searchLayout.getHeight(),0);
                    animate.setDuration(150);
                    searchLayout.startAnimation(animate);
                }else {
                    searchLayout.setVisibility(View.INVISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(0,0,0,-searchLayout.getHeight());
                    animate.setDuration(150);
                    searchLayout.startAnimation(animate);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Reacts only to IME_ACTION_SEARCH. It passes the query as "text", clears the
                // field and hides the bar. Returning false lets default editor processing
                // continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(PreviewPublisherBookActivity.this,SearchPageActivity.class);
                    intent.putExtra("text",searchEditText.getText().toString());
                    startActivity(intent);
                    searchEditText.setText("");
                    searchLayout.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
    }
}
