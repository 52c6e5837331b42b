/*
 * Abstract binding for the item_activity_list layout that exposes its title TextView and holds the
 * ActivityItemViewModel that the concrete subclass writes into the views. Each static inflate and
 * bind factory routes to a ViewDataBinding helper with that layout id. The shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.ui.main.index3activity.ActivityModel;

public abstract class ItemActivityListBinding extends ViewDataBinding {

    /**
     * The concrete setViewModel sets this field before it marks the binding dirty, and
     * getViewModel reads it back.
     */
    @Bindable
    protected ActivityModel.ActivityItemViewModel mViewModel;
    @NonNull
    public final TextView title;

    /**
     * _localFieldCount sets how many observable slots the subclass may register;
     * ItemActivityListBindingImpl passes 3.
     */
    protected ItemActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Implementations store the model and schedule a rebind instead of updating the views at once.
     */
    public abstract void setViewModel(@Nullable ActivityModel.ActivityItemViewModel ViewModel);

    @Nullable
    public ActivityModel.ActivityItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_activity_list under root and attaches it only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ItemActivityListBinding>inflateInternal(inflater, com.allarel.petsimulator.R.layout.item_activity_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemActivityListBinding>inflateInternal(inflater, com.allarel.petsimulator.R.layout.item_activity_list, null, false, component);
    }

    public static ItemActivityListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActivityListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view under the item_activity_list layout
        // id.
        return (ItemActivityListBinding) bind(component, view, com.allarel.petsimulator.R.layout.item_activity_list);
    }
}
