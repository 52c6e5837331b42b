/*
 * Holds typed handles to one task row's views (an action label, an icon, a reward label, a
 * subtitle and a title) plus the TaskItemViewModel they display. Static factories either inflate
 * R.layout.item_my_task_list or attach to a view already inflated from it. The concrete subclass
 * fills the view fields and implements setViewModel, and the framework later pushes the model's
 * values into the views.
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
import com.allarel.petsimulator.ui.main.mainindex4.TaskItemViewModel;

public abstract class ItemMyTaskListBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Read by getViewModel and written through the subclass's setViewModel, which also marks the row
   * for rebinding; null until a model is set.
   */
  @Bindable
  protected TaskItemViewModel mViewModel;

  /**
   * The views arrive already located in the inflated hierarchy; _localFieldCount is the number of
   * observable slots the subclass watches.
   */
  protected ItemMyTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView icon, TextView reward, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.icon = icon;
    this.reward = reward;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TaskItemViewModel viewModel);

  @Nullable
  public TaskItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyTaskListBinding>inflateInternal(inflater, R.layout.item_my_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemMyTaskListBinding>inflateInternal(inflater, R.layout.item_my_task_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_my_task_list instead of inflating a new one.
   */
  public static ItemMyTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyTaskListBinding)bind(component, view, R.layout.item_my_task_list);
  }
}
