// Stand-in for the Kaijia ad SDK: native request settings (the zone id is not needed offline).
package com.kaijia.adsdk.bean;

import com.kaijia.adsdk.global.KJADSize;

public class DrawSlot {
    public int adNum = 1;
    public KJADSize size = new KJADSize(-1, -2);

    public static class Builder {
        private final DrawSlot slot = new DrawSlot();

        public Builder setAdZoneId(String id) {
            return this;
        }

        public Builder setAdNum(int num) {
            slot.adNum = num;
            return this;
        }

        public Builder setKjadSize(KJADSize size) {
            slot.size = size;
            return this;
        }

        public DrawSlot build() {
            return slot;
        }
    }
}
