// Stand-in for the Kaijia ad SDK: ad view size, as layout-param values.
package com.kaijia.adsdk.global;

public class KJADSize {
    public final int width;
    public final int height;

    public KJADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
