/*
 * Concrete binding for the change-reward-tips dialog. It maps the inflated views into a fixed
 * array and records changed commands in a three-bit dirty mask. During rebinding it attaches click
 * commands to the views. Setters and setVariable set a bit and request a rebind. executeBindings
 * then takes and clears the mask under a lock and updates only the views whose bits are set. The
 * close command drives both the close icon and the continue-activity text, while the change
 * command drives the confirm-leave text.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class DialogChangeRewardTipsBindingImpl extends DialogChangeRewardTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogChangeRewardTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills an array of 6 slots, one more than the highest index
    // used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogChangeRewardTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable local fields because neither bound variable is observable. The array
    // indices here must stay in step with sViewsWithIds, or the casts put the wrong view into a
    // field.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags on the bound views so the app sees null tags. setRootTag attaches this
    // binding to the root view.
    this.close.setTag(null);
    this.confirmLeave.setTag(null);
    this.continueActivity.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply both click commands, even while they are still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit. executeBindings tests masks 0x5 and 0x6, and both
        // include 0x4, so every view is rebound.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 7 and 6 are the same ids the two setters pass to notifyPropertyChanged. Any other id
    // returns false so the caller knows the variable is not part of this layout. A value of the
    // wrong type fails the cast.
    if (7 == variableId) {
      setOnCloseClickCommand((BindingCommand) variable);
    }
    else if (6 == variableId) {
      setOnChangeClickCommand((BindingCommand) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnCloseClickCommand(@Nullable BindingCommand OnCloseClickCommand) {
    this.mOnCloseClickCommand = OnCloseClickCommand;
    synchronized(this) {
      // Bit 0x1 marks the close command dirty. notifyPropertyChanged and the rebind request run
      // after the lock is released.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setOnChangeClickCommand(@Nullable BindingCommand OnChangeClickCommand) {
    this.mOnChangeClickCommand = OnChangeClickCommand;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask in one locked step means a setter call during this pass sets a
    // fresh bit and triggers another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // onCloseClickCommand
    BindingCommand onCloseClickCommand = mOnCloseClickCommand;
    // onChangeClickCommand
    BindingCommand onChangeClickCommand = mOnChangeClickCommand;
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: after setOnCloseClickCommand alone the mask is 0x1. 0x1 & 0x5 is nonzero, so this
      // block runs. 0x1 & 0x6 is zero, so confirmLeave keeps its current listener.
      ViewAdapter.onClickCommand(this.close, onCloseClickCommand, false);
      ViewAdapter.onClickCommand(this.continueActivity, onCloseClickCommand, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewAdapter.onClickCommand(this.confirmLeave, onChangeClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onCloseClickCommand
      flag 1 (0x2L): onChangeClickCommand
      flag 2 (0x4L): null
    flag mapping end*/
}
