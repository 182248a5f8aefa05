/*
 * Relays each received broadcast to every network-state listener the application holds, without
 * reading the intent.
 */
package pl.fenridor.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import pl.fenridor.android.VTSApplication;

public class NetworkStateBroadcastReceiver extends BroadcastReceiver {

    public interface NetworkStateListener {

        /**
         * Takes no arguments, so implementers must query the network state themselves.
         */
        void notifyNetworkStateChanged();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<NetworkStateListener> listeners = VTSApplication.getNetworkStateListeners();
        for (NetworkStateListener listener : listeners) {
            listener.notifyNetworkStateChanged();
        }
    }
}
