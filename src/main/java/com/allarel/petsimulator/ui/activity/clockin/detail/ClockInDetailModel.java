/*
 * Drives the clock-in detail screen. setData fills the scroll list and the selected skin from the
 * arguments, builds the cover URL and asks the server for the current clock-in state. Every server
 * call goes through clockIn with an action code: 0 to query, 1 after a verified reward video, and
 * 2 after the user confirms changing the reward. Each response refreshes the observable counters
 * that the layout binds to. The clock-in button starts a reward video and raises load events,
 * which the fragment turns into a loading dialog. The change-reward button raises an event for a
 * confirmation dialog whose confirm path calls changeRewardSure. A successful action 2 posts a bus
 * event to switch pages.
 */
package com.allarel.petsimulator.ui.activity.clockin.detail;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.petsimulator.bean.ClockInSwitchPageEvent;
import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.ClockInRequest;
import com.allarel.petsimulator.response.ClockInResponse;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ClockInDetailModel extends BaseViewModel<DataRepository> {

    private static final String TAG = ClockInDetailModel.class.getSimpleName();

    /**
     * Loading-dialog events that the fragment observes around the reward video.
     */
    public UIChangeObservable uc;

    /**
     * Set in setData as the CDN prefix followed by the skin path; for example, prefix "p/" and
     * path "a.png" give "p/a.png".
     */
    public String coverUrl;

    public BindingCommand<Object> onBackClickCommand = new BindingCommand<>(this::finish);
    public ObservableArrayList<FakeExchangeBean> verticalScrollData = new ObservableArrayList<>();

    public ObservableField<SkinBean> skinBean = new ObservableField<>();

    /**
     * These four fields change only when a clockIn response carries clock-in data; otherwise they
     * keep their current values.
     */
    public ObservableInt alreadyClockInDays = new ObservableInt();
    public ObservableInt todayClockInTimes = new ObservableInt();
    public ObservableInt todayMaxTimes = new ObservableInt();
    public ObservableBoolean clockInComplete = new ObservableBoolean(false);

    public BindingCommand<Object> onClockInClickCommand = new BindingCommand<>(this::loadRewardVideo);
    public BindingCommand<Object> onExchangeClickCommand = new BindingCommand<>(this::exchangeSkin);
    public BindingCommand<Object> onChangeRewardClickCommand = new BindingCommand<>(this::changeReward);
    public SingleLiveEvent<Object> changeRewardEvent = new SingleLiveEvent<>();

    /**
     * Set to true while a clockIn request is in flight; both success and error set it back to
     * false.
     */
    public ObservableBoolean showLoading = new ObservableBoolean(false);

    public int coverRad = 10;

    public ClockInDetailModel(Application application, DataRepository repository) {
        super(application, repository);
        uc = new UIChangeObservable();
    }

    /**
     * The bundle must hold the selected skin, because it is dereferenced here and in every later
     * request and skin action.
     */
    public void setData(Bundle data) {
        verticalScrollData.addAll(data.getParcelableArrayList("key_fake_exchange_list"));
        skinBean.set(data.getParcelable("key_selected_skin"));
        coverUrl = data.getString("key_cdn_prefix") + skinBean.get().getSkinPath();

        // The initial query uses action 0, so the counters show the server's current state before
        // any clock-in.
        clockIn(0);
    }

    /**
     * 执行签到操作
     * 查询当前签到情况 或者 执行签到 或者 更换奖励
     */
    private void clockIn(final int actionType) {
        showLoading.set(true);
        ClockInRequest request = new ClockInRequest();
        // Each request identifies the skin by the tab index and id of skinBean.
        request.setTabIndex(skinBean.get().getTabIndex());
        request.setSkinId(skinBean.get().getSkinId());
        request.setAction(actionType);
        model.clockIn(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<ClockInResponse>() {
                    @Override
                    public void onGotDisposable(Disposable d) {
                        accept(d);
                    }

                    @Override
                    public void onSuccess(ClockInResponse clockInResponse) {
                        showLoading.set(false);
                        // A null response or a missing clock-in block leaves the counters as they
                        // are, but the action follow-up below still runs.
                        if (clockInResponse != null && clockInResponse.getClockIn() != null) {
                            alreadyClockInDays.set(clockInResponse.getClockIn().getCurrentDay());
                            todayClockInTimes.set(clockInResponse.getClockIn().getCurrentTimes());
                            todayMaxTimes.set(clockInResponse.getClockIn().getEveryDayTotalTimes());
                            clockInComplete.set(clockInResponse.getClockIn().isComplete());
                        }

                        // Action 0 has no follow-up, action 1 shows a success toast, and action 2
                        // returns to the choosing page.
                        if (actionType == 1) {
                            ToastUtils.showShort("签到成功");
                        } else if (actionType == 2) {
                            // 切换回选择页
                            switchToChoose();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On error the code only logs and shows the server message; the counters
                        // stay unchanged, and action 2 does not switch pages.
                        showLoading.set(false);
                        KLog.e(TAG, "clock in onError, code ==> " + code + ", msg ==> " + message);
                        ToastUtils.showShort(message);
                    }
                });
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> showLoadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> dismissLoadEvent = new SingleLiveEvent<>();
    }

    private void loadRewardVideo() {
        // Flips the stored value, so null or false becomes true and true becomes false. Observers
        // ignore the value, so only the emission itself matters.
        uc.showLoadEvent.setValue(!(uc.showLoadEvent.getValue() != null && uc.showLoadEvent.getValue()));
        eventReport("1060401");
        eventReport("1060422");
        eventReport("1060401", skinBean.get().getSkinId());
        // The ad is shown on the top activity of the app's activity stack.
        Activity activity = AppManager.getActivityStack().lastElement();
        RewardVideoAdHolder.getInstance().loadRewardVideo(activity, AdFuncId.HomeVideo, new RewardVideoVerifyListener() {
            @Override
            public void onAdShow() {
                // Once the ad appears, the loading dialog closes, using the same flip as the show
                // event.
                uc.dismissLoadEvent.setValue(!(uc.dismissLoadEvent.getValue() != null && uc.dismissLoadEvent.getValue()));
                eventReport("1060403");
            }

            @Override
            public void onRewardVerify(boolean isVerify, int rewardAmount, String rewardName) {
                if (AppConfig.showInsertAfterVideo) {
                    Activity activity = AppManager.getActivityStack().lastElement();
                }
                // Only a verified reward sends a clock-in with action 1.
                if (isVerify) {
                    clockIn(1);
                }
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void noPosition() {
                // noPosition and onError also close the dialog; noPosition also tells the user
                // that the video failed to load.
                uc.dismissLoadEvent.setValue(!(uc.dismissLoadEvent.getValue() != null && uc.dismissLoadEvent.getValue()));
                ToastUtils.showShort("激励视频加载失败,请稍后重试");
            }

            @Override
            public void onError() {
                uc.dismissLoadEvent.setValue(!(uc.dismissLoadEvent.getValue() != null && uc.dismissLoadEvent.getValue()));
                eventReport("1060404");
            }
        });
    }

    /**
     * 跳转到皮肤兑换页
     */
    private void exchangeSkin() {
        Bundle mBundle = new Bundle();
        // requireNonNull throws here if no skin has been set. Cost, id, name and tab index go to
        // the exchange screen, together with 2 under key_exchange_from.
        mBundle.putInt("key_store_item_cost", Objects.requireNonNull(skinBean.get()).getSkinBalance());
        mBundle.putLong("key_store_item_id", Objects.requireNonNull(skinBean.get()).getSkinId());
        mBundle.putString("key_store_item_name", Objects.requireNonNull(skinBean.get()).getSkinName());
        mBundle.putInt("key_store_item_tab_index", Objects.requireNonNull(skinBean.get()).getTabIndex());
        mBundle.putInt("key_exchange_from", 2);
        startActivity(ExchangeSkinActivity.class, mBundle);
    }

    /**
     * 点击更换奖励按钮时弹出提示框
     */
    private void changeReward() {
        eventReport("1060423");
        // The value is null, which works because the fragment's observer ignores it.
        changeRewardEvent.setValue(null);
    }

    /**
     * 提示框中点击确定更换
     */
    public void changeRewardSure() {
        eventReport("1060425");
        // Action 2 returns to the choosing page only if the server call succeeds.
        clockIn(2);
    }

    private void switchToChoose() {
        ClockInSwitchPageEvent event = new ClockInSwitchPageEvent();
        // The event is posted on the default RxBus with detail set to false; the page change
        // itself is left to its subscribers.
        event.setDetail(false);
        RxBus.getDefault().post(event);
    }

    public void eventReport(String eventCode) {
        // The report's subscription is added through addSubscribe, so it is tied to this view
        // model.
        addSubscribe(EventReportManager.EventReport(model, this, eventCode));
    }

    public void eventReport(String eventCode, long skinId) {
        // The skin report sends the skin id and a fixed funcId of 3 with the event code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("skinId", skinId);
        params.put("funcId", 3);
        addSubscribe(EventReportManager.SkinReport(model, this, eventCode, params));
    }
}
