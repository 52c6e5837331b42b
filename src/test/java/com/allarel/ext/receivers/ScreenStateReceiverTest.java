/*
 * Registers a ScreenStateListener through Bounty.init, sends screen broadcasts through the
 * application context, and checks both the callbacks and the screen flag that Bounty.getEnv()
 * exposes. The flag becomes true only on ACTION_USER_PRESENT. Screen on alone leaves it false, and
 * screen off clears it again.
 */
package com.allarel.ext.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.allarel.ext.Bounty;
import com.allarel.ext.listeners.ScreenStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateReceiverTest {

    private final List<String> calls = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        // Idling the main looper delivers the broadcast to the registered receiver before the next
        // assert reads the flag or the calls.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredThroughBountyItSetsTheScreenStatusAndReportsEachEvent() {
        Bounty.init(context, new ReceiverConfig().setScreenStateListener(new ScreenStateListener() {
            @Override public void onScreenOff() { calls.add("off"); }
            @Override public void onScreenOn() { calls.add("on"); }
            @Override public void onScreenPresent() { calls.add("present"); }
        }));

        // Here the first broadcast is reported at once and already clears the flag.
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertFalse(Bounty.getEnv().isScreenStatus());
        assertEquals(List.of("off"), calls);

        // Screen on without a user-present broadcast still leaves the flag false.
        broadcast(Intent.ACTION_SCREEN_ON);
        assertFalse(Bounty.getEnv().isScreenStatus());
        broadcast(Intent.ACTION_USER_PRESENT);
        assertTrue(Bounty.getEnv().isScreenStatus());
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertFalse(Bounty.getEnv().isScreenStatus());
        assertEquals(List.of("off", "on", "present", "off"), calls);
    }
}
