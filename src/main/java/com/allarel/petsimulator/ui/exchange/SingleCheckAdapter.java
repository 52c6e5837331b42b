/*
 * Binds GameAreaBean items to radio button rows and keeps a single row checked across recycled
 * views. The checked item is remembered by its area value in lastCheckIndex, not by its position;
 * checking a row unchecks the previous one, records the new value and reports it through
 * OnItemCheckedListener. Rows bound later compare against lastCheckIndex to restore their checked
 * state and text color.
 */
package com.allarel.petsimulator.ui.exchange;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.GameAreaBean;

/**
 * 游戏服务器 单选框adapter
 */
public class SingleCheckAdapter extends BaseQuickAdapter<GameAreaBean, BaseViewHolder> {
    public interface OnItemCheckedListener{
        void onChecked(int areaId);
    }
    /**
     * -1 means nothing is checked; setDefaultSelect can preset a value before any data is bound.
     */
    private int lastCheckIndex = -1;
    private OnItemCheckedListener onItemCheckedListener;

    public SingleCheckAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameAreaBean item) {
        RadioButton radioButton = (RadioButton) holder.itemView;
        // The listener is replaced on every bind because holders are recycled, so each callback
        // refers to the item now shown in the row.
        radioButton.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked) {
                resetLastChecked();
                lastCheckIndex = item.getArea();
                if (onItemCheckedListener != null) {
                    onItemCheckedListener.onChecked(item.getArea());
                }
                radioButton.setTextColor(Color.parseColor("#141D28"));
            }
        }));
        radioButton.setText(item.getAreaName());
        // The listener is already attached, so a state change caused here during binding also
        // fires it.
        radioButton.setChecked(lastCheckIndex == item.getArea());
        radioButton.setTextColor(Color.parseColor(lastCheckIndex == item.getArea() ? "#141D28" : "#718192"));
    }

    private void resetLastChecked(){
        // Finds the previous row by building a bean from the area value alone, so the lookup
        // depends on GameAreaBean equality matching on that value; it yields -1 when no item
        // matches.
        int lastCheckedPosition = getItemPosition(new GameAreaBean(lastCheckIndex));
        RadioButton lastCheckedRadioButton = (RadioButton) getViewByPosition(lastCheckedPosition, R.id.radio_btn);
        if (null == lastCheckedRadioButton) {
            // A null view with a valid position means the row is not currently attached; the
            // delayed notifyItemChanged rebinds it, and convert then shows it unchecked because
            // lastCheckIndex has already moved on.
            if (lastCheckedPosition != -1) {
                // 避免滑动的时候，界面刷新导致 getViewByPosition 返回 null 然后 RadioButton 的选中状态还原不回来
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    notifyItemChanged(lastCheckedPosition);
                }, 200);
            }
        } else {
            lastCheckedRadioButton.setChecked(false);
            lastCheckedRadioButton.setTextColor(Color.parseColor("#718192"));
        }
    }

    /**
     * 设置 RadioButton 选择监听
     */
    public void setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
    }

    /**
     * 设置默认选中的 RadioButton
     */
    public void setDefaultSelect(int index) {
        lastCheckIndex = index;
    }
}
