/*
 * Binds Book objects to list rows that show author, title, price and publisher, and hands the
 * cover to the shared ImageDownloader for the row's image view. Rows are recycled with a holder
 * kept in the view tag. Tapping a row plays a 150 ms grow animation. When it ends, the book's
 * fields are written to default shared preferences under book_* keys, the Book is stored as the
 * container's preview, and the book preview page starts. The context must be an Activity, because
 * inflating and starting the page cast it.
 */
package rs.zensarel.book.shop.listadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.datacontainer.ImageContainer;
import rs.zensarel.book.shop.pages.PreviewBookPageActivity;

public class ListAdapterBook extends ArrayAdapter<Book> {

    Context context;
    int layoutResourceId;
    List<Book> data = null;

    public ListAdapterBook(Context context, int layoutResourceId, List<Book> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

        this.inicAnimation();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        BookHolder holder = null;

        // Inflates and looks up the five child views only for a fresh row; a recycled row takes
        // its cached holder from the tag.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new BookHolder();
            holder.txtAuthor = (TextView) row.findViewById(R.id.textViewAuthor);
            holder.txtTitle = (TextView) row.findViewById(R.id.textViewTitle);
            holder.txtPrice = (TextView) row.findViewById(R.id.textViewPrice);
            holder.txtPublisher = (TextView) row.findViewById(R.id.textViewPublisher);
            holder.imageView = (ImageView) row.findViewById(R.id.imageView);

            row.setTag(holder);
        }
        else {
            holder = (BookHolder) row.getTag();
        }

        final Book book = data.get(position);

        holder.txtAuthor.setText(book.getAuthor());
        holder.txtPrice.setText(book.getPrice());
        holder.txtTitle.setText(book.getName());
        holder.txtPublisher.setText(book.getPublisher());

        // Runs on every bind, recycled rows included, passing this position's image value and the
        // row's current image view to the shared downloader.
        ImageContainer.getInstance().getImageDownloader().download(book.getImage(), holder.imageView);

        // Grows the row to 105% around its own center, half its width and height.
        ScaleAnimation animation = new ScaleAnimation( 1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);

        final AnimationSet animSet = new AnimationSet(true);
        animation.setDuration( 150 );

        animSet.setFillEnabled(true);
        animSet.addAnimation(animation);

        row.setOnClickListener(new View.OnClickListener() {

            // The view is final so the animation listener below can read its context for the
            // intent.
            public void onClick(final View v) {
                animSet.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {

                        // The intent is built from the tapped view's context, while preferences
                        // and startActivity use the adapter's context.
                        Intent intent = new Intent(v.getContext(), PreviewBookPageActivity.class);
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                        // Each field gets its own edit and a synchronous commit, so all eight
                        // keys, including book_link from the Android link, are stored before
                        // startActivity; a null value passed to putString removes that key
                        // instead.
                        sp.edit().putString("book_name", book.getName()).commit();
                        sp.edit().putString("book_author", book.getAuthor()).commit();
                        sp.edit().putString("book_genre_id", book.getGenreId()).commit();
                        sp.edit().putString("book_description", book.getDescription()).commit();
                        sp.edit().putString("book_price", book.getPrice()).commit();
                        sp.edit().putString("book_publisher", book.getPublisher()).commit();
                        sp.edit().putString("book_image", book.getImage()).commit();
                        sp.edit().putString("book_link", book.getAndroidLink()).commit();
                        // Keeps the Book object itself in the shared container as well, set just
                        // before the page starts.
                        DataContainer.getInstance().setBookPreview(book);
                        ((Activity)context).startActivity(intent);

                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                });
                v.startAnimation(animSet);
            }
        });

        return row;

    }

    /**
     * Caches the row's four text views and its image view for reuse by recycled rows.
     */
    static class BookHolder {
        TextView txtTitle;
        TextView txtAuthor;
        ImageView imageView;
        TextView txtPrice;
        TextView txtPublisher;

    }

    public void inicAnimation(){
    }
}
