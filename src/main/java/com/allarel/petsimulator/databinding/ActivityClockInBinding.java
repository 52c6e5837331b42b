/*
 * Abstract base for the activity_clock_in binding. It holds only the bound ClockInModel, since the
 * layout gives it no views with ids, and its static methods inflate or bind the layout through the
 * default binding component.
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
import com.allarel.petsimulator.ui.activity.clockin.ClockInModel;

/**
 * Binding for activity_clock_in: a bare root under the fragments the activity puts in android.R.id.content.
 */
public abstract class ActivityClockInBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel; it stays null until then.
     */
    @Bindable
    protected ClockInModel mViewModel;

    /**
     * Only the count of observable slots is passed on, because there are no view fields to assign.
     */
    protected ActivityClockInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ClockInModel viewModel);

    @Nullable
    public ClockInModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityClockInBinding>inflateInternal(inflater, R.layout.activity_clock_in, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClockInBinding bind(@NonNull View view) {
        // Used for a root view already inflated from activity_clock_in.
        return (ActivityClockInBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_clock_in);
    }
}
