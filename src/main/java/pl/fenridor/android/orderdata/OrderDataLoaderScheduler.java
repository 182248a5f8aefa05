/*
 * On each broadcast it receives, it sets a daily inexact repeating wake-up alarm that starts the
 * order data loader service, first at the next SCHEDULER_HOUR:00.
 */
package pl.fenridor.android.orderdata;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

import pl.fenridor.android.Constants;
import pl.fenridor.android.Intents;

public class OrderDataLoaderScheduler extends BroadcastReceiver {

    private static final String TAGLOG = OrderDataLoaderScheduler.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAGLOG, "Scheduling order loader service");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // next 8:00, today or tomorrow
        Date schedulerDate = DateUtils.setMilliseconds(DateUtils.setSeconds(DateUtils.setMinutes(DateUtils.setHours(new Date(), Constants.SCHEDULER_HOUR), 0), 0), 0);
        // Example with an hour of 8: at 9:30, today's 8:00 has passed, so the first alarm is
        // tomorrow at 8:00; at 7:00, it is today at 8:00.
        if (schedulerDate.before(new Date())) {
            schedulerDate = DateUtils.addDays(schedulerDate, 1);
        }

        Intent orderDataLoaderIntent = Intents.SERVICE_ORDER_DATA_LOADER.intent();
        // The same request code, intent and flags on every receipt give an equal PendingIntent, so
        // AlarmManager replaces the earlier alarm instead of adding a second one.
        PendingIntent orderDataLoaderPendingIntent = PendingIntent.getService(context, 0, orderDataLoaderIntent, 0);
        // An inexact repeating alarm lets the system shift and batch the wake-ups around the
        // requested time.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, schedulerDate.getTime(), AlarmManager.INTERVAL_DAY, orderDataLoaderPendingIntent);
    }

}
