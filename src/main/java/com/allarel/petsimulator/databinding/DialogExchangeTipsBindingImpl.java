/*
 * Concrete binding for the exchange-tips dialog. It turns a Builder's commands and its observable
 * customer-service string into click listeners and formatted text. A four-bit dirty mask records
 * what changed: the observable field, the close command, the Builder reference, or a full
 * invalidation. The observable field is the one local field the base class watches. It is
 * registered inside executeBindings, and a change to it comes back through onFieldChange, which
 * sets bit 0x1 so another pass runs. executeBindings rebuilds the text when the field or Builder
 * changed, and reattaches click commands only for set bits.
 */
package com.allarel.petsimulator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.dialog.ExchangeTipsDialog;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class DialogExchangeTipsBindingImpl extends DialogExchangeTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 8 hold the views that have ids but no expressions; slots 0 to 4 hold the root and
    // the bound views.
    sViewsWithIds.put(R.id.bg, 5);
    sViewsWithIds.put(R.id.guide_line, 6);
    sViewsWithIds.put(R.id.exchange_tips, 7);
    sViewsWithIds.put(R.id.ad_container, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Text view in slot 4 that receives the formatted customer-service string. It has no public
   * field because the layout gives it no id.
   */
  @NonNull
  private final android.widget.TextView mboundView4;

  public DialogExchangeTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 9 slots, covering indices 0 to 8 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private DialogExchangeTipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 tells the base to track one observable local field, index 0, which is the Builder's
    // customerServiceQQ.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.close.setTag(null);
    this.continueReward.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.selfExchange.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation bit. The masks 0xa, 0xc and 0xd used in executeBindings all
        // include it, so every view is refreshed.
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
    // Ids 7 and 3 match the ids the setters pass to notifyPropertyChanged. Any other id returns
    // false. A wrong value type fails the cast.
    if (7 == variableId) {
      setOnCloseClickCommand((BindingCommand) variable);
    }
    else if (3 == variableId) {
      setBuilder((com.allarel.petsimulator.dialog.ExchangeTipsDialog.Builder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnCloseClickCommand(@Nullable BindingCommand OnCloseClickCommand) {
    this.mOnCloseClickCommand = OnCloseClickCommand;
    synchronized(this) {
      // Bit 0x2 affects only the close listener, as the 0xa test in executeBindings shows.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setBuilder(@Nullable ExchangeTipsDialog.Builder Builder) {
    this.mBuilder = Builder;
    synchronized(this) {
      // Bit 0x4 makes executeBindings reread the text field and both Builder commands.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists. Returning true tells the base that a rebind is needed, and any
    // other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeBuilderCustomerServiceQQ((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBuilderCustomerServiceQQ(androidx.databinding.ObservableField<java.lang.String> BuilderCustomerServiceQQ, int fieldId) {
    // fieldId 0 is the id an ObservableField reports when its value is set; other ids leave the
    // mask unchanged.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Holds the formatted customer-service text; it stays null when the 0xd block is skipped, and
    // setText is then skipped too.
    java.lang.String javaLangStringMboundView4GetResourcesGetStringRCustomerServiceQqModelBuilderCustomerServiceQQGet = null;
    androidx.databinding.ObservableField<java.lang.String> builderCustomerServiceQQ = null;
    // onCloseClickCommand
    BindingCommand onCloseClickCommand = mOnCloseClickCommand;
    // builder
    ExchangeTipsDialog.Builder builder = mBuilder;
    java.lang.String builderCustomerServiceQQGet = null;
    BindingCommand builderOnContinueClickCommand = null;
    BindingCommand builderOnSelfExchangeClickCommand = null;

    // 0xd covers the field (0x1), the Builder (0x4) and full invalidation (0x8). A close-command
    // change alone, mask 0x2, skips the string work.
    if ((dirtyFlags & 0xdL) != 0) {



        if (builder != null) {
          // read builder.customerServiceQQ
          builderCustomerServiceQQ = builder.customerServiceQQ;
        }
        // Called even with null, so when the Builder is replaced or cleared the old field stops
        // being watched and the new one, if any, is registered.
        updateRegistration(0, builderCustomerServiceQQ);


        if (builderCustomerServiceQQ != null) {
          // read builder.customerServiceQQ.get()
          builderCustomerServiceQQGet = builderCustomerServiceQQ.get();
        }


        // read @string/customer_service_qq_model(builder.customerServiceQQ.get())
        javaLangStringMboundView4GetResourcesGetStringRCustomerServiceQqModelBuilderCustomerServiceQQGet = mboundView4.getResources().getString(R.string.customer_service_qq_model, builderCustomerServiceQQGet);
      // Nested because 0xc lies inside 0xd. Only a Builder change or full invalidation rereads the
      // two commands, since a text change (0x1) cannot alter them.
      if ((dirtyFlags & 0xcL) != 0) {



          if (builder != null) {
            // read builder.onContinueClickCommand
            builderOnContinueClickCommand = builder.onContinueClickCommand;
            // read builder.onSelfExchangeClickCommand
            builderOnSelfExchangeClickCommand = builder.onSelfExchangeClickCommand;
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

      // Example: after setOnCloseClickCommand the mask is 0x2. 0x2 & 0xa is nonzero, but 0x2 & 0xc
      // and 0x2 & 0xd are zero, so only the close listener is replaced.
      ViewAdapter.onClickCommand(this.close, onCloseClickCommand, false);
    }
    // With a null Builder both commands stay null and are still passed to the adapter for
    // continueReward and selfExchange.
    if ((dirtyFlags & 0xcL) != 0) {

      ViewAdapter.onClickCommand(this.continueReward, builderOnContinueClickCommand, false);
      ViewAdapter.onClickCommand(this.selfExchange, builderOnSelfExchangeClickCommand, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Runs under the same 0xd mask that computed the string, so the text is only set after it
      // has been rebuilt.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringMboundView4GetResourcesGetStringRCustomerServiceQqModelBuilderCustomerServiceQQGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): builder.customerServiceQQ
      flag 1 (0x2L): onCloseClickCommand
      flag 2 (0x4L): builder
      flag 3 (0x8L): null
    flag mapping end*/
}
