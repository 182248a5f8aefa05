package pl.fenridor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private void connectivityChanges(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network);
        driver.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle(0);
    }

    @Test
    public void offlineTextShowsWhileNoNetworkIsConnected() {
        Activity login = driver.start();
        View networkState = login.findViewById(R.id.network_state);
        assertEquals(View.GONE, networkState.getVisibility());

        connectivityChanges(null);
        assertEquals(View.VISIBLE, networkState.getVisibility());
        assertEquals(login.getString(R.string.network_state_offline),
                ((TextView) ((ViewGroup) networkState).getChildAt(0)).getText().toString());

        connectivityChanges(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(View.GONE, networkState.getVisibility());
    }
}
