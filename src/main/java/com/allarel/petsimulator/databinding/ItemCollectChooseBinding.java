/*
 * Provides typed access to the item_collect_choose layout, exposing its cover image view and a
 * CollectChooseModel.ItemCollectChoose view model slot. The static inflate and bind methods create
 * a binding for that layout or attach one to an existing view. Each overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one. The concrete
 * subclass stores the view model in mViewModel through its setViewModel, and getViewModel reads it
 * back.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.activity.collect.choose.CollectChooseModel;

public abstract class ItemCollectChooseBinding extends ViewDataBinding {
  /**
   * Image view at binding index 1 of the layout. The subclass passes it into the constructor, and
   * executeBindings loads the rounded cover image into it.
   */
  @NonNull
  public final ImageView cover;

  /**
   * Set only through setViewModel, which also marks the bindings dirty. It may be null, in which
   * case every bound value falls back to null, 0 or false.
   */
  @Bindable
  protected CollectChooseModel.ItemCollectChoose mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, three for this
   * layout.
   */
  protected ItemCollectChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  public abstract void setViewModel(@Nullable CollectChooseModel.ItemCollectChoose viewModel);

  @Nullable
  public CollectChooseModel.ItemCollectChoose getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCollectChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_collect_choose and returns its binding. root and attachToRoot are
    // passed to the inflater, so with attachToRoot false the root only supplies layout parameters.
    return ViewDataBinding.<ItemCollectChooseBinding>inflateInternal(inflater, R.layout.item_collect_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere until the
    // caller adds it.
    return ViewDataBinding.<ItemCollectChooseBinding>inflateInternal(inflater, R.layout.item_collect_choose, null, false, component);
  }

  @NonNull
  public static ItemCollectChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The layout id is passed so the library can map the
    // view to this binding class before the cast.
    return (ItemCollectChooseBinding)bind(component, view, R.layout.item_collect_choose);
  }
}
