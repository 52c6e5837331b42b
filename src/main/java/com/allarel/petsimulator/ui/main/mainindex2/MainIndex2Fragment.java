/*
 * Runs a screen whose state lives in MainIndex2Model: the screen asks the model to load data
 * whenever it resumes or is shown again, and the model's UI events drive everything else. Two
 * one-second tickers move the model's counters: one counts app-usage seconds up to a required
 * total and shows the time left, and the other counts down to when a box unlocks. Other events
 * rebuild a scrolling line of redemption notices, record an id per feed slot, and show or hide a
 * loading dialog. onDestroy stops the tickers, releases the recorded ad ids and closes the dialog.
 */
package com.allarel.petsimulator.ui.main.mainindex2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.FragmentMainindex2Binding;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.allarel.petsimulator.response.WelfareResponse;
import com.allarel.petsimulator.utils.ViewAnimation;
import com.chad.library.BR;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MainIndex2Fragment extends BaseFragment<FragmentMainindex2Binding, MainIndex2Model> {

    /**
     * The ticker's own remaining time is never read; each one-second tick only moves the model's
     * counters, so the one-hour span just bounds how long ticking goes on.
     */
    private CountDownTimerSupport useTimer = new CountDownTimerSupport(60 * 60 * 1000, 1000);

    private CountDownTimerSupport boxTimer = new CountDownTimerSupport(60 * 60 * 1000, 1000);

    private ToastDialog loadDialog;
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();

    /**
     * Sixteen spaces, added twice after each notice so that consecutive messages in the marquee
     * are visibly separated.
     */
    private String lampSpace = "                ";

    /**
     * The last text pushed into the marquee, so that an unchanged list does not set the text again
     * and call lampMarquee again.
     */
    private String lastLampStr = "";

    /**
     * One id per feed slot 0, 1 and 2, set from showFeedEvent and passed to
     * NativeExpressADHolder.release in onDestroy when non-null.
     */
    private UUID uuid1,uuid2,uuid3;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mainindex_2;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainIndex2Model initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(MainIndex2Model.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            // Under show/hide transactions onResume is not called again, so data is reloaded here
            // whenever the fragment becomes visible.
            viewModel.loadData();
        }
    }

    @Override
    public void initData() {
        //App使用时长开始/或恢复
        useTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long l) {
                // Each tick adds one second. Example: with requireUserTime 300 and alreadyUseTime
                // 0, the first tick gives 1, endTime 299, endMinute 4 and endSecond 59, so the
                // label reads App使用时长4:59. Seconds below 10 get a leading zero (5 becomes 05), but
                // minutes are not padded.
                if (viewModel.alreadyUseTime < viewModel.requireUserTime) {//是否满足App使用时长？
                    viewModel.alreadyUseTime = viewModel.alreadyUseTime + 1;
                    long endTime = viewModel.requireUserTime - viewModel.alreadyUseTime;
                    long endMinute = endTime / 60;
                    long endSecond = endTime - endMinute * 60;
                    String useTime = "";
                    String endMinuteStr = endMinute + "";
                    String endSecondStr = "";
                    if (endSecond < 10) {
                        endSecondStr = "0" + endSecond;
                    } else {
                        endSecondStr = endSecond + "";
                    }
                    useTime = "App使用时长" + endMinuteStr + ":" + endSecondStr;
                    viewModel.useTime.set(useTime);
                } else {//时长达到，停止计时
                    // The ticker is stopped before activeUseTime is called, so later ticks do not
                    // reach this branch and report the goal again.
                    useTimer.stop();
                    viewModel.useTime.set("收能量");
                    viewModel.activeUseTime();//发送App使用时长达到事件
                }
            }

            @Override
            public void onCancel() {
                // Cancellation is treated the same as reaching the target: the label switches to
                // 收能量 and the model is told.
                viewModel.useTime.set("收能量");
                viewModel.activeUseTime();//发送App使用时长达到事件
            }

            @Override
            public void onFinish() {
                viewModel.useTime.set("收能量");
                viewModel.activeUseTime();//发送App使用时长达到事件
            }
        });
        //距离开箱时间开始/恢复
        boxTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long l) {
                // requireBoxTime drops by one each second. When it reaches 0 the ticker stops and
                // the box item is marked active; boxWelfare must already hold a value at that
                // point.
                if (viewModel.requireBoxTime > 0) {
                    viewModel.requireBoxTime = viewModel.requireBoxTime - 1;
                } else {
                    boxTimer.stop();
                    viewModel.boxWelfare.get().setActive(true);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
        // The same item animation is attached to all seven welfare views, and the box gets its own
        // animation.
        ViewAnimation.welfareItemAnim(viewModel,binding.welfareView1);
        ViewAnimation.welfareItemAnim(viewModel,binding.welfareView2);
        ViewAnimation.welfareItemAnim(viewModel,binding.welfareView3);
        ViewAnimation.welfareItemAnim(viewModel,binding.welfareView4);
        ViewAnimation.welfareItemAnim(viewModel,binding.welfareView5);
        ViewAnimation.welfareItemAnim(viewModel,binding.welfareView6);
        ViewAnimation.welfareItemAnim(viewModel,binding.welfareView7);
        ViewAnimation.welfareBoxAnim(binding.welfareBox);
    }

    /**
     * 跑马灯
     */
    private void initLamp(){
        // Each entry adds 恭喜, then its name, then 成功兑换, then its balance, then 金币, then 32 spaces.
        // An empty list leaves the builder empty, so the previous marquee text stays on screen.
        StringBuilder sb = new StringBuilder();
        if(viewModel.lampList.size()>0){
            for(int i = 0 ; i < viewModel.lampList.size() ; i++){
                WelfareResponse.NameBean item= viewModel.lampList.get(i);
                sb.append("恭喜");
                sb.append(item.getName());
                sb.append("成功兑换");
                sb.append(item.getBalance());
                sb.append("金币");
                sb.append(lampSpace);
                sb.append(lampSpace);
            }
        }
        if(!TextUtils.isEmpty(sb.toString())){
            if(!sb.toString().equals(lastLampStr)){
                lastLampStr = sb.toString();
                binding.tvLamp.setText(sb.toString());
                lampMarquee();
            }
        }
    }

    /**
     * 设置textview水平滚动
     */
    private void lampMarquee(){
        // The TextView scrolls only when it is single-line and in the selected state, which is why
        // all of these flags are set together each time the text changes.
        binding.tvLamp.setEllipsize(TextUtils.TruncateAt.MARQUEE); //跑马灯效果
        binding.tvLamp.setSingleLine(true); //标签中是否保留单行。
        binding.tvLamp.setSelected(true);  //设置是否选中
        binding.tvLamp.setFocusable(true);  //设置焦点
        binding.tvLamp.setFocusableInTouchMode(true);  //设置指定的标签是否可以通过单击或以可以触模状态。
    }

    @Override
    public void initViewObservable() {
        //监听App使用
        viewModel.uc.useTimeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each event resets and restarts the ticker. Counting continues from the model's
                // current counters rather than from zero, because onTick reads them.
                useTimer.reset();
                useTimer.start();
            }
        });
        //监听开箱计时
        viewModel.uc.boxTimeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                boxTimer.reset();
                boxTimer.start();

            }
        });
        //监听跑马灯
        viewModel.uc.lampEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                initLamp();
            }
        });
        viewModel.uc.showFeedEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The event value picks a slot from 0 to 2, and any other value is ignored. A
                // repeat event for a slot replaces that slot's id with a new one.
                if(integer == 0){
                    uuid1 = UUID.randomUUID();
                }else if(integer == 1){
                    uuid2 = UUID.randomUUID();
                }else if(integer == 2){
                    uuid3 = UUID.randomUUID();
                }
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

    private void showLoadDialog(){
        // Any dialog already showing is closed first, and the field then points to the new dialog.
        dismissLoadDialog();
        loadDialog = ToastDialog.create(getActivity())
                .setContent("奖励发放中，看段精彩视频放松下...")
                .showDialog();
        // Closes the dialog after 6 seconds. The subscription is held by this fragment and
        // disposed when it is destroyed.
        dialogDisposables.add(Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // This acts on whichever dialog loadDialog holds when the six seconds end,
                    // which may be a newer dialog.
                    dismissLoadDialog();
                })
                .subscribe());
    }

    private void dismissLoadDialog(){
        // Does nothing when no dialog has been created yet or the dialog is already closed.
        if(loadDialog!=null){
            if(loadDialog.isShowing()){
                loadDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every pending auto-close timer, so none fires against the dialog after
        // the fragment is gone.
        dialogDisposables.clear();
        if(uuid1 != null){
            NativeExpressADHolder.getInstance().release(uuid1);
        }
        if(uuid2 != null){
            NativeExpressADHolder.getInstance().release(uuid2);
        }
        if(uuid3 != null){
            NativeExpressADHolder.getInstance().release(uuid3);
        }
        if(useTimer!=null){
            // Running tickers are stopped before the references are dropped, so no further ticks
            // call into the view model.
            if(useTimer.isStart()){
                useTimer.stop();
            }
            useTimer = null;
        }
        if(boxTimer!=null){
            if(boxTimer.isStart()){
                boxTimer.stop();
            }
            boxTimer = null;
        }
        if(loadDialog!=null){
            if(loadDialog.isShowing()){
                loadDialog.dismiss();
            }
            loadDialog = null;
        }
    }
}
