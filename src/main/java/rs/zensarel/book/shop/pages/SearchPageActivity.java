/*
 * Lists every cached book whose search method accepts the text passed in the "text" extra.
 * onCreate builds the views, a main-thread Handler and a filter thread, reads the extra, and
 * starts the thread. The thread fills bookList and, in a finally block, messages the Handler so
 * that refresh binds the results on the UI thread.
 */
package rs.zensarel.book.shop.pages;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.listadapter.ListAdapterBook;

public class SearchPageActivity extends Activity {
	
	
	
	ImageButton backButton;
    FrameLayout refreshFrame;
    
    
	Thread thread;
    Handler handler;
    ListView listView;
    String text;
    
	/**
	 * Written by the filter thread and read by refresh only after the Handler message that the
	 * thread sends once it finishes.
	 */
	List<Book> bookList;
    
	
	
	
    @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.page_search);
         
         inicComponent();
         onComponentClick();
         
         Bundle bundle = getIntent().getExtras();
         // Without extras, text stays null and is still passed to each book's search call.
         if(bundle != null){
        	 text = bundle.getString("text");
         }
         
         // Started only after text is set, because run reads it; the thread itself was created by
         // inicComponent.
         thread.start();
     }
     
    public void refresh(){
   	 
     	
     	listView.setAdapter(new ListAdapterBook(this, R.layout.list_item_book, bookList));
    	refreshFrame.setVisibility(View.INVISIBLE);
   }
    
    private void inicComponent(){
    	
    	backButton = (ImageButton)findViewById(R.id.imageButtonBack);
    	refreshFrame = (FrameLayout)findViewById(R.id.refreshFrame);
    	listView = (ListView)findViewById(R.id.listView);
    	
    	
    	handler = new Handler(){
    	    	@Override
                public void handleMessage(Message msg) {
                    refresh();
                }
    	    };
    	    
    	    
    	thread = new Thread(new Runnable(){
    	    	@Override
    	    	public void run() {
    	    	try{
    	    		// A fresh list is made on each run, so if filtering throws midway, the books
    	    		// matched so far are still shown.
    	    		bookList = new ArrayList<Book>();
    	    		for(Book b : DataContainer.getInstance().getAllBooksList()){
    	    			if(b.search(text)){
    	    				bookList.add(b);
    	    			}
    	    		}
    	    		
    	    		} catch (Exception e){
    	    			e.printStackTrace();
    	    		} finally {
    	    			// In finally, so the refresh frame is hidden even when filtering fails.
    	    			handler.sendEmptyMessage(0);
    	    		}
    	    	}});
    	
    	
    	
    	
    	
    }
    
    private void onComponentClick(){
    	
    	backButton.setOnClickListener(new View.OnClickListener() {
    	
			@Override
			public void onClick(View v) {
				
				SearchPageActivity.this.finish();
				
			}
		});
    	
    }
    
}
