/*
 * Backs the collection detail screen for one skin. setData reads the skin from the arguments and
 * requests the page state. The detail request and each reward request return overlapping page
 * sections, which are copied into bindable fields that the layout reads. Three reward paths share
 * getReward: the roulette (free, or after a rewarded video closes), the blind box (direct) and the
 * weekly clock-in (after a verified rewarded video). The reward's user info waits in user until
 * the roulette's stop callback shows the matching dialog. Dialogs and the load indicator are
 * raised by single-shot events the fragment observes, and setData must run first because most
 * methods require skinBean.
 */
package com.allarel.petsimulator.ui.activity.collect.detail;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.petsimulator.bean.CollectClockInInfoBean;
import com.allarel.petsimulator.bean.CollectSwitchPageEvent;
import com.allarel.petsimulator.bean.RouletteInfoBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.bean.UserRewardBean;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.CollectDetailRequest;
import com.allarel.petsimulator.request.CollectRewardRequest;
import com.allarel.petsimulator.response.CollectDetailResponse;
import com.allarel.petsimulator.response.CollectRewardResponse;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;
import com.allarel.petsimulator.view.GradientTitleBar;
import com.allarel.petsimulator.view.RouletteView;
import com.allarel.petsimulator.view.WeekClockInRewardView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CollectDetailModel extends BaseViewModel<DataRepository> {

    private static final String TAG = CollectDetailModel.class.getSimpleName();

    /**
     * 皮肤信息
     */
    public ObservableField<SkinBean> skinBean = new ObservableField<>();
    /**
     * 封面图链接
     */
    public String coverUrl;
    /**
     * 封面圆角
     */
    public int coverRad = 10;

    /**
     * 倒计时-天
     */
    public ObservableInt days = new ObservableInt();
    /**
     * 倒计时-时
     */
    public ObservableInt hours = new ObservableInt();
    /**
     * 倒计时-分
     */
    public ObservableInt minutes = new ObservableInt();

    /**
     * 大转盘-奖品列表
     */
    public ObservableArrayList<RouletteInfoBean.RouletteItemBean> prizes = new ObservableArrayList<>();
    /**
     * 大转盘-可点击
     */
    public ObservableBoolean rouletteEnable = new ObservableBoolean();
    /**
     * 大转盘-是否免费
     */
    public ObservableBoolean rouletteFree = new ObservableBoolean();
    /**
     * 大转盘-开始点击事件
     */
    public BindingCommand<Object> onRouletteStartClickCommand = new BindingCommand<>(this::rouletteReward);

    /**
     * 盲盒-开启价格
     */
    public ObservableInt blindBoxCost = new ObservableInt();
    /**
     * 盲盒-可点击
     */
    public ObservableBoolean blindBoxEnable = new ObservableBoolean();
    /**
     * 英雄碎片是否已拥有，按碎片编号减一索引
     */
    public ObservableBoolean[] haveChips = new ObservableBoolean[]{
            new ObservableBoolean(false),
            new ObservableBoolean(false),
            new ObservableBoolean(false),
            new ObservableBoolean(false),
            new ObservableBoolean(false),
            new ObservableBoolean(false),
            new ObservableBoolean(false),
            new ObservableBoolean(false),
            new ObservableBoolean(false)
    };

    /**
     * 兑换按钮是否可用
     */
    public ObservableBoolean exchangeEnable = new ObservableBoolean();

    /**
     * 福利打卡数据
     */
    public ObservableArrayList<CollectClockInInfoBean> clockInData = new ObservableArrayList<>();

    /**
     * 盲盒-开启点击事件
     */
    public BindingCommand<Object> onBlindBoxOpenClickCommand = new BindingCommand<>(this::blindBoxReward);

    /**
     * 福利打卡-领取点击事件
     */
    public WeekClockInRewardView.OnRewardClickListener onRewardClickListener = this::clockInReward;

    /**
     * 图鉴界面-换个奖励点击事件
     */
    public BindingCommand<Object> onChangeRewardClickCommand = new BindingCommand<>(this::changeReward);

    /**
     * 换个奖励提示弹窗事件
     */
    public SingleLiveEvent<Object> changeRewardEvent = new SingleLiveEvent<>();

    /**
     * 显示金币奖励弹窗回调
     */
    public SingleLiveEvent<UserRewardBean> showGoldRewardDialog = new SingleLiveEvent<>();

    /**
     * 显示碎片获得弹窗回调
     */
    public SingleLiveEvent<Object> showHeroPieceDialog = new SingleLiveEvent<>();

    /**
     * 兑换按钮点击事件
     */
    public BindingCommand<Object> onExchangeBtnClickCommand = new BindingCommand<>(this::goExchange);

    /**
     * 转盘停到奖励项的索引
     */
    public ObservableInt rouletteRewardPosition = new ObservableInt();

    /**
     * loading
     */
    public ObservableBoolean showLoading = new ObservableBoolean();

    /**
     * 转盘停止回调
     */
    public RouletteView.OnRollFinishListener onRollFinishListener = this::onRouletteFinish;

    /**
     * 展示盲盒奖励
     */
    public ObservableBoolean showBlindBoxReward = new ObservableBoolean(false);

    /**
     * 是否为金币
     */
    public ObservableBoolean isBlindBoxGoldReward = new ObservableBoolean(false);

    /**
     * 盲盒奖励数量
     */
    public ObservableInt blindBoxRewardAmount = new ObservableInt();

    /**
     * 点击返回
     */
    public GradientTitleBar.OnBackClickListener onBackClickListener = this::finish;

    /**
     * 显示角色详情
     */
    public SingleLiveEvent<Object> showRoleDialog = new SingleLiveEvent<>();

    /**
     * 标题栏右侧文字被点击
     */
    public GradientTitleBar.OnRightTextClickListener onRightTextClickListener = () -> {
        // The role dialog event carries no value; the fragment only needs the emission.
        showRoleDialog.setValue(null);
        eventReport("1060023");
    };

    // ---------------------------Live/Bean Data Define End-----------------------------------------------

    /**
     * 最近一次领取奖励返回的用户奖励信息
     */
    private UserRewardBean user;

    public CollectDetailModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void setData(Bundle bundle) {
        // The skin arrives as a Parcelable under key_selected_skin; if it is absent, the
        // requireNonNull on the next line throws.
        skinBean.set(bundle.getParcelable("key_selected_skin"));
        // Bundle.getString returns null for a missing key, and string concatenation would then put
        // the text null in front of the skin path.
        coverUrl = bundle.getString("key_cdn_prefix") + Objects.requireNonNull(skinBean.get()).getSkinPath();
        // Action 0 is the plain page load.
        collect(0);
    }

    // -----------------------Network Request Control Start---------------------------

    /**
     * 获取图鉴页面信息
     *
     * @param action 操作
     */
    private void collect(@IntRange(from = 0, to = 2) int action) {
        // action is sent as given: 0 on the first load, and 2 when the user confirms changing the
        // reward, where success also leaves the detail page.
        CollectDetailRequest request = new CollectDetailRequest();
        request.setSkinId(Objects.requireNonNull(skinBean.get()).getSkinId());
        request.setTabIndex(Objects.requireNonNull(skinBean.get()).getTabIndex());
        request.setAction(action);

        // Work runs on an IO thread and results arrive on the main thread, so the observable
        // fields below are set on the main thread.
        model.collectDetail(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<CollectDetailResponse>() {
                    @Override
                    public void onGotDisposable(Disposable d) {
                        accept(d);
                    }

                    @Override
                    public void onSuccess(CollectDetailResponse response) {
                        // Each section is applied only when present, and the helpers keep previous
                        // values for null fields, so a partial response does not wipe the screen.
                        if (response != null) {
                            startCountdown(response.getRemains());
                            initRoulette(response.getRound());
                            initBlindBox(response.getBoxCost(), response.isBoxBtnActive());
                            initClockIn(response.getSpotWelfares());
                            initChips(response.getHeroChips());
                            // The flag is a boxed Boolean; unboxing a null would throw, hence the
                            // check.
                            if (response.isCanObtainActive() != null)
                                exchangeEnable.set(response.isCanObtainActive());
                        }
                        // This sits outside the null check, so confirming a reward change leaves
                        // the page even when the response body is null.
                        if (action == 2) switchToChoose();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only log and toast the server message; all fields keep their
                        // previous values.
                        KLog.e(TAG, "load collect detail onError, code ==> " + code + ", msg ==> " + msg);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 初始化牌
     *
     * @param chips 牌
     */
    private void initChips(int[] chips) {
        // Chip numbers run from 1 to 9 and map to haveChips[chip - 1]; for example, chips {2, 5}
        // set indices 1 and 4. Flags are only turned on here, so a chip missing from a later
        // response stays marked as owned.
        if (chips != null) for (int chip : chips) haveChips[chip - 1].set(true);
    }

    /**
     * 初始化福利签到
     */
    private void initClockIn(ArrayList<CollectClockInInfoBean> clockIn) {
        // null keeps the current list; an empty list clears it.
        if (clockIn != null) {
            // Clearing and then adding replaces the contents in place, so the ObservableArrayList
            // bound to the view is reused.
            clockInData.clear();
            clockInData.addAll(clockIn);
        }
    }

    /**
     * 初始化盲盒模式
     *
     * @param boxCost   盲盒费用
     * @param boxEnable 盲盒可点击
     */
    private void initBlindBox(Integer boxCost, Boolean boxEnable) {
        // null values leave the previous cost or enabled state untouched.
        if (boxCost != null) blindBoxCost.set(boxCost);
        if (boxEnable != null) blindBoxEnable.set(boxEnable);

    }

    /**
     * 初始化大转盘
     *
     * @param roulette bean
     */
    private void initRoulette(RouletteInfoBean roulette) {
        if (roulette == null) return;
        // A null or empty element list keeps the prizes already shown, so the wheel keeps its
        // items on a partial response.
        if (roulette.getElements() != null && roulette.getElements().size() != 0) {
            prizes.clear();
            prizes.addAll(roulette.getElements());
        }
        if (roulette.isLotteryActive() != null) rouletteFree.set(roulette.isLotteryActive());
        // isUpper true disables the wheel, while rouletteFree decides whether the next spin needs
        // a video.
        if (roulette.isUpper() != null) rouletteEnable.set(!roulette.isUpper());
    }

    /**
     * 开始倒计时
     *
     * @param remains 剩余时间
     */
    private void startCountdown(@Nullable Long remains) {
        // Without a remaining time, the previous countdown values stay on screen.
        if (remains == null) return;
        // The first value is shown at once; the interval emits only after its first full minute.
        showCountdown(remains);
        // Tick n (from 0) gives remains minus (n + 1) minutes. With remains = 150000 ms the screen
        // shows 2 min, then 1 min (90000), then 0 (30000). At -30000 takeUntil passes that value
        // on and completes, and Math.max shows 0. Each call starts another interval; this method
        // does not dispose an earlier one.
        accept(Observable.interval(1, TimeUnit.MINUTES)
                .map(aLong -> remains - (aLong + 1) * 60000)
                .takeUntil(newCountdown -> newCountdown <= 0)
                .compose(Rx2SchedulersUtils.observableComputation2Main())
                .subscribe(newCountdown -> showCountdown(Math.max(newCountdown, 0))));
    }

    /**
     * 打卡、开宝箱、大转盘奖励领取
     * 1、大转盘滚动到中奖项
     * 2、盲盒显示奖励并弹出奖励弹窗
     * 3、打卡弹出奖励弹窗
     *
     * @param action 1 大转盘
     *               2 盲盒
     *               3 打卡
     * @param day    3 打卡选择天
     */
    private void getReward(@IntRange(from = 0, to = 3) int action, int day) {
        // showLoading stays true until onSuccess or onError resets it.
        showLoading.set(true);
        CollectRewardRequest request = new CollectRewardRequest();
        // action is 1 for the roulette, 2 for the blind box and 3 for clock-in; day is only
        // meaningful for 3 and is 0 otherwise.
        request.setAction(action);
        request.setDay(day);

        model.collectReward(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<CollectRewardResponse>() {
                    @Override
                    public void onGotDisposable(Disposable d) {
                        accept(d);
                    }

                    @Override
                    public void onSuccess(CollectRewardResponse response) {
                        showLoading.set(false);
                        if (response != null) {
                            // Sections are handled as in collect, except the countdown is not
                            // restarted.
                            initRoulette(response.getRound());
                            initBlindBox(response.getBoxCost(), response.isBoxBtnActive());
                            initClockIn(response.getSpotWelfares());
                            initChips(response.getHeroChips());
                            if (response.isCanObtainActive() != null)
                                exchangeEnable.set(response.isCanObtainActive());

                            // Kept in a field because the roulette shows its reward only when the
                            // wheel stops, in onRouletteFinish, after this callback has returned.
                            user = response.getUser();
                            if (action == 1) {
                                // The roulette result is not shown here: the wheel is turned to
                                // the winning element, and the dialog waits for the stop callback.
                                rouletteStartRoll(response.getRound().getElementId());
                            } else if (action == 2) {
                                // The blind box shows its reward on the box and in a dialog at
                                // once.
                                changeBlindBoxIcon(user);
                                showRewardDialog(user, action);
                            } else if (action == 3) {
                                // Clock-in uses the same dialogs without the blind-box reports.
                                showRewardDialog(user, action);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure no reward is shown, and user keeps the value from the last
                        // successful request.
                        showLoading.set(false);
                        KLog.e(TAG, "collect reward onError, code ==> " + code + ", msg ==> " + msg);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 大转盘停止位置
     *
     * @param elementId 停止位置ID
     */
    private void rouletteStartRoll(Long elementId) {
        // Looks for the first prize with the returned id; if none matches, the position stays
        // unchanged and the wheel does not move.
        if (elementId == null) return;
        for (int location = 0; location < prizes.size(); location++) {
            RouletteInfoBean.RouletteItemBean bean = prizes.get(location);
            // Both ids are Long objects, so equals compares values where == would compare
            // references.
            if (bean.getElementId().equals(elementId)) {
                // ObservableInt.set notifies only when the value changes, so winning the same slot
                // twice in a row needs notifyChange to make the wheel roll again.
                if (rouletteRewardPosition.get() == location) {
                    rouletteRewardPosition.notifyChange();
                } else {
                    rouletteRewardPosition.set(location);
                }
                break;
            }
        }
    }

    // -----------------------Network Request Control End---------------------------

    /**
     * 显示倒计时
     *
     * @param curCountdown 当前倒计时总毫秒
     */
    private void showCountdown(long curCountdown) {
        // 天
        int day = (int) (curCountdown / (1000 * 60 * 60 * 24));
        // 去除天后剩余的时间
        long curDayFG = curCountdown - (long) day * 1000 * 60 * 60 * 24;
        // 1小时=1000毫秒*60*60分钟=3600000毫秒
        int hour = (int) (curDayFG / (3600000));
        // 去除天后的时间还有去除小时后的时间便是第多少分钟
        int minute = (int) ((curDayFG - (long) hour * 3600000) / (60000));

        // Seconds are dropped. For example, 90061000 ms gives day = 1 (86400000 ms), leaving
        // 3661000; then hour = 1 (3600000), leaving 61000; then minute = 1. The (long) casts above
        // matter because day * 86400000 in int arithmetic overflows from 25 days on.
        days.set(day);
        hours.set(hour);
        minutes.set(minute);

    }

    /**
     * 大转盘开始点击事件
     */
    private void rouletteReward() {
        // 1. 如果免费区分 免费广告
        if (rouletteFree.get()) {
            // A free spin requests the reward directly, without a video.
            eventReport("1060120");
            getReward(1, 0);
        } else {
            // The value flips between true and false, starting at true from null; the fragment
            // ignores it and reacts only to the emission.
            uc.showLoadEvent.setValue(uc.showLoadEvent.getValue() == null || !uc.showLoadEvent.getValue());
            eventReport("1060121");
            eventReport("1060101");
            // Second report of the same event id, this time through the skin report with the skin
            // id.
            eventReport("1060101", Objects.requireNonNull(skinBean.get()).getSkinId());
            // The ad is shown on the activity at the top of the app's activity stack.
            Activity activity = AppManager.getActivityStack().lastElement();
            RewardVideoAdHolder.getInstance().loadRewardVideo(activity, AdFuncId.HomeVideo, new RewardVideoVerifyListener() {
                @Override
                public void onAdShow() {
                    // Show, no fill and error each dismiss the load dialog; if none of them fires,
                    // the fragment's 6-second timer closes it.
                    uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                    eventReport("1060103");
                }

                @Override
                public void noPosition() {
                    uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                    ToastUtils.showShort("激励视频加载失败,请稍后重试");
                }

                @Override
                public void onError() {
                    uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                    eventReport("1060105");
                }

                @Override
                public void onPlayEnd() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    if (AppConfig.showInsertAfterVideo) {
                        Activity activity = AppManager.getActivityStack().lastElement();
                    }
                }

                @Override
                public void onAdClose() {
                    // A paid spin is requested when the video closes, whatever onRewardVerify
                    // reported.
                    getReward(1, 0);
                }
            });
        }
    }

    /**
     * 盲盒奖励
     */
    private void blindBoxReward() {
        eventReport("1060220");
        // The blind box needs no video and goes straight to the reward request.
        getReward(2, 0);
    }

    /**
     * 福利打卡奖励
     *
     * @param day 第几天
     */
    private void clockInReward(int day) {
        // Same load-dialog handshake as the paid roulette spin.
        uc.showLoadEvent.setValue(uc.showLoadEvent.getValue() == null || !uc.showLoadEvent.getValue());
        eventReport("1060300");
        eventReport("1060301");
        eventReport("1060301", Objects.requireNonNull(skinBean.get()).getSkinId());
        Activity activity = AppManager.getActivityStack().lastElement();
        RewardVideoAdHolder.getInstance().loadRewardVideo(activity, AdFuncId.HomeVideo, new RewardVideoVerifyListener() {
            @Override
            public void onAdShow() {
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                eventReport("1060303");
            }

            @Override
            public void noPosition() {
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                ToastUtils.showShort("激励视频加载失败,请稍后重试");
            }

            @Override
            public void onError() {
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                eventReport("1060305");
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                if (AppConfig.showInsertAfterVideo) {
                    Activity activity = AppManager.getActivityStack().lastElement();
                }
                // Clock-in is requested on a verified reward, unlike the roulette, which waits
                // for close. day selects the clock-in day.
                if (rewardVerify) {
                    getReward(3, day);
                }
            }
        });
    }

    /**
     * 点击换个奖励按钮
     */
    private void changeReward() {
        // The fragment asks for confirmation first; only its confirm button reaches
        // changeRewardSure.
        eventReport("1060024");
        changeRewardEvent.setValue(null);
    }

    /**
     * @see CollectDetailModel#changeRewardEvent
     */
    public void changeRewardSure() {
        // Action 2 reloads the page and, once the request succeeds, leaves the detail view through
        // switchToChoose.
        collect(2);
    }

    /**
     * 退出详情
     */
    private void switchToChoose() {
        // Posts a page-switch event with detail false on the default RxBus; subscribers decide
        // which page to show.
        CollectSwitchPageEvent event = new CollectSwitchPageEvent();
        event.setDetail(false);
        RxBus.getDefault().post(event);
    }

    /**
     * 显示奖励弹窗
     *
     * @param user 用户信息
     */
    private void showRewardDialog(UserRewardBean user, int action) {
        if (user == null) return;
        // Type 1 is gold and passes the whole user bean to the dialog; type 3 is a hero piece,
        // whose dialog needs no data; any other type shows nothing.
        switch (user.getRewardType()) {
            case 1:
                showGoldRewardDialog.setValue(user);
                // These reports fire only for the blind box; clock-in shows the same dialogs
                // without them.
                if (action == 2) eventReport("1060222");
                break;
            case 3:
                showHeroPieceDialog.setValue(null);
                if (action == 2) eventReport("1060221");
                break;
            default:
                break;
        }
    }

    /**
     * 开启盲盒显示奖励
     *
     * @param user user bean
     */
    private void changeBlindBoxIcon(UserRewardBean user) {
        if (user == null) return;
        // Once opened, the reward panel stays shown; nothing in this model sets it back to false.
        showBlindBoxReward.set(true);
        // Other reward types keep the previous gold flag, while the amount below is always updated
        // from obtainBalance.
        switch (user.getRewardType()) {
            case 1:
                isBlindBoxGoldReward.set(true);
                break;
            case 3:
                isBlindBoxGoldReward.set(false);
                break;
        }
        blindBoxRewardAmount.set(user.getObtainBalance());
    }

    /**
     * 跳转兑换界面
     */
    private void goExchange() {
        eventReport("1060025");
        Bundle bundle = new Bundle();
        // Every store key comes from the current skin, and key_exchange_from is fixed at 1 for
        // this screen.
        bundle.putInt("key_store_item_cost", Objects.requireNonNull(skinBean.get()).getSkinBalance());
        bundle.putLong("key_store_item_id", Objects.requireNonNull(skinBean.get()).getSkinId());
        bundle.putString("key_store_item_name", Objects.requireNonNull(skinBean.get()).getSkinName());
        bundle.putInt("key_store_item_tab_index", Objects.requireNonNull(skinBean.get()).getTabIndex());
        bundle.putInt("key_exchange_from", 1);
        startActivity(ExchangeSkinActivity.class, bundle);
    }

    /**
     * 大转盘奖励弹窗显示
     *
     * @param item 用户信息更新子项
     */
    private void onRouletteFinish(RouletteInfoBean.RouletteItemBean item) {
        // Type 1 is gold and reuses user from the last reward request, type 2 is a miss, and type
        // 3 is a hero piece; other types do nothing.
        if (item.getElementType() == 1) {
            eventReport("1060122");
            if (user != null) showGoldRewardDialog.setValue(user);
        } else if (item.getElementType() == 2) {
            ToastUtils.showShort("很遗憾,没有中奖,再试一次吧!");
        } else if (item.getElementType() == 3) {
            eventReport("1060123");
            showHeroPieceDialog.setValue(null);
        }
    }

    public void eventReport(String eventId) {
        // The report subscription is registered through addSubscribe with the model's other
        // subscriptions.
        addSubscribe(EventReportManager.EventReport(model, this, eventId));
    }

    public void eventReport(String eventId, long skinId) {
        HashMap<String, Object> params = new HashMap<>();
        // funcId is fixed at 2 for every skin report from this screen.
        params.put("skinId", skinId);
        params.put("funcId", 2);
        addSubscribe(EventReportManager.SkinReport(model, this, eventId, params));
    }

    //UI改变
    public class UIChangeObservable {
        /**
         * The fragment shows its load dialog on showLoadEvent and closes it on dismissLoadEvent;
         * the Boolean payload is never read.
         */
        public SingleLiveEvent<Boolean> showLoadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> dismissLoadEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

}
