/*
 * Typed handle for the item_signin_spot layout. It holds the bindable SpotItemModel and offers
 * static inflate and bind factories that all end in ViewDataBinding's inflateInternal or bind with
 * that layout id. setViewModel is left abstract for the concrete binding,
 * ItemSigninSpotBindingImpl, to implement.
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
import com.allarel.petsimulator.ui.common.signin.SpotItemModel;

public abstract class ItemSigninSpotBinding extends ViewDataBinding {

    @Bindable
    protected SpotItemModel mViewModel;
    /**
     * _localFieldCount is how many observables the subclass can register;
     * ItemSigninSpotBindingImpl passes 1.
     */
    protected ItemSigninSpotBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setViewModel(@Nullable SpotItemModel viewModel);

    @Nullable
    public SpotItemModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSigninSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and forward to the
        // deprecated variants that take one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSigninSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSigninSpotBinding>inflateInternal(inflater, R.layout.item_signin_spot, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSigninSpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSigninSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so parent layout params are not applied
        // and the caller must attach the root view itself.
        return ViewDataBinding.<ItemSigninSpotBinding>inflateInternal(inflater, R.layout.item_signin_spot, null, false, component);
    }
    public static ItemSigninSpotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

	}
    @Deprecated
    public static ItemSigninSpotBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from item_signin_spot, and the result is
        // cast to this type.
        return (ItemSigninSpotBinding)bind(component, view, R.layout.item_signin_spot);
    }
}
