/*
 * Declares typed handles to the views of the exchange skin layout, the bindable view model slot,
 * and the static factories that inflate or bind that layout. Every factory ends in inflateInternal
 * or bind with the activity_exchange_skin resource. A subclass supplies setViewModel and the
 * binding logic, so callers only deal with this abstract type.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.exchange.ExchangeViewModel;

public abstract class ActivityExchangeSkinBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView areaGroup;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final Spinner areaSpinner;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View bottomIndicatorLine;

  @NonNull
  public final TextView exchangeTips;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameNameTitle;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final Guideline recyclerGuideline;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View topIndicatorLine;

  /**
   * Written by setViewModel in the subclass; getViewModel returns it as stored, and it is null
   * until a model is set.
   */
  @Bindable
  protected ExchangeViewModel mViewModel;

  protected ActivityExchangeSkinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView areaGroup, RecyclerView areaList, Spinner areaSpinner,
      ImageView banner, View bottomIndicatorLine, TextView exchangeTips, TextView gameName,
      TextView gameNameTitle, EditText nickname, Guideline recyclerGuideline,
      NestedScrollView scrollView, RelativeLayout titleBar, View topIndicatorLine) {
    // _localFieldCount sizes the table of observed fields that the subclass registers; the views
    // passed in are stored as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaGroup = areaGroup;
    this.areaList = areaList;
    this.areaSpinner = areaSpinner;
    this.banner = banner;
    this.bottomIndicatorLine = bottomIndicatorLine;
    this.exchangeTips = exchangeTips;
    this.gameName = gameName;
    this.gameNameTitle = gameNameTitle;
    this.nickname = nickname;
    this.recyclerGuideline = recyclerGuideline;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.topIndicatorLine = topIndicatorLine;
  }

  public abstract void setViewModel(@Nullable ExchangeViewModel viewModel);

  @Nullable
  public ExchangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityExchangeSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default DataBindingComponent held by DataBindingUtil, which may
    // be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExchangeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_exchange_skin and returns the binding made for it, which
    // is cast to this type.
    return (ActivityExchangeSkinBinding)ViewDataBinding.<ActivityExchangeSkinBinding>inflateInternal(inflater, R.layout.activity_exchange_skin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach gives a detached view that takes no layout parameters from a
    // parent.
    return (ActivityExchangeSkinBinding)ViewDataBinding.<ActivityExchangeSkinBinding>inflateInternal(inflater, R.layout.activity_exchange_skin, null, false, component);
  }

  @NonNull
  public static ActivityExchangeSkinBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_exchange_skin, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeSkinBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExchangeSkinBinding)bind(component, view, R.layout.activity_exchange_skin);
  }
}
