/*
 * Binds one online sign-in reward row. It reads an OnlineRewardsBean through the view model's
 * observable entity field and writes the results into seven views cached by the constructor: a
 * minutes label with an active or inactive background, a gold or gift icon, an "X" count, and the
 * visibility of four views. A change arrives in one of three ways: setViewModel, invalidateAll, or
 * a property callback from the observed field or bean routed by onFieldChange. Each of these only
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits under the lock, and uses masks to decide which views to rewrite, so a fieldId 9
 * callback refreshes only the active-state views.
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
 * Bits of mDirtyFlags: 0x1 means the entity field fired fieldId 0, 0x2 the bean fired fieldId 0,
 * 0x4 a new view model was set, 0x8 either source fired fieldId 9, and 0x10 marks a full
 * invalidation. Larger bits are only ever set on the local copy inside executeBindings.
 */
public class ItemSigninOnlineBindingImpl extends ItemSigninOnlineBinding  {

    /**
     * Both are passed as null to mapBindings, so no included layouts or extra ID-only views are
     * mapped, only the seven tagged views.
     */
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

    public ItemSigninOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots indexed by binding tag, and the private constructor casts
        // each slot, so the layout must supply all seven with these view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSigninOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local slots: slot 0 holds the entity ObservableField
        // and slot 1 the bean it contains, matching the ids used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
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
        // Each child tag is cleared once the view is cached, and setRootTag records this binding
        // on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view, including the
        // font that is only applied on full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 alone passes every mask in executeBindings
                // (0x1f, 0x17 and 0x10), so any pending partial bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed; executeBindings resets the field to 0
            // when it consumes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false so the caller knows
        // the variable was not taken. A value that is not an OnlineItemModel fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.common.signin.OnlineItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.allarel.petsimulator.ui.common.signin.OnlineItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0x1f and 0x17 masks, so the next pass re-reads model, entity
            // and bean from the new model and moves the listeners onto its entity.
            mDirtyFlags |= 0x4L;
        }
        // Property-change listeners on this binding are notified first; requestRebind then
        // schedules executeBindings instead of running it inline.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the entity field and 1 for
        // the bean. Returning true asks the base class to rebind, and false drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.allarel.petsimulator.response.SignInResponse.OnlineRewardsBean>) object, fieldId);
            case 1 :
                return onChangeViewModelEntityGet((com.allarel.petsimulator.response.SignInResponse.OnlineRewardsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.allarel.petsimulator.response.SignInResponse.OnlineRewardsBean> ViewModelEntity, int fieldId) {
        // fieldId 0 sets 0x1, which every mask includes. fieldId 9 sets 0x8, which only 0x1f
        // includes, so it refreshes just the background and mboundView5 visibility. Any other id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
        if (fieldId == 9) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntityGet(com.allarel.petsimulator.response.SignInResponse.OnlineRewardsBean ViewModelEntityGet, int fieldId) {
        // Same split as for the field, except that fieldId 0 on the bean sets 0x2, which like 0x1
        // falls in both data masks.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
        }
        if (fieldId == 9) {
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
            // Copy and clear under the lock, so a flag raised while the views are being written
            // lands in mDirtyFlags again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a missing model, field or bean. With a null entity the row
        // shows "X0" and "0分钟", uses the inactive background and the gift icon, and hides
        // mboundView3 through mboundView6.
        int viewModelEntityGetIsRewardActiveViewVISIBLEViewGONE = 0;
        com.allarel.petsimulator.ui.common.signin.OnlineItemModel viewModel = mViewModel;
        java.lang.String viewModelEntityGetRewardNumStr = null;
        java.lang.String viewModelEntityGetCdStr = null;
        android.graphics.drawable.Drawable viewModelEntityGetIsRewardActiveBackground = null;
        android.graphics.drawable.Drawable viewModelEntityGetRewardTypeIcon = null;
        boolean viewModelEntityGetRewardTypeInt2 = false;
        int viewModelEntityGetRewardTypeInt1ViewVISIBLEViewGONE = 0;
        com.allarel.petsimulator.response.SignInResponse.OnlineRewardsBean viewModelEntityGet = null;
        boolean viewModelEntityGetIsRewardActive = false;
        int viewModelEntityGetRewardNum = 0;
        int viewModelEntityGetRewardType = 0;
        int viewModelEntityGetCd = 0;
        boolean viewModelEntityGetIsDone = false;
        boolean viewModelEntityGetRewardTypeInt1 = false;
        androidx.databinding.ObservableField<com.allarel.petsimulator.response.SignInResponse.OnlineRewardsBean> viewModelEntity = null;
        int viewModelEntityGetRewardTypeInt2ViewVISIBLEViewGONE = 0;
        int viewModelEntityGetIsDoneViewVISIBLEViewGONE = 0;

        // 0x1f covers all five source bits, so any change walks model to entity to bean. Because
        // 0x17 is a subset of it, viewModelEntityGet is always read before the second block needs
        // it.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Slot 0 is re-registered on every pass with whatever field the current model
                // holds, so replacing the model moves the listener to the new field.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get
                    viewModelEntityGet = viewModelEntity.get();
                }
                // Slot 1 observes the bean itself, so its property callbacks reach
                // onChangeViewModelEntityGet even when the field keeps the same bean.
                updateRegistration(1, viewModelEntityGet);


                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get.isRewardActive
                    viewModelEntityGetIsRewardActive = viewModelEntityGet.isRewardActive();
                }
            if ((dirtyFlags & 0x1fL) != 0) {
                if(viewModelEntityGetIsRewardActive) {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000L;
                }
            }
                // read viewModel.entity.get.isRewardActive ? View.VISIBLE : View.GONE
                viewModelEntityGetIsRewardActiveViewVISIBLEViewGONE = (viewModelEntityGetIsRewardActive) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.entity.get.isRewardActive ? @drawable/shape_signin_date_active : @drawable/shape_signin_date
                viewModelEntityGetIsRewardActiveBackground = (viewModelEntityGetIsRewardActive) ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_signin_date_active) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_signin_date);
        }

        // 0x17 leaves out 0x8, so a fieldId 9 callback skips this block, and the minutes text,
        // icon, count and done overlay keep their last values. For example, flags 0x8 give 0x8 &
        // 0x1f = 0x8, so the first block runs, but 0x8 & 0x17 = 0, so this block does not.
        if ((dirtyFlags & 0x17L) != 0) {



                // A null bean keeps every value at 0 or false; rewardType 0 then matches neither 1
                // nor 2.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get.getRewardNum()
                    viewModelEntityGetRewardNum = viewModelEntityGet.getRewardNum();
                    // read viewModel.entity.get.getRewardType()
                    viewModelEntityGetRewardType = viewModelEntityGet.getRewardType();
                    // read viewModel.entity.get.getCd()
                    viewModelEntityGetCd = viewModelEntityGet.getCd();
                    // read viewModel.entity.get.isDone()
                    viewModelEntityGetIsDone = viewModelEntityGet.isDone();
                }
            // Worked values for the lines below: rewardNum 5 gives "X5" and cd 30 gives "30分钟".
            // rewardType 1 shows mboundView3 with the gold icon and hides mboundView4. rewardType
            // 2 shows mboundView4 with the gift icon and hides mboundView3. Any other type hides
            // both and uses the gift icon.
            if ((dirtyFlags & 0x17L) != 0) {
                if(viewModelEntityGetIsDone) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read "X" + viewModel.entity.get.getRewardNum()
                viewModelEntityGetRewardNumStr = "X"+String.valueOf(viewModelEntityGetRewardNum);


                // read viewModel.entity.get.getRewardType() == 2
                viewModelEntityGetRewardTypeInt2 = (viewModelEntityGetRewardType) == (2);
                // read viewModel.entity.get.getRewardType() == 1
                viewModelEntityGetRewardTypeInt1 = (viewModelEntityGetRewardType) == (1);
                // read String.valueOf(viewModel.entity.get.getCd()) +"分钟"
                viewModelEntityGetCdStr = String.valueOf(viewModelEntityGetCd) +"分钟";
                // read viewModel.entity.get.isDone() ? View.VISIBLE : View.GONE
                viewModelEntityGetIsDoneViewVISIBLEViewGONE = (viewModelEntityGetIsDone) ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x17L) != 0) {
                if(viewModelEntityGetRewardTypeInt2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if(viewModelEntityGetRewardTypeInt1) {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
                // read viewModel.entity.get.getRewardType() == 2 ? View.VISIBLE : View.GONE
                viewModelEntityGetRewardTypeInt2ViewVISIBLEViewGONE = (viewModelEntityGetRewardTypeInt2) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.entity.get.getRewardType() == 1 ? View.VISIBLE : View.GONE
                viewModelEntityGetRewardTypeInt1ViewVISIBLEViewGONE = (viewModelEntityGetRewardTypeInt1) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.entity.get.getRewardType() == 1 ? @drawable/signin_gold : @drawable/signin_gift
                viewModelEntityGetRewardTypeIcon = (viewModelEntityGetRewardTypeInt1) ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.signin_gold) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.signin_gift);
        }
        // Only the isRewardActive results are written here: mboundView1 gets
        // shape_signin_date_active or shape_signin_date, and mboundView5 is visible only while the
        // reward is active.
        if ((dirtyFlags & 0x1fL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelEntityGetIsRewardActiveBackground);
            this.mboundView5.setVisibility(viewModelEntityGetIsRewardActiveViewVISIBLEViewGONE);
        }
        // mboundView1 also gets its text in this block, so its background and text are driven by
        // different masks; a fieldId 9 change restyles the label without rewriting it.
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityGetCdStr);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelEntityGetRewardTypeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityGetRewardNumStr);
            this.mboundView3.setVisibility(viewModelEntityGetRewardTypeInt1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelEntityGetRewardTypeInt2ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelEntityGetIsDoneViewVISIBLEViewGONE);
        }
        // 0x10 is set only by invalidateAll, so the constant font on mboundView3 is applied on the
        // first bind and on later full invalidations, never on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.allarel.petsimulator.binding.ViewAdapter.setFontAkrobatBold(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(true));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
