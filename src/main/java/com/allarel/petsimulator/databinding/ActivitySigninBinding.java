/*
 * Declares the typed binding for activity_signin, which carries a SignInViewModel and no public
 * views. inflate and bind resolve R.layout.activity_signin through the default
 * DataBindingComponent, and a subclass supplies setViewModel.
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
import com.allarel.petsimulator.ui.common.signin.SignInViewModel;

/**
 * Binding for activity_signin. Every view is bound by the Impl, so there is no public view field.
 */
public abstract class ActivitySigninBinding extends ViewDataBinding {
    /**
     * Null until setViewModel stores a model; getViewModel returns it as stored.
     */
    @Bindable
    protected SignInViewModel mViewModel;

    protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations decide whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SignInViewModel viewModel);

    @Nullable
    public SignInViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root only lends layout params and the view stays unattached.
        return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySigninBinding bind(@NonNull View view) {
        // The cast is valid only for a view inflated from activity_signin.
        return (ActivitySigninBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_signin);
    }
}
