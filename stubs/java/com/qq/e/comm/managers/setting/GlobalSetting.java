// Stand-in for the GDT SDK's settings (com.qq.e): the channel only labels reports, and the stand-in reports nothing.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setChannel(int channel) {
    }
}
