/*
 * Keeps activity_webview in step with a WebviewViewModel and drives the included toolbar binding
 * as a child. Dirty bits set by setViewModel, invalidateAll and the showProgress observer choose
 * which of two outputs executeBindings refreshes: the progress bar's visibility or the toolbar's
 * view model. Invalidation, pending checks, the lifecycle owner and execution are all passed down
 * to the include, so the toolbar updates together with the parent.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.base.ToolbarViewModel;
import com.allarel.petsimulator.ui.common.webview.WebviewViewModel;
import com.chad.library.BR;

/**
 * Binds activity_webview to a WebviewViewModel: the toolbar, and the loading bar shown while
 * showProgress.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar included under the root (slot 0) fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // webView has an id but no expression, so it is looked up by id into slot 2; the progress
        // bar and root come from binding tags.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 showProgress.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[3]
            , (ProgressBar) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the first dirty state and overwrites the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Marks the toolbar dirty too, so a full parent refresh does not leave the toolbar with
        // stale bindings.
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
        // The parent counts as pending while only the toolbar still has work.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WebviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both masks, 0x7 and 0x6, so a new model refreshes both the progress bar
            // and the toolbar model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps bits set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        WebviewViewModel viewModel = mViewModel;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x7 covers every bit, so any change enters this block. The toolbar model is read only
        // for 0x6 (a new model or invalidateAll), so a showProgress toggle (0x1) updates just the
        // bar.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> viewModelShowProgress = null;
            if (viewModel != null) {
                viewModelShowProgress = viewModel.showProgress;
            }
            updateRegistration(0, viewModelShowProgress);
            // A null model, field or value yields GONE.
            viewModelShowProgressViewVISIBLEViewGONE = safeUnbox(viewModelShowProgress == null ? null : viewModelShowProgress.get()) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the include's pending bindings after its toolbar model was set above, so both
        // layouts update in the same pass.
        executeBindingsOn(this.include);
    }
    // dirty flag: 0x1 showProgress, 0x2 viewModel, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
