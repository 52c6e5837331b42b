/*
 * Hosts the daily-task screen for MainIndex4Model and turns the model's one-shot UI events into
 * refresh-layout updates, a gold reward dialog and a timed loading dialog. The model posts to the
 * events in uc, and the observers registered in initViewObservable react to them on the main
 * thread. showLoadDialog and dismissLoadDialog share the loadDialog field. onDestroy disposes the
 * pending auto-close timers and drops the dialog.
 */
package com.allarel.petsimulator.ui.main.mainindex4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.databinding.FragmentMainindex4Binding;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.chad.library.BR;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MainIndex4Fragment extends BaseFragment<FragmentMainindex4Binding, MainIndex4Model> {
    /**
     * Holds the loading dialog currently shown, or null. Each showLoadDialog call replaces it.
     */
    private ToastDialog loadDialog;
    /**
     * Collects the auto-close timers. clear() in onDestroy disposes them but leaves the container
     * usable.
     */
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public MainIndex4Model initViewModel() {
        //使用自定义的ViewModelFactory来创建BaseViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // The model's constructor needs an Application and a DataRepository, so it is built
        // through the custom factory. The model is scoped to this fragment.
        return ViewModelProviders.of(this, factory).get(MainIndex4Model.class);
    }

    @Override
    public void initData() {
        // The model only ever loads a first page, so the load-more footer is marked as exhausted
        // from the start.
        binding.refreshLayout.setNoMoreData(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.finishLoadMoreOrRefresh.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The same event ends both gestures, so both are finished, and the no-more-data
                // flag is set again each time.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setNoMoreData(true);
            }
        });

        viewModel.uc.showRewardSuccessDialog.observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                // 奖励领取成功弹窗
                int rewardNumThisTime = bundle.getInt("key_reward_num_this_time");

                GoldRewardDialog.Builder builder = new GoldRewardDialog.Builder();
                // taskSubmit updates ConstantData.userGoldAmount before it raises this event, so
                // the dialog gets the balance after the reward.
                GoldRewardDialog signDialog = builder.currentGoldAmount(ConstantData.userGoldAmount).rewardGoldNum(rewardNumThisTime).build (getContext ());
                signDialog.show();
            }
        });

        //加载数据中
        viewModel.uc.showLoadEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean payload is only a toggle and is ignored here. Every delivery shows
                // the dialog.
                showLoadDialog();
            }
        });

        //加载数据完成
        viewModel.uc.dismissLoadEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissLoadDialog();
            }
        });
    }

    /**
     * 展示任务完成 领取奖励中 Dialog，6 秒后自动隐藏
     */
    private void showLoadDialog() {
        // Closes any dialog that is already shown, so only one loading dialog is visible at a
        // time.
        dismissLoadDialog();
        final String loadHint = "奖励发放中，看段精彩视频放松下...";
        loadDialog = ToastDialog.create(getActivity()).setContent(loadHint).showDialog();
        // Closes the dialog after 6000 ms even when no ad callback ever arrives. The disposable
        // is kept with this fragment's subscriptions.
        Disposable countDownDisposable = Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> dismissLoadDialog())
                .subscribe();
        dialogDisposables.add(countDownDisposable);
    }

    /**
     * 隐藏领取奖励中 Dialog
     */
    private void dismissLoadDialog() {
        // Handles calls made before any dialog exists and repeated calls made after the dialog has
        // already closed.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the timers still pending, so none of them fires against this destroyed
        // fragment.
        dialogDisposables.clear();
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            // Drops the reference so the dialog, and the activity it was created with, are not
            // held after destroy.
            loadDialog = null;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mainindex_4;
    }

    @Override
    public int initVariableId() {
        // The layout binds the model to its viewModel variable.
        return BR.viewModel;
    }
}
