/*
 * Declares the typed binding for activity_exchange_record. It exposes the included toolbar's own
 * binding as include and holds an ExchangeRecordModel that a subclass applies through
 * setViewModel. The static inflate and bind factories resolve R.layout.activity_exchange_record
 * through the default DataBindingComponent, so what they return is the binding made for that
 * layout.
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
import com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordModel;

/**
 * Binding for activity_exchange_record: the included toolbar; the list, the empty state and its
 * button are bound by the Impl.
 */
public abstract class ActivityExchangeRecordBinding extends ViewDataBinding {
    /**
     * A separate ViewDataBinding for the included toolbar layout, so its views are reached through
     * this field and not as members of this class.
     */
    @NonNull
    public final LayoutToolbarBinding include;

    /**
     * Stays null until setViewModel stores a model, and getViewModel returns it as is.
     */
    @Bindable
    protected ExchangeRecordModel mViewModel;

    protected ActivityExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutToolbarBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once from the subclass constructor; being final, the toolbar binding cannot be
        // replaced afterwards.
        this.include = include;
    }

    public abstract void setViewModel(@Nullable ExchangeRecordModel viewModel);

    @Nullable
    public ExchangeRecordModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated tree is not added to root, which then only provides
        // layout params.
        return ViewDataBinding.<ActivityExchangeRecordBinding>inflateInternal(inflater, R.layout.activity_exchange_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeRecordBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from activity_exchange_record.
        return (ActivityExchangeRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_exchange_record);
    }
}
