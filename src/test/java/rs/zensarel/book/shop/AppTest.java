package rs.zensarel.book.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app as its host would, against the stub shop server (stubs/with-server.sh): StartActivity
 * loads, the splash video is ended through its completion listener, and each screen is opened from
 * the intent that the one before it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Lets worker threads finish and runs what they posted to the UI thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets the app's worker threads of this test end, so that nothing of it runs in the next. */
    @After
    public void settle() throws InterruptedException {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Thread-")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainPageActivity startApp() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> !start.nothingFinished);
        shadowOf(start.videoView).getOnCompletionListener().onCompletion(null);
        return next(start, MainPageActivity.class);
    }

    /** Opens the screen that from started last, checking that it is cls. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the view and lets its press animation run to its end. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static ListView list(Activity page) throws InterruptedException {
        ListView list = page.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }
}
