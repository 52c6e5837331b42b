/*
 * Gives typed references to the id views of the fragment_clock_in_detail layout, plus a
 * ClockInDetailModel slot. It also supplies static factories that inflate or bind that layout. The
 * short factories add the default binding component and delegate to the component-taking forms.
 * Those forms hand the layout id to the library's inflateInternal or bind, and that call produces
 * the concrete subclass that fills these fields.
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
import com.allarel.petsimulator.ui.activity.clockin.detail.ClockInDetailModel;
import com.allarel.petsimulator.view.VerticalScrollText;

public abstract class FragmentClockInDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgCover;

  @NonNull
  public final ImageView bgImg;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View clockInBg;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView skinTitle;

  @NonNull
  public final VerticalScrollText verticalScrollText;

  /**
   * Kept for the subclass's setViewModel to assign. getViewModel returns it unchanged, and it is
   * null until a model is set.
   */
  @Bindable
  protected ClockInDetailModel mViewModel;

  /**
   * The subclass supplies the views in the order of these parameters, already cast to their
   * declared types.
   */
  protected FragmentClockInDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgCover, ImageView bgImg, View clockInBg, ImageView cover,
      TextView skinTitle, VerticalScrollText verticalScrollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCover = bgCover;
    this.bgImg = bgImg;
    this.clockInBg = clockInBg;
    this.cover = cover;
    this.skinTitle = skinTitle;
    this.verticalScrollText = verticalScrollText;
  }

  public abstract void setViewModel(@Nullable ClockInDetailModel viewModel);

  @Nullable
  public ClockInDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClockInDetailBinding>inflateInternal(inflater, R.layout.fragment_clock_in_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root is returned detached for the caller to
   * add.
   */
  @NonNull
  @Deprecated
  public static FragmentClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClockInDetailBinding>inflateInternal(inflater, R.layout.fragment_clock_in_detail, null, false, component);
  }

  @NonNull
  public static FragmentClockInDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to fragment_clock_in_detail, the layout id passed to the
   * library.
   */
  @NonNull
  @Deprecated
  public static FragmentClockInDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClockInDetailBinding)bind(component, view, R.layout.fragment_clock_in_detail);
  }
}
