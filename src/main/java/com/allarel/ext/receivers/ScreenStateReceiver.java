/*
 * Forwards screen on, screen off and user-present broadcasts to a ScreenStateListener, logs each
 * at error level, and mirrors the screen state into Bounty.getEnv() as a boolean. isFirst is
 * recomputed at the top of each call, so every branch only checks it and then clears it.
 */
package com.allarel.ext.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.allarel.ext.Bounty;
import com.allarel.ext.listeners.ScreenStateListener;

public class ScreenStateReceiver extends BroadcastReceiver {

    public static final String TAG = ScreenStateReceiver.class.getSimpleName();
    private boolean isFirst = true;
    private ScreenStateListener stateListener;

    public ScreenStateReceiver(ScreenStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a sticky broadcast replayed at registration counts as the first event to skip.
        isFirst = isFirst && isInitialStickyBroadcast();
        // Actions other than these three match no case and are ignored.
        switch (intent.getAction()) {
            // Screen-on writes no status, so after a screen-off the stored status stays false
            // until the user-present broadcast arrives.
            case Intent.ACTION_SCREEN_ON:
                Log.e(TAG, "onReceive: ACTION_SCREEN_ON");
                if (stateListener != null && !isFirst)
                    stateListener.onScreenOn();
                isFirst = false;
                break;
            case Intent.ACTION_SCREEN_OFF:
                // The status is set before the isFirst check, so it changes even on a skipped
                // event.
                Bounty.getEnv().setScreenStatus(false);
                Log.e(TAG, "onReceive: ACTION_SCREEN_OFF");
                if (stateListener != null && !isFirst)
                    stateListener.onScreenOff();
                isFirst = false;
                break;
            case Intent.ACTION_USER_PRESENT:
                Log.e(TAG, "onReceive: ACTION_USER_PRESENT");
                // True is stored only here, on user present, whether or not the listener is then
                // called.
                Bounty.getEnv().setScreenStatus(true);
                if (stateListener != null && !isFirst)
                    stateListener.onScreenPresent();
                isFirst = false;
                break;

        }
    }
}
