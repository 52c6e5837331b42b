/*
 * Exposes typed references to the id views of the fragment_clock_in_choose layout and a
 * ClockInChooseModel slot, and provides static factories that inflate or bind that layout. The
 * two-argument inflate and the one-argument bind fill in the default binding component and fall
 * through to the component-taking forms. Those forms call the library's inflateInternal or bind
 * with the layout id, and that call creates the concrete binding.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel;
import com.allarel.petsimulator.view.VerticalScrollText;

public abstract class FragmentClockInChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView clockInTips;

  @NonNull
  public final TextView getIt;

  @NonNull
  public final VerticalScrollText verticalScrollText;

  /**
   * Written only by the subclass's setViewModel, which also flags a rebind. getViewModel returns
   * it as last set, and it may be null.
   */
  @Bindable
  protected ClockInChooseModel mViewModel;

  /**
   * The subclass passes in the views in layout-slot order, already cast. _localFieldCount is the
   * number of observable fields the subclass will register listeners on.
   */
  protected FragmentClockInChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgImg, TextView clockInTips, TextView getIt,
      VerticalScrollText verticalScrollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.clockInTips = clockInTips;
    this.getIt = getIt;
    this.verticalScrollText = verticalScrollText;
  }

  public abstract void setViewModel(@Nullable ClockInChooseModel viewModel);

  @Nullable
  public ClockInChooseModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClockInChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockInChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClockInChooseBinding>inflateInternal(inflater, R.layout.fragment_clock_in_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClockInChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller adds the root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentClockInChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClockInChooseBinding>inflateInternal(inflater, R.layout.fragment_clock_in_choose, null, false, component);
  }

  @NonNull
  public static FragmentClockInChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockInChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClockInChooseBinding)bind(component, view, R.layout.fragment_clock_in_choose);
  }
}
