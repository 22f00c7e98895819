/*
 * Binds Publisher objects to rows that show the publisher name and its book count in parentheses,
 * reusing recycled rows through a tag holder. Tapping a row at once opens the publisher book page
 * with the publisher name as the "publisher" extra. The context must be an Activity, because
 * inflating and starting the page cast it.
 */
package rs.zensarel.book.shop.listadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.data.Publisher;
import rs.zensarel.book.shop.pages.PreviewPublisherBookActivity;

public class ListAdapterPublisher extends ArrayAdapter<Publisher> {

    Context context;
    int layoutResourceId;
    List<Publisher> data = null;

    public ListAdapterPublisher(Context context, int layoutResourceId, List<Publisher> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PublisherHolder holder = null;

        // A new row is inflated only when no recycled view is passed; its two text views are
        // cached in a holder set as the tag.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new PublisherHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.textViewPublisherTitle);
            holder.txtNumber = (TextView) row.findViewById(R.id.textViewPublisherNumber);
            row.setTag(holder);
        }
        else {
            holder = (PublisherHolder) row.getTag();
        }

        final Publisher publisher = data.get(position);

        holder.txtTitle.setText(publisher.getName());
        // Example: a book count of 3 is shown as "( 3 )".
        holder.txtNumber.setText("( "+publisher.getBookCount()+" )");

        // Unlike the author, book and genre adapters, there is no grow animation, so the page
        // starts right in onClick.
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviewPublisherBookActivity.class);
                intent.putExtra("publisher", publisher.getName());
                ((Activity)context).startActivity(intent);
            }
        });

        return row;

    }

    /**
     * Caches the row's name and count views.
     */
    static class PublisherHolder {
        TextView txtTitle;
        TextView txtNumber;
    }

}
