/*
 * Abstract base that the Impl completes. It holds the layout's id'd views and the bound view
 * model, and its static methods inflate or bind activity_about through the default binding
 * component.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.mine.about.AboutViewModel;

/**
 * Binding for activity_about: the toolbar include and the two agreement links, which AboutActivity
 * underlines.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * This is the binding of the included toolbar layout, not a View.
     */
    @NonNull
    public final LayoutToolbarBinding include;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvUser;

    /**
     * Written by the Impl's setViewModel; getViewModel returns it, or null before it is set.
     */
    @Bindable
    protected AboutViewModel mViewModel;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutToolbarBinding include, TextView tvPrivacy, TextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.tvPrivacy = tvPrivacy;
        this.tvUser = tvUser;
    }

    public abstract void setViewModel(@Nullable AboutViewModel viewModel);

    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_about instead of inflating a new one.
        return (ActivityAboutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about);
    }
}
