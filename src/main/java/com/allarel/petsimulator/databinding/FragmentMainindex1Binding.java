/*
 * Holds typed references to the views of the fragment_mainindex_1 layout, one LinearLayout and
 * eight TextViews, plus a bindable MainIndex1Model. Callers obtain instances through the static
 * inflate and bind factories, which pass that layout resource to ViewDataBinding. The overloads
 * without a component argument substitute DataBindingUtil's default component. A concrete subclass
 * supplies the views to the protected constructor and implements setViewModel.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.main.mainindex1.MainIndex1Model;

public abstract class FragmentMainindex1Binding extends ViewDataBinding {
  /**
   * A LinearLayout that code can add child views to at runtime. Like the TextViews below it, it is
   * final and assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView preloadFeed;

  @NonNull
  public final TextView preloadInsertScreen;

  @NonNull
  public final TextView preloadRewardVideo;

  @NonNull
  public final TextView preloadScreenOn;

  @NonNull
  public final TextView showFeed;

  @NonNull
  public final TextView showInsertScreen;

  @NonNull
  public final TextView showRewardVideo;

  @NonNull
  public final TextView showScreenOn;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel reads this field directly.
   */
  @Bindable
  protected MainIndex1Model mViewModel;

  protected FragmentMainindex1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView preloadFeed, TextView preloadInsertScreen,
      TextView preloadRewardVideo, TextView preloadScreenOn, TextView showFeed,
      TextView showInsertScreen, TextView showRewardVideo, TextView showScreenOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.preloadFeed = preloadFeed;
    this.preloadInsertScreen = preloadInsertScreen;
    this.preloadRewardVideo = preloadRewardVideo;
    this.preloadScreenOn = preloadScreenOn;
    this.showFeed = showFeed;
    this.showInsertScreen = showInsertScreen;
    this.showRewardVideo = showRewardVideo;
    this.showScreenOn = showScreenOn;
  }

  public abstract void setViewModel(@Nullable MainIndex1Model viewModel);

  @Nullable
  public MainIndex1Model getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainindex1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainindex1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex1Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null root and attachToParent false to inflateInternal. The cast relies on the
    // binding for fragment_mainindex_1 being this type.
    return (FragmentMainindex1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mainindex_1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, Object component) {
    return (FragmentMainindex1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mainindex_1, root, attachToParent, component);
  }

  @NonNull
  public static FragmentMainindex1Binding bind(@NonNull View view) {
    // Only valid for views inflated from fragment_mainindex_1, since the result is cast to this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainindex1Binding bind(@NonNull View view, Object component) {
    return (FragmentMainindex1Binding) bind(component, view, R.layout.fragment_mainindex_1);
  }
}
