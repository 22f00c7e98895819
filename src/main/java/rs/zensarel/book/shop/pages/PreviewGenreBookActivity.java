/*
 * Lists the books of one genre, identified by the "genreId" and "name" intent extras. onCreate
 * runs inicComponent, which reads the extras and creates a handler and a worker thread, then
 * attaches listeners and starts the thread. The thread fills bookList from ParserGenre.parseBook
 * and always posts to the handler afterwards. The handler calls refresh on the UI thread, which
 * binds the books, shows the search button, hides the loading frame and shows the genre name. The
 * search bar toggles with a short slide and sends queries to SearchPageActivity.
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
import rs.zensarel.book.shop.parser.ParserGenre;

public class PreviewGenreBookActivity extends Activity {

    ListView listView;
    ImageButton backButton,searchButton;
    EditText searchEditText;
    LinearLayout searchLayout;
    /**
     * genreId "0" and an empty name are used only when the activity is started without any extras.
     */
    String genreId="0",name="";
    Animation scale;
    AnimationSet animSet;
    TextView textName;
    Handler handler;
    Thread thread;
    FrameLayout refreshFrame;
    /**
     * Set on the worker thread before the handler message is sent, so refresh on the UI thread
     * sees the parser's result.
     */
    List<Book> bookList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_genre_preview_book);
        inicComponent();
        onComponentClick();
        // Runs after inicComponent has created the thread and the handler. It runs on each
        // creation, so rotation or recreation fetches again.
        thread.start();
    }

    /**
     * These lifecycle overrides only call through to Activity and keep no extra state across
     * recreation.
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
     * Called only from the handler once loading ends. The search button appears and the loading
     * frame disappears together with the list.
     */
    public void refresh(){
        listView.setAdapter(new ListAdapterBook(this, R.layout.list_item_book, bookList));
        searchButton.setVisibility(View.VISIBLE);
        refreshFrame.setVisibility(View.INVISIBLE);
        textName.setText(name);
    }

    private void inicComponent(){
        backButton = (ImageButton) findViewById(R.id.imageButtonBack);
        refreshFrame = (FrameLayout) findViewById(R.id.refreshFrame);
        listView = (ListView) findViewById(R.id.listView);
        textName = findViewById(R.id.textView);
        searchButton = (ImageButton) findViewById(R.id.imageButtonSearch);
        searchLayout = (LinearLayout) findViewById(R.id.linearLayoutSearch);
        searchEditText = (EditText) findViewById(R.id.editTextSearch);
        Bundle extras = getIntent().getExtras();
        // With no extras at all the defaults stay. With extras but a missing key, getString
        // returns null, and that null overwrites the default for that field.
        if(extras!=null){
            this.genreId = extras.getString("genreId");
            this.name = extras.getString("name");
        }
        // Created on the main thread in onCreate, so its handleMessage, and therefore refresh,
        // runs on the UI thread.
        handler = new Handler() {
            public void handleMessage(Message msg){
                refresh();
            }
        };
        thread = new Thread(new Runnable() {
            public void run() {
                try {
                    bookList=ParserGenre.parseBook(genreId);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the page leaves its loading state even when parseBook throws.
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
                // When hidden, the bar is shown and slides down from one bar-height above over 150
                // ms; otherwise it is set invisible and slides up by the same height.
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
                // Acts only on the search action. The typed text travels as the "text" extra, and
                // the field is cleared and the bar hidden after the new activity starts. Returning
                // false means the action is not treated as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(PreviewGenreBookActivity.this,SearchPageActivity.class);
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
