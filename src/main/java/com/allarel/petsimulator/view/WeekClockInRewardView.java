/*
 * This is a horizontal LinearLayout that rebuilds one TextView cell per clock-in bean on each
 * setData call, and the cells share the width equally. A cell is claimable when its reward is
 * active and not yet done. Only claimable cells get a click listener, which forwards the day to
 * the listener.
 */
package com.allarel.petsimulator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.CollectClockInInfoBean;

import java.util.List;

/**
 * A week of daily clock-in rewards, one cell per day: claimed, claimable or locked. Tapping a
 * claimable cell reports its day (position + 1).
 */
public class WeekClockInRewardView extends LinearLayout {

    /**
     * The listener is read at click time, so setting it before or after setData both take effect.
     */
    private OnRewardClickListener onRewardClickListener;

    public WeekClockInRewardView(Context context) {
        super(context);
    }

    public WeekClockInRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekClockInRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds every cell, since the bound list is refilled on each response.
     */
    public void setData(List<CollectClockInInfoBean> data) {
        // Old cells are cleared first so that repeated calls do not append; with null data the
        // view stays empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            CollectClockInInfoBean bean = data.get(i);
            boolean claimable = bean.isRewardActive() && !bean.isDone();
            // day is captured once per loop pass, so each cell reports its own day; for example,
            // the third bean reports 3.
            int day = i + 1;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            // Done comes first: a done bean reads as claimed even if its reward is still active.
            cell.setText("第" + day + "天\n" + (bean.isDone() ? "已领取" : claimable ? "可领取" : "未解锁"));
            cell.setBackgroundResource(claimable ? R.drawable.shape_signin_date_active : R.drawable.shape_signin_date);
            if (claimable) {
                cell.setOnClickListener(v -> {
                    if (onRewardClickListener != null) {
                        onRewardClickListener.onRewardClick(day);
                    }
                });
            }
            // Width 0 with weight 1 splits the row equally among the cells; the margins are raw
            // pixels, not dp.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(4, 0, 4, 0);
            addView(cell, params);
        }
    }

    public void setOnRewardClickListener(OnRewardClickListener onRewardClickListener) {
        this.onRewardClickListener = onRewardClickListener;
    }

    public interface OnRewardClickListener {
        void onRewardClick(int day);
    }
}
