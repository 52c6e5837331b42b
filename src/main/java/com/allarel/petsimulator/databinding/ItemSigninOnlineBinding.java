/*
 * Binds one online sign-in item row to an OnlineItemModel. Static factories inflate
 * R.layout.item_signin_online or attach to an existing view of it. The subclass receives the model
 * through setViewModel and pushes its values into the views, none of which this class exposes.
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
import com.allarel.petsimulator.ui.common.signin.OnlineItemModel;

public abstract class ItemSigninOnlineBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setViewModel; getViewModel returns it, or null before any call.
   */
  @Bindable
  protected OnlineItemModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected ItemSigninOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OnlineItemModel viewModel);

  @Nullable
  public OnlineItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSigninOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSigninOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // row itself.
    return ViewDataBinding.<ItemSigninOnlineBinding>inflateInternal(inflater, R.layout.item_signin_online, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSigninOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSigninOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemSigninOnlineBinding>inflateInternal(inflater, R.layout.item_signin_online, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_signin_online instead of inflating a new one.
   */
  public static ItemSigninOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSigninOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSigninOnlineBinding)bind(component, view, R.layout.item_signin_online);
  }
}
