/*
 * Tests the packets screen opened from the menu: the packet list with photo carousels, the dealer
 * block with its email and address actions, the store link, and the scaling of carousel photos.
 * Setup logs in and opens the screen. The chosen helper clicks a view and unwraps the intent
 * offered by the chooser it started. The last test edits the order so a packet has six photos,
 * reloads it, and opens the screen again.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.ui.widget.PacketView;

@RunWith(RobolectricTestRunner.class)
public class PacketsActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private Activity packets;

    @Before
    public void setUp() throws Exception {
        // Every test starts from this screen for the default order.
        packets = driver.open(driver.logIn(), R.id.menu_item_packets);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The intent that the chooser opened by a click offers. */
    private Intent chosen(View clicked) {
        clicked.performClick();
        // Choosers are started from the application context, so the app's shadow records them.
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsEachPacketAndTheDealer() {
        assertTrue(TocActivityTest.text(packets, R.id.packets_dealer_header).contains("Corolla"));
        ViewGroup list = (ViewGroup) packets.findViewById(R.id.packets);
        // Two packets are expected: the first has two photos, and the second has none, so its
        // carousel is hidden.
        assertEquals(2, list.getChildCount());

        PacketView winter = (PacketView) list.getChildAt(0);
        assertEquals("Winter packet", text(winter, R.id.name));
        assertEquals("Winter tyres and floor mats.", text(winter, R.id.description).trim());
        ViewPager carousel = (ViewPager) winter.findViewById(R.id.carousel);
        assertEquals(2, carousel.getAdapter().getCount());
        // The first page's photo must already have a drawable, so its image was loaded.
        assertTrue(((ImageView) carousel.getChildAt(0).findViewById(R.id.packet_photo)).getDrawable() != null);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.carousel).getVisibility());

        assertEquals("Toyota Warszawa Centrum", text(packets.findViewById(R.id.packets_dealer), R.id.name));
    }

    @Test
    public void seeWwwOpensTheStore() {
        packets.findViewById(R.id.packets_see_www).performClick();

        Intent started = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://www.store.example", started.getDataString());
    }

    @Test
    public void dealersEmailAndAddressOpenTheirChoosersOrSayNothingCan() {
        View dealer = packets.findViewById(R.id.packets_dealer);
        // The clickable address is the first child of the email block.
        View email = ((ViewGroup) dealer.findViewById(R.id.email)).getChildAt(0);

        Intent mail = chosen(email);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("salon@dealer.example", mail.getData().getSchemeSpecificPart());
        Intent maps = chosen(dealer.findViewById(R.id.address1));
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The map query carries the dealer's address lines joined by a comma in q and its
        // coordinates in ll.
        assertEquals("ul. Przykladowa 1,00-001 Warszawa", maps.getData().getQueryParameter("q"));
        assertEquals("52.2297,21.0122", maps.getData().getQueryParameter("ll"));

        // Strict checks leave nothing to handle these intents, so each click must show its no-app
        // toast instead.
        shadowOf(driver.app).checkActivities(true);
        email.performClick();
        assertEquals(packets.getString(R.string.contacts_no_activity_email), ShadowToast.getTextOfLatestToast());
        dealer.findViewById(R.id.address2).performClick();
        assertEquals(packets.getString(R.string.contacts_no_activity_geo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSelectedPhotoIsFullSizeAndItsNeighboursSmaller() throws Exception {
        // Replaces one photo name with five, so the packet goes from two photos to six, indexes 0
        // to 5.
        driver.editOrder("\"winter-2.png\"",
                "\"winter-2.png\", \"winter-3.png\", \"winter-4.png\", \"winter-5.png\", \"winter-6.png\"");
        // Loading with LOAD_ORDER_DATA true fetches the edited order before the screen is opened
        // again.
        Activity loading = driver.launch(Intents.ACTIVITY_LOADING.intent().putExtra(ExtrasKeys.LOAD_ORDER_DATA.key(), true));
        AppDriver.idle(1000);
        packets = driver.open(driver.next(loading), R.id.menu_item_packets);
        ViewPager carousel = (ViewPager) packets.findViewById(R.id.carousel);

        // Moving to the last item and back to the first without animation leaves page 0 selected
        // with neighbours laid out around it.
        carousel.setCurrentItem(5, false);
        carousel.setCurrentItem(0, false);

        for (int i = 0; i < carousel.getChildCount(); i++) {
            View page = carousel.getChildAt(i);
            float scale = page.findViewById(R.id.packet_photo).getScaleX();
            // Each page's tag holds its index; page 0, the selected one, must be at scale 1 and
            // the rest at 6/7, about 0.857.
            assertEquals("photo " + page.getTag(), page.getTag().equals(0) ? 1f : 6f / 7, scale, 0.001f);
        }
    }
}
