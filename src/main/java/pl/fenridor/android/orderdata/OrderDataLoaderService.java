/*
 * Refreshes order data in the background, handling each start intent on IntentService's worker
 * thread. It fetches the order and, when the order has sites, the route map info, then downloads
 * all images. The new data goes to VTSApplication only after every image is stored. A missing
 * network, a failed image download or an HttpException instead sets a one-shot alarm that restarts
 * the service 15 minutes later. When VTSApplication.getMagicNumber() returns null, the run ends
 * without a retry.
 */
package pl.fenridor.android.orderdata;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.android.commons.util.NetworkHelper;
import com.zalnovex.toyota.common.dto.OrderData;

import java.util.Date;

import pl.fenridor.android.Intents;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.client.OrderDataClient;
import pl.fenridor.android.model.RouteMapInfo;
import pl.fenridor.android.util.DisplayHelper;

public class OrderDataLoaderService extends IntentService {

    private static final String TAGLOG = OrderDataLoaderService.class.getName();

    private static final int MILLIS_IN_MINUTE = 1000 * 60;

    /**
     * 900000 ms; scheduleRetry divides it back into 15 minutes for its log line.
     */
    private static final int RETRY_OFFSET = MILLIS_IN_MINUTE * 15;

    public OrderDataLoaderService() {
        super(OrderDataLoaderService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (VTSApplication.getMagicNumber() == null) {
            Log.i(TAGLOG, "User is not logged in");
            return;
        }

        if (!NetworkHelper.isNetworkAvailable(this)) {
            Log.i(TAGLOG, "No network connection");
            scheduleRetry();
            return;
        }

        Log.i(TAGLOG, "Trying to load updated data");
        try {
            OrderData orderData = OrderDataClient.getOrderData();
            Log.i(TAGLOG, "Successfully loaded updated order data");

            RouteMapInfo routeMapInfo = null;
            // Without sites, no route map info is requested, and null is stored with the order.
            if (orderData.getStatus().getSites().isEmpty()) {
                Log.i(TAGLOG, "Route map info not downloaded, no factory is confirmed");
            } else {
                routeMapInfo = OrderDataClient.getRouteMapInfo(DisplayHelper.getSpec(this));
                Log.i(TAGLOG, "Successfully loaded updated route map info");
            }

            OrderDataImagesDownloader imagesDownloader = new OrderDataImagesDownloader(this);
            // On false, images already saved remain, while the previous order data stays in
            // VTSApplication.
            boolean downloadResult = imagesDownloader.downloadImages(orderData);
            if (downloadResult) {
                Log.i(TAGLOG, "Successfully loaded updated images, storing updated data");
                // Both values are replaced together, and a null routeMapInfo overwrites any
                // earlier one.
                VTSApplication.setOrderData(orderData);
                VTSApplication.setRouteMapInfo(routeMapInfo);
            } else {
                Log.i(TAGLOG, "Loaded updated data failed");
                scheduleRetry();
            }
        } catch (HttpException e) {
            Log.e(TAGLOG, "Error while loading updated data", e);
            scheduleRetry();
        }
    }

    private void scheduleRetry() {
        int retryOffsetMinutes = RETRY_OFFSET / MILLIS_IN_MINUTE;
        Log.i(TAGLOG, String.format("Scheduling update retry in %s minutes", retryOffsetMinutes));
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and flags 0 return the same PendingIntent for an equal retry intent, so a
        // later retry replaces one that is still pending.
        PendingIntent retryPendingIntent = PendingIntent.getService(this, 0, Intents.SERVICE_ORDER_DATA_LOADER_RETRY.intent(), 0);
        // A one-shot wake-up alarm at wall-clock time now plus 15 minutes.
        alarmManager.set(AlarmManager.RTC_WAKEUP, new Date().getTime() + RETRY_OFFSET, retryPendingIntent);
    }

}
