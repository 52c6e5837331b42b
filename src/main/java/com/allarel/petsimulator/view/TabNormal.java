/*
 * A bottom-bar tab item for the pagerbottomtabstrip library that inflates its own layout holding
 * an icon, a title and a message badge. Calling setChecked swaps between a default and a checked
 * icon and text colour. initialize must run before the first setChecked, or the icon is set from
 * null drawables. Badge calls are passed directly to the inflated RoundMessageView.
 */
package com.allarel.petsimulator.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allarel.petsimulator.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class TabNormal extends BaseTabItem {

    private final TextView mTitle;
    private ImageView mIcon;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    /**
     * Both text colours start equal, so checked and unchecked titles look the same until the
     * setters below are used.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;

    private boolean mChecked;

    private final RoundMessageView mMessages;

    public TabNormal(Context context) {
        this(context, null);
    }

    public TabNormal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's root child 0 of this item, which
        // setOnClickListener relies on.
        LayoutInflater.from(context).inflate(R.layout.view_tab_normal, this, true);

        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.title);
        mMessages = findViewById(R.id.messages);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Forwards the listener to the inflated root instead of registering it on this item;
        // nothing is registered if that child is missing.
        View view = getChildAt(0);
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    /**
     * id1 and id2 are drawable resource ids for the unchecked and the checked icon; no icon is
     * shown until setChecked applies one.
     */
    public void initialize(int id1, int id2, String title) {
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), id1);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), id2);
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            mIcon.setImageDrawable(mCheckedDrawable);
            mTitle.setTextColor(mCheckedTextColor);
        } else {
            mIcon.setImageDrawable(mDefaultDrawable);
            mTitle.setTextColor(mDefaultTextColor);
        }
        mChecked = checked;
    }

    @Override
    public void setMessageNumber(int number) {
        mMessages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setHasMessage(hasMessage);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Takes effect on the next setChecked call; until then the title keeps its current colour.
     */
    public void setTextDefaultColor(int defaultColor) {
        mDefaultTextColor = defaultColor;
    }

    public void setTextCheckedColor(int checkedColor) {
        mCheckedTextColor = checkedColor;
    }
}
