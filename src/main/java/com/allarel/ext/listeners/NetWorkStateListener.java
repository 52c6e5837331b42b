/*
 * Callbacks for the active network becoming Wi-Fi, mobile, or none at all.
 */
package com.allarel.ext.listeners;

public interface NetWorkStateListener {

    void onWifiConnect();

    void onMobileConnect();

    void onNone();
}
