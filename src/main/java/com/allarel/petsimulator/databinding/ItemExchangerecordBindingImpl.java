/*
 * Shows one exchange record in item_exchangerecord: a formatted add time, a skin name and a status
 * text whose colour depends on the status code. All values come from the BartersBean held in the
 * model's observable entity field, which is registered in slot 0. Bit 0x1 marks an entity change,
 * 0x2 a new model and 0x4 invalidateAll, and any of them refreshes all four views together. During
 * executeBindings, bits 0x8 to 0x40 are added to the local copy to record which status branch was
 * taken.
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

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.response.ExchangeRecordResponse;
import com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordItemModel;
import com.allarel.petsimulator.utils.DateUtil;
import com.chad.library.BR;

public class ItemExchangerecordBindingImpl extends ItemExchangerecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  public ItemExchangerecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped: the root LinearLayout at 0, then the date, skin name and status texts
    // at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemExchangerecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the entity field.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the whole set. 0x4 alone falls inside the 0x7 mask, so everything is
        // rebound.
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
      setViewModel((ExchangeRecordItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExchangeRecordItemModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 also falls in 0x7, so a new model re-reads the entity and refreshes every view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the entity field, so any replacement of the record arrives here.
            return onChangeViewModelEntity((ObservableField<ExchangeRecordResponse.BartersBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEntity(ObservableField<ExchangeRecordResponse.BartersBean> ViewModelEntity, int fieldId) {
    // Only fieldId 0 counts as a change to the held record. Any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means an entity change arriving mid-pass
      // schedules a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelEntityGetSkinName = null;
    String dateString = null;
    String viewModelEntityGetStatusStr = null;
    long viewModelEntityGetAddTime = 0;
    int viewModelEntityGetStatus = 0;
    boolean viewModelEntityGetStatusEquals1 = false;
    int colorDynamic1 = 0;
    boolean viewModelEntityGetStatusEquals2 = false;
    ExchangeRecordItemModel viewModel = mViewModel;
    ExchangeRecordResponse.BartersBean viewModelEntityGet = null;
    ObservableField<ExchangeRecordResponse.BartersBean> viewModelEntity = null;
    int textColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {


      // This repeats the outer check, so it covers the same three source bits.
      if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.entity;
            }
            // Points slot 0 at the current entity field. When the model is null, the previous
            // registration is dropped and none is added.
            updateRegistration(0, viewModelEntity);


            if (viewModelEntity != null) {
                // read viewModel.entity.get()
                viewModelEntityGet = viewModelEntity.get();
            }


            // With no record, the status stays 0, the time stays 0 and both strings stay null.
            if (viewModelEntityGet != null) {
                // read viewModel.entity.get().getSkinName()
                viewModelEntityGetSkinName = viewModelEntityGet.getSkinName();
                // read viewModel.entity.get().getStatusStr()
                viewModelEntityGetStatusStr = viewModelEntityGet.getStatusStr();
                // read viewModel.entity.get().getAddTime()
                viewModelEntityGetAddTime = viewModelEntityGet.getAddTime();
                // read viewModel.entity.get().getStatus()
                viewModelEntityGetStatus = viewModelEntityGet.getStatus();
            }


            // read DateUtil.date2Time(viewModel.entity.get().getAddTime())
            dateString = DateUtil.date2Time(viewModelEntityGetAddTime);


            // read viewModel.entity.get().getStatus() == 1
            viewModelEntityGetStatusEquals1 = (viewModelEntityGetStatus) == (1);
            // Records the first branch: 0x40 if the status is 1, otherwise 0x20. These bits exist
            // only in the local copy and steer the colour choice below.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityGetStatusEquals1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only when the status is not 1, which is when the second comparison is needed.
        if ((dirtyFlags & 0x20L) != 0) {

                // read viewModel.entity.get().getStatus() == 2
                viewModelEntityGetStatusEquals2 = (viewModelEntityGetStatus) == (2);
            if((dirtyFlags & 0x20L) != 0) {
                if(viewModelEntityGetStatusEquals2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {

                    // The status text colour is picked from resources. For example, status 2
                    // selects exchangerecord_status_reviewfail. Status 3, or a missing record,
                    // fails both comparisons and selects exchangerecord_status_reviewsuccess.
                    colorDynamic1 = getColorFromResource(mboundView3, viewModelEntityGetStatusEquals2 ? R.color.exchangerecord_status_reviewfail : R.color.exchangerecord_status_reviewsuccess);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Status 1 takes exchangerecord_status_underreview. Every other status uses the
                // colour chosen in the 0x20 branch.
                if(viewModelEntityGetStatusEquals1) {
                    textColor = getColorFromResource(mboundView3, R.color.exchangerecord_status_underreview);
                }
                else {
                    textColor = colorDynamic1;
                }
        }
    }
    // All four views are updated together, because each depends on the same entity read.
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, dateString);
        TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityGetSkinName);
        TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityGetStatusStr);
        // The colour is applied after the status text. It is never left unset, since every branch
        // above assigns it.
        this.mboundView3.setTextColor(textColor);
    }
  }
  // bit set of bindings that still have to be re-evaluated
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
