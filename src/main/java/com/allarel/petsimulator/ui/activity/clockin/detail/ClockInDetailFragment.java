/*
 * Runs the clock-in detail screen: it builds the view model through the app factory and hands it
 * the fragment arguments. It then turns the model's events into dialogs: a confirmation dialog for
 * changing the reward, and a loading dialog while a reward video loads. The loading dialog opens
 * on showLoadEvent and closes on dismissLoadEvent or when its timer ends, whichever comes first.
 * The vertical scrolling text starts and stops with resume and pause and with hide and show. The
 * text, the timers and the dialog are all torn down in onDestroyView.
 */
package com.allarel.petsimulator.ui.activity.clockin.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.FragmentClockInDetailBinding;
import com.allarel.petsimulator.dialog.ChangeRewardTipsDialog;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.chad.library.BR;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ClockInDetailFragment extends BaseFragment<FragmentClockInDetailBinding, ClockInDetailModel> {

    /**
     * Holds the one loading dialog in use; showLoadDialog closes the previous one before replacing
     * this reference.
     */
    private ToastDialog loadDialog;
    /**
     * Collects the auto-close timers so that onDestroyView can dispose of any still pending.
     */
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_clock_in_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ClockInDetailModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication()))
                .get(ClockInDetailModel.class);
    }

    @Override
    public void initData() {
        // 传进来的参数
        Bundle bundle = getArguments();
        // Without arguments the model gets no skin and sends no initial status request, because
        // setData is what calls clockIn(0).
        if (bundle != null) {
            viewModel.setData(bundle);
        }
    }

    @Override
    public void initViewObservable() {
        // The event carries no value, and each emission opens a new dialog. Cancelling only
        // reports an event, while confirming calls changeRewardSure, which sends clock-in action
        // 2.
        viewModel.changeRewardEvent.observe(this, unused -> {
            ChangeRewardTipsDialog dialog = new ChangeRewardTipsDialog(Objects.requireNonNull(getContext()));
            dialog.setOnCancelListener(() -> viewModel.eventReport("1060424"))
                      .setOnChangeClickListener(() -> viewModel.changeRewardSure())
                      .show();
        });

        // The Boolean payload is ignored, so any emission shows the dialog, and any emission of
        // dismissLoadEvent below closes it.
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

    @Override
    public void onResume() {
        super.onResume();
        // 恢复滚动
        binding.verticalScrollText.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停滚动
        binding.verticalScrollText.stop();
    }

    private void showLoadDialog() {
        // Closing first keeps a second show event from leaving an earlier dialog open underneath
        // the new one.
        dismissLoadDialog();
        loadDialog = ToastDialog.create(getActivity())
                             .setContent("奖励发放中，看段精彩视频放松下...")
                             .showDialog();
        // Closes the dialog after 6 seconds even if no ad callback arrives. The timer is kept
        // with this view's subscriptions.
        dialogDisposables.add(Observable
                                       .timer(6000, TimeUnit.MILLISECONDS)
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .doOnComplete(this::dismissLoadDialog)
                                       .subscribe());
    }

    private void dismissLoadDialog() {
        // Does nothing when no dialog has been created yet or when the timer or an ad callback has
        // already closed it.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions call this method rather than onPause and onResume, so
        // scrolling has to be stopped and started here as well.
        if (hidden) {
            binding.verticalScrollText.stop();
        } else {
            binding.verticalScrollText.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the scroll view, then disposes of pending timers so none fires later, then
        // closes and drops the dialog so it does not outlive the view.
        binding.verticalScrollText.release();
        super.onDestroyView();
        dialogDisposables.clear();
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            loadDialog = null;
        }
    }
}
