/*
 * Declares the typed binding for activity_main. It exposes the PageNavigationView tab bar as
 * pagerBottomTab and holds the MainViewModel that ActivityMainBindingImpl binds to the newcomer
 * overlay. The factories inflate or bind R.layout.activity_main through the default component, and
 * the Impl constructor hands in bindings[5], the view found by its pagerBottomTab id, as the tab
 * bar.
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
import com.allarel.petsimulator.ui.main.MainViewModel;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binding for activity_main: the bottom tab bar MainActivity fills; the newcomer overlay is bound
 * by the Impl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Located only by id, never through an expression, so no binding pass writes to it. The view
     * model reaches the overlay, not this bar.
     */
    @NonNull
    public final PageNavigationView pagerBottomTab;

    /**
     * Null until setViewModel runs. In ActivityMainBindingImpl, setting it marks dirty bit 0x4.
     */
    @Bindable
    protected MainViewModel mViewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PageNavigationView pagerBottomTab) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final and filled once from the slot array the subclass maps.
        this.pagerBottomTab = pagerBottomTab;
    }

    /**
     * Implementations must both store the model and schedule a rebind for the overlay to follow
     * it.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root supplies only layout params and the new view is left
        // unattached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_main.
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
