/*
 * Holds the activity list that the fragment shows. A request through DataRepository fills an
 * observable list of item view models, and itemBinding renders each one with item_activity_list. A
 * status field guards reloading, so repeated autoLoad calls fetch only when nothing has loaded yet
 * or the list is still empty. Each item keeps its display fields and a type. Its click command
 * reports an event and opens the screen that matches that type.
 */
package com.allarel.petsimulator.ui.main.index3activity;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.ActivityBean;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.response.ActivityListResponse;
import com.allarel.petsimulator.ui.activity.clockin.ClockInActivity;
import com.allarel.petsimulator.ui.activity.collect.CollectActivity;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;
import com.chad.library.BR;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityModel extends BaseViewModel<DataRepository> {
    private static final String TAG = ActivityModel.class.getSimpleName();

    /**
     * These are three distinct markers for loadDataStatus; only equality between them matters.
     */
    private static final int STATUS_UNLOAD = 765;
    private static final int STATUS_LOADING = 896;
    private static final int STATUS_LOADED = 688;
    /**
     * Starts unloaded, so the first autoLoad always fetches. Both a success with a non-null list
     * and any error move it to loaded.
     */
    private int loadDataStatus = STATUS_UNLOAD;

    public final ObservableList<ActivityItemViewModel> observableList = new ObservableArrayList<>();
    public final ItemBinding<ActivityItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_activity_list);

    public ActivityModel(Application application, DataRepository repository) {
        super(application, repository);
        // One event report is sent each time this view model is created.
        eventReport("1060000");
    }

    public void eventReport(String tongJiId) {
        // addSubscribe hands the report's subscription to this view model.
        addSubscribe(EventReportManager.EventReport(model, this, tongJiId));
    }

    public void autoLoad() {
        if (shouldLoadData()) {
            loadData(true);
        }
    }

    /**
     * Example: after an error the status is loaded but the list is still empty, so the next resume
     * returns true and retries. Once items exist, it returns false.
     */
    private boolean shouldLoadData() {
        if (loadDataStatus == STATUS_UNLOAD) {
            return true;
        } else if (loadDataStatus == STATUS_LOADING) {
            return false;
        } else if (loadDataStatus == STATUS_LOADED) {
            return observableList.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * autoLoad passes true, so each successful load clears the list before the new items are
     * added.
     */
    private void loadData(boolean isRefresh) {
        BaseRequest baseRequest = new BaseRequest();
        model.activityList(baseRequest)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<ActivityListResponse>() {
                    @Override
                    public void onGotDisposable(Disposable disposable) {
                        // Passes the request's Disposable to this view model's accept.
                        ActivityModel.this.accept(disposable);
                    }

                    @Override
                    public void onSuccess(ActivityListResponse response) {
                        // A null activity list leaves both the items and the status unchanged.
                        if (response.getActivities() != null) {
                            if (isRefresh) {
                                observableList.clear();
                            }
                            for (ActivityBean activityBean : response.getActivities()) {
                                ActivityItemViewModel activityItemViewModel = new ActivityItemViewModel(ActivityModel.this);
                                // The cover URL is plain concatenation. For example, prefix "c/"
                                // and pic "p.png" give "c/p.png", so the prefix must carry its own
                                // separator.
                                activityItemViewModel.coverUrl = response.getCdnUrl() + activityBean.getPic();
                                activityItemViewModel.exchangeNum.set(activityBean.getExchangeNum());
                                activityItemViewModel.subTitle.set(activityBean.getSubBaseName());
                                activityItemViewModel.title.set(activityBean.getBaseName());
                                activityItemViewModel.activityType = activityBean.getBaseType();
                                observableList.add(activityItemViewModel);
                            }
                            loadDataStatus = STATUS_LOADED;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Marking the status as loaded keeps the current items. If there are none,
                        // shouldLoadData lets the next autoLoad retry.
                        loadDataStatus = STATUS_LOADED;
                        KLog.e(TAG, "load activity list onError, code ==> " + code + ", msg ==> " + msg);
                        ToastUtils.showShort(msg);
                    }
                });
    }


    /**
     * This is an inner class so that the click command can reach the outer ActivityModel for event
     * reports and navigation.
     */
    public class ActivityItemViewModel extends ItemViewModel<ActivityModel> {
        public String coverUrl;
        public ObservableField<String> title = new ObservableField<>();
        public ObservableField<String> subTitle = new ObservableField<>();
        public ObservableInt exchangeNum = new ObservableInt();
        public int activityType; //活动类型：1-领奖励页面  2-打卡页面

        /**
         * Type 1 reports one event and opens CollectActivity, and type 2 reports another and opens
         * ClockInActivity. Any other value does nothing.
         */
        public BindingCommand onItemClickCommand = new BindingCommand(() -> {
            if (activityType == 1) {
                ActivityModel.this.eventReport("1060020");
                ActivityModel.this.startActivity(CollectActivity.class);
            } else if (activityType == 2) {
                ActivityModel.this.eventReport("1060400");
                ActivityModel.this.startActivity(ClockInActivity.class);
            }
        });

        public ActivityItemViewModel(ActivityModel viewModel) {
            super(viewModel);
        }
    }
}
