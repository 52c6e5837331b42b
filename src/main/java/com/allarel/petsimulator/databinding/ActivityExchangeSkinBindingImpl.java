/*
 * Connects the exchange skin screen to an ExchangeViewModel in both directions. Model values drive
 * visibility, adapters, spinner and click commands and two text views, and edits to the nickname
 * field flow back into the model. Four observables are registered as local fields 0 to 3:
 * showAreaChooser, showLoading, itemName and nickName. Their callbacks, setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind, and executeBindings takes and
 * clears the bits under the lock and touches only the views whose bits are set. Bits 0x1, 0x2, 0x4
 * and 0x8 stand for those four fields, 0x10 for a new view model and 0x20 for a full refresh.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.chad.library.BR;

public class ActivityExchangeSkinBindingImpl extends ActivityExchangeSkinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in slots 9 to
        // 16; slots 0 to 8 hold the bound views, 17 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.game_name_title, 12);
        sViewsWithIds.put(R.id.top_indicator_line, 13);
        sViewsWithIds.put(R.id.bottom_indicator_line, 14);
        sViewsWithIds.put(R.id.exchange_tips, 15);
        sViewsWithIds.put(R.id.recycler_guideline, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called through the text watcher that executeBindings attaches to nickname, each time the
        // field's text changes.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.nickName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickname);
            // localize variables for thread safety
            // viewModel.nickName
            androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
            // viewModel
            com.allarel.petsimulator.ui.exchange.ExchangeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;




            // If the view model or its nickName field is missing, the edit is dropped and nothing
            // is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickName = viewModel.nickName;

                if (viewModelNickName != null) {
                    // The set raises bit 0x8, and the next pass writes the same text back;
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so the round trip stops there.
                    viewModelNickName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityExchangeSkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots; the private constructor passes them to the base class in its
        // parameter order, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeSkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, one for each case in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[13]
            );
        // Tags are cleared on every bound view (slots 0 to 8); slots 9 to 16 were found by id
        // instead.
        this.areaGroup.setTag(null);
        this.areaList.setTag(null);
        this.areaSpinner.setTag(null);
        this.gameName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nickname.setTag(null);
        // Stores this binding on the root view; invalidateAll then replaces the all-ones start
        // value with 0x20 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops other pending bits; 0x20 is in every mask in
                // executeBindings, so each view is rewritten anyway.
                mDirtyFlags = 0x20L;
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
        // Any variable id other than viewModel returns false without touching the binding.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.exchange.ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.allarel.petsimulator.ui.exchange.ExchangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except the full-refresh-only 0x20, so the next pass
            // re-reads every field of the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index matches the slot passed to updateRegistration in executeBindings; an unknown
        // index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowAreaChooser((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowAreaChooser(androidx.databinding.ObservableInt ViewModelShowAreaChooser, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false and no rebind follows. The
        // three handlers below work the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableInt ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemName(androidx.databinding.ObservableField<java.lang.String> ViewModelItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemNameGet = null;
        java.util.List<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> viewModelGameChannels = null;
        com.allarel.petsimulator.ui.exchange.SingleCheckAdapter viewModelAreaGroupAdapter = null;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        com.allarel.petsimulator.ui.exchange.SingleCheckAdapter viewModelAreaListAdapter = null;
        com.allarel.petsimulator.ui.exchange.ExchangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowAreaChooser = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        int viewModelShowAreaChooserViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelShowLoading = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBackClickCommand = null;
        java.lang.String viewModelNickNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmExchangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGameChannelSpinnerCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemName = null;


        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // These members are plain references, not observables, so they are re-read only for a
            // new model (0x10) or a full refresh (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                // With a null model every value read here stays null.
                if (viewModel != null) {
                    // read ViewModel.areaListAdapter
                    viewModelAreaListAdapter = viewModel.areaListAdapter;
                    // read ViewModel.onBackClickCommand
                    viewModelOnBackClickCommand = viewModel.onBackClickCommand;
                    // read ViewModel.gameChannelSpinnerCommand
                    viewModelGameChannelSpinnerCommand = viewModel.gameChannelSpinnerCommand;
                    // read ViewModel.confirmExchangeCommand
                    viewModelConfirmExchangeCommand = viewModel.confirmExchangeCommand;
                    // read ViewModel.areaGroupAdapter
                    viewModelAreaGroupAdapter = viewModel.areaGroupAdapter;
                    // read ViewModel.gameChannels
                    viewModelGameChannels = viewModel.gameChannels;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showAreaChooser
                        viewModelShowAreaChooser = viewModel.showAreaChooser;
                    }
                    // Slot 0 routes changes of showAreaChooser to
                    // onChangeViewModelShowAreaChooser; a null value drops the listener.
                    updateRegistration(0, viewModelShowAreaChooser);


                    if (viewModelShowAreaChooser != null) {
                        // read ViewModel.showAreaChooser.get()
                        viewModelShowAreaChooserViewVISIBLEViewGONE = viewModelShowAreaChooser.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    updateRegistration(1, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read ViewModel.showLoading.get()
                        viewModelShowLoadingViewVISIBLEViewGONE = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemName
                        viewModelItemName = viewModel.itemName;
                    }
                    updateRegistration(2, viewModelItemName);


                    if (viewModelItemName != null) {
                        // read ViewModel.itemName.get()
                        viewModelItemNameGet = viewModelItemName.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nickName
                        viewModelNickName = viewModel.nickName;
                    }
                    // Slot 3 links nickName to bit 0x8, which also fires after the inverse
                    // listener stores an edit.
                    updateRegistration(3, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read ViewModel.nickName.get()
                        viewModelNickNameGet = viewModelNickName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.areaGroup.setVisibility(viewModelShowAreaChooserViewVISIBLEViewGONE);
            this.areaList.setVisibility(viewModelShowAreaChooserViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Adapters, the spinner command and both click commands are bound again only when the
            // model itself changes or on a full refresh.
            this.areaGroup.setAdapter(viewModelAreaGroupAdapter);
            this.areaList.setAdapter(viewModelAreaListAdapter);
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.areaSpinner, viewModelGameChannels, (java.lang.String) null, 0, 0, viewModelGameChannelSpinnerCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBackClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelConfirmExchangeCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView8.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, viewModelItemNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full refresh: areaGroup gets a linear layout manager and areaList a
            // grid of 2 columns.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.areaGroup, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.areaList, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(2));
            // Only the after-change inverse listener is passed, so every edit calls
            // nicknameandroidTextAttrChanged; being under 0x20, the watcher is attached at
            // construction and on each invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // This runs after the watcher is attached, so writing the model's text can fire the
            // inverse listener; the equal-text check in setText stops the second pass from
            // repeating it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelNickNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
