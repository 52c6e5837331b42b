/*
 * Gives typed access to the views of the activity_start layout and holds its StartViewModel
 * variable. The static factories inflate or bind the layout and return the concrete binding the
 * data binding runtime creates for it. Callers set the model through setViewModel, which the
 * subclass implements so it can mark the binding dirty and schedule a rebind.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.start.StartViewModel;

/**
 * Binding for activity_start: the splash ad container and the consent text of the privacy panel.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView tvPolicyContent;

    /**
     * Written by the subclass's setViewModel; getViewModel only reads it back and returns null
     * until a model is set.
     */
    @Bindable
    protected StartViewModel mViewModel;

    protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, TextView tvPolicyContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.tvPolicyContent = tvPolicyContent;
    }

    public abstract void setViewModel(@Nullable StartViewModel viewModel);

    @Nullable
    public StartViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root view is not attached anywhere and the
        // caller must add it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View view) {
        return (ActivityStartBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_start);
    }
}
