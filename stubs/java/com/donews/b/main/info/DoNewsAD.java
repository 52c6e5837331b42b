// Stand-in for the DoNews ad SDK: request settings (the position id is not needed offline).
package com.donews.b.main.info;

import android.view.ViewGroup;

public class DoNewsAD {
    public ViewGroup view;
    public int width;
    public int height;
    public int adCount = 1;

    public static class Builder {
        private final DoNewsAD ad = new DoNewsAD();

        /**
         * The id is dropped; the real SDK uses it to choose which ad loads.
         */
        public Builder setPositionid(String id) {
            return this;
        }

        public Builder setView(ViewGroup view) {
            ad.view = view;
            return this;
        }

        public Builder setExpressViewWidth(int dp) {
            ad.width = dp;
            return this;
        }

        public Builder setExpressViewHeight(int dp) {
            ad.height = dp;
            return this;
        }

        public Builder setAdCount(int count) {
            ad.adCount = count;
            return this;
        }

        public DoNewsAD build() {
            return ad;
        }
    }
}
