/*
 * Declares the public shape of the collect-choose layout binding: three views exposed as final
 * fields, the bound CollectChooseModel, and static entry points. The inflate overloads all end in
 * inflateInternal with R.layout.fragment_collect_choose, using either the default component or one
 * supplied by the caller. The bind overloads attach to a view that has already been inflated.
 * setViewModel is abstract; FragmentCollectChooseBindingImpl implements it and writes the model's
 * values into the views.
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
import com.allarel.petsimulator.ui.activity.collect.choose.CollectChooseModel;

public abstract class FragmentCollectChooseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bgImg;
    @NonNull
    public final android.widget.TextView getIt;
    @NonNull
    public final com.allarel.petsimulator.view.VerticalScrollText verticalScrollText;
    /**
     * Written only by the subclass's setViewModel and returned by getViewModel. May be null.
     */
    @Bindable
    protected CollectChooseModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields can be registered. The Impl
     * passes 2.
     */
    protected FragmentCollectChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView bgImg
            , android.widget.TextView getIt
            , com.allarel.petsimulator.view.VerticalScrollText verticalScrollText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImg = bgImg;
        this.getIt = getIt;
        this.verticalScrollText = verticalScrollText;
    }

    public abstract void setViewModel(@Nullable CollectChooseModel viewModel);

    @Nullable
    public CollectChooseModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCollectChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollectChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentCollectChooseBinding>inflateInternal(inflater, R.layout.fragment_collect_choose, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentCollectChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollectChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With no parent and attachToRoot false, the inflated root is not attached to any parent.
        return ViewDataBinding.<FragmentCollectChooseBinding>inflateInternal(inflater, R.layout.fragment_collect_choose, null, false, _bindingComponent);
    }

    public static FragmentCollectChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollectChooseBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Delegates to the base class with this layout id and casts the result to this binding
        // type.
        return (FragmentCollectChooseBinding) bind(_bindingComponent, view, R.layout.fragment_collect_choose);
    }
}
