/*
 * Declares one no-argument callback for a home event, with no data passed.
 */
package com.allarel.ext.listeners;

public interface HomeStateListener {

    void onHome();

}
