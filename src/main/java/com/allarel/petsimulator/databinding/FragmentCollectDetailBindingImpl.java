/*
 * Binds a CollectDetailModel to the collect-detail layout. The layout has a days/hours/minutes
 * countdown, a roulette, a blind box with its cost and reward, a weekly clock-in strip, nine
 * debris images, a title bar and a loading cover. Changes arrive through setViewModel,
 * invalidateAll or onFieldChange, and each of these only ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, then rewrites only the views whose
 * mask matches. Bits 0 to 24 stand for the 25 observables registered under the same local ids, bit
 * 25 for a new view model and bit 26 for a full invalidation. Higher bits are set during a pass to
 * record which branch of a conditional was taken, and all reads and re-registrations come before
 * any view is written.
 */
package com.allarel.petsimulator.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.chad.library.BR;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.CollectClockInInfoBean;
import com.allarel.petsimulator.bean.RouletteInfoBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.binding.ViewAdapter;
import com.allarel.petsimulator.ui.activity.collect.detail.CollectDetailModel;
import com.allarel.petsimulator.view.GradientTitleBar;
import com.allarel.petsimulator.view.RouletteView;
import com.allarel.petsimulator.view.WeekClockInRewardView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Keeps the views that the base class does not expose as final fields, plus one dirty-bit word
 * guarded by synchronized(this). mViewModel and the exposed views such as cover, roulette,
 * skinTitle and titleBar are inherited, which is why they are used here without being declared.
 */
public class FragmentCollectDetailBindingImpl extends FragmentCollectDetailBinding  {

    /**
     * No other binding layouts are included, so mapBindings gets null here and there are no child
     * bindings for hasPendingBindings to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get array slots 29 to 43, after the tagged
     * views in slots 0 to 28. mapBindings uses this map to put them in place, and the constructor
     * passes several of them (scrollView, countdown backgrounds, debris lines) on to the base
     * class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 29);
        sViewsWithIds.put(R.id.countdown_bg_center, 30);
        sViewsWithIds.put(R.id.countdown_bg, 31);
        sViewsWithIds.put(R.id.still_left_tips, 32);
        sViewsWithIds.put(R.id.hour_group, 33);
        sViewsWithIds.put(R.id.roulette_bg, 34);
        sViewsWithIds.put(R.id.blind_box_bg, 35);
        sViewsWithIds.put(R.id.blind_box_tips, 36);
        sViewsWithIds.put(R.id.clock_in_bg, 37);
        sViewsWithIds.put(R.id.debris_pack_bg, 38);
        sViewsWithIds.put(R.id.debris_line_1, 39);
        sViewsWithIds.put(R.id.debris_guide_line_1, 40);
        sViewsWithIds.put(R.id.debris_line_2, 41);
        sViewsWithIds.put(R.id.debris_guide_line_2, 42);
        sViewsWithIds.put(R.id.debris_line_3, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Each of these views is taken from a fixed slot of the bindings array in the constructor. Its
     * declared type must match the view in the layout, or the cast there throws
     * ClassCastException.
     */
    @NonNull
    private final android.widget.TextView rewardText;
    @NonNull
    private final android.widget.TextView blindBoxCostText;
    @NonNull
    private final android.widget.TextView blindBoxButton;
    /**
     * Receives the clockInData list and the view model's reward click listener through
     * ViewAdapter. Both are set again whenever their masks fire.
     */
    @NonNull
    private final com.allarel.petsimulator.view.WeekClockInRewardView weekClockInReward;
    /**
     * debris01Image to debris09Image show haveChips[0] to haveChips[8]. Each one switches between
     * a normal and a disabled drawable as its ObservableBoolean changes.
     */
    @NonNull
    private final android.widget.ImageView debris01Image;
    @NonNull
    private final android.widget.ImageView debris02Image;
    @NonNull
    private final android.widget.ImageView debris03Image;
    @NonNull
    private final android.widget.ImageView debris04Image;
    @NonNull
    private final android.widget.ImageView debris05Image;
    @NonNull
    private final android.widget.ImageView debris06Image;
    @NonNull
    private final android.widget.ImageView debris07Image;
    @NonNull
    private final android.widget.ImageView debris08Image;
    @NonNull
    private final android.widget.ImageView debris09Image;
    /**
     * Shown only while showLoading is true. When hidden it uses GONE, so it takes no layout space.
     */
    @NonNull
    private final android.widget.FrameLayout loadingLayout;
    @NonNull
    private final android.widget.TextView changeRewardButton;
    /**
     * daysText, hoursText and minutesText show the countdown parts. They also get a bold font,
     * applied only on a full invalidation.
     */
    @NonNull
    private final android.widget.TextView daysText;
    @NonNull
    private final android.widget.TextView hoursText;
    @NonNull
    private final android.widget.TextView minutesText;
    /**
     * Its text has three outcomes: lottery, lottery_by_video, or tomorrow_continue when the
     * roulette is disabled. Its enabled state follows rouletteEnable alone.
     */
    @NonNull
    private final android.widget.TextView rouletteButton;

    /**
     * Collects the inflated hierarchy into an array of 44 views, slots 0 to 43, and hands it to
     * the private constructor. The count must cover every tagged slot and every slot in
     * sViewsWithIds.
     */
    public FragmentCollectDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved view array and copies the views into the base class and this class's
     * fields.
     */
    private FragmentCollectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 is the number of observable local ids (0 to 24) the base class keeps listener
        // slots for; it must match the highest id used in updateRegistration plus one. The views
        // that follow must appear in the order the base class constructor declares its parameters.
        super(bindingComponent, root, 25
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[42]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[11]
            , (com.allarel.petsimulator.view.RouletteView) bindings[8]
            , (android.widget.ImageView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (com.allarel.petsimulator.view.GradientTitleBar) bindings[28]
            );
        // Once each tagged view is resolved into a field, its binding tag is cleared with
        // setTag(null).
        this.bgCover.setTag(null);
        this.blindBoxRedPackageBg.setTag(null);
        this.blindBoxRewardTips.setTag(null);
        this.cover.setTag(null);
        this.exchangeBtn.setTag(null);
        this.iconBlindBox.setTag(null);
        // Slot 0 is the root RelativeLayout of this layout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[13];
        this.rewardText.setTag(null);
        this.blindBoxCostText = (android.widget.TextView) bindings[14];
        this.blindBoxCostText.setTag(null);
        this.blindBoxButton = (android.widget.TextView) bindings[15];
        this.blindBoxButton.setTag(null);
        this.weekClockInReward = (com.allarel.petsimulator.view.WeekClockInRewardView) bindings[16];
        this.weekClockInReward.setTag(null);
        this.debris01Image = (android.widget.ImageView) bindings[17];
        this.debris01Image.setTag(null);
        this.debris02Image = (android.widget.ImageView) bindings[18];
        this.debris02Image.setTag(null);
        this.debris03Image = (android.widget.ImageView) bindings[19];
        this.debris03Image.setTag(null);
        this.debris04Image = (android.widget.ImageView) bindings[20];
        this.debris04Image.setTag(null);
        this.debris05Image = (android.widget.ImageView) bindings[21];
        this.debris05Image.setTag(null);
        this.debris06Image = (android.widget.ImageView) bindings[22];
        this.debris06Image.setTag(null);
        this.debris07Image = (android.widget.ImageView) bindings[23];
        this.debris07Image.setTag(null);
        this.debris08Image = (android.widget.ImageView) bindings[24];
        this.debris08Image.setTag(null);
        this.debris09Image = (android.widget.ImageView) bindings[25];
        this.debris09Image.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[27];
        this.loadingLayout.setTag(null);
        this.changeRewardButton = (android.widget.TextView) bindings[4];
        this.changeRewardButton.setTag(null);
        this.daysText = (android.widget.TextView) bindings[5];
        this.daysText.setTag(null);
        this.hoursText = (android.widget.TextView) bindings[6];
        this.hoursText.setTag(null);
        this.minutesText = (android.widget.TextView) bindings[7];
        this.minutesText.setTag(null);
        this.rouletteButton = (android.widget.TextView) bindings[9];
        this.rouletteButton.setTag(null);
        this.roulette.setTag(null);
        this.skinTitle.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial -1 of mDirtyFlags with bit 26 alone. Every input mask includes bit
        // 26, so the first pass runs every group and applies the fonts. It does this without any
        // of the branch bits above bit 26 being set in advance.
        invalidateAll();
    }

    /**
     * Forces a full rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so pending field bits are dropped. No update is lost,
                // because bit 26 alone selects every group, and every group rereads its
                // observable.
                mDirtyFlags = 0x4000000L;
        }
        // Schedules executeBindings; the views change only when that pass runs, not here.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed. Any input bit left in mDirtyFlags counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and onFieldChange handlers use, so a bit
            // set just before this check is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used when the variable is set by id. Only the viewModel id is accepted; any
     * other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not a CollectDetailModel throws ClassCastException at this cast. A
            // null value is accepted and clears the model.
            setViewModel((com.allarel.petsimulator.ui.activity.collect.detail.CollectDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Installs a new model, or null. The next pass rereads every observable and plain field from
     * it.
     */
    @Override
    public void setViewModel(@Nullable com.allarel.petsimulator.ui.activity.collect.detail.CollectDetailModel ViewModel) {
        // The model is stored before bit 25 is raised, so a pass that sees the bit reads this
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 25 appears in every input mask. Even a model whose observables hold the same
            // values makes every view be written again.
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies callbacks registered on this binding itself under property id 12. The views are
        // refreshed only through the rebind request below.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when an observable registered with updateRegistration reports a change. localFieldId
     * is the id used at registration, so each case's cast and handler must match the observable
     * registered under that id. An unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The chip ids do not follow array order: id 0 is haveChips[8], haveChips[0] is id 3,
            // and haveChips[7] is id 24.
            case 0 :
                return onChangeViewModelHaveChips8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSkinBean((androidx.databinding.ObservableField<com.allarel.petsimulator.bean.SkinBean>) object, fieldId);
            case 2 :
                return onChangeViewModelClockInData((androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.CollectClockInInfoBean>) object, fieldId);
            case 3 :
                return onChangeViewModelHaveChips0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDays((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelHaveChips5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHaveChips6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelExchangeEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsBlindBoxGoldReward((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelBlindBoxCost((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelRouletteEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelHaveChips3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelShowBlindBoxReward((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelBlindBoxRewardAmount((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelRouletteRewardPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelHaveChips4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelPrizes((androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.RouletteInfoBean.RouletteItemBean>) object, fieldId);
            case 17 :
                return onChangeViewModelHours((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelHaveChips1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelRouletteFree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelHaveChips2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelMinutes((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onChangeViewModelBlindBoxEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewModelHaveChips7((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks bit 1 shifted by its id, here 0x1 for id 0, only when fieldId is BR._all,
     * the id that ObservableBoolean and ObservableInt report from set(). Any other fieldId returns
     * false, so no rebind is requested.
     */
    private boolean onChangeViewModelHaveChips8(androidx.databinding.ObservableBoolean ViewModelHaveChips8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2. Only skinTitle depends on it, reformatted from the current skin name.
     */
    private boolean onChangeViewModelSkinBean(androidx.databinding.ObservableField<com.allarel.petsimulator.bean.SkinBean> ViewModelSkinBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4. This hands the clockInData list to weekClockInReward again on the next pass.
     */
    private boolean onChangeViewModelClockInData(androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.CollectClockInInfoBean> ViewModelClockInData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 belongs to haveChips[0] and sets 0x8, which redraws debris01Image only.
     */
    private boolean onChangeViewModelHaveChips0(androidx.databinding.ObservableBoolean ViewModelHaveChips0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10. Only daysText is reformatted.
     */
    private boolean onChangeViewModelDays(androidx.databinding.ObservableInt ViewModelDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveChips5(androidx.databinding.ObservableBoolean ViewModelHaveChips5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveChips6(androidx.databinding.ObservableBoolean ViewModelHaveChips6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets 0x80. Only the enabled state of exchangeBtn follows it.
     */
    private boolean onChangeViewModelExchangeEnable(androidx.databinding.ObservableBoolean ViewModelExchangeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets 0x100. That bit is in the masks of both the reward text and the blind box
     * background, so a gold/piece switch updates both.
     */
    private boolean onChangeViewModelIsBlindBoxGoldReward(androidx.databinding.ObservableBoolean ViewModelIsBlindBoxGoldReward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 sets 0x200, which reformats blindBoxCostText only.
     */
    private boolean onChangeViewModelBlindBoxCost(androidx.databinding.ObservableInt ViewModelBlindBoxCost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets 0x400. The bit is in both the roulette button's enabled mask and its text mask.
     */
    private boolean onChangeViewModelRouletteEnable(androidx.databinding.ObservableBoolean ViewModelRouletteEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveChips3(androidx.databinding.ObservableBoolean ViewModelHaveChips3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000. It drives the reward/tips visibility swap and the blind box background.
     */
    private boolean onChangeViewModelShowBlindBoxReward(androidx.databinding.ObservableBoolean ViewModelShowBlindBoxReward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 sets 0x2000. That bit is in the gold/piece group's mask, so a new amount reruns that
     * group and then rebuilds whichever reward string it chooses.
     */
    private boolean onChangeViewModelBlindBoxRewardAmount(androidx.databinding.ObservableInt ViewModelBlindBoxRewardAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets 0x4000, which starts a roll on the next pass. ObservableInt.set notifies only
     * when the value differs, so setting the same position twice rolls once.
     */
    private boolean onChangeViewModelRouletteRewardPosition(androidx.databinding.ObservableInt ViewModelRouletteRewardPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveChips4(androidx.databinding.ObservableBoolean ViewModelHaveChips4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 sets 0x10000. The prizes list is passed to the roulette again.
     */
    private boolean onChangeViewModelPrizes(androidx.databinding.ObservableArrayList<com.allarel.petsimulator.bean.RouletteInfoBean.RouletteItemBean> ViewModelPrizes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHours(androidx.databinding.ObservableInt ViewModelHours, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveChips1(androidx.databinding.ObservableBoolean ViewModelHaveChips1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 sets 0x80000. The bit sits in the roulette-enable mask, so a change reruns that group,
     * and the free flag is reread only when the roulette is enabled.
     */
    private boolean onChangeViewModelRouletteFree(androidx.databinding.ObservableBoolean ViewModelRouletteFree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 sets 0x100000. Only the loading layout's visibility follows it.
     */
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveChips2(androidx.databinding.ObservableBoolean ViewModelHaveChips2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinutes(androidx.databinding.ObservableInt ViewModelMinutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 sets 0x800000, which updates both the enabled state and the text of blindBoxButton.
     */
    private boolean onChangeViewModelBlindBoxEnable(androidx.databinding.ObservableBoolean ViewModelBlindBoxEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 belongs to haveChips[7]. Its bit 0x1000000 together with bits 25 and 26 forms the mask
     * 0x7000000 used for debris08Image.
     */
    private boolean onChangeViewModelHaveChips7(androidx.databinding.ObservableBoolean ViewModelHaveChips7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, each group whose mask matches reads its observable from the
     * model, registers a listener on it and derives values and branch bits. Then the views whose
     * masks match are written, so each view is touched only when something it shows may have
     * changed.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change reported during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. A null model leaves every string and drawable null, every
        // int 0 and every boolean false.
        CollectDetailModel viewModel = mViewModel;
        java.lang.String skinTitleText = null;
        java.lang.String daysValueText = null;
        java.lang.String hoursValueText = null;
        java.lang.String minutesValueText = null;
        java.lang.String blindBoxCostValueText = null;
        java.lang.String blindBoxButtonText = null;
        java.lang.String rouletteButtonText = null;
        java.lang.String goldRewardText = null;
        java.lang.String pieceRewardText = null;
        java.lang.String rewardTextValue = null;
        java.lang.String viewModelCoverUrl = null;
        int viewModelCoverRad = 0;
        BindingCommand<Object> viewModelOnExchangeBtnClickCommand = null;
        BindingCommand<Object> viewModelOnChangeRewardClickCommand = null;
        BindingCommand<Object> viewModelOnBlindBoxOpenClickCommand = null;
        BindingCommand<Object> viewModelOnRouletteStartClickCommand = null;
        GradientTitleBar.OnBackClickListener viewModelOnBackClickListener = null;
        GradientTitleBar.OnRightTextClickListener viewModelOnRightTextClickListener = null;
        WeekClockInRewardView.OnRewardClickListener viewModelOnRewardClickListener = null;
        RouletteView.OnRollFinishListener viewModelOnRollFinishListener = null;
        ObservableArrayList<CollectClockInInfoBean> viewModelClockInData = null;
        ObservableArrayList<RouletteInfoBean.RouletteItemBean> viewModelPrizes = null;
        ObservableBoolean viewModelIsBlindBoxGoldReward = null;
        boolean viewModelExchangeEnableGet = false;
        boolean viewModelIsBlindBoxGoldRewardGet = false;
        boolean viewModelRouletteEnableGet = false;
        boolean viewModelShowBlindBoxRewardGet = false;
        boolean viewModelBlindBoxEnableGet = false;
        int viewModelRouletteRewardPositionGet = 0;
        int rewardTextVisibility = 0;
        int blindBoxTipsVisibility = 0;
        int loadingVisibility = 0;
        Drawable debris01Drawable = null;
        Drawable debris02Drawable = null;
        Drawable debris03Drawable = null;
        Drawable debris04Drawable = null;
        Drawable debris05Drawable = null;
        Drawable debris06Drawable = null;
        Drawable debris07Drawable = null;
        Drawable debris08Drawable = null;
        Drawable debris09Drawable = null;
        Drawable blindBoxRedPackageBgDrawable = null;

        // 0x7ffffff covers input bits 0 to 26. Branch bits above 26 are never in the snapshot;
        // they are only added during the pass.
        if ((dirtyFlags & 0x7ffffffL) != 0) {

            // Mask 0x6000002 is the skinBean bit plus the model and full-invalidation bits. This
            // pattern repeats for every group below.
            if ((dirtyFlags & 0x6000002L) != 0) {
                ObservableField<SkinBean> viewModelSkinBean = null;
                SkinBean viewModelSkinBeanGet = null;
                if (viewModel != null) {
                    // read viewModel.skinBean
                    viewModelSkinBean = viewModel.skinBean;
                }
                // Listens to the current skinBean under id 1 and drops the listener on any
                // previous one. Passing null only removes the old listener.
                updateRegistration(1, viewModelSkinBean);

                if (viewModelSkinBean != null) {
                    // read viewModel.skinBean.get()
                    viewModelSkinBeanGet = viewModelSkinBean.get();
                }
                // A missing skin or an empty skinBean passes a null name into the format below
                // instead of skipping it.
                java.lang.String viewModelSkinBeanGetSkinName = viewModelSkinBeanGet != null ? viewModelSkinBeanGet.getSkinName() : null;
                skinTitleText = skinTitle.getResources().getString(R.string.get_for_free_model, viewModelSkinBeanGetSkinName);
            }
            // These are plain fields, not observables, so nothing is registered for them. They are
            // reread only when the model is set again or everything is invalidated; reassigning
            // them on the same model changes no view.
            if ((dirtyFlags & 0x6000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onExchangeBtnClickCommand
                    viewModelOnExchangeBtnClickCommand = viewModel.onExchangeBtnClickCommand;
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.coverUrl;
                    // read viewModel.onBackClickListener
                    viewModelOnBackClickListener = viewModel.onBackClickListener;
                    // read viewModel.coverRad
                    viewModelCoverRad = viewModel.coverRad;
                    // read viewModel.onChangeRewardClickCommand
                    viewModelOnChangeRewardClickCommand = viewModel.onChangeRewardClickCommand;
                    // read viewModel.onRewardClickListener
                    viewModelOnRewardClickListener = viewModel.onRewardClickListener;
                    // read viewModel.onRollFinishListener
                    viewModelOnRollFinishListener = viewModel.onRollFinishListener;
                    // read viewModel.onRightTextClickListener
                    viewModelOnRightTextClickListener = viewModel.onRightTextClickListener;
                    // read viewModel.onRouletteStartClickCommand
                    viewModelOnRouletteStartClickCommand = viewModel.onRouletteStartClickCommand;
                    // read viewModel.onBlindBoxOpenClickCommand
                    viewModelOnBlindBoxOpenClickCommand = viewModel.onBlindBoxOpenClickCommand;
                }
            }
            // The list is only passed along, not read here, but it is still registered under id 2
            // so that its change reports reach onFieldChange.
            if ((dirtyFlags & 0x6000004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clockInData
                    viewModelClockInData = viewModel.clockInData;
                }
                updateRegistration(2, viewModelClockInData);
            }
            // The countdown values come from separate ObservableInts, and each is formatted with
            // the same two_length_number_model resource.
            if ((dirtyFlags & 0x6000010L) != 0) {
                ObservableInt viewModelDays = null;
                int viewModelDaysGet = 0;

                if (viewModel != null) {
                    // read viewModel.days
                    viewModelDays = viewModel.days;
                }
                updateRegistration(4, viewModelDays);

                if (viewModelDays != null) {
                    // read viewModel.days.get()
                    viewModelDaysGet = viewModelDays.get();
                }
                // With days at 3 this calls getString(two_length_number_model, 3). A null days
                // observable formats 0.
                daysValueText = daysText.getResources().getString(R.string.two_length_number_model, Integer.valueOf(viewModelDaysGet));
            }
            // Only the boolean is kept here; exchangeBtn.setEnabled uses it in the write phase.
            if ((dirtyFlags & 0x6000080L) != 0) {
                ObservableBoolean viewModelExchangeEnable = null;

                if (viewModel != null) {
                    // read viewModel.exchangeEnable
                    viewModelExchangeEnable = viewModel.exchangeEnable;
                }
                updateRegistration(7, viewModelExchangeEnable);

                if (viewModelExchangeEnable != null) {
                    // read viewModel.exchangeEnable.get()
                    viewModelExchangeEnableGet = viewModelExchangeEnable.get();
                }
            }
            // Mask 0x6002100 holds the gold flag (bit 8) and the reward amount (bit 13), so either
            // change reruns this group and re-chooses the reward text.
            if ((dirtyFlags & 0x6002100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBlindBoxGoldReward
                    viewModelIsBlindBoxGoldReward = viewModel.isBlindBoxGoldReward;
                }
                updateRegistration(8, viewModelIsBlindBoxGoldReward);

                if (viewModelIsBlindBoxGoldReward != null) {
                    // read viewModel.isBlindBoxGoldReward.get()
                    viewModelIsBlindBoxGoldRewardGet = viewModelIsBlindBoxGoldReward.get();
                }
                // Records the branch for the reward text: gold sets bit 30 and piece sets bit 29.
                // The amount group then formats only the string for the chosen branch.
                if((dirtyFlags & 0x6002100L) != 0) {
                    if(viewModelIsBlindBoxGoldRewardGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x100000000L) != 0) {
                    if(viewModelIsBlindBoxGoldRewardGet) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }
            }
            // The cost is formatted with consume_gold_model even when the observable is null,
            // giving the format with 0.
            if ((dirtyFlags & 0x6000200L) != 0) {
                ObservableInt viewModelBlindBoxCost = null;
                int viewModelBlindBoxCostGet = 0;

                if (viewModel != null) {
                    // read viewModel.blindBoxCost
                    viewModelBlindBoxCost = viewModel.blindBoxCost;
                }
                updateRegistration(9, viewModelBlindBoxCost);

                if (viewModelBlindBoxCost != null) {
                    // read viewModel.blindBoxCost.get()
                    viewModelBlindBoxCostGet = viewModelBlindBoxCost.get();
                }
                blindBoxCostValueText = blindBoxCostText.getResources().getString(R.string.consume_gold_model, Integer.valueOf(viewModelBlindBoxCostGet));
            }
            // Mask 0x6080400 includes both rouletteEnable (bit 10) and rouletteFree (bit 19). A
            // change to either re-enters here and may re-choose the button text.
            if ((dirtyFlags & 0x6080400L) != 0) {
                ObservableBoolean viewModelRouletteEnable = null;

                if (viewModel != null) {
                    // read viewModel.rouletteEnable
                    viewModelRouletteEnable = viewModel.rouletteEnable;
                }
                updateRegistration(10, viewModelRouletteEnable);

                if (viewModelRouletteEnable != null) {
                    // read viewModel.rouletteEnable.get()
                    viewModelRouletteEnableGet = viewModelRouletteEnable.get();
                }
                // When enabled, bit 44 is set, which later reads rouletteFree to pick the label.
                // When disabled, the later block sets tomorrow_continue instead.
                if((dirtyFlags & 0x6080400L) != 0) {
                    if(viewModelRouletteEnableGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
            }
            // Mask 0x6001100 holds the gold flag and showBlindBoxReward. The background depends on
            // both, while the visibility swap below uses the narrower 0x6001000.
            if ((dirtyFlags & 0x6001100L) != 0) {
                ObservableBoolean viewModelShowBlindBoxReward = null;

                if (viewModel != null) {
                    // read viewModel.showBlindBoxReward
                    viewModelShowBlindBoxReward = viewModel.showBlindBoxReward;
                }
                updateRegistration(12, viewModelShowBlindBoxReward);

                if (viewModelShowBlindBoxReward != null) {
                    // read viewModel.showBlindBoxReward.get()
                    viewModelShowBlindBoxRewardGet = viewModelShowBlindBoxReward.get();
                }
                // When the reward is shown, bit 32 is set. A later block reads it to choose the
                // gold or piece background.
                if((dirtyFlags & 0x6001100L) != 0) {
                    if(viewModelShowBlindBoxRewardGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x6001000L) != 0) {
                    if(viewModelShowBlindBoxRewardGet) {
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }
                // With showBlindBoxReward true, rewardText becomes VISIBLE and the tips, icon and
                // cost become INVISIBLE. With false, the reverse. INVISIBLE keeps their layout
                // space.
                if ((dirtyFlags & 0x6001000L) != 0) {
                    // read viewModel.showBlindBoxReward.get() ? View.VISIBLE : View.INVISIBLE
                    rewardTextVisibility = viewModelShowBlindBoxRewardGet ? View.VISIBLE : View.INVISIBLE;
                    // read viewModel.showBlindBoxReward.get() ? View.INVISIBLE : View.VISIBLE
                    blindBoxTipsVisibility = viewModelShowBlindBoxRewardGet ? View.INVISIBLE : View.VISIBLE;
                }
            }
            // A null observable leaves the position at 0, and that is the value the roll uses.
            if ((dirtyFlags & 0x6004000L) != 0) {
                ObservableInt viewModelRouletteRewardPosition = null;

                if (viewModel != null) {
                    // read viewModel.rouletteRewardPosition
                    viewModelRouletteRewardPosition = viewModel.rouletteRewardPosition;
                }
                updateRegistration(14, viewModelRouletteRewardPosition);

                if (viewModelRouletteRewardPosition != null) {
                    // read viewModel.rouletteRewardPosition.get()
                    viewModelRouletteRewardPositionGet = viewModelRouletteRewardPosition.get();
                }
            }
            // Registered under id 16 only so that change reports reach onFieldChange; the list
            // itself is handed to the roulette in the write phase.
            if ((dirtyFlags & 0x6010000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.prizes
                    viewModelPrizes = viewModel.prizes;
                }
                updateRegistration(16, viewModelPrizes);
            }
            // Same formatting path as days, registered under id 17.
            if ((dirtyFlags & 0x6020000L) != 0) {
                ObservableInt viewModelHours = null;
                int viewModelHoursGet = 0;

                if (viewModel != null) {
                    // read viewModel.hours
                    viewModelHours = viewModel.hours;
                }
                updateRegistration(17, viewModelHours);

                if (viewModelHours != null) {
                    // read viewModel.hours.get()
                    viewModelHoursGet = viewModelHours.get();
                }
                hoursValueText = hoursText.getResources().getString(R.string.two_length_number_model, Integer.valueOf(viewModelHoursGet));
            }
            // The array field is read once for all nine chips. The mask is the OR of the nine chip
            // bits and bits 25 and 26, so one changed chip rebuilds only its own drawable.
            if ((dirtyFlags & 0x7248869L) != 0) {
                ObservableBoolean[] viewModelHaveChips = null;
                if (viewModel != null) {
                    // read viewModel.haveChips
                    viewModelHaveChips = viewModel.haveChips;
                }
                if((dirtyFlags & 0x6000001L) != 0) {
                    ObservableBoolean viewModelHaveChips8 = null;
                    boolean viewModelHaveChips8Get = false;
                    // getFromArray returns null for a null array or an index outside it. The chip
                    // then counts as false and shows its disabled drawable.
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[8]
                        viewModelHaveChips8 = getFromArray(viewModelHaveChips, 8);
                    }
                    // Registers haveChips[8] under id 0. If the array now holds a different object
                    // at index 8, the old one stops reporting.
                    updateRegistration(0, viewModelHaveChips8);

                    if (viewModelHaveChips8 != null) {
                        // read viewModel.haveChips[8].get()
                        viewModelHaveChips8Get = viewModelHaveChips8.get();
                    }
                    if((dirtyFlags & 0x6000001L) != 0) {
                        if(viewModelHaveChips8Get) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // read viewModel.haveChips[8].get() ? @drawable/debris_09 : @drawable/debris_09_disable
                    debris09Drawable = AppCompatResources.getDrawable(debris09Image.getContext(), viewModelHaveChips8Get ? R.drawable.debris_09 : R.drawable.debris_09_disable);
                }
                // haveChips[0] registers under id 3 and picks debris_01 or debris_01_disable for
                // debris01Image.
                if((dirtyFlags & 0x6000008L) != 0) {
                    ObservableBoolean viewModelHaveChips0 = null;
                    boolean viewModelHaveChips0Get = false;
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[0]
                        viewModelHaveChips0 = getFromArray(viewModelHaveChips, 0);
                    }
                    updateRegistration(3, viewModelHaveChips0);

                    if (viewModelHaveChips0 != null) {
                        // read viewModel.haveChips[0].get()
                        viewModelHaveChips0Get = viewModelHaveChips0.get();
                    }
                    if((dirtyFlags & 0x6000008L) != 0) {
                        if(viewModelHaveChips0Get) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }
                    // read viewModel.haveChips[0].get() ? @drawable/debris_01 : @drawable/debris_01_disable
                    debris01Drawable = AppCompatResources.getDrawable(debris01Image.getContext(), viewModelHaveChips0Get ? R.drawable.debris_01 : R.drawable.debris_01_disable);
                }
                // haveChips[5] registers under id 5 and picks the debris_06 pair.
                if((dirtyFlags & 0x6000020L) != 0) {
                    ObservableBoolean viewModelHaveChips5 = null;
                    boolean viewModelHaveChips5Get = false;
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[5]
                        viewModelHaveChips5 = getFromArray(viewModelHaveChips, 5);
                    }
                    updateRegistration(5, viewModelHaveChips5);

                    if (viewModelHaveChips5 != null) {
                        // read viewModel.haveChips[5].get()
                        viewModelHaveChips5Get = viewModelHaveChips5.get();
                    }
                    if((dirtyFlags & 0x6000020L) != 0) {
                        if(viewModelHaveChips5Get) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                    // read viewModel.haveChips[5].get() ? @drawable/debris_06 : @drawable/debris_06_disable
                    debris06Drawable = AppCompatResources.getDrawable(debris06Image.getContext(), viewModelHaveChips5Get ? R.drawable.debris_06 : R.drawable.debris_06_disable);
                }
                // haveChips[6] registers under id 6 and picks the debris_07 pair.
                if((dirtyFlags & 0x6000040L) != 0) {
                    ObservableBoolean viewModelHaveChips6 = null;
                    boolean viewModelHaveChips6Get = false;
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[6]
                        viewModelHaveChips6 = getFromArray(viewModelHaveChips, 6);
                    }
                    updateRegistration(6, viewModelHaveChips6);

                    if (viewModelHaveChips6 != null) {
                        // read viewModel.haveChips[6].get()
                        viewModelHaveChips6Get = viewModelHaveChips6.get();
                    }
                    if((dirtyFlags & 0x6000040L) != 0) {
                        if(viewModelHaveChips6Get) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    // read viewModel.haveChips[6].get() ? @drawable/debris_07 : @drawable/debris_07_disable
                    debris07Drawable = AppCompatResources.getDrawable(debris07Image.getContext(), viewModelHaveChips6Get ? R.drawable.debris_07 : R.drawable.debris_07_disable);
                }
                // haveChips[3] registers under id 11 and picks the debris_04 pair.
                if((dirtyFlags & 0x6000800L) != 0) {
                    ObservableBoolean viewModelHaveChips3 = null;
                    boolean viewModelHaveChips3Get = false;
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[3]
                        viewModelHaveChips3 = getFromArray(viewModelHaveChips, 3);
                    }
                    updateRegistration(11, viewModelHaveChips3);

                    if (viewModelHaveChips3 != null) {
                        // read viewModel.haveChips[3].get()
                        viewModelHaveChips3Get = viewModelHaveChips3.get();
                    }
                    if((dirtyFlags & 0x6000800L) != 0) {
                        if(viewModelHaveChips3Get) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    // read viewModel.haveChips[3].get() ? @drawable/debris_04 : @drawable/debris_04_disable
                    debris04Drawable = AppCompatResources.getDrawable(debris04Image.getContext(), viewModelHaveChips3Get ? R.drawable.debris_04 : R.drawable.debris_04_disable);
                }
                // haveChips[4] registers under id 15 and picks the debris_05 pair.
                if((dirtyFlags & 0x6008000L) != 0) {
                    ObservableBoolean viewModelHaveChips4 = null;
                    boolean viewModelHaveChips4Get = false;
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[4]
                        viewModelHaveChips4 = getFromArray(viewModelHaveChips, 4);
                    }
                    updateRegistration(15, viewModelHaveChips4);

                    if (viewModelHaveChips4 != null) {
                        // read viewModel.haveChips[4].get()
                        viewModelHaveChips4Get = viewModelHaveChips4.get();
                    }
                    if((dirtyFlags & 0x6008000L) != 0) {
                        if(viewModelHaveChips4Get) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    // read viewModel.haveChips[4].get() ? @drawable/debris_05 : @drawable/debris_05_disable
                    debris05Drawable = AppCompatResources.getDrawable(debris05Image.getContext(), viewModelHaveChips4Get ? R.drawable.debris_05 : R.drawable.debris_05_disable);
                }
                // haveChips[1] registers under id 18 and picks the debris_02 pair.
                if((dirtyFlags & 0x6040000L) != 0) {
                    ObservableBoolean viewModelHaveChips1 = null;
                    boolean viewModelHaveChips1Get = false;
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[1]
                        viewModelHaveChips1 = getFromArray(viewModelHaveChips, 1);
                    }
                    updateRegistration(18, viewModelHaveChips1);

                    if (viewModelHaveChips1 != null) {
                        // read viewModel.haveChips[1].get()
                        viewModelHaveChips1Get = viewModelHaveChips1.get();
                    }
                    if((dirtyFlags & 0x6040000L) != 0) {
                        if(viewModelHaveChips1Get) {
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    // read viewModel.haveChips[1].get() ? @drawable/debris_02 : @drawable/debris_02_disable
                    debris02Drawable = AppCompatResources.getDrawable(debris02Image.getContext(), viewModelHaveChips1Get ? R.drawable.debris_02 : R.drawable.debris_02_disable);
                }
                // haveChips[2] registers under id 21 and picks the debris_03 pair.
                if((dirtyFlags & 0x6200000L) != 0) {
                    ObservableBoolean viewModelHaveChips2 = null;
                    boolean viewModelHaveChips2Get = false;
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[2]
                        viewModelHaveChips2 = getFromArray(viewModelHaveChips, 2);
                    }
                    updateRegistration(21, viewModelHaveChips2);

                    if (viewModelHaveChips2 != null) {
                        // read viewModel.haveChips[2].get()
                        viewModelHaveChips2Get = viewModelHaveChips2.get();
                    }
                    if((dirtyFlags & 0x6200000L) != 0) {
                        if(viewModelHaveChips2Get) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    // read viewModel.haveChips[2].get() ? @drawable/debris_03 : @drawable/debris_03_disable
                    debris03Drawable = AppCompatResources.getDrawable(debris03Image.getContext(), viewModelHaveChips2Get ? R.drawable.debris_03 : R.drawable.debris_03_disable);
                }
                // haveChips[7] registers under id 24. Its mask is 0x7000000 because its own bit
                // sits right below bits 25 and 26.
                if((dirtyFlags & 0x7000000L) != 0) {
                    ObservableBoolean viewModelHaveChips7 = null;
                    boolean viewModelHaveChips7Get = false;
                    if (viewModelHaveChips != null) {
                        // read viewModel.haveChips[7]
                        viewModelHaveChips7 = getFromArray(viewModelHaveChips, 7);
                    }
                    updateRegistration(24, viewModelHaveChips7);

                    if (viewModelHaveChips7 != null) {
                        // read viewModel.haveChips[7].get()
                        viewModelHaveChips7Get = viewModelHaveChips7.get();
                    }
                    if((dirtyFlags & 0x7000000L) != 0) {
                        if(viewModelHaveChips7Get) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    // read viewModel.haveChips[7].get() ? @drawable/debris_08 : @drawable/debris_08_disable
                    debris08Drawable = AppCompatResources.getDrawable(debris08Image.getContext(), viewModelHaveChips7Get ? R.drawable.debris_08 : R.drawable.debris_08_disable);
                }
            }
            // Loading uses GONE rather than INVISIBLE, so the hidden loading layout takes no
            // space.
            if ((dirtyFlags & 0x6100000L) != 0) {
                ObservableBoolean viewModelShowLoading = null;
                boolean viewModelShowLoadingGet = false;

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.showLoading;
                }
                updateRegistration(20, viewModelShowLoading);

                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
                if((dirtyFlags & 0x6100000L) != 0) {
                    if(viewModelShowLoadingGet) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }

                    // read viewModel.showLoading.get() ? View.VISIBLE : View.GONE
                    loadingVisibility = viewModelShowLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6400000L) != 0) {
                ObservableInt viewModelMinutes = null;
                int viewModelMinutesGet = 0;

                if (viewModel != null) {
                    // read viewModel.minutes
                    viewModelMinutes = viewModel.minutes;
                }
                updateRegistration(22, viewModelMinutes);

                if (viewModelMinutes != null) {
                    // read viewModel.minutes.get()
                    viewModelMinutesGet = viewModelMinutes.get();
                }
                minutesValueText = minutesText.getResources().getString(R.string.two_length_number_model, Integer.valueOf(viewModelMinutesGet));
            }
            // Both the enabled state and the label of blindBoxButton come from this one flag:
            // open_right_now when enabled, tomorrow_continue otherwise.
            if ((dirtyFlags & 0x6800000L) != 0) {
                ObservableBoolean viewModelBlindBoxEnable = null;

                if (viewModel != null) {
                    // read viewModel.blindBoxEnable
                    viewModelBlindBoxEnable = viewModel.blindBoxEnable;
                }
                updateRegistration(23, viewModelBlindBoxEnable);

                if (viewModelBlindBoxEnable != null) {
                    // read viewModel.blindBoxEnable.get()
                    viewModelBlindBoxEnableGet = viewModelBlindBoxEnable.get();
                }
                if((dirtyFlags & 0x6800000L) != 0) {
                    if(viewModelBlindBoxEnableGet) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }

                    // read viewModel.blindBoxEnable.get() ? @string/open_right_now : @string/tomorrow_continue
                    blindBoxButtonText = blindBoxButton.getResources().getString(viewModelBlindBoxEnableGet ? R.string.open_right_now : R.string.tomorrow_continue);
            }
        }
        // background of the blind box while its reward is shown
        if ((dirtyFlags & 0x100000000L) != 0) {
            // Reached only when the reward is shown (bit 32). The gold flag is read again because
            // its own group does not run when only showBlindBoxReward changed, which would leave
            // the value at its default false.
            if (viewModel != null) {
                // read viewModel.isBlindBoxGoldReward
                viewModelIsBlindBoxGoldReward = viewModel.isBlindBoxGoldReward;
            }
            // Registers the same observable under id 8 again. This keeps the gold flag observed
            // even on passes where its own group was skipped.
            updateRegistration(8, viewModelIsBlindBoxGoldReward);

            if (viewModelIsBlindBoxGoldReward != null) {
                // read viewModel.isBlindBoxGoldReward.get()
                viewModelIsBlindBoxGoldRewardGet = viewModelIsBlindBoxGoldReward.get();
            }
            // The snapshot already carried an input bit of 0x6002100 whenever this group was
            // entered, so this branch marking repeats the gold group's choice of bit 29 or 30.
            if((dirtyFlags & 0x6002100L) != 0) {
                if(viewModelIsBlindBoxGoldRewardGet) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x100000000L) != 0) {
                if(viewModelIsBlindBoxGoldRewardGet) {
                        dirtyFlags |= 0x1000000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000000L;
                }
            }
            // With the reward shown, gold picks collect_blind_box_gold and piece picks
            // collect_blind_box_piece.
            blindBoxRedPackageBgDrawable = AppCompatResources.getDrawable(blindBoxRedPackageBg.getContext(), viewModelIsBlindBoxGoldRewardGet ? R.drawable.collect_blind_box_gold : R.drawable.collect_blind_box_piece);
        }
        // roulette button text while the roulette is enabled
        if ((dirtyFlags & 0x100000000000L) != 0) {
            // Reached only while the roulette is enabled (bit 44). rouletteFree is therefore not
            // read or re-registered while the roulette is disabled.
            ObservableBoolean viewModelRouletteFree = null;
            boolean viewModelRouletteFreeGet = false;

            if (viewModel != null) {
                // read viewModel.rouletteFree
                viewModelRouletteFree = viewModel.rouletteFree;
            }
            // Listening under id 19 lets a later change to rouletteFree set bit 0x80000, which
            // reruns the enable group and re-chooses the label.
            updateRegistration(19, viewModelRouletteFree);

            if (viewModelRouletteFree != null) {
                // read viewModel.rouletteFree.get()
                viewModelRouletteFreeGet = viewModelRouletteFree.get();
            }
            if((dirtyFlags & 0x100000000000L) != 0) {
                if(viewModelRouletteFreeGet) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            // Example: enabled and free gives the lottery label; enabled and not free gives
            // lottery_by_video.
            rouletteButtonText = rouletteButton.getResources().getString(viewModelRouletteFreeGet ? R.string.lottery : R.string.lottery_by_video);
        }
        // When the reward is hidden, the rounded shape_ea4149_r10 background is used. When it is
        // shown, the gold or piece drawable chosen above is kept.
        if ((dirtyFlags & 0x6001100L) != 0) {
            if (!viewModelShowBlindBoxRewardGet) {
                blindBoxRedPackageBgDrawable = AppCompatResources.getDrawable(blindBoxRedPackageBg.getContext(), R.drawable.shape_ea4149_r10);
            }
        }
        else {
            blindBoxRedPackageBgDrawable = null;
        }
        // A disabled roulette overrides the label with tomorrow_continue, whatever rouletteFree
        // holds.
        if ((dirtyFlags & 0x6080400L) != 0) {
            if (!viewModelRouletteEnableGet) {
                rouletteButtonText = rouletteButton.getResources().getString(R.string.tomorrow_continue);
            }
        }
        else {
            rouletteButtonText = null;
        }
        // Bits 29 and 30 can only be set by the gold group during this pass. The amount is read
        // only when a reward text has to be built.
        if ((dirtyFlags & 0x60000000L) != 0) {
            ObservableInt viewModelBlindBoxRewardAmount = null;
            int viewModelBlindBoxRewardAmountGet = 0;

            if (viewModel != null) {
                // read viewModel.blindBoxRewardAmount
                viewModelBlindBoxRewardAmount = viewModel.blindBoxRewardAmount;
            }
            // Registers blindBoxRewardAmount under id 13, so a new amount sets bit 0x2000 and
            // reruns the gold group.
            updateRegistration(13, viewModelBlindBoxRewardAmount);

            if (viewModelBlindBoxRewardAmount != null) {
                // read viewModel.blindBoxRewardAmount.get()
                viewModelBlindBoxRewardAmountGet = viewModelBlindBoxRewardAmount.get();
            }
            // Example: gold with amount 50 builds only goldRewardText from
            // collect_blind_box_gold_reward_model with 50. pieceRewardText stays null.
            if ((dirtyFlags & 0x40000000L) != 0) {
                goldRewardText = rewardText.getResources().getString(R.string.collect_blind_box_gold_reward_model, Integer.valueOf(viewModelBlindBoxRewardAmountGet));
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                pieceRewardText = rewardText.getResources().getString(R.string.collect_blind_box_piece_reward_model, Integer.valueOf(viewModelBlindBoxRewardAmountGet));
            }
        }
        // The choice uses the same gold flag that set bit 29 or 30, so the chosen string is always
        // the one that was just built.
        if ((dirtyFlags & 0x6002100L) != 0) {
            // read viewModel.isBlindBoxGoldReward.get() ? gold reward text : piece reward text
            rewardTextValue = viewModelIsBlindBoxGoldRewardGet ? goldRewardText : pieceRewardText;
        }
        // batch finished
        if ((dirtyFlags & 0x6000000L) != 0) {
            // The same coverUrl feeds both the blurred background and the rounded cover, with
            // coverRad as the corner radius.
            ViewAdapter.setBlurImgUrl(this.bgCover, viewModelCoverUrl);
            ViewAdapter.setRoundImageUrl(this.cover, viewModelCoverUrl, viewModelCoverRad, 0);
            // Click commands and listeners are attached only on a new model or a full
            // invalidation, because they come from plain fields.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.exchangeBtn, viewModelOnExchangeBtnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.blindBoxButton, viewModelOnBlindBoxOpenClickCommand, false);
            ViewAdapter.setWeekClockInRewardListener(this.weekClockInReward, viewModelOnRewardClickListener);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.changeRewardButton, viewModelOnChangeRewardClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rouletteButton, viewModelOnRouletteStartClickCommand, false);
            ViewAdapter.rouletteFinishListener(this.roulette, viewModelOnRollFinishListener);
            // The title bar gets both its back listener and its right-text listener, each from the
            // model's plain fields.
            ViewAdapter.setSurfaceTitleBarBackClickListener(this.titleBar, viewModelOnBackClickListener);
            ViewAdapter.setSurfaceTitleBarRightTextClickListener(this.titleBar, viewModelOnRightTextClickListener);
        }
        if ((dirtyFlags & 0x6001100L) != 0) {
            // The drawable here is either the shape from the hidden case or the gold/piece
            // drawable from the shown case.
            ViewBindingAdapter.setBackground(this.blindBoxRedPackageBg, blindBoxRedPackageBgDrawable);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            // Tips, icon and cost all share the inverse of rewardText's visibility, so exactly one
            // of the two sets is visible.
            this.blindBoxRewardTips.setVisibility(blindBoxTipsVisibility);
            this.iconBlindBox.setVisibility(blindBoxTipsVisibility);
            this.rewardText.setVisibility(rewardTextVisibility);
            this.blindBoxCostText.setVisibility(blindBoxTipsVisibility);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            // Follows exchangeEnable alone. A null model disables the button.
            this.exchangeBtn.setEnabled(viewModelExchangeEnableGet);
        }
        if ((dirtyFlags & 0x6002100L) != 0) {
            // Written whenever the gold flag or amount changed. The value is null when no model is
            // set.
            TextViewBindingAdapter.setText(this.rewardText, rewardTextValue);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            TextViewBindingAdapter.setText(this.blindBoxCostText, blindBoxCostValueText);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            // The enabled state and the label are written together, so they always agree.
            this.blindBoxButton.setEnabled(viewModelBlindBoxEnableGet);
            TextViewBindingAdapter.setText(this.blindBoxButton, blindBoxButtonText);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            // The same list object is handed over again whenever its bit fires. What the view does
            // with it is left to ViewAdapter.
            ViewAdapter.setWeekClockInData(this.weekClockInReward, viewModelClockInData);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            // Each debris image is written only when its own chip bit, or bit 25 or 26, was dirty,
            // so the other eight keep their drawables.
            ImageViewBindingAdapter.setImageDrawable(this.debris01Image, debris01Drawable);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.debris02Image, debris02Drawable);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.debris03Image, debris03Drawable);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.debris04Image, debris04Drawable);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.debris05Image, debris05Drawable);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.debris06Image, debris06Drawable);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.debris07Image, debris07Drawable);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.debris08Image, debris08Drawable);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.debris09Image, debris09Drawable);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            // Visibility is VISIBLE or GONE, decided by showLoading in the read phase.
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            TextViewBindingAdapter.setText(this.daysText, daysValueText);
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            // Applied only on a full invalidation (bit 26), not on setViewModel, because the
            // argument is a constant.
            ViewAdapter.setFontAkrobatBold(this.daysText, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.setFontAkrobatBold(this.hoursText, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.setFontAkrobatBold(this.minutesText, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            TextViewBindingAdapter.setText(this.hoursText, hoursValueText);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            TextViewBindingAdapter.setText(this.minutesText, minutesValueText);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            // The mask 0x6000400 leaves out the rouletteFree bit, since the enabled state does not
            // depend on it.
            this.rouletteButton.setEnabled(viewModelRouletteEnableGet);
        }
        if ((dirtyFlags & 0x6080400L) != 0) {
            // The text mask includes rouletteFree, so a free/video change relabels the button
            // without touching its enabled state.
            TextViewBindingAdapter.setText(this.rouletteButton, rouletteButtonText);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            // Prizes are set before the roll below, so when both are dirty, as after a new model,
            // the roulette has its items before rolling.
            ViewAdapter.setPrizes(this.roulette, viewModelPrizes);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            // Rolls on every pass where the position group was dirty, including a new model or a
            // full invalidation. Such a pass rolls to the current position, 0 when there is no
            // model.
            ViewAdapter.rouletteStartRoll(this.roulette, viewModelRouletteRewardPositionGet);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            // Written only when skinBean, the model or the full-invalidation bit changed.
            TextViewBindingAdapter.setText(this.skinTitle, skinTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

}
