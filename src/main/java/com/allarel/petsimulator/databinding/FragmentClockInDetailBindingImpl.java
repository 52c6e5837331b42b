/*
 * Binds a ClockInDetailModel to the clock-in detail layout by recording each change as a bit in
 * mDirtyFlags and applying all pending bits in one executeBindings pass. setViewModel sets bit
 * 0x80. invalidateAll sets bit 0x100. onFieldChange turns a change in one of the seven registered
 * observable fields (local ids 0 to 6) into bits 0x1 to 0x40. executeBindings takes and clears the
 * flags under the object lock, reads only the model values those bits cover, re-registers the
 * observable fields it reads, and then writes text, visibility, enabled state, images and click
 * commands into the views.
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
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.view.TodayClockInCountView;
import com.chad.library.BR;

public class FragmentClockInDetailBindingImpl extends FragmentClockInDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression (bg_img and clock_in_bg) to
     * slots 13 and 14, after the tagged slots 0 to 12, so mapBindings can place them in the same
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Receives the model's onBackClickCommand as its click handler.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Receives onClockInClickCommand as its click handler.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Gets three things: the exchange text built from the skin name, an enabled state that follows
     * clockInComplete, and onExchangeClickCommand.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Shown (VISIBLE) or hidden (INVISIBLE) according to showLoading, so it keeps its place in the
     * layout while hidden.
     */
    @NonNull
    private final FrameLayout mboundView12;
    /**
     * Shows the already_clock_in_days_model string filled with alreadyClockInDays.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Gets today's clock-in count and the daily maximum through two separate adapter calls.
     */
    @NonNull
    private final TodayClockInCountView mboundView4;
    /**
     * Shows the today_clock_in_times_model string built from the maximum and today's count.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Receives onChangeRewardClickCommand as its click handler.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Each bit is one pending change, as listed in the flag mapping at the end of the class; every
     * read and write is guarded by synchronized(this). The constructor's invalidateAll replaces
     * the initial -1 with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 13);
        sViewsWithIds.put(R.id.clock_in_bg, 14);
    }


    public FragmentClockInDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view hierarchy into an array of 15 slots (0 to 14), which
        // the private constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentClockInDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 is the number of observable fields that can be registered (local ids 0 to
        // 6). The views in slots 6, 13, 14, 8, 9 and 2 go to the superclass, which keeps them as
        // its own fields.
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (android.view.View) bindings[14]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.allarel.petsimulator.view.VerticalScrollText) bindings[2]
        );
        // Clears the tag each bound view carried for lookup now that the view is held in a field.
        this.bgCover.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.allarel.petsimulator.view.TodayClockInCountView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.skinTitle.setTag(null);
        this.verticalScrollText.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules a first full pass so every view is written even before any change occurs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is inside every mask that executeBindings tests (0x1ff, 0x180 through 0x1e0),
            // so it forces every read and every write. Assigning rather than OR-ing loses nothing,
            // because the new value already covers every branch.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, whether it came from setViewModel, invalidateAll or an
            // observable field, until executeBindings clears them.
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
            setViewModel((com.allarel.petsimulator.ui.activity.clockin.detail.ClockInDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.allarel.petsimulator.ui.activity.clockin.detail.ClockInDetailModel ViewModel) {
        // Stores the model before raising bit 0x80. Every mask in executeBindings contains 0x80,
        // so a new model, or null, is re-read in full and all its observable fields are
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, and id n raises
        // bit 1 << n. For example, id 3 (alreadyClockInDays) raises 0x8. An unknown id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVerticalScrollData((androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean>) object, fieldId);
            case 1:
                return onChangeViewModelSkinBean((androidx.databinding.ObservableField<com.allarel.petsimulator.bean.SkinBean>) object, fieldId);
            case 2:
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelAlreadyClockInDays((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelClockInComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelTodayMaxTimes((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelTodayClockInTimes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVerticalScrollData(androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean> ViewModelVerticalScrollData
            , int fieldId) {
        // Only fieldId 0 is taken as a change. Any other id returns false, so no rebind is
        // requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Same rule as above. Bit 0x2 drives the exchange text and the skin title.
     */
    private boolean onChangeViewModelSkinBean(androidx.databinding.ObservableField<com.allarel.petsimulator.bean.SkinBean> ViewModelSkinBean
            , int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x4 drives only the visibility of mboundView12.
     */
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading
            , int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 drives only the days text in mboundView3.
     */
    private boolean onChangeViewModelAlreadyClockInDays(androidx.databinding.ObservableInt ViewModelAlreadyClockInDays
            , int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x10 drives only whether mboundView11 is enabled.
     */
    private boolean onChangeViewModelClockInComplete(androidx.databinding.ObservableBoolean ViewModelClockInComplete
            , int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x20 drives the maximum passed to mboundView4 and the text in mboundView5.
     */
    private boolean onChangeViewModelTodayMaxTimes(androidx.databinding.ObservableInt ViewModelTodayMaxTimes
            , int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Bit 0x40 drives the current count passed to mboundView4 and the text in mboundView5.
     */
    private boolean onChangeViewModelTodayClockInTimes(androidx.databinding.ObservableInt ViewModelTodayClockInTimes
            , int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // sets a new bit and is applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewAdapterTextViewTextMViewModelExchangeTextObject = null;
        androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.FakeExchangeBean> viewModelVerticalScrollData = null;
        java.lang.String viewModelSkinBeanGet = null;
        com.allarel.petsimulator.bean.SkinBean viewModelSkinBean = null;
        androidx.databinding.ObservableField<com.allarel.petsimulator.bean.SkinBean> viewModelSkinBean1 = null;
        boolean viewModelShowLoading = false;
        androidx.databinding.ObservableBoolean viewModelShowLoading1 = null;
        androidx.databinding.ObservableInt viewModelTodayClockInTimes = null;
        int viewModelTodayClockInTimesGet = 0;
        int viewModelAlreadyClockInDaysGet = 0;
        androidx.databinding.ObservableInt viewModelAlreadyClockInDays = null;
        java.lang.String mboundView3AndroidStringAlreadyClockInDaysModelViewModelAlreadyClockInDaysInt0 = null;
        androidx.databinding.ObservableBoolean viewModelClockInComplete = null;
        boolean viewModelClockInCompleteGet = false;
        java.lang.String mboundView5AndroidStringTodayClockInTimesModelViewModelTodayMaxTimesTodayMaxTimes = null;
        androidx.databinding.ObservableInt viewModelTodayMaxTimes = null;
        // Reads mViewModel once, so the whole pass works on one model even if setViewModel runs at
        // the same time.
        com.allarel.petsimulator.ui.activity.clockin.detail.ClockInDetailModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnExchangeClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnBackClickCommand = null;
        int viewModelTodayMaxTimesGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnChangeRewardClickCommand = null;
        int viewModelShowLoadingViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelCoverUrl = null;
        int viewModelCoverRad = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelOnClockInClickCommand = null;

        // 0x1ff covers bits 0 to 8. If none is set, every local keeps its default and every write
        // below is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Commands, coverUrl and coverRad are plain fields with no observer, so they are read
            // again only when the model is replaced or everything is invalidated (0x180).
            if ((dirtyFlags & 0x180L) != 0) {
                // With a null model these stay null or 0, so the views receive null commands, a
                // null URL and radius 0.
                if (viewModel != null) {
                    // read viewModel.onBackClickCommand
                    viewModelOnBackClickCommand = viewModel.onBackClickCommand;
                    // read viewModel.onExchangeClickCommand
                    viewModelOnExchangeClickCommand = viewModel.onExchangeClickCommand;
                    // read viewModel.coverRad
                    viewModelCoverRad = viewModel.coverRad;
                    // read viewModel.onChangeRewardClickCommand
                    viewModelOnChangeRewardClickCommand = viewModel.onChangeRewardClickCommand;
                    // read viewModel.onClockInClickCommand
                    viewModelOnClockInClickCommand = viewModel.onClockInClickCommand;
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.coverUrl;
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verticalScrollData
                    viewModelVerticalScrollData = viewModel.verticalScrollData;
                }
                // Moves the list observer to the current list, or drops it when the list is null,
                // so later list changes come back as local id 0.
                updateRegistration(0, viewModelVerticalScrollData);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.skinBean
                    viewModelSkinBean1 = viewModel.skinBean;
                }
                updateRegistration(1, viewModelSkinBean1);

                // A null field or a null SkinBean leaves the skin name null. It is still passed
                // into exchange_model and set as the title.
                if (viewModelSkinBean1 != null) {
                    // read viewModel.skinBean.get()
                    viewModelSkinBean = viewModelSkinBean1.get();
                }
                if (viewModelSkinBean != null) {
                    // read viewModel.skinBean.get().getSkinName()
                    viewModelSkinBeanGet = viewModelSkinBean.getSkinName();
                }


                // read @string/exchange_model
                androidxDatabindingViewAdapterTextViewTextMViewModelExchangeTextObject = mboundView11.getResources().getString(R.string.exchange_model, viewModelSkinBeanGet);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading1 = viewModel.showLoading;
                }
                updateRegistration(2, viewModelShowLoading1);

                if (viewModelShowLoading1 != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoading = viewModelShowLoading1.get();
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelShowLoading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.showLoading.get() ? View.VISIBLE : View.INVISIBLE
                viewModelShowLoadingViewVISIBLEViewINVISIBLE = ((viewModelShowLoading) ?
                        (android.view.View.VISIBLE)
                        :
                        (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.alreadyClockInDays
                    viewModelAlreadyClockInDays = viewModel.alreadyClockInDays;
                }
                updateRegistration(3, viewModelAlreadyClockInDays);

                // A null field leaves the count at 0. For example, 5 days is formatted into
                // already_clock_in_days_model as the single argument 5.
                if (viewModelAlreadyClockInDays != null) {
                    // read viewModel.alreadyClockInDays.get()
                    viewModelAlreadyClockInDaysGet = viewModelAlreadyClockInDays.get();
                }


                // read @string/already_clock_in_days_model
                mboundView3AndroidStringAlreadyClockInDaysModelViewModelAlreadyClockInDaysInt0 = mboundView3.getResources().getString(R.string.already_clock_in_days_model, viewModelAlreadyClockInDaysGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clockInComplete
                    viewModelClockInComplete = viewModel.clockInComplete;
                }
                updateRegistration(4, viewModelClockInComplete);

                // A null field leaves the value false, which disables mboundView11.
                if (viewModelClockInComplete != null) {
                    // read viewModel.clockInComplete.get()
                    viewModelClockInCompleteGet = viewModelClockInComplete.get();
                }
            }
            // Both counts are read under one mask (0x1e0) because the text needs both. With a
            // maximum of 3 and a count of 1, the format arguments are (3, 1, 3).
            if ((dirtyFlags & 0x1e0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.todayMaxTimes
                    viewModelTodayMaxTimes = viewModel.todayMaxTimes;
                    // read viewModel.todayClockInTimes
                    viewModelTodayClockInTimes = viewModel.todayClockInTimes;
                }
                updateRegistration(5, viewModelTodayMaxTimes);
                updateRegistration(6, viewModelTodayClockInTimes);

                if (viewModelTodayMaxTimes != null) {
                    // read viewModel.todayMaxTimes.get()
                    viewModelTodayMaxTimesGet = viewModelTodayMaxTimes.get();
                }
                if (viewModelTodayClockInTimes != null) {
                    // read viewModel.todayClockInTimes.get()
                    viewModelTodayClockInTimesGet = viewModelTodayClockInTimes.get();
                }


                // read @string/today_clock_in_times_model
                mboundView5AndroidStringTodayClockInTimesModelViewModelTodayMaxTimesTodayMaxTimes = mboundView5.getResources().getString(R.string.today_clock_in_times_model, viewModelTodayMaxTimesGet, viewModelTodayClockInTimesGet, viewModelTodayMaxTimesGet);
            }
        }
        // All writes follow all reads. Each view is touched only when a bit that feeds it is set.
        if ((dirtyFlags & 0x180L) != 0) {
            // The same coverUrl and coverRad go to both bgCover and cover. cover also receives an
            // extra argument of 0.
            com.allarel.petsimulator.binding.ViewAdapter.setBlurRoundImgUrl(this.bgCover, viewModelCoverUrl, viewModelCoverRad);
            com.allarel.petsimulator.binding.ViewAdapter.setRoundImageUrl(this.cover, viewModelCoverUrl, viewModelCoverRad, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBackClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelOnClockInClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelOnExchangeClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOnChangeRewardClickCommand, false);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView11.setEnabled(viewModelClockInCompleteGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, androidxDatabindingViewAdapterTextViewTextMViewModelExchangeTextObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skinTitle, viewModelSkinBeanGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView12.setVisibility(viewModelShowLoadingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAlreadyClockInDaysModelViewModelAlreadyClockInDaysInt0);
        }
        // Count and maximum use separate masks (0x1c0 and 0x1a0), so a change to one does not push
        // the other into mboundView4 again.
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.allarel.petsimulator.binding.ViewAdapter.setCurrentTimes(this.mboundView4, viewModelTodayClockInTimesGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            com.allarel.petsimulator.binding.ViewAdapter.setMaxItemTimes(this.mboundView4, viewModelTodayMaxTimesGet);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringTodayClockInTimesModelViewModelTodayMaxTimesTodayMaxTimes);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The list is handed over as is, or as null when the model or its list is missing.
            com.allarel.petsimulator.binding.ViewAdapter.setVerticalScrollTextData(this.verticalScrollText, viewModelVerticalScrollData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.verticalScrollData
        flag 1 (0x2L): viewModel.skinBean
        flag 2 (0x4L): viewModel.showLoading
        flag 3 (0x8L): viewModel.alreadyClockInDays
        flag 4 (0x10L): viewModel.clockInComplete
        flag 5 (0x20L): viewModel.todayMaxTimes
        flag 6 (0x40L): viewModel.todayClockInTimes
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.showLoading.get() false
        flag 10 (0x400L): viewModel.showLoading.get() true
    flag mapping end*/
}
