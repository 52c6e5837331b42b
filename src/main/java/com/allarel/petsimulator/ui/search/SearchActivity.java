/*
 * Runs the search page's dialogs, driven by four events in the view model's uc. showDialogEvent
 * picks between the exchange tips dialog and the not-enough-gold dialog. showRewardSuccessDialog
 * shows the gold reward, and the two load events show or hide a waiting dialog that also closes
 * itself after six seconds. Dialog buttons call back into the view model, mostly through
 * indexGoldReward, so control loops between view model events and user choices. onDestroy cancels
 * pending timers, releases the native ad holder entry keyed by this page's uuid, and dismisses any
 * open waiting dialog.
 */
package com.allarel.petsimulator.ui.search;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.databinding.ActivitySearchBinding;
import com.allarel.petsimulator.dialog.AmountNotEnoughDialog;
import com.allarel.petsimulator.dialog.ExchangeTipsDialog;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchModel> {

    /**
     * 标识本次页面唯一id
     */
    private UUID uuid;

    private ToastDialog loadDialog;
    /**
     * Holds the auto-close timers so onDestroy can cancel them. clear disposes them but leaves the
     * container usable.
     */
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public SearchModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(SearchModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        uuid = UUID.randomUUID();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.showDialogEvent.observe(this, bundle -> {
            // With enough gold, the user can go to the self-exchange screen, which receives this
            // same bundle, or keep earning. Otherwise the dialog shows the current total from
            // ConstantData and offers a way to get more gold.
            boolean hasEnoughGold = bundle.getBoolean("key_has_enough_gold");
            if (hasEnoughGold) {
                // 用以跳转到自选专区
                new ExchangeTipsDialog.Builder()
                        .customerServiceQQ(viewModel.getCustomerServiceQQ())

                        .onSelfExchangeClickListener(() -> startActivity(ExchangeSkinActivity.class, bundle))
                        .onContinueClickListener(() -> viewModel.indexGoldReward(0))
                        .autoDismiss(true)
                        .build(this).show();
            } else {
                new AmountNotEnoughDialog.Builder()
                        .currentGoldAmount(ConstantData.userGoldAmount)
                        .onGetGoldClickListener(() -> viewModel.indexGoldReward(0))
                        .autoDismiss(true)
                        .build(this).show();
            }
        });
        viewModel.uc.showRewardSuccessDialog.observe(this, bundle -> {
            // Example: with rewardNumThisTime 50 and isDoubleReward true, confirming calls
            // indexGoldReward(50). When isDoubleReward is false, it calls indexGoldReward(0).
            int rewardNumThisTime = bundle.getInt("key_reward_num_this_time");
            boolean isDoubleReward = bundle.getBoolean("key_is_double_reward");
            new GoldRewardDialog.Builder()
                    .currentGoldAmount(ConstantData.userGoldAmount)
                    .rewardGoldNum(rewardNumThisTime)
                    .isDoubleReward(isDoubleReward)
                    .autoDismiss(true)
                    .onConfirmClickListener(() -> viewModel.indexGoldReward(isDoubleReward ? rewardNumThisTime : 0))
                    .build(this)
                    .show();
        });
        viewModel.uc.showLoadEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The Boolean carried by the load events is ignored; only its arrival matters.
                showLoadDialog();
            }
        });
        viewModel.uc.dismissLoadEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                dismissLoadDialog();
            }
        });
    }

    private void showLoadDialog() {
        // Closes any earlier dialog first, so repeated show events don't stack dialogs and
        // loadDialog always refers to the one on screen.
        dismissLoadDialog();
        loadDialog = ToastDialog.create(this)
                .setContent("奖励发放中，看段精彩视频放松下...")
                .showDialog();
        // Closes the dialog after 6 seconds if nothing closed it earlier. The timer belongs to
        // this screen's subscriptions.
        dialogDisposables.add(Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> dismissLoadDialog())
                .subscribe());
    }

    private void dismissLoadDialog() {
        // The isShowing check turns a second dismiss, such as the timer firing after the view
        // model already hid the dialog, into a no-op.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timers here stops them from trying to close a dialog after the activity is
        // gone.
        dialogDisposables.clear();
        NativeExpressADHolder.getInstance().release(uuid);
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            // Dropping the reference lets the dialog be released along with the activity.
            loadDialog = null;
        }
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
