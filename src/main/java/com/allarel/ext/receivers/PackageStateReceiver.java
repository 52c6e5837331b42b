package com.allarel.ext.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allarel.ext.listeners.PackageStateListener;

/**
 * Reports package install and removal by name, from the first such broadcast on.
 */
public class PackageStateReceiver extends BroadcastReceiver {

    private PackageStateListener stateListener;

    public PackageStateReceiver(PackageStateListener stateListener) {
        this.stateListener = stateListener;
    }

    private boolean isFirst = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a sticky broadcast replayed at registration counts as the first event to skip.
        isFirst = isFirst && isInitialStickyBroadcast();
        if (intent != null) {
            if (TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, intent.getAction())) {
                if (intent.getData() != null) {
                    // The data URI has the form "package:com.example", so the scheme-specific part
                    // is just the package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (stateListener != null && !isFirst) {
                        stateListener.onInstall(packageName);
                    }
                    // Broadcasts without data are ignored completely.
                    isFirst = false;
                }
            } else if (TextUtils.equals(Intent.ACTION_PACKAGE_REMOVED, intent.getAction())) {
                if (intent.getData() != null) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (stateListener != null && !isFirst) {
                        stateListener.onRemove(packageName);
                    }
                    isFirst = false;
                }
            }
        }
    }
}
