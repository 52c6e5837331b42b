/*
 * Keeps the views of activity_start in step with a StartViewModel through dirty bits.
 * setViewModel, invalidateAll and the observable callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose inputs changed. showPrivacy and policyContent are watched through two
 * registration slots, so a change to either reaches onFieldChange without the model being set
 * again.
 */
package com.allarel.petsimulator.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.start.StartViewModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the privacy panel of activity_start: shown while showPrivacy, the policyContent text and
 * the cancelClick / okClick buttons.
 */
public class ActivityStartBindingImpl extends ActivityStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // adContainer has an id but no binding expression, so it is looked up by id into slot 5 of
        // the bindings array; the other views are found through their binding tags.
        sViewsWithIds.put(R.id.adContainer, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 showPrivacy, 1 policyContent.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPolicyContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a
        // model is set. It also replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: the 0x8 bit alone selects every block in executeBindings, since
            // each mask (0xd, 0xe, 0xc) contains it.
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
        if (BR.viewModel == variableId) {
            setViewModel((StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 selects all three blocks, because a new model changes both observed fields and
            // both commands; notifyPropertyChanged lets observers of this binding see the variable
            // change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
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
            // Copying and zeroing the flags in one locked step means bits set by a change that
            // arrives during this pass are kept for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartViewModel viewModel = mViewModel;
        int viewModelShowPrivacyViewVISIBLEViewGONE = 0;
        SpannableString viewModelPolicyContentGet = null;
        BindingCommand viewModelCancelClick = null;
        BindingCommand viewModelOkClick = null;

        // 0xd is showPrivacy (0x1), viewModel (0x4) and invalidateAll (0x8); for example, a
        // showPrivacy toggle alone gives dirtyFlags 0x1, which enters this block but skips the
        // policy-content and command blocks.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Boolean> viewModelShowPrivacy = null;
            if (viewModel != null) {
                viewModelShowPrivacy = viewModel.showPrivacy;
            }
            // Moves slot 0 onto the current model's field and drops the listener on any earlier
            // model's field; with a null model the slot is cleared.
            updateRegistration(0, viewModelShowPrivacy);
            // safeUnbox turns a null field or null value into false, so the panel stays GONE until
            // showPrivacy holds true.
            viewModelShowPrivacyViewVISIBLEViewGONE = safeUnbox(viewModelShowPrivacy == null ? null : viewModelShowPrivacy.get()) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<SpannableString> viewModelPolicyContent = null;
            if (viewModel != null) {
                viewModelPolicyContent = viewModel.policyContent;
            }
            updateRegistration(1, viewModelPolicyContent);
            if (viewModelPolicyContent != null) {
                viewModelPolicyContentGet = viewModelPolicyContent.get();
            }
        }
        // The commands are plain fields, not observables, so they are read again only when the
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelCancelClick = viewModel.cancelClick;
            viewModelOkClick = viewModel.okClick;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelShowPrivacyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvPolicyContent, viewModelPolicyContentGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.mboundView3, viewModelCancelClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelOkClick, false);
        }
    }
    // dirty flag: 0x1 showPrivacy, 0x2 policyContent, 0x4 viewModel, 0x8 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
