/*
 * Keeps process-wide state in static fields: the magic number, order data and route map info are
 * read from a wrapped default preferences store in onCreate, and each setter updates the field and
 * commits it back, with objects stored as JSON. onCreate must run before any setter, because the
 * setters use the preferences field it assigns. It also configures the shared JSON and image REST
 * clients with one HTTP client, the base URL, timeouts and basic authentication, and repoints both
 * clients whenever the DEVEL_BASE_URL preference changes. Network state listeners are kept in a
 * static list for other code to read.
 */
package pl.fenridor.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalnovex.android.commons.ObfuscatedSharedPreferences;
import com.zalnovex.android.commons.rest.ImageRestClient;
import com.zalnovex.android.commons.rest.JsonRestClient;
import com.zalnovex.android.commons.rest.JsonSerializer;
import com.zalnovex.android.commons.ssl.SSLHttpClient;
import com.zalnovex.toyota.common.dto.OrderData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.springframework.http.HttpBasicAuthentication;

import pl.fenridor.android.model.RouteMapInfo;
import pl.fenridor.android.util.NetworkStateBroadcastReceiver;

/**
 * Class holding and encapsulating all application's global stored data and actions for retrieving it.
 */
public class VTSApplication extends Application implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned only in onCreate; setters called earlier would throw NullPointerException.
     */
    private static SharedPreferences sPreferences;
    /**
     * Null until a value has been stored, in which case onCreate gives the REST clients null
     * credentials.
     */
    private static String sMagicNumber;
    private static String sBaseUrl;
    private static OrderData sOrderData;
    private static RouteMapInfo sMapInfo;

    /**
     * Wrapped as synchronized so adds and removes from different threads are safe, but iterating
     * the list returned by getNetworkStateListeners still needs a synchronized block on it.
     */
    private static List<NetworkStateBroadcastReceiver.NetworkStateListener> sNetworkStateListeners =
            Collections.synchronizedList(new ArrayList<NetworkStateBroadcastReceiver.NetworkStateListener>());

    public static String getMagicNumber() {
        return sMagicNumber;
    }

    /**
     * Persists only; the REST clients' authentication is not changed here, LoginClient.logIn does
     * that.
     */
    public static void setMagicNumber(String value) {
        sMagicNumber = value;
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putString(SharedPreferencesKeys.MAGIC_NUMBER.key(), value);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static OrderData getOrderData() {
        return sOrderData;
    }

    public static void setOrderData(OrderData orderData) {
        sOrderData = orderData;
        SharedPreferences.Editor editor = sPreferences.edit();
        // Stored as JSON text so onCreate can rebuild it with JsonSerializer.deserialize.
        editor.putString(
                SharedPreferencesKeys.ORDER_DATA.key(), JsonSerializer.serialize(orderData));
        editor.commit();
    }

    public static RouteMapInfo getRouteMapInfo() {
        return sMapInfo;
    }

    public static void setRouteMapInfo(RouteMapInfo routeMapInfo) {
        sMapInfo = routeMapInfo;
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putString(
                SharedPreferencesKeys.ROUTE_MAP_INFO.key(),
                JsonSerializer.serialize(routeMapInfo));
        editor.commit();
    }

    public static List<NetworkStateBroadcastReceiver.NetworkStateListener> getNetworkStateListeners() {
        return sNetworkStateListeners;
    }

    public static void registerNetworkStateListener(NetworkStateBroadcastReceiver.NetworkStateListener listener) {
        // Duplicates are not checked, so registering a listener twice adds it twice and one
        // unregister removes only one entry.
        sNetworkStateListeners.add(listener);
    }

    public static void unregisterNetworkStateListener(NetworkStateBroadcastReceiver.NetworkStateListener listener) {
        sNetworkStateListeners.remove(listener);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Every read and write in this class goes through this wrapper around the default
        // preferences, and this object is registered to hear its changes.
        sPreferences = new ObfuscatedSharedPreferences(this, PreferenceManager.getDefaultSharedPreferences(this));
        sPreferences.registerOnSharedPreferenceChangeListener(this);
        sMagicNumber = sPreferences.getString(SharedPreferencesKeys.MAGIC_NUMBER.key(), null);
        String orderDataString = sPreferences.getString(SharedPreferencesKeys.ORDER_DATA.key(), null);
        // With nothing stored the order data field stays null; the same rule holds for the route
        // map info below.
        if (orderDataString != null) {
            sOrderData = JsonSerializer.deserialize(OrderData.class, orderDataString);
        }
        String mapInfoString = sPreferences.getString(SharedPreferencesKeys.ROUTE_MAP_INFO.key(), null);
        if (mapInfoString != null) {
            sMapInfo = JsonSerializer.deserialize(RouteMapInfo.class, mapInfoString);
        }

        sBaseUrl = Constants.URL_BASE;
        // One client serves both REST clients, so the timeouts set on its parameters below apply
        // to JSON and image requests alike.
        HttpClient httpClient = new SSLHttpClient();
        JsonRestClient.INSTANCE.setHttpClient(httpClient);
        JsonRestClient.INSTANCE.setBaseUrl(sBaseUrl + Constants.URL_REST_API);
        // The magic number serves as both user name and password.
        JsonRestClient.INSTANCE.setAuthentication(new HttpBasicAuthentication(sMagicNumber, sMagicNumber));
        ImageRestClient.INSTANCE.setHttpClient(httpClient);
        ImageRestClient.INSTANCE.setBaseUrl(sBaseUrl + Constants.URL_REST_API);
        ImageRestClient.INSTANCE.setAuthentication(new HttpBasicAuthentication(sMagicNumber, sMagicNumber));
        // 30000 ms is used for both the socket read timeout and the connection timeout.
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), Constants.HTTP_TIMEOUT);
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), Constants.HTTP_TIMEOUT);

        // Runs after the defaults so the development URL replaces them.
        if (_Devel.isDevelEnabled()) {
            JsonRestClient.INSTANCE.setBaseUrl(_Devel.SERVER_URL);
            ImageRestClient.INSTANCE.setBaseUrl(_Devel.SERVER_URL);
        }

        // Sent last, once the REST clients are configured, with action
        // pl.fenridor.android.RECEIVER_SCHEDULE.
        sendBroadcast(Intents.RECEIVER_SCHEDULE.intent());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the DEVEL_BASE_URL key is handled; the stored URL becomes the whole base for both
        // clients, with no REST path appended, and a missing value gives null.
        if (SharedPreferencesKeys.DEVEL_BASE_URL.equals(key)) {
            String url = sharedPreferences.getString(key, null);
            JsonRestClient.INSTANCE.setBaseUrl(url);
            ImageRestClient.INSTANCE.setBaseUrl(url);
        }
    }

}
