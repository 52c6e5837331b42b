/*
 * Keeps the exchange record screen in step with an ExchangeRecordModel by holding the inflated
 * views, watching the model's record list, its isEmpty flag and the included toolbar binding, and
 * pushing their values into the views. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits in one locked step and
 * updates only the views whose bits are set. Bit 0x1 is the record list, 0x2 the toolbar include,
 * 0x4 isEmpty, 0x8 a new view model and 0x10 a full refresh. The toolbar include is invalidated,
 * given the lifecycle owner and executed together with this binding.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.chad.library.BR;

public class ActivityExchangeRecordBindingImpl extends ActivityExchangeRecordBinding  {

    /**
     * Six binding slots: indices 0 to 4 hold this layout's own views, and index 5 holds the
     * included layout_toolbar binding, which sits under the root view at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{5},
                new int[]{R.layout.layout_toolbar});
        // Null because no view has to be looked up by id alone; all six slots come from the
        // include table and the bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityExchangeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the six-slot array that the private
        // constructor casts into fields. A cast throws ClassCastException if a slot holds a view
        // of another type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: the record list (0), the toolbar include (1)
        // and isEmpty (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.allarel.petsimulator.databinding.LayoutToolbarBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; each bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // just the full-refresh bit 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so other pending bits are dropped. That loses
                // nothing because 0x10 is in every mask that executeBindings tests, so the whole
                // screen is rebuilt anyway.
                mDirtyFlags = 0x10L;
        }
        // The toolbar include keeps its own dirty flags, so it has to be invalidated separately to
        // refresh as well.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding still has a bit set or the include still has one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings pass reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every model field: the list, item binding,
            // toolbar model, click command and isEmpty.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe under one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each index matches the slot of one observable; an unknown index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel>) object, fieldId);
            case 1 :
                return onChangeInclude((com.allarel.petsimulator.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel> ViewModelObservableList, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.allarel.petsimulator.databinding.LayoutToolbarBinding include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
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
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty = null;
        java.lang.Boolean viewModelIsEmptyGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGoClick = null;
        com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = false;
        androidx.databinding.ObservableList<com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel> viewModelItemBinding = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1 = false;
        com.allarel.petsimulator.ui.base.ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x1d covers the list, isEmpty, a new view model and a full refresh; a change to the
        // toolbar alone (0x2) skips all model reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model the list and item binding stay null, and
                    // updateRegistration then drops the listener at slot 0.
                    if (viewModel != null) {
                        // read ViewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read ViewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Registering the list at slot 0 routes its change events to
                    // onChangeViewModelObservableList; passing a different list moves the listener
                    // to it.
                    updateRegistration(0, viewModelObservableList);
            }
            // The toolbar model and the click command are plain fields, not observables, so they
            // are re-read only for a new view model or a full refresh.
            if (((dirtyFlags & 0x18L) != 0)) {

                    if (viewModel != null) {
                        // read ViewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read ViewModel.goClick
                        viewModelGoClick = viewModel.goClick;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    // Slot 2 watches isEmpty, so a set() on it raises bit 0x4 and re-runs the
                    // visibility lines below.
                    updateRegistration(2, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read ViewModel.isEmpty.get()
                        viewModelIsEmptyGet = viewModelIsEmpty.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmpty.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmpty.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGet);
                if ((dirtyFlags & 0x1cL) != 0) {

                    // Example: isEmpty holds true, so mboundView1 and the list mboundView2 become
                    // GONE and mboundView3 becomes VISIBLE. If isEmpty or its value is null,
                    // safeUnbox yields false, so the list shows and mboundView3 hides.
                    viewModelIsEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            }
        }
        // The toolbar model and the click on mboundView4 depend only on view model fields, which
        // is why the test is on bits 0x8 and 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelGoClick, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The layout manager is set only on a full refresh (0x10), which happens at
            // construction and on invalidateAll, not on every view model change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter is set again from the item binding and the list whenever either may have
            // changed. The adapter, id, view-holder and diff arguments are null, which leaves
            // those choices to setAdapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel>) null);
        }
        // Runs the include's pending bindings in the same pass, after setToolbarViewModel above
        // has handed it the current toolbar model.
        executeBindingsOn(this.include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
