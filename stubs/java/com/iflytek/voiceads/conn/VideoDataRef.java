// Stand-in for the iFlytek ad SDK: a loaded video; exposure puts a plain "AD" into the given container.
package com.iflytek.voiceads.conn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class VideoDataRef {
    private final int duration;

    public VideoDataRef(int duration) {
        this.duration = duration;
    }

    /** Milliseconds. */
    public int getDuration() {
        return duration;
    }

    public void onExposure(View container) {
        TextView text = new TextView(container.getContext());
        text.setText("AD");
        ((ViewGroup) container).addView(text);
    }
}
