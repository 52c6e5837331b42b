/*
 * Shows the sign-in reward passed in through the intent and manages a loading dialog driven by
 * events from SignInSuccessModel. initData puts the reward bean into the view model so the bound
 * layout can read it. initViewObservable connects the model's show and dismiss events to
 * showLoadDialog and dismissLoadDialog. A timer in dialogDisposables closes each dialog after six
 * seconds. onDestroy stops pending timers, releases the ad holder entry keyed by uuid and drops
 * the dialog.
 */
package com.allarel.petsimulator.ui.common.signinsuccess;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.bean.UserRewardBean;
import com.allarel.petsimulator.databinding.ActivitySigninSuccessBinding;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SignInSuccessActivity extends BaseActivity<ActivitySigninSuccessBinding, SignInSuccessModel> {

    private ToastDialog loadDialog;
    /**
     * Holds the auto-dismiss timers so onDestroy can dispose any that are still pending.
     */
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();
    /**
     * Key passed to NativeExpressADHolder.release in onDestroy; a fresh one is generated each time
     * initData runs.
     */
    private UUID uuid;


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SignInSuccessModel initViewModel() {
        SignInSuccessModel model = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(SignInSuccessModel.class);
        return model;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The "model" extra is cast to UserRewardBean, so the caller must store a serializable
        // UserRewardBean under that key.
        viewModel.signInResult.set((UserRewardBean) getIntent().getSerializableExtra("model"));

        uuid = UUID.randomUUID();
    }

    @Override
    public void initViewObservable() {
        // The Boolean payload is ignored here. Only the arrival of an event matters, because the
        // model flips the value on each send.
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
        // Closes any dialog that is still open, so repeated show events leave only one on screen.
        dismissLoadDialog();
        loadDialog = ToastDialog.create(this).setContent("奖励发放中，看段精彩视频放松下...").showDialog();
        // Each call adds its own six-second timer. The timer calls dismissLoadDialog on the main
        // thread and closes whichever dialog is current at that moment.
        dialogDisposables.add(Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> dismissLoadDialog())
                .subscribe());
    }

    private void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending timers, so none calls dismissLoadDialog after the activity is
        // destroyed.
        dialogDisposables.clear();
        NativeExpressADHolder.getInstance().release(uuid);
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            loadDialog = null;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_signin_success;
    }


}
