/*
 * Hosts the sign-in screen: it binds SignInViewModel to the layout, starts its sign-in list call,
 * and runs a countdown that raises viewModel.alreadyUseTime once per second until it reaches
 * requireUserTime. Each tick writes the remaining time as m:ss into useTime. Reaching the target,
 * or the timer finishing or being cancelled, unlocks the online reward through ableGetOnline and
 * activeOnline. The view model drives the screen through three events: useTimeEvent restarts the
 * countdown, and showLoadEvent and dismissLoadEvent open and close a loading dialog. onDestroy
 * releases the timer, the dialog and pending dialog subscriptions.
 */
package com.allarel.petsimulator.ui.common.signin;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.ActivitySigninBinding;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SignInActivity extends BaseActivity<ActivitySigninBinding, SignInViewModel> {

    /**
     * Runs for at most 3600000 ms (one hour) and ticks every 1000 ms, so each tick counts as one
     * second of use.
     */
    private CountDownTimerSupport useTimer = new CountDownTimerSupport(3600000, 1000);
    private ToastDialog loadDialog;
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_signin;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SignInViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(SignInViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0f)
                .init();
        viewModel.signInList();
        useTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (viewModel.alreadyUseTime < viewModel.requireUserTime) {
                    viewModel.alreadyUseTime++;
                    // Example: with requireUserTime 300 and alreadyUseTime 0, the count becomes 1
                    // and 299 seconds remain, so min is 4, sec is 59 and the label reads 4:59.
                    // Seconds are zero-padded and minutes are not.
                    long unUseTime = viewModel.requireUserTime - viewModel.alreadyUseTime;
                    long min = unUseTime / 60;
                    long sec = unUseTime - 60 * min;
                    String minString = min + "";
                    String secString = sec < 10 ? "0" + sec : sec + "";
                    viewModel.useTime.set(minString + ":" + secString);
                } else {
                    // Target reached: stopping the timer ends further ticks before the reward is
                    // made claimable and the label is cleared.
                    useTimer.stop();
                    viewModel.ableGetOnline.set(true);
                    viewModel.activeOnline();
                    viewModel.useTime.set("");
                }
            }

            @Override
            public void onFinish() {
                // Same unlock as the target branch, so the reward opens after one hour even if
                // requireUserTime is larger than 3600.
                viewModel.ableGetOnline.set(true);
                viewModel.activeOnline();
                viewModel.useTime.set("");
            }

            @Override
            public void onCancel() {
                viewModel.ableGetOnline.set(true);
                viewModel.activeOnline();
                viewModel.useTime.set("");
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.useTimeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Resetting before starting restarts the full hour from zero on every event.
                useTimer.reset();
                useTimer.start();
            }
        });
        viewModel.uc.showLoadEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showLoadDialog();
            }
        });
        viewModel.uc.dismissLoadEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissLoadDialog();
            }
        });
    }

    private void showLoadDialog() {
        // Closing any open dialog first keeps only one on screen before loadDialog is replaced.
        dismissLoadDialog();
        loadDialog = ToastDialog.create(this)
                .setContent("奖励发放中，看段精彩视频放松下...")
                .showDialog();
        // Closes the dialog after six seconds even without a dismiss event. The dismissal is moved
        // to the main thread and kept with this screen's subscriptions.
        dialogDisposables.add(Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    dismissLoadDialog();
                }).subscribe());
    }

    private void dismissLoadDialog() {
        // The null check covers a dismiss event or the six-second timer arriving before any dialog
        // was created.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing pending timers stops them from dismissing the dialog after the screen is gone.
        dialogDisposables.clear();
        // Stopping the countdown keeps later ticks from updating the view model after destruction.
        if (useTimer != null) {
            if (useTimer.isStart()) {
                useTimer.stop();
            }
            useTimer = null;
        }
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            loadDialog = null;
        }
    }
}
