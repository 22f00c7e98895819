/*
 * Checks the main screen after a full app start: the banner image and the link it opens, and the
 * contact e-mail intent. It also checks the slide-down search bar, both how it hands a query to
 * the search page and how a second tap closes it.
 */
package rs.zensarel.book.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import org.junit.Test;

import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.pages.SearchPageActivity;

public class MainPageActivityTest extends AppTest {

    @Test
    public void theBannerShowsOneOfTheFirstThreeBannersAndATapOpensItsLink() throws Exception {
        MainPageActivity main = startApp();
        // The banner bitmap is downloaded off the UI thread; waiting for it gives the pixel check
        // below an image to compare.
        waitFor(() -> main.banerImageView.getDrawable() != null);

        click(main.banerImageView);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        int shown = -1;
        // Finds which of the first three banners was clicked by matching its link with the
        // intent's data; shown is 1-based to match the stub file names banner1 to banner3.
        for (int i = 0; i < 3; i++) {
            Book banner = DataContainer.getInstance().getBanerList().get(i);
            if (banner.getLink().equals(view.getDataString())) {
                shown = i + 1;
            }
        }
        Bitmap expected = BitmapFactory.decodeFile("stubs/images/banner" + shown + ".png");
        Bitmap bitmap = ((BitmapDrawable) main.banerImageView.getDrawable()).getBitmap();
        // One corner pixel is enough here to tell the stub banner images apart.
        assertEquals(expected.getPixel(0, 0), bitmap.getPixel(0, 0));
    }

    @Test
    public void contactSendsAnEmailToTheShop() throws Exception {
        MainPageActivity main = startApp();
        click(main.contactButton);
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The type message/rfc822 asks Android for e-mail apps; the recipient array must hold
        // exactly the shop's one address.
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] { "office@shop.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void theSearchBarOpensTheSearchPageWithTheMatchingBooks() throws Exception {
        MainPageActivity main = startApp();
        click(main.searchButton);
        assertEquals(View.VISIBLE, main.searchLayout.getVisibility());

        main.searchEditText.setText("ANA");
        // Sending the search action clears the field and hides the bar at once, before the test
        // opens the started search page.
        main.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("", main.searchEditText.getText().toString());
        assertEquals(View.INVISIBLE, main.searchLayout.getVisibility());

        ListView results = list(next(main, SearchPageActivity.class));
        // The upper-case query still finds two books, since Book.search lowers both the query and
        // the fields it checks.
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("The Silent River", ((Book) results.getAdapter().getItem(0)).getName());
        assertEquals("Winter Tales", ((Book) results.getAdapter().getItem(1)).getName());
    }

    @Test
    public void theSearchButtonClosesAnOpenSearchBar() throws Exception {
        MainPageActivity main = startApp();
        click(main.searchButton);
        // The second click finds the bar visible and slides it back up, leaving it INVISIBLE.
        click(main.searchButton);
        assertEquals(View.INVISIBLE, main.searchLayout.getVisibility());
    }
}
