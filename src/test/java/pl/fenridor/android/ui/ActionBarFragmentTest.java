/*
 * Checks the action bar shared by logged-in screens. The info button starts the info screen.
 * Logout clears the stored login and order and shows the login screen without its logout control.
 * Back finishes the current screen.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;

@RunWith(RobolectricTestRunner.class)
public class ActionBarFragmentTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void infoOpensInfoActivity() {
        Activity menu = driver.logIn();

        menu.findViewById(R.id.button_info).performClick();

        Intent started = shadowOf(menu).getNextStartedActivity();
        // The started intent is resolved through the package manager, so an implicit intent passes
        // as long as the manifest maps it to InfoActivity.
        assertEquals(InfoActivity.class.getName(),
                driver.app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void logoutForgetsTheUserAndReturnsToLogin() {
        Activity menu = driver.logIn();

        menu.findViewById(R.id.logout_layout).performClick();

        assertNull(VTSApplication.getMagicNumber());
        assertNull(VTSApplication.getOrderData());
        Activity login = driver.next(menu);
        assertTrue(login instanceof LoginActivity);
        // The login screen hides its logout control, since no one is logged in any more.
        assertEquals(View.GONE, login.findViewById(R.id.logout_layout).getVisibility());
    }

    @Test
    public void backGoesBack() {
        Activity toc = driver.open(driver.logIn(), R.id.menu_item_toc);

        toc.findViewById(R.id.back_layout).performClick();
        // Idling a second lets a posted or delayed finish run before isFinishing is checked.
        AppDriver.idle(1000);

        assertTrue(toc.isFinishing());
    }
}
