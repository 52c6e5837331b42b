/*
 * Typed holder for the three id'd views of dialog_warm_tips, with static factories that either
 * inflate that layout or bind a tree already inflated from it, both through the default binding
 * component. The concrete subclass does the view lookup and hands the views to the protected
 * constructor.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;

/**
 * Binding for dialog_warm_tips: the tip text, the close button the dialog reveals and the native
 * ad container.
 */
public abstract class DialogWarmTipsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView tips;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The warm-tips
     * subclass passes 0.
     */
    protected DialogWarmTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, ImageView close, TextView tips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.close = close;
        this.tips = tips;
    }

    @NonNull
    public static DialogWarmTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogWarmTipsBinding>inflateInternal(inflater, R.layout.dialog_warm_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWarmTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false build the tree detached, leaving the caller to attach the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarmTipsBinding bind(@NonNull View view) {
        // The layout id tells the framework which binding class to build for the given view.
        return (DialogWarmTipsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_warm_tips);
    }
}
