/*
 * Tests the status screen against the logged-in order: the site list and its backgrounds, and each
 * site's images, arrows and state. It also covers expanding a site on tap, the dates panel and
 * info text for each order status, the links to contacts and the route map, opening with a site
 * picked by an extra, and the warnings for cancelled and unassigned orders. setUp logs in and
 * keeps the menu so that each test can open the screen from it. openWith changes the stored order
 * before opening, so the screen is built from the changed status, guaranteed date and car-received
 * flag. The site() and background() helpers let the tests address site items by position and
 * compare backgrounds by resource id.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.android.commons.util.RendererHelper;
import com.zalnovex.toyota.common.dto.OrderData;
import com.zalnovex.toyota.common.dto.StatusData;

import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.ui.widget.StatusSiteListItem;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private Activity menu;

    @Before
    public void setUp() throws Exception {
        menu = driver.logIn();
    }

    private Activity openWith(StatusData.Status status, Date guaranteedDate, boolean carReceived) {
        // The order is changed and stored back through VTSApplication before the screen is opened,
        // so that the screen reads the new values.
        OrderData order = VTSApplication.getOrderData();
        order.getStatus().setStatus(status);
        order.getStatus().setGuaranteedDate(guaranteedDate);
        order.getStatus().setCarReceived(carReceived);
        VTSApplication.setOrderData(order);
        return driver.open(menu, R.id.menu_item_status);
    }

    private static StatusSiteListItem site(Activity status, int index) {
        // Site i is child i + 1 of content_layout, because child 0 is not a site item. An index
        // past the last site reaches the content view and fails the cast.
        return (StatusSiteListItem) ((ViewGroup) status.findViewById(R.id.content_layout)).getChildAt(index + 1);
    }

    private static int background(View view) {
        // getCreatedFromResId gives the drawable resource the background was loaded from, so tests
        // compare resource ids instead of drawable objects.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private String opened(View clicked) {
        // Clicks the view and resolves the next started intent through the package manager, giving
        // the class name of the activity it would open.
        clicked.performClick();
        Intent started = shadowOf(driver.app).getNextStartedActivity();
        return driver.app.getPackageManager().resolveActivity(started, 0).activityInfo.name;
    }

    @Test
    public void listsTheSitesInOrder() {
        Activity status = driver.open(menu, R.id.menu_item_status);

        // These are the expected site names, in the order of the data the screen is built from.
        String[] names = { "Burnaston plant", "Zeebrugge port", "On the way", "Warsaw dealer" };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) site(status, i).findViewById(R.id.site_name)).getText().toString());
        }
        // Identity check: the content view sits right after the four site items, at child 5.
        assertTrue(status.findViewById(R.id.content) == ((ViewGroup) status.findViewById(R.id.content_layout))
                .getChildAt(names.length + 1));
        // Site 0 gets the first background, site 2 the middle one and site 3 the last one; site 1
        // is not checked.
        assertEquals(R.drawable.status_site_list_item_background_first, background(site(status, 0).findViewById(R.id.top_bar)));
        assertEquals(R.drawable.status_site_list_item_background_middle, background(site(status, 2).findViewById(R.id.top_bar)));
        assertEquals(R.drawable.status_site_list_item_background_last, background(site(status, 3).findViewById(R.id.top_bar)));
    }

    @Test
    public void eachSiteShowsItsImagesAndState() {
        Activity status = driver.open(menu, R.id.menu_item_status);
        StatusSiteListItem port = site(status, 1);
        StatusSiteListItem rail = site(status, 2);

        // The port site has a thumbnail and a carousel of 3 pages. The right arrow moves to page
        // 1, where the left arrow is visible, and the left arrow goes back to page 0.
        assertNotNull(((ImageView) port.findViewById(R.id.thumbnail)).getDrawable());
        ViewPager carousel = (ViewPager) port.findViewById(R.id.carousel);
        assertEquals(3, carousel.getAdapter().getCount());
        port.findViewById(R.id.right_arrow).performClick();
        assertEquals(1, carousel.getCurrentItem());
        assertEquals(View.VISIBLE, port.findViewById(R.id.left_arrow).getVisibility());
        port.findViewById(R.id.left_arrow).performClick();
        assertEquals(0, carousel.getCurrentItem());

        // The port has no colour filter, the visited arrow background and a visible indicator and
        // country code. The rail has the opposite on each.
        assertNull(((ImageView) port.findViewById(R.id.thumbnail)).getColorFilter());
        assertNotNull(((ImageView) rail.findViewById(R.id.thumbnail)).getColorFilter());
        assertEquals(R.drawable.status_site_list_item_background_arrow_visited, background(port.findViewById(R.id.arrow_background)));
        assertEquals(R.drawable.status_site_list_item_background_arrow, background(rail.findViewById(R.id.arrow_background)));
        assertEquals(View.VISIBLE, port.findViewById(R.id.current_indicator_thumbnail).getVisibility());
        assertEquals(View.GONE, rail.findViewById(R.id.current_indicator_thumbnail).getVisibility());
        assertEquals(View.VISIBLE, port.findViewById(R.id.country_code).getVisibility());
        assertEquals(View.GONE, rail.findViewById(R.id.country_code).getVisibility());
    }

    @Test
    public void aTapExpandsASiteAndFoldsTheOpenOne() {
        Activity status = driver.open(menu, R.id.menu_item_status);

        site(status, 0).performClick();
        // Expansion is checked only after AppDriver.idle(1000), not at click time.
        AppDriver.idle(1000);
        assertTrue(site(status, 0).isExpanded());
        assertEquals(View.VISIBLE, site(status, 0).findViewById(R.id.bottom_bar).getVisibility());

        // Tapping site 3 expands it and folds site 0, whose bottom bar is gone again.
        site(status, 3).performClick();
        AppDriver.idle(1000);
        assertTrue(site(status, 3).isExpanded());
        assertFalse(site(status, 0).isExpanded());
        assertEquals(View.GONE, site(status, 0).findViewById(R.id.bottom_bar).getVisibility());
    }

    @Test
    public void showsTodayAndTheTwoDates() {
        Activity status = driver.open(menu, R.id.menu_item_status);
        StatusData data = VTSApplication.getOrderData().getStatus();

        assertEquals(View.VISIBLE, status.findViewById(R.id.status_dates_layout).getVisibility());
        // Today's date is rendered with the same RendererHelper at test time. The expected date is
        // fixed by the data, and the guaranteed date is read from the stored order.
        assertEquals(RendererHelper.renderDate(new Date()), TocActivityTest.text(status, R.id.status_today_date));
        assertEquals("01.03.2027", TocActivityTest.text(status, R.id.status_expected_date));
        assertEquals(RendererHelper.renderDate(data.getGuaranteedDate()), TocActivityTest.text(status, R.id.status_guaranteed_date));
        // With the order as stored, the info text is hidden.
        assertEquals(View.GONE, status.findViewById(R.id.status_info).getVisibility());
    }

    @Test
    public void pastTheGuaranteedDateTheEtaTextOpensContacts() {
        // The guaranteed date is one day (86,400,000 ms) before now while the order is still
        // IN_PROGRESS.
        Activity status = openWith(StatusData.Status.IN_PROGRESS, new Date(System.currentTimeMillis() - 86400000L), false);

        // With a past guaranteed date, the info text shows the exceeded message and the dates
        // panel stays visible. A tap on the text opens the contacts screen.
        assertEquals(status.getString(R.string.status_info_eta_exceeeded), TocActivityTest.text(status, R.id.status_info));
        assertEquals(View.VISIBLE, status.findViewById(R.id.status_dates_layout).getVisibility());
        assertEquals(ContactsActivity.class.getName(), opened(status.findViewById(R.id.status_info)));
    }

    @Test
    public void completedOrderSaysTheCarArrived() {
        // A COMPLETED order hides the dates panel. Its info text depends on carReceived: false
        // gives status_info_arrived, and true gives status_info_arrived_received.
        Activity arrived = openWith(StatusData.Status.COMPLETED, new Date(), false);
        assertEquals(arrived.getString(R.string.status_info_arrived), TocActivityTest.text(arrived, R.id.status_info));
        assertEquals(View.GONE, arrived.findViewById(R.id.status_dates_layout).getVisibility());
        assertEquals(ContactsActivity.class.getName(), opened(arrived.findViewById(R.id.status_info)));

        // A second status screen is opened from the same menu after the order is stored again with
        // carReceived set.
        Activity received = openWith(StatusData.Status.COMPLETED, new Date(), true);
        assertEquals(received.getString(R.string.status_info_arrived_received), TocActivityTest.text(received, R.id.status_info));
    }

    @Test
    public void showMapOpensTheRouteMap() {
        Activity status = driver.open(menu, R.id.menu_item_status);

        // The screen's own show-map button and site 1's show_map button both start
        // RouteMapActivity.
        assertEquals(RouteMapActivity.class.getName(), opened(status.findViewById(R.id.status_show_map)));
        assertEquals(RouteMapActivity.class.getName(), opened(site(status, 1).findViewById(R.id.show_map)));
    }

    @Test
    public void showSiteOpensWithThatSiteExpanded() {
        // The screen is launched directly with SHOW_SITE set to RAIL, not through the menu. The
        // rail item, at index 2, must be the expanded one.
        Intent intent = Intents.ACTIVITY_STATUS.intent().putExtra(ExtrasKeys.SHOW_SITE.key(), "RAIL");
        Activity status = driver.launch(intent);
        AppDriver.idle(1000);

        assertTrue(site(status, 2).isExpanded());
        assertFalse(site(status, 1).isExpanded());
    }

    @Test
    public void cancelledOrderShowsTheWarningAndTheDealer() {
        // A cancelled order has a null guaranteed date.
        Activity status = openWith(StatusData.Status.CANCELLED, null, false);

        // A cancelled order shows the warning and the dealer's name and hides the info data.
        // content_layout holds only 2 children, so no site items are added.
        assertEquals(View.VISIBLE, status.findViewById(R.id.status_warning).getVisibility());
        assertEquals(status.getString(R.string.status_cancelled_title), TocActivityTest.text(status, R.id.status_warning_title));
        assertEquals(status.getString(R.string.status_cancelled_body), TocActivityTest.text(status, R.id.status_warning_body));
        assertEquals("Toyota Warszawa Centrum", TocActivityTest.text(status, R.id.name));
        assertEquals(View.GONE, status.findViewById(R.id.status_info_data).getVisibility());
        assertEquals(2, ((ViewGroup) status.findViewById(R.id.content_layout)).getChildCount());
    }

    @Test
    public void routeNotAssignedShowsItsOwnWarning() {
        // ROUTE_NOT_ASSIGNED uses its own title and body, and unlike a cancelled order it hides
        // the dealer section.
        Activity status = openWith(StatusData.Status.ROUTE_NOT_ASSIGNED, null, false);

        assertEquals(status.getString(R.string.status_route_not_assigned_title), TocActivityTest.text(status, R.id.status_warning_title));
        assertEquals(status.getString(R.string.status_route_not_assigned_body), TocActivityTest.text(status, R.id.status_warning_body));
        assertEquals(View.GONE, status.findViewById(R.id.status_dealer).getVisibility());
    }
}
