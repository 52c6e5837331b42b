/*
 * Callbacks for the screen turning off, turning on, and the user being present.
 */
package com.allarel.ext.listeners;

public interface ScreenStateListener {

    void onScreenOff();

    void onScreenOn();

    void onScreenPresent();

}
