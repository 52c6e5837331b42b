/*
 * Keeps one search result row in step with a SearchItemModel. Setting the model or replacing the
 * skin bean in its entity field sets dirty bits and schedules a rebind. executeBindings then
 * writes the bean's image, name, balance and exchanged count, along with the model's exchange
 * command, into the views. Bit 0x1 marks an entity swap, 0x2 a new view model and 0x4 a full
 * invalidation. Only the ObservableField is watched, not the bean inside it, so edits to the bean
 * show only when the field is set again or the row is rebound.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allarel.petsimulator.binding.ViewAdapter;
import com.allarel.petsimulator.response.SearchSkinResponse;
import com.allarel.petsimulator.ui.search.SearchItemModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemSearchBindingImpl extends ItemSearchBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots come back: the root LinearLayout at 0, then the image, name, balance, the
    // clickable view and the exchanged-count text at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the entity field.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both 0x7 and 0x6, so a full invalidation rewrites every view and the click
        // command.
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
      setViewModel((com.allarel.petsimulator.ui.search.SearchItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.allarel.petsimulator.ui.search.SearchItemModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 also lies in both masks, so a new view model refreshes the text, the image and the
      // click command alike.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEntity((androidx.databinding.ObservableField<com.allarel.petsimulator.response.SearchSkinResponse.SkinsBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.allarel.petsimulator.response.SearchSkinResponse.SkinsBean> ViewModelEntity, int fieldId) {
    // Only field id 0, the entity field's own change, counts; any other id returns false and
    // requests no rebind from here.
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
      // Taking and zeroing the flags in one lock means a change reported during the writes sets
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchItemModel viewModel = mViewModel;
    String skinBalance = null;
    String skinName = null;
    String skinPath = null;
    String viewModelEntityGetExchangedNum = null;
    String exchangedNumText = null;
    String viewModelCdnViewModelEntityGetSkinPath = null;
    ObservableField<SearchSkinResponse.SkinsBean> viewModelEntity = null;
    BindingCommand viewModelExchangeClick = null;
    SearchSkinResponse.SkinsBean viewModelEntityGet = null;
    String viewModelCdn = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // cdn comes from the view model, not the bean, so the image URL changes with either one.
        if (viewModel != null) {
          // read viewModel.entity
          viewModelEntity = viewModel.entity;
          // read viewModel.cdn
          viewModelCdn = viewModel.getCdn();
        }
        // Moves the listener to the current entity on each pass; a null view model leaves slot 0
        // watching nothing.
        updateRegistration(0, viewModelEntity);

        if (viewModelEntity != null) {
          // read viewModel.entity.get()
          viewModelEntityGet = viewModelEntity.get();
        }

        // With no bean the four strings stay null, and string concatenation then renders them as
        // the text null; for example, a null cdn and a null path give the URL nullnull.
        if (viewModelEntityGet != null) {
          // read viewModel.entity.get().getSkinName()
          skinName = viewModelEntityGet.getSkinName();
          // read viewModel.entity.get().getExchangedNum()
          viewModelEntityGetExchangedNum = viewModelEntityGet.getExchangedNum();
          // read viewModel.entity.get().getSkinPath()
          skinPath = viewModelEntityGet.getSkinPath();
          // read viewModel.entity.get().getSkinBalance()
          skinBalance = viewModelEntityGet.getSkinBalance();
        }

        // read (("已兑换") + (viewModel.entity.get().getExchangedNum())) + ("件")
        exchangedNumText = (("已兑换") + (viewModelEntityGetExchangedNum)) + ("件");
        // read (viewModel.cdn) + (viewModel.entity.get().getSkinPath())
        viewModelCdnViewModelEntityGetSkinPath = (viewModelCdn) + (skinPath);
        // Only 0x2 or 0x4 reach this, so an entity swap alone leaves the click command already on
        // the view in place.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
              // read viewModel.exchangeClick
              viewModelExchangeClick = viewModel.exchangeClick;
            }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The image goes through the app's own ViewAdapter with the cdn-plus-path URL, while the
        // click below uses the library class of the same name.
        ViewAdapter.setRoundImageUrl(this.mboundView1, viewModelCdnViewModelEntityGetSkinPath, 7, 0);
        TextViewBindingAdapter.setText(this.mboundView2, skinName);
        TextViewBindingAdapter.setText(this.mboundView3, skinBalance);
        TextViewBindingAdapter.setText(this.mboundView5, exchangedNumText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // This view gets only the command and no text; a null model passes a null command.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelExchangeClick, false);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before the
   * first pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
