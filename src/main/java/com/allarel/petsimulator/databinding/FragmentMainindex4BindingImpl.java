/*
 * Binds a fragment layout to a MainIndex4Model: a round user icon, a name line, diamond and
 * balance text, four clickable rows, a refresh container with load-more commands, and a task
 * RecyclerView. Changes flow through a long bitmask. setViewModel and the onChangeViewModel*
 * listeners set bits under the object's lock and request a rebind. executeBindings then takes and
 * clears the mask, rereads only the viewModel members whose bits are set, re-registers listeners
 * on the observables it read, and writes only the matching views. Bit 0x20 is part of every mask
 * tested, so it forces a full repaint.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.chad.library.BR;

public class FragmentMainindex4BindingImpl extends FragmentMainindex4Binding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression sit in slots 10 to 14 of the bindings array;
     * mapBindings fills the lower slots with the views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_task, 10);
        sViewsWithIds.put(R.id.v_task_bg, 11);
        sViewsWithIds.put(R.id.layout_task_title, 12);
        sViewsWithIds.put(R.id.tv_task_title, 13);
        sViewsWithIds.put(R.id.iv_task_title, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The LinearLayouts in slots 5 to 8 each receive one click command in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks root and fills a 15-slot array, indices 0 to 14, which the private
     * constructor casts into typed fields.
     */
    public FragmentMainindex4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMainindex4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of observable slots available to updateRegistration, matching ids 0
        // to 3 in onFieldChange; slot 0 is the SmartRefreshLayout root and slot 9 the task list.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each bound view's tag is cleared once the view has been captured, including
        // refreshLayout and rvMyTaskList from the base class.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvMyTaskList.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind; the all-ones initial mask is replaced by 0x20 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone suffices because every mask tested in
                // executeBindings includes it, so all members are reread and the layout manager is
                // reset.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local mask is consulted; any set bit means executeBindings has not yet run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; for any other id the value is ignored and false
        // tells the caller it was not applied.
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setViewModel((com.allarel.petsimulator.ui.main.mainindex4.MainIndex4Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allarel.petsimulator.ui.main.mainindex4.MainIndex4Model ViewModel) {
        // The model is stored before the bit is set so the pending pass reads it; 0x10 falls
        // inside the 0x30, 0x31, 0x32, 0x34 and 0x38 masks but not 0x20, so a new model rereads
        // every member without resetting the layout manager.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners are notified before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // userDiamonds, 1 UserInfo, 2 observableList, 3 userBalance; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserDiamonds((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((androidx.databinding.ObservableField<com.allarel.petsimulator.response.MineIndexResponse.UserBean>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.allarel.petsimulator.ui.main.mainindex4.TaskItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelUserBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserDiamonds(androidx.databinding.ObservableField<java.lang.String> ViewModelUserDiamonds, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.databinding.ObservableField<com.allarel.petsimulator.response.MineIndexResponse.UserBean> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.allarel.petsimulator.ui.main.mainindex4.TaskItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelUserBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUserBalanceGet = null;
        androidx.databinding.ObservableField<com.allarel.petsimulator.response.MineIndexResponse.UserBean> viewModelUserInfo = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        java.lang.String mboundView2AndroidStringMineTvName = null;
        androidx.databinding.ObservableList viewModelObservableList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAboutClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserDiamonds = null;
        java.lang.String viewModelUserInfoGetIcon = null;
        java.lang.String viewModelUserInfoGetUid = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpdateClick = null;
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.allarel.petsimulator.ui.main.mainindex4.MainIndex4Model viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelExchangeClick = null;
        com.allarel.petsimulator.response.MineIndexResponse.UserBean viewModelUserInfoGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserBalance = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUserDiamondsGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSignInClick = null;

        // 0x3f covers all six bits; each local below stays null when its bit is clear or viewModel
        // is null.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the list changed, the model changed, or on a full refresh.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Re-registering slot 2 moves the listener to the current list; with a null
                    // list the old registration is dropped.
                    updateRegistration(2, viewModelObservableList);
            }
            // The six commands are plain fields, not observables, so they are reread only on a new
            // model or a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.exchangeClick
                        viewModelExchangeClick = viewModel.exchangeClick;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.updateClick
                        viewModelUpdateClick = viewModel.updateClick;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.aboutClick
                        viewModelAboutClick = viewModel.aboutClick;
                        // read viewModel.signInClick
                        viewModelSignInClick = viewModel.signInClick;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.userDiamonds
                            viewModelUserDiamonds = viewModel.userDiamonds;
                        }
                        // Slot 0 now follows the current userDiamonds field, so its later set
                        // calls reach onChangeViewModelUserDiamonds.
                        updateRegistration(0, viewModelUserDiamonds);


                        if (viewModelUserDiamonds != null) {
                            // read viewModel.userDiamonds.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelUserDiamondsGet = viewModelUserDiamonds.get();
                        }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.UserInfo
                            viewModelUserInfo = viewModel.UserInfo;
                        }
                        // Slot 1 follows the current UserInfo field; a change to it rereads both
                        // icon and uid.
                        updateRegistration(1, viewModelUserInfo);


                        if (viewModelUserInfo != null) {
                            // read viewModel.UserInfo.get()
                            viewModelUserInfoGet = viewModelUserInfo.get();
                        }


                        // Icon and uid stay null when UserInfo or its value is null; the name text
                        // is then the fixed prefix followed by "null" through Java string
                        // concatenation.
                        if (viewModelUserInfoGet != null) {
                            // read viewModel.UserInfo.get().getIcon()
                            viewModelUserInfoGetIcon = viewModelUserInfoGet.getIcon();
                            // read viewModel.UserInfo.get().getUid()
                            viewModelUserInfoGetUid = viewModelUserInfoGet.getUid();
                        }


                        // read "游客：" + viewModel.UserInfo.get().getUid()
                        mboundView2AndroidStringMineTvName = "游客：" + viewModelUserInfoGetUid;
            }
            if ((dirtyFlags & 0x38L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.userBalance
                            viewModelUserBalance = viewModel.userBalance;
                        }
                        // Slot 3 follows the current userBalance field.
                        updateRegistration(3, viewModelUserBalance);


                        if (viewModelUserBalance != null) {
                            // read viewModel.userBalance.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelUserBalanceGet = viewModelUserBalance.get();
                        }
            }
        }
        // Example: if only userBalance changes, dirtyFlags is 0x8, so only the 0x38 read block
        // above ran and only mboundView4 is written below; icon, name, diamonds, clicks and the
        // list keep their values.
        if ((dirtyFlags & 0x32L) != 0) {

            // Icon and name are written together because both come from the same UserInfo value.
            com.allarel.petsimulator.binding.ViewAdapter.setRoundImageUrl(this.mboundView1, viewModelUserInfoGetIcon, 30, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringMineTvName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelUserDiamondsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelUserBalanceGet);
        }
        // All four row clicks and the refresh and load-more commands are reattached together,
        // since they were read in the same 0x30 block.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelExchangeClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelSignInClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelAboutClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelUpdateClick, false);
            com.allarel.petsimulator.binding.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        // The layout manager depends on nothing in the model, so it is set only when bit 0x20 is
        // set, not on a later model change.
        if ((dirtyFlags & 0x20L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvMyTaskList, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Item binding, list and adapter are passed together, so a change to any one of them
            // rebinds all three; item ids, view holder factory and diff config are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvMyTaskList, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userDiamonds
        flag 1 (0x2L): viewModel.UserInfo
        flag 2 (0x4L): viewModel.observableList
        flag 3 (0x8L): viewModel.userBalance
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
