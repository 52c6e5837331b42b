/*
 * Binds a CollectChooseModel to the collect-choose layout: a back button, a "get it" button, a
 * vertical scroll text and a three-column grid RecyclerView of the model's items. Pending work is
 * kept as bits in mDirtyFlags. setViewModel sets 0x4 and invalidateAll sets 0x8. Changes in the
 * registered item list (local id 0) and scroll data (local id 1) set 0x1 and 0x2. executeBindings
 * takes and clears the bits under the lock, reads only the model fields those bits cover, and
 * re-registers the two observable fields it reads. It then writes click commands, the adapter and
 * the scroll data, and sets the grid layout manager only on a full (0x8) pass.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.activity.collect.choose.CollectChooseModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentCollectChooseBindingImpl extends FragmentCollectChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final RecyclerView mboundView4;
    /**
     * Pending bits as listed in the flag mapping at the end. Every read and write is guarded by
     * synchronized(this). The constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bg_img has an id but no binding expression. It takes slot 5, after the tagged slots 0 to
        // 4, and mapBindings is told there are 6 slots.
        sViewsWithIds.put(R.id.bg_img, 5);
    }


    public FragmentCollectChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCollectChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields can be registered: observableList as id 0 and verticalScrollData as id
        // 1. Slots 5, 3 and 2 go to the superclass as bgImg, getIt and verticalScrollText.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.allarel.petsimulator.view.VerticalScrollText) bindings[2]
        );
        // Clears the lookup tags now that each view is held in a field.
        this.getIt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.verticalScrollText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside every mask (0xf, 0xd, 0xc, 0xe) and is the only bit that sets the
            // layout manager. The constructor's call therefore guarantees that the grid is
            // installed on the first pass.
            mDirtyFlags = 0x8L;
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
        // 12 is the id of the "viewModel" variable
        if (BR.viewModel == variableId) {
            // The cast fails with ClassCastException if the value is not a CollectChooseModel. A
            // null value is accepted.
            setViewModel((CollectChooseModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CollectChooseModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in masks 0xd, 0xc and 0xe but not in the 0x8 test, so a new model rebinds
            // list, commands and scroll data while keeping the existing layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the item list and raises 0x1. Local id 1 is the scroll data and raises
        // 0x2. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.allarel.petsimulator.ui.activity.collect.choose.CollectChooseModel.ItemCollectChoose>) object, fieldId);
            case 1:
                return onChangeViewModelVerticalScrollData((androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.allarel.petsimulator.ui.activity.collect.choose.CollectChooseModel.ItemCollectChoose> ViewModelObservableList
            , int fieldId) {
        // Only fieldId 0 counts as a change. Other ids return false and schedule nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelVerticalScrollData(androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean> ViewModelVerticalScrollData
            , int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Bit 0x2 drives only the scroll text data.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // wait for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.allarel.petsimulator.ui.activity.collect.choose.CollectChooseModel.ItemCollectChoose> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnBackClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnGetItClickCommand = null;
        androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean> viewModelVerticalScrollData = null;
        // Reads the model once, so the pass uses one model throughout.
        CollectChooseModel viewModel = mViewModel;

        // 0xf covers bits 0 to 3. If none is set, all work is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // itemBinding is a plain field read alongside the observable list because the adapter
            // needs both. A null model leaves both null.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the list observer to the current list, so item changes come back as local
                // id 0 and raise 0x1.
                updateRegistration(0, viewModelObservableList);
            }
            // The commands have no observer, so they are read again only when the model changes or
            // everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onBackClickCommand
                    viewModelOnBackClickCommand = viewModel.onBackClickCommand;
                    // read viewModel.onGetItClickCommand
                    viewModelOnGetItClickCommand = viewModel.onGetItClickCommand;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.verticalScrollData
                    viewModelVerticalScrollData = viewModel.verticalScrollData;
                }
                updateRegistration(1, viewModelVerticalScrollData);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.getIt, viewModelOnGetItClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBackClickCommand, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Sets a three-column grid only on a full pass. Setting the model alone never replaces
            // it.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The null adapter, item ids, view holder factory and differ config leave those
            // choices to BindingRecyclerViewAdapters.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the current list, or null when the model or its list is missing.
            com.allarel.petsimulator.binding.ViewAdapter.setVerticalScrollTextData(this.verticalScrollText, viewModelVerticalScrollData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): viewModel.verticalScrollData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
