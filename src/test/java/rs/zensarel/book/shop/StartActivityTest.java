/*
 * Robolectric tests of StartActivity. The first test checks that loading finishes while the
 * activity still waits for its video to complete. Only after completion does it start
 * MainPageActivity and finish, and the test then inspects what was loaded into the DataContainer
 * singleton. The second test removes the active network so the activity shows an error dialog, and
 * checks what each of the dialog's two buttons does. waitFor, next and click are inherited from
 * AppTest.
 */
package rs.zensarel.book.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import rs.zensarel.book.shop.data.Genre;
import rs.zensarel.book.shop.datacontainer.DataContainer;

public class StartActivityTest extends AppTest {

    @Test
    public void loadsTheShopAndOpensTheMainPageWhenTheVideoHasEndedToo() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Polls until start.nothingFinished is false, so the assertion below is made after that
        // point and cannot pass merely because loading is still pending.
        waitFor(() -> !start.nothingFinished);
        assertNull("the video is still playing", shadowOf(start).getNextStartedActivity());

        // Fires the video's completion callback by hand, since Robolectric does not play video;
        // null is passed as the player, so the listener has to work without it.
        shadowOf(start.videoView).getOnCompletionListener().onCompletion(null);
        next(start, MainPageActivity.class);
        assertTrue(start.isFinishing());

        DataContainer data = DataContainer.getInstance();
        // Genre counts are compared as Strings, so the values are quoted, and reading index 4
        // requires the genre list to hold at least five entries.
        assertEquals(8, data.getAllBooksList().size());
        assertEquals(3, data.getBanerList().size());
        assertEquals("https://banners.example/public/images/banner1.png", data.getBanerList().get(0).getImage());
        Genre novels = data.getGenreList().get(0);
        assertEquals("Novels", novels.getName());
        assertEquals("3", novels.getNumber());
        assertEquals("0", data.getGenreList().get(4).getNumber());
    }

    @Test
    public void offlineShowsTheErrorDialogWhoseButtonsRetryOrClose() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity treats itself as offline from setup on; this state
        // stays in place for both activities built below.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        StartActivity retried = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(retried.getString(R.string.start_dialog_string), shadowOf(dialog).getMessage().toString());
        // The positive button retries: the activity finishes and the next intent it started
        // targets StartActivity itself.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(retried.isFinishing());
        assertEquals(StartActivity.class.getName(), shadowOf(retried).getNextStartedActivity().getComponent().getClassName());

        // getLatestDialog now returns the dialog of this second activity, whose negative button
        // only finishes it without starting anything.
        StartActivity closed = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
