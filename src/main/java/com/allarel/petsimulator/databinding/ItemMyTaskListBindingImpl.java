/*
 * Keeps one task row in sync with a TaskItemViewModel. Setting the view model, swapping the bean
 * held by its entity field, or a change reported by that bean each set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock, reads only the
 * bean values those bits need, and writes the title, reward, icon, progress subtitle and the
 * action label's text, colour, enabled state, background and click command. Bit 0x1 marks an
 * entity swap, 0x2 a bean change, 0x4 a new view model, 0x8 and 0x10 bean field ids 4 and 5, and
 * 0x20 a full invalidation.
 */
package com.allarel.petsimulator.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.TaskBean;
import com.allarel.petsimulator.constant.DailyTaskId;
import com.allarel.petsimulator.ui.main.mainindex4.TaskItemViewModel;
import com.chad.library.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemMyTaskListBindingImpl extends ItemMyTaskListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemMyTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated layout and returns six slots: slot 0 is the root layout and
    // slots 1 to 5 are the icon, title, subtitle, reward and action views, as cast in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMyTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two observable slots: slot 0 for the entity field and slot 1 for the bean it
    // holds.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Each located view has its tag reset to null once it has been picked up.
    this.actionText.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.reward.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the row is filled even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; 0x20 falls inside every mask tested in executeBindings, so
        // the next pass recomputes every view.
        mDirtyFlags = 0x20L;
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

  /**
   * Returns false for any id other than the view model, so the caller can tell this layout does
   * not declare that variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.allarel.petsimulator.ui.main.mainindex4.TaskItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.allarel.petsimulator.ui.main.mainindex4.TaskItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in the masks 0x3f, 0x27, 0x37, 0x2f and 0x24, so a new view model refreshes every
      // view and also re-reads the click command.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot numbers match the updateRegistration calls in executeBindings; the casts rely on
        // those slots holding these types.
        return onChangeViewModelEntity((androidx.databinding.ObservableField<com.allarel.petsimulator.bean.TaskBean>) object, fieldId);
      case 1 :
        return onChangeViewModelEntityGet((com.allarel.petsimulator.bean.TaskBean) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 reports the held bean being replaced (bit 0x1). Field id 4 sets 0x8, which only the
   * status mask 0x2f and the outer 0x3f test, so only the action label is refreshed. A true result
   * leads the base class to request a rebind.
   */
  private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.allarel.petsimulator.bean.TaskBean> ViewModelEntity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field id 0 marks the whole bean changed (0x2, inside every mask). Field id 5 sets 0x10, tested
   * only by 0x37 and the outer 0x3f, so only the subtitle is rebuilt. Field id 4 reuses 0x8 as the
   * entity handler does.
   */
  private boolean onChangeViewModelEntityGet(com.allarel.petsimulator.bean.TaskBean ViewModelEntityGet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed inside one lock, so a change reported while views are being
      // written sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelEntityGetName = null;
    String taskItemReward = null;
    Drawable taskIconDrawable = null;
    String taskItemCurrentUpperNum = null;
    int viewModelEntityGetCompleteStatus = 0;
    boolean viewModelEntityGetCompleteStatusDone = false;
    boolean viewModelEntityGetCompleteStatusGo = false;
    boolean viewModelEntityGetCompleteStatusAvailable = false;
    String viewModelActionText = null;
    int actionTextColor = 0;
    boolean actionTextEnabled = false;
    Drawable actionTextBackground = null;
    TaskItemViewModel viewModel = mViewModel;
    ObservableField<TaskBean> viewModelEntity = null;
    TaskBean viewModelEntityGet = null;
    BindingCommand viewModelOnActionClickCommand = null;

    if ((dirtyFlags & 0x3fL) != 0) {

        if (viewModel != null) {
          // read viewModel.entity
          viewModelEntity = viewModel.entity;
        }
        // Registration runs on every pass, so the listener follows whatever entity, possibly null,
        // the view model now holds.
        updateRegistration(0, viewModelEntity);

        if (viewModelEntity != null) {
          // read viewModel.entity.get()
          viewModelEntityGet = viewModelEntity.get();
        }
        // Re-registers on the current bean so changes inside it reach onChangeViewModelEntityGet;
        // a null bean leaves slot 1 with nothing to watch.
        updateRegistration(1, viewModelEntityGet);

        if ((dirtyFlags & 0x27L) != 0) {
            int viewModelEntityGetRewardNum = 0;
            long viewModelEntityGetId = 0;

            // With no bean, the id and reward stay 0 and the name stays null, so the reward text
            // is formatted with 0 and the icon is looked up for id 0.
            if (viewModelEntityGet != null) {
              // read viewModel.entity.get().getRewardNum()
              viewModelEntityGetRewardNum = viewModelEntityGet.getRewardNum();
              // read viewModel.entity.get().getName()
              viewModelEntityGetName = viewModelEntityGet.getName();
              // read viewModel.entity.get().getId()
              viewModelEntityGetId = viewModelEntityGet.getId();
            }

            // read Resources.getString(R.string.task_item_reward_gold, viewModel.entity.get().getRewardNum())
            taskItemReward = reward.getResources().getString(R.string.task_item_reward_gold, viewModelEntityGetRewardNum);
            // read DailyTaskId.taskIcon(viewModel.entity.get().getId())
            taskIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), DailyTaskId.taskIcon(viewModelEntityGetId));
        }
        // Rebuilt when 0x10 or the entity, bean, view model or full-invalidation bits are set; for
        // example, current 2 and upper 5 are both passed to the task_item_current_upper_num format
        // string.
        if ((dirtyFlags & 0x37L) != 0) {
            int viewModelEntityGetCurrentNum = 0;
            int viewModelEntityGetUpperNum = 0;

            if (viewModelEntityGet != null) {
              // read viewModel.entity.get().getCurrentNum()
              viewModelEntityGetCurrentNum = viewModelEntityGet.getCurrentNum();
              // read viewModel.entity.get().getUpperNum()
              viewModelEntityGetUpperNum = viewModelEntityGet.getUpperNum();
            }

            // read Resources.getString(R.string.task_item_current_upper_num, viewModel.entity.get().getCurrentNum(), viewModel.entity.get().getUpperNum())
            taskItemCurrentUpperNum = subtitle.getResources().getString(R.string.task_item_current_upper_num, viewModelEntityGetCurrentNum, viewModelEntityGetUpperNum);
        }
      // The label text from DailyTaskId.taskAction, the colour and the enabled state all derive
      // from one status int, which stays 0 when there is no bean; status 3 makes the label
      // disabled and gives it the done colour.
      if ((dirtyFlags & 0x2fL) != 0) {

        if (viewModelEntityGet != null) {
          // read viewModel.entity.get().getCompleteStatus()
          viewModelEntityGetCompleteStatus = viewModelEntityGet.getCompleteStatus();
        }

          // read viewModel.entity.get().getCompleteStatus() == 3
          viewModelEntityGetCompleteStatusDone = viewModelEntityGetCompleteStatus == 3;
          // read viewModel.entity.get().getCompleteStatus() == 1
          viewModelEntityGetCompleteStatusGo = viewModelEntityGetCompleteStatus == 1;
          // read DailyTaskId.taskAction(viewModel.entity.get().getCompleteStatus())
          viewModelActionText = DailyTaskId.taskAction(viewModelEntityGetCompleteStatus);
        // These bits record which branch was taken; of them only 0x400, set on the not-1 branch,
        // is read later, to pick the background.
        if((dirtyFlags & 0x2fL) != 0) {
          if(viewModelEntityGetCompleteStatusDone) {
                  dirtyFlags |= 0x200L;
                  dirtyFlags |= 0x2000L;
          }
          else {
                  dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x1000L;
          }
        }
        if((dirtyFlags & 0x2fL) != 0) {
          if(viewModelEntityGetCompleteStatusGo) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }

          // read viewModel.entity.get().getCompleteStatus() == 3 ? @color/mine_task_action_txt_done : @color/white
          actionTextColor = getColorFromResource(actionText, viewModelEntityGetCompleteStatusDone ? R.color.mine_task_action_txt_done : R.color.white);

          // read !(viewModel.entity.get().getCompleteStatus() == 3)
          actionTextEnabled = !viewModelEntityGetCompleteStatusDone;
      }
      // The click command depends only on the view model, so only 0x4 or 0x20 refreshes it.
      if ((dirtyFlags & 0x24L) != 0) {

            if (viewModel != null) {
              // read viewModel.onActionClickCommand
              viewModelOnActionClickCommand = viewModel.onActionClickCommand;
            }
      }
    }
    // 0x400 is only set above when the status is not 1
    if ((dirtyFlags & 0x400L) != 0) {
        // read viewModel.entity.get().getCompleteStatus() == 2
        viewModelEntityGetCompleteStatusAvailable = viewModelEntityGetCompleteStatus == 2;
        // Example: status 2 gives the available shape, and status 0, 3 or any other value that is
        // not 1 gives the done shape.
        actionTextBackground = AppCompatResources.getDrawable(actionText.getContext(),
                viewModelEntityGetCompleteStatusAvailable ? R.drawable.shape_mine_task_action_available : R.drawable.shape_mine_task_action_done);
    }
  // For status 1 the 0x400 block was skipped, so the go shape is chosen here; background, text,
  // colour and enabled state are always written together.
  if ((dirtyFlags & 0x2fL) != 0) {

        if(viewModelEntityGetCompleteStatusGo) {
                actionTextBackground = AppCompatResources.getDrawable(actionText.getContext(), R.drawable.shape_mine_task_action_go);
        }

        ViewBindingAdapter.setBackground(this.actionText, actionTextBackground);
        TextViewBindingAdapter.setText(this.actionText, viewModelActionText);
        this.actionText.setTextColor(actionTextColor);
        this.actionText.setEnabled(actionTextEnabled);
      }
    if ((dirtyFlags & 0x24L) != 0) {
        // A null view model passes a null command to the action label.
        ViewAdapter.onClickCommand(this.actionText, viewModelOnActionClickCommand, false);
    }
    // Icon, reward and title follow 0x27, which excludes the field id 4 and 5 bits, so a change
    // reported only under those ids leaves them unchanged.
    if ((dirtyFlags & 0x27L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.icon, taskIconDrawable);
        TextViewBindingAdapter.setText(this.reward, taskItemReward);
        TextViewBindingAdapter.setText(this.title, viewModelEntityGetName);
    }
    if ((dirtyFlags & 0x37L) != 0) {
        TextViewBindingAdapter.setText(this.subtitle, taskItemCurrentUpperNum);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before the
   * first pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
