/*
 * Covers the login screen. Submitting a magic number the test server knows stores it and starts
 * the loading screen with a load request. An unknown, blank or unanswered submit shows its own
 * message in the notification switcher and stores nothing. Other tests cover the keyboard's Go
 * action, a stored number going straight to loading, the heights of field and button, and a sound
 * started from the logo.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.R;
import pl.fenridor.android.SharedPreferencesKeys;
import pl.fenridor.android.VTSApplication;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Reads the text the switcher is showing now; the contacts and loading tests reuse it for
     * their own notifications.
     */
    static String notification(Activity activity) {
        TextSwitcher switcher = (TextSwitcher) activity.findViewById(R.id.notification_switcher);
        return ((TextView) switcher.getCurrentView()).getText().toString();
    }

    @Test
    public void knownMagicNumberIsStoredAndLoadingLoadsTheOrder() {
        Activity login = driver.submit(AppDriver.MAGIC_NUMBER);

        assertEquals(AppDriver.MAGIC_NUMBER, VTSApplication.getMagicNumber());
        Intent loading = shadowOf(login).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), driver.app.getPackageManager()
                .resolveActivity(loading, 0).activityInfo.name);
        // The loading intent must carry LOAD_ORDER_DATA as true; the false default makes a missing
        // extra fail.
        assertTrue(loading.getBooleanExtra(ExtrasKeys.LOAD_ORDER_DATA.key(), false));
    }

    @Test
    public void unknownMagicNumberShakesTheBarAndSaysSo() {
        Activity login = driver.submit("NO-SUCH-ORDER");

        // A non-empty animation list on the bar is the sign that the shake ran.
        assertFalse(shadowOf((View) login.findViewById(R.id.login_bar)).getAnimations().isEmpty());
        assertEquals(login.getString(R.string.login_failed_bad_credentials), notification(login));
        assertNull(VTSApplication.getMagicNumber());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theProgressBarLeavesRoomForTheFieldAndButton() {
        Activity login = driver.start();

        assertTrue(login.findViewById(R.id.magic_number).getHeight() > 0);
        assertTrue(login.findViewById(R.id.button).getHeight() > 0);
    }

    @Test
    public void emptyFieldSendsNoRequest() {
        Activity login = driver.submit("  ");

        assertEquals(login.getString(R.string.login_failed_empty_credentials), notification(login));
        // A blank number is rejected before any request, so the server's count stays at zero.
        assertEquals(0, driver.server.getRequestCount());
    }

    @Test
    public void unreachableServerGivesNoResponse() {
        // With the server stopped no response arrives, and the magic number must stay unset.
        driver.stop();
        Activity login = driver.submit(AppDriver.MAGIC_NUMBER);

        assertEquals(login.getString(R.string.login_failed_no_response), notification(login));
        assertNull(VTSApplication.getMagicNumber());
    }

    @Test
    public void keyboardGoActsAsTheButton() {
        Activity login = driver.start();
        EditText magicNumber = (EditText) login.findViewById(R.id.magic_number);
        magicNumber.setText(AppDriver.MAGIC_NUMBER);
        // The Go action must submit as the button does; idling lets the request and the start of
        // the next activity complete.
        magicNumber.onEditorAction(EditorInfo.IME_ACTION_GO);
        AppDriver.idle(1000);

        assertEquals(AppDriver.MAGIC_NUMBER, VTSApplication.getMagicNumber());
        assertTrue(driver.next(login) instanceof LoadingActivity);
    }

    @Test
    public void storedMagicNumberSkipsToLoading() {
        // Storing the number and running onCreate again mimics a restart with a saved login.
        VTSApplication.setMagicNumber(AppDriver.MAGIC_NUMBER);
        driver.app.onCreate();

        Activity login = driver.start();

        Intent loading = shadowOf(login).getNextStartedActivity();
        // Here the extra must be false, and true is the default, so a missing extra fails; the
        // stored order is reused without loading.
        assertFalse(loading.getBooleanExtra(ExtrasKeys.LOAD_ORDER_DATA.key(), true));
        assertTrue(driver.launch(loading) instanceof LoadingActivity);
    }

    @Test
    public void logoPlaysTheHonkWhenHonkIsTyped() {
        // Robolectric's media player needs media info registered for the raw resource's URI before
        // it can prepare: a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://pl.fenridor.android/"
                + R.raw.mp2255140), new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
        // The listener keeps the shadow of the player the app creates, which the asserts inspect.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);
        Activity login = driver.start();
        ((EditText) login.findViewById(R.id.magic_number)).setText("Honk");

        // The typed word is read when the logo is clicked, so it is set first.
        login.findViewById(R.id.logo).performClick();

        assertEquals(R.raw.mp2255140, created[0].getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, created[0].getState());
    }
}
