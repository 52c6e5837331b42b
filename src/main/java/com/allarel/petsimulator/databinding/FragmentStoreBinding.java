/*
 * Declares the binding for the fragment_store layout: it holds the search bar, tab layout,
 * vertical scroll text and ViewPager2, along with the StoreModel that the concrete subclass binds.
 * The static inflate and bind methods pass R.layout.fragment_store to ViewDataBinding, using the
 * default component when none is given.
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
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.main.index1store.StoreModel;
import com.allarel.petsimulator.view.VerticalScrollText;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentStoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final VerticalScrollText verticalScrollText;
    @NonNull
    public final ViewPager2 viewPager2;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected StoreModel mViewModel;

    /**
     * The views are found by the subclass and passed in here; _localFieldCount sets how many
     * observables it may watch.
     */
    protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView searchBar, TabLayout tabLayout, VerticalScrollText verticalScrollText,
        ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar;
        this.tabLayout = tabLayout;
        this.verticalScrollText = verticalScrollText;
        this.viewPager2 = viewPager2;
    }

    /**
     * The subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable StoreModel viewModel);

    @Nullable
    public StoreModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_store.
     */
    public static FragmentStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
    }
}
