// Stand-in for the DoNews ad SDK: one loaded template ad.
package com.donews.b.start;

import android.view.View;

public class DoNewsAdView {
    private final View view;

    public DoNewsAdView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
