/*
 * Defines the typed binding for the gold-reward dialog layout. It holds seven non-null view
 * references and two bindable variables: a GoldRewardDialog.Builder and a close command. The views
 * are a container, two icons, a coin image and three text views. The constructor fixes the view
 * references once. The static inflate and bind factories all resolve to the dialog_gold_reward
 * layout, either creating a view tree or adopting an existing one. The getters return the
 * protected fields, which a concrete subclass writes through the abstract setters.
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
import com.allarel.petsimulator.dialog.GoldRewardDialog;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public abstract class DialogGoldRewardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView currentAmount;

  @NonNull
  public final TextView doubleGold;

  @NonNull
  public final TextView rewardNum;

  /**
   * Builder backing field, null until a subclass setter stores one; the getter returns it
   * unchanged.
   */
  @Bindable
  protected GoldRewardDialog.Builder mBuilder;

  /**
   * Close command kept as its own variable, separate from the Builder.
   */
  @Bindable
  protected BindingCommand mOnCloseClickCommand;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its table of watched
   * observable fields. The seven views are stored in final fields.
   */
  protected DialogGoldRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView bg, ImageView close, ImageView coin,
      TextView currentAmount, TextView doubleGold, TextView rewardNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bg = bg;
    this.close = close;
    this.coin = coin;
    this.currentAmount = currentAmount;
    this.doubleGold = doubleGold;
    this.rewardNum = rewardNum;
  }

  /**
   * Abstract; the concrete binding decides how a new Builder is stored and when the views refresh.
   * Null is allowed.
   */
  public abstract void setBuilder(@Nullable GoldRewardDialog.Builder builder);

  @Nullable
  public GoldRewardDialog.Builder getBuilder() {
    return mBuilder;
  }

  /**
   * Abstract setter for the close command; null is allowed.
   */
  public abstract void setOnCloseClickCommand(@Nullable BindingCommand onCloseClickCommand);

  @Nullable
  public BindingCommand getOnCloseClickCommand() {
    return mOnCloseClickCommand;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogGoldRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the three-argument form passes the
   * default one.
   */
  @NonNull
  @Deprecated
  public static DialogGoldRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoldRewardBinding>inflateInternal(inflater, R.layout.dialog_gold_reward, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static DialogGoldRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoldRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGoldRewardBinding>inflateInternal(inflater, R.layout.dialog_gold_reward, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_gold_reward.
   */
  @NonNull
  public static DialogGoldRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic bind result is cast to this type, so the view must come from the
   * dialog_gold_reward layout.
   */
  @NonNull
  @Deprecated
  public static DialogGoldRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGoldRewardBinding)bind(component, view, R.layout.dialog_gold_reward);
  }
}
