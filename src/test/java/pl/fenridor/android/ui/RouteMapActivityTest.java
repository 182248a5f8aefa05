/*
 * Tests the route map screen, which is reached from the status screen's show-map button. It checks
 * that the screen shows the stored map and that a touch on a site starts the status screen for
 * that site. setUp logs in through the AppDriver rule, opens the status screen, clicks show-map
 * and keeps the route_map view of the activity that driver.next returns. touch() takes points in
 * the map bitmap's own pixels, so the tests do not depend on how the view scales the image.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zalnovex.toyota.common.dto.OrderData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;

@RunWith(RobolectricTestRunner.class)
public class RouteMapActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private ImageView map;

    @Before
    public void setUp() throws Exception {
        Activity status = driver.open(driver.logIn(), R.id.menu_item_status);
        status.findViewById(R.id.status_show_map).performClick();
        // The map view is looked up in the activity that driver.next gives after the click, not in
        // the status screen.
        map = (ImageView) driver.next(status).findViewById(R.id.route_map);
    }

    /** Touches the view where the map's point (x, y) is shown. */
    private Intent touch(float x, float y) {
        float[] point = { x, y };
        // mapPoints converts the array in place from bitmap to view coordinates, so the event
        // lands on the same map pixel whatever image matrix the view uses.
        map.getImageMatrix().mapPoints(point);
        // Only an ACTION_DOWN is sent, so the view must react to the down event alone.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // Gives null when the touch started nothing, which is what aTouchElsewhereDoesNothing
        // relies on.
        return shadowOf(driver.app).getNextStartedActivity();
    }

    @Test
    public void showsTheStoredMap() {
        assertEquals(230, ((BitmapDrawable) map.getDrawable()).getBitmap().getWidth());
        assertEquals(410, ((BitmapDrawable) map.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void aTouchOnASiteOpensItsStatus() {
        Intent rail = touch(90, 270);
        assertEquals(StatusActivity.class.getName(),
                driver.app.getPackageManager().resolveActivity(rail, 0).activityInfo.name);
        // The site is passed to the status screen as the SHOW_SITE extra.
        assertEquals("RAIL", rail.getStringExtra(ExtrasKeys.SHOW_SITE.key()));

        // The same point gives TMUK, then ZEEB once the order's first status site is marked not
        // visited and the order is stored back. At that point, which site is chosen depends on the
        // visited flags.
        assertEquals("TMUK", touch(50, 50).getStringExtra(ExtrasKeys.SHOW_SITE.key()));
        OrderData order = VTSApplication.getOrderData();
        order.getStatus().getSites().get(0).setVisited(false);
        VTSApplication.setOrderData(order);
        assertEquals("ZEEB", touch(50, 50).getStringExtra(ExtrasKeys.SHOW_SITE.key()));
    }

    @Test
    public void aTouchElsewhereDoesNothing() {
        assertNull(touch(200, 60));
    }
}
