/*
 * Typed handle for the item_store_list layout. It stores the bindable StoreItemViewModel and
 * exposes four child views as public final fields, set once by the constructor. It also offers
 * static inflate and bind factories that resolve to that layout through ViewDataBinding.
 * setViewModel is abstract, so a concrete subclass decides how the model reaches the views.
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
import com.allarel.petsimulator.ui.main.index1store.list.StoreListModel;

public abstract class ItemStoreListBinding extends ViewDataBinding {

    @Bindable
    protected StoreListModel.StoreItemViewModel mViewModel;
    /**
     * These four views are public so callers can reach them directly, without going through the
     * view model.
     */
    @NonNull
    public final android.widget.TextView cost;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.TextView itemName;
    @NonNull
    public final android.view.View shadowGuideLine;
    /**
     * The subclass passes in the views it has looked up; each is stored once and never reassigned.
     */
    protected ItemStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView cost, android.widget.ImageView cover, android.widget.TextView itemName, android.view.View shadowGuideLine) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.cost = cost;
        this.cover = cover;
        this.itemName = itemName;
        this.shadowGuideLine = shadowGuideLine;
    }
    public abstract void setViewModel(@Nullable StoreListModel.StoreItemViewModel viewModel);

    @Nullable
    public StoreListModel.StoreItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and forward to the
        // deprecated ones that take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStoreListBinding>inflateInternal(inflater, R.layout.item_store_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // parent layout params are not applied.
        return ViewDataBinding.<ItemStoreListBinding>inflateInternal(inflater, R.layout.item_store_list, null, false, component);
    }
    public static ItemStoreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

	}
    @Deprecated
    public static ItemStoreListBinding bind(@NonNull View view, @Nullable Object component) {
        // bind expects the root of a view inflated from item_store_list and casts the result to
        // this type.
        return (ItemStoreListBinding)bind(component, view, R.layout.item_store_list);
    }
}
