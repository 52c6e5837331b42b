/*
 * Binds one fragment layout to a MainIndex1Model. Five groups of radio buttons show integer status
 * fields, three edit boxes mirror string fields in both directions, a text view shows progress,
 * and clickable views run commands taken from the model. A change arrives through setViewModel,
 * invalidateAll or a registered observable field; each sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, re-reads only
 * the model values whose bits are set, re-registers the fields it read, and pushes the results
 * into the views. Typed text flows the other way through three inverse listeners that write
 * straight into the model's fields.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.main.mainindex1.MainIndex1Model;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Holds direct references to the 21 views in binding slots 0 to 20; the nine views in slots 21 to
 * 29 are handed to the superclass constructor instead.
 */
public class FragmentMainindex1BindingImpl extends FragmentMainindex1Binding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slots 21 to 29 come from
     * this table; slots 0 to 20 are views marked with binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer and then only read, shared by every instance.
        sViewsWithIds = new SparseIntArray();
        // Slots 21 to 28 hold the eight preload and show text views, and slot 29 the ad container,
        // matching the casts in the private constructor.
        sViewsWithIds.put(R.id.preloadRewardVideo, 21);
        sViewsWithIds.put(R.id.showRewardVideo, 22);
        sViewsWithIds.put(R.id.preloadInsertScreen, 23);
        sViewsWithIds.put(R.id.showInsertScreen, 24);
        sViewsWithIds.put(R.id.preloadFeed, 25);
        sViewsWithIds.put(R.id.showFeed, 26);
        sViewsWithIds.put(R.id.preloadScreenOn, 27);
        sViewsWithIds.put(R.id.showScreenOn, 28);
        sViewsWithIds.put(R.id.adContainer, 29);
    }
    // views
    private final FrameLayout rootFrame;
    /**
     * Checked from screenStatus: value 1 checks this radio, and 2 checks the next one. Both radios
     * run the same screenStatusClick command.
     */
    private final RadioButton screenStatus1Radio;
    private final RadioButton screenStatus2Radio;
    /**
     * Only carries a click command (aliveTestClick) and shows no model data.
     */
    private final TextView aliveTestText;
    /**
     * Exactly one of the three reward-video radios is checked when rewardVideoStatus is 1, 2 or 3,
     * and none for any other value or for null.
     */
    private final RadioButton rewardVideo1Radio;
    private final RadioButton rewardVideo2Radio;
    private final RadioButton rewardVideo3Radio;
    /**
     * Same scheme as the reward-video radios, driven by insertScreenStatus with values 1 to 3.
     */
    private final RadioButton insertScreen1Radio;
    private final RadioButton insertScreen2Radio;
    private final RadioButton insertScreen3Radio;
    /**
     * Same scheme, driven by feedStatus with values 1 to 3.
     */
    private final RadioButton feed1Radio;
    private final RadioButton feed2Radio;
    private final RadioButton feed3Radio;
    /**
     * Same scheme, driven by screenOnStatus with values 1 to 3.
     */
    private final RadioButton screenOn1Radio;
    private final RadioButton screenOn2Radio;
    private final RadioButton screenOn3Radio;
    /**
     * Two-way: filled from reportId, and written back to it by reportIdEditandroidTextAttrChanged
     * on every edit.
     */
    private final EditText reportIdEdit;
    /**
     * Two-way with reportInterval through reportIntervalEditandroidTextAttrChanged.
     */
    private final EditText reportIntervalEdit;
    /**
     * Two-way with reportCount through reportCountEditandroidTextAttrChanged.
     */
    private final EditText reportCountEdit;
    /**
     * One-way: shows reportProgress and never writes back.
     */
    private final TextView reportProgressText;
    /**
     * Only carries the eventReportClick command.
     */
    private final TextView eventReportText;
    // listeners
    private InverseBindingListener reportIdEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits reportIdEdit and copies the box's current text into
        // viewModel.reportId. It reads mViewModel at call time, so it keeps working after
        // setViewModel swaps models. It does nothing while the model or its reportId field is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.reportId.set((java.lang.String) callbackArg_0)
            //         is viewModel.reportId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reportIdEdit);
            // localize variables for thread safety
            // viewModel.reportId != null
            boolean viewModelReportIdJavaLangObjectNull = false;
            // viewModel
            MainIndex1Model viewModel = mViewModel;
            // viewModel.reportId
            ObservableField<java.lang.String> viewModelReportId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelReportId = viewModel.reportId;

                viewModelReportIdJavaLangObjectNull = (viewModelReportId) != (null);
                if (viewModelReportIdJavaLangObjectNull) {

                    // Setting a changed value notifies observers, including this binding through
                    // slot 6. A rebind then follows that writes the same text back into
                    // reportIdEdit.
                    viewModelReportId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the reportId listener, for reportIntervalEdit and viewModel.reportInterval (slot 5,
     * bit 0x20).
     */
    private InverseBindingListener reportIntervalEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reportInterval.set((java.lang.String) callbackArg_0)
            //         is viewModel.reportInterval.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reportIntervalEdit);
            // localize variables for thread safety
            // viewModel.reportInterval != null
            boolean viewModelReportIntervalJavaLangObjectNull = false;
            // viewModel
            MainIndex1Model viewModel = mViewModel;
            // viewModel.reportInterval
            ObservableField<java.lang.String> viewModelReportInterval = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelReportInterval = viewModel.reportInterval;

                viewModelReportIntervalJavaLangObjectNull = (viewModelReportInterval) != (null);
                if (viewModelReportIntervalJavaLangObjectNull) {

                    viewModelReportInterval.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the reportId listener, for reportCountEdit and viewModel.reportCount (slot 3, bit
     * 0x8).
     */
    private InverseBindingListener reportCountEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reportCount.set((java.lang.String) callbackArg_0)
            //         is viewModel.reportCount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reportCountEdit);
            // localize variables for thread safety
            // viewModel.reportCount != null
            boolean viewModelReportCountJavaLangObjectNull = false;
            // viewModel
            MainIndex1Model viewModel = mViewModel;
            // viewModel.reportCount
            ObservableField<java.lang.String> viewModelReportCount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelReportCount = viewModel.reportCount;

                viewModelReportCountJavaLangObjectNull = (viewModelReportCount) != (null);
                if (viewModelReportCountJavaLangObjectNull) {

                    viewModelReportCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change bits, guarded by this object's lock. Bits 0x1 to 0x100 are the nine
     * observable fields in slot order: 0x1 rewardVideoStatus, 0x2 feedStatus, 0x4 reportProgress,
     * 0x8 reportCount, 0x10 insertScreenStatus, 0x20 reportInterval, 0x40 reportId, 0x80
     * screenOnStatus and 0x100 screenStatus. Bit 0x200 is the viewModel variable and 0x400 means
     * rebind everything. The field starts at -1 (all bits set) until the constructor's
     * invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public entry point. mapBindings walks the root view and fills a 30-slot array, one slot per
     * bound view, using sViewsWithIds for the ID slots.
     */
    public FragmentMainindex1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Moves the array slots into fields. Each cast must match the view type in the layout, or a
     * ClassCastException is thrown here.
     */
    private FragmentMainindex1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observable local fields, matching slots 0 to 8 used with
        // updateRegistration and onFieldChange. The nine ID views are passed by position, so their
        // order must match the superclass constructor's parameters.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            );
        this.insertScreen2Radio = (android.widget.RadioButton) bindings[8];
        // Clears the binding marker tag now that the view has been found; every tagged view below
        // gets the same treatment.
        this.insertScreen2Radio.setTag(null);
        this.insertScreen3Radio = (android.widget.RadioButton) bindings[9];
        this.insertScreen3Radio.setTag(null);
        this.rewardVideo1Radio = (android.widget.RadioButton) bindings[4];
        this.rewardVideo1Radio.setTag(null);
        this.rewardVideo2Radio = (android.widget.RadioButton) bindings[5];
        this.rewardVideo2Radio.setTag(null);
        this.rewardVideo3Radio = (android.widget.RadioButton) bindings[6];
        this.rewardVideo3Radio.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.screenOn1Radio = (android.widget.RadioButton) bindings[13];
        this.screenOn1Radio.setTag(null);
        this.screenOn2Radio = (android.widget.RadioButton) bindings[14];
        this.screenOn2Radio.setTag(null);
        this.screenOn3Radio = (android.widget.RadioButton) bindings[15];
        this.screenOn3Radio.setTag(null);
        this.screenStatus2Radio = (android.widget.RadioButton) bindings[2];
        this.screenStatus2Radio.setTag(null);
        this.insertScreen1Radio = (android.widget.RadioButton) bindings[7];
        this.insertScreen1Radio.setTag(null);
        this.reportCountEdit = (android.widget.EditText) bindings[18];
        this.reportCountEdit.setTag(null);
        this.reportIdEdit = (android.widget.EditText) bindings[16];
        this.reportIdEdit.setTag(null);
        this.reportIntervalEdit = (android.widget.EditText) bindings[17];
        this.reportIntervalEdit.setTag(null);
        this.reportProgressText = (android.widget.TextView) bindings[19];
        this.reportProgressText.setTag(null);
        this.feed1Radio = (android.widget.RadioButton) bindings[10];
        this.feed1Radio.setTag(null);
        this.feed2Radio = (android.widget.RadioButton) bindings[11];
        this.feed2Radio.setTag(null);
        this.feed3Radio = (android.widget.RadioButton) bindings[12];
        this.feed3Radio.setTag(null);
        this.screenStatus1Radio = (android.widget.RadioButton) bindings[1];
        this.screenStatus1Radio.setTag(null);
        this.eventReportText = (android.widget.TextView) bindings[20];
        this.eventReportText.setTag(null);
        this.aliveTestText = (android.widget.TextView) bindings[3];
        this.aliveTestText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. It must come after every
        // field above is assigned, because that pass reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: every section mask in executeBindings includes 0x400, so this
        // bit alone covers any narrower pending bits it replaces.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules a later executeBindings pass rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a change and the pass that consumes it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than viewModel, so the caller can tell this
        // layout does not declare that variable.
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object is not a MainIndex1Model; null is
            // accepted.
            setViewModel((MainIndex1Model) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainIndex1Model ViewModel) {
        // A null model is allowed. The next pass then reads every field as null, unchecks all
        // radios, sets the texts to null and installs null click commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every model-dependent section mask, so the whole layout is re-read.
            // The text-watcher setup still needs 0x400 and is skipped.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding object itself that its viewModel property changed.
        notifyPropertyChanged(12);
        // Schedules the pass that applies the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; each case
        // casts object to the field type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRewardVideoStatus((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedStatus((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelReportProgress((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelReportCount((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInsertScreenStatus((ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelReportInterval((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelReportId((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelScreenOnStatus((ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelScreenStatus((ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField sends from set(). Only that id marks
     * bit 0x1 and returns true, which makes the base class request a rebind; other property ids
     * are ignored.
     */
    private boolean onChangeViewModelRewardVideoStatus(ObservableField<java.lang.Integer> ViewModelRewardVideoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; same rule as the reward-video handler.
     */
    private boolean onChangeViewModelFeedStatus(ObservableField<java.lang.Integer> ViewModelFeedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; same rule.
     */
    private boolean onChangeViewModelReportProgress(ObservableField<java.lang.String> ViewModelReportProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8; same rule. It also fires when the reportCount inverse listener writes typed
     * text.
     */
    private boolean onChangeViewModelReportCount(ObservableField<java.lang.String> ViewModelReportCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10; same rule.
     */
    private boolean onChangeViewModelInsertScreenStatus(ObservableField<java.lang.Integer> ViewModelInsertScreenStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20; same rule.
     */
    private boolean onChangeViewModelReportInterval(ObservableField<java.lang.String> ViewModelReportInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; same rule.
     */
    private boolean onChangeViewModelReportId(ObservableField<java.lang.String> ViewModelReportId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80; same rule.
     */
    private boolean onChangeViewModelScreenOnStatus(ObservableField<java.lang.Integer> ViewModelScreenOnStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100; same rule.
     */
    private boolean onChangeViewModelScreenStatus(ObservableField<java.lang.Integer> ViewModelScreenStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views in two phases. First, each read section whose mask
     * matches loads its model values and re-registers its field. Then each write block with the
     * same mask pushes those values into the views, so untouched views are not rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock. A change that lands during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every section below uses this local copy, even if setViewModel runs
        // meanwhile.
        MainIndex1Model viewModel = mViewModel;
        // These defaults (null text, false checks, null commands) are what the views receive when
        // the model or a field is null.
        java.lang.String viewModelReportProgressGet = null;
        java.lang.String viewModelReportCountGet = null;
        java.lang.String viewModelReportIntervalGet = null;
        java.lang.String viewModelReportIdGet = null;
        boolean viewModelRewardVideoStatus1 = false;
        boolean viewModelRewardVideoStatus2 = false;
        boolean viewModelRewardVideoStatus3 = false;
        boolean viewModelFeedStatus1 = false;
        boolean viewModelFeedStatus2 = false;
        boolean viewModelFeedStatus3 = false;
        boolean viewModelInsertScreenStatus1 = false;
        boolean viewModelInsertScreenStatus2 = false;
        boolean viewModelInsertScreenStatus3 = false;
        boolean viewModelScreenOnStatus1 = false;
        boolean viewModelScreenOnStatus2 = false;
        boolean viewModelScreenOnStatus3 = false;
        boolean viewModelScreenStatus1 = false;
        boolean viewModelScreenStatus2 = false;
        BindingCommand viewModelScreenStatusClick = null;
        BindingCommand viewModelAliveTestClick = null;
        BindingCommand viewModelEventReportClick = null;
        BindingCommand viewModelRewardVideoStatus1Click = null;
        BindingCommand viewModelRewardVideoStatus2Click = null;
        BindingCommand viewModelRewardVideoStatus3Click = null;
        BindingCommand viewModelInsertScreenStatus1Click = null;
        BindingCommand viewModelInsertScreenStatus2Click = null;
        BindingCommand viewModelInsertScreenStatus3Click = null;
        BindingCommand viewModelFeedStatus1Click = null;
        BindingCommand viewModelFeedStatus2Click = null;
        BindingCommand viewModelFeedStatus3Click = null;
        BindingCommand viewModelScreenOnStatus1Click = null;
        BindingCommand viewModelScreenOnStatus2Click = null;
        BindingCommand viewModelScreenOnStatus3Click = null;

        // 0x7ff covers all eleven bits from 0x1 to 0x400. With none set, nothing is read, and
        // every write block below is skipped too.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // 0x601 is rewardVideoStatus (0x1) plus model swap (0x200) and full refresh
                // (0x400). Example: a set(2) on rewardVideoStatus alone leaves dirtyFlags at 0x1.
                // Only this section and the matching write block run, checking rewardVideo2Radio
                // and unchecking the other two, while every other view is left alone.
                if ((dirtyFlags & 0x601L) != 0) {
                        ObservableField<java.lang.Integer> viewModelRewardVideoStatus = null;
                        if (viewModel != null) {
                            // read viewModel.rewardVideoStatus
                            viewModelRewardVideoStatus = viewModel.rewardVideoStatus;
                        }
                        // Registers a listener on the current field under slot 0 and drops any
                        // listener on a previously registered field; a null field only
                        // unregisters. Without this call, later set() calls on the field would
                        // never reach onFieldChange.
                        updateRegistration(0, viewModelRewardVideoStatus);

                        // read viewModel.rewardVideoStatus.get()
                        int viewModelRewardVideoStatusGet = ViewDataBinding.safeUnbox(viewModelRewardVideoStatus != null ? viewModelRewardVideoStatus.get() : null);
                        // safeUnbox turns a null field or null value into 0, which matches none of
                        // 1, 2 or 3, so all three reward radios end up unchecked.
                        viewModelRewardVideoStatus2 = viewModelRewardVideoStatusGet == 2;
                        viewModelRewardVideoStatus1 = viewModelRewardVideoStatusGet == 1;
                        viewModelRewardVideoStatus3 = viewModelRewardVideoStatusGet == 3;
                        if ((dirtyFlags & 0x601L) != 0) {
                            dirtyFlags |= viewModelRewardVideoStatus2 ? 0x400000000L : 0x200000000L;
                        }
                        if ((dirtyFlags & 0x601L) != 0) {
                            dirtyFlags |= viewModelRewardVideoStatus1 ? 0x400000L : 0x200000L;
                        }
                        if ((dirtyFlags & 0x601L) != 0) {
                            dirtyFlags |= viewModelRewardVideoStatus3 ? 0x10000L : 0x8000L;
                        }
                }
                // Commands are plain fields, not observables, so they are re-read only on a model
                // swap or full refresh (0x600), never on a single field change. With a null model
                // they all stay null.
                if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                        // read the click commands of viewModel
                        viewModelScreenOnStatus2Click = viewModel.screenOnStatus2Click;
                        viewModelFeedStatus1Click = viewModel.feedStatus1Click;
                        viewModelScreenOnStatus3Click = viewModel.screenOnStatus3Click;
                        viewModelRewardVideoStatus1Click = viewModel.rewardVideoStatus1Click;
                        viewModelRewardVideoStatus3Click = viewModel.rewardVideoStatus3Click;
                        viewModelRewardVideoStatus2Click = viewModel.rewardVideoStatus2Click;
                        viewModelInsertScreenStatus1Click = viewModel.insertScreenStatus1Click;
                        viewModelInsertScreenStatus2Click = viewModel.insertScreenStatus2Click;
                        viewModelInsertScreenStatus3Click = viewModel.insertScreenStatus3Click;
                        viewModelAliveTestClick = viewModel.aliveTestClick;
                        viewModelFeedStatus2Click = viewModel.feedStatus2Click;
                        viewModelFeedStatus3Click = viewModel.feedStatus3Click;
                        // This one command is installed on both screen-status radios.
                        viewModelScreenStatusClick = viewModel.screenStatusClick;
                        viewModelScreenOnStatus1Click = viewModel.screenOnStatus1Click;
                        viewModelEventReportClick = viewModel.eventReportClick;
                }
                // Feed status: slot 1, bit 0x2, decoded like reward video, so a value of 3 checks
                // only feed3Radio.
                if ((dirtyFlags & 0x602L) != 0) {
                        ObservableField<java.lang.Integer> viewModelFeedStatus = null;
                        if (viewModel != null) {
                            // read viewModel.feedStatus
                            viewModelFeedStatus = viewModel.feedStatus;
                        }
                        updateRegistration(1, viewModelFeedStatus);

                        // read viewModel.feedStatus.get()
                        int viewModelFeedStatusGet = ViewDataBinding.safeUnbox(viewModelFeedStatus != null ? viewModelFeedStatus.get() : null);
                        viewModelFeedStatus3 = viewModelFeedStatusGet == 3;
                        viewModelFeedStatus2 = viewModelFeedStatusGet == 2;
                        viewModelFeedStatus1 = viewModelFeedStatusGet == 1;
                        if ((dirtyFlags & 0x602L) != 0) {
                            dirtyFlags |= viewModelFeedStatus3 ? 0x4000000000L : 0x2000000000L;
                        }
                        if ((dirtyFlags & 0x602L) != 0) {
                            dirtyFlags |= viewModelFeedStatus2 ? 0x1000000L : 0x800000L;
                        }
                        if ((dirtyFlags & 0x602L) != 0) {
                            dirtyFlags |= viewModelFeedStatus1 ? 0x4000L : 0x2000L;
                        }
                }
                // Report progress: slot 2, bit 0x4. A null field or null value leaves the text
                // null.
                if ((dirtyFlags & 0x604L) != 0) {
                        ObservableField<java.lang.String> viewModelReportProgress = null;
                        if (viewModel != null) {
                            // read viewModel.reportProgress
                            viewModelReportProgress = viewModel.reportProgress;
                        }
                        updateRegistration(2, viewModelReportProgress);

                        if (viewModelReportProgress != null) {
                            // read viewModel.reportProgress.get()
                            viewModelReportProgressGet = viewModelReportProgress.get();
                        }
                }
                // Report count: slot 3, bit 0x8. This section is re-run after each edit in
                // reportCountEdit, because the inverse listener sets the field.
                if ((dirtyFlags & 0x608L) != 0) {
                        ObservableField<java.lang.String> viewModelReportCount = null;
                        if (viewModel != null) {
                            // read viewModel.reportCount
                            viewModelReportCount = viewModel.reportCount;
                        }
                        updateRegistration(3, viewModelReportCount);

                        if (viewModelReportCount != null) {
                            // read viewModel.reportCount.get()
                            viewModelReportCountGet = viewModelReportCount.get();
                        }
                }
                // Insert screen status: slot 4, bit 0x10, with the same 1-to-3 decoding and
                // null-as-0 rule.
                if ((dirtyFlags & 0x610L) != 0) {
                        ObservableField<java.lang.Integer> viewModelInsertScreenStatus = null;
                        if (viewModel != null) {
                            // read viewModel.insertScreenStatus
                            viewModelInsertScreenStatus = viewModel.insertScreenStatus;
                        }
                        updateRegistration(4, viewModelInsertScreenStatus);

                        // read viewModel.insertScreenStatus.get()
                        int viewModelInsertScreenStatusGet = ViewDataBinding.safeUnbox(viewModelInsertScreenStatus != null ? viewModelInsertScreenStatus.get() : null);
                        viewModelInsertScreenStatus3 = viewModelInsertScreenStatusGet == 3;
                        viewModelInsertScreenStatus2 = viewModelInsertScreenStatusGet == 2;
                        viewModelInsertScreenStatus1 = viewModelInsertScreenStatusGet == 1;
                        if ((dirtyFlags & 0x610L) != 0) {
                            dirtyFlags |= viewModelInsertScreenStatus3 ? 0x40000L : 0x20000L;
                        }
                        if ((dirtyFlags & 0x610L) != 0) {
                            dirtyFlags |= viewModelInsertScreenStatus2 ? 0x10000000L : 0x8000000L;
                        }
                        if ((dirtyFlags & 0x610L) != 0) {
                            dirtyFlags |= viewModelInsertScreenStatus1 ? 0x1000L : 0x800L;
                        }
                }
                // Report interval: slot 5, bit 0x20.
                if ((dirtyFlags & 0x620L) != 0) {
                        ObservableField<java.lang.String> viewModelReportInterval = null;
                        if (viewModel != null) {
                            // read viewModel.reportInterval
                            viewModelReportInterval = viewModel.reportInterval;
                        }
                        updateRegistration(5, viewModelReportInterval);

                        if (viewModelReportInterval != null) {
                            // read viewModel.reportInterval.get()
                            viewModelReportIntervalGet = viewModelReportInterval.get();
                        }
                }
                // Report id: slot 6, bit 0x40.
                if ((dirtyFlags & 0x640L) != 0) {
                        ObservableField<java.lang.String> viewModelReportId = null;
                        if (viewModel != null) {
                            // read viewModel.reportId
                            viewModelReportId = viewModel.reportId;
                        }
                        updateRegistration(6, viewModelReportId);

                        if (viewModelReportId != null) {
                            // read viewModel.reportId.get()
                            viewModelReportIdGet = viewModelReportId.get();
                        }
                }
                // Screen-on status: slot 7, bit 0x80, with the same 1-to-3 decoding.
                if ((dirtyFlags & 0x680L) != 0) {
                        ObservableField<java.lang.Integer> viewModelScreenOnStatus = null;
                        if (viewModel != null) {
                            // read viewModel.screenOnStatus
                            viewModelScreenOnStatus = viewModel.screenOnStatus;
                        }
                        updateRegistration(7, viewModelScreenOnStatus);

                        // read viewModel.screenOnStatus.get()
                        int viewModelScreenOnStatusGet = ViewDataBinding.safeUnbox(viewModelScreenOnStatus != null ? viewModelScreenOnStatus.get() : null);
                        viewModelScreenOnStatus2 = viewModelScreenOnStatusGet == 2;
                        viewModelScreenOnStatus3 = viewModelScreenOnStatusGet == 3;
                        viewModelScreenOnStatus1 = viewModelScreenOnStatusGet == 1;
                        if ((dirtyFlags & 0x680L) != 0) {
                            dirtyFlags |= viewModelScreenOnStatus2 ? 0x40000000L : 0x20000000L;
                        }
                        if ((dirtyFlags & 0x680L) != 0) {
                            dirtyFlags |= viewModelScreenOnStatus3 ? 0x100000000L : 0x80000000L;
                        }
                        if ((dirtyFlags & 0x680L) != 0) {
                            dirtyFlags |= viewModelScreenOnStatus1 ? 0x100000L : 0x80000L;
                        }
                }
                // Screen status: slot 8, bit 0x100. Only values 1 and 2 are decoded because there
                // are two radios, so 0, 3 or null leave both unchecked.
                if ((dirtyFlags & 0x700L) != 0) {
                        ObservableField<java.lang.Integer> viewModelScreenStatus = null;
                        if (viewModel != null) {
                            // read viewModel.screenStatus
                            viewModelScreenStatus = viewModel.screenStatus;
                        }
                        updateRegistration(8, viewModelScreenStatus);

                        // read viewModel.screenStatus.get()
                        int viewModelScreenStatusGet = ViewDataBinding.safeUnbox(viewModelScreenStatus != null ? viewModelScreenStatus.get() : null);
                        viewModelScreenStatus2 = viewModelScreenStatusGet == 2;
                        viewModelScreenStatus1 = viewModelScreenStatusGet == 1;
                        if ((dirtyFlags & 0x700L) != 0) {
                            dirtyFlags |= viewModelScreenStatus2 ? 0x1000000000L : 0x800000000L;
                        }
                        if ((dirtyFlags & 0x700L) != 0) {
                            dirtyFlags |= viewModelScreenStatus1 ? 0x4000000L : 0x2000000L;
                        }
                }
        }
        // The write phase starts here. Each block uses the same mask as the section that computed
        // its values, so it never writes a default that was not recomputed in this pass.
        if ((dirtyFlags & 0x700L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.screenStatus1Radio, viewModelScreenStatus1);
            CompoundButtonBindingAdapter.setChecked(this.screenStatus2Radio, viewModelScreenStatus2);
        }
        // Runs only on a model swap or full refresh, matching the section that read the commands.
        // A null model installs null commands on all sixteen views.
        if ((dirtyFlags & 0x600L) != 0) {
            ViewAdapter.onClickCommand(this.screenStatus1Radio, viewModelScreenStatusClick, false);
            ViewAdapter.onClickCommand(this.feed1Radio, viewModelFeedStatus1Click, false);
            ViewAdapter.onClickCommand(this.feed2Radio, viewModelFeedStatus2Click, false);
            ViewAdapter.onClickCommand(this.feed3Radio, viewModelFeedStatus3Click, false);
            ViewAdapter.onClickCommand(this.screenOn1Radio, viewModelScreenOnStatus1Click, false);
            ViewAdapter.onClickCommand(this.screenOn2Radio, viewModelScreenOnStatus2Click, false);
            ViewAdapter.onClickCommand(this.screenOn3Radio, viewModelScreenOnStatus3Click, false);
            ViewAdapter.onClickCommand(this.screenStatus2Radio, viewModelScreenStatusClick, false);
            ViewAdapter.onClickCommand(this.eventReportText, viewModelEventReportClick, false);
            ViewAdapter.onClickCommand(this.aliveTestText, viewModelAliveTestClick, false);
            ViewAdapter.onClickCommand(this.rewardVideo1Radio, viewModelRewardVideoStatus1Click, false);
            ViewAdapter.onClickCommand(this.rewardVideo2Radio, viewModelRewardVideoStatus2Click, false);
            ViewAdapter.onClickCommand(this.rewardVideo3Radio, viewModelRewardVideoStatus3Click, false);
            ViewAdapter.onClickCommand(this.insertScreen1Radio, viewModelInsertScreenStatus1Click, false);
            ViewAdapter.onClickCommand(this.insertScreen2Radio, viewModelInsertScreenStatus2Click, false);
            ViewAdapter.onClickCommand(this.insertScreen3Radio, viewModelInsertScreenStatus3Click, false);
        }
        // Feed radios, from the booleans decoded in the 0x602 section.
        if ((dirtyFlags & 0x602L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.feed1Radio, viewModelFeedStatus1);
            CompoundButtonBindingAdapter.setChecked(this.feed2Radio, viewModelFeedStatus2);
            CompoundButtonBindingAdapter.setChecked(this.feed3Radio, viewModelFeedStatus3);
        }
        // Screen-on radios, from the 0x680 section.
        if ((dirtyFlags & 0x680L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.screenOn1Radio, viewModelScreenOnStatus1);
            CompoundButtonBindingAdapter.setChecked(this.screenOn2Radio, viewModelScreenOnStatus2);
            CompoundButtonBindingAdapter.setChecked(this.screenOn3Radio, viewModelScreenOnStatus3);
        }
        // Model-to-view half of the reportId two-way binding; the inverse listener is the other
        // half.
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportIdEdit, viewModelReportIdGet);
        }
        // Watchers are attached only on a full refresh (0x400), meaning the first pass or after
        // invalidateAll. Each listener reads mViewModel when it fires, so a model swap (0x200)
        // needs no re-attach.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportIdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reportIdEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportIntervalEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reportIntervalEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportCountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reportCountEditandroidTextAttrChanged);
        }
        // Model-to-view half of the reportInterval binding.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportIntervalEdit, viewModelReportIntervalGet);
        }
        // Model-to-view half of the reportCount binding.
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportCountEdit, viewModelReportCountGet);
        }
        // Shows reportProgress; this view has no inverse listener.
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportProgressText, viewModelReportProgressGet);
        }
        // Reward-video radios, from the three booleans decoded in the 0x601 section.
        if ((dirtyFlags & 0x601L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rewardVideo1Radio, viewModelRewardVideoStatus1);
            CompoundButtonBindingAdapter.setChecked(this.rewardVideo2Radio, viewModelRewardVideoStatus2);
            CompoundButtonBindingAdapter.setChecked(this.rewardVideo3Radio, viewModelRewardVideoStatus3);
        }
        // Insert-screen radios, from the 0x610 section; for example, a value of 1 checks
        // insertScreen1Radio and unchecks the other two.
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.insertScreen1Radio, viewModelInsertScreenStatus1);
            CompoundButtonBindingAdapter.setChecked(this.insertScreen2Radio, viewModelInsertScreenStatus2);
            CompoundButtonBindingAdapter.setChecked(this.insertScreen3Radio, viewModelInsertScreenStatus3);
        }
    }
}
