/*
 * Checks the main menu after login. Each of the four items starts its own screen. Back finishes
 * the menu with the FINISH_APP result, and the loading and login screens then finish in turn.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.R;
import pl.fenridor.android.ResultCode;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void eachItemOpensItsScreen() {
        Activity menu = driver.logIn();
        int[] items = { R.id.menu_item_toc, R.id.menu_item_status, R.id.menu_item_packets, R.id.menu_item_contacts };
        Class<?>[] screens = { TocActivity.class, StatusActivity.class, PacketsActivity.class, ContactsActivity.class };

        for (int i = 0; i < items.length; i++) {
            menu.findViewById(items[i]).performClick();
            // Two seconds of idling let a delayed start run before the started intent is read.
            AppDriver.idle(2000);
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(),
                    driver.app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        }
    }

    @Test
    public void backEndsTheAppThroughLoadingAndLogin() {
        Activity menu = driver.logIn();

        menu.onBackPressed();

        assertTrue(menu.isFinishing());
        assertEquals(ResultCode.FINISH_APP.code(), shadowOf(menu).getResultCode());
        // returnResult hands the menu's result to the loading screen, which must then finish, and
        // its result goes to login in the same way.
        Activity loading = driver.returnResult(menu);
        assertTrue(loading.isFinishing());
        Activity login = driver.returnResult(loading);
        assertTrue(login.isFinishing());
    }
}
