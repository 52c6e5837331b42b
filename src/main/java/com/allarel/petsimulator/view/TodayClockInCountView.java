/*
 * Shows a horizontal row of check boxes, one per allowed clock-in, with the first currentTimes
 * boxes ticked. The constructors build nothing; boxes appear only when setMaxTimes inflates them,
 * and any index below the stored count is ticked then. A later setCurrentTimes ticks the leading
 * boxes that already exist and never unticks one.
 */
package com.allarel.petsimulator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.allarel.petsimulator.R;

/**
 * 今日打卡次数
 */
public class TodayClockInCountView extends LinearLayout {

    private static final int MAX_ITEM_COUNT = 12;

    private int maxItemCount = MAX_ITEM_COUNT;

    private int currentTimes;

    public TodayClockInCountView(Context context) {
        super(context);
    }

    public TodayClockInCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TodayClockInCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < maxItemCount; ++i) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.item_twelve_time_clock_in, this, false);
            addView(checkBox);
            if (i < currentTimes) {
                checkBox.setChecked(true);
            }
        }
    }

    public void setMaxTimes(int maxTimes) {
        // Each call appends maxTimes new boxes after any children already present.
        maxItemCount = maxTimes;
        init();
    }

    public void setCurrentTimes(int currentTimes) {
        this.currentTimes = currentTimes;
        // Stops at the first missing child, so a count above the number of boxes ticks all of
        // them.
        for (int i = 0; i < currentTimes; ++i) {
            CheckBox checkBox = (CheckBox) getChildAt(i);
            if (checkBox == null) {
                break;
            }
            checkBox.setChecked(true);
        }
    }
}
