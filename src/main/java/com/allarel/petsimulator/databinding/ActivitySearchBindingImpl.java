/*
 * Ties the search screen to a SearchModel in both directions. From model to view, setViewModel and
 * invalidateAll set dirty bits and request a rebind, and onFieldChange marks keyword or
 * observableList when they report a change. executeBindings then clears the mask and rewrites the
 * commands, the EditText text and the RecyclerView adapter as their bits require. From view to
 * model, the first full pass installs mboundView2androidTextAttrChanged as a text watcher, so
 * typing sets viewModel.keyword. That write starts another pass, which stops because
 * TextViewBindingAdapter.setText skips text that has not changed.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.ui.search.SearchItemModel;
import com.allarel.petsimulator.ui.search.SearchModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds activity_search to a SearchModel: back and search buttons, the keyword EditText (two-way)
 * and the result list.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found purely by id; all five are tagged for expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RecyclerView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Writes the typed text back into viewModel.keyword; dropped while there is no view model.
        @Override
        public void onChange() {
            // Reads the EditText's current text as a String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            SearchModel viewModel = mViewModel;
            // A model whose keyword field is null also drops the edit, and the text stays only in
            // the view.
            if (viewModel != null && viewModel.keyword != null) {
                // set makes keyword report a change, which marks slot 0 and schedules setText with
                // this same text.
                viewModel.keyword.set(callbackArg_0);
            }
        }
    };

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 entries, indexes 0 to 4, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 keyword, 1 observableList.
        super(bindingComponent, root, 2);
        // Each view is cast from the slot mapBindings gave it, and its marker tag is cleared right
        // after.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass also installs the watcher and layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in masks 0xd, 0xe and 0xc, and it is the only bit that installs the watcher
            // and layout manager.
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
        // Only the viewModel id is handled; other ids return false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks but is not 0x8. A new model therefore rebinds the
            // commands, the text and the adapter, while the watcher and layout manager stay as
            // they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        // The rebind is requested after the bit is set so the pass sees 0x4.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dirty bit of an observable slot is 1 << slot.
        if (fieldId == 0) {
            synchronized(this) {
                // Example: adding a result to observableList (slot 1) sets 0x2. Only mask 0xe
                // tests that bit, so the adapter is set again and nothing else changes.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true lets the base class schedule the rebind.
            return true;
        }
        // Ids other than 0, the whole-value change from the observable, leave the mask alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a change during the pass sets
            // fresh bits for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the pass works on one model throughout.
        SearchModel viewModel = mViewModel;
        String viewModelKeywordGet = null;
        ObservableList<SearchItemModel> viewModelObservableList = null;
        ItemBinding<SearchItemModel> viewModelItemBinding = null;
        BindingCommand viewModelBackClick = null;
        BindingCommand viewModelSearchClick = null;

        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> viewModelKeyword = null;
            if (viewModel != null) {
                viewModelKeyword = viewModel.keyword;
            }
            // Points slot 0 at the current keyword field and drops the old one. A null field just
            // unregisters.
            updateRegistration(0, viewModelKeyword);
            if (viewModelKeyword != null) {
                // A null field leaves the text null, which setText shows as empty.
                viewModelKeywordGet = viewModelKeyword.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelObservableList = viewModel.observableList;
                // itemBinding is not observed; it is re-read only when the list or the model
                // changes.
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Registering the list itself means adds, removes and moves in observableList raise
            // slot 1.
            updateRegistration(1, viewModelObservableList);
        }
        // A null model leaves both commands null, and they are passed on as null.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelBackClick = viewModel.backClick;
            viewModelSearchClick = viewModel.searchClick;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackClick, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelSearchClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setText leaves the EditText alone when it already holds this text, so echoing what
            // the user just typed does not reset it.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelKeywordGet);
        }
        // The watcher and the layout manager are set once, on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // Only textAttrChanged is given, so mboundView2androidTextAttrChanged runs on every
            // text change, whether from typing or from setText.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            // Runs earlier in the pass than the adapter call below, so the list has its layout
            // manager by the time the first adapter is set.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passing null for the adapter, item ids, view holder factory and diff config leaves
            // those choices to BindingRecyclerViewAdapters.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelObservableList, (BindingRecyclerViewAdapter<SearchItemModel>) null, (BindingRecyclerViewAdapter.ItemIds<SearchItemModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig<SearchItemModel>) null);
        }
    }
    // dirty flag: 0x1 keyword, 0x2 observableList, 0x4 viewModel, 0x8 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
