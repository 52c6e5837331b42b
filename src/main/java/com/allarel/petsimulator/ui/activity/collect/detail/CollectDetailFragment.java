/*
 * Hosts the collection detail screen for one skin. It builds its CollectDetailModel through the
 * app's shared factory, hands that model the fragment arguments, and binds the layout to it. The
 * model drives the view only through events, and each observer here turns one event into a dialog.
 * Only the gold reward reads its payload, using the balance and the obtained amount. A single load
 * dialog is kept in loadDialog and closed by a dismiss event, by its 6-second timer, or when the
 * view is destroyed.
 */
package com.allarel.petsimulator.ui.activity.collect.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.FragmentCollectDetailBinding;
import com.allarel.petsimulator.dialog.ChangeRewardTipsDialog;
import com.allarel.petsimulator.dialog.CollectRoleDialog;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.dialog.PieceRewardDialog;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.chad.library.BR;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CollectDetailFragment extends BaseFragment<FragmentCollectDetailBinding, CollectDetailModel> {

    /**
     * Only one load dialog is referenced at a time; the field is null before the first show and
     * after onDestroyView.
     */
    private ToastDialog loadDialog;
    /**
     * Holds the auto-dismiss timers; clear() disposes them but leaves the container usable if the
     * view is created again.
     */
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_collect_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CollectDetailModel initViewModel() {
        // requireNonNull fails fast if the fragment is not attached when the model is created.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(CollectDetailModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments the model gets no skin, so no detail request is made.
        if (bundle != null) {
            viewModel.setData(bundle);
        }

        // The title bar receives the raw vertical offset on every scroll step.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> binding.titleBar.setCurrScroll(scrollY));
    }

    @Override
    public void initViewObservable() {
        // 显示换个奖励提示
        viewModel.changeRewardEvent.observe(this, aVoid -> new ChangeRewardTipsDialog(Objects.requireNonNull(getContext())).setOnChangeClickListener(() -> viewModel.changeRewardSure()).show());
        // 显示英雄碎片获得弹窗
        viewModel.showHeroPieceDialog.observe(this, aVoid -> new PieceRewardDialog(requireContext()).show());
        // 显示金币奖励弹窗
        viewModel.showGoldRewardDialog.observe(this, bean -> new GoldRewardDialog.Builder()
                .currentGoldAmount(bean.getBalance())
                .rewardGoldNum(bean.getObtainBalance()).build(requireContext()).show());
        // 显示加载框
        viewModel.uc.showLoadEvent.observe(this, aBoolean -> showLoadDialog());
        // 消失加载框
        viewModel.uc.dismissLoadEvent.observe(this, aBoolean -> dismissLoadDialog());
        // 显示角色弹窗
        viewModel.showRoleDialog.observe(this, value -> new CollectRoleDialog(getContext()).show());
    }

    private void showLoadDialog() {
        // Each call replaces the reference, so the previous dialog is dismissed first.
        dismissLoadDialog();
        // The dialog is stored so the dismiss event, the timer and onDestroyView can reach it.
        // When the timer fires it closes whatever dialog the field holds at that moment, not
        // necessarily this one.
        loadDialog = ToastDialog.create(getActivity()).setContent("奖励发放中，看段精彩视频放松下...").showDialog();
        // Dismisses after 6 s even if no dismiss event arrives. The timer is held by this view's
        // subscriptions.
        dialogDisposables.add(Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::dismissLoadDialog).subscribe());
    }

    private void dismissLoadDialog() {
        // The isShowing check lets this be called repeatedly, from the event, the timer and
        // showLoadDialog, without dismissing twice.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending timers before the dialog is dropped, so none of them fires after the
        // view is gone.
        dialogDisposables.clear();
        if (loadDialog != null) {
            if (loadDialog.isShowing()) loadDialog.dismiss();
            // Clearing the reference makes later dismiss calls do nothing.
            loadDialog = null;
        }
    }
}
