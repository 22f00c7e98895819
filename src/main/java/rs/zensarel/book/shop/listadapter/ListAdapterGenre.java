/*
 * Binds Genre objects to list rows that show the genre name and its number in parentheses, reusing
 * recycled rows through a holder stored in the view tag. Tapping a row plays a short grow
 * animation. When it ends, the genre book page opens with the genre id as "genreId" and its name
 * as "name". The context must be an Activity, since inflating and navigation both cast it.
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
import rs.zensarel.book.shop.data.Genre;
import rs.zensarel.book.shop.pages.PreviewGenreBookActivity;

public class ListAdapterGenre extends ArrayAdapter<Genre> {

    Context context;
    int layoutResourceId;
    List<Genre> data = null;

    public ListAdapterGenre(Context context, int layoutResourceId, List<Genre> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        GenreHolder holder = null;

        // A row is inflated only when no recycled view exists; the title and number views are
        // found once and kept in the tag holder.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new GenreHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.textViewGenreTitle);
            holder.txtNumber = (TextView) row.findViewById(R.id.textViewGenreNumber);
            row.setTag(holder);
        }
        else {
            holder = (GenreHolder) row.getTag();
        }

        final Genre genre = data.get(position);

        holder.txtTitle.setText(genre.getName());
        // Example: a genre whose number is 7 shows "( 7 )".
        holder.txtNumber.setText("( "+genre.getNumber()+" )");

        // Scales from 100% to 105% on both axes, pivoting on the row's center because the pivot is
        // 0.5 of its own size.
        ScaleAnimation animation = new ScaleAnimation( 1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);

        final AnimationSet animSet = new AnimationSet(true);
        // The grow lasts 150 ms; the set is captured by the click listener, so each row animates
        // its own set.
        animation.setDuration( 150 );

        animSet.setFillEnabled(true);
        animSet.addAnimation(animation);

        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting the listener on every tap replaces any earlier one, and starting the
                // page in onAnimationEnd delays navigation until the grow completes.
                animSet.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        Intent intent = new Intent(context, PreviewGenreBookActivity.class);
                        // Both extras come from the Genre captured for this position, so a
                        // recycled row opens the genre it currently shows.
                        intent.putExtra("genreId", genre.getId());
                        intent.putExtra("name", genre.getName());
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
     * Caches the row's title and number views.
     */
    static class GenreHolder {
        TextView txtTitle;
        TextView txtNumber;
    }

}
