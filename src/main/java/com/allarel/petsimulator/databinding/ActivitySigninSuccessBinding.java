/*
 * Declares a sign-in success screen binding: six public view references, a SignInSuccessModel
 * variable, and static entry points that inflate the layout or attach to an existing view.
 * Subclasses supply setViewModel and the binding logic.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.common.signinsuccess.SignInSuccessModel;

/**
 * The views are passed in by the subclass constructor after it has looked them up. They stay fixed
 * for the life of the binding.
 */
public abstract class ActivitySigninSuccessBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read back through getViewModel. It may be null.
     */
    @Bindable
    protected SignInSuccessModel mViewModel;

    protected ActivitySigninSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,

        FrameLayout adContainer,
        ImageView bg,
        ImageView diamondImg,
        TextView diamondNum,
        ImageView goldImg,
        TextView rewardNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.bg = bg;
        this.diamondImg = diamondImg;
        this.diamondNum = diamondNum;
        this.goldImg = goldImg;
        this.rewardNum = rewardNum;
    }

        @NonNull
          public final FrameLayout adContainer;
        @NonNull
          public final ImageView bg;
        @NonNull
          public final ImageView diamondImg;
        @NonNull
          public final TextView diamondNum;
        @NonNull
          public final ImageView goldImg;
        @NonNull
          public final TextView rewardNum;

     /**
      * Returns whatever was last set, or null before any setViewModel call.
      */
     public SignInSuccessModel getViewModel() {
        return mViewModel;
    }

     public abstract void setViewModel(@Nullable SignInSuccessModel viewModel);


    /**
     * Uses the app-wide default binding component. The overloads below take an explicit one.
     */
    @NonNull
    public static ActivitySigninSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySigninSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the layout must be one that yields this binding.
        return (ActivitySigninSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_signin_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySigninSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySigninSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySigninSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_signin_success, null, false, bindingComponent);
    }
    /**
     * Attaches to a view that has already been inflated instead of inflating a new one.
     */
    public static ActivitySigninSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySigninSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySigninSuccessBinding)bind(bindingComponent, view, R.layout.activity_signin_success);
    }
}
