/*
 * Binds Author objects to list rows that show the name and the book count in parentheses, reusing
 * recycled rows through a holder kept in the view tag. Tapping a row plays a short grow animation
 * and, only when it ends, opens the author book page with the author name as the "author" extra.
 * The context must be an Activity, because both inflating rows and starting the page cast it.
 */
package rs.zensarel.book.shop.listadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.data.Author;
import rs.zensarel.book.shop.pages.PreviewAuthorBookActivity;

public class ListAdapterAuthor extends ArrayAdapter<Author> {

    Context context;
    int layoutResourceId;
    List<Author> data = null;

    public ListAdapterAuthor(Context context, int layoutResourceId, List<Author> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        AuthorHolder holder = null;

        // A row is inflated only when no recycled view is passed in; its two text views are looked
        // up once and cached in a holder set as the tag, so reused rows skip findViewById.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new AuthorHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.textViewAuthorName);
            holder.txtNumber = (TextView) row.findViewById(R.id.textViewAuthorNumber);

            row.setTag(holder);
        }
        else {
            holder = (AuthorHolder) row.getTag();
        }

        final Author author = data.get(position);

        holder.txtTitle.setText(author.getName());
        // Example: a book count of 12 is shown as "( 12 )".
        holder.txtNumber.setText("( "+author.getBookCount()+" )");

        // Scales from 100% to 105% on both axes around the row's center, since 0.5 relative to
        // self is half its own width and height.
        ScaleAnimation animation = new ScaleAnimation( 1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);

        final AnimationSet animSet = new AnimationSet(true);
        // The grow lasts 150 ms; a new animation and set are built on every bind.
        animation.setDuration( 150 );

        animSet.setFillEnabled(true);
        animSet.addAnimation(animation);

        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener is attached on each tap, replacing any earlier one, and the page
                // opens from onAnimationEnd so the grow finishes before navigation.
                animSet.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        Intent intent = new Intent(context, PreviewAuthorBookActivity.class);
                        intent.putExtra("author", author.getName());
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
     * Caches the row's name and count views so a recycled row can be refilled without new lookups.
     */
    static class AuthorHolder {
        TextView txtTitle;
        TextView txtNumber;
    }

}
