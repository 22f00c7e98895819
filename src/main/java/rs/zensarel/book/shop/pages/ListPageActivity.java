package rs.zensarel.book.shop.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import rs.zensarel.book.shop.R;

/**
 * A list page in the pattern of PublisherPageActivity: a back button, a slide-down search bar that
 * hands its query to SearchPageActivity, and a list that a worker thread loads into DataContainer
 * while it is empty. The handler calls refresh() on the UI thread when loading ends.
 */
public abstract class ListPageActivity extends Activity {

    ImageButton backButton;
    ImageButton searchButton;
    LinearLayout searchLayout;
    EditText searchEditText;
    FrameLayout refreshFrame;
    Thread thread;
    Handler handler;
    ListView listView;

    /** The page's layout. */
    protected abstract int layout();

    /** True while the page's list in DataContainer is empty. */
    protected abstract boolean isEmpty();

    /** Fills the page's list in DataContainer; runs on the worker thread. */
    protected abstract void load();

    /** The adapter over the page's list in DataContainer. */
    protected abstract ListAdapter adapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        inicComponent();
        onComponentClick();
        if (isEmpty())
            thread.start();
        else
            refresh();
    }

    public void refresh() {
        listView.setAdapter(adapter());
        searchButton.setVisibility(View.VISIBLE);
        refreshFrame.setVisibility(View.INVISIBLE);
    }

    private void inicComponent() {
        backButton = (ImageButton) findViewById(R.id.imageButtonBack);
        searchButton = (ImageButton) findViewById(R.id.imageButtonSearch);
        searchLayout = (LinearLayout) findViewById(R.id.linearLayoutSearch);
        searchEditText = (EditText) findViewById(R.id.editTextSearch);
        refreshFrame = (FrameLayout) findViewById(R.id.refreshFrame);
        listView = (ListView) findViewById(R.id.listView);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                refresh();
            }
        };
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    load();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The page leaves its loading state even when loading throws.
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    private void onComponentClick() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchLayout.getVisibility() == View.INVISIBLE) {
                    searchLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(0, 0, -searchLayout.getHeight(), 0);
                    animate.setDuration(150);
                    searchLayout.startAnimation(animate);
                } else {
                    searchLayout.setVisibility(View.INVISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -searchLayout.getHeight());
                    animate.setDuration(150);
                    searchLayout.startAnimation(animate);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(ListPageActivity.this, SearchPageActivity.class);
                    intent.putExtra("text", searchEditText.getText().toString());
                    startActivity(intent);
                    searchEditText.setText("");
                    searchLayout.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
    }
}
