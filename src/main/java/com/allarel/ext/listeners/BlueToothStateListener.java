/*
 * Callbacks for each Bluetooth adapter power state and for device links opening or closing.
 */
package com.allarel.ext.listeners;

public interface BlueToothStateListener {
    void onStateOn();

    void onStateTurningOn();

    void onStateOff();

    void onStateTurningOff();

    void onConnected();

    void onDisConnected();
}
