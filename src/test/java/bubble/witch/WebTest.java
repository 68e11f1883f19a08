/*
 * Opens Web the way Menu does and checks which of its six sections is visible. Online it is the
 * chosen topic's section. Offline none shows, beside an error text and toast. After refresh the
 * chosen section shows once the network is back and the click came with the button pressed.
 */
package bubble.witch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * In topic order, so index i holds the section of topic i + 1.
     */
    private static final int[] SECTIONS = {R.id.scr1, R.id.scr2, R.id.scr3, R.id.scr4, R.id.scr5, R.id.scr6};
    private static final String OFFLINE = "You don't have connection. click refresh button";
    private final ConnectivityManager network =
            RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    /**
     * Captured when the test instance is built, before any test clears it, so a test can restore
     * the connection later.
     */
    private final NetworkInfo connected = network.getActiveNetworkInfo();

    /** Opens Web as Menu's topic button number {@code topic} does. */
    private Web open(int topic) {
        Menu menu = Robolectric.setupActivity(Menu.class);
        menu.findViewById(new int[] {R.id.Button1, R.id.Button2, R.id.Button3,
                R.id.Button4, R.id.Button5, R.id.Button6}[topic - 1]).performClick();
        // Web gets the very intent Menu started, with Menu's pesan extra.
        return Robolectric.buildActivity(Web.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** The number of the section shown, 0 for none, checking that no other one shows. */
    private static int shown(Activity web) {
        int shown = 0;
        for (int i = 0; i < SECTIONS.length; i++) {
            if (web.findViewById(SECTIONS[i]).getVisibility() == View.VISIBLE) {
                // Fails as soon as a second visible section turns up; invisible or gone sections
                // count as hidden.
                assertEquals(0, shown);
                shown = i + 1;
            }
        }
        return shown;
    }

    private static void assertOffline(Activity web) {
        TextView error = web.findViewById(R.id.txterror);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(OFFLINE, error.getText().toString());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    private static void refresh(Activity web, boolean pressed) {
        View button = web.findViewById(R.id.btnref);
        // The pressed state is set before the click, since Web's refresh depends on it; clearing
        // it after keeps later clicks unpressed.
        button.setPressed(pressed);
        button.performClick();
        button.setPressed(false);
    }

    @Test
    public void connectedShowsTheChosenSection() {
        for (int topic = 1; topic <= 6; topic++) {
            Web web = open(topic);
            assertEquals(topic, shown(web));
            assertEquals(View.INVISIBLE, web.findViewById(R.id.txterror).getVisibility());
        }
        // A pesan of 7 matches no topic, so no section shows.
        Web other = Robolectric.buildActivity(Web.class, new Intent().putExtra("pesan", "7")).setup().get();
        assertEquals(0, shown(other));
    }

    @Test
    public void offlineShowsTheErrorAndNoSection() {
        shadowOf(network).setActiveNetworkInfo(null);
        Web web = open(2);
        assertOffline(web);
        assertEquals(0, shown(web));
    }

    @Test
    public void refreshRevealsTheSectionOnceConnected() {
        shadowOf(network).setActiveNetworkInfo(null);
        Web web = open(4);
        shadowOf(network).setActiveNetworkInfo(connected);
        // With the network back, an unpressed click still leaves Web offline; only the pressed one
        // below shows section 4.
        refresh(web, false);
        assertOffline(web);
        assertEquals(0, shown(web));

        refresh(web, true);
        assertEquals(4, shown(web));
        assertEquals(View.INVISIBLE, web.findViewById(R.id.txterror).getVisibility());

        shadowOf(network).setActiveNetworkInfo(null);
        // Clears earlier toasts so the check below sees one from this refresh.
        ShadowToast.reset();
        refresh(web, true);
        assertOffline(web);
    }
}
