/*
 * Binds a ClockInChooseModel to the clock-in choose screen: two click commands, a grid
 * RecyclerView fed from the model's list and item binding, and the vertical scroll text fed from a
 * second list. Changes arrive in two ways: by swapping the model through setViewModel, or from
 * listeners on the two observable lists. Each change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the mask and re-applies only the views whose bit
 * groups are set, re-registering the list listeners as it reads the lists.
 */
package com.allarel.petsimulator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.chad.library.BR;

public class FragmentClockInChooseBindingImpl extends FragmentClockInChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 are views named by id only. Slots 1 to 4 are expression-bound views found
        // through their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 5);
        sViewsWithIds.put(R.id.clock_in_tips, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public FragmentClockInChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentClockInChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 watches observableList and slot 1 watches
        // verticalScrollData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.allarel.petsimulator.view.VerticalScrollText) bindings[2]
            );
        // The tags on the expression-bound views are cleared once mapping has located them.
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
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone. Because 0x8 is part of masks 0xc, 0xd
                // and 0xe and is also tested on its own, the next pass refreshes every view,
                // including the grid layout manager.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects masks 0xc, 0xd and 0xe, so a new model refreshes the commands and
            // both lists. It does not refresh the layout manager, which only 0x8 triggers.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property-change listeners before scheduling the rebind that applies the new
        // model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel.ItemClockInChoose>) object, fieldId);
            case 1 :
                return onChangeViewModelVerticalScrollData((androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel.ItemClockInChoose> ViewModelObservableList, int fieldId) {
        // Only field id 0 counts. A list change sets 0x1, which falls only in mask 0xd, so just
        // the RecyclerView adapter is re-applied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerticalScrollData(androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean> ViewModelVerticalScrollData, int fieldId) {
        // 0x2 falls only in mask 0xe, so a change here re-feeds only the vertical scroll text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that lands during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean> viewModelVerticalScrollData = null;
        com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel.ItemClockInChoose> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseModel.ItemClockInChoose> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnGetItClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBackClickCommand = null;

        // 0xf is the union of all four bits. With a null model, every read below stays null.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Re-registers the list listener on whichever list is current and drops the
                    // old one. A null list leaves slot 0 unwatched.
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verticalScrollData
                        viewModelVerticalScrollData = viewModel.verticalScrollData;
                    }
                    updateRegistration(1, viewModelVerticalScrollData);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onGetItClickCommand
                        viewModelOnGetItClickCommand = viewModel.onGetItClickCommand;
                    }


                    if (viewModel != null) {
                        // read viewModel.onBackClickCommand
                        viewModelOnBackClickCommand = viewModel.onBackClickCommand;
                    }
            }
        }
        // For example, after setViewModel the mask is 0x4, so this branch and the 0xd and 0xe
        // branches run while the 0x8 layout-manager step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.getIt, viewModelOnGetItClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBackClickCommand, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // A three-column grid is set only on full invalidation, which the constructor always
            // triggers.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passing null for the adapter, item ids, view-holder factory and differ config leaves
            // those choices to the collection-adapter library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.allarel.petsimulator.binding.ViewAdapter.setVerticalScrollTextData(this.verticalScrollText, viewModelVerticalScrollData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): viewModel.verticalScrollData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
