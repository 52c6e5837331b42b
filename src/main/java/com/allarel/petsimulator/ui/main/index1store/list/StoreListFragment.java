/*
 * Shows one tab of the store list and turns the view model's one-shot UI events into
 * refresh-layout calls and dialogs. initData passes the tab index from the fragment arguments to
 * the view model, and checkLoadData lets a parent start lazy loading through the view model. An
 * item click arrives as a Bundle and opens either an exchange dialog or a not-enough-gold dialog.
 * Their buttons call back into the view model to check the exchange limit or to start a rewarded
 * video. A loading dialog is shown and hidden on view-model events, and a timer held in
 * dialogDisposables also closes it after six seconds.
 */
package com.allarel.petsimulator.ui.main.index1store.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.databinding.FragmentStoreListBinding;
import com.allarel.petsimulator.dialog.AmountNotEnoughDialog;
import com.allarel.petsimulator.dialog.ExchangeTipsDialog;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.allarel.petsimulator.dialog.WarmTipsDialog;
import com.chad.library.BR;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 商店列表fragment
 */
public class StoreListFragment extends BaseFragment<FragmentStoreListBinding, StoreListModel> {

    /**
     * Argument key read in initData; the int stored under it becomes the view model's tab index
     * and is sent with each list request.
     */
    public static final String BUNDLE_TAB_INDEX = "key_tab_index";
    /**
     * Holds only the latest loading dialog; showLoadDialog dismisses the previous one before it
     * replaces this reference.
     */
    private ToastDialog loadDialog;
    /**
     * Holds the auto-dismiss timers so onDestroy can clear any that are still pending.
     */
    private final CompositeDisposable dialogDisposables = new CompositeDisposable();


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Ends both the refresh and the load-more animation whichever kind of load finished,
        // because the view model posts this one event after both success and error.
        viewModel.uc.finishLoadMoreOrRefresh.observe(this, b -> {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });

        viewModel.uc.showItemClickDialog.observe(this, bundle -> {
            // The flag was computed at click time as cost <= ConstantData.userGoldAmount; for
            // example, cost 500 with 800 gold gives true, and cost 900 with 800 gold gives false.
            if (bundle.getBoolean(StoreListModel.BUNDLE_HAS_ENOUGH_AMOUNT)) {
                //金币足够弹出皮肤兑换界面还是看广告弹窗

                viewModel.eventReport("1040320");
                // Offers two paths: an exchange after the server limit check, or a rewarded video.
                new ExchangeTipsDialog.Builder()
                        .customerServiceQQ(viewModel.getCustomerServiceQQ())
                        .onSelfExchangeClickListener(() -> {

                            // The same click bundle is passed on, so the item id and details reach
                            // the exchange screen if the limit check passes.
                            viewModel.checkExchangeLimit(bundle);
                        })
                        .onContinueClickListener(() -> {
                            // Type 2 selects the exchange-dialog event codes in the view model; 0
                            // is sent as the request's obtainFirst value.
                            viewModel.indexGoldReward(0, 2);
                        })
                        .autoDismiss(true)
                        .build(getContext()).show();
            } else {
                //金币不足弹出金币不足弹窗
                viewModel.eventReport("1040020");
                // The balance shown is the value cached in ConstantData, which was last updated by
                // a list or reward response.
                new AmountNotEnoughDialog.Builder().currentGoldAmount(ConstantData.userGoldAmount)
                        .onGetGoldClickListener(() -> {
                            viewModel.eventReport("1040220");
                            // Type 1 selects the not-enough-gold event codes for the video and the
                            // claim that follows.
                            viewModel.indexGoldReward(0, 1);
                        })
                        .autoDismiss(true)
                        .build(getContext()).show();
            }
        });


        viewModel.uc.autoRefresh.observe(this, o -> {
            binding.refreshLayout.autoRefresh();
        });

        viewModel.uc.showRewardSuccessDialog.observe(this, bundle -> {
            int rewardNumThisTime = bundle.getInt(StoreListModel.BUNDLE_REWARD_NUM_THIS_TIME);
            // Stays false, so the confirm button resolves to indexGoldReward(0, 2) and starts
            // another video under the type 2 codes.
            boolean isDoubleReward = false;
            new GoldRewardDialog.Builder()
                    .currentGoldAmount(ConstantData.userGoldAmount)
                    .rewardGoldNum(rewardNumThisTime)
                    .isDoubleReward(isDoubleReward)
                    .autoDismiss(true)
                    .onConfirmClickListener(() -> {
                        viewModel.indexGoldReward(isDoubleReward ? rewardNumThisTime : 0, isDoubleReward ? 3 : 2);
                    })
                    .build(getContext()).show();
        });
        viewModel.uc.showLoadEvent.observe(this, b -> {
            showLoadDialog();
        });
        viewModel.uc.dismissLoadEvent.observe(this, b -> {
            dismissLoadDialog();
        });
        viewModel.uc.showExchangeLimitDialog.observe(this, unused -> {
            // Posted by checkExchangeLimit when the server reports today's exchange limit reached.
            new WarmTipsDialog.Builder().tips("\u4eca\u5929\u76ae\u80a4\u5151\u6362\u540d\u989d\u5df2\u6ee1\n\u8bf7\u660e\u5929\u65e9\u70b9\u6765\u54e6\uff01 ").build(getContext()).show();
        });
    }


    private void showLoadDialog() {
        // Closing any earlier dialog first prevents a second show event from leaving an
        // unreferenced dialog on screen.
        dismissLoadDialog();
        loadDialog = ToastDialog.create(getActivity())
                .setContent("\u5956\u52b1\u53d1\u653e\u4e2d\uff0c\u770b\u6bb5\u7cbe\u5f69\u89c6\u9891\u653e\u677e\u4e0b...")
                .showDialog();
        // Closes the dialog after 6000 ms on the main thread even if no dismiss event arrives, for
        // example when the ad never reports back; dismissLoadDialog only acts while the dialog is
        // showing.
        dialogDisposables.add(Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::dismissLoadDialog)
                .subscribe());
    }

    private void dismissLoadDialog() {
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
        }
    }

    @Override
    public StoreListModel initViewModel() {
        // The factory is built from the host activity's Application; requireNonNull throws if the
        // fragment has no activity at this point.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(Objects.requireNonNull(this.getActivity()).getApplication())).get(StoreListModel.class);
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_store_list;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, tabIndex keeps its default of 0.
        if (getArguments() != null) {
            viewModel.setTabIndex(getArguments().getInt(BUNDLE_TAB_INDEX));
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes any pending timers, so none of them calls dismissLoadDialog after
        // destruction.
        dialogDisposables.clear();
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            loadDialog = null;
        }
    }

    //子fragment 数据懒加载
    public void checkLoadData() {
        // Delegates to the view model, which requests an auto-refresh only when nothing is loaded
        // yet or the loaded list is empty.
        viewModel.checkLoadData();
    }
}
