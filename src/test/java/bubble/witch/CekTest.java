/*
 * Checks Cek under Robolectric: with a network its txtcek text names the connection type and the
 * masuk button starts Menu; with none, the text and a toast say so and the button starts nothing.
 */
package bubble.witch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CekTest {
    /**
     * Robolectric's connectivity service; its state must be set before setupActivity, since the
     * text is checked straight after setup.
     */
    private final ConnectivityManager network =
            RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);

    @Test
    public void connectedShowsTheNetworkAndEntersMenu() {
        // Sets the private type name of Robolectric's default active network by reflection; only
        // the prefix is checked, as the text goes on past the name.
        ReflectionHelpers.setField(network.getActiveNetworkInfo(), "mTypeName", "WIFI");
        Cek cek = Robolectric.setupActivity(Cek.class);
        assertTrue(((TextView) cek.findViewById(R.id.txtcek)).getText().toString()
                .startsWith("You are connected to WIFI "));

        cek.findViewById(R.id.masuk).performClick();
        assertEquals(Menu.class.getName(), shadowOf(cek).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineSaysSoAndEntersNothing() {
        // A null active network stands for no connection at all.
        shadowOf(network).setActiveNetworkInfo(null);
        Cek cek = Robolectric.setupActivity(Cek.class);
        assertEquals("You don't have connection.", ((TextView) cek.findViewById(R.id.txtcek)).getText().toString());

        cek.findViewById(R.id.masuk).performClick();
        // Null here means the click started no activity.
        assertNull(shadowOf(cek).getNextStartedActivity());
        assertEquals("You don't have connection.", ShadowToast.getTextOfLatestToast());
    }
}
