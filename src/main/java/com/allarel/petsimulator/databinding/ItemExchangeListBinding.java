/*
 * Provides typed access to the item_exchange_list layout, whose only mapped view is the TextView
 * exposed as line. The static inflate overloads create the binding, and the bind overloads attach
 * one to an already inflated view. Each overload without a component argument delegates to its
 * component-taking variant with DataBindingUtil's default component. There is no view model slot.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;

public abstract class ItemExchangeListBinding extends ViewDataBinding {
  /**
   * Binding index 0, which is also the layout's root, since the subclass maps a single view.
   */
  @NonNull
  public final TextView line;

  protected ItemExchangeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
  }

  @NonNull
  public static ItemExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_exchange_list, passing root and attachToRoot to the inflater.
    return ViewDataBinding.<ItemExchangeListBinding>inflateInternal(inflater, R.layout.item_exchange_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeListBinding>inflateInternal(inflater, R.layout.item_exchange_list, null, false, component);
  }

  @NonNull
  public static ItemExchangeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated item_exchange_list layout. The layout id tells the library
    // which binding to create before the cast.
    return (ItemExchangeListBinding)bind(component, view, R.layout.item_exchange_list);
  }
}
