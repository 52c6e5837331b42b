/*
 * Keeps dialog_amount_not_enough in step with its builder and close command through dirty bits.
 * The setters and the currentGoldAmount observer OR bits into mDirtyFlags, and executeBindings
 * consumes them to refresh only the views affected. The builder's gold count is watched through
 * slot 0, so the label updates whenever that ObservableInt changes, without the builder being set
 * again. Both commands are bound again only when their variable is replaced or everything is
 * invalidated.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.dialog.AmountNotEnoughDialog;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds dialog_amount_not_enough: close → onCloseClickCommand, the current gold of the builder and
 * its get-gold command.
 */
public class DialogAmountNotEnoughBindingImpl extends DialogAmountNotEnoughBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here carries a binding expression, so all four slots are filled from binding
        // tags and none needs an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public DialogAmountNotEnoughBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAmountNotEnoughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 builder.currentGoldAmount.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.close.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the first dirty state, overwriting the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone selects every block, since each mask (0xd, 0xa, 0xc) contains it.
            mDirtyFlags = 0x8L;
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
        // Ids 7 and 3 match the ones the two setters notify, so a generic setVariable call and the
        // typed setter behave the same; any other id is refused with false.
        if (7 == variableId) {
            setOnCloseClickCommand((BindingCommand) variable);
        }
        else if (3 == variableId) {
            setBuilder((AmountNotEnoughDialog.Builder) variable);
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
            // 0x2 enters only the 0xa block, so a new close command does not touch the gold text
            // or the get-gold button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setBuilder(@Nullable AmountNotEnoughDialog.Builder Builder) {
        this.mBuilder = Builder;
        synchronized(this) {
            // 0x4 enters the 0xd and 0xc blocks: the label registers on the new builder's field
            // and the get-gold command is read again.
            mDirtyFlags |= 0x4L;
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
        AmountNotEnoughDialog.Builder builder = mBuilder;
        String currentGoldText = null;
        BindingCommand builderOnGetGoldClickCommand = null;

        if ((dirtyFlags & 0xdL) != 0) {
            ObservableInt builderCurrentGoldAmount = null;
            if (builder != null) {
                builderCurrentGoldAmount = builder.currentGoldAmount;
            }
            // Switches slot 0 to the new builder's currentGoldAmount and drops the old one; a null
            // builder clears the slot.
            updateRegistration(0, builderCurrentGoldAmount);
            // e.g. 120 shows as 当前金币：120
            currentGoldText = "当前金币：" + (builderCurrentGoldAmount == null ? 0 : builderCurrentGoldAmount.get());
            // With a null builder the label shows the 0 fallback above and the command stays null.
            // The nested 0xc test keeps a plain gold change (0x1) from reading the command again.
            if ((dirtyFlags & 0xcL) != 0 && builder != null) {
                builderOnGetGoldClickCommand = builder.onGetGoldClickCommand;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewAdapter.onClickCommand(this.close, onCloseClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, currentGoldText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.mboundView3, builderOnGetGoldClickCommand, false);
        }
    }
    // dirty flag: 0x1 builder.currentGoldAmount, 0x2 onCloseClickCommand, 0x4 builder, 0x8 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
