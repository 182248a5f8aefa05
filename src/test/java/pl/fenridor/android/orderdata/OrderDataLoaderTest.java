/*
 * Drives the background order loader through its alarms. The app start schedules a repeating daily
 * alarm, and each test makes an alarm ring by hand, which starts the service that the manifest
 * resolves for its intent. The test then checks the test server's request count, the order the
 * application holds, and whether a retry alarm was set. Some tests first rewrite the order file in
 * the driver's data directory, so the next load gets changed or incomplete data.
 */
package pl.fenridor.android.orderdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.ui.TocActivityTest;

@RunWith(RobolectricTestRunner.class)
public class OrderDataLoaderTest {

    /**
     * JUnit builds a new test instance, and so a new driver, for every test; changeOrder edits the
     * driver's data directory.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    private AlarmManager manager;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        manager = (AlarmManager) driver.app.getSystemService(Context.ALARM_SERVICE);
        alarms = shadowOf(manager);
        // Without this step the daily alarm would not be scheduled yet, and alarm() would find
        // nothing.
        AppDriver.idle(0); // the start's RECEIVER_SCHEDULE broadcast is delivered
    }

    /**
     * Returns the first scheduled alarm whose saved intent the given action equals, or null when
     * none matches; the tests use null to assert that no retry is pending.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(Intents action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * The alarm rings: Android starts the service that the manifest names for its intent. (Robolectric's own
     * PendingIntent.send refuses an implicit service intent, which Android allows below targetSdkVersion 21.)
     */
    private void rings(ShadowAlarmManager.ScheduledAlarm alarm) {
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(OrderDataLoaderService.class.getName(),
                driver.app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // A repeating alarm keeps its entry, so only one-time alarms are cancelled; any retry
        // found after ringing is therefore a newly scheduled one.
        if (alarm.interval == 0) {
            manager.cancel(alarm.operation); // a one-time alarm is gone once it rang
        }
        // Runs the IntentService through create, intent handling and destroy on this thread, so
        // the load has finished when rings returns.
        Robolectric.buildIntentService(OrderDataLoaderService.class, intent).create().handleIntent().destroy();
    }

    /**
     * Rewrites the logged-in order's JSON file: it sets order.toc.variant and, when asked, drops
     * the top-level routeMapInfo node, which the next load then lacks.
     */
    private void changeOrder(String variant, boolean withRouteMapInfo) throws Exception {
        File file = new File(driver.data, "orders/" + AppDriver.MAGIC_NUMBER + ".json");
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode data = (ObjectNode) mapper.readTree(file);
        ((ObjectNode) data.get("order").get("toc")).put("variant", variant);
        if (!withRouteMapInfo) {
            data.remove("routeMapInfo");
        }
        mapper.writeValue(file, data);
    }

    @Test
    public void theStartSchedulesADailyLoadAtTheNextEight() {
        // The app start set this alarm, so no login is needed to find it.
        ShadowAlarmManager.ScheduledAlarm daily = alarm(Intents.SERVICE_ORDER_DATA_LOADER);

        Calendar eight = Calendar.getInstance();
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        eight.set(Calendar.SECOND, 0);
        eight.set(Calendar.MILLISECOND, 0);
        // If eight o'clock today has already passed, the expected trigger moves to the next day:
        // at 09:30 it is 08:00 tomorrow, at 07:00 it is 08:00 today.
        if (eight.getTimeInMillis() < System.currentTimeMillis()) {
            eight.add(Calendar.DATE, 1);
        }
        assertEquals(eight.getTimeInMillis(), daily.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, daily.type);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        // The shadow's heuristic default window means the alarm was set without an explicit
        // window.
        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, daily.getWindowLengthMs());
    }

    @Test
    public void withNoOneLoggedInItDoesNothing() {
        // With no stored login, the service must send no request and schedule no retry.
        rings(alarm(Intents.SERVICE_ORDER_DATA_LOADER));

        assertEquals(0, driver.server.getRequestCount());
        assertNull(alarm(Intents.SERVICE_ORDER_DATA_LOADER_RETRY));
    }

    @Test
    public void withNoNetworkItRetriesInFifteenMinutes() {
        Activity menu = driver.logIn();
        int requests = driver.server.getRequestCount();
        // Clearing the active network makes the loader see no connection; the request count taken
        // just before shows that no call went out.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        long before = System.currentTimeMillis();
        rings(alarm(Intents.SERVICE_ORDER_DATA_LOADER));

        assertEquals(requests, driver.server.getRequestCount());
        ShadowAlarmManager.ScheduledAlarm retry = alarm(Intents.SERVICE_ORDER_DATA_LOADER_RETRY);
        assertNotNull(retry);
        // The retry must fall 15 minutes (900000 ms) after ringing, with a second of slack for the
        // time the service itself took.
        assertEquals(before + 15 * 60 * 1000, retry.triggerAtTime, 1000);
    }

    @Test
    public void loadsTheChangedOrderWhichTheScreensShow() throws Exception {
        Activity menu = driver.logIn();
        // Only the variant changes and routeMapInfo stays, so the load is complete and no retry
        // should follow.
        changeOrder("Executive", true);

        rings(alarm(Intents.SERVICE_ORDER_DATA_LOADER));

        assertEquals("Executive", VTSApplication.getOrderData().getToc().getVariant());
        assertNull(alarm(Intents.SERVICE_ORDER_DATA_LOADER_RETRY));
        Activity toc = driver.open(menu, R.id.menu_item_toc);
        // The order screen opened afterwards must show the new variant, so the loaded data reached
        // what the screens read.
        assertEquals("Executive", TocActivityTest.iconValue(toc, R.id.icon_variant));
    }

    @Test
    public void aFailedImageOrCallRetriesAndKeepsTheStoredData() throws Exception {
        driver.logIn();
        // Dropping routeMapInfo makes the load incomplete, so the stored variant, Comfort, must
        // stay instead of the new one.
        changeOrder("Executive", false);

        rings(alarm(Intents.SERVICE_ORDER_DATA_LOADER));
        assertEquals("Comfort", VTSApplication.getOrderData().getToc().getVariant());
        ShadowAlarmManager.ScheduledAlarm retry = alarm(Intents.SERVICE_ORDER_DATA_LOADER_RETRY);
        assertNotNull(retry);

        // With the server stopped, the retry itself fails; it must still keep the stored order and
        // route map and set another retry.
        driver.stop();
        rings(retry);
        assertEquals("Comfort", VTSApplication.getOrderData().getToc().getVariant());
        assertNotNull(alarm(Intents.SERVICE_ORDER_DATA_LOADER_RETRY));
        assertNotNull(VTSApplication.getRouteMapInfo());
    }
}
