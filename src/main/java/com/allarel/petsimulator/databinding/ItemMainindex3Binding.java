/*
 * Provides typed access to the item_mainindex3 layout, with a slot for a MainIndex3ItemViewModel.
 * The inflate overloads create the binding from R.layout.item_mainindex3, and the bind overloads
 * attach one to an already inflated view. Each overload without a component argument forwards
 * DataBindingUtil's default component. The subclass's setViewModel writes mViewModel, and
 * getViewModel returns it.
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
import com.allarel.petsimulator.ui.main.mainindex3.MainIndex3ItemViewModel;

public abstract class ItemMainindex3Binding extends ViewDataBinding {
  /**
   * Stored by the subclass setter. The bound layout reads nothing from it.
   */
  @Bindable
  protected MainIndex3ItemViewModel mViewModel;

  protected ItemMainindex3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations only store the reference. No view depends on the model, so no rebind is
   * needed.
   */
  public abstract void setViewModel(@Nullable MainIndex3ItemViewModel viewModel);

  @Nullable
  public MainIndex3ItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMainindex3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainindex3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_mainindex3, passing root and attachToRoot to the inflater.
    return ViewDataBinding.<ItemMainindex3Binding>inflateInternal(inflater, R.layout.item_mainindex3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainindex3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainindex3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainindex3Binding>inflateInternal(inflater, R.layout.item_mainindex3, null, false, component);
  }

  @NonNull
  public static ItemMainindex3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainindex3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose this binding class for the view before the cast.
    return (ItemMainindex3Binding)bind(component, view, R.layout.item_mainindex3);
  }
}
