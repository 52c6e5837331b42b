/*
 * Defines the typed binding for the change-reward-tips dialog layout. It holds five non-null view
 * references supplied once through the constructor, and two bindable click commands that a
 * concrete subclass stores and applies to views. Callers get an instance from the static inflate
 * or bind factories. All of them go through ViewDataBinding with the same layout resource, either
 * building a new view tree or wrapping an existing one. The getters only read the protected
 * fields, so each returns null until its setter, or setVariable, has stored a command.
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

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public abstract class DialogChangeRewardTipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirmLeave;

  @NonNull
  public final TextView continueActivity;

  /**
   * Backing field for the close command, written by the subclass setter; read by
   * getOnCloseClickCommand and during rebinding.
   */
  @Bindable
  protected BindingCommand mOnCloseClickCommand;

  /**
   * Backing field for the change command; null until a command is set through the subclass setter
   * or setVariable.
   */
  @Bindable
  protected BindingCommand mOnChangeClickCommand;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass
   * tracks. The view fields are final, so they are assigned here once and never replaced.
   */
  protected DialogChangeRewardTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView bg, ImageView close, TextView confirmLeave,
      TextView continueActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bg = bg;
    this.close = close;
    this.confirmLeave = confirmLeave;
    this.continueActivity = continueActivity;
  }

  /**
   * The implementation in DialogChangeRewardTipsBindingImpl stores the command, marks its dirty
   * bit, notifies listeners and requests a rebind; a null command is accepted.
   */
  public abstract void setOnCloseClickCommand(@Nullable BindingCommand onCloseClickCommand);

  @Nullable
  public BindingCommand getOnCloseClickCommand() {
    return mOnCloseClickCommand;
  }

  public abstract void setOnChangeClickCommand(@Nullable BindingCommand onChangeClickCommand);

  @Nullable
  public BindingCommand getOnChangeClickCommand() {
    return mOnChangeClickCommand;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static DialogChangeRewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeRewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeRewardTipsBinding>inflateInternal(inflater, R.layout.dialog_change_reward_tips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view stays detached until the caller places it,
   * for example as a dialog's content.
   */
  @NonNull
  public static DialogChangeRewardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeRewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangeRewardTipsBinding>inflateInternal(inflater, R.layout.dialog_change_reward_tips, null, false, component);
  }

  /**
   * Adopts a view tree already inflated from dialog_change_reward_tips; the cast in the overload
   * below assumes the view came from that layout.
   */
  @NonNull
  public static DialogChangeRewardTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeRewardTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangeRewardTipsBinding)bind(component, view, R.layout.dialog_change_reward_tips);
  }
}
