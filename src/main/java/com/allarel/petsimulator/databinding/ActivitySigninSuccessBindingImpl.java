/*
 * Binds a sign-in success screen to a SignInSuccessModel. It watches a single observable reward
 * result and shows a balance line, a reward amount and either coin or diamond views, depending on
 * the reward type. Change callbacks and setViewModel only set dirty bits and request a rebind.
 * executeBindings snapshots the bits, re-registers the result field, builds the display strings,
 * sets visibility and attaches the close command.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.UserRewardBean;
import com.allarel.petsimulator.ui.common.signinsuccess.SignInSuccessModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivitySigninSuccessBindingImpl extends ActivitySigninSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // bg and adContainer carry no binding expressions, so they are found by id in slots 7 and
        // 8 rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView4;

    public ActivitySigninSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 6 for tagged views, and 7 and 8 for the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySigninSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, signInResult. The view arguments are passed in the order the
        // superclass constructor declares them.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only tagged views have their tag cleared. bg and adContainer are left as they are.
        this.diamondImg.setTag(null);
        this.diamondNum.setTag(null);
        this.goldImg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rewardNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both masks in executeBindings include it, so every
                // view is refreshed.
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
        // Only the view model variable is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.common.signinsuccess.SignInSuccessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allarel.petsimulator.ui.common.signinsuccess.SignInSuccessModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read signInResult and closeClick from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignInResult((androidx.databinding.ObservableField<com.allarel.petsimulator.bean.UserRewardBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignInResult(androidx.databinding.ObservableField<com.allarel.petsimulator.bean.UserRewardBean> ViewModelSignInResult, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false and requests no rebind.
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
            // The mask is cleared under the lock, so a change during the pass triggers another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInSuccessModel viewModel = mViewModel;
        String currentBalanceText = null;
        String obtainBalanceText = null;
        String activityText = null;
        int rewardTypeActivityViewVISIBLEViewGONE = 0;
        int rewardTypeActivityViewGONEViewVISIBLE = 0;
        BindingCommand viewModelCloseClick = null;

        // 0x7 is any of result changed (0x1), new view model (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<UserRewardBean> viewModelSignInResult = null;
            if (viewModel != null) {
                viewModelSignInResult = viewModel.signInResult;
            }
            // A null field removes the listener from the previous model's signInResult.
            updateRegistration(0, viewModelSignInResult);
            UserRewardBean signInResult = null;
            if (viewModelSignInResult != null) {
                signInResult = viewModelSignInResult.get();
            }
            // With no result, all three stay 0. The coin views show a balance of 0, and the reward
            // amount is also 0.
            int balance = 0;
            int obtainBalance = 0;
            int rewardType = 0;
            if (signInResult != null) {
                balance = signInResult.getBalance();
                obtainBalance = signInResult.getObtainBalance();
                rewardType = signInResult.getRewardType();
            }
            // For example, balance 120 and obtainBalance 50 give the current-balance text followed
            // by "120", then "50" followed by the coin suffix, and the activity prefix followed by
            // "50".
            currentBalanceText = "当前金币：" + balance;
            obtainBalanceText = obtainBalance + "金币";
            activityText = "活跃度X" + obtainBalance;

            // reward type 2 shows the diamond views instead of the coin views
            boolean rewardTypeActivity = rewardType == 2;
            if (rewardTypeActivity) {
                dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                dirtyFlags |= 0x8L | 0x20L;
            }
            // The two visibilities are always opposite, so exactly one of the coin group and the
            // diamond group is shown.
            rewardTypeActivityViewGONEViewVISIBLE = rewardTypeActivity ? View.GONE : View.VISIBLE;
            rewardTypeActivityViewVISIBLEViewGONE = rewardTypeActivity ? View.VISIBLE : View.GONE;

            // closeClick is read only on a model change or a full rebind. It is not read when only
            // the result field changes.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelCloseClick = viewModel.closeClick;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The diamond image and diamondNum use the diamond visibility. goldImg, mboundView4
            // and rewardNum use the opposite one.
            this.diamondImg.setVisibility(rewardTypeActivityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.diamondNum, activityText);
            this.diamondNum.setVisibility(rewardTypeActivityViewVISIBLEViewGONE);
            this.goldImg.setVisibility(rewardTypeActivityViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, currentBalanceText);
            this.mboundView4.setVisibility(rewardTypeActivityViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.rewardNum, obtainBalanceText);
            this.rewardNum.setVisibility(rewardTypeActivityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mboundView1 carries the close command. With a null view model, it gets a null
            // command.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelCloseClick, false);
        }
    }
    // dirty flag: bit 0 tracks signInResult, bit 1 the view model, bit 2 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
