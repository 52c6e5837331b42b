/*
 * Maps Bluetooth adapter state changes and ACL link events to BlueToothStateListener calls, with
 * one callback per recognised broadcast. The only state is isFirst, which is settled at the top of
 * every onReceive before any dispatch, so each branch only checks it and then clears it.
 */
package com.allarel.ext.receivers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.allarel.ext.listeners.BlueToothStateListener;

/**
 * Turns adapter state and device connect broadcasts into BlueToothStateListener calls. These
 * broadcasts are not sticky, so a first change after registration is reported too.
 */
public class BlueToothReceiver extends BroadcastReceiver {
    /**
     * May be null; each callback is guarded, so with a null listener the receiver does nothing but
     * log unknown states.
     */
    private BlueToothStateListener stateListener;

    /**
     * Once false it stays false, because the update in onReceive ANDs it with its old value.
     */
    private boolean isFirst = true;

    public BlueToothReceiver(BlueToothStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a sticky broadcast replayed at registration counts as the first event to skip.
        isFirst = isFirst && isInitialStickyBroadcast();
        if (intent != null) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing EXTRA_STATE yields 1000, which matches no case and falls to the
                // default branch.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 1000)) {
                    //已关闭
                    case BluetoothAdapter.STATE_OFF:
                        if (stateListener != null && !isFirst)
                            stateListener.onStateOff();
                        isFirst = false;
                        break;
                    //已打开
                    case BluetoothAdapter.STATE_ON:
                        if (stateListener != null && !isFirst)
                            stateListener.onStateOn();
                        isFirst = false;
                        break;
                    //正在打开
                    case BluetoothAdapter.STATE_TURNING_ON:
                        if (stateListener != null && !isFirst)
                            stateListener.onStateTurningOn();
                        isFirst = false;
                        break;
                    //正在关闭
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        if (stateListener != null && !isFirst)
                            stateListener.onStateTurningOff();
                        isFirst = false;
                        break;
                    // Unknown states only log.
                    default:
                        // This branch leaves isFirst untouched, which matters little because
                        // onReceive has already recomputed it.
                        Log.e("BlueToothError", "蓝牙状态未知");
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
                // ACL events fire for each remote device link, and the device itself is not passed
                // on to the listener.
                if (stateListener != null && !isFirst)
                    stateListener.onConnected();
                isFirst = false;
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                if (stateListener != null && !isFirst)
                    stateListener.onDisConnected();
                isFirst = false;
            }
        }
    }
}
