/*
 * Shows the publisher list in a ListView. The list is loaded on a background thread the first
 * time, and the DataContainer copy is reused after that. onCreate builds the views, a main-thread
 * Handler and the loader thread, then wires the listeners. onResume either starts that thread or
 * calls refresh at once. The thread ends, in a finally block, by messaging the Handler, whose
 * handleMessage runs refresh on the UI thread; a sliding search bar sends its text to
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

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.listadapter.ListAdapterPublisher;
import rs.zensarel.book.shop.parser.ParserPublisher;

public class PublisherPageActivity extends Activity {
	
	
	ImageButton backButton;
	ImageButton searchButton;
	LinearLayout searchLayout;
	EditText searchEditText;
    FrameLayout refreshFrame;
    AnimationSet animSet;
	Animation scale;
	
	Thread thread;
    Handler handler;
    ListView listView;
    
	
	
	
    @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.page_publisher);
         
         // inicComponent must run first, because onComponentClick sets listeners on the views it
         // looks up and onResume needs the thread it creates.
         inicComponent();
         onComponentClick();
     }
     
    @Override
     protected void onResume() {
         super.onResume();
         
         // The publisher list lives in the DataContainer singleton, so it is fetched only while
         // empty. Later resumes reuse the cached list and just rebind the adapter. A thread starts
         // only once, so a resume while the list is still empty leaves the load already started.
         if(DataContainer.getInstance().getPublisherList().isEmpty()){
        	 
        	 if(thread.getState() == Thread.State.NEW)
        		 thread.start();
    		
    	 } else {
    		 
    		 refresh();
    	 } 
    	 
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
     
   
    public void refresh(){
   	
    	// The adapter is rebuilt from the DataContainer list on every call, so whatever the list
    	// holds now is shown, including an empty list if loading produced nothing.
    	listView.setAdapter(new ListAdapterPublisher(this, R.layout.list_item_publisher, DataContainer.getInstance().getPublisherList()));
    	
    	// The search button is made visible and the refresh frame hidden only after the list has
    	// been bound.
    	searchButton.setVisibility(View.VISIBLE);
    	refreshFrame.setVisibility(View.INVISIBLE);
    }
    
   
    
    private void inicComponent(){
    	
    	backButton = (ImageButton)findViewById(R.id.imageButtonBack);
    	searchButton = (ImageButton)findViewById(R.id.imageButtonSearch);
    	searchLayout = (LinearLayout)findViewById(R.id.linearLayoutSearch);
    	searchEditText = (EditText)findViewById(R.id.editTextSearch);
    	refreshFrame = (FrameLayout)findViewById(R.id.refreshFrame);
    	listView = (ListView)findViewById(R.id.listView);
    	
    	
    	// Created while onCreate runs on the main thread, so the no-argument constructor binds
    	// this Handler to the main looper, and refresh runs where touching views is allowed.
    	handler = new Handler(){
    	    	@Override
                public void handleMessage(Message msg) {
                    refresh();
                }
    	    };
    	    
    	    
    	// The loader's return value is not used; refresh afterwards reads the publisher list from
    	// DataContainer.
    	thread = new Thread(new Runnable(){
    	    	@Override
    	    	public void run() {
    	    	try{
    	    	    
    	    	     ParserPublisher.getPublisherList();
    	    		
    	    		} catch (Exception e){
    	    			e.printStackTrace();
    	    		} finally {
    	    			// Sent in finally so that refresh still runs and hides the refresh frame
    	    			// when parsing throws, since the exception is only printed.
    	    			handler.sendEmptyMessage(0);
    	    		}
    	    	}});
    	
    	
    	
    }
    
    private void onComponentClick(){
    	
    	backButton.setOnClickListener(new View.OnClickListener() {
    	
			@Override
			public void onClick(View v) {
				
				PublisherPageActivity.this.finish();
				
			}
		});
    	
    	
    	searchButton.setOnClickListener(new View.OnClickListener() {
        	
			@Override
			public void onClick(View v) {
				
				// Only INVISIBLE counts as hidden, so any other state, VISIBLE or GONE, takes the
				// hide branch.
				if(searchLayout.getVisibility() == View.INVISIBLE){
				
					searchLayout.setVisibility(View.VISIBLE);
					
					// Moving from minus the bar's height to 0 slides it down into place over 150
					// ms, and the hide branch plays the reverse.
					TranslateAnimation animation = new TranslateAnimation(0, 0, -searchLayout.getHeight() ,0);
					animation.setDuration(150);
					searchLayout.startAnimation(animation);
					
					
				} else {
					
					searchLayout.setVisibility(View.INVISIBLE);
					
					TranslateAnimation animation = new TranslateAnimation(0, 0, 0 ,-searchLayout.getHeight());
					animation.setDuration(150);
					searchLayout.startAnimation(animation);
					
					
				}
				
			}
		});
    	
    	searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
 
    		@Override
    		public boolean onEditorAction(TextView view , int actionId, KeyEvent event) {
    			
    			if(actionId==EditorInfo.IME_ACTION_SEARCH){

					Intent intent = new Intent(PublisherPageActivity.this, SearchPageActivity.class);
					// SearchPageActivity reads the query under this same "text" key, so the two
					// keys must stay equal.
					intent.putExtra("text", searchEditText.getText().toString());
    				startActivity(intent);
					

    				// The field is cleared and the bar hidden, without the slide animation, so the
    				// page is reset when the user returns.
    				searchEditText.setText("");
        			searchLayout.setVisibility(View.INVISIBLE); 
    				
    				
    				
    			}
    			// Returning false reports the action as not consumed, so the default editor
    			// handling may still apply.
    			return false;
    		}
     });
    	
    }
    
}
