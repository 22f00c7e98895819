/*
 * Lists the whole catalogue. It relies on ListPageActivity for its search bar, back button and
 * loading. The shared all-books list in DataContainer is fetched only while it is empty, so a
 * reopened page shows the cached books at once.
 */
package rs.zensarel.book.shop.pages;

import android.widget.ListAdapter;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.constant.Const;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.listadapter.ListAdapterBook;
import rs.zensarel.book.shop.parser.ParserBooks;

/**
 * Every book of the shop.
 */
public class AllBooksPageActivity extends ListPageActivity {

    @Override
    protected int layout() {
        return R.layout.page_all_books;
    }

    @Override
    protected boolean isEmpty() {
        return DataContainer.getInstance().getAllBooksList().isEmpty();
    }

    @Override
    protected void load() {
        // Runs on the worker thread and returns nothing; the parser fills DataContainer's
        // all-books list, which adapter() then reads.
        ParserBooks.parse(Const.booksUrl);
    }

    @Override
    protected ListAdapter adapter() {
        return new ListAdapterBook(this, R.layout.list_item_book, DataContainer.getInstance().getAllBooksList());
    }
}
