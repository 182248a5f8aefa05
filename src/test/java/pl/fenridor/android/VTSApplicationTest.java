/*
 * Checks what the application restores when it starts. A login value and an order are first
 * written through the wrapping preferences, as an earlier run would leave them. Then onCreate runs
 * and the main looper is drained. The test expects the static getters to return both values and an
 * alarm to be pending. Both writer and application use the same default preferences, so the
 * entries must be committed before onCreate reads them.
 */
package pl.fenridor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.zalnovex.android.commons.ObfuscatedSharedPreferences;
import com.zalnovex.android.commons.rest.JsonSerializer;
import com.zalnovex.toyota.common.dto.OrderData;
import com.zalnovex.toyota.common.dto.TOCData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VTSApplicationTest {

    @Test
    public void startRestoresStoredLoginAndOrderAndSchedulesTheLoader() {
        VTSApplication app = (VTSApplication) RuntimeEnvironment.getApplication();
        SharedPreferences plain = PreferenceManager.getDefaultSharedPreferences(app);

        // an earlier run stored them
        TOCData toc = new TOCData();
        toc.setModel("Corolla");
        OrderData order = new OrderData();
        order.setToc(toc);
        // Wraps the very preferences the application reads; commit writes both entries before the
        // checks and onCreate below.
        new ObfuscatedSharedPreferences(app, plain).edit()
                .putString(SharedPreferencesKeys.MAGIC_NUMBER.key(), "MN-1234")
                .putString(SharedPreferencesKeys.ORDER_DATA.key(), JsonSerializer.serialize(order))
                .commit();
        // The raw preference map must not hold either value as readable text, so the wrapper must
        // have changed them on the way in.
        assertFalse(plain.getAll().toString().contains("MN-1234"));
        assertFalse(plain.getAll().toString().contains("Corolla"));

        app.onCreate();
        // Runs the messages that onCreate posted on the main looper, so their effects, such as a
        // scheduled alarm, exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("MN-1234", VTSApplication.getMagicNumber());
        assertEquals("Corolla", VTSApplication.getOrderData().getToc().getModel());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
