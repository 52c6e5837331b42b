/*
 * Declares the binding for the fragment_store_list layout: a RecyclerView of items, a
 * SmartRefreshLayout, and the StoreListModel that the concrete subclass binds. The static inflate
 * and bind methods pass R.layout.fragment_store_list to ViewDataBinding and use the default
 * component when the caller gives none.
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
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.main.index1store.list.StoreListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentStoreListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected StoreListModel mViewModel;

    /**
     * Both views are found by the subclass and passed in here.
     */
    protected FragmentStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView itemList, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable StoreListModel viewModel);

    @Nullable
    public StoreListModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStoreListBinding>inflateInternal(inflater, R.layout.fragment_store_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentStoreListBinding>inflateInternal(inflater, R.layout.fragment_store_list, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_store_list, with the default component.
     */
    public static FragmentStoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoreListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStoreListBinding)bind(component, view, R.layout.fragment_store_list);
    }
}
