/*
 * Declares one no-argument callback for a screen capture, with no data passed.
 */
package com.allarel.ext.listeners;

public interface ScreenshotListener {

    void onCapture();
}
