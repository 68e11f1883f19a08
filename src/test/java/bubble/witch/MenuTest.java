/*
 * Drives Menu with the stub ads: its countdown in timeRun, the toasts and ads at its end, the
 * topic buttons that open Web, and the exit dialog. The main looper is paused, so time passes only
 * when a test idles it, and the stub's posted load and close callbacks run only then too.
 */
package bubble.witch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final ActivityController<Menu> controller = Robolectric.buildActivity(Menu.class).setup();
    private final Menu menu = controller.get();

    private String timeRun() {
        return ((TextView) menu.findViewById(R.id.timeRun)).getText().toString();
    }

    /**
     * Moves the clock one second per step, running whatever falls due at each.
     */
    private void advance(int seconds) {
        for (int i = 0; i < seconds; i++) {
            idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void countdownAndAdsCycle() {
        // The ad loaded in onCreate was shown and closed, and the countdown started again.
        assertEquals("Please continue reading, sorry for the ads", ShadowToast.getTextOfLatestToast());
        advance(60);
        // 180 - 60 = 120: the count started at 180 and drops once a second.
        assertEquals("120", timeRun());
        // Any completed load shows the ad, and closing it starts the countdown again.
        menu.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Idling without moving the clock runs the posted completion and then the close that
        // show() posts, so the count reads exactly 180.
        idleMainLooper();
        assertEquals("180", timeRun());

        advance(180);
        assertTrue(ShadowToast.showedToast("Ads Loading..."));
        // The apology after that toast shows an ad was shown and closed once more.
        assertEquals("Please continue reading, sorry for the ads", ShadowToast.getTextOfLatestToast());
        advance(10);
        // The close restarted the count at 180, so ten seconds on it reads 170.
        assertEquals("170", timeRun());
    }

    @Test
    public void countdownEndShowsALoadedAd() {
        final boolean[] closed = {false};
        // Replaces Menu's own listener, so the load below completes unshown and stays loaded until
        // the countdown ends.
        menu.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        menu.interstitialAd.loadAd(new AdRequest.Builder().build());
        advance(180);
        assertTrue(ShadowToast.showedToast("Ads Time..."));
        assertTrue(closed[0]);
    }

    @Test
    public void countdownEndWithNothingLoadingLoadsAnAd() {
        // Never reporting a load in progress steers the countdown's end to loading; isLoaded then
        // proves Menu called loadAd.
        menu.interstitialAd = new InterstitialAd(menu) {
            @Override
            public boolean isLoading() {
                return false;
            }
        };
        // Needed because the stub calls its listener unchecked when a load completes, and that
        // field starts null.
        menu.interstitialAd.setAdListener(new AdListener() { });
        advance(180);
        assertTrue(ShadowToast.showedToast("Ads Show..."));
        assertTrue(menu.interstitialAd.isLoaded());
    }

    @Test
    public void eachTopicButtonOpensItsSection() {
        int[] buttons = {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6};
        for (int i = 0; i < buttons.length; i++) {
            // A click from the keyboard or an accessibility service sets no pressed state.
            menu.findViewById(buttons[i]).performClick();
            // Taking the next started intent removes it, so each pass sees only its own click's
            // intent.
            Intent web = shadowOf(menu).getNextStartedActivity();
            assertEquals(Web.class.getName(), web.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), web.getStringExtra("pesan"));
        }
    }

    @Test
    public void backAsksBeforeExiting() {
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's buttons dismiss it through a posted message, so the looper must idle before
        // checking.
        idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(menu.isFinishing());
        // A full countdown's time after destroy must show no toast, so nothing Menu scheduled
        // outlives it.
        controller.destroy();
        ShadowToast.reset();
        advance(180);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
