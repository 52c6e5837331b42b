/*
 * Drives the item_collect_choose layout from a CollectChooseModel.ItemCollectChoose: a game name,
 * an item name, a selection marker, a rounded cover image and a click command on the root. A long
 * bit set, mDirtyFlags, records what changed. Bits 0x1, 0x2 and 0x4 are set by the three observed
 * fields, 0x8 by setViewModel and 0x10 by invalidateAll. executeBindings takes and clears that set
 * under the lock, then re-reads and re-applies only the groups whose masks intersect it.
 * Observable fields are registered in slots 0 to 2 with updateRegistration, so their later changes
 * come back through onFieldChange and schedule another pass.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.binding.ViewAdapter;
import com.allarel.petsimulator.ui.activity.collect.choose.CollectChooseModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemCollectChooseBindingImpl extends ItemCollectChooseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no included layouts and no views that carry only an id, so nothing beyond the
    // five bound views is mapped.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final View mboundView4;

  public ItemCollectChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a five-entry array indexed by each view's binding
    // position: 0 is the root, 1 the cover, 2 and 3 the texts, and 4 the selection view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCollectChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable slots: 0 for gameName, 1 for isSelected and 2 for
    // itemName.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        );
    // Clearing the tags removes the markers mapBindings used to locate each view.
    this.cover.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Schedules a full first bind, so the views show the model as soon as one is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the set rather than adding to it. 0x10 is part of every mask in
        // executeBindings, so all four view groups are rebound.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted. Any other id leaves the binding unchanged and
    // returns false.
    if (BR.viewModel == variableId) {
      setViewModel((CollectChooseModel.ItemCollectChoose) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CollectChooseModel.ItemCollectChoose ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every group mask includes 0x8, because each value is read through the model reference that
      // has just been replaced.
      mDirtyFlags |= 0x8L;
    }
    // Raises a change for property id 12 to observers of this binding, then schedules the rebind.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number chosen in updateRegistration selects the handler: 0 for gameName, 1 for
    // isSelected and 2 for itemName.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelGameName((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelItemName((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGameName(ObservableField<String> ViewModelGameName, int fieldId) {
    // Only fieldId 0 marks the text dirty. Any other id returns false, and nothing is rebound.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItemName(ObservableField<String> ViewModelItemName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives while the views are
      // being updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelGameNameGet = null;
    String viewModelCoverUrl = null;
    CollectChooseModel.ItemCollectChoose viewModel = mViewModel;
    ObservableField<String> viewModelItemName = null;
    ObservableBoolean viewModelIsSelected = null;
    boolean viewModelIsSelectedGet = false;
    int viewModelIsSelectedViewVISIBLEViewGONE = 0;
    String viewModelItemNameGet = null;
    int viewModelCoverRad = 0;
    ObservableField<String> viewModelGameName = null;
    BindingCommand<Object> viewModelOnItemClickCommand = null;

    // 0x1f is the union of the five source bits, so nothing is read when none of them is set.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 means invalidateAll, a new model, or a gameName change.
      if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.gameName
                viewModelGameName = viewModel.gameName;
            }
            // Points slot 0 at the current gameName field and drops the previous registration.
            // When the model is null, the slot is left unregistered.
            updateRegistration(0, viewModelGameName);


            if (viewModelGameName != null) {
                // read viewModel.gameName.get()
                viewModelGameNameGet = viewModelGameName.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.isSelected
                viewModelIsSelected = viewModel.isSelected;
            }
            updateRegistration(1, viewModelIsSelected);


            if (viewModelIsSelected != null) {
                // read viewModel.isSelected.get()
                viewModelIsSelectedGet = viewModelIsSelected.get();
            }
            if((dirtyFlags & 0x1aL) != 0) {
                // For example, isSelected holding true gives View.VISIBLE for the selection view.
                // False, or a missing model or field, gives View.GONE.
                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
            viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelectedGet) ? (View.VISIBLE) : (View.GONE));
        }
        // coverRad, coverUrl and onItemClickCommand are plain fields with no registration.
        // Changing them on the same model has no effect until setViewModel or invalidateAll runs
        // again.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel.coverRad
                viewModelCoverRad = viewModel.coverRad;
                // read viewModel.onItemClickCommand
                viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                // read viewModel.coverUrl
                viewModelCoverUrl = viewModel.coverUrl;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.itemName
                viewModelItemName = viewModel.itemName;
            }
            // Slot 2 follows itemName the same way slot 0 follows gameName.
            updateRegistration(2, viewModelItemName);


            if (viewModelItemName != null) {
                // read viewModel.itemName.get()
                viewModelItemNameGet = viewModelItemName.get();
            }
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // With a null model this receives a null URL and a radius of 0.
        ViewAdapter.setRoundImageUrl(this.cover, viewModelCoverUrl, viewModelCoverRad, 0);

        // Attaches the item click command to the root layout. It is null when there is no model.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemClickCommand, false);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, viewModelGameNameGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, viewModelItemNameGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Applies the VISIBLE or GONE value computed from isSelected.
        this.mboundView4.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
    }
  }
  // bit set of bindings that still have to be re-evaluated
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
