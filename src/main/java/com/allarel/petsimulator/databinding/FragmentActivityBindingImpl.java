/*
 * Keeps the RecyclerView of fragment_activity in step with an ActivityModel. setViewModel sets bit
 * 0x2 in mDirtyFlags, and changes reported by the model's observable list set bit 0x1; both
 * request a rebind. executeBindings snapshots the flags, reads the list and item binding from the
 * model, re-registers slot 0 on that list and hands both to BindingRecyclerViewAdapters. The
 * linear layout manager is applied only on a full rebind.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.ui.main.index3activity.ActivityModel;
import com.chad.library.BR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the activity list of fragment_activity (item_activity_list rows) to an ActivityModel.
 */
public class FragmentActivityBindingImpl extends FragmentActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout is the only view looked up by id, at index 2. The root and the
        // RecyclerView occupy indexes 0 and 1, hence 3 slots in mapBindings.
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public FragmentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 observableList.
        super(bindingComponent, root, 1
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. It lies inside the 0x7 mask, so a full rebind also
            // rereads the model and reattaches the adapter.
            mDirtyFlags = 0x4L;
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
            setViewModel((ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any list change already pending. 0x2 alone makes executeBindings reread the
            // list and item binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dirty bit of an observable slot is 1 << slot.
        if (fieldId == 0) {
            synchronized(this) {
                // For slot 0 this sets 0x1, which the 0x7 mask in executeBindings picks up, so a
                // list change reattaches the adapter.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change reported while the views
        // update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityModel viewModel = mViewModel;
        ObservableList<ActivityModel.ActivityItemViewModel> viewModelObservableList = null;
        ItemBinding<ActivityModel.ActivityItemViewModel> viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, both values stay null and are passed on as null.
            if (viewModel != null) {
                viewModelObservableList = viewModel.observableList;
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Registering on every pass moves the slot-0 listener to whatever list the model holds
            // now, so a replaced list is the one watched.
            updateRegistration(0, viewModelObservableList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit sets the layout manager, so list changes and model swaps
            // keep the existing one.
            ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter, item ids, view holder factory and differ config are passed as null, so
            // only the item binding and the list decide the rows.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelObservableList, (BindingRecyclerViewAdapter<ActivityModel.ActivityItemViewModel>) null, (BindingRecyclerViewAdapter.ItemIds<ActivityModel.ActivityItemViewModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig<ActivityModel.ActivityItemViewModel>) null);
        }
    }
    // dirty flag: 0x1 observableList, 0x2 viewModel, 0x4 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
