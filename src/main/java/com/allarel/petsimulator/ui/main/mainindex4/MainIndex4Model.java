/*
 * Backs the daily-task screen: it loads the user's info and task list, exposes them as bindable
 * fields, and runs rewarded videos and reward claims. taskListIndex fills UserInfo, the balance
 * strings, ConstantData and observableList from mineIndexData. taskSubmit claims a reward, updates
 * ConstantData, posts RefreshUserBean over RxBus and raises showRewardSuccessDialog. Every claim,
 * successful or failed, ends with a first-page reload. Requests hand their Disposable to accept,
 * and event reports hand theirs to addSubscribe.
 */
package com.allarel.petsimulator.ui.main.mainindex4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.ApkInfoBean;
import com.allarel.petsimulator.bean.NotifyHeartData;
import com.allarel.petsimulator.bean.RefreshTaskBean;
import com.allarel.petsimulator.bean.RefreshUserBean;
import com.allarel.petsimulator.bean.TaskBean;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.constant.DailyTaskId;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.request.TaskSubmitRequest;
import com.allarel.petsimulator.response.MineIndexResponse;
import com.allarel.petsimulator.response.TaskSubmitResponse;
import com.allarel.petsimulator.ui.common.signin.SignInActivity;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.allarel.petsimulator.ui.mine.about.AboutActivity;
import com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordActivity;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;
import com.allarel.petsimulator.utils.UpdateUtil;
import com.chad.library.BR;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MainIndex4Model extends BaseViewModel<DataRepository> {


    /**
     * Holds the latest user bean, whose icon has already been joined with the CDN base.
     */
    public ObservableField<MineIndexResponse.UserBean> UserInfo = new ObservableField<>();
    /**
     * This field and userDiamonds are set from the index response and again from ConstantData
     * whenever a RefreshUserBean arrives.
     */
    public ObservableField<String> userBalance = new ObservableField<>();
    public ObservableField<String> userDiamonds = new ObservableField<>();
    /**
     * These two subscriptions are kept so that removeRxBus removes exactly them.
     */
    private Disposable refreshUserSub;
    private Disposable refreshTaskSub;

    public UIChangeObservable uc = new UIChangeObservable();

    // 任务列表
    public final ObservableList<TaskItemViewModel> observableList = new ObservableArrayList<>();
    //每一个条目的bind操作
    public final ItemBinding<TaskItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_my_task_list);

    public BindingCommand<Object> onRefreshCommand = new BindingCommand<>(() -> {
        // 下拉刷新，从第一页开始加载
        taskListIndex(true);
    });
    /**
     * Passing false returns at once after finishing the gesture, because no further pages are
     * requested.
     */
    public BindingCommand<Object> onLoadMoreCommand = new BindingCommand<>(() -> {
        // 上拉加载，加载更多任务列表
        taskListIndex(false);
    });

    public BindingCommand exchangeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 奖励记录
            startActivity(ExchangeRecordActivity.class);

            // Each entry click starts its screen and then reports its own fixed event code.
            eventReport("1070100");
        }
    });

    // 签到入口
    public BindingCommand signInClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SignInActivity.class);

            eventReport("1070200");
        }
    });

    public BindingCommand aboutClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutActivity.class);

            eventReport("1070300");
        }
    });

    public BindingCommand updateClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 获取版本信息
            model.heartReportEvent(new BaseRequest())
                    .compose(Rx2SchedulersUtils.observableIO2Main())
                    .subscribe(new BaseHttpObserver<NotifyHeartData>() {
                        @Override
                        public void onGotDisposable(Disposable disposable) {
                            // Passes the subscription to the view model's accept, as every request
                            // in this class does.
                            MainIndex4Model.this.accept(disposable);
                        }

                        @Override
                        public void onSuccess(NotifyHeartData response) {
                            if (response != null && response.apkInfo != null) {
                                ApkInfoBean apkInfo = response.apkInfo;
                                UpdateUtil.update(getApplication(), apkInfo);
                            } else
                                ToastUtils.showShort(R.string.setting_update_error_channel);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.showShort(msg);
                        }
                    });
        }
    });

    public BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter<>();

    public MainIndex4Model(Application application, DataRepository repository) {
        super(application, repository);
        // Loading and reporting start as soon as the factory creates the model, before the
        // fragment registers its observers.
        taskListIndex(true);
        eventReport("1070000");
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The handler reads ConstantData, not the event. Posters must therefore update
        // ConstantData before posting, as both posters in this class do.
        refreshUserSub = RxBus.getDefault().toObservable(RefreshUserBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RefreshUserBean>() {
                    @Override
                    public void accept(RefreshUserBean refreshUserBean) throws Exception {
                        userBalance.set(String.valueOf(ConstantData.userGoldAmount));
                        userDiamonds.set(String.valueOf(ConstantData.userDiamondAmount));
                    }
                });

        // Any RefreshTaskBean triggers a full first-page reload.
        refreshTaskSub = RxBus.getDefault().toObservable(RefreshTaskBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RefreshTaskBean>() {
                    @Override
                    public void accept(RefreshTaskBean refreshUserBean) throws Exception {
                        taskListIndex(true);
                    }
                });

        // Registering here lets removeRxBus take out the same two subscriptions.
        RxSubscriptions.add(refreshUserSub);
        RxSubscriptions.add(refreshTaskSub);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(refreshUserSub);
        RxSubscriptions.remove(refreshTaskSub);
    }

    public void eventReport(String eventCode) {
        // The report's subscription is tracked by addSubscribe so it ends with the view model.
        Disposable reportDisposable = EventReportManager.EventReport(model, this, eventCode);
        addSubscribe(reportDisposable);
    }

    /**
     * Only the first page is ever fetched. For example, taskListIndex(false) sends only
     * finishLoadMoreOrRefresh, while taskListIndex(true) requests mineIndexData.
     */
    private void taskListIndex(boolean isFirstPage) {
        if (!isFirstPage) {
            uc.finishLoadMoreOrRefresh.setValue(true);
            return;
        }

        model.mineIndexData(new BaseRequest())
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<MineIndexResponse>() {
                    @Override
                    public void onGotDisposable(Disposable disposable) {
                        MainIndex4Model.this.accept(disposable);
                    }

                    @Override
                    public void onSuccess(MineIndexResponse response) {
                        if (response.getUser() != null) {
                            MineIndexResponse.UserBean userBean = response.getUser();

                            // The icon is prefixed only when both parts are non-empty. Plain
                            // concatenation adds no separator between them. The bean is modified
                            // in place.
                            if (!TextUtils.isEmpty(userBean.getIcon()) && !TextUtils.isEmpty(response.getCdnUrl())) {
                                String userIcon = response.getCdnUrl() + userBean.getIcon();
                                userBean.setIcon(userIcon);
                            }

                            UserInfo.set(userBean);
                            // The fields are read back through UserInfo, which now holds this
                            // bean.
                            userBalance.set(UserInfo.get().getBalance());
                            userDiamonds.set(UserInfo.get().getDiamonds());

                            // The global amounts are updated only when the balance string is
                            // non-empty; both strings are parsed as ints. The RefreshUserBean post
                            // also reaches this model's own handler, which sets the two fields
                            // again from ConstantData.
                            if (response.getUser() != null && !TextUtils.isEmpty(response.getUser().getBalance())) {
                                ConstantData.userGoldAmount = Integer.valueOf(response.getUser().getBalance());

                                ConstantData.userDiamondAmount = Integer.valueOf(response.getUser().getDiamonds());

                                RxBus.getDefault().post(new RefreshUserBean());
                            }
                        }

                        if (response.getTasks() != null) {
                            // isFirstPage is always true at this point, because the false case
                            // returned early. The list is therefore rebuilt from scratch each
                            // time.
                            if (isFirstPage) {
                                observableList.clear();
                            }

                            List<TaskBean> responseTasks = response.getTasks();

                            for (TaskBean taskBean : responseTasks) {
                                // Each row gets this model as its parent, so its clicks can call
                                // showAd, taskSubmit and switchWelfareTab.
                                TaskItemViewModel itemViewModel = new TaskItemViewModel(MainIndex4Model.this);
                                itemViewModel.entity.set(taskBean);
                                observableList.add(itemViewModel);
                            }

                            uc.finishLoadMoreOrRefresh.setValue(true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        KLog.e("onError: code ==> " + code + ", msg ==> " + msg);
                        // An error still ends the refresh gesture, so the indicator stops.
                        uc.finishLoadMoreOrRefresh.setValue(true);
                    }
                });
    }

    /**
     * Claims a task's reward. It is called directly for tasks with completeStatus 2, and from
     * showAd only after a verified video reward.
     */
    public void taskSubmit(TaskBean task) {

        TaskSubmitRequest taskSubmitRequest = new TaskSubmitRequest();
        taskSubmitRequest.setTaskId(task.getId());

        model.taskSubmit(taskSubmitRequest)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<TaskSubmitResponse>() {
                    @Override
                    public void onGotDisposable(Disposable disposable) {
                        MainIndex4Model.this.accept(disposable);
                    }

                    @Override
                    public void onSuccess(TaskSubmitResponse response) {

                        // Task ids are compared with DailyTaskId ordinals, so server ids follow
                        // the enum order. Only the five listed ids report a success code.
                        if (task.getId() == DailyTaskId.TASK_ID_WATCH_VIDEO.ordinal()) {
                            eventReport("1070420");
                        } else if (task.getId() == DailyTaskId.TASK_ID_GEM.ordinal()) {
                            eventReport("1070520");
                        } else if (task.getId() == DailyTaskId.TASK_ID_MARK.ordinal()) {
                            eventReport("1070620");
                        } else if (task.getId() == DailyTaskId.TASK_ID_LOTTERY.ordinal()) {
                            eventReport("1070720");
                        } else if (task.getId() == DailyTaskId.TASK_ID_SIGN.ordinal()) {
                            eventReport("1070820");
                        }

                        // 领取成功后重新刷新一次列表
                        taskListIndex(true);

                        if (response.getUser() != null) {
                            // These amounts are ints here, unlike the strings in the index
                            // response. ConstantData is set before the post so the RefreshUserBean
                            // handler reads the new values.
                            ConstantData.userGoldAmount = response.getUser().getBalance();

                            ConstantData.userDiamondAmount = response.getUser().getDiamonds();

                            RxBus.getDefault().post(new RefreshUserBean());

                            Bundle bundle = new Bundle();
                            // getObtainBalance is the amount gained by this claim. The fragment
                            // reads it under the same key.
                            bundle.putInt("key_reward_num_this_time", response.getUser().getObtainBalance());
                            uc.showRewardSuccessDialog.setValue(bundle);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed claim also reloads the list, so the shown status matches the
                        // server again.
                        taskListIndex(true);
                    }
                });
    }

    /**
     * Reports the click, shows the loading dialog, and loads a rewarded video hosted by the top
     * activity.
     */
    public void showAd(TaskBean task) {

        eventReport("1070401");

        // The value alternates so each post differs: null becomes true, true becomes false, and
        // false becomes true. The observer ignores the value itself.
        uc.showLoadEvent.setValue(uc.showLoadEvent.getValue() == null || !uc.showLoadEvent.getValue());

        // The activity on top of AppManager's stack hosts the video.
        Activity activity = AppManager.getActivityStack().lastElement();

        RewardVideoAdHolder.getInstance().loadRewardVideo(activity, AdFuncId.MyVideo, new RewardVideoVerifyListener() {
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // 激励视频观看成功，发放奖励
                // The task is submitted only after the reward is verified. onAdClose and onPlayEnd
                // claim nothing.
                if (rewardVerify) {
                    taskSubmit(task);
                }
            }

            @Override
            public void onAdShow() {
                // The loading dialog closes once the video is on screen, using the same toggle as
                // showLoadEvent.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());

                // 激励视频展示成功
                eventReport("1070403");
            }

            @Override
            public void onError() {
                // A load or show failure closes the dialog and claims nothing.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());

                // 激励视频展示失败，或者加载失败
                eventReport("1070405");
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void noPosition() {
                // With no ad position available, the user gets a retry toast and the dialog is
                // closed.
                ToastUtils.showShort("激励视频加载失败,请稍后重试");

                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
            }

            @Override
            public void onPlayEnd() {

            }
        });
    }

    /**
     * 跳转福利Tab
     */
    public void switchWelfareTab() {
        // The cast requires MainActivity to be on top of the stack when this is called.
        MainActivity activity = (MainActivity) AppManager.getActivityStack().lastElement();
        activity.switchTabIndex(1);
    }

    /**
     * SingleLiveEvent hands each value to the observer once, so dialogs and refresh completions
     * are not replayed when the view is re-created.
     */
    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent<Boolean> finishLoadMoreOrRefresh = new SingleLiveEvent<>();
        //奖励领取成功后 展示奖励弹窗
        public SingleLiveEvent<Bundle> showRewardSuccessDialog = new SingleLiveEvent<>();
        //加载数据中
        public SingleLiveEvent<Boolean> showLoadEvent = new SingleLiveEvent<>();
        //加载数据完成
        public SingleLiveEvent<Boolean> dismissLoadEvent = new SingleLiveEvent<>();
    }

}
