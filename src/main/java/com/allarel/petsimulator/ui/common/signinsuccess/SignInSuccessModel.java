/*
 * Holds the sign-in reward shown by SignInSuccessActivity and runs the reward-doubling flow.
 * doubleClick calls indexGoldReward, which asks the activity to show a loading dialog and plays a
 * rewarded video on the topmost activity. After a verified view it calls goldReward to send the
 * claim, and the user returned by the server replaces signInResult so bound views refresh. When
 * the ad shows, finds no position or fails, the callbacks ask the activity to close the dialog.
 */
package com.allarel.petsimulator.ui.common.signinsuccess;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableField;

import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.petsimulator.bean.UserRewardBean;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.request.IndexGoldRewardRequest;
import com.allarel.petsimulator.response.IndexGoldRewardResponse;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SignInSuccessModel extends BaseViewModel<DataRepository> {

    public ObservableField<UserRewardBean> signInResult = new ObservableField<>();
    /**
     * Controls whether the double option is shown. doubleClick sets it to false once it has
     * started the ad flow.
     */
    public ObservableField<Boolean> showDouble = new ObservableField<>(false);

    public SignInSuccessModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * These are the events the activity observes. Each carries a Boolean that is flipped on every
     * send and has no other meaning.
     */
    public class UIChangeObservable {
        //显示发放奖励dialog事件
        public SingleLiveEvent<Boolean> showLoadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> dismissLoadEvent = new SingleLiveEvent<>();
    }

    public BindingCommand closeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand doubleClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Converts the obtained balance in the current reward to an int and passes it as the
            // claim amount. The ad flow starts before showDouble is cleared.
            indexGoldReward(Integer.valueOf(signInResult.get().getObtainBalance()));
            showDouble.set(false);
        }
    });

    /**
     * 加倍 领取
     */
    private void goldReward(int r) {
        IndexGoldRewardRequest request = new IndexGoldRewardRequest();
        // The amount from doubleClick goes into the request's obtainFirst field.
        request.setObtainFirst(r);
        model.indexGoldReward(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<IndexGoldRewardResponse>() {
                    @Override
                    public void onGotDisposable(Disposable disposable) {
                        // Passes the subscription to the inherited accept method as soon as it
                        // exists.
                        accept(disposable);
                    }

                    @Override
                    public void onSuccess(IndexGoldRewardResponse response) {
                        // The response's user replaces the shown reward, so bound views show the
                        // updated figures.
                        signInResult.set(response.user);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort("领取失败");
                        // On failure a short toast is shown and the code and message are logged.
                        // signInResult keeps its previous value.
                        KLog.e("index gold reward onError: code ==> " + code + ", msg ==> " + msg);
                    }
                });
    }


    /**
     * 加倍 广告
     */
    public void indexGoldReward(final int r) {
        // Flips the event value so each send differs from the last: null or false becomes true,
        // and true becomes false. For example, three sends give true, false, true.
        uc.showLoadEvent.setValue(uc.showLoadEvent.getValue() == null || !uc.showLoadEvent.getValue());

        // The ad is loaded against the activity at the top of AppManager's stack, not one held by
        // this view model.
        final Activity activity = AppManager.getActivityStack().lastElement();
        RewardVideoAdHolder.getInstance().loadRewardVideo(activity, AdFuncId.HomeVideo, new RewardVideoVerifyListener() {
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // The claim is sent only when rewardVerify reports a verified view.
                if (rewardVerify) {
                    goldReward(r);
                }
            }
            @Override
            public void onAdShow() {
                // Once the ad is on screen the loading dialog is closed, using the same flip as
                // the show event.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
            }

            @Override
            public void onAdClose() {

            }
            @Override
            public void noPosition() {
                // With no ad position the dialog is closed and a retry toast is shown; no claim is
                // sent.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                ToastUtils.showShort("激励视频加载失败,请稍后重试");
            }

            @Override
            public void onError() {
                // A failed ad closes the dialog without a message and without sending a claim.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
            }

            @Override
            public void onPlayEnd() {
            }
        });
    }

}
