/*
 * Opens the info screen from the menu's info button and clicks each of its five links in turn.
 * Every click must start a chooser that wraps a VIEW intent for that link's address.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.Constants;
import pl.fenridor.android.R;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void eachLinkOpensItsAddressInAChooser() {
        Activity menu = driver.logIn();
        menu.findViewById(R.id.button_info).performClick();
        Activity info = driver.next(menu);

        // Links and addresses pair up by index; four addresses derive from the web app's base URL,
        // and the first is the base itself.
        int[] links = { R.id.info_webapp, R.id.info_cookies_policy, R.id.info_tnc, R.id.info_copyright,
                R.id.info_realization };
        String[] addresses = { Constants.URL_BASE, Constants.URL_BASE + "/#info-cookies-policy",
                Constants.URL_BASE + "/#info-rules", Constants.URL_BASE + "/#info-copyrights",
                "http://www.developer.example" };
        for (int i = 0; i < links.length; i++) {
            info.findViewById(links[i]).performClick();
            // getNextStartedActivity consumes each recorded intent, so every pass reads the one
            // its own click started.
            Intent chooser = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(addresses[i], link.getDataString());
        }
    }
}
