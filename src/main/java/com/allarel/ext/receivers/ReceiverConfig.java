/*
 * Holds one optional listener for each kind of system event, nine in all, so callers can build the
 * whole set in one chained expression. Every setter stores its argument and returns the same
 * instance, and every getter returns the stored reference, or null if it was never set; nothing is
 * validated.
 */
package com.allarel.ext.receivers;

import com.allarel.ext.listeners.BatteryStateListener;
import com.allarel.ext.listeners.BlueToothStateListener;
import com.allarel.ext.listeners.CPUStateListener;
import com.allarel.ext.listeners.HomeStateListener;
import com.allarel.ext.listeners.NetWorkStateListener;
import com.allarel.ext.listeners.PackageStateListener;
import com.allarel.ext.listeners.ScreenStateListener;
import com.allarel.ext.listeners.ScreenshotListener;
import com.allarel.ext.listeners.SysAudioStateListener;

public class ReceiverConfig {

    /**
     * All nine fields start null, and passing null to a setter clears one again.
     */
    private BlueToothStateListener blueToothStateListener;
    private BatteryStateListener batteryStateListener;
    private CPUStateListener cpuStateListener;
    private HomeStateListener homeStateListener;
    private NetWorkStateListener netWorkStateListener;
    private PackageStateListener packageStateListener;
    private ScreenshotListener screenshotListener;
    private ScreenStateListener screenStateListener;
    private SysAudioStateListener sysAudioStateListener;

    /**
     * Getters do no work beyond returning the field, so they may be called at any time.
     */
    public BlueToothStateListener getBlueToothStateListener() {
        return blueToothStateListener;
    }

    /**
     * Returns this so calls chain; for example, new
     * ReceiverConfig().setBlueToothStateListener(a).setBatteryStateListener(b) sets two fields and
     * leaves the other seven null.
     */
    public ReceiverConfig setBlueToothStateListener(BlueToothStateListener blueToothStateListener) {
        this.blueToothStateListener = blueToothStateListener;
        return this;
    }

    public BatteryStateListener getBatteryStateListener() {
        return batteryStateListener;
    }

    /**
     * Setting a field twice keeps only the latest listener; the earlier one is simply replaced.
     */
    public ReceiverConfig setBatteryStateListener(BatteryStateListener batteryStateListener) {
        this.batteryStateListener = batteryStateListener;
        return this;
    }

    public CPUStateListener getCpuStateListener() {
        return cpuStateListener;
    }

    public ReceiverConfig setCpuStateListener(CPUStateListener cpuStateListener) {
        this.cpuStateListener = cpuStateListener;
        return this;
    }

    public HomeStateListener getHomeStateListener() {
        return homeStateListener;
    }

    public ReceiverConfig setHomeStateListener(HomeStateListener homeStateListener) {
        this.homeStateListener = homeStateListener;
        return this;
    }

    public NetWorkStateListener getNetWorkStateListener() {
        return netWorkStateListener;
    }

    /**
     * Replacing a listener does not notify or detach the previous one, since the setter only
     * reassigns the field.
     */
    public ReceiverConfig setNetWorkStateListener(NetWorkStateListener netWorkStateListener) {
        this.netWorkStateListener = netWorkStateListener;
        return this;
    }

    public PackageStateListener getPackageStateListener() {
        return packageStateListener;
    }

    public ReceiverConfig setPackageStateListener(PackageStateListener packageStateListener) {
        this.packageStateListener = packageStateListener;
        return this;
    }

    public ScreenshotListener getScreenshotListener() {
        return screenshotListener;
    }

    public ReceiverConfig setScreenshotListener(ScreenshotListener screenshotListener) {
        this.screenshotListener = screenshotListener;
        return this;
    }

    /**
     * Screen and screenshot listeners are separate fields, so setting one leaves the other as it
     * was.
     */
    public ScreenStateListener getScreenStateListener() {
        return screenStateListener;
    }

    public ReceiverConfig setScreenStateListener(ScreenStateListener screenStateListener) {
        this.screenStateListener = screenStateListener;
        return this;
    }

    /**
     * Returns null until setSysAudioStateListener has stored a listener.
     */
    public SysAudioStateListener getSysAudioStateListener() {
        return sysAudioStateListener;
    }

    public ReceiverConfig setSysAudioStateListener(SysAudioStateListener sysAudioStateListener) {
        this.sysAudioStateListener = sysAudioStateListener;
        return this;
    }
}
