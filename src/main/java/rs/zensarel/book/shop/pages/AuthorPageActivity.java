/*
 * Lists authors through the ListPageActivity pattern. The author list lives in the DataContainer
 * singleton, so it is fetched once and reused by later openings. A second fetch replaces the list
 * rather than adding duplicate authors.
 */
package rs.zensarel.book.shop.pages;

import android.widget.ListAdapter;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.listadapter.ListAdapterAuthor;
import rs.zensarel.book.shop.parser.ParserAuthor;

/**
 * The authors with their book counts; a row opens that author's books.
 */
public class AuthorPageActivity extends ListPageActivity {

    @Override
    protected int layout() {
        return R.layout.page_author;
    }

    @Override
    protected boolean isEmpty() {
        return DataContainer.getInstance().getAuthorList().isEmpty();
    }

    @Override
    protected void load() {
        // The parser stores its result in DataContainer itself; on the worker thread only that
        // side effect matters here.
        ParserAuthor.getAuthorList();
    }

    @Override
    protected ListAdapter adapter() {
        return new ListAdapterAuthor(this, R.layout.list_item_author, DataContainer.getInstance().getAuthorList());
    }
}
