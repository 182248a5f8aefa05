/*
 * Exercises the contacts screen opened from the menu after login: its fixed phone numbers, dialing
 * on a tap, and the dealer search. The search takes a location and lists the dealers the test
 * server returns. Setup turns off the GPS, network and passive providers. Each test then enables
 * only the provider it needs and either sets a last known location or simulates an update later.
 * search clicks the button and idles a second, and dealersFound reads the names from the result
 * list.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.R;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private Activity contacts;
    private ShadowLocationManager locations;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the contacts screen of a logged-in user.
        contacts = driver.open(driver.logIn(), R.id.menu_item_contacts);
        locations = shadowOf((LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE));
        for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER }) {
            // All three providers start disabled, so the no-provider test needs no extra setup.
            locations.setProviderEnabled(provider, false);
        }
    }

    private static String phone(View phoneView) {
        // Joins prefix and number with a bar: "+48" and " 22 555 01 01" give "+48| 22 555 01 01",
        // and an empty prefix leaves a leading bar, as in "|112".
        return ((TextView) phoneView.findViewById(R.id.phone_prefix)).getText() + "|"
                + ((TextView) phoneView.findViewById(R.id.phone)).getText();
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private String[] dealersFound() {
        ViewGroup dealers = (ViewGroup) contacts.findViewById(R.id.contacts_closest_dealers);
        String[] names = new String[dealers.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            // Each row of the result list holds its dealer's name in a view with id name; an empty
            // list gives an empty array.
            names[i] = ((TextView) dealers.getChildAt(i).findViewById(R.id.name)).getText().toString();
        }
        return names;
    }

    private void search() {
        contacts.findViewById(R.id.contacts_search_button).performClick();
        AppDriver.idle(1000);
    }

    @Test
    public void showsTheSevenPhoneNumbers() {
        // The ids and expected texts pair up by index, seven of each.
        int[] ids = { R.id.contacts_my_dealer, R.id.contacts_emergency_number, R.id.contacts_eurocare_1,
                R.id.contacts_eurocare_2, R.id.contacts_assistance1, R.id.contacts_assistance2, R.id.contacts_toyota_more };
        String[] shown = { "+48| 22 555 01 01", "|112", "+48| 22 555 33 33", "+32| 2 555 44 44", "+48| 22 555 66 66",
                "+32| 2 555 77 77", "+48|801 555 222" };
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], phone(contacts.findViewById(ids[i])));
        }
    }

    @Test
    public void aTapOnANumberDialsItOrSaysNothingCan() {
        // The clickable number is the first child of the dealer's block.
        View number = ((ViewGroup) contacts.findViewById(R.id.contacts_my_dealer)).getChildAt(0);

        number.performClick();
        // The tap starts a chooser from the application context, so the app's shadow records it;
        // the dial intent is in the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialed is the prefix and number joined without the bar.
        assertEquals("+4822 555 01 01", dial.getData().getSchemeSpecificPart());

        // Strict activity checks leave nothing to handle the dial intent, so a second tap must
        // fall back to the toast.
        shadowOf(driver.app).checkActivities(true);
        number.performClick();
        assertEquals(contacts.getString(R.string.contacts_no_activity_phone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastKnownLocationFindsTheDealersNearestFirst() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The expected list is ordered by distance from this point, with the nearest dealer first.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(54.35, 18.65));

        search();

        assertEquals("[Toyota Gdansk, Toyota Warszawa Centrum, Toyota Krakow]", Arrays.toString(dealersFound()));
    }

    @Test
    public void noEnabledProviderSaysSo() {
        // With no provider enabled, the search must stop before any request, so the counts before
        // and after must match.
        int requests = driver.server.getRequestCount();
        search();

        assertEquals(contacts.getString(R.string.contacts_no_location_provider), LoginActivityTest.notification(contacts));
        assertEquals(requests, driver.server.getRequestCount());
        assertEquals(0, dealersFound().length);
    }

    @Test
    public void withoutAKnownLocationItWaitsForAnUpdate() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        search();
        // With no last known location, the screen shows a waiting toast and lists nothing until an
        // update arrives.
        assertEquals(contacts.getString(R.string.contacts_retrieving_location), ShadowToast.getTextOfLatestToast());
        assertEquals(0, dealersFound().length);

        // The simulated update delivers the location the screen was waiting for; after idling, the
        // nearest dealer heads the list.
        locations.simulateLocation(LocationManager.NETWORK_PROVIDER, at(50.06, 19.94));
        AppDriver.idle(1000);
        assertEquals("Toyota Krakow", dealersFound()[0]);
    }

    @Test
    public void noDealerFoundSaysSo() throws Exception {
        // An empty JSON array in the server's dealer file makes the search return no dealers.
        Files.writeString(new File(driver.data, "dealers.json").toPath(), "[]");
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(52.2, 21.0));

        search();

        assertEquals(contacts.getString(R.string.contacts_no_result), LoginActivityTest.notification(contacts));
        assertEquals(0, dealersFound().length);
    }

    @Test
    public void leavingWhileFindingTheLocationLetsANewSearchStartOnReturn() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        search();

        // Pausing and resuming in the middle of a search must reset the screen: the button is
        // enabled again and the spinner is hidden.
        driver.controller(contacts).pause().resume();
        AppDriver.idle(1000);
        assertTrue(contacts.findViewById(R.id.contacts_search_button).isEnabled());
        assertEquals(View.INVISIBLE, ((ViewGroup) contacts.findViewById(R.id.progressbar)).getChildAt(0).getVisibility());

        // A second search after the return must still complete once an update arrives.
        search();
        locations.simulateLocation(LocationManager.NETWORK_PROVIDER, at(50.06, 19.94));
        AppDriver.idle(1000);
        assertEquals("Toyota Krakow", dealersFound()[0]);
    }
}
