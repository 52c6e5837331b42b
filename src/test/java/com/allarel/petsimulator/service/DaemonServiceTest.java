/*
 * Robolectric test that starting the application has already asked for DaemonService. Driven
 * through create and one start command, the service must post a foreground notification, and
 * destroying it must withdraw that notification.
 */
package com.allarel.petsimulator.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class DaemonServiceTest {

    @Test
    public void theAppStartsTheKeepAliveServiceWhichStaysInTheForegroundUntilReleased() {
        // Nothing in the test starts the service, so the recorded start comes from the app's own
        // startup.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DaemonService.class.getName(), started.getComponent().getClassName());

        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<DaemonService> controller = Robolectric.buildService(DaemonService.class, started)
                .create().startCommand(0, 1);
        ShadowService service = Shadows.shadowOf(controller.get());
        assertNotNull(service.getLastForegroundNotification());

        controller.destroy();
        assertTrue(service.isForegroundStopped());
    }
}
