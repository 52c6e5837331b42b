/*
 * Abstract binding for the item_clock_in_choose layout that exposes its cover ImageView and holds
 * the ItemClockInChoose model that the concrete subclass writes into the views. Each static
 * inflate and bind factory delegates to a ViewDataBinding helper with that layout id. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel;

public abstract class ItemClockInChooseBinding extends ViewDataBinding {

    /**
     * The concrete setViewModel sets this field before it flags a rebind, and getViewModel returns
     * it.
     */
    @Bindable
    protected ClockInChooseModel.ItemClockInChoose mViewModel;
    @NonNull
    public final ImageView cover;

    /**
     * The subclass passes 3 as _localFieldCount, one slot for each observable field it watches.
     */
    protected ItemClockInChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView cover

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
    }

    /**
     * Implementations store the model and request a rebind rather than writing to the views
     * directly.
     */
    public abstract void setViewModel(@Nullable ClockInChooseModel.ItemClockInChoose ViewModel);

    @Nullable
    public ClockInChooseModel.ItemClockInChoose getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemClockInChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClockInChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_clock_in_choose under root and attaches it only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ItemClockInChooseBinding>inflateInternal(inflater, com.allarel.petsimulator.R.layout.item_clock_in_choose, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClockInChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClockInChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return androidx.databinding.ViewDataBinding.<ItemClockInChooseBinding>inflateInternal(inflater, com.allarel.petsimulator.R.layout.item_clock_in_choose, null, false, component);
    }

    public static ItemClockInChooseBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClockInChooseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for an existing view under the item_clock_in_choose layout id.
        return (ItemClockInChooseBinding) bind(component, view, com.allarel.petsimulator.R.layout.item_clock_in_choose);
    }
}
