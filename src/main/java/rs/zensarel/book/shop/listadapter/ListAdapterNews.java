/*
 * Binds News objects to rows showing title, date and description, recycling rows through a holder
 * kept in the view tag. When an item's date and title are both empty, the row shows only its
 * description: the holder's plain view, the title and the date are hidden. Any other item makes
 * all three visible again. Rows have no click handling.
 */
package rs.zensarel.book.shop.listadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.data.News;

public class ListAdapterNews extends ArrayAdapter<News> {

    Context context;
    int layoutResourceId;
    List<News> data = null;

    public ListAdapterNews(Context context, int layoutResourceId, List<News> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        NewsHolder holder = null;

        // Inflates a row and looks up its four child views only when no recycled view is given.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new NewsHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.textViewTitle);
            holder.txtDate = (TextView) row.findViewById(R.id.textViewDate);
            holder.txtDescription = (TextView) row.findViewById(R.id.textViewDescription);
            holder.view = row.findViewById(R.id.view1);
            row.setTag(holder);
        }
        else {
            holder = (NewsHolder) row.getTag();
        }

        News news = data.get(position);

        holder.txtTitle.setText(news.getTitle());
        holder.txtDate.setText(news.getDate());
        holder.txtDescription.setText(news.getDescription());

        // Date and title must be non-null, since equalsIgnoreCase is called on them. Hiding needs
        // both to be empty, so an item with an empty title but a date still shows every view.
        if(news.getDate().equalsIgnoreCase("") && news.getTitle().equalsIgnoreCase("")){
            holder.view.setVisibility(View.GONE);
            holder.txtTitle.setVisibility(View.GONE);
            holder.txtDate.setVisibility(View.GONE);
        } else {
            // recycled rows may have been hidden by an earlier item
            holder.view.setVisibility(View.VISIBLE);
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtDate.setVisibility(View.VISIBLE);
        }

        return row;

    }

    static class NewsHolder {
        TextView txtTitle;
        TextView txtDate;
        TextView txtDescription;
        View view;

    }
}
