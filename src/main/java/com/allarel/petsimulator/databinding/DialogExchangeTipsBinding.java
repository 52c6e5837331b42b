/*
 * Defines the typed binding for the exchange-tips dialog layout. It holds seven view references,
 * one of them a ConstraintLayout Guideline, and two bindable variables: an
 * ExchangeTipsDialog.Builder and a close command. The concrete subclass reads the Builder's
 * observable text field and two of its commands during rebinding. The close command is set
 * separately from the Builder. The static inflate and bind factories all resolve to the
 * dialog_exchange_tips layout, and the getters return whatever the subclass setters last stored.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.dialog.ExchangeTipsDialog;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public abstract class DialogExchangeTipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView continueReward;

  @NonNull
  public final TextView exchangeTips;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView selfExchange;

  /**
   * Holds the Builder whose fields feed the dialog's text and two click commands. Null means those
   * views get null values on the next rebind.
   */
  @Bindable
  protected ExchangeTipsDialog.Builder mBuilder;

  /**
   * Close command kept apart from the Builder, so it can change without making the Builder-derived
   * views rebind.
   */
  @Bindable
  protected BindingCommand mOnCloseClickCommand;

  /**
   * The subclass passes 1 for _localFieldCount because it watches one observable field of the
   * Builder. Views without binding expressions, such as bg, guideLine and exchangeTips, are
   * exposed here for direct use.
   */
  protected DialogExchangeTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView bg, ImageView close, TextView continueReward,
      TextView exchangeTips, Guideline guideLine, TextView selfExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bg = bg;
    this.close = close;
    this.continueReward = continueReward;
    this.exchangeTips = exchangeTips;
    this.guideLine = guideLine;
    this.selfExchange = selfExchange;
  }

  /**
   * The implementation stores the Builder, marks it dirty and requests a rebind; the observable
   * field inside it is registered later, during executeBindings.
   */
  public abstract void setBuilder(@Nullable ExchangeTipsDialog.Builder builder);

  @Nullable
  public ExchangeTipsDialog.Builder getBuilder() {
    return mBuilder;
  }

  public abstract void setOnCloseClickCommand(@Nullable BindingCommand onCloseClickCommand);

  @Nullable
  public BindingCommand getOnCloseClickCommand() {
    return mOnCloseClickCommand;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogExchangeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeTipsBinding>inflateInternal(inflater, R.layout.dialog_exchange_tips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root view detached for the caller to place.
   */
  @NonNull
  public static DialogExchangeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeTipsBinding>inflateInternal(inflater, R.layout.dialog_exchange_tips, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_exchange_tips; the cast assumes that layout.
   */
  @NonNull
  public static DialogExchangeTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking overload; the result of the generic bind is cast to this type.
   */
  @NonNull
  @Deprecated
  public static DialogExchangeTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExchangeTipsBinding)bind(component, view, R.layout.dialog_exchange_tips);
  }
}
