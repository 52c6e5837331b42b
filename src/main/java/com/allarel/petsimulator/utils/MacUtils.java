package com.allarel.petsimulator.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;

/**
 * The device's Wi-Fi MAC address.
 */
public class MacUtils {

    /**
     * Reads wlan0's hardware address; falls back to WifiInfo (a fixed placeholder on Android 6+).
     */
    public static String getMac(Context context) {
        try {
            byte[] address = NetworkInterface.getByName("wlan0").getHardwareAddress();
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return mac.toString();
        } catch (Exception e) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager == null ? "" : wifiManager.getConnectionInfo().getMacAddress();
        }
    }
}
