package com.allarel.ext;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.allarel.ext.receivers.BatteryReceiver;
import com.allarel.ext.receivers.BlueToothReceiver;
import com.allarel.ext.receivers.NetWorkReceiver;
import com.allarel.ext.receivers.PackageStateReceiver;
import com.allarel.ext.receivers.ReceiverConfig;
import com.allarel.ext.receivers.ScreenStateReceiver;
import com.allarel.ext.receivers.SysAudioReceiver;

/**
 * The ext module's facade: init registers a receiver for each listener that a ReceiverConfig holds,
 * and getEnv keeps the state the receivers record.
 */
public class Bounty {

    private static final Env env = new Env();

    public static Env getEnv() {
        return env;
    }

    /**
     * Registers the receivers on the application context, so they live as long as the process.
     * The CPU, home and screenshot listeners have no receiver and are not registered.
     */
    public static void init(Context context, ReceiverConfig config) {
        Context app = context.getApplicationContext();
        if (config.getBatteryStateListener() != null) {
            register(app, new BatteryReceiver(config.getBatteryStateListener()), Intent.ACTION_POWER_CONNECTED,
                    Intent.ACTION_POWER_DISCONNECTED, Intent.ACTION_BATTERY_CHANGED);
        }
        if (config.getBlueToothStateListener() != null) {
            register(app, new BlueToothReceiver(config.getBlueToothStateListener()), BluetoothAdapter.ACTION_STATE_CHANGED,
                    BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECTED);
        }
        if (config.getNetWorkStateListener() != null) {
            register(app, new NetWorkReceiver(config.getNetWorkStateListener()), ConnectivityManager.CONNECTIVITY_ACTION);
        }
        if (config.getPackageStateListener() != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            app.registerReceiver(new PackageStateReceiver(config.getPackageStateListener()), filter);
        }
        if (config.getScreenStateListener() != null) {
            register(app, new ScreenStateReceiver(config.getScreenStateListener()), Intent.ACTION_SCREEN_ON,
                    Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT);
        }
        if (config.getSysAudioStateListener() != null) {
            register(app, new SysAudioReceiver(config.getSysAudioStateListener()), "android.media.VOLUME_CHANGED_ACTION");
        }
    }

    private static void register(Context context, BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        context.registerReceiver(receiver, filter);
    }

    /**
     * What the receivers know of the device. The screen counts as on from the start (the user has
     * just opened the app); ScreenStateReceiver turns it off when the screen goes off and on again
     * when the user unlocks.
     */
    public static class Env {

        private volatile boolean screenStatus = true;

        public boolean isScreenStatus() {
            return screenStatus;
        }

        public void setScreenStatus(boolean screenStatus) {
            this.screenStatus = screenStatus;
        }
    }
}
