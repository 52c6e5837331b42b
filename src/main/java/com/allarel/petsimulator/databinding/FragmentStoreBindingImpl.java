/*
 * Binds the fragment_store layout to a StoreModel: the search bar gets the model's search command
 * and the VerticalScrollText gets its verticalScrollData list. setViewModel and the list listener
 * set bits in a long mask under the object's lock. executeBindings takes and clears that mask,
 * rereads only what is dirty and re-registers on the current list. Bit 0x4 stands for a full
 * refresh and falls inside both masks tested, so invalidateAll rebinds everything.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.chad.library.BR;

public class FragmentStoreBindingImpl extends FragmentStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager_2, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots, indices 0 to 4, are filled before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is one observable slot, id 0, used for verticalScrollData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.allarel.petsimulator.view.VerticalScrollText) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the bound views; the tab layout and ViewPager2 were found by
        // id.
        this.mboundView0.setTag(null);
        this.searchBar.setTag(null);
        this.verticalScrollText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4, which schedules a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the viewModel variable is accepted; for any other id false is returned and nothing
        // changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.main.index1store.StoreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allarel.petsimulator.ui.main.index1store.StoreModel ViewModel) {
        // Bit 0x2 falls inside both the 0x7 and 0x6 masks, so a new model rereads the list and the
        // search command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched observable; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerticalScrollData((androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerticalScrollData(androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean> ViewModelVerticalScrollData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during the pass set new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean> viewModelVerticalScrollData = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchClickCommand = null;
        com.allarel.petsimulator.ui.main.index1store.StoreModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.verticalScrollData
                    viewModelVerticalScrollData = viewModel.verticalScrollData;
                }
                // Re-registration follows the current list; with a null model the previous
                // listener is dropped.
                updateRegistration(0, viewModelVerticalScrollData);


                // Example: a list change alone gives dirtyFlags 0x1, so this check fails, the
                // command stays null, and the click binding below is skipped as well; only the
                // scroll text is refreshed.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onSearchClickCommand
                            viewModelOnSearchClickCommand = viewModel.onSearchClickCommand;
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchBar, viewModelOnSearchClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The whole list is handed over on every dirty bit, including a change to its
            // contents.
            com.allarel.petsimulator.binding.ViewAdapter.setVerticalScrollTextData(this.verticalScrollText, viewModelVerticalScrollData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verticalScrollData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
