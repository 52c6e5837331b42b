/*
 * Calls BatteryReceiver.onReceive directly, without registering it, and records the listener
 * callbacks in order. The level helper sets the battery capacity on the shadow BatteryManager
 * before each ACTION_BATTERY_CHANGED, so the receiver reads that percentage and not an intent
 * extra. Together the tests show that the first broadcast of any kind gives no callback. They also
 * show that only some level changes are reported.
 */
package com.allarel.ext.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.allarel.ext.listeners.BatteryStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {

    private final List<String> calls = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private final BatteryReceiver receiver = new BatteryReceiver(new BatteryStateListener() {
        @Override public void onConnect() { calls.add("connect"); }
        @Override public void onDisConnect() { calls.add("disconnect"); }
        @Override public void onUp() { calls.add("up"); }
        @Override public void onDown() { calls.add("down"); }
    });

    /**
     * The intent carries no level extras, so the capacity must be set on the manager before the
     * receiver runs.
     */
    private void level(int percent) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        Shadows.shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent);
        receiver.onReceive(context, new Intent(Intent.ACTION_BATTERY_CHANGED));
    }

    @Test
    public void firstBroadcastIsSwallowedThenPlugAndTwentyPercentStepsAreReported() {
        // The very first broadcast, even though it is a power connection, produces nothing.
        receiver.onReceive(context, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(List.of(), calls);

        receiver.onReceive(context, new Intent(Intent.ACTION_POWER_CONNECTED));
        receiver.onReceive(context, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // These five levels, 60, 59, 41, 40 and 39, add only up and then down to the expected
        // list; the other steps produce no call.
        level(60);
        level(59);
        level(41);
        level(40);
        level(39);
        assertEquals(List.of("connect", "disconnect", "up", "down"), calls);
    }

    @Test
    public void aFirstLevelOffTheTwentiesIsTheSwallowedBroadcast() {
        // Here the ignored first broadcast is a level change to 47, and the power connection after
        // it is reported.
        level(47);
        receiver.onReceive(context, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(List.of("connect"), calls);
    }
}
