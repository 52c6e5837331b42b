/*
 * Declares the typed binding for activity_collect, which only carries a CollectModel. Both inflate
 * overloads and bind resolve the layout through the default DataBindingComponent, and setViewModel
 * is left abstract for ActivityCollectBindingImpl to supply.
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
import com.allarel.petsimulator.ui.activity.collect.CollectModel;

/**
 * Binding for activity_collect: a bare root under the fragments the activity puts in android.R.id.content.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {
    /**
     * This field is null until setViewModel stores a model in it, and getViewModel reads it back.
     */
    @Bindable
    protected CollectModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches;
     * ActivityCollectBindingImpl passes 0.
     */
    protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CollectModel viewModel);

    @Nullable
    public CollectModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_collect. The cast holds only if the view
        // came from that layout.
        return (ActivityCollectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_collect);
    }
}
