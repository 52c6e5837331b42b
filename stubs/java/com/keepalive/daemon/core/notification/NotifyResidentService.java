// Stand-in for the keep-alive library's NotifyResidentService: a service that hands its lifecycle to doStart,
// doStartCommand and doRelease, is restarted when killed, and stays in the foreground with a notification.
package com.keepalive.daemon.core.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public abstract class NotifyResidentService extends Service {
    private static final String CHANNEL = "resident";

    public abstract void doStart();

    public abstract void doStartCommand(Intent intent, int flags, int startId);

    public void doRelease() {
        stopForeground(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        doStart();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground; a plain start is kept in the
        // foreground the same way, as a resident service.
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, label, NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        int icon = getApplicationInfo().icon;
        startForeground(1, builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync)
                .setContentTitle(label).build());
        doStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        doRelease();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
