/*
 * Keeps the newcomer overlay of activity_main in step with a MainViewModel through a bit mask of
 * pending work. setViewModel and invalidateAll set bits and request a rebind, and onFieldChange
 * sets the bit of an observed field when it changes. executeBindings takes and clears the mask
 * under the lock, then updates only the views whose inputs are flagged. Each pass re-registers the
 * showNewcomer and freshBean fields it reads, so swapping models moves the listeners to the new
 * fields.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.response.IndexDataResponse;
import com.allarel.petsimulator.ui.main.MainViewModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binds the newcomer overlay of activity_main: shown while showNewcomer, with the gold of
 * freshBean and the closeClick / moreClick buttons.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the tab bar is found purely by id; mapBindings gives it index 5, after the tagged
        // views 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagerBottomTab, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 entries: indexes 0 to 4 are the views tagged for expressions, and 5 is
        // the tab bar from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 showNewcomer, 1 freshBean.
        super(bindingComponent, root, 2
            , (PageNavigationView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view once it has
        // been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x8 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough for a full pass, because each mask in executeBindings (0xd, 0xe,
            // 0xc) contains it.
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
        // Only the viewModel id is accepted. Any other id returns false and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks, so a new model refreshes the overlay visibility, the
            // gold text and both click commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        // The rebind is requested after the bit is set so the scheduled pass sees 0x4.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dirty bit of an observable slot is 1 << slot.
        if (fieldId == 0) {
            synchronized(this) {
                // Example: freshBean (slot 1) changing sets 0x2. Only mask 0xe tests that bit, so
                // only the gold text is rewritten.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        // Only fieldId 0, the whole-value change an ObservableField reports from set, counts; any
        // other id leaves the mask alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        MainViewModel viewModel = mViewModel;
        int viewModelShowNewcomerViewVISIBLEViewGONE = 0;
        String goldText = null;
        BindingCommand viewModelCloseClick = null;
        BindingCommand viewModelMoreClick = null;

        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Boolean> viewModelShowNewcomer = null;
            if (viewModel != null) {
                viewModelShowNewcomer = viewModel.showNewcomer;
            }
            // Points slot 0 at the current model's field and drops any listener on the old one. A
            // null field just unregisters the slot.
            updateRegistration(0, viewModelShowNewcomer);
            // safeUnbox turns a null field or null value into false, so a missing model or unset
            // flag hides the overlay with GONE.
            viewModelShowNewcomerViewVISIBLEViewGONE = safeUnbox(viewModelShowNewcomer == null ? null : viewModelShowNewcomer.get()) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<IndexDataResponse.FreshBean> viewModelFreshBean = null;
            if (viewModel != null) {
                viewModelFreshBean = viewModel.freshBean;
            }
            // Slot 1 is registered the same way, so a later set on freshBean flags bit 0x2.
            updateRegistration(1, viewModelFreshBean);
            // A null field or null bean leaves goldText null, which clears the text view.
            IndexDataResponse.FreshBean fresh = viewModelFreshBean == null ? null : viewModelFreshBean.get();
            // e.g. gold "500" shows as 500金币
            goldText = fresh == null ? null : fresh.getGold() + "金币";
        }
        // The commands are plain fields, not observables, so only a new model (0x4) or a full pass
        // (0x8) reads them. A null model leaves both commands null.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelCloseClick = viewModel.closeClick;
            viewModelMoreClick = viewModel.moreClick;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // mboundView1 is the container whose visibility follows showNewcomer.
            this.mboundView1.setVisibility(viewModelShowNewcomerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, goldText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both commands share mask 0xc, so they are always rebound together.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelCloseClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelMoreClick, false);
        }
    }
    // dirty flag: 0x1 showNewcomer, 0x2 freshBean, 0x4 viewModel, 0x8 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
