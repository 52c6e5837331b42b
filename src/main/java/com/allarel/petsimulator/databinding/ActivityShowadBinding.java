/*
 * Declares the typed binding for activity_showad, typed to the base BaseViewModel rather than a
 * screen-specific model. The inflate and bind factories resolve R.layout.activity_showad through
 * the default DataBindingComponent, and ActivityShowadBindingImpl supplies setViewModel.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding for activity_showad: a bare root for the ad host screen.
 */
public abstract class ActivityShowadBinding extends ViewDataBinding {
    /**
     * Null until setViewModel stores a model; getViewModel hands it back unchanged.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    protected ActivityShowadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // ActivityShowadBindingImpl passes 0, so no model field is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityShowadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is not added to root, which only provides layout
        // params.
        return ViewDataBinding.<ActivityShowadBinding>inflateInternal(inflater, R.layout.activity_showad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShowadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowadBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_showad.
        return (ActivityShowadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_showad);
    }
}
