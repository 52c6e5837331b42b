/*
 * Keeps dialog_gold_reward in step with a GoldRewardDialog.Builder and a close command. Four
 * builder observables each hold their own registration slot and dirty bit. A change to one of them
 * reaches onFieldChange, and executeBindings then refreshes just the output it drives: the reward
 * text, the current-gold text, the action-button label or the action-button visibility. Replacing
 * the builder (0x20) or invalidating (0x40) refreshes all four plus the confirm command; replacing
 * the close command (0x10) touches only the close view.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.dialog.GoldRewardDialog;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds dialog_gold_reward: the reward and current gold of the builder, its action button (text,
 * visibility, command) and close → onCloseClickCommand.
 */
public class DialogGoldRewardBindingImpl extends DialogGoldRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.coin, 6);
        // bg, coin and adContainer have ids but no expressions, so they are looked up by id into
        // slots 5 to 7; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.adContainer, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogGoldRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogGoldRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots of the builder: 0 rewardGoldNum, 1 currentGoldAmount, 2 btnText,
        // 3 actionBtnVisibility.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.close.setTag(null);
        this.currentAmount.setTag(null);
        this.doubleGold.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardNum.setTag(null);
        setRootTag(root);
        // Sets the first dirty state, overwriting the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies in every mask below (0x61, 0x62, 0x64, 0x68, 0x60, 0x50), so the first
            // pass fills every view.
            mDirtyFlags = 0x40L;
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
        // These are the same ids the setters notify; any other variable id returns false.
        if (7 == variableId) {
            setOnCloseClickCommand((BindingCommand) variable);
        }
        else if (3 == variableId) {
            setBuilder((GoldRewardDialog.Builder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnCloseClickCommand(@Nullable BindingCommand OnCloseClickCommand) {
        this.mOnCloseClickCommand = OnCloseClickCommand;
        synchronized(this) {
            // 0x10 appears only in the 0x50 mask, so a new close command leaves the texts and the
            // action button alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setBuilder(@Nullable GoldRewardDialog.Builder Builder) {
        this.mBuilder = Builder;
        synchronized(this) {
            // 0x20 appears in all five builder masks but not in 0x50, so the close view is not
            // bound again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dirty bit of an observable slot is 1 << slot.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
        BindingCommand onCloseClickCommand = mOnCloseClickCommand;
        GoldRewardDialog.Builder builder = mBuilder;
        String rewardText = null;
        String currentText = null;
        String builderBtnTextGet = null;
        int builderActionBtnVisibilityGet = 0;
        BindingCommand builderOnConfirmClickCommand = null;

        // 0x61 is rewardGoldNum, builder and invalidateAll; for example, rewardGoldNum changing
        // alone gives dirtyFlags 0x1, which passes only this test and the matching setText below.
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableInt builderRewardGoldNum = builder == null ? null : builder.rewardGoldNum;
            // Slot 0 follows the current builder's field; a null builder clears it, and the text
            // falls back to +0金币.
            updateRegistration(0, builderRewardGoldNum);
            // e.g. 30 shows as +30金币
            rewardText = "+" + (builderRewardGoldNum == null ? 0 : builderRewardGoldNum.get()) + "金币";
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableInt builderCurrentGoldAmount = builder == null ? null : builder.currentGoldAmount;
            // Slot 1 follows currentGoldAmount; a null builder or field shows a count of 0.
            updateRegistration(1, builderCurrentGoldAmount);
            currentText = "当前金币：" + (builderCurrentGoldAmount == null ? 0 : builderCurrentGoldAmount.get());
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableField<String> builderBtnText = builder == null ? null : builder.btnText;
            updateRegistration(2, builderBtnText);
            // A null builder or field leaves the label null.
            if (builderBtnText != null) {
                builderBtnTextGet = builderBtnText.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableInt builderActionBtnVisibility = builder == null ? null : builder.actionBtnVisibility;
            updateRegistration(3, builderActionBtnVisibility);
            // Without a builder or field the value stays 0, which equals View.VISIBLE, so the
            // action button shows by default.
            if (builderActionBtnVisibility != null) {
                builderActionBtnVisibilityGet = builderActionBtnVisibility.get();
            }
        }
        // onConfirmClickCommand is a plain field, so only a new builder or invalidateAll reads it
        // again.
        if ((dirtyFlags & 0x60L) != 0 && builder != null) {
            builderOnConfirmClickCommand = builder.onConfirmClickCommand;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ViewAdapter.onClickCommand(this.close, onCloseClickCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.rewardNum, rewardText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.currentAmount, currentText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.doubleGold, builderBtnTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The field's int is used directly as the View visibility constant.
            this.doubleGold.setVisibility(builderActionBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The doubleGold view carries the label, the visibility and the click command, each
            // refreshed by its own dirty bit.
            ViewAdapter.onClickCommand(this.doubleGold, builderOnConfirmClickCommand, false);
        }
    }
    // dirty flag: 0x1 rewardGoldNum, 0x2 currentGoldAmount, 0x4 btnText, 0x8 actionBtnVisibility,
    // 0x10 onCloseClickCommand, 0x20 builder, 0x40 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
