/*
 * Extends the resident-notification service from the keepalive library, leaves start-command and
 * start handling empty, and on release only defers to the base class.
 */
package com.allarel.petsimulator.service;

import android.content.Intent;

import com.keepalive.daemon.core.notification.NotifyResidentService;

public class DaemonService extends NotifyResidentService {
    @Override
    public void doStartCommand(Intent intent, int flags, int startId) {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doRelease() {
        super.doRelease();
    }
}
