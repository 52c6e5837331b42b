/*
 * Exposes the views of the fragment_mainindex_4 layout, among them a SmartRefreshLayout and a
 * RecyclerView, as final typed fields, together with a bindable MainIndex4Model. A concrete
 * subclass passes the seven views to the protected constructor and implements setViewModel. The
 * static inflate and bind factories all end in ViewDataBinding with R.layout.fragment_mainindex_4.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.main.mainindex4.MainIndex4Model;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMainindex4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTaskTitle;

  @NonNull
  public final RelativeLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTaskTitle;

  /**
   * refreshLayout and rvMyTaskList are held as their concrete types, so callers can use the
   * SmartRefreshLayout and RecyclerView APIs without casting.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyTaskList;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final View vTaskBg;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns this field
   * directly.
   */
  @Bindable
  protected MainIndex4Model mViewModel;

  protected FragmentMainindex4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTaskTitle, RelativeLayout layoutTask, LinearLayout layoutTaskTitle,
      SmartRefreshLayout refreshLayout, RecyclerView rvMyTaskList, TextView tvTaskTitle, View vTaskBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaskTitle = ivTaskTitle;
    this.layoutTask = layoutTask;
    this.layoutTaskTitle = layoutTaskTitle;
    this.refreshLayout = refreshLayout;
    this.rvMyTaskList = rvMyTaskList;
    this.tvTaskTitle = tvTaskTitle;
    this.vTaskBg = vTaskBg;
  }

  /**
   * Implemented by the concrete subclass; this class only reads the stored value back.
   */
  public abstract void setViewModel(@Nullable MainIndex4Model viewModel);

  @Nullable
  public MainIndex4Model getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainindex4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the caller must attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainindex4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent false, root only contributes layout parameters. With true, the inflated
    // view is added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex4Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The cast assumes inflateInternal returns this binding type for fragment_mainindex_4.
    return (FragmentMainindex4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mainindex_4, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, Object component) {
    return (FragmentMainindex4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mainindex_4, root, attachToParent, component);
  }

  @NonNull
  public static FragmentMainindex4Binding bind(@NonNull View view) {
    // Only for views inflated from fragment_mainindex_4, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex4Binding bind(@NonNull View view, Object component) {
    return (FragmentMainindex4Binding) bind(component, view, R.layout.fragment_mainindex_4);
  }
}
