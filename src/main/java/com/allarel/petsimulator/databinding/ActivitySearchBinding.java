/*
 * Declares the typed binding for activity_search, which carries a SearchModel and no public views.
 * inflate and bind resolve R.layout.activity_search through the default DataBindingComponent, and
 * ActivitySearchBindingImpl supplies setViewModel along with the work of binding every view.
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
import com.allarel.petsimulator.ui.search.SearchModel;

/**
 * Binding for activity_search. Every view is bound by the Impl, so there is no public view field.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Null until setViewModel stores a model; getViewModel returns whatever was stored.
     */
    @Bindable
    protected SearchModel mViewModel;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // ActivitySearchBindingImpl passes 2 here, for the keyword and list slots.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation must store the model and request a rebind, or the search views keep the
     * old state.
     */
    public abstract void setViewModel(@Nullable SearchModel viewModel);

    @Nullable
    public SearchModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and the view stays detached.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        // The cast is valid only for a view inflated from activity_search.
        return (ActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
    }
}
