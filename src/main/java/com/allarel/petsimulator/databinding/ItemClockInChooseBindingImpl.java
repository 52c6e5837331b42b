/*
 * Binds an ItemClockInChoose model to a selectable tile made of a clickable ConstraintLayout, a
 * cover image, game and item name texts, and a View that is shown only while the tile is selected.
 * gameName, isSelected and itemName are observables in slots 0, 1 and 2, with dirty bits 0x1, 0x2
 * and 0x4. Bit 0x8 means the model was replaced and 0x10 means a full invalidate. executeBindings
 * takes a snapshot and clears the mask, reads each value group whose bits are set, and writes the
 * views under the same masks.
 */
package com.allarel.petsimulator.databinding;

import com.chad.library.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ItemClockInChooseBindingImpl extends ItemClockInChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;

    /**
     * Starts with every bit set until invalidateAll in the constructor narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemClockInChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 bound views are indexed 0 root, 1 cover, 2 game name, 3 item name and 4 the
        // selection marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemClockInChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 slots cover gameName, isSelected and itemName.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
        );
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in each group mask (0x19, 0x1a, 0x18, 0x1c), so every view is rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other variable ids return false and leave the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel.ItemClockInChoose) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel.ItemClockInChoose ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // A new model sets 0x8, which lies in every group mask, so all fields are re-read from
            // it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These case numbers must match the slot numbers passed to updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGameName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGameName(androidx.databinding.ObservableField<java.lang.String> ViewModelGameName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // When isSelected fires with field id 0, it sets bit 0x2, which drives both the read and
        // the visibility write through mask 0x1a.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItemName(androidx.databinding.ObservableField<java.lang.String> ViewModelItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Changes that arrive after this point set new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelGameName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemName = null;
        java.lang.String viewModelGameNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClickCommand = null;
        java.lang.String viewModelItemNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCoverUrl = null;
        int viewModelCoverRad = 0;
        com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel.ItemClockInChoose viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 groups the game name bit with model and full. Example: a mask of 0x2 skips this
            // group entirely.
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.gameName
                    viewModelGameName = viewModel.gameName;
                }
                // The listener follows the current gameName observable, so its later changes set
                // bit 0x1.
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
                    // Registering slot 1 means toggling isSelected reaches
                    // onChangeViewModelIsSelected.
                    updateRegistration(1, viewModelIsSelected);


                    // If the model or isSelected is null, the value stays false and the marker
                    // ends up GONE.
                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsSelectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                    viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // coverRad, the click command and coverUrl are plain fields, so they refresh only on
            // model replacement or a full invalidate.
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
                    // Slot 2 tracks the current itemName observable for bit 0x4.
                    updateRegistration(2, viewModelItemName);


                    if (viewModelItemName != null) {
                        // read viewModel.itemName.get()
                        viewModelItemNameGet = viewModelItemName.get();
                    }
            }
        }
        // The cover image and the click handler share mask 0x18 and are written together.
        if ((dirtyFlags & 0x18L) != 0) {

            com.allarel.petsimulator.binding.ViewAdapter.setRoundImageUrl(this.cover, viewModelCoverUrl, viewModelCoverRad, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGameNameGet);
        }
        // Writes the item name only when itemName, the model or everything changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelItemNameGet);
        }
        // Example: isSelected.set(true) sets bit 0x2, and the next pass reads true and shows the
        // marker with VISIBLE; set(false) uses GONE, which also removes the marker from layout.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView4.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
        }
    }
}
