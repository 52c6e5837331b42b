/*
 * Wraps one TaskBean row and routes its button click to the parent MainIndex4Model by task id and
 * completion status. A click first reports a per-task event code for the five known ids. Then
 * completeStatus 1 starts the task's own action, completeStatus 2 claims the reward through
 * taskSubmit, and any other status does nothing.
 */
package com.allarel.petsimulator.ui.main.mainindex4;

import androidx.databinding.ObservableField;

import com.allarel.petsimulator.bean.TaskBean;
import com.allarel.petsimulator.constant.DailyTaskId;
import com.allarel.petsimulator.ui.common.signin.SignInActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 每日任务 Item
 */
public class TaskItemViewModel extends ItemViewModel<MainIndex4Model> {

    // 任务 Bean
    public ObservableField<TaskBean> entity = new ObservableField<>();

    public TaskItemViewModel(MainIndex4Model viewModel) {
        super(viewModel);
    }

    public BindingCommand onActionClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 任务项点击事件
            TaskBean entity = TaskItemViewModel.this.entity.get();
            // entity stays null until the parent sets it, and a click in that state does nothing.
            if (entity != null) {
                // Ids are matched against DailyTaskId ordinals, the same mapping taskSubmit uses
                // for its success codes.
                if (entity.getId() == DailyTaskId.TASK_ID_WATCH_VIDEO.ordinal()) {
                    viewModel.eventReport("1070400");
                } else if (entity.getId() == DailyTaskId.TASK_ID_GEM.ordinal()) {
                    viewModel.eventReport("1070500");
                } else if (entity.getId() == DailyTaskId.TASK_ID_MARK.ordinal()) {
                    viewModel.eventReport("1070600");
                } else if (entity.getId() == DailyTaskId.TASK_ID_LOTTERY.ordinal()) {
                    viewModel.eventReport("1070700");
				} else if (entity.getId() == DailyTaskId.TASK_ID_SIGN.ordinal()) {
                    viewModel.eventReport("1070800");
                }


                // 1 means the task is in progress and 2 means the reward is ready to claim.
                switch (entity.getCompleteStatus()) {
                    // 任务进行中
                    case 1:

                        if (entity.getId() == DailyTaskId.TASK_ID_WATCH_VIDEO.ordinal()) {

                            // The watch-video task is claimed only later, after showAd receives a
                            // verified reward.
                            viewModel.showAd(entity);
                        }
                        //钻石任务跳转福利Tab
                        else if (entity.getId() == DailyTaskId.TASK_ID_GEM.ordinal()) {

                            // The gem task hands off to another tab of MainActivity instead of
                            // claiming here.
                            viewModel.switchWelfareTab();
                        }

                        //标注任务不做处理
                        else if (entity.getId() == DailyTaskId.TASK_ID_MARK.ordinal()) {
                        }

                        //抽奖任务不做处理
                        else if (entity.getId() == DailyTaskId.TASK_ID_LOTTERY.ordinal() ) {
                        }

                        //签到任务跳转签到页
                        else if (entity.getId() == DailyTaskId.TASK_ID_SIGN.ordinal() ) {

                                // The sign-in task opens the sign-in screen. Other in-progress
                                // tasks, such as mark and lottery, do nothing on click.
                                viewModel.startActivity(SignInActivity.class);
                        }

                        break;
                    // A finished task is claimed directly, with no video.
                    case 2:
                        // 任务完成，点击按钮领取奖励
                        viewModel.taskSubmit(entity);

                        break;
                    // Any other status ignores the click after the event has been reported.
                    default:
                        break;
                }
            }
        }
    });
}
