/*
 * Checks the two network helpers on their own. ImageDownloader must keep the newer request when
 * one view asks twice. JSONParser must return null instead of throwing when a fetch or a parse
 * fails.
 */
package rs.zensarel.book.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rs.zensarel.book.shop.datacontainer.ImageContainer;
import rs.zensarel.book.shop.parser.ImageDownloader;
import rs.zensarel.book.shop.parser.JSONParser;

public class LoadingTest extends AppTest {

    @Test
    public void aViewAskedForTwoImagesEndsWithTheLastOne() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageDownloader downloader = ImageContainer.getInstance().getImageDownloader();
        downloader.download("https://www.bookshop.example/public/images/banner1.png", view);
        // The second request retags the view, so whichever download ends first, only this second
        // image may end up shown.
        downloader.download("https://www.bookshop.example/public/images/cover2.png", view);
        waitFor(() -> view.getDrawable() != null);
        // The first drawable may appear before the older fetch ends; sleeping and then idling runs
        // its late post, which the tag check has to drop.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BitmapFactory.decodeFile("stubs/images/cover2.png").getPixel(0, 0),
                ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void aFailedFetchGivesNull() {
        // Both calls must swallow the failure inside JSONParser and log it, leaving null for the
        // caller to handle.
        assertNull(new JSONParser().getJSONArrayFromUrl("https://shop.example/home/missing"));
        assertNull(new JSONParser().getJSONFromUrl("https://shop.example/home/books"));
    }
}
