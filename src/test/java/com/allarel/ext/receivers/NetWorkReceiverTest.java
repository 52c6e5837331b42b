/*
 * Drives NetWorkReceiver.onReceive directly after setting the active network on the shadow
 * ConnectivityManager, and records which listener method fires. The test shows that the first
 * broadcast gives no call. Two wifi broadcasts in a row give a single wifi call, and a null active
 * network is reported as none.
 */
package com.allarel.ext.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.allarel.ext.listeners.NetWorkStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetWorkReceiverTest {

    private final List<String> calls = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private final NetWorkReceiver receiver = new NetWorkReceiver(new NetWorkStateListener() {
        @Override public void onWifiConnect() { calls.add("wifi"); }
        @Override public void onMobileConnect() { calls.add("mobile"); }
        @Override public void onNone() { calls.add("none"); }
    });

    /**
     * The receiver learns the network only from the ConnectivityManager, so the active network
     * must be set before CONNECTIVITY_ACTION is delivered.
     */
    private void network(NetworkInfo active) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(active);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The network info has CONNECTED as both its detailed and its simple state, is marked
     * available, and has subtype 0.
     */
    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void firstBroadcastIsSwallowedThenEachChangeOfNetworkIsReported() {
        network(connected(ConnectivityManager.TYPE_WIFI));
        assertEquals(List.of(), calls);

        // These two wifi broadcasts give only one wifi call between them, and that call comes
        // before mobile in the expected list.
        network(connected(ConnectivityManager.TYPE_WIFI));
        network(connected(ConnectivityManager.TYPE_WIFI));
        network(connected(ConnectivityManager.TYPE_MOBILE));
        // No active network at all maps to onNone.
        network(null);
        network(connected(ConnectivityManager.TYPE_WIFI));
        assertEquals(List.of("wifi", "mobile", "none", "wifi"), calls);
    }
}
