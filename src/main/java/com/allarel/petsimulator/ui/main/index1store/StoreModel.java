/*
 * View model for the store tab. Its constructor makes one index-data request. The reply fills the
 * banner list, can send a FreshBean to the fragment, updates the user's gold and diamond amounts
 * in ConstantData and posts RefreshUserBean, and can ask the fragment to show a user reward
 * dialog. After that dialog closes, the fragment calls userReward, which updates the same amounts
 * and asks for a gold reward dialog with the amount received. The fragment reacts to each UI event
 * once, through SingleLiveEvent.
 */
package com.allarel.petsimulator.ui.main.index1store;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.RefreshUserBean;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.IndexDataRequest;
import com.allarel.petsimulator.request.IndexGoldRewardRequest;
import com.allarel.petsimulator.response.IndexDataResponse;
import com.allarel.petsimulator.response.IndexGoldRewardResponse;
import com.allarel.petsimulator.ui.search.SearchActivity;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;

public class StoreModel extends BaseViewModel<DataRepository> {
    private static final String TAG = StoreModel.class.getSimpleName();

    public StoreModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // Runs once per view model instance, so the banner list is filled once and never cleared.
        initExchangeList();
    }

    public void eventReport(String eventId) {
        addSubscribe(EventReportManager.EventReport(this.model, this, eventId));
    }

    /**
     * 词条数据
     */
    public ObservableArrayList<FakeExchangeBean> verticalScrollData = new ObservableArrayList<>();

    public BindingCommand onSearchClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SearchActivity.class);
            eventReport("1030020"); // 搜索
        }
    });

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Static, so the events do not depend on any StoreModel instance; the fragment observes each
     * one.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<IndexDataResponse.FreshBean> freshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> showUserRewardDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> showGoldRewardDialog = new SingleLiveEvent<>();
    }

    /**
     * 初始化兑换词条消息
     */
    private void initExchangeList() {
        IndexDataRequest indexDataRequest = new IndexDataRequest();
        // Always asks for tab 0.
        indexDataRequest.setTabIndex(0);
        DataRepository repository = this.model;
        repository.indexData(indexDataRequest)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<IndexDataResponse>() {
                    @Override
                    public void onGotDisposable(Disposable td) {
                        // Hands the request's disposable to the view model as soon as the
                        // subscription gets it.
                        accept(td);
                    }

                    @Override
                    public void onSuccess(IndexDataResponse indexDataResponse) {
                        Log.d(TAG, "onSuccess: data ==> " + indexDataResponse.toString());

                        if (null != indexDataResponse.getFresh()) {
                            // Set only when the reply has a fresh object; MainActivity ignores it
                            // after the first time.
                            uc.freshEvent.setValue(indexDataResponse.getFresh());
                        }

                        // Added to any items already present.
                        verticalScrollData.addAll(indexDataResponse.getNames());

                        // 用户信息
                        if (null != indexDataResponse.getUser()) {
                            // The static amounts are set before RefreshUserBean is posted, so
                            // anyone reading them in response sees the new values.
                            ConstantData.userGoldAmount = indexDataResponse.getUser().getBalance();
                            ConstantData.userDiamondAmount = indexDataResponse.getUser().getDiamonds();

                            RefreshUserBean refreshUserBean = new RefreshUserBean();
                            RxBus.getDefault().post(refreshUserBean);
                        }

                        // 是否需要显示用户金币奖励弹窗
                        if (indexDataResponse.isCanObtain()) {
                            // The reward amount from getCanObtainAwards becomes the dialog's
                            // number; the fragment calls userReward once that dialog closes.
                            uc.showUserRewardDialog.setValue(indexDataResponse.getCanObtainAwards());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e(TAG, "onError: code ==> " + code + ", msg ==> " + msg);
                    }
                })
        ;
    }

    /**
     * 用户金币奖励
     */
    public void userReward() {
        IndexGoldRewardRequest request = new IndexGoldRewardRequest();
        // The claim flag is always true.
        request.setObtainAward(true);
        DataRepository repository = this.model;
        repository.indexGoldReward(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<IndexGoldRewardResponse>() {
                    @Override
                    public void onGotDisposable(Disposable td) {
                        accept(td);
                    }

                    @Override
                    public void onSuccess(IndexGoldRewardResponse indexGoldRewardResponse) {
                        // A null reply changes nothing and shows no dialog.
                        if (null == indexGoldRewardResponse) {
                            return;
                        }

                        // 用户信息
                        if (null != indexGoldRewardResponse.user) {
                            ConstantData.userGoldAmount = indexGoldRewardResponse.user.getBalance();
                            ConstantData.userDiamondAmount = indexGoldRewardResponse.user.getDiamonds();

                            RefreshUserBean refreshUserBean = new RefreshUserBean();
                            RxBus.getDefault().post(refreshUserBean);

                            // 显示领取的奖励数值
                            uc.showGoldRewardDialog.setValue(indexGoldRewardResponse.user.getObtainBalance());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only logged; no dialog is shown and the amounts stay as they were.
                        KLog.e(TAG, "user reward onError, code ==> " + code + ", msg ==> " + msg);
                    }
                })
        ;
    }
}
