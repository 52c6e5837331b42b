/*
 * Backs the sign-in screen: signInList loads spot (daily) rewards and online-time rewards from the
 * repository into the bound lists and picks which entry of each can be claimed now. signIn then
 * claims one. A spot claim runs only after a reward video confirms the reward, while an online
 * claim runs directly once enough app time has built up. That time comes from a per-day value in
 * SharedPreferences plus the time since SigninOnlineTime.signinOnlineStartTime. signInList must
 * have run before either claim command does anything, because it sets spotId and onlineId. A
 * successful claim updates the global balances, posts refresh events, opens the success screen and
 * closes this one.
 */
package com.allarel.petsimulator.ui.common.signin;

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
import com.allarel.petsimulator.bean.RefreshTaskBean;
import com.allarel.petsimulator.bean.RefreshWelfareBean;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.request.SignInRequest;
import com.allarel.petsimulator.response.SignInResponse;
import com.allarel.petsimulator.response.SignInResultResponse;
import com.allarel.petsimulator.ui.common.signinsuccess.SignInSuccessActivity;
import com.allarel.petsimulator.utils.SigninOnlineTime;
import com.chad.library.BR;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SignInViewModel extends BaseViewModel<DataRepository> {
    /**
     * signInList sets this to true when no unclaimed, active spot reward is left and to false
     * otherwise; it keeps its value if the response has no spot list.
     */
    public ObservableField<Boolean> alreadySignIn = new ObservableField<>(false);
    /**
     * Starts as null. signInList sets it to true only when the required online time for the first
     * unclaimed online reward is reached, and to false when no unclaimed one is left.
     */
    public ObservableField<Boolean> ableGetOnline = new ObservableField<>();
    /**
     * signInList clears this whenever the online reward can be claimed or none is left; otherwise
     * this class does not change it.
     */
    public ObservableField<String> useTime = new ObservableField<>("2:00");

    //已使用时长
    public long alreadyUseTime = 0;
    /**
     * Target in seconds (cd * 60). Starting at Integer.MAX_VALUE keeps alreadyUseTime below it
     * until signInList sets a real target; updateAppTime sets it back here.
     */
    public long requireUserTime = Integer.MAX_VALUE;

    /**
     * Holds the seventh spot entry and is set only when the response lists more than six;
     * otherwise it keeps its earlier value, which starts as null.
     */
    public ObservableField<SignInResponse.SpotWelfaresBean> day7Info = new ObservableField<>();

    //观察集合变化
    public ObservableList<SpotItemModel> spotWelfareList = new ObservableArrayList<>();
    public ObservableList<OnlineItemModel> onlineWelfareList = new ObservableArrayList<>();

    //给RecyclerView添加ItemBinding（12 为条目布局的绑定变量 id）
    public ItemBinding<SpotItemModel> spotItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_signin_spot);
    /**
     * Both lists bind their rows through the same variable but use different item layouts.
     */
    public ItemBinding<OnlineItemModel> onlineItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_signin_online);

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * obtainId of the spot reward to claim. It is null before the first load and "" when none is
     * claimable; getSpotClick rejects both.
     */
    private String spotId;
    /**
     * obtainId of the online reward to claim; it is null before loading and "" when none is left,
     * and getOnlineClick ignores both.
     */
    private String onlineId;

    /**
     * Each event here is toggled rather than set to a fixed value, so observers should react to
     * any change, not to the Boolean itself.
     */
    public class UIChangeObservable {
        //使用时长progress
        public SingleLiveEvent<Boolean> useTimeEvent = new SingleLiveEvent<>();
        //显示加载框
        public SingleLiveEvent<Boolean> showLoadEvent = new SingleLiveEvent<>();
        //加载完毕加载框
        public SingleLiveEvent<Boolean> dismissLoadEvent = new SingleLiveEvent<>();

    }

    public BindingCommand closeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Closes the screen without claiming anything.
            finish();
        }
    });

    //点击领取现场福利
    public BindingCommand getSpotClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // No claimable spot reward has been found yet, so there is nothing to claim and no ad
            // is shown.
            if (TextUtils.isEmpty(spotId))
                return;
            eventReport("1020021");
            // The claim itself happens later, in the ad's reward callback, and not here.
            showAd();
        }
    });

    //点击领取在线福利
    public BindingCommand getOnlineClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Precondition: signInList must have found an unclaimed online reward.
            if (TextUtils.isEmpty(onlineId))
                return;

            eventReport("1020220");
            // Type 2 claims the online reward at once, without an ad.
            signIn(2, onlineId);
        }
    });

    public SignInViewModel(Application application, DataRepository model) {
        super(application, model);
        // Reported once for each view model instance, when it is created.
        eventReport("1020020");
    }

    /**
     * The report's subscription is added through addSubscribe, so it is tracked with this view
     * model's other subscriptions.
     */
    public void eventReport(String eventId) {
        addSubscribe(EventReportManager.EventReport(model, SignInViewModel.this, eventId));
    }

    private void showAd() {
        eventReport("1020001");
        // Flips the value (null or false becomes true, true becomes false) so every call is a
        // change. onAdShow, noPosition or onError later dismiss the loader shown here.
        uc.showLoadEvent.setValue((uc.showLoadEvent.getValue() == null || uc.showLoadEvent.getValue() == false) ? true : false);
        // The ad is loaded against the top-most activity on AppManager's stack.
        Activity currentActivity = AppManager.getActivityStack().lastElement();
        RewardVideoAdHolder.getInstance().loadRewardVideo(currentActivity, AdFuncId.WelfareVideo, new RewardVideoVerifyListener() {
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // Only a verified reward claims, and spotId is read when the callback runs, so it
                // is whatever the last signInList set.
                if (rewardVerify)
                    signIn(1, spotId);
            }

            @Override
            public void onAdShow() {
                uc.dismissLoadEvent.setValue((uc.dismissLoadEvent.getValue() == null || uc.dismissLoadEvent.getValue() == false) ? true : false);
                eventReport("1020003");
            }

            // Playback end and close do nothing; if no verified reward arrived, no claim is made
            // and the screen stays open.
            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void noPosition() {
                // No ad is available, so the loader is dismissed and a toast shown. No event is
                // reported here, unlike onError, which reports but shows no toast.
                uc.dismissLoadEvent.setValue((uc.dismissLoadEvent.getValue() == null || uc.dismissLoadEvent.getValue() == false) ? true : false);
                ToastUtils.showShort("激励视频加载失败,请稍后重试");
            }

            @Override
            public void onError() {
                uc.dismissLoadEvent.setValue((uc.dismissLoadEvent.getValue() == null || uc.dismissLoadEvent.getValue() == false) ? true : false);
                eventReport("1020005");
            }
        });
    }

    /**
     * Fetches the sign-in info, rebuilds both lists and sets spotId, onlineId, alreadySignIn and
     * the online-time state that the click commands depend on.
     */
    public void signInList() {
        addSubscribe(model.signInInfo(new BaseRequest())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<SignInResponse>>() {
                               @Override
                               public void accept(BaseResponse<SignInResponse> signInResponseBaseResponse) throws Exception {
                                   // On a non-zero code the message, if any, is shown as a toast
                                   // and the lists and ids stay as they were.
                                   if (signInResponseBaseResponse.getCode() != 0) {
                                       if (!TextUtils.isEmpty(signInResponseBaseResponse.getMsg()))
                                           ToastUtils.showShort(signInResponseBaseResponse.getMsg());
                                       return;
                                   }
                                   if (signInResponseBaseResponse.getData() != null) {
                                       // Both lists are emptied before refilling so a repeat call
                                       // does not duplicate rows; this happens only when data is
                                       // present.
                                       spotWelfareList.clear();
                                       onlineWelfareList.clear();

                                       SignInResponse.SpotWelfaresBean activeSpotWelfareBean = null;
                                       SignInResponse.OnlineRewardsBean activeOnlineRewardsBean = null;
                                       if (signInResponseBaseResponse.getData().getSpotWelfares() != null) {
                                           int length = signInResponseBaseResponse.getData().getSpotWelfares().size();
                                           // The first six spot entries fill the list. A seventh
                                           // goes to day7Info and is searched after them.
                                           SignInResponse.SpotWelfaresBean day7Bean = null;
                                           // Entries after the seventh (index 7 and up) are
                                           // neither shown nor searched.
                                           if (length > 6) {
                                               length = 6;
                                               day7Bean = signInResponseBaseResponse.getData().getSpotWelfares().get(6);
                                               day7Info.set(day7Bean);
                                           }

                                           for (int position = 0; position < length; position++) {
                                               SpotItemModel spotItemModel = new SpotItemModel(SignInViewModel.this, signInResponseBaseResponse.getData().getSpotWelfares().get(position));
                                               spotWelfareList.add(spotItemModel);

                                               //筛选未领取且已激活的（取最后一条）
                                               if (!signInResponseBaseResponse.getData().getSpotWelfares().get(position).isDone()) {
                                                   // Later matches overwrite earlier ones: if days 2
                                                   // and 3 are both active and unclaimed, day 3 is
                                                   // chosen.
                                                   if (signInResponseBaseResponse.getData().getSpotWelfares().get(position).isRewardActive()) {
                                                       activeSpotWelfareBean = signInResponseBaseResponse.getData().getSpotWelfares().get(position);
                                                   }
                                               }
                                           }
                                           // The seventh entry, when active and unclaimed, wins
                                           // over any of the first six.
                                           if (day7Bean != null && !day7Bean.isDone() && day7Bean.isRewardActive())
                                               activeSpotWelfareBean = day7Bean;
                                           if (activeSpotWelfareBean != null) {
                                               spotId = "" + activeSpotWelfareBean.getObtainId();
                                               alreadySignIn.set(false);
                                           } else {
                                               spotId = "";
                                               alreadySignIn.set(true);
                                           }
                                       }

                                       //在线福利
                                       if (signInResponseBaseResponse.getData().getOnlineRewards() != null) {
                                           // Picks the first unclaimed entry in order; unlike the
                                           // spot search, the active flag is not checked here.
                                           for (int position = 0; position < signInResponseBaseResponse.getData().getOnlineRewards().size(); position++) {
                                               OnlineItemModel onlineItemModel = new OnlineItemModel(SignInViewModel.this, signInResponseBaseResponse.getData().getOnlineRewards().get(position));
                                               onlineWelfareList.add(onlineItemModel);

                                               //筛选第一条未领取的
                                               if (activeOnlineRewardsBean == null && !signInResponseBaseResponse.getData().getOnlineRewards().get(position).isDone()) {
                                                   activeOnlineRewardsBean = signInResponseBaseResponse.getData().getOnlineRewards().get(position);
                                               }
                                           }

                                           // Nothing left to claim, so the online button is
                                           // disabled and onlineId is cleared.
                                           if (activeOnlineRewardsBean == null) {
                                               ableGetOnline.set(false);
                                               useTime.set("");
                                               onlineId = "";
                                           } else {
                                               onlineId = "" + activeOnlineRewardsBean.getObtainId();

                                               // cd is multiplied by 60 to match alreadyUseTime in
                                               // seconds, e.g. cd 2 gives 120.
                                               requireUserTime = activeOnlineRewardsBean.getCd() * 60;

                                               // alreadyUseTime is refreshed before the comparison,
                                               // e.g. 90 seconds used against 120 required still
                                               // falls short.
                                               getAppTime();
                                               if (alreadyUseTime < requireUserTime) {
                                                   // Not enough time yet, so useTimeEvent is toggled
                                                   // (null becomes true) for the view, and
                                                   // ableGetOnline is left unchanged.
                                                   uc.useTimeEvent.setValue((uc.useTimeEvent.getValue() != null && uc.useTimeEvent.getValue()) ? false : true);
                                               } else {
                                                   ableGetOnline.set(true);
                                                   // Marks the same entry that was just selected as
                                                   // active in the shown list.
                                                   activeOnline();
                                                   useTime.set("");
                                               }

                                           }
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only ResponseThrowable messages are shown; other errors pass
                                   // silently.
                                   if (throwable instanceof ResponseThrowable)
                                       ToastUtils.showShort(((ResponseThrowable) throwable).message);
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                               }
                           }
                ));
    }

    /**
     * Walks the online rows in order and sets the active flag on the first unclaimed one's bean,
     * the same choice signInList makes. It does nothing when the list is empty or every entry is
     * claimed.
     */
    public void activeOnline() {
        for (int i = 0; i < onlineWelfareList.size(); i++) {
            if (!onlineWelfareList.get(i).entity.get().isDone()) {
                onlineWelfareList.get(i).entity.get().setRewardActive(true);
                break;
            }
        }
    }

    /**
     * type 1 claims a spot reward and type 2 an online reward; type is sent as a string together
     * with the obtain id.
     */
    public void signIn(int type, String id) {
        addSubscribe(model.signIn(new SignInRequest(String.valueOf(type), id))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<SignInResultResponse>>() {
                               @Override
                               public void accept(BaseResponse<SignInResultResponse> signInResultResponseBaseResponse) throws Exception {
                                   if (signInResultResponseBaseResponse.getCode() != 0) {
                                       if (!TextUtils.isEmpty(signInResultResponseBaseResponse.getMsg()))
                                           ToastUtils.showShort(signInResultResponseBaseResponse.getMsg());
                                       return;
                                   }
                                   // Success needs both data and a user object; if either is
                                   // missing nothing happens and the screen stays open.
                                   if (signInResultResponseBaseResponse.getData() != null && signInResultResponseBaseResponse.getData().getUser() != null) {
                                       if (type == 2) {
                                           // An online claim restarts the time count, so the next
                                           // online reward is measured from zero.
                                           updateAppTime();
                                           eventReport("1020221");
                                       } else {
                                           eventReport("1020022");

                                           // rewardType is checked first, and at most one of these
                                           // extra events is reported; obtainBalance values other
                                           // than 1, 3 or 5 report none.
                                           if (signInResultResponseBaseResponse.getData().getUser().getRewardType() == 1)
                                               eventReport("1020023");
                                           else if (signInResultResponseBaseResponse.getData().getUser().getObtainBalance() == 1)
                                               eventReport("1020024");
                                           else if (signInResultResponseBaseResponse.getData().getUser().getObtainBalance() == 3)
                                               eventReport("1020025");
                                           else if (signInResultResponseBaseResponse.getData().getUser().getObtainBalance() == 5)
                                               eventReport("1020026");
                                       }

                                       // The global amounts are written before the refresh events
                                       // are posted, so receivers read the new values.
                                       ConstantData.userGoldAmount = signInResultResponseBaseResponse.getData().getUser().getBalance();
                                       ConstantData.userDiamondAmount = signInResultResponseBaseResponse.getData().getUser().getDiamonds();
                                       RxBus.getDefault().post(new RefreshTaskBean());
                                       RxBus.getDefault().post(new RefreshWelfareBean());
                                       Bundle bundle = new Bundle();
                                       bundle.putSerializable("model", signInResultResponseBaseResponse.getData().getUser());
                                       // The success screen receives the user object under
                                       // "model", and this screen finishes right after.
                                       startActivity(SignInSuccessActivity.class, bundle);
                                       finish();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // As in signInList, only ResponseThrowable messages reach the
                                   // user.
                                   if (throwable instanceof ResponseThrowable)
                                       ToastUtils.showShort(((ResponseThrowable) throwable).message);
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                               }
                           }
                ));
    }

    /**
     * Adds the milliseconds saved for today to those since signinOnlineStartTime and divides by
     * 1000, e.g. 60000 saved plus 30000 elapsed gives 90 seconds.
     */
    private void getAppTime() {
        // The key is today's midnight in milliseconds plus "signinonline", so a new day reads a
        // different key.
        long curUseTime = SPUtils.getInstance().getLong(getTodayStartTime() + "signinonline");
        //获取时间
        alreadyUseTime = (curUseTime + (System.currentTimeMillis() - SigninOnlineTime.signinOnlineStartTime)) / 1000;
    }

    private void updateAppTime() {
        alreadyUseTime = 0;
        requireUserTime = Integer.MAX_VALUE;
        // Clears today's saved time by writing 0 under today's key.
        SPUtils.getInstance().put(getTodayStartTime() + "signinonline", 0L);
        SigninOnlineTime.signinOnlineStartTime = System.currentTimeMillis();
    }

    /**
     * Returns local midnight in milliseconds. Calendar's millisecond field is not reset by these
     * calls, so dividing and multiplying by 1000 drops it: 10:30:15.678 becomes 00:00:00.678 and
     * then 00:00:00.000.
     */
    private long getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime().getTime() / 1000 * 1000;
    }
}
