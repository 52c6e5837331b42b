/*
 * Gives typed access to the close image of dialog_amount_not_enough and holds its two variables.
 * One is an AmountNotEnoughDialog.Builder that supplies the gold count and the get-gold command;
 * the other is the command bound to clicks on close. The static factories inflate or bind the
 * layout and return the concrete binding. The abstract setters let that subclass mark its dirty
 * bits and schedule a rebind.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.dialog.AmountNotEnoughDialog;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding for dialog_amount_not_enough: the close button the dialog reveals; the builder supplies
 * the current gold and the get-gold command.
 */
public abstract class DialogAmountNotEnoughBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;

    /**
     * The subclass reads currentGoldAmount and onGetGoldClickCommand from it during binding; it is
     * null until setBuilder is called.
     */
    @Bindable
    protected AmountNotEnoughDialog.Builder mBuilder;

    /**
     * Null until set; the subclass binds it to the close view only.
     */
    @Bindable
    protected BindingCommand mOnCloseClickCommand;

    protected DialogAmountNotEnoughBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView close) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
    }

    public abstract void setBuilder(@Nullable AmountNotEnoughDialog.Builder builder);

    @Nullable
    public AmountNotEnoughDialog.Builder getBuilder() {
        return mBuilder;
    }

    public abstract void setOnCloseClickCommand(@Nullable BindingCommand onCloseClickCommand);

    @Nullable
    public BindingCommand getOnCloseClickCommand() {
        return mOnCloseClickCommand;
    }

    @NonNull
    public static DialogAmountNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogAmountNotEnoughBinding>inflateInternal(inflater, R.layout.dialog_amount_not_enough, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAmountNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached to any parent; the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAmountNotEnoughBinding bind(@NonNull View view) {
        return (DialogAmountNotEnoughBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_amount_not_enough);
    }
}
