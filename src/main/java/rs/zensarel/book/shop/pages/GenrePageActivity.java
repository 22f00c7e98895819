/*
 * Lists the genres through ListPageActivity. Unlike the other pages, it stores the parser's
 * returned list itself instead of relying on the parser to write DataContainer. The counts shown
 * in each row come from the genre feed as text.
 */
package rs.zensarel.book.shop.pages;

import android.widget.ListAdapter;

import rs.zensarel.book.shop.R;
import rs.zensarel.book.shop.constant.Const;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.listadapter.ListAdapterGenre;
import rs.zensarel.book.shop.parser.ParserGenre;

/**
 * The genres with their book counts; a row opens that genre's books.
 */
public class GenrePageActivity extends ListPageActivity {

    @Override
    protected int layout() {
        return R.layout.page_genre;
    }

    @Override
    protected boolean isEmpty() {
        return DataContainer.getInstance().getGenreList().isEmpty();
    }

    @Override
    protected void load() {
        // The returned list replaces the shared genre list on the worker thread; refresh() reads
        // it afterwards on the UI thread through the handler.
        DataContainer.getInstance().setGenreList(ParserGenre.parse(Const.genresUrl));
    }

    @Override
    protected ListAdapter adapter() {
        return new ListAdapterGenre(this, R.layout.list_item_genre, DataContainer.getInstance().getGenreList());
    }
}
