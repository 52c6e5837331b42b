/*
 * Turns power connect, power disconnect and battery change broadcasts into BatteryStateListener
 * calls, and suppresses the first such event it receives after construction. Level changes are
 * reported only when the new capacity percentage is a multiple of 20 and differs from the last one
 * read, so lastLevel carries state from one broadcast to the next.
 */
package com.allarel.ext.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

import com.allarel.ext.listeners.BatteryStateListener;

public class BatteryReceiver extends BroadcastReceiver {

    private BatteryStateListener stateListener;
    /**
     * Last capacity read, starting at 0; it is updated on every level read, reported or not, so a
     * fall of 62, 61, 60 fires onDown only at 60.
     */
    private int lastLevel;
    /**
     * 首次启动不要触发事件
     */
    private boolean isFirst = true;

    public BatteryReceiver(BatteryStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            switch (intent.getAction()) {
                case Intent.ACTION_POWER_CONNECTED:
                    //插入充电
                    if (stateListener != null && !isFirst)
                        stateListener.onConnect();
                    isFirst = false;
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    //拔出充电
                    if (stateListener != null && !isFirst)
                        stateListener.onDisConnect();
                    isFirst = false;
                    break;
                case Intent.ACTION_BATTERY_CHANGED:
                    // Before Lollipop no level is read and nothing is reported, yet isFirst is
                    // still cleared below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                        int level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                        // Equal levels fire nothing. ACTION_BATTERY_CHANGED is sticky, so
                        // registering delivers one at once; with lastLevel 0, a reading of 60
                        // takes the onUp path but isFirst suppresses the call.
                        if (level < lastLevel) {
                            //电量减少
                            if (level % 20 == 0) {
                                if (stateListener != null && !isFirst)
                                    stateListener.onDown();
                                isFirst = false;
                            }
                        } else if (level > lastLevel && level % 20 == 0) {
                            //电量增加
                            if (stateListener != null && !isFirst)
                                stateListener.onUp();
                            isFirst = false;
                        }
                        lastLevel = level;
                    }
                    isFirst = false;
                    break;
            }
        }
    }

}
