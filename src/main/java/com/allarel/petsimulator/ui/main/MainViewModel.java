/*
 * View model for MainActivity. Its constructor loads config rows into ConstantData.appConfigMap
 * and sends a start-up event report. While registered it listens on RxBus: a RecordData event is
 * written through the repository, and a SwitchTabBean is passed to the activity through
 * uc.switchTabEvent. It also holds the newcomer popup state, freshBean and showNewcomer, which the
 * activity sets and the two click commands clear.
 */
package com.allarel.petsimulator.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.allarel.petsimulator.bean.SwitchTabBean;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.response.IndexDataResponse;
import com.allarel.petsimulator.room.config.ConfigData;
import com.allarel.petsimulator.room.record.RecordData;
import com.allarel.petsimulator.ui.common.signin.SignInActivity;
import com.allarel.petsimulator.utils.RxJavaUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;

public class MainViewModel extends BaseViewModel<DataRepository> {
    /**
     * Kept so removeRxBus can remove exactly the subscriptions that registerRxBus added.
     */
    private Disposable insertRecordSub;
    private Disposable switchTabSub;

    /**
     * Starts false; MainActivity.setFreshBean sets it true, and closeClick and moreClick set it
     * false.
     */
    public ObservableField<Boolean> showNewcomer = new ObservableField<>(false);
    public ObservableField<IndexDataResponse.FreshBean> freshBean = new ObservableField<>();

    public MainViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        getConfig();
        eventReport("1000001");
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Any RecordData posted on the bus, from any thread, is written from the main thread, and
        // insertRecord then moves the write to a background thread.
        insertRecordSub = RxBus.getDefault().toObservable(RecordData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecordData>() {
                    @Override
                    public void accept(RecordData recordData) throws Exception {
                        insertRecord(recordData);
                    }
                });
        switchTabSub = RxBus.getDefault().toObservable(SwitchTabBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SwitchTabBean>() {
                    @Override
                    public void accept(SwitchTabBean switchTabBean) throws Exception {
                        // setValue must run on the main thread, so the observeOn above is needed
                        // here.
                        uc.switchTabEvent.setValue(switchTabBean);
                    }
                });
        RxSubscriptions.add(insertRecordSub);
        RxSubscriptions.add(switchTabSub);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(insertRecordSub);
        RxSubscriptions.remove(switchTabSub);
    }

    public void eventReport(String eventId) {
        // The returned disposable goes through addSubscribe so the report is tracked with this
        // view model's other subscriptions.
        addSubscribe(EventReportManager.EventReport(this.model, this, eventId));
    }


    public void getConfig() {
        addSubscribe(getRoomConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ConfigData>>() {
                    @Override
                    public void accept(List<ConfigData> list) throws Exception {
                        // Each emitted list is merged into the static map under
                        // String.valueOf(configId). A repeated id overwrites the earlier value;
                        // ids missing from a later list stay in the map.
                        for (int i = 0; i < list.size(); i++) {
                            ConstantData.appConfigMap.put(String.valueOf(list.get(i).configId), String.valueOf(list.get(i).configValue));
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so a failed load leaves appConfigMap as it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public Flowable<List<ConfigData>> getRoomConfig() {
        // The map returns each list unchanged; the stream is the repository's getConfig stream as
        // it is.
        return this.model.getConfig().map(new Function<List<ConfigData>, List<ConfigData>>() {
            @Override
            public List<ConfigData> apply(List<ConfigData> list) throws Exception {
                return list;
            }
        });
    }

    /**
     * 将历史记录操作事件存入数据库
     *
     * @param recordData
     */
    public void insertRecord(RecordData recordData) {
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                // Runs off the main thread through RxJavaUtil; the Long returned by the repository
                // is only logged in onFinish, and errors are ignored.
                return model.insertRecord(recordData);
            }

            @Override
            public void onFinish(Long result) {
                KLog.d("insert data result :" + result);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public class UIChangeObservable {
        /**
         * SingleLiveEvent, so a tab switch is given to the observer once rather than replayed.
         */
        public SingleLiveEvent<SwitchTabBean> switchTabEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand closeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showNewcomer.set(false);
            // Needs freshBean to have been set, which setFreshBean does before it turns on
            // showNewcomer.
            if (!freshBean.get().isSpotToday()) {
                startActivity(SignInActivity.class);
            }
        }
    });

    public BindingCommand moreClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Hides the popup without the sign-in check that closeClick makes.
            showNewcomer.set(false);
            eventReport("1010021");
        }
    });
}
