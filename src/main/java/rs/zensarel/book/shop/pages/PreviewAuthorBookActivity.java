/*
 * Lists the books of one author, whose name arrives in the "author" intent extra. inicComponent
 * reads that extra and builds a handler and a worker thread, and onCreate starts the thread on
 * every creation. There is no cache, so each visit fetches again. The thread stores the result of
 * ParserAuthor.parseBook in bookList and then always messages the handler, which calls refresh on
 * the UI thread. refresh binds the list, shows the search button, hides the loading frame and puts
 * the author name in the header. The search bar slides open and closed and submits queries to
 * SearchPageActivity.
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
import rs.zensarel.book.shop.parser.ParserAuthor;

public class PreviewAuthorBookActivity extends Activity {

    ListView listView;
    ImageButton backButton,searchButton;
    EditText searchEditText;
    LinearLayout searchLayout;
    /**
     * Defaults to empty, so the header and the parser get "" when the activity starts without
     * extras.
     */
    String author="";
    Animation scale;
    AnimationSet animSet;
    TextView textName;
    Handler handler;
    Thread thread;
    /**
     * Written by the worker thread and read by refresh on the UI thread. The handler message is
     * sent only after the write, which orders the two.
     */
    List<Book> bookList;
    FrameLayout refreshFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_author_preview_book);
        inicComponent();
        onComponentClick();
        // Must come after inicComponent, which creates the thread and the handler it signals.
        thread.start();
    }

    /**
     * This and the following lifecycle overrides only delegate to Activity. No state, including
     * bookList, is saved or restored, so a recreated activity loads again from onCreate.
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
     * Runs from the handler once loading ends. The header text is set here rather than in
     * inicComponent, so the name appears together with the list.
     */
    public void refresh(){
        listView.setAdapter(new ListAdapterBook(this, R.layout.list_item_book, bookList));
        searchButton.setVisibility(View.VISIBLE);
        refreshFrame.setVisibility(View.INVISIBLE);
        textName.setText(author);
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
        // getExtras returns null when the Intent carries no extras, and the default is kept. If
        // extras exist but have no "author" key, getString yields null, and that null replaces the
        // default.
        if(extras!=null){
            this.author = extras.getString("author");
        }
        // Built during onCreate on the main thread, so it uses the main looper and refresh runs on
        // the UI thread.
        handler = new Handler() {
            public void handleMessage(Message msg){
                refresh();
            }
        };
        thread = new Thread(new Runnable() {
            public void run() {
                try {
                    bookList=ParserAuthor.parseBook(author);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block always sends the message, so the loading frame is removed
                    // even when parseBook throws.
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
                // Same slide toggle as the other list pages: showing moves the bar from -height to
                // 0, and hiding moves it from 0 to -height, each over 150 ms.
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
                // Only IME_ACTION_SEARCH submits the query, clears the field and hides the bar.
                // Returning false lets the editor continue its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(PreviewAuthorBookActivity.this,SearchPageActivity.class);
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
