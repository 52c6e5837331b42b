/*
 * Binds one sign-in spot row. From the SpotWelfaresBean held in the view model's observable entity
 * field, it sets a day label with an active or inactive background, a gold or gift icon, an "X"
 * count, and the visibility of four of its seven cached views. setViewModel, invalidateAll and a
 * fieldId 0 callback from the entity field each OR one bit into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits, and rewrites every data view whenever any
 * bit is set. Only the ObservableField is observed; the bean read from it is not registered.
 */
package com.allarel.petsimulator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.chad.library.BR;

/**
 * Bits of mDirtyFlags: 0x1 means the entity field fired fieldId 0, 0x2 a new view model was set,
 * and 0x4 marks a full invalidation. Larger bits appear only on the local copy in executeBindings.
 */
public class ItemSigninSpotBindingImpl extends ItemSigninSpotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public ItemSigninSpotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots by binding tag, and each slot is cast to its expected view
        // type in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSigninSpotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is a single local observable slot, 0, for the entity field; it is registered in
        // executeBindings and routed in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Child tags are cleared after caching, and setRootTag records this binding on the root
        // view.
        setRootTag(root);
        // The first executeBindings therefore runs with 0x4 and fills every view, including the
        // one-time font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces earlier bits; 0x4 alone passes both masks used later,
                // 0x7 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel. A value that is not a SpotItemModel fails
        // the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.common.signin.SpotItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.allarel.petsimulator.ui.common.signin.SpotItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in the 0x7 mask, so the next pass re-reads model, entity and bean from the
            // new model and moves the listener onto its entity field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; true asks the base class to rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.allarel.petsimulator.response.SignInResponse.SpotWelfaresBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.allarel.petsimulator.response.SignInResponse.SpotWelfaresBean> ViewModelEntity, int fieldId) {
        // Only fieldId 0 raises 0x1. Any other callback returns false and leaves the row
        // unchanged, unlike the online row, which also reacts to fieldId 9.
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
            // Copy and clear under the lock, so a change posted during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a missing model, field or bean. With a null entity the row
        // shows "day 0" and "X0", uses the inactive background and the gift icon, and hides
        // mboundView3 through mboundView6.
        java.lang.String viewModelEntityGetObtainIdStr = null;
        android.graphics.drawable.Drawable viewModelEntityGetIsRewardActiveBackground = null;
        java.lang.String viewModelEntityGetRewardNumStr = null;
        int viewModelEntityGetRewardNum = 0;
        int viewModelEntityGetObtainId = 0;
        boolean viewModelEntityGetRewardTypeInt2 = false;
        boolean viewModelEntityGetRewardTypeInt1 = false;
        com.allarel.petsimulator.response.SignInResponse.SpotWelfaresBean viewModelEntityGet = null;
        androidx.databinding.ObservableField<com.allarel.petsimulator.response.SignInResponse.SpotWelfaresBean> viewModelEntity = null;
        com.allarel.petsimulator.ui.common.signin.SpotItemModel viewModel = mViewModel;
        int viewModelEntityGetIsDoneViewVISIBLEViewGONE = 0;
        int viewModelEntityGetRewardTypeInt1ViewVISIBLEViewGONE = 0;
        int viewModelEntityGetRewardTypeInt2ViewVISIBLEViewGONE = 0;
        int viewModelEntityGetIsRewardActiveViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelEntityGetRewardTypeIcon = null;
        boolean viewModelEntityGetIsRewardActive = false;
        int viewModelEntityGetRewardType = 0;
        boolean viewModelEntityGetIsDone = false;

        // 0x7 covers every source bit, so any change re-reads the whole chain and refreshes all
        // data views together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // The listener is re-registered each pass with the current field. The bean read
                // next is not registered, so its own property changes show only after a callback
                // from the field, a new model, or invalidateAll.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get
                    viewModelEntityGet = viewModelEntity.get();
                }


                // All five bean values are read under one null check; a null bean leaves each at 0
                // or false.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get.isRewardActive
                    viewModelEntityGetIsRewardActive = viewModelEntityGet.isRewardActive();
                    // read viewModel.entity.get.getRewardNum()
                    viewModelEntityGetRewardNum = viewModelEntityGet.getRewardNum();
                    // read viewModel.entity.get.getObtainId()
                    viewModelEntityGetObtainId = viewModelEntityGet.getObtainId();
                    // read viewModel.entity.get.getRewardType()
                    viewModelEntityGetRewardType = viewModelEntityGet.getRewardType();
                    // read viewModel.entity.get.isDone()
                    viewModelEntityGetIsDone = viewModelEntityGet.isDone();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityGetIsRewardActive) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // Worked values for the lines below: obtainId 3 gives "day 3" and rewardNum 10 gives
            // "X10". rewardType 1 shows mboundView3 with the gold icon, rewardType 2 shows
            // mboundView4 with the gift icon, and any other value hides both and uses the gift
            // icon.
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityGetIsDone) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.entity.get.isRewardActive ? View.VISIBLE : View.GONE
                viewModelEntityGetIsRewardActiveViewVISIBLEViewGONE = (viewModelEntityGetIsRewardActive) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.entity.get.isRewardActive ? R.drawable.shape_signin_date_active : R.drawable.shape_signin_date
                viewModelEntityGetIsRewardActiveBackground = (viewModelEntityGetIsRewardActive) ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_signin_date_active) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_signin_date);


                // read "X" + viewModel.entity.get.getRewardNum()
                viewModelEntityGetRewardNumStr = "X"+String.valueOf(viewModelEntityGetRewardNum);
                // read "day " + viewModel.entity.get.getObtainId()
                viewModelEntityGetObtainIdStr = "day "+String.valueOf(viewModelEntityGetObtainId);
                // read viewModel.entity.get.getRewardType() == 2
                viewModelEntityGetRewardTypeInt2 = (viewModelEntityGetRewardType) == (2);
                // read viewModel.entity.get.getRewardType() == 1
                viewModelEntityGetRewardTypeInt1 = (viewModelEntityGetRewardType) == (1);
                // read viewModel.entity.get.isDone() ? View.VISIBLE : View.GONE
                viewModelEntityGetIsDoneViewVISIBLEViewGONE = (viewModelEntityGetIsDone) ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityGetRewardTypeInt2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityGetRewardTypeInt1) {
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.entity.get.getRewardType() == 2 ? View.VISIBLE : View.GONE
                viewModelEntityGetRewardTypeInt2ViewVISIBLEViewGONE = (viewModelEntityGetRewardTypeInt2) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.entity.get.getRewardType() == 1 ? View.VISIBLE : View.GONE
                viewModelEntityGetRewardTypeInt1ViewVISIBLEViewGONE = (viewModelEntityGetRewardTypeInt1) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.entity.get.getRewardType() == 1 ? R.drawable.signin_gold : R.drawable.signin_gift
                viewModelEntityGetRewardTypeIcon = AppCompatResources.getDrawable(mboundView2.getContext(), (viewModelEntityGetRewardTypeInt1) ? R.drawable.signin_gold : R.drawable.signin_gift);
        }
        // mboundView1 gets both its background and its text here. mboundView5 is visible only
        // while the reward is active, and mboundView6 only when it is done.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelEntityGetIsRewardActiveBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityGetObtainIdStr);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelEntityGetRewardTypeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityGetRewardNumStr);
            this.mboundView3.setVisibility(viewModelEntityGetRewardTypeInt1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelEntityGetRewardTypeInt2ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelEntityGetIsRewardActiveViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelEntityGetIsDoneViewVISIBLEViewGONE);
        }
        // 0x4 comes only from invalidateAll, so the constant font on mboundView3 is set on the
        // first bind and on later full invalidations, not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.allarel.petsimulator.binding.ViewAdapter.setFontAkrobatBold(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(true));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
