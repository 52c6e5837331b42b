/*
 * Declares one no-argument callback for a CPU event, with no data passed.
 */
package com.allarel.ext.listeners;

public interface CPUStateListener {

    void onCPUEvent();
}
