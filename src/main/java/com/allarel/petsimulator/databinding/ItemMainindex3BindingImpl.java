/*
 * Concrete binding for item_mainindex3, whose only mapped view is the root LinearLayout. It
 * accepts a MainIndex3ItemViewModel through setVariable or setViewModel but binds none of its
 * values. Construction clears the root's tag and schedules a single pass. executeBindings then
 * only clears the dirty flag.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.ui.main.mainindex3.MainIndex3ItemViewModel;
import com.chad.library.BR;

public class ItemMainindex3BindingImpl extends ItemMainindex3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemMainindex3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single view is mapped, the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemMainindex3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable slots, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit covers the single, empty, binding group.
        mDirtyFlags = 0x2L;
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
    // Only the viewModel id is accepted. Any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((MainIndex3ItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MainIndex3ItemViewModel ViewModel) {
    // Only the reference is stored. The flags are not touched and no rebind is requested, because
    // executeBindings reads nothing from the model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to read or apply, clearing the flag ends the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // bit set of bindings that still have to be re-evaluated
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
