// Stand-in for the Baidu ad SDK: the feed ad view, a plain "AD".
package com.baidu.mobads.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.XAdNativeResponse;

public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse ad) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("AD");
        addView(text);
    }
}
