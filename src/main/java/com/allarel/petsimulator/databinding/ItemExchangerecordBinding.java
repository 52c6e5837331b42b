/*
 * Provides typed access to the item_exchangerecord layout, bound to an ExchangeRecordItemModel.
 * The static inflate methods create a binding for that layout, and bind attaches one to an
 * existing view. The overloads without a component pass DataBindingUtil's default component. The
 * subclass's setViewModel stores the model in mViewModel, which getViewModel returns.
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
import com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel;

public abstract class ItemExchangerecordBinding extends ViewDataBinding {
  /**
   * Holds the model whose entity field supplies every displayed value. It may be null.
   */
  @Bindable
  protected ExchangeRecordItemModel mViewModel;

  /**
   * No views are exposed as fields, so the subclass keeps private references to the root and its
   * three texts.
   */
  protected ItemExchangerecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind, so the views pick up the new record.
   */
  public abstract void setViewModel(@Nullable ExchangeRecordItemModel viewModel);

  @Nullable
  public ExchangeRecordItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemExchangerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_exchangerecord, passing root and attachToRoot to the inflater.
    return ViewDataBinding.<ItemExchangerecordBinding>inflateInternal(inflater, R.layout.item_exchangerecord, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExchangerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExchangerecordBinding>inflateInternal(inflater, R.layout.item_exchangerecord, null, false, component);
  }

  @NonNull
  public static ItemExchangerecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExchangerecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can map the view to this binding class before the
    // cast.
    return (ItemExchangerecordBinding)bind(component, view, R.layout.item_exchangerecord);
  }
}
