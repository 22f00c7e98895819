/*
 * Runs end-to-end checks of the list pages against the stub shop server. Most tests start the app,
 * open a page from a main-menu button, wait for its rows and compare their texts with the stub
 * catalogue, then tap a row to follow into the next screen. Two tests clear DataContainer first,
 * to see how pages behave while their lists are empty. One drives the parsers directly. The last
 * two build each page without an intent and check its search bar and back button.
 */
package rs.zensarel.book.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import rs.zensarel.book.shop.constant.Const;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.pages.*;
import rs.zensarel.book.shop.parser.ParserAuthor;
import rs.zensarel.book.shop.parser.ParserBooks;
import rs.zensarel.book.shop.parser.ParserPublisher;

public class PagesTest extends AppTest {

    /** Opens the page behind a main-menu button and waits for its list. */
    static ListView open(MainPageActivity main, View button, Class<? extends Activity> page) throws Exception {
        // The click lets the press animation end before the started intent is read; next then
        // checks that the intent targets page, and list waits up to fifteen seconds for rows.
        click(button);
        return list(next(main, page));
    }

    /**
     * Builds every row with getView and a null convertView, so all positions are read in adapter
     * order, including rows scrolled out of sight; id must name a TextView in the row layout or
     * the cast fails.
     */
    static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the shown row i, as a person would, and opens the screen that it starts. */
    static <T extends Activity> T tap(ListView list, int i, Class<T> next) {
        // getChildAt counts the rows on screen, so i equals adapter position i only while the list
        // sits at its top.
        click(list.getChildAt(i));
        // The list's context is the page that holds it, so the started intent is read from that
        // page and not from the main page.
        return next((Activity) list.getContext(), next);
    }

    @Test
    public void allBooksListsEveryBook() throws Exception {
        MainPageActivity main = startApp();
        ListView books = open(main, main.allBooksButton, AllBooksPageActivity.class);
        // Eight is the size of the stub catalogue; the reload test finds the same count in the
        // shared all-books list.
        assertEquals(8, books.getAdapter().getCount());
    }

    @Test
    public void theAllBooksAndGenrePagesFetchTheirListsWhileTheyAreEmpty() throws Exception {
        // Clearing the shared lists makes isEmpty() true, so onCreate starts the worker thread
        // instead of showing cached data.
        DataContainer.getInstance().clearAllData();
        assertEquals(8, list(Robolectric.buildActivity(AllBooksPageActivity.class).setup().get()).getAdapter().getCount());
        ListView genres = list(Robolectric.buildActivity(GenrePageActivity.class).setup().get());
        // The counts are shown wrapped as "( n )", and a genre with no books still gets its own "(
        // 0 )" row.
        assertEquals(List.of("( 3 )", "( 3 )", "( 3 )", "( 2 )", "( 0 )"), texts(genres, R.id.textViewGenreNumber));
    }

    @Test
    public void reloadingTheBooksListsEachBookAuthorAndPublisherOnce() {
        // Each parser runs twice in a row; the unchanged counts below show that a second load
        // replaces the lists instead of appending, so nothing appears twice after a reload.
        for (int load = 0; load < 2; load++) {
            ParserBooks.parse(Const.booksUrl);
            ParserBooks.getFreeBookList();
            ParserBooks.getTopCharBookList();
            ParserAuthor.getAuthorList();
            ParserPublisher.getPublisherList();
        }
        DataContainer data = DataContainer.getInstance();
        // Of the eight books two are free and seven ranked; four authors with two books each
        // account for all eight, and the first publisher has three.
        assertEquals(8, data.getAllBooksList().size());
        assertEquals(2, data.getFreeBooksList().size());
        assertEquals(7, data.getTopCharBooksList().size());
        assertEquals(4, data.getAuthorList().size());
        assertEquals(2, data.getAuthorList().get(0).getBookCount());
        assertEquals(3, data.getPublisherList().size());
        assertEquals(3, data.getPublisherList().get(0).getBookCount());
    }

    @Test
    public void thePublisherAndTopChartPagesResumeWhileTheirListsAreStillEmpty() throws Exception {
        DataContainer.getInstance().clearAllData();
        for (Class<? extends Activity> type : List.of(PublisherPageActivity.class, TopCharPageActivity.class)) {
            // Each page is built right after clearAllData, then paused and resumed; the wait is
            // only for an adapter, not for rows, and the first adapter seen must show none.
            Activity page = Robolectric.buildActivity(type).setup().pause().resume().get();
            ListView list = page.findViewById(R.id.listView);
            waitFor(() -> list.getAdapter() != null);
            // The class name labels the failure message, so a failing run shows which of the two
            // pages broke.
            assertEquals(type.getSimpleName(), 0, list.getAdapter().getCount());
        }
    }

    @Test
    public void genresListTheirCountsAndATapListsTheGenresBooks() throws Exception {
        MainPageActivity main = startApp();
        ListView genres = open(main, main.genreButton, GenrePageActivity.class);
        assertEquals(List.of("Novels", "Thrillers", "Poetry", "Non-fiction", "Comics"), texts(genres, R.id.textViewGenreTitle));
        assertEquals(List.of("( 3 )", "( 3 )", "( 3 )", "( 2 )", "( 0 )"), texts(genres, R.id.textViewGenreNumber));

        // Row 1 opens the second genre; its preview lists that genre's three books and puts the
        // genre's name in the view with id textView.
        PreviewGenreBookActivity thrillers = tap(genres, 1, PreviewGenreBookActivity.class);
        assertEquals(List.of("The Silent River", "The Last Archive", "Harbour Lights"), texts(list(thrillers), R.id.textViewTitle));
        assertEquals("Thrillers", ((TextView) thrillers.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void authorsListTheirCountsAndATapListsTheAuthorsBooks() throws Exception {
        MainPageActivity main = startApp();
        ListView authors = open(main, main.authorButton, AuthorPageActivity.class);
        assertEquals(List.of("Ana Petrovic", "Marko Jovanovic", "Ivan Nikolic", "Jelena Markovic"), texts(authors, R.id.textViewAuthorName));
        assertEquals(List.of("( 2 )", "( 2 )", "( 2 )", "( 2 )"), texts(authors, R.id.textViewAuthorNumber));

        // Row 0 opens the first author, and the preview lists exactly that author's two books.
        PreviewAuthorBookActivity ana = tap(authors, 0, PreviewAuthorBookActivity.class);
        assertEquals(List.of("The Silent River", "Winter Tales"), texts(list(ana), R.id.textViewTitle));
    }

    @Test
    public void publishersListTheirCountsAndATapListsThePublishersBooks() throws Exception {
        MainPageActivity main = startApp();
        ListView publishers = open(main, main.publisherButton, PublisherPageActivity.class);
        assertEquals(List.of("Laguna", "Vulkan", "Geopoetika"), texts(publishers, R.id.textViewPublisherTitle));
        assertEquals(List.of("( 3 )", "( 3 )", "( 2 )"), texts(publishers, R.id.textViewPublisherNumber));

        // Row 1 opens the second publisher, whose three books match the count of three shown in
        // its row.
        PreviewPublisherBookActivity vulkan = tap(publishers, 1, PreviewPublisherBookActivity.class);
        assertEquals(List.of("Stars over Belgrade", "The Last Archive", "Quiet Hours"), texts(list(vulkan), R.id.textViewTitle));
    }

    @Test
    public void theTopChartListsFiveRankedBooksBestFirst() throws Exception {
        MainPageActivity main = startApp();
        ListView chart = open(main, main.topCharButton, TopCharPageActivity.class);
        // Only five titles appear, though the reload test finds seven books in the parsed
        // top-chart list; they run from the best rank down, the ascending order of Book.compareTo.
        assertEquals(List.of("Stars over Belgrade", "Gardens of Stone", "The Silent River", "Harbour Lights", "Numbers and Dreams"),
                texts(chart, R.id.textViewTitle));
    }

    @Test
    public void newsAreFetchedAndAnItemWithoutTitleAndDateShowsItsTextAlone() throws Exception {
        MainPageActivity main = startApp();
        ListView news = open(main, main.newsButton, NewsPageActivity.class);
        // The middle item has an empty title, which texts() reads as an empty string.
        assertEquals(List.of("Book fair opens", "", "New poetry shelf"), texts(news, R.id.textViewTitle));
        // Row 0's view is passed back as convertView for row 1, so the check also covers a
        // recycled row hiding the title, date and view1 that the earlier item showed.
        View plain = news.getAdapter().getView(1, news.getAdapter().getView(0, null, news), news);
        assertEquals(View.GONE, plain.findViewById(R.id.textViewTitle).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.textViewDate).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.view1).getVisibility());
        assertEquals("Free delivery on every order this week.", ((TextView) plain.findViewById(R.id.textViewDescription)).getText().toString());
        // The hidden row is recycled once more for a dated item, which must make its date visible
        // again.
        View dated = news.getAdapter().getView(2, plain, news);
        assertEquals(View.VISIBLE, dated.findViewById(R.id.textViewDate).getVisibility());
    }

    @Test
    public void newBooksListTheNewBooks() throws Exception {
        MainPageActivity main = startApp();
        ListView books = open(main, main.newBookButton, NewBookPageActivity.class);
        // The stub has eight new books, the same count as the whole catalogue.
        assertEquals(8, books.getAdapter().getCount());
    }

    @Test
    public void freeBooksListTheBooksPricedWithTheFreeMarker() throws Exception {
        MainPageActivity main = startApp();
        ListView books = open(main, main.freeBookButton, FreeBookPageActivity.class);
        // Only the two books priced with the free marker appear, in this order.
        assertEquals(List.of("Stars over Belgrade", "Gardens of Stone"), texts(books, R.id.textViewTitle));
    }

    @Test
    public void aBookRowOpensItsPreviewWhoseBuyButtonOpensItsAndroidLink() throws Exception {
        MainPageActivity main = startApp();
        PreviewBookPageActivity preview = tap(open(main, main.allBooksButton, AllBooksPageActivity.class), 0, PreviewBookPageActivity.class);
        String[] shown = new String[6];
        // These ids hold the title, author, genre name, description, price and publisher; the
        // genre appears by name, not by its id.
        int[] ids = { R.id.textViewTitle, R.id.textViewAuthor, R.id.textViewType, R.id.textViewDescription, R.id.textViewPrice, R.id.textViewPublisher };
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((TextView) preview.findViewById(ids[i])).getText().toString();
        }
        assertArrayEquals(new String[] { "The Silent River", "Ana Petrovic", "Novels", "A family saga along the Danube.", "990", "Laguna" }, shown);
        ImageView cover = preview.findViewById(R.id.imageView);
        // The cover comes through the asynchronous image download, so the test waits for a
        // drawable before comparing one pixel with the stub cover file.
        waitFor(() -> cover.getDrawable() != null);
        assertEquals(BitmapFactory.decodeFile("stubs/images/cover1.png").getPixel(0, 0),
                ((BitmapDrawable) cover.getDrawable()).getBitmap().getPixel(0, 0));

        // The buy button must open the book's Android link with ACTION_VIEW.
        click(preview.findViewById(R.id.imageButtonBuy));
        Intent buy = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("https://shop.example/buy/1", buy.getDataString());
    }

    /**
     * Eleven pages have a search bar; the back-button test adds two more pages that have only a
     * back button in common with these.
     */
    static final List<Class<? extends Activity>> SEARCHABLE = List.of(AllBooksPageActivity.class, GenrePageActivity.class,
            AuthorPageActivity.class, PublisherPageActivity.class, TopCharPageActivity.class, FreeBookPageActivity.class,
            NewBookPageActivity.class, NewsPageActivity.class, PreviewGenreBookActivity.class, PreviewAuthorBookActivity.class,
            PreviewPublisherBookActivity.class);

    @Test
    public void eachListPagesSearchBarOpensTheSearchPageWithItsQuery() throws Exception {
        startApp();
        for (Class<? extends Activity> type : SEARCHABLE) {
            // The page is built with no intent, so it must cope with missing extras; the query is
            // sent without opening the bar first, since the editor action alone starts the search.
            Activity page = Robolectric.buildActivity(type).setup().get();
            EditText query = page.findViewById(R.id.editTextSearch);
            query.setText("stone");
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent search = shadowOf(page).getNextStartedActivity();
            assertEquals(type.getSimpleName(), SearchPageActivity.class.getName(), search.getComponent().getClassName());
            assertEquals("stone", search.getStringExtra("text"));
        }
    }

    @Test
    public void eachPagesBackButtonClosesIt() throws Exception {
        startApp();
        List<Class<? extends Activity>> pages = new ArrayList<>(SEARCHABLE);
        pages.add(SearchPageActivity.class);
        pages.add(PreviewBookPageActivity.class);
        for (Class<? extends Activity> type : pages) {
            Activity page = Robolectric.buildActivity(type).setup().get();
            // performClick without idling is enough, because finish() marks the page as finishing
            // at once.
            page.findViewById(R.id.imageButtonBack).performClick();
            assertTrue(type.getSimpleName(), page.isFinishing());
        }
    }
}
