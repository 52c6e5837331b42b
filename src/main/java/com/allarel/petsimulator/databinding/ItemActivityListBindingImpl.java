/*
 * Binds an ActivityItemViewModel to a list row made of a clickable ConstraintLayout, a cover
 * ImageView, an exchange-count text, a title and a subtitle. Title, exchangeNum and subTitle are
 * observables registered in slots 0, 1 and 2, with dirty bits 0x1, 0x2 and 0x4. Bit 0x8 means the
 * model was replaced and 0x10 means a full invalidate. executeBindings takes a snapshot of the
 * mask and reads each value group only when that group's bits are set. Each view is then written
 * under the same mask that was used to read its value.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.chad.library.BR;

public class ItemActivityListBindingImpl extends ItemActivityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 bound views are indexed 0 root, 1 image, 2 exchange text, 3 title and 4 subtitle,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one each for title, exchangeNum and subTitle.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask below (0x1f, 0x19, 0x18, 0x1a, 0x1c), so a full invalidate
            // rewrites every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other variable returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.allarel.petsimulator.ui.main.index3activity.ActivityModel.ActivityItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.allarel.petsimulator.ui.main.index3activity.ActivityModel.ActivityItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 also lies in every group mask, because a new model changes every source at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is title, 1 is
        // exchangeNum and 2 is subTitle.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelExchangeNum((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Field id 0 means the whole observable changed, and it sets the title bit 0x1; the other
        // two handlers follow the same pattern with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExchangeNum(androidx.databinding.ObservableInt ViewModelExchangeNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the mask under one lock lets changes that arrive mid-bind
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelExchangeNumInt0 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClickCommand = null;
        java.lang.String viewModelCoverUrl = null;
        androidx.databinding.ObservableInt viewModelExchangeNum = null;
        int viewModelExchangeNum0 = 0;
        com.allarel.petsimulator.ui.main.index3activity.ActivityModel.ActivityItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubTitle = null;
        java.lang.String titleGet = null;
        java.lang.String subTitleGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the title bit plus model and full. Example: a subtitle-only change (0x4)
            // skips this group and leaves the title text as it is.
            if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registering moves the listener to the current title observable, or drops it
                // when the model or the field is null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    titleGet = viewModelTitle.get();
                }
            }
            // The click command and the cover URL are plain fields, not observables, so they are
            // re-read only when the model is replaced or everything is invalidated (0x18).
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onItemClickCommand
                        viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.coverUrl;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.exchangeNum
                        viewModelExchangeNum = viewModel.exchangeNum;
                    }
                    // If exchangeNum is null, the count stays 0 and the text below is still
                    // formatted, showing 0.
                    updateRegistration(1, viewModelExchangeNum);


                    if (viewModelExchangeNum != null) {
                        // read viewModel.exchangeNum.get()
                        viewModelExchangeNum0 = viewModelExchangeNum.get();
                    }


                    // read @string/exchange_count_string_model formatted with viewModel.exchangeNum.get()
                    viewModelExchangeNumInt0 = mboundView2.getResources().getString(R.string.exchange_count_string_model, Integer.valueOf(viewModelExchangeNum0));
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.subTitle
                        viewModelSubTitle = viewModel.subTitle;
                    }
                    // Slot 2 follows the current subTitle observable, so its later set calls raise
                    // bit 0x4.
                    updateRegistration(2, viewModelSubTitle);


                    if (viewModelSubTitle != null) {
                        // read viewModel.subTitle.get()
                        subTitleGet = viewModelSubTitle.get();
                    }
            }
        }
        // The click command and the cover image share mask 0x18, so they always update together.
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemClickCommand, false);
            com.allarel.petsimulator.binding.ViewAdapter.setRoundImageUrl(this.mboundView1, viewModelCoverUrl, 0, 0);
        }
        // Writes the formatted count only when exchangeNum, the model or everything changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelExchangeNumInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, subTitleGet);
        }
        // Each view block tests its own mask, so the order of these writes has no effect on the
        // result.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGet);
        }
    }
}
