/*
 * Binds the fragment_mainindex_3 layout, which exposes no view fields, only two bindable
 * variables: a BindingRecyclerViewAdapter and a MainIndex3Model. Each variable has an abstract
 * setter for the concrete subclass and a getter that reads the protected field. The inflate and
 * bind factories route through ViewDataBinding with this layout resource and the default binding
 * component when none is given.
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
import com.allarel.petsimulator.ui.main.mainindex3.MainIndex3Model;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentMainindex3Binding extends ViewDataBinding {
  /**
   * Null until setAdapter stores one. The raw BindingRecyclerViewAdapter type leaves its item type
   * unchecked.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected MainIndex3Model mViewModel;

  /**
   * The constructor takes no views because the layout has no fields to expose. It only forwards
   * the component, root and local field count.
   */
  protected FragmentMainindex3Binding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete subclass. getAdapter returns whatever that implementation stored.
   */
  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable MainIndex3Model viewModel);

  @Nullable
  public MainIndex3Model getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainindex3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainindex3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex3Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The cast relies on the binding inflated for fragment_mainindex_3 being this type.
    return (FragmentMainindex3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mainindex_3, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, Object component) {
    return (FragmentMainindex3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mainindex_3, root, attachToParent, component);
  }

  @NonNull
  public static FragmentMainindex3Binding bind(@NonNull View view) {
    // The view must come from fragment_mainindex_3 for the cast in the two-argument bind to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex3Binding bind(@NonNull View view, Object component) {
    return (FragmentMainindex3Binding) bind(component, view, R.layout.fragment_mainindex_3);
  }
}
