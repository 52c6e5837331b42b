/*
 * Binds the views of the fragment_collect_detail layout to typed fields and holds one bindable
 * CollectDetailModel. A concrete subclass passes every view to the protected constructor and
 * implements setViewModel. Callers get instances from the static inflate and bind factories, which
 * all pass this one layout resource to ViewDataBinding. The non-deprecated factories fetch
 * DataBindingUtil's default binding component and hand it to the deprecated overloads that take a
 * component explicitly.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.activity.collect.detail.CollectDetailModel;
import com.allarel.petsimulator.view.GradientTitleBar;
import com.allarel.petsimulator.view.RouletteView;

public abstract class FragmentCollectDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgCover;

  @NonNull
  public final ImageView blindBoxBg;

  @NonNull
  public final View blindBoxRedPackageBg;

  @NonNull
  public final TextView blindBoxRewardTips;

  @NonNull
  public final TextView blindBoxTips;

  @NonNull
  public final View clockInBg;

  @NonNull
  public final View countdownBg;

  @NonNull
  public final View countdownBgCenter;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View debrisGuideLine1;

  @NonNull
  public final View debrisGuideLine2;

  @NonNull
  public final LinearLayout debrisLine1;

  @NonNull
  public final LinearLayout debrisLine2;

  @NonNull
  public final LinearLayout debrisLine3;

  @NonNull
  public final View debrisPackBg;

  @NonNull
  public final TextView exchangeBtn;

  @NonNull
  public final LinearLayout hourGroup;

  @NonNull
  public final ImageView iconBlindBox;

  @NonNull
  public final RouletteView roulette;

  @NonNull
  public final ImageView rouletteBg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView skinTitle;

  @NonNull
  public final TextView stillLeftTips;

  @NonNull
  public final GradientTitleBar titleBar;

  @Bindable
  protected CollectDetailModel mViewModel;

  protected FragmentCollectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgCover, ImageView blindBoxBg, View blindBoxRedPackageBg, TextView blindBoxRewardTips,
      TextView blindBoxTips, View clockInBg, View countdownBg, View countdownBgCenter, ImageView cover,
      View debrisGuideLine1, View debrisGuideLine2, LinearLayout debrisLine1, LinearLayout debrisLine2,
      LinearLayout debrisLine3, View debrisPackBg, TextView exchangeBtn, LinearLayout hourGroup,
      ImageView iconBlindBox, RouletteView roulette, ImageView rouletteBg, NestedScrollView scrollView,
      TextView skinTitle, TextView stillLeftTips, GradientTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCover = bgCover;
    this.blindBoxBg = blindBoxBg;
    this.blindBoxRedPackageBg = blindBoxRedPackageBg;
    this.blindBoxRewardTips = blindBoxRewardTips;
    this.blindBoxTips = blindBoxTips;
    this.clockInBg = clockInBg;
    this.countdownBg = countdownBg;
    this.countdownBgCenter = countdownBgCenter;
    this.cover = cover;
    this.debrisGuideLine1 = debrisGuideLine1;
    this.debrisGuideLine2 = debrisGuideLine2;
    this.debrisLine1 = debrisLine1;
    this.debrisLine2 = debrisLine2;
    this.debrisLine3 = debrisLine3;
    this.debrisPackBg = debrisPackBg;
    this.exchangeBtn = exchangeBtn;
    this.hourGroup = hourGroup;
    this.iconBlindBox = iconBlindBox;
    this.roulette = roulette;
    this.rouletteBg = rouletteBg;
    this.scrollView = scrollView;
    this.skinTitle = skinTitle;
    this.stillLeftTips = stillLeftTips;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the concrete subclass. getViewModel returns whatever that implementation stored
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable CollectDetailModel viewModel);

  @Nullable
  public CollectDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and attachToParent false. The returned root view is
    // therefore detached, and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true, the inflated view is added to root. With false, root only supplies
    // layout parameters for the inflated root, as in LayoutInflater.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The cast expects inflateInternal to return the binding built for fragment_collect_detail,
    // which is a subclass of this type.
    return (FragmentCollectDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collect_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, Object component) {
    return (FragmentCollectDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collect_detail, root, attachToParent, component);
  }

  @NonNull
  public static FragmentCollectDetailBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_collect_detail, because the two-argument bind
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectDetailBinding bind(@NonNull View view, Object component) {
    return (FragmentCollectDetailBinding) bind(component, view, R.layout.fragment_collect_detail);
  }
}
