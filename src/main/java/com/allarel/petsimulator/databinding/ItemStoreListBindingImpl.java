/*
 * Binds one store list row's views (cost text, cover image, item name, exchange count text and
 * exchange button) to a StoreItemViewModel. A bitmask in mDirtyFlags records which inputs changed.
 * setViewModel, invalidateAll and the observable callbacks set bits and request a rebind, and
 * executeBindings later takes and clears the mask, reads only the parts the set bits touch, and
 * writes them to the views. Three observables of the view model are watched in local slots 0 to 2
 * through updateRegistration, and onFieldChange maps each slot back to its bit.
 */
package com.allarel.petsimulator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.chad.library.BR;

public class ItemStoreListBindingImpl extends ItemStoreListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives shadow_guide_line binding index 6, so mapBindings places that view, which has no
        // bound expression, at bindings[6] for the superclass.
        sViewsWithIds.put(R.id.shadow_guide_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView exchangeCountText;
    @NonNull
    private final android.widget.TextView exchangeButton;

    public ItemStoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a 7-element array indexed 0 to 6, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable slots, matching cases 0 to 2 in onFieldChange; array
        // indexes 3, 1, 4 and 6 become cost, cover, itemName and the guide line view.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Setting each tag to null removes the marker tags left on the views at inflation once
        // they have been mapped.
        this.cost.setTag(null);
        this.cover.setTag(null);
        this.itemName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exchangeCountText = (android.widget.TextView) bindings[2];
        this.exchangeCountText.setTag(null);
        this.exchangeButton = (android.widget.TextView) bindings[5];
        this.exchangeButton.setTag(null);
        setRootTag(root);
        // Queues the first full bind so every view gets a value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed; 0x10 alone is enough because every group mask
                // tested in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.main.index1store.list.StoreListModel.StoreItemViewModel) variable);
        }
        else {
            // Ids other than the view model leave the binding untouched and report false to the
            // caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allarel.petsimulator.ui.main.index1store.list.StoreListModel.StoreItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside the 0x18, 0x19, 0x1a and 0x1c masks, so a new view model refreshes
            // every view and re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 cost, 1 itemName, 2
        // exchangeCount; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCost((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExchangeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCost(androidx.databinding.ObservableInt ViewModelCost, int fieldId) {
        // fieldId 0 is the notification an ObservableInt or ObservableField sends when its whole
        // value is set; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemName(androidx.databinding.ObservableField<java.lang.String> ViewModelItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExchangeCount(androidx.databinding.ObservableInt ViewModelExchangeCount, int fieldId) {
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
        // Taking and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null; for example, a null
        // view model shows cost "0" and a null item name.
        androidx.databinding.ObservableField<java.lang.String> viewModelItemName = null;
        int viewModelCoverRad = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnExchangeClickCommand = null;
        int viewModelCostGet = 0;
        java.lang.String javaLangStringCost = null;
        java.lang.String viewModelCoverUrl = null;
        com.allarel.petsimulator.ui.main.index1store.list.StoreListModel.StoreItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelCost = null;
        java.lang.String exchangeCountTextResourcesGetStringRExchangeCountModelViewModelExchangeCount = null;
        java.lang.String viewModelItemNameGet = null;
        androidx.databinding.ObservableInt viewModelExchangeCount = null;
        int viewModelExchangeCountGet = 0;

        // 0x1f covers all five bits; with none set, both reading and writing are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The command, radius and URL are plain fields, not observables, so they are reread
            // only when the view model is replaced (0x8) or everything is invalidated (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onExchangeClickCommand
                        viewModelOnExchangeClickCommand = viewModel.onExchangeClickCommand;
                        // read viewModel.coverRad
                        viewModelCoverRad = viewModel.coverRad;
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.coverUrl;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cost
                        viewModelCost = viewModel.cost;
                    }
                    // Runs even when the observable is null, so a listener on a previous view
                    // model's cost is dropped and does not keep triggering rebinds.
                    updateRegistration(0, viewModelCost);


                    if (viewModelCost != null) {
                        // read viewModel.cost.get()
                        viewModelCostGet = viewModelCost.get();
                    }
                // read String.valueOf(viewModel.cost.get())
                javaLangStringCost = java.lang.String.valueOf(viewModelCostGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemName
                        viewModelItemName = viewModel.itemName;
                    }
                    updateRegistration(1, viewModelItemName);


                if (viewModelItemName != null) {
                    // read viewModel.itemName.get()
                    viewModelItemNameGet = viewModelItemName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.exchangeCount
                        viewModelExchangeCount = viewModel.exchangeCount;
                    }
                    updateRegistration(2, viewModelExchangeCount);


                    if (viewModelExchangeCount != null) {
                        // read viewModel.exchangeCount.get()
                        viewModelExchangeCountGet = viewModelExchangeCount.get();
                    }


                // read exchangeCountText.getResources().getString(R.string.exchange_count_model, viewModel.exchangeCount.get())
                exchangeCountTextResourcesGetStringRExchangeCountModelViewModelExchangeCount = exchangeCountText.getResources().getString(R.string.exchange_count_model, viewModelExchangeCountGet);
            }
        }
        // Writes come after all reads, and each view is touched only when its bits are set; a
        // change to cost alone (0x1) updates only the cost text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, javaLangStringCost);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The cover URL and radius both come from the 0x18 group read above.
            com.allarel.petsimulator.binding.ViewAdapter.setRoundImageUrl(this.cover, viewModelCoverUrl, viewModelCoverRad, 0);
            // The exchange button's click command is rebound only when the view model changes or
            // everything is invalidated; a null view model passes a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.exchangeButton, viewModelOnExchangeClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, viewModelItemNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text was formatted in the 0x1c block, so it is always refreshed together with
            // the exchange count registration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeCountText, exchangeCountTextResourcesGetStringRExchangeCountModelViewModelExchangeCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cost
        flag 1 (0x2L): viewModel.itemName
        flag 2 (0x4L): viewModel.exchangeCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
