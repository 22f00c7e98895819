/*
 * Shows a list of news items with a slide-down search bar that opens the search page. onCreate
 * first runs inicComponent to find the views and build a handler and a worker thread, then
 * attaches listeners. After that it either shows the news list already held by DataContainer or
 * starts the thread, which calls ParserNews.parse away from the UI thread. The thread posts a
 * message in finally, so the handler calls refresh on the UI thread whether parsing succeeded or
 * threw. refresh then binds whatever news list DataContainer holds at that moment and hides the
 * loading frame.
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

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.listadapter.ListAdapterNews;
import rs.zensarel.book.shop.parser.ParserNews;

public class NewsPageActivity extends Activity {

    ListView listView;
    ImageButton backButton,searchButton;
    EditText searchEditText;
    LinearLayout searchLayout;
    Animation scale;
    AnimationSet animSet;
    Handler handler;
    Thread thread;
    FrameLayout refreshFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_news);
        inicComponent();
        onComponentClick();
        // An empty list in DataContainer means the news is not loaded yet, so the fetch starts. A
        // non-empty list is reused, so opening this page again skips the network fetch. The Thread
        // object is started at most once here, because a Thread cannot be restarted.
        if(DataContainer.getInstance().getNewsList().isEmpty())
            thread.start();
        else
            refresh();
    }

    /**
     * Touches views, so it must run on the UI thread; the handler ensures this after background
     * loading. The search button stays hidden until data is shown, and hiding the refresh frame
     * ends the loading state.
     */
    public void refresh(){
        listView.setAdapter(new ListAdapterNews(this, R.layout.list_item_news, DataContainer.getInstance().getNewsList()));
        searchButton.setVisibility(View.VISIBLE);
        refreshFrame.setVisibility(View.INVISIBLE);
    }


    private void inicComponent(){
        backButton = (ImageButton) findViewById(R.id.imageButtonBack);
        searchButton = (ImageButton) findViewById(R.id.imageButtonSearch);
        searchLayout = (LinearLayout) findViewById(R.id.linearLayoutSearch);
        searchEditText = (EditText) findViewById(R.id.editTextSearch);
        refreshFrame = (FrameLayout) findViewById(R.id.refreshFrame);
        listView = (ListView) findViewById(R.id.listView);
        // Created during onCreate on the main thread, so it is bound to the main looper and
        // handleMessage runs there. The message's content is ignored; any message triggers
        // refresh.
        handler = new Handler() {
            public void handleMessage(Message msg){
                refresh();
            }
        };
        thread = new Thread(new Runnable() {
            public void run() {
                try {
                    ParserNews.parse("https://www.bookstore.example/home/news");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally so the loading frame is dismissed even when parse throws.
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
                // Toggles the bar. When hidden, it becomes visible and slides in from one
                // bar-height above: a 120 px bar starts at y = -120 and reaches 0 in 150 ms.
                // Otherwise it is hidden and moves the same distance upward.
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
                // Only the keyboard's search action reacts. The query goes to SearchPageActivity
                // under the "text" extra, then the field is cleared and the bar hidden. Returning
                // false leaves the event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(NewsPageActivity.this,SearchPageActivity.class);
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
