/*
 * Runs the launch screen. On first launch it shows the privacy notice that StartViewModel builds;
 * after the user agrees, or straight away if they agreed before, StartViewModel fetches the base
 * config. configSuccessEvent fires whether that request succeeds or fails, and it starts splash ad
 * loading through SplashAdManager. Each ad outcome leads to enter(), which opens MainActivity and
 * finishes this screen, while the home and back keys are consumed so the flow is not cut short.
 */
package com.allarel.petsimulator.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.BR;
import com.prisavia.library.base.utils.LogUtils;
import com.allarel.atmobad.ad.adplatform.SplashAdPositionCall;
import com.allarel.atmobad.ad.manager.splash.SplashAdManager;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.ActivityStartBinding;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 启动引导页
 */
public class StartActivity extends BaseActivity<ActivityStartBinding, StartViewModel> {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public StartViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The factory supplies the DataRepository that StartViewModel's constructor needs, which a
        // default provider could not pass in.
        return ViewModelProviders.of(this, factory).get(StartViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)//隐藏状态栏
                .transparentNavigationBar()//透明导航栏
                .init();
        // The hidePrivacy flag is written only by okClick, and an unset flag reads as false, so a
        // fresh install shows the notice.
        if (!SPUtils.getInstance().getBoolean("hidePrivacy")) {
            viewModel.initPolicyContent();
            // LinkMovementMethod is what lets the ClickableSpans in the notice text receive taps.
            binding.tvPolicyContent.setMovementMethod(LinkMovementMethod.getInstance());
            viewModel.showPrivacy.set(true);
        } else {
            // With the notice already accepted, the screen goes straight to the config request,
            // the same step okClick takes after agreement.
            viewModel.baseConfig();
        }
    }

    @Override
    public void initViewObservable() {
        // The Boolean itself is ignored; every new value starts the ad, whether the config call
        // succeeded or failed.
        viewModel.uc.configSuccessEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showAd();
            }
        });
    }

    /**
     * 屏蔽物理键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back cannot close the launch screen before enter()
        // runs.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showAd() {
        SplashAdManager splashAdManager = SplashAdManager.getInstance();
        splashAdManager.loadSplash(new SplashAdPositionCall() {
            @Override
            public void onSuccess() {
                LogUtils.i("prisavia-ad", "引导页广告位加载成功");
                SplashAdManager splashAdManager = SplashAdManager.getInstance();
                // The splash ad is drawn into adContainer, and the callback given here calls
                // enter() once the ad is done.
                splashAdManager.loadAd(StartActivity.this, binding.adContainer,
                        () -> StartActivity.this.enter());
            }

            @Override
            public void onNoAd(String adId) {
                LogUtils.i("prisavia-ad", "服务器没有返回引导页广告位 " + adId);
                // When no ad is returned or loading fails, the app skips straight to the main
                // screen.
                enter();
            }

            @Override
            public void onError(String msg) {
                LogUtils.i("prisavia-ad", "引导页广告位加载失败" + msg);
                enter();
            }
        });
    }

    private void enter() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // finish() removes the launch screen, so pressing back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_start;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
