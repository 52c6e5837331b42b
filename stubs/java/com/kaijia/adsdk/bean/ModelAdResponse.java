// Stand-in for the Kaijia ad SDK: one loaded native template ad.
package com.kaijia.adsdk.bean;

import android.view.View;

public class ModelAdResponse {
    private final View view;

    public ModelAdResponse(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
