/*
 * Tests the toc screen. It checks the order's brand, model, outline image and icon values, the
 * toast and finish when no order is loaded, the header going back, and a long value whose marquee
 * stops scrolling once the screen is destroyed. text() and iconValue() read shown strings by view
 * id; StatusActivityTest also uses text().
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;

@RunWith(RobolectricTestRunner.class)
public class TocActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String iconValue(Activity activity, int id) {
        // icon_value is looked up inside the given row, because every icon row has a child with
        // that id and a lookup from the activity would give only the first one found.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).findViewById(R.id.icon_value)).getText().toString();
    }

    @Test
    public void showsTheOrdersSpecification() {
        Activity toc = driver.open(driver.logIn(), R.id.menu_item_toc);

        assertEquals("Toyota", text(toc, R.id.brand_label));
        assertEquals("Corolla", text(toc, R.id.model_label));
        assertTrue(((ImageView) toc.findViewById(R.id.car_outline)).getDrawable() instanceof BitmapDrawable);
        assertEquals("Hatchback 5d, Pearl White", iconValue(toc, R.id.icon_body));
        assertEquals("1.8 Hybrid 140 KM", iconValue(toc, R.id.icon_engine));
        assertEquals("e-CVT", iconValue(toc, R.id.icon_gearbox));
        assertEquals("Comfort", iconValue(toc, R.id.icon_variant));
        // trim() drops whitespace around the info text before comparing.
        assertEquals("The Corolla Hatchback with the self-charging hybrid drive.", text(toc, R.id.info).trim());
    }

    @Test
    public void withoutAnOrderItSaysSoAndCloses() {
        // Launched without logging in, so the screen has no order: it shows a toast and finishes.
        Activity toc = driver.launch(Intents.ACTIVITY_TOC.intent());

        assertEquals("Order data is null!", ShadowToast.getTextOfLatestToast());
        assertTrue(toc.isFinishing());
    }

    @Test
    public void headerGoesBack() {
        Activity toc = driver.open(driver.logIn(), R.id.menu_item_toc);

        // The header's menu_item closes the screen; finishing is checked after the clock has moved
        // on.
        toc.findViewById(R.id.menu_item).performClick();
        AppDriver.idle(1000);

        assertTrue(toc.isFinishing());
    }

    @Test
    public void aLongValueScrollsOnlyWhileTheScreenIsOpen() throws Exception {
        // The body value is made long by appending " and black" 60 times, and the order is edited
        // before logging in.
        driver.editOrder("Pearl White", "Pearl White" + " and black".repeat(60));
        Activity menu = driver.logIn();
        menu.findViewById(R.id.menu_item_toc).performClick();
        AppDriver.idle(2000);
        // the marquee never ends, so the test runs its frames itself: one frame a step of the clock
        ShadowChoreographer.setPaused(true);
        Activity toc = driver.next(menu);
        View value = ((ViewGroup) toc.findViewById(R.id.icon_body)).findViewById(R.id.icon_value);
        // Eight steps of 500 ms move the clock by 4000 ms and run the frames due in that time.
        for (int step = 0; step < 8; step++) {
            AppDriver.idle(500);
        }
        // The value must have scrolled by now. Its position is kept to compare after the screen is
        // gone.
        int scrolled = value.getScrollX();
        assertTrue(scrolled > 0);

        // The screen is paused, stopped and destroyed. The same 4000 ms afterwards must leave the
        // scroll position unchanged.
        driver.controller(toc).pause().stop().destroy();
        for (int step = 0; step < 8; step++) {
            AppDriver.idle(500);
        }
        assertEquals(scrolled, value.getScrollX());
    }
}
