/*
 * View model for the welfare page: it loads the welfare index from the repository and splits the
 * items into a box item (type 5) and a list of other items. The seven position commands use the
 * order of that list. An active item opens a reward video through showAd, a verified reward
 * triggers welfareObtain, and each successful claim or diamond exchange reloads the index. The
 * usage-time item (type 4) is gated on a local timer that getItemAppTime and updateItemAppTime
 * read and reset. View signals go through the uc events, and a RefreshWelfareBean on the RxBus
 * also reloads the page once registerRxBus has run, until removeRxBus is called.
 */
package com.allarel.petsimulator.ui.main.mainindex2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.petsimulator.bean.RefreshTaskBean;
import com.allarel.petsimulator.bean.RefreshUserBean;
import com.allarel.petsimulator.bean.RefreshWelfareBean;
import com.allarel.petsimulator.bean.UserRewardBean;
import com.allarel.petsimulator.bean.WelfareItemBean;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.request.WelfareRequest;
import com.allarel.petsimulator.response.WelfareBarteringResponse;
import com.allarel.petsimulator.response.WelfareObtainResponse;
import com.allarel.petsimulator.response.WelfareResponse;
import com.allarel.petsimulator.ui.common.signin.SignInActivity;
import com.allarel.petsimulator.utils.RxJavaUtil;
import com.allarel.petsimulator.utils.WelfareItemTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MainIndex2Model extends BaseViewModel<DataRepository> {
    /**
     * Label for the usage-time item; every set in this class writes the same text it starts with.
     */
    public ObservableField<String> useTime = new ObservableField<>("收能量");
    /**
     * Close button flag shared by the rule, exchange-success and exchange-rule dialogs;
     * showCloseBtn raises it and each close command lowers it again.
     */
    public ObservableField<Boolean> showClose = new ObservableField<>(false);
    public ObservableField<Boolean> showRule = new ObservableField<>(false);
    public ObservableField<Boolean> showExchangeSuccess = new ObservableField<>(false);
    public ObservableField<Boolean> showExchangeRule = new ObservableField<>(false);
    /**
     * Last successful index response; exchangeClick compares its diamond fields without fetching
     * again.
     */
    public ObservableField<WelfareResponse> welfareInfo = new ObservableField<>(); //welfare reward info
    /**
     * Non-box items in response order, including closed or hidden ones, so index N here is what
     * the welfare(N+1)Click command acts on.
     */
    public ObservableArrayList<WelfareItemBean> welfareList = new ObservableArrayList<>();
    /**
     * Names for the scrolling lamp view, refilled on every successful load.
     */
    public ObservableArrayList<WelfareResponse.NameBean> lampList = new ObservableArrayList<>();
    public ObservableField<UserRewardBean> exchangeResult = new ObservableField<>(); //reward info shown after a redemption
    public ObservableField<WelfareItemBean> boxWelfare = new ObservableField(); // box info;
    public ObservableField<Boolean> itemEmpty = new ObservableField<>(false); // true when no open, shown welfare item other than the box
    /**
     * Seconds of usage counted for today, recomputed by getItemAppTime while a load processes an
     * active type 4 item.
     */
    public long alreadyUseTime = 0; //time already used
    /**
     * Stays at Integer.MAX_VALUE until a load reaches a type 4 item, and returns to it after
     * updateItemAppTime; it is a long, so subtracting alreadyUseTime from it cannot overflow.
     */
    public long requireUserTime = Integer.MAX_VALUE; // required use time in seconds
    /**
     * Derived as (boxCd - now) / 1000; it goes to zero or below once the cooldown has passed.
     */
    public long requireBoxTime = Integer.MAX_VALUE; // remaining box cooldown in seconds
    /**
     * Kept so removeRxBus can remove the same subscription that registerRxBus added.
     */
    private Disposable refreshWelfareSub;
    /**
     * Set true only by a response with code 0 and reset on any other code or error, so loadData
     * retries after a failure and skips the request after a success.
     */
    private boolean loadSuccess = false;

    public MainIndex2Model(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Reported once for each instance, when the view model is created.
        eventReport("1050000"); //register event: welfare page show
    }

    /**
     * Initial load entry point; later refreshes bypass it and call welfareIndex directly, because
     * loadSuccess is already true by then.
     */
    public void loadData() {
        if (!loadSuccess) {
            welfareIndex();
        }
    }

    /**
     * Setup view change observable
     */
    public class UIChangeObservable {
        //Observable used to trigger view UI operation
        public SingleLiveEvent<Boolean> useTimeEvent = new SingleLiveEvent<>();
        /**
         * Each of these Boolean events is flipped on every trigger (null or false becomes true,
         * true becomes false), so observers should treat any new value as the signal rather than
         * read its meaning.
         */
        public SingleLiveEvent<Boolean> boxTimeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> lampEvent = new SingleLiveEvent<>();
        /**
         * Carries which dialog was opened: 0 for the rule, 1 for exchange or claim success, 2 for
         * the exchange rule.
         */
        public SingleLiveEvent<Integer> showFeedEvent = new SingleLiveEvent<>();
        /**
         * Raised before a reward video is requested; dismissLoadEvent is raised from onAdShow,
         * noPosition or onError.
         */
        public SingleLiveEvent<Boolean> showLoadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> dismissLoadEvent = new SingleLiveEvent<>();

    }

    public UIChangeObservable uc = new UIChangeObservable();

    //rule
    @SuppressLint("CheckResult")
    public BindingCommand ruleClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //register event : welfare rule description click
            eventReport("1050020");
            // The close button appears either after a 3000 ms timer or at once, depending on
            // AppConfig.closeBtnDelay; the same pattern follows every dialog shown in this class.
            showRule.set(true);
            uc.showFeedEvent.setValue(0);

            if (AppConfig.closeBtnDelay) {
                addSubscribe(RxJavaUtil.timer(3000L, TimeUnit.MILLISECONDS, () -> showCloseBtn()));
            } else {
                showCloseBtn();
            }
        }
    });

    /**
     * Only raises the flag; each close command is responsible for lowering it.
     */
    private void showCloseBtn() {
        showClose.set(true);
    }

    /**
     * Positions are fixed at 0 to 6; with a list of four items, welfare5Click through
     * welfare7Click do nothing because handleWelfareIndex checks the size.
     */
    public BindingCommand welfare1Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            handleWelfareIndex(0);
        }
    });

    public BindingCommand welfare2Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            handleWelfareIndex(1);
        }
    });

    public BindingCommand welfare3Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            handleWelfareIndex(2);
        }
    });

    public BindingCommand welfare4Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            handleWelfareIndex(3);
        }
    });

    public BindingCommand welfare5Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            handleWelfareIndex(4);
        }
    });

    public BindingCommand welfare6Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            handleWelfareIndex(5);
        }
    });

    public BindingCommand welfare7Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            handleWelfareIndex(6);
        }
    });

    //box
    public BindingCommand boxClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //register event : welfare box click
            eventReport("1050500");
            // An active box opens the reward video; otherwise the remaining cooldown is shown as a
            // toast.
            if (boxWelfare.get() != null && boxWelfare.get().isActive()) {
                showAd(boxWelfare.get());
            } else {
                // Example: requireBoxTime 125 gives 2 minutes and 5 seconds (first toast), and 45
                // gives 0 minutes and 45 seconds (second toast). A value of zero or below, such as
                // -30, gives 0 minutes and -30 seconds, which takes the last toast. With no box in
                // any load the value is still Integer.MAX_VALUE, which takes the minutes branch.
                long leftMinutes = requireBoxTime / 60;
                long leftSeconds = requireBoxTime - 60 * leftMinutes;
                if (leftMinutes > 0) {
                    ToastUtils.showShort("还剩" + leftMinutes + "分" + leftSeconds + "秒就可以领取哦");
                } else if (leftSeconds > 0) {
                    ToastUtils.showShort("还剩" + leftSeconds + "秒就可以领取哦");
                } else {
                    ToastUtils.showShort("领取次数已用完");
                }
            }

        }
    });

    //exchange
    public BindingCommand exchangeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //register event : welfare exchange
            eventReport("1050021");
            // Uses the diamond count and the required amount from the last loaded response; for
            // example, 10 diamonds against 10 required passes because the check is >=. The server
            // answer in welfareBartering is what finally decides.
            if (welfareInfo.get() != null && welfareInfo.get().getUser() != null && welfareInfo.get().getUser().getDiamonds() >= welfareInfo.get().getRequiredDiamonds()) {
                welfareBartering();
            } else {
                //on exchange condition not met show the description.
                //register event: welfare exchange no conditions met
                eventReport("1050023");
                // Any null in the chain or a diamond shortfall lands here and shows the exchange
                // rule dialog with feed 2.
                showExchangeRule.set(true);
                uc.showFeedEvent.setValue(2);

                if (AppConfig.closeBtnDelay) {
                    addSubscribe(RxJavaUtil.timer(3000L, TimeUnit.MILLISECONDS, () -> showCloseBtn()));
                } else {
                    showCloseBtn();
                }
            }
        }
    });

    //close rule
    public BindingCommand showRuleClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Lowering showClose here lets the next dialog start without a close button until
            // showCloseBtn runs.
            showRule.set(false);
            showClose.set(false);
        }
    });

    //close success exchange display
    public BindingCommand showExchangeSuccessClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showExchangeSuccess.set(false);
            showClose.set(false);
        }
    });

    //close not meet
    public BindingCommand showExchangeRuleClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showExchangeRule.set(false);
            showClose.set(false);
        }
    });

    @Override
    public void registerRxBus() {
        // The superclass registration runs first; then this class subscribes to refresh requests
        // posted by other screens.
        super.registerRxBus();

        // Consumed on the main thread, so the reload starts from there.
        refreshWelfareSub = RxBus.getDefault().toObservable(RefreshWelfareBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RefreshWelfareBean>() {
                    @Override
                    public void accept(RefreshWelfareBean refreshWelfareBean) throws Exception {
                        welfareIndex();
                    }
                });
        // Added to RxSubscriptions so that removeRxBus can take the same disposable out.
        RxSubscriptions.add(refreshWelfareSub);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Removes only this class's refresh subscription; the superclass handles its own.
        RxSubscriptions.remove(refreshWelfareSub);
    }

    /**
     * Event report
     * @param eventID
     */
    public void eventReport(String eventID) {
        // The disposable returned by the reporter is collected through addSubscribe, like the
        // network calls.
        addSubscribe(EventReportManager.EventReport(model, this, eventID));
    }

    /**
     * API Cmd
     * Get WelfareIndex
     */
    public void welfareIndex() {
        // The index request carries no parameters of its own.
        BaseRequest baseRequest = new BaseRequest();

        addSubscribe(model.welfareIndex(baseRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MainIndex2Model.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<WelfareResponse>>() {
                    @Override
                    public void accept(BaseResponse<WelfareResponse> baseResponse) throws Exception {
                        // Code 0 is the only success path; every other code goes to the message
                        // toast below.
                        if (baseResponse.getCode() == 0) {
                            loadSuccess = true;
                            welfareInfo.set(baseResponse.getData());
                            if (baseResponse.getData() != null && baseResponse.getData().getUser() != null) {
                                // The shared gold and diamond totals are updated from this
                                // response, and RefreshUserBean tells listeners elsewhere to
                                // re-read them.
                                ConstantData.userGoldAmount = baseResponse.getData().getUser().getBalance();
                                ConstantData.userDiamondAmount = baseResponse.getData().getUser().getDiamonds();
                                RxBus.getDefault().post(new RefreshUserBean());
                            }
                            // The list and the box are cleared before rebuilding, so a response
                            // without a box leaves boxWelfare null and the box click falls to the
                            // toast branch.
                            welfareList.clear();
                            boxWelfare.set(null);
                            if (welfareInfo.get() != null && welfareInfo.get().getWelfares() != null && welfareInfo.get().getWelfares().size() > 0) {
                                // Starts true and turns false at the first open, shown item that
                                // is not the box; an empty or missing welfare list sets itemEmpty
                                // true in the else branch.
                                boolean itemEmptyTemp = true;
                                for (int i = 0; i < welfareInfo.get().getWelfares().size(); i++) {
                                    if (welfareInfo.get().getWelfares().get(i).isOpen() && welfareInfo.get().getWelfares().get(i).isShow()) {
                                        //an open, shown item other than the box means a task is available
                                        if (welfareInfo.get().getWelfares().get(i).getWelfareType() != 5) {
                                            itemEmptyTemp = false;
                                        }
                                    }
                                    // Type 5 is the box; it is kept apart from welfareList. If
                                    // several type 5 items came back, the last one would win.
                                    if (welfareInfo.get().getWelfares().get(i).getWelfareType() == 5) {
                                        boxWelfare.set(welfareInfo.get().getWelfares().get(i));
                                        // boxCd is an absolute time in milliseconds; for example,
                                        // boxCd = now + 90500 gives 90 seconds.
                                        requireBoxTime = (welfareInfo.get().getWelfares().get(i).getBoxCd() -
                                                System.currentTimeMillis()) / 1000;
                                        // The countdown event fires only for an inactive box that
                                        // still has time left, so an already active box starts no
                                        // timer.
                                        if (!boxWelfare.get().isActive() && requireBoxTime > 0) {
                                            uc.boxTimeEvent.setValue(uc.boxTimeEvent.getValue() == null
                                                    || !uc.boxTimeEvent.getValue() ? true : false);
                                        }
                                    } else {
                                        if (welfareInfo.get().getWelfares().get(i).getWelfareType() == 4) {
                                            //usage-time task: cooldown is given in minutes
                                            requireUserTime = welfareInfo.get().getWelfares().get(i).getCd() * 60;
                                            if (welfareInfo.get().getWelfares().get(i).isActive() && requireUserTime > 0) {
                                                // Refreshes alreadyUseTime from the stored total and
                                                // the in-memory start time before comparing.
                                                getItemAppTime();
                                                // When local usage is short, the server's active
                                                // flag is overridden to false, so a click shows the
                                                // remaining time instead of an ad. useTimeEvent then
                                                // lets the view start its countdown.
                                                if (alreadyUseTime < requireUserTime) {
                                                    //not enough local usage time yet, keep the item inactive
                                                    welfareInfo.get().getWelfares().get(i).setActive(false);
                                                    uc.useTimeEvent.setValue(uc.useTimeEvent.getValue() == null
                                                            || !uc.useTimeEvent.getValue() ? true : false);
                                                } else {
                                                    useTime.set("收能量");
                                                    // The current item is still active from the server
                                                    // and is appended just below, so activeUseTime only
                                                    // affects type 4 items already in the list.
                                                    activeUseTime();
                                                }
                                            } else {
                                                //inactive or no required time
                                                requireUserTime = 0;
                                                useTime.set("收能量");
                                            }
                                        }
                                        // Every non-box item is appended whatever its open and
                                        // show flags, which keeps positions matched to the
                                        // response order.
                                        welfareList.add(welfareInfo.get().getWelfares().get(i));
                                    }
                                }
                                itemEmpty.set(itemEmptyTemp);
                            } else {
                                itemEmpty.set(true);
                            }
                            // The lamp event flips only when names are present, so an empty name
                            // list clears the view data without signalling it.
                            lampList.clear();
                            if (welfareInfo.get() != null && welfareInfo.get().getNames() != null && welfareInfo.get().getNames().size() > 0) {
                                lampList.addAll(welfareInfo.get().getNames());
                                uc.lampEvent.setValue(uc.lampEvent.getValue() == null
                                        || !uc.lampEvent.getValue() ? true : false);
                            }

                        } else {
                            // Leaves loadSuccess false, so the next loadData call requests again.
                            loadSuccess = false;
                            if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only ResponseThrowable errors produce a toast; other errors just reset
                        // loadSuccess.
                        loadSuccess = false;
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    /**
     * Claims the reward of a welfare item
     */
    private void welfareObtain(WelfareItemBean welfareBean) {
        // The claim is keyed by the item's welfareId only; the reward amount comes back in the
        // response.
        WelfareRequest baseRequest = new WelfareRequest(welfareBean.getWelfareId());
        addSubscribe(model.welfareObtain(baseRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MainIndex2Model.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<WelfareObtainResponse>>() {
                    @Override
                    public void accept(BaseResponse<WelfareObtainResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            // A claimed usage-time reward restarts the local usage count, so the
                            // next type 4 reward needs a full new period.
                            if (welfareBean.getWelfareType() == 4) {
                                updateItemAppTime();
                            }
                            // The returned user reward fills the success dialog, opened with feed
                            // 1.
                            exchangeResult.set(baseResponse.getData().getUser());
                            showExchangeSuccess.set(true);
                            uc.showFeedEvent.setValue(1);

                            if (AppConfig.closeBtnDelay) {
                                addSubscribe(RxJavaUtil.timer(3000L, TimeUnit.MILLISECONDS, () -> showCloseBtn()));
                            } else {
                                showCloseBtn();
                            }

                            // Reports the claim callback by item type, matching the types used in
                            // showAd and handleWelfareIndex.
                            switch (welfareBean.getWelfareType()) {
                                case 2:
                                    //事件上报 签到广告回调
                                    //register event : welfare task sign in callback
                                    eventReport("1050220");
                                    break;
                                case 3:
                                    //share task reports no event
                                    break;
                                case 4:
                                    //事件上报 单次时长广告回调
                                    //register event : welfare task single use call back
                                    eventReport("1050320");
                                    break;
                                case 5:
                                    //事件上报 宝箱广告回调
                                    //register event : welfare box call back
                                    eventReport("1050520");
                                    break;
                                default:
                                    //事件上报 一次性任务广告回调
                                    //register event : welfare task welfare call back
                                    eventReport("1050120");
                                    break;
                            }

                            // Other screens are told to refresh their tasks, and the index is
                            // fetched again so that flags, cooldowns and balances reflect the
                            // claim.
                            RxBus.getDefault().post(new RefreshTaskBean());
                            welfareIndex();
                        } else {
                            //show the error message
                            if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    /**
     * Exchange reward API
     *
     */
    private void welfareBartering() {
        // The exchange request carries no item or amount; the server applies its own rule.
        BaseRequest baseRequest = new BaseRequest();
        addSubscribe(model.welfareBartering(baseRequest)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MainIndex2Model.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResponse<WelfareBarteringResponse>>() {
                    @Override
                    public void accept(BaseResponse<WelfareBarteringResponse> baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            //welfare redeem call back event report
                            eventReport("1050022");
                            // The exchange reward is shown in the same success dialog that claims
                            // use.
                            exchangeResult.set(baseResponse.getData().getUser());
                            showExchangeSuccess.set(true);
                            uc.showFeedEvent.setValue(1);

                            if (AppConfig.closeBtnDelay) {
                                addSubscribe(RxJavaUtil.timer(3000L, TimeUnit.MILLISECONDS, () -> showCloseBtn()));
                            } else {
                                showCloseBtn();
                            }

                            // Reloads so the diamond balance and required amount shown on the page
                            // follow the exchange.
                            welfareIndex();
                        } else {
                            //show the error message
                            if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    /**
     * update already used time
     */
    private void getItemAppTime() {
        // The storage key is today's start time plus a fixed suffix, so a new day reads a fresh
        // key and yesterday's total is not counted.
        String todayStartTime = String.valueOf(getTodayStartTime());
        long alreadyTime = SPUtils.getInstance().getLong(todayStartTime + "welfareitem");
        long currentItemTime = System.currentTimeMillis();
        // Example: a stored 120000 ms plus 60000 ms since welfareItemStartTime gives (60000 +
        // 120000) / 1000 = 180 seconds.
        alreadyUseTime = (currentItemTime - WelfareItemTime.welfareItemStartTime + alreadyTime) / 1000;
    }

    /**
     * update welfare item time after task completed
     */
    private void updateItemAppTime() {
        // Resets both counters, zeroes today's stored total and moves the in-memory start to now,
        // so counting restarts from the moment of the claim.
        alreadyUseTime = 0;
        requireUserTime = Integer.MAX_VALUE;
        SPUtils.getInstance().put(String.valueOf(getTodayStartTime()) + "welfareitem", 0L);
        WelfareItemTime.welfareItemStartTime = System.currentTimeMillis();
    }

    /**
     * obtain today start time
     */
    private long getTodayStartTime() {
        // Local midnight of the current day, used as the per-day storage key by both time methods.
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        long time = todayStart.getTimeInMillis();
        // Milliseconds are never cleared on the Calendar, so they are dropped here; otherwise each
        // call would give a different key within the same day.
        return time / 1000 * 1000;
    }

    /**
     * update active use time
     */
    public void activeUseTime() {
        // Marks every type 4 item currently in welfareList active, whatever flag the server sent
        // for it.
        for (int i = 0; i < welfareList.size(); i++) {
            if (welfareList.get(i).getWelfareType() == 4) {
                welfareList.get(i).setActive(true);
            }
        }
    }

    /**
     * Handle each welfare item
     */
    private void handleWelfareIndex(int position) {
        // Guards against positions beyond the current list, for example a click before the first
        // load or when fewer than seven items came back.
        if (welfareList.size() > position && welfareList.get(position) != null) {
            // Reports the button click by type; a type 5 item, which never enters this list, would
            // fall to the default report.
            switch (welfareList.get(position).getWelfareType()) {
                case 2:
                    eventReport("1050200");
                    break;
                case 3:
                    //share task reports no event
                    break;
                case 4:
                    //事件上报 单次时长按钮点击
                    //register event : welfare task single time use btn click
                    eventReport("1050300");
                    break;
                default:
                    //事件上报 一次性任务按钮点击
                    //register event : welfare task welfare btn click
                    eventReport("1050100");
                    break;
            }

            // Active items always go to the reward video; for inactive ones the type decides
            // between the sign-in screen, the share toast and the remaining-time toast. Other
            // types do nothing.
            if (welfareList.get(position).isActive()) {
                //active item: play a reward video
                showAd(welfareList.get(position));
            } else {
                switch (welfareList.get(position).getWelfareType()) {
                    case 2: {
                        startActivity(SignInActivity.class);
                        break;
                    }
                    case 3: {
                        //share
                        ToastUtils.showShort("去分享");
                        break;
                    }
                    case 4: {
                        //单次时长获得
                        long leftTime = requireUserTime - alreadyUseTime;
                        long leftMinutes = leftTime / 60;
                        long leftSeconds = leftTime - 60 * leftMinutes;
                        if (leftMinutes > 0) {
                            ToastUtils.showShort("还剩" + leftMinutes + "分" + leftSeconds + "秒就可以领取哦");
                        } else if (leftSeconds > 0) {
                            ToastUtils.showShort("还剩" + leftSeconds + "秒就可以领取哦");
                        } else {
                            ToastUtils.showShort("领取次数已用完");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Task of display ads
     *
     * @param welfareBean :task info
     */
    private void showAd(WelfareItemBean welfareBean) {
        // Reports the ad click by type before any loading starts.
        switch (welfareBean.getWelfareType()) {
            case 2:
                //事件上报 签到广告点击
                //register event ： welfare task sign in ad click
                eventReport("1050201");
                break;
            case 3:
                //share task reports no event
                break;
            case 4:
                //事件上报 单次时长广告点击
                //register event : welfare task single use ad click
                eventReport("1050301");
                break;
            case 5:
                //事件上报 宝箱广告点击
                //register event : welfare task box ad click
                eventReport("1050501");
                break;
            default:
                //事件上报 一次性任务广告点击
                //register event : welfare task welfare ad click
                eventReport("1050101");
                break;
        }

        // Starts the loading indicator; only onAdShow, noPosition and onError dismiss it, and
        // onAdClose and onPlayEnd leave it alone.
        uc.showLoadEvent.setValue(uc.showLoadEvent.getValue() == null
                || !uc.showLoadEvent.getValue() ? true : false);

        // The ad is hosted by the activity on top of the stack, not one passed in by the view.
        Activity activity = AppManager.getActivityStack().lastElement();
        // Every welfare item type, the box included, uses the same WelfareVideo ad slot; the item
        // is captured so the callbacks report and claim for it.
        RewardVideoAdHolder.getInstance().loadRewardVideo(activity, AdFuncId.WelfareVideo, new RewardVideoVerifyListener() {
            @Override
            public void onRewardVerify(boolean verify, int rewardAmount, String rewardName) {
                //请求接口领取奖励
                if (verify) {
                    // Only a verified reward reaches welfareObtain; an unverified callback claims
                    // nothing and shows nothing.
                    welfareObtain(welfareBean);
                }
            }

            @Override
            public void onAdShow() {
                // The loading indicator is dismissed once the video is on screen, then the display
                // is reported by type.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null
                        || !uc.dismissLoadEvent.getValue() ? true : false);
                switch (welfareBean.getWelfareType()) {
                    case 2:
                        //事件上报 签到广告展示
                        //register event : welfare task sign in ad display
                        eventReport("1050203");
                        break;
                    case 3:
                        //share task reports no event
                        break;
                    case 4:
                        //事件上报 单次时长广告展示
                        //register event : welfare task single use ad display
                        eventReport("1050303");
                        break;
                    case 5:
                        //事件上报 宝箱广告展示
                        //register event : welfare task box ad display completed
                        eventReport("1050504");
                        break;
                    default:
                        //事件上报 一次性任务广告展示
                        //register event : welfare task welfare ad display completed
                        eventReport("1050104");
                        break;
                }

            }

            @Override
            public void noPosition() {
                // Dismisses loading when no ad slot is available and tells the user to retry; no
                // event is reported for this case.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null
                        || !uc.dismissLoadEvent.getValue() ? true : false);
                //no reward video position
                ToastUtils.showShort("激励视频加载失败,请稍后重试");
            }

            @Override
            public void onError() {
                // Dismisses loading on failure and reports the failure by type; no claim is made.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null
                        || !uc.dismissLoadEvent.getValue() ? true : false);
                switch (welfareBean.getWelfareType()) {
                    case 2:
                        //事件上报 签到广告失败
                        //register event : welfare task sign in ad callback failed
                        eventReport("1050205");
                        break;
                    case 3:
                        //share task reports no event
                        break;
                    case 4:
                        //事件上报 单次时长广告失败
                        //register event ： welfare task single time use ad call back failed
                        eventReport("1050305");
                        break;
                    case 5:
                        //事件上报 宝箱广告失败
                        //register event : welfare task box ad callback failed
                        eventReport("1050505");
                        break;
                    default:
                        //事件上报 一次性任务广告失败
                        //register event : welfare task welfare ad callback failed
                        eventReport("1050105");
                        break;
                }
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onPlayEnd() {

            }
        });
    }

}
