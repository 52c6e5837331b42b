/*
 * Maps a dialog_warm_tips tree once into four slots and passes the ad container, close image and
 * tips text to DialogWarmTipsBinding. The constructor ends by requesting a rebind. With nothing to
 * bind, executeBindings only clears the single dirty flag, so hasPendingBindings turns false after
 * that first pass.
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
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;

/**
 * dialog_warm_tips has no variables: its views are only found by id, for the dialog to use.
 */
public class DialogWarmTipsBindingImpl extends DialogWarmTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are bindings-array indexes that match the casts in the private constructor: 1 is
        // the FrameLayout, 2 the ImageView and 3 the TextView, with the root at 0.
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tips, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogWarmTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogWarmTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first, then setRootTag links the root to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is assigned rather than ORed because 0x1 is the sole flag.
            mDirtyFlags = 0x1L;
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
        // No variables exist here, so any id returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were declared, so field changes are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
