/*
 * Maps the fragment_mainindex_2 layout to seventeen typed view fields and a bindable
 * MainIndex2Model. The fields are four ImageViews, three TextViews, three LinearLayouts and seven
 * FrameLayouts. A concrete subclass hands the views to the protected constructor and implements
 * setViewModel. Callers create or attach a binding through the static inflate and bind factories.
 * Every chain ends in ViewDataBinding with R.layout.fragment_mainindex_2, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.main.mainindex2.MainIndex2Model;

public abstract class FragmentMainindex2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView diamondImg;

  @NonNull
  public final TextView diamondNum;

  /**
   * These three LinearLayouts are distinct container views that can each receive their own child
   * content.
   */
  @NonNull
  public final LinearLayout exchangeRuleFeed;

  @NonNull
  public final LinearLayout exchangeSuccessFeed;

  @NonNull
  public final ImageView goldImg;

  @NonNull
  public final TextView rewardNum;

  @NonNull
  public final LinearLayout ruleFeed;

  @NonNull
  public final TextView tvLamp;

  @NonNull
  public final ImageView welfareBox;

  /**
   * The seven FrameLayouts are separate fields rather than an array. Code that handles all of them
   * must name each field, welfareView1 through welfareView7.
   */
  @NonNull
  public final FrameLayout welfareView1;

  @NonNull
  public final FrameLayout welfareView2;

  @NonNull
  public final FrameLayout welfareView3;

  @NonNull
  public final FrameLayout welfareView4;

  @NonNull
  public final FrameLayout welfareView5;

  @NonNull
  public final FrameLayout welfareView6;

  @NonNull
  public final FrameLayout welfareView7;

  /**
   * Null until setViewModel, implemented by the subclass, stores a model. getViewModel returns it
   * as is.
   */
  @Bindable
  protected MainIndex2Model mViewModel;

  protected FragmentMainindex2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView diamondImg, TextView diamondNum, LinearLayout exchangeRuleFeed,
      LinearLayout exchangeSuccessFeed, ImageView goldImg, TextView rewardNum, LinearLayout ruleFeed,
      TextView tvLamp, ImageView welfareBox, FrameLayout welfareView1, FrameLayout welfareView2,
      FrameLayout welfareView3, FrameLayout welfareView4, FrameLayout welfareView5,
      FrameLayout welfareView6, FrameLayout welfareView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.diamondImg = diamondImg;
    this.diamondNum = diamondNum;
    this.exchangeRuleFeed = exchangeRuleFeed;
    this.exchangeSuccessFeed = exchangeSuccessFeed;
    this.goldImg = goldImg;
    this.rewardNum = rewardNum;
    this.ruleFeed = ruleFeed;
    this.tvLamp = tvLamp;
    this.welfareBox = welfareBox;
    this.welfareView1 = welfareView1;
    this.welfareView2 = welfareView2;
    this.welfareView3 = welfareView3;
    this.welfareView4 = welfareView4;
    this.welfareView5 = welfareView5;
    this.welfareView6 = welfareView6;
    this.welfareView7 = welfareView7;
  }

  /**
   * The subclass's implementation decides how storing a model affects the bound views. This class
   * only declares the setter.
   */
  public abstract void setViewModel(@Nullable MainIndex2Model viewModel);

  @Nullable
  public MainIndex2Model getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainindex2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The inflated view gets no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainindex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is false, root only provides layout parameters. When true, the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex2Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The cast assumes inflateInternal builds this binding type for fragment_mainindex_2.
    return (FragmentMainindex2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mainindex_2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, Object component) {
    return (FragmentMainindex2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mainindex_2, root, attachToParent, component);
  }

  @NonNull
  public static FragmentMainindex2Binding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_mainindex_2. A view from another layout would
    // not produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex2Binding bind(@NonNull View view, Object component) {
    return (FragmentMainindex2Binding) bind(component, view, R.layout.fragment_mainindex_2);
  }
}
