/*
 * Callbacks for the charger being plugged or unplugged and for the battery level rising or
 * falling.
 */
package com.allarel.ext.listeners;

public interface BatteryStateListener {

    void onConnect();

    void onDisConnect();

    void onUp();

    void onDown();

}
