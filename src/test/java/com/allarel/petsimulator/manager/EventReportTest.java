/*
 * Launches MainActivity against the server from Backend.get() and checks that event reports reach
 * its logs. Launching must report event 1000001. Tapping the text 兑换 must then report event
 * 1040000 in the general log and add a skin event whose params carry funcId 1 and a positive
 * skinId.
 */
package com.allarel.petsimulator.manager;

import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.reported;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.shown;
import static com.allarel.petsimulator.AppTester.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventReportTest {

    @Test
    public void screenEventsAndSkinEventsReachTheServersLogs() {
        Server server = Backend.get();
        MainActivity main = launch(MainActivity.class);
        // The launch event is sent asynchronously, so settle waits for it before anything is
        // tapped.
        settle(() -> reported("1000001"));

        // The text need not be shown right after launch, and tap fails its lookup when it is
        // absent, so the test waits first.
        settle(() -> shown(main, "兑换"));
        tap(main, "兑换");
        // Both conditions are polled together because the general event and the skin event may
        // arrive in either order.
        settle(() -> reported("1040000") && !server.skinEvents().isEmpty());
        JsonObject skinEvent = server.skinEvents().get(0);
        assertEquals("1040000", skinEvent.get("eventId").getAsString());
        // The skin-specific values sit in a nested params object, not at the top level of the
        // event.
        JsonObject params = skinEvent.getAsJsonObject("params");
        assertEquals(1, params.get("funcId").getAsInt());
        assertTrue(params.get("skinId").getAsLong() > 0);
    }
}
