/*
 * Lists the free books through ListPageActivity. DataContainer keeps the free list separately from
 * the all-books list, and only an empty free list triggers a fetch. Reloading replaces it, so the
 * count stays the same.
 */
package rs.zensarel.book.shop.pages;

import android.widget.ListAdapter;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.listadapter.ListAdapterBook;
import rs.zensarel.book.shop.parser.ParserBooks;

/**
 * The books whose price is the free marker.
 */
public class FreeBookPageActivity extends ListPageActivity {

    @Override
    protected int layout() {
        return R.layout.page_free_book;
    }

    @Override
    protected boolean isEmpty() {
        return DataContainer.getInstance().getFreeBooksList().isEmpty();
    }

    @Override
    protected void load() {
        // Fills DataContainer's free list as a side effect; any exception is caught and logged by
        // the worker thread in ListPageActivity.
        ParserBooks.getFreeBookList();
    }

    @Override
    protected ListAdapter adapter() {
        return new ListAdapterBook(this, R.layout.list_item_book, DataContainer.getInstance().getFreeBooksList());
    }
}
