/*
 * Typed holder for the refresh layout of fragment_activity and the ActivityModel bound to it.
 * Static factories either inflate the layout or bind an existing tree through the default
 * component. The concrete subclass supplies setViewModel and the view lookup that feeds the
 * protected constructor.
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
import com.allarel.petsimulator.ui.main.index3activity.ActivityModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_activity: the refresh layout ActivityFragment configures; the list inside
 * it is bound by the Impl.
 */
public abstract class FragmentActivityBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It is null until a
     * model is set.
     */
    @Bindable
    protected ActivityModel mViewModel;

    protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so the list
     * follows the new model on the next pass.
     */
    public abstract void setViewModel(@Nullable ActivityModel viewModel);

    @Nullable
    public ActivityModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false return a detached tree for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivityBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from fragment_activity, which the layout id
        // names.
        return (FragmentActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_activity);
    }
}
