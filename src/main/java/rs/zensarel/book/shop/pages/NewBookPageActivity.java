/*
 * Lists the new books through ListPageActivity. The list is kept in its own DataContainer slot and
 * fetched only while that slot is empty. Later openings show the cached list without a network
 * call.
 */
package rs.zensarel.book.shop.pages;

import android.widget.ListAdapter;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.listadapter.ListAdapterBook;
import rs.zensarel.book.shop.parser.ParserBooks;

/**
 * The new books.
 */
public class NewBookPageActivity extends ListPageActivity {

    @Override
    protected int layout() {
        return R.layout.page_new_book;
    }

    @Override
    protected boolean isEmpty() {
        return DataContainer.getInstance().getNewBooksList().isEmpty();
    }

    @Override
    protected void load() {
        // Called on the worker thread; the parser writes the new-books list into DataContainer
        // rather than returning it.
        ParserBooks.getNewBookList();
    }

    @Override
    protected ListAdapter adapter() {
        return new ListAdapterBook(this, R.layout.list_item_book, DataContainer.getInstance().getNewBooksList());
    }
}
