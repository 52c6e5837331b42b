/*
 * Drives the welfare tab of fragment_mainindex_2 from a MainIndex2Model. The ObservableFields, the
 * welfare list, the box bean and the first seven list beans are watched in 18 numbered slots, each
 * with dirty bit 1 << slot, while setViewModel and invalidateAll use 0x40000 and 0x80000.
 * executeBindings snapshots and clears the flags, then refreshes only the groups whose bits are
 * set. It re-registers every field it reads through read and bindWelfare, so listeners follow the
 * current objects. Click commands are rebound only on a new model or a full rebind.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.UserRewardBean;
import com.allarel.petsimulator.bean.WelfareItemBean;
import com.allarel.petsimulator.response.WelfareResponse;
import com.allarel.petsimulator.ui.main.mainindex2.MainIndex2Model;
import com.chad.library.BR;

import java.util.List;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the welfare tab (fragment_mainindex_2) to a MainIndex2Model: balances, usage time, the
 * seven welfare items and the box, and the rule, exchange-success and exchange-rule panels.
 */
public class FragmentMainindex2BindingImpl extends FragmentMainindex2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views at indexes 33 to 37 are only located here and never bound: the background, the
        // lamp text and the three panel containers.
        sViewsWithIds.put(R.id.bg, 33);
        sViewsWithIds.put(R.id.tvLamp, 34);
        sViewsWithIds.put(R.id.ruleFeed, 35);
        sViewsWithIds.put(R.id.exchangeSuccessFeed, 36);
        sViewsWithIds.put(R.id.exchangeRuleFeed, 37);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final FrameLayout mboundView21;
    @NonNull
    private final ImageView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final FrameLayout mboundView24;
    @NonNull
    private final ImageView mboundView25;
    @NonNull
    private final FrameLayout mboundView30;
    @NonNull
    private final ImageView mboundView31;
    @NonNull
    private final TextView mboundView32;

    public FragmentMainindex2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 38 slots, covering indexes 0 to 37 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentMainindex2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 observable slots: 0 useTime, 1 showClose, 2 showRule, 3 showExchangeSuccess,
        // 4 showExchangeRule, 5 welfareInfo, 6 welfareList, 7 exchangeResult, 8 boxWelfare,
        // 9 itemEmpty, 10 the box bean, 11-17 the beans of welfareList[0..6].
        super(bindingComponent, root, 18
            , (ImageView) bindings[33]
            , (ImageView) bindings[28]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[36]
            , (ImageView) bindings[26]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[35]
            , (TextView) bindings[34]
            , (ImageView) bindings[18]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[16]
            );
        // Tags are cleared on every view this class binds, both the base-class fields and the
        // private mboundView fields below.
        this.diamondImg.setTag(null);
        this.diamondNum.setTag(null);
        this.goldImg.setTag(null);
        this.rewardNum.setTag(null);
        this.welfareBox.setTag(null);
        this.welfareView1.setTag(null);
        this.welfareView2.setTag(null);
        this.welfareView3.setTag(null);
        this.welfareView4.setTag(null);
        this.welfareView5.setTag(null);
        this.welfareView6.setTag(null);
        this.welfareView7.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (FrameLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView30 = (FrameLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80000 on its own is enough, because executeBindings treats it, like 0x40000, as a
            // signal to rebind every group, so the per-slot bits need not be set.
            mDirtyFlags = 0x80000L;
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
        if (BR.viewModel == variableId) {
            setViewModel((MainIndex2Model) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainIndex2Model ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps pending slot bits. 0x40000 then selects every group, since each field must
            // be reread from the new model.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dirty bit of an observable slot is 1 << slot. The welfare beans (slots 10-17) also
        // report their own properties: BR active 1, open 8, show 10.
        if (fieldId == 0 || (localFieldId >= 10 && (fieldId == 1 || fieldId == 8 || fieldId == 10))) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes arriving while views update
        // set new bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainIndex2Model viewModel = mViewModel;
        // A new view model (0x40000) or a full rebind (0x80000) rebinds every view.
        boolean all = (dirtyFlags & 0xc0000L) != 0;

        // With a null model every read yields null, so texts clear and each visibility falls back
        // to its hidden state.
        if (all || (dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, read(0, viewModel == null ? null : viewModel.useTime));
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            // the close buttons of the three panels
            int closeVisibility = safeUnbox(read(1, viewModel == null ? null : viewModel.showClose)) ? View.VISIBLE : View.INVISIBLE;
            // INVISIBLE keeps the buttons' space while hidden, unlike the GONE that visibleIf
            // gives the panels.
            this.mboundView22.setVisibility(closeVisibility);
            this.mboundView25.setVisibility(closeVisibility);
            this.mboundView31.setVisibility(closeVisibility);
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            // The rule panel is removed from layout whenever showRule is null or false.
            this.mboundView21.setVisibility(visibleIf(read(2, viewModel == null ? null : viewModel.showRule)));
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            this.mboundView24.setVisibility(visibleIf(read(3, viewModel == null ? null : viewModel.showExchangeSuccess)));
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            this.mboundView30.setVisibility(visibleIf(read(4, viewModel == null ? null : viewModel.showExchangeRule)));
        }
        if (all || (dirtyFlags & 0x20L) != 0) {
            // A missing response or user shows 0 for both numbers. For example, balance 1200 and
            // diamonds 35 give 我的金币：1200  我的活跃度：35.
            WelfareResponse info = read(5, viewModel == null ? null : viewModel.welfareInfo);
            int diamonds = info != null && info.getUser() != null ? info.getUser().getDiamonds() : 0;
            int gold = info != null && info.getUser() != null ? info.getUser().getBalance() : 0;
            TextViewBindingAdapter.setText(this.mboundView1, "我的金币：" + gold + "  我的活跃度：" + diamonds);
            // The rules text and the exchange line both clear when the response is null.
            TextViewBindingAdapter.setText(this.mboundView23, info == null ? null : info.getRules());
            // e.g. requiredDiamonds 100 and barteringGold 500 show as 活跃度满100可兑换500金币
            TextViewBindingAdapter.setText(this.mboundView32, info == null ? null : "活跃度满" + info.getRequiredDiamonds() + "可兑换" + info.getBarteringGold() + "金币");
        }
        // 0x3f840: the list (0x40) or one of its first seven beans (0x800-0x20000)
        if (all || (dirtyFlags & 0x3f840L) != 0) {
            // The list sits in slot 6, so adding or removing items sets 0x40 and reruns this
            // group.
            ObservableArrayList<WelfareItemBean> list = viewModel == null ? null : viewModel.welfareList;
            updateRegistration(6, list);
            // Items past the end of a short list leave their views hidden. For example, with four
            // items, views 5 to 7 stay INVISIBLE and slots 15 to 17 are given null.
            bindWelfare(0, list, this.welfareView1, this.mboundView5);
            bindWelfare(1, list, this.welfareView2, this.mboundView7);
            bindWelfare(2, list, this.welfareView3, this.mboundView9);
            bindWelfare(3, list, this.welfareView4, this.mboundView11);
            bindWelfare(4, list, this.welfareView5, this.mboundView13);
            bindWelfare(5, list, this.welfareView6, this.mboundView15);
            bindWelfare(6, list, this.welfareView7, this.mboundView17);
        }
        if (all || (dirtyFlags & 0x80L) != 0) {
            // With no result, obtainBalance is 0 and the gold pair shows 0金币.
            UserRewardBean result = read(7, viewModel == null ? null : viewModel.exchangeResult);
            int obtainBalance = result == null ? 0 : result.getObtainBalance();
            // reward type 2 shows the diamond views instead of the gold views
            boolean diamond = result != null && result.getRewardType() == 2;
            this.goldImg.setVisibility(diamond ? View.GONE : View.VISIBLE);
            this.rewardNum.setVisibility(diamond ? View.GONE : View.VISIBLE);
            this.diamondImg.setVisibility(diamond ? View.VISIBLE : View.GONE);
            this.diamondNum.setVisibility(diamond ? View.VISIBLE : View.GONE);
            // Both texts are set on every pass, whichever pair is visible. For example,
            // obtainBalance 50 gives 50金币 and 活跃度X50.
            TextViewBindingAdapter.setText(this.rewardNum, obtainBalance + "金币");
            TextViewBindingAdapter.setText(this.diamondNum, "活跃度X" + obtainBalance);
        }
        // 0x500: boxWelfare (0x100) or the box bean (0x400)
        if (all || (dirtyFlags & 0x500L) != 0) {
            // The box sits in slot 10, so a change to its active, open or show property sets 0x400
            // and reruns this group.
            WelfareItemBean box = read(8, viewModel == null ? null : viewModel.boxWelfare);
            updateRegistration(10, box);
            // The box is shown only when it is open and shown, and an alpha of 0.5 marks an
            // inactive or missing box.
            this.welfareBox.setVisibility(box != null && box.isOpen() && box.isShow() ? View.VISIBLE : View.INVISIBLE);
            this.welfareBox.setAlpha(box != null && box.isActive() ? 1f : 0.5f);
        }
        if (all || (dirtyFlags & 0x200L) != 0) {
            // itemEmpty removes or shows mboundView19 through visibleIf.
            this.mboundView19.setVisibility(visibleIf(read(9, viewModel == null ? null : viewModel.itemEmpty)));
        }
        // Click commands are plain model fields with no slot, so only a new model or a full rebind
        // reattaches them.
        if (all) {
            ViewAdapter.onClickCommand(this.mboundView2, viewModel == null ? null : viewModel.ruleClick, false);
            ViewAdapter.onClickCommand(this.welfareView1, viewModel == null ? null : viewModel.welfare1Click, false);
            ViewAdapter.onClickCommand(this.welfareView2, viewModel == null ? null : viewModel.welfare2Click, false);
            ViewAdapter.onClickCommand(this.welfareView3, viewModel == null ? null : viewModel.welfare3Click, false);
            ViewAdapter.onClickCommand(this.welfareView4, viewModel == null ? null : viewModel.welfare4Click, false);
            ViewAdapter.onClickCommand(this.welfareView5, viewModel == null ? null : viewModel.welfare5Click, false);
            ViewAdapter.onClickCommand(this.welfareView6, viewModel == null ? null : viewModel.welfare6Click, false);
            ViewAdapter.onClickCommand(this.welfareView7, viewModel == null ? null : viewModel.welfare7Click, false);
            ViewAdapter.onClickCommand(this.welfareBox, viewModel == null ? null : viewModel.boxClick, false);
            ViewAdapter.onClickCommand(this.mboundView20, viewModel == null ? null : viewModel.exchangeClick, false);
            ViewAdapter.onClickCommand(this.mboundView22, viewModel == null ? null : viewModel.showRuleClick, false);
            ViewAdapter.onClickCommand(this.mboundView25, viewModel == null ? null : viewModel.showExchangeSuccessClick, false);
            ViewAdapter.onClickCommand(this.mboundView31, viewModel == null ? null : viewModel.showExchangeRuleClick, false);
        }
    }

    /** Listens to field in observable slot localFieldId and returns its value. */
    private <T> T read(int localFieldId, ObservableField<T> field) {
        // Registering before reading means a later set on the field marks slot localFieldId dirty.
        // A null field yields null.
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    /**
     * A null or false value gives GONE and true gives VISIBLE. Panels use this, so when hidden
     * they take no space.
     */
    private static int visibleIf(Boolean show) {
        return safeUnbox(show) ? View.VISIBLE : View.GONE;
    }

    /**
     * Shows item index of list in view (hidden past the end or unless open and shown, dimmed while
     * inactive) with its name in name, and listens to it in slot 11 + index.
     */
    private void bindWelfare(int index, List<WelfareItemBean> list, FrameLayout view, TextView name) {
        // The size check guards short lists. For example, index 6 reads the last item of a
        // seven-item list and null from a six-item one.
        WelfareItemBean item = list != null && index < list.size() ? list.get(index) : null;
        // The slot is 11 + index; for example, index 3 gives slot 14, whose bit 0x4000 lies inside
        // the list mask.
        updateRegistration(11 + index, item);
        view.setVisibility(item != null && item.isOpen() && item.isShow() ? View.VISIBLE : View.INVISIBLE);
        view.setAlpha(item != null && item.isActive() ? 1f : 0.5f);
        // The name clears when the item is missing, so a vanished item leaves no stale label.
        TextViewBindingAdapter.setText(name, item == null ? null : item.getWelfareName());
    }
    // dirty flag: bits 0-17 the observable slots, 0x40000 viewModel, 0x80000 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
