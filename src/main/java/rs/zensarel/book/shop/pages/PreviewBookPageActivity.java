/*
 * Shows the details of one book, all read from the default SharedPreferences under keys that start
 * with "book_". Whatever values were stored there last decide what appears. onCreate binds the
 * views, fills them and then attaches listeners. The buy button opens the stored "book_link" with
 * an ACTION_VIEW intent. The genre id is turned into a name by scanning the genre list in
 * DataContainer.
 */
package rs.zensarel.book.shop.pages;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.data.Genre;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.datacontainer.ImageContainer;

public class PreviewBookPageActivity extends Activity {
    TextView txtTitle, txtAuthor, txtDescription, txtPrice, txtPublisher, txtType;
    ImageView imageView;
    ImageButton backButton,buyButton,searchButton;
    Book book;
    /**
     * Assigned in inicComponent, which must run before fillComponentData and before any buy click
     * reads it.
     */
    SharedPreferences myPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_preview_book);
        inicComponent();
        fillComponentData();
        onComponentClick();
    }

    private void inicComponent(){
        txtAuthor =(TextView)findViewById(R.id.textViewAuthor);
        txtTitle =(TextView)findViewById(R.id.textViewTitle);
        txtType =(TextView)findViewById(R.id.textViewType);
        txtDescription =(TextView)findViewById(R.id.textViewDescription);
        txtPrice =(TextView)findViewById(R.id.textViewPrice);
        txtPublisher =(TextView)findViewById(R.id.textViewPublisher);
        imageView =(ImageView)findViewById(R.id.imageView);
        buyButton =(ImageButton)findViewById(R.id.imageButtonBuy);
        backButton =(ImageButton)findViewById(R.id.imageButtonBack);
        myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    private void onComponentClick(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at click time rather than cached. A missing key passes an empty
                // string to Uri.parse.
                v.getContext().startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(myPrefs.getString("book_link",""))) );
            }
        });
    }

    private void fillComponentData(){
        // Each missing key shows as empty text. The genre text is also empty when no genre id
        // matches.
        txtType.setText(getGenreById(myPrefs.getString("book_genre_id","")));
        txtAuthor.setText(myPrefs.getString("book_author",""));
        txtTitle.setText(myPrefs.getString("book_name",""));
        txtDescription.setText(myPrefs.getString("book_description",""));
        txtPrice.setText(myPrefs.getString("book_price",""));
        txtPublisher.setText(myPrefs.getString("book_publisher",""));
        // Hands the stored image address and the target view to the shared downloader from
        // ImageContainer; a missing key passes an empty string.
        ImageContainer.getInstance().getImageDownloader().download(myPrefs.getString("book_image",""),imageView);
    }

    /**
     * Scans the list in order and compares ids without regard to case. The loop never stops early,
     * so with duplicate ids the last match wins, and no match returns "". For id "12" and genres
     * with ids "3" then "12", the second genre's name is returned.
     */
    public String getGenreById(String id){
        String name="";
        for(Genre genre: DataContainer.getInstance().getGenreList()) {
            if (genre.getId().equalsIgnoreCase(id))name=genre.getName();
        }return name;
    }
}
