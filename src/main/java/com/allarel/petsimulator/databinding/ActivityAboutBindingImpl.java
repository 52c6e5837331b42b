/*
 * Keeps dirty bits for its own state and drives the included toolbar binding alongside it. Setting
 * the view model, or a change of versionStr, sets a bit and asks for a rebind. executeBindings
 * then reads the bits once under the lock and pushes the toolbar model, click commands and version
 * text to the views, finishing with the toolbar's own pending bindings.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.base.ToolbarViewModel;
import com.allarel.petsimulator.ui.mine.about.AboutViewModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_about to an AboutViewModel: the toolbar, the version label and the two links.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar included under the root (slot 0) fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        // No view is looked up by resource id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root LinearLayout, 1 the version text, 2 tvUser, 3 tvPrivacy, 4 the
        // toolbar include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 versionStr.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x4 alone is enough: both masks used in executeBindings, 0x7 and 0x6,
            // contain it, so every branch runs.
            mDirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated as well, so it rebinds in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding or the toolbar still has work left.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AboutViewModel) variable);
        }
        else {
            // Any other variable id is left to the caller, which sees false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the toolbar binding has the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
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
            // The bits are taken and cleared under the lock, so a change made during binding sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutViewModel viewModel = mViewModel;
        String viewModelVersionStrGet = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand viewModelUserClick = null;
        BindingCommand viewModelPrivacyClick = null;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelVersionStr = null;
            if (viewModel != null) {
                viewModelVersionStr = viewModel.versionStr;
            }
            // Listens to the current field in slot 0 and drops the old one; with a null view model
            // the slot is cleared.
            updateRegistration(0, viewModelVersionStr);
            if (viewModelVersionStr != null) {
                viewModelVersionStrGet = viewModelVersionStr.get();
            }
            // The toolbar model and click commands are read only when the view model changed or
            // everything was invalidated; a versionStr change alone (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelUserClick = viewModel.userClick;
                viewModelPrivacyClick = viewModel.privacyClick;
            }
        }
        // With a null view model, these calls get null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            ViewAdapter.onClickCommand(this.tvUser, viewModelUserClick, false);
            ViewAdapter.onClickCommand(this.tvPrivacy, viewModelPrivacyClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits; the text is null when the view model or its field is
            // null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionStrGet);
        }
        // Runs the toolbar's own pending bindings after its view model has been set above.
        executeBindingsOn(this.include);
    }
    // dirty flag: 0x1 versionStr, 0x2 viewModel, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
