package rs.zensarel.book.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rs.zensarel.book.shop.datacontainer.DataContainer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void start() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (start.startActivity && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("books " + DataContainer.getInstance().getAllBooksList().size() + " genres " + DataContainer.getInstance().getGenreList().size() + " banners " + DataContainer.getInstance().getBanerList().size());
        shadowOf(start.videoView).getOnCompletionListener().onCompletion(null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
        end = System.currentTimeMillis() + 20000;
        while (main.banerImageView.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) main.banerImageView.getDrawable()).getBitmap();
        System.out.println("bitmap " + b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(1, 1)));
    }
}
