/*
 * Binds a sign-in screen's views to a SignInViewModel, keeping the screen in step with six of its
 * observables: a use-time text, a spot reward list, an already-signed-in flag, a day-7 reward
 * bean, an online-reward flag and an online reward list. Observable change callbacks and
 * setViewModel only set bits in a shared dirty mask and request a rebind. executeBindings later
 * takes a snapshot of that mask, reads the view model, and re-registers an observable only when
 * its bit is set. It then pushes visibility, text, a background drawable, click commands and
 * RecyclerView adapters to the twelve bound views.
 */
package com.allarel.petsimulator.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.response.SignInResponse;
import com.allarel.petsimulator.ui.common.signin.OnlineItemModel;
import com.allarel.petsimulator.ui.common.signin.SignInViewModel;
import com.allarel.petsimulator.ui.common.signin.SpotItemModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivitySigninBindingImpl extends ActivitySigninBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id map, every one of the twelve bound views is found
        // through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Spot reward list: it gets a 3-column grid on a full rebind, and an adapter built from
     * spotItemBinding and spotWelfareList whenever bit 0x2 or 0x40 is set.
     */
    @NonNull
    private final RecyclerView mboundView1;
    /**
     * Shows the current useTime text. The row mboundView9 holding it is hidden when that text is
     * null or empty.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    /**
     * Its background switches between the active and plain date shapes, following day7Info's
     * isRewardActive.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Shown only while the day-7 reward is active. mboundView4 below is shown only when the day-7
     * reward is done.
     */
    @NonNull
    private final View mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Fires getSpotClick, and is visible only until alreadySignIn becomes true. mboundView6 shows
     * in its place after that.
     */
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Online reward list: a 4-column grid, with an adapter from onlineItemBinding and
     * onlineWelfareList.
     */
    @NonNull
    private final RecyclerView mboundView7;
    /**
     * Fires getOnlineClick, and is visible only while ableGetOnline is true.
     */
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * mapBindings walks the inflated tree and fills a 12-slot array, one slot per bound view,
     * indexed as in the casts below.
     */
    public ActivitySigninBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySigninBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 6
            );
        // Clearing each tag after lookup leaves the view's tag free once the binding has located
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until it runs, the views show only what the layout itself
        // declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-rebind bit 0x80 rather than OR-ing it in. Any bits already
                // pending are still covered, because every section mask in executeBindings
                // includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still set, that is between a change notification and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted. Any other id returns false and leaves the
        // binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.common.signin.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allarel.petsimulator.ui.common.signin.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every section mask, so a new view model (or null) makes every
            // field be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        // Only schedules executeBindings. Several setters called in a row therefore collapse into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings: 0 useTime, 1
        // spotWelfareList, 2 alreadySignIn, 3 day7Info, 4 ableGetOnline, 5 onlineWelfareList. A
        // true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSpotWelfareList((androidx.databinding.ObservableList<com.allarel.petsimulator.ui.common.signin.SpotItemModel>) object, fieldId);
            case 2 :
                return onChangeViewModelAlreadySignIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDay7Info((androidx.databinding.ObservableField<com.allarel.petsimulator.response.SignInResponse.SpotWelfaresBean>) object, fieldId);
            case 4 :
                return onChangeViewModelAbleGetOnline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOnlineWelfareList((androidx.databinding.ObservableList<com.allarel.petsimulator.ui.common.signin.OnlineItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUseTime(androidx.databinding.ObservableField<java.lang.String> ViewModelUseTime, int fieldId) {
        // Each handler sets the bit 1 << slot: slot 0 gives 0x1, slot 3 (day7Info) gives 0x8, slot
        // 5 gives 0x20. Only fieldId 0 is acted on; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpotWelfareList(androidx.databinding.ObservableList<com.allarel.petsimulator.ui.common.signin.SpotItemModel> ViewModelSpotWelfareList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadySignIn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlreadySignIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDay7Info(androidx.databinding.ObservableField<com.allarel.petsimulator.response.SignInResponse.SpotWelfaresBean> ViewModelDay7Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbleGetOnline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAbleGetOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnlineWelfareList(androidx.databinding.ObservableList<com.allarel.petsimulator.ui.common.signin.OnlineItemModel> ViewModelOnlineWelfareList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change arriving during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = mViewModel;
        String viewModelUseTimeGet = null;
        // These defaults are what the views get when the view model or a field is null. Null
        // useTime hides mboundView9. False flags show mboundView5 and hide mboundView6 and
        // mboundView8. A null day7Info picks the plain shape and hides mboundView3 and
        // mboundView4.
        int viewModelUseTimeEmptyViewGONEViewVISIBLE = 0;
        ItemBinding viewModelSpotItemBinding = null;
        ObservableList<SpotItemModel> viewModelSpotWelfareList = null;
        ItemBinding viewModelOnlineItemBinding = null;
        ObservableList<OnlineItemModel> viewModelOnlineWelfareList = null;
        int viewModelAlreadySignInViewGONEViewVISIBLE = 0;
        int viewModelAlreadySignInViewVISIBLEViewGONE = 0;
        Drawable viewModelDay7InfoIsRewardActiveDrawable = null;
        int viewModelDay7InfoIsRewardActiveViewVISIBLEViewGONE = 0;
        int viewModelDay7InfoIsDoneViewVISIBLEViewGONE = 0;
        int viewModelAbleGetOnlineViewVISIBLEViewGONE = 0;
        BindingCommand viewModelCloseClick = null;
        BindingCommand viewModelGetSpotClick = null;
        BindingCommand viewModelGetOnlineClick = null;

        // The mask 0xff covers bits 0 to 7. Bits above those are only OR-ed in during this pass.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each section mask is 0xc0 (full rebind 0x80 | new view model 0x40) plus the field's
            // own bit. For example 0xc1 adds useTime's 0x1, and 0xe0 adds the online list's 0x20.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> viewModelUseTime = null;
                if (viewModel != null) {
                    viewModelUseTime = viewModel.useTime;
                }
                // This runs even when the view model is null. Passing null drops the listener on
                // the previous field, so an old view model's useTime can no longer set bit 0x1.
                updateRegistration(0, viewModelUseTime);
                if (viewModelUseTime != null) {
                    viewModelUseTimeGet = viewModelUseTime.get();
                }
                // TextUtils.isEmpty is true for both null and "". A missing view model or field
                // therefore hides the use-time row.
                boolean viewModelUseTimeEmpty = TextUtils.isEmpty(viewModelUseTimeGet);
                dirtyFlags |= viewModelUseTimeEmpty ? 0x20000L : 0x10000L;
                viewModelUseTimeEmptyViewGONEViewVISIBLE = viewModelUseTimeEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelSpotWelfareList = viewModel.spotWelfareList;
                    // The item binding is read but never registered. Replacing it on the same view
                    // model only takes effect when bit 0x40 or 0x80 is set.
                    viewModelSpotItemBinding = viewModel.spotItemBinding;
                }
                updateRegistration(1, viewModelSpotWelfareList);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelOnlineItemBinding = viewModel.onlineItemBinding;
                    viewModelOnlineWelfareList = viewModel.onlineWelfareList;
                }
                updateRegistration(5, viewModelOnlineWelfareList);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Boolean> viewModelAlreadySignInField = null;
                if (viewModel != null) {
                    viewModelAlreadySignInField = viewModel.alreadySignIn;
                }
                updateRegistration(2, viewModelAlreadySignInField);
                // safeUnbox turns a null Boolean into false. An unset alreadySignIn therefore
                // behaves like not signed in.
                boolean viewModelAlreadySignIn = ViewDataBinding.safeUnbox(viewModelAlreadySignInField != null ? viewModelAlreadySignInField.get() : null);
                if (viewModelAlreadySignIn) {
                    dirtyFlags |= 0x800L | 0x200000L;
                }
                else {
                    dirtyFlags |= 0x400L | 0x100000L;
                }
                // The two values are always opposite: mboundView5 is shown before sign-in and
                // mboundView6 after it.
                viewModelAlreadySignInViewGONEViewVISIBLE = viewModelAlreadySignIn ? View.GONE : View.VISIBLE;
                viewModelAlreadySignInViewVISIBLEViewGONE = viewModelAlreadySignIn ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<SignInResponse.SpotWelfaresBean> viewModelDay7InfoField = null;
                if (viewModel != null) {
                    viewModelDay7InfoField = viewModel.day7Info;
                }
                updateRegistration(3, viewModelDay7InfoField);
                SignInResponse.SpotWelfaresBean viewModelDay7Info = null;
                if (viewModelDay7InfoField != null) {
                    viewModelDay7Info = viewModelDay7InfoField.get();
                }
                boolean viewModelDay7InfoIsRewardActive = false;
                boolean viewModelDay7InfoIsDone = false;
                // With a null bean, both flags stay false. The plain shape is used and both day-7
                // markers are hidden.
                if (viewModelDay7Info != null) {
                    viewModelDay7InfoIsRewardActive = viewModelDay7Info.isRewardActive();
                    viewModelDay7InfoIsDone = viewModelDay7Info.isDone();
                }
                if (viewModelDay7InfoIsRewardActive) {
                    dirtyFlags |= 0x2000L | 0x80000L;
                }
                else {
                    dirtyFlags |= 0x1000L | 0x40000L;
                }
                dirtyFlags |= viewModelDay7InfoIsDone ? 0x8000L : 0x4000L;
                // The drawable is resolved again on each pass that covers day7Info, using
                // mboundView2's context so the current theme applies.
                viewModelDay7InfoIsRewardActiveDrawable = AppCompatResources.getDrawable(mboundView2.getContext(), viewModelDay7InfoIsRewardActive ? R.drawable.shape_signin_date_active : R.drawable.shape_signin_date);
                viewModelDay7InfoIsRewardActiveViewVISIBLEViewGONE = viewModelDay7InfoIsRewardActive ? View.VISIBLE : View.GONE;
                viewModelDay7InfoIsDoneViewVISIBLEViewGONE = viewModelDay7InfoIsDone ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Boolean> viewModelAbleGetOnlineField = null;
                if (viewModel != null) {
                    viewModelAbleGetOnlineField = viewModel.ableGetOnline;
                }
                updateRegistration(4, viewModelAbleGetOnlineField);
                boolean viewModelAbleGetOnline = ViewDataBinding.safeUnbox(viewModelAbleGetOnlineField != null ? viewModelAbleGetOnlineField.get() : null);
                dirtyFlags |= viewModelAbleGetOnline ? 0x200L : 0x100L;
                viewModelAbleGetOnlineViewVISIBLEViewGONE = viewModelAbleGetOnline ? View.VISIBLE : View.GONE;
            }
            // The click commands are re-read only on a full rebind or a new view model. Field
            // change callbacks never touch them.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        viewModelGetOnlineClick = viewModel.getOnlineClick;
                        viewModelCloseClick = viewModel.closeClick;
                        viewModelGetSpotClick = viewModel.getSpotClick;
                    }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // layout managers are only set on a full rebind
            ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.grid(3));
            ViewAdapter.setLayoutManager(this.mboundView7, LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The adapter is rebuilt when either the list or the view model changes. The list's
            // own changes arrive through the registration in slot 1.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelSpotItemBinding, viewModelSpotWelfareList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelUseTimeGet);
            this.mboundView9.setVisibility(viewModelUseTimeEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // mboundView11 closes, mboundView5 claims the spot reward and mboundView8 claims the
            // online reward. With a null view model, each gets a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelCloseClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelGetSpotClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelGetOnlineClick, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, viewModelDay7InfoIsRewardActiveDrawable);
            this.mboundView3.setVisibility(viewModelDay7InfoIsRewardActiveViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelDay7InfoIsDoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // mboundView5 gets visibility only from alreadySignIn. Its click command is bound
            // separately, under the 0xc0 mask.
            this.mboundView5.setVisibility(viewModelAlreadySignInViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelAlreadySignInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelOnlineItemBinding, viewModelOnlineWelfareList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Driven by ableGetOnline alone, through bit 0x10.
            this.mboundView8.setVisibility(viewModelAbleGetOnlineViewVISIBLEViewGONE);
        }
    }
    // dirty flag: bits 0-5 track the observed fields, bit 6 the view model, bit 7 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
