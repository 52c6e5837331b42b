/*
 * Holds one store tab's list state and runs its network and rewarded-video flows, signalling the
 * fragment only through the events in uc. checkLoadData asks the fragment to auto-refresh, and the
 * refresh and load-more commands call loadIndexData, which pages by the last skin id and fills
 * observableList with StoreItemViewModel rows. A row click packs the item into a Bundle for
 * showItemClickDialog. The dialog that opens then calls either checkExchangeLimit, which opens
 * ExchangeSkinActivity unless today's limit is reached, or indexGoldReward, which plays a rewarded
 * video and calls goldReward to claim gold once the video is verified. Balances returned by the
 * server are written to ConstantData and announced with a RefreshUserBean on RxBus.
 */
package com.allarel.petsimulator.ui.main.index1store.list;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.RefreshUserBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.ExchangeSkinRequest;
import com.allarel.petsimulator.request.IndexDataRequest;
import com.allarel.petsimulator.request.IndexGoldRewardRequest;
import com.allarel.petsimulator.response.ExchangeSkinResponse;
import com.allarel.petsimulator.response.IndexDataResponse;
import com.allarel.petsimulator.response.IndexGoldRewardResponse;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;
import com.chad.library.BR;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StoreListModel extends BaseViewModel<DataRepository> {
    private static final String TAG = StoreListModel.class.getSimpleName();
    public static final String BUNDLE_HAS_ENOUGH_AMOUNT = "key_has_enough_gold";
    public static final String BUNDLE_STORE_ITEM_COST = "key_store_item_cost";
    public static final String BUNDLE_STORE_ITEM_ID = "key_store_item_id";
    public static final String BUNDLE_STORE_ITEM_NAME = "key_store_item_name";
    public static final String BUNDLE_STORE_ITEM_TAB_INDEX = "key_store_item_tab_index";
    public static final String BUNDLE_REWARD_NUM_THIS_TIME = "key_reward_num_this_time";
    public static final String BUNDLE_IS_DOUBLE_REWARD = "key_is_double_reward";
    /**
     * Set from each successful list response and null until the first one; the fragment passes it
     * to the exchange dialog.
     */
    private String customerServiceQQ;

    /**
     * Id of the last skin in the latest non-empty page; load-more sends it as lastId, while
     * refresh sends 0.
     */
    private long lastSkinId;
    /**
     * Id of the most recently clicked row, used by the reward event reports because
     * indexGoldReward receives no item id.
     */
    private long lastClickId;
    /**
     * Set by the fragment from its arguments and sent as the tab index of every list request.
     */
    private int tabIndex;

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Rows bound through itemBinding to item_store_list; a refresh clears the list and a load-more
     * appends to it.
     */
    public final ObservableList<StoreItemViewModel> observableList = new ObservableArrayList<>();
    public final ItemBinding<StoreItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_store_list);

    /**
     * Refresh restarts paging from lastId 0 and replaces the rows; load-more appends the rows that
     * follow lastSkinId.
     */
    public BindingCommand<Object> onRefreshCommand = new BindingCommand<>(() -> {
        loadIndexData(true);
    });
    public BindingCommand<Object> onLoadMoreCommand = new BindingCommand<>(() -> {
        loadIndexData(false);
    });


    public StoreListModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void eventReport(String eventCode) {
        // The report subscription is registered with addSubscribe, which ties it to this view
        // model.
        addSubscribe(EventReportManager.EventReport(model, this, eventCode));
    }

    public void eventReport(String eventCode, long id) {
        // Skin reports send the given id under skinId together with a fixed funcId of 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("skinId", id);
        map.put("funcId", 1);
        addSubscribe(EventReportManager.SkinReport(model, this, eventCode, map));
    }

    /**
     * An inner, non-static class, so each row can write lastClickId, call eventReport and post to
     * uc of the enclosing view model.
     */
    public class StoreItemViewModel extends ItemViewModel<StoreListModel> {

        public StoreItemViewModel(@NonNull StoreListModel viewModel) {
            super(viewModel);
        }

        public long id;
        public int tabIndex;
        public String coverUrl;
        public int coverRad = 10;
        public ObservableInt exchangeCount = new ObservableInt();
        public ObservableInt cost = new ObservableInt();
        public ObservableField<String> itemName = new ObservableField<>();


        public BindingCommand<Object> onExchangeClickCommand = new BindingCommand<>(() -> {

            // Recorded first, so the reward reports that may follow refer to this row.
            lastClickId = id;
            eventReport("1040000");
            eventReport("1040000", id);

            Bundle bundle = new Bundle();
            // Uses the balance cached in ConstantData at click time rather than a fresh server
            // value; a cost equal to the balance counts as enough.
            boolean hasEnoughAmount = cost.get() <= ConstantData.userGoldAmount;
            bundle.putBoolean(BUNDLE_HAS_ENOUGH_AMOUNT, hasEnoughAmount);
            bundle.putInt(BUNDLE_STORE_ITEM_COST, cost.get());
            bundle.putLong(BUNDLE_STORE_ITEM_ID, id);
            bundle.putString(BUNDLE_STORE_ITEM_NAME, itemName.get());
            bundle.putInt(BUNDLE_STORE_ITEM_TAB_INDEX, tabIndex);

            // setValue needs the main thread, which a click handler runs on.
            uc.showItemClickDialog.setValue(bundle);

        });
    }


    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-checks, so the list loads on return only when nothing has loaded yet or
        // the list is still empty.
        checkLoadData();
    }

    /**
     * Three distinct values that are only ever compared for equality; loadDataStatus starts at
     * STATUS_UNLOAD.
     */
    private static final int STATUS_LOADING = 896;
    private static final int STATUS_LOADED = 688;
    private static final int STATUS_UNLOAD = 765;

    /**
     * UNLOAD gives true, LOADING gives false so a request in flight is not repeated, and LOADED
     * gives true only while the list is empty, for example after an error or an empty first page.
     */
    private boolean shouldLoadData() {
        if (loadDataStatus == STATUS_UNLOAD) {
            return true;
        } else if (loadDataStatus == STATUS_LOADING) {
            return false;
        } else if (loadDataStatus == STATUS_LOADED && observableList.isEmpty()) {
            return true;
        }
        return false;
    }


    private int loadDataStatus = STATUS_UNLOAD;

    private void loadIndexData(boolean isRefresh) {
        // Set before the request, so checkLoadData does not start a second load while this one is
        // running.
        loadDataStatus = STATUS_LOADING;
        IndexDataRequest request = new IndexDataRequest();
        request.setTabIndex(tabIndex);
        // For example, a refresh sends lastId 0, and a load-more after a page that ended with skin
        // 42 sends 42.
        request.setLastId(isRefresh ? 0 : lastSkinId);

        model.indexData(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<IndexDataResponse>() {
                    @Override
                    public void onGotDisposable(Disposable disposable) {
                        accept(disposable);
                    }

                    @Override
                    public void onSuccess(IndexDataResponse response) {
                        // A response without a skins list leaves the current rows and lastSkinId
                        // unchanged, but the load is still finished below.
                        if (response.getSkins() != null) {
                            if (isRefresh) {
                                // Clearing happens only inside the non-null branch, so old rows
                                // stay visible if a refresh returns no list.
                                observableList.clear();
                            }
                            if (response.getUser() != null) {
                                ConstantData.userGoldAmount = response.getUser().getBalance();
                                ConstantData.userDiamondAmount = response.getUser().getDiamonds();
                                RxBus.getDefault().post(new RefreshUserBean());
                            }

                            for (SkinBean bean : response.getSkins()) {
                                StoreItemViewModel itemViewModel = new StoreItemViewModel(StoreListModel.this);
                                itemViewModel.cost.set(bean.getSkinBalance());
                                // The cover URL is the CDN prefix joined directly to the skin
                                // path, with no separator added.
                                itemViewModel.coverUrl = response.getCdnPrefix() + bean.getSkinPath();
                                itemViewModel.itemName.set(bean.getSkinName());
                                itemViewModel.id = bean.getSkinId();
                                itemViewModel.exchangeCount.set(bean.getExchangedNum());
                                itemViewModel.tabIndex = bean.getTabIndex();

                                observableList.add(itemViewModel);
                            }

                            // An empty page keeps the previous lastSkinId, so the next load-more
                            // asks from the same point.
                            if (response.getSkins().size() != 0) {
                                lastSkinId = response.getSkins().get(response.getSkins().size() - 1).getSkinId();
                            }
                        }

                        // Set even for an empty result, so shouldLoadData returns true again on
                        // the next resume while the list stays empty.
                        loadDataStatus = STATUS_LOADED;
                        uc.finishLoadMoreOrRefresh.setValue(true);
                        // Updated after the skins check, so it changes even when the skins list is
                        // null.
                        customerServiceQQ = response.getQq();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Set to LOADED rather than UNLOAD, but an empty list still makes
                        // shouldLoadData true, so a failed first load is retried on the next
                        // resume.
                        loadDataStatus = STATUS_LOADED;
                        Log.e(TAG, "loadIndexData onError: code ==> " + code + ", msg ==> " + msg);
                        uc.finishLoadMoreOrRefresh.setValue(true);
                    }
                });
    }


    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }

    /**
     * 领取金币
     * type 1-- 领取金币弹窗（每次观看视频） 2--兑换弹窗（可观看视频） 3--奖励弹窗
     */
    public void indexGoldReward(int lastReward, int type) {
        // type selects which event codes are reported and is passed on to goldReward; a type
        // outside 1 to 3 reports nothing but still plays the video.
        if (type == 1) {
            eventReport("1040001");
            eventReport("1040001", lastClickId);
        } else if (type == 2) {
            eventReport("1040201");
            eventReport("1040201", lastClickId);
        } else if (type == 3) {
            eventReport("1040101");
            eventReport("1040101", lastClickId);
        }

        // Flips the value (null or false becomes true, true becomes false) so each call posts a
        // change; the fragment ignores the value and only shows its loading dialog.
        uc.showLoadEvent.setValue(uc.showLoadEvent.getValue() == null || !uc.showLoadEvent.getValue());


        // The video is loaded on the activity at the top of the app's activity stack, not on this
        // view model's own screen.
        Activity activity = AppManager.getActivityStack().lastElement();
        RewardVideoAdHolder.getInstance().loadRewardVideo(activity, AdFuncId.HomeVideo, new RewardVideoVerifyListener() {
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                if (AppConfig.showInsertAfterVideo) {
                    Activity activity = AppManager.getActivityStack().lastElement();
                }

                // Gold is claimed only when the ad reports a verified reward; an unverified view
                // ends without any request.
                if (rewardVerify) {
                    goldReward(lastReward, type);
                }
            }

            @Override
            public void onAdShow() {
                // Hides the loading dialog as soon as the ad is on screen, using the same flip as
                // the show event.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());

                if (type == 1) {
                    eventReport("1040003");
                } else if (type == 2) {
                    eventReport("1040203");
                } else if (type == 3) {
                    eventReport("1040103");
                }
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onPlayEnd() {

            }

            @Override
            public void noPosition() {
                // When no ad is available, the loading dialog is closed and a short toast appears;
                // no event is reported for this case.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                ToastUtils.showShort("\u6fc0\u52b1\u89c6\u9891\u52a0\u8f7d\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onError() {
                // A failed ad also closes the loading dialog and then reports the failure code
                // that matches type.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());

                if (type == 1) {
                    eventReport("1040005");
                } else if (type == 2) {
                    eventReport("1040205");
                } else if (type == 3) {
                    eventReport("1040105");
                }
            }
        });

    }

    private void goldReward(int lastReward, int type) {


        IndexGoldRewardRequest request = new IndexGoldRewardRequest();
        // lastReward is sent as obtainFirst; every caller in the fragment passes 0.
        request.setObtainFirst(lastReward);
        model.indexGoldReward(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<IndexGoldRewardResponse>() {
                    @Override
                    public void onGotDisposable(Disposable disposable) {
                        accept(disposable);
                    }

                    @Override
                    public void onSuccess(IndexGoldRewardResponse response) {

                        // With no user object there is no balance update and no reward dialog, but
                        // the success event is still reported below.
                        if (response.user != null) {
                            ConstantData.userGoldAmount = response.user.getBalance();
                            ConstantData.userDiamondAmount = response.user.getDiamonds();
                            RxBus.getDefault().post(new RefreshUserBean());
                            Bundle bundle = new Bundle();
                            // lastReward 0 stores true under the double-reward key; the fragment
                            // reads only the reward count from this bundle.
                            bundle.putBoolean(BUNDLE_IS_DOUBLE_REWARD, lastReward == 0);
                            // The amount shown to the user is the server's obtainBalance, not a
                            // value computed on the client.
                            bundle.putInt(BUNDLE_REWARD_NUM_THIS_TIME, response.user.getObtainBalance());
                            uc.showRewardSuccessDialog.setValue(bundle);
                        }

                        if (type == 1) {
                            eventReport("1040022");
                        } else if (type == 2) {
                            eventReport("1040222");
                        } else if (type == 3) {
                            eventReport("1040122");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed claim only shows a toast and writes a log entry; the balance
                        // and the list stay as they are.
                        ToastUtils.showShort("\u9886\u53d6\u5931\u8d25");
                        KLog.e("index gold reward onError: code ==> " + code + ", msg ==> " + msg);
                    }
                });
    }


    //子fragment 数据懒加载
    public void checkLoadData() {
        if (shouldLoadData()) {
            // The value is null because the fragment ignores it and only calls autoRefresh on its
            // refresh layout.
            uc.autoRefresh.setValue(null);
        }
    }


    public void checkExchangeLimit(Bundle bundle) {
        ExchangeSkinRequest request = new ExchangeSkinRequest();
        request.setSkinId(bundle.getLong(BUNDLE_STORE_ITEM_ID));
        // Action 1 is sent together with the skin id taken from the click bundle.
        request.setAction(1);


        model.exchangeSkin(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<ExchangeSkinResponse>() {
                    @Override
                    public void onGotDisposable(Disposable disposable) {
                        accept(disposable);
                    }

                    @Override
                    public void onSuccess(ExchangeSkinResponse response) {
                        // A null response ends silently, with no dialog and no navigation.
                        if (response == null) {
                            return;
                        }

                        // The flag is a nullable Boolean; null or false both lead to the exchange
                        // screen, and only true shows the limit dialog.
                        if (response.isTodayObtainNoPermit() != null && response.isTodayObtainNoPermit()) {
                            //达到兑换上限
                            uc.showExchangeLimitDialog.setValue(null);
                        } else {
                            eventReport("1040321");
                            // The click bundle, with its id, name, cost, tab index and gold flag,
                            // is forwarded unchanged as the activity's extras.
                            startActivity(ExchangeSkinActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });

    }


    /**
     * Events the fragment observes in initViewObservable; for five of them only the arrival
     * matters, while the two Bundle events carry item or reward data.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<Boolean> finishLoadMoreOrRefresh = new SingleLiveEvent<>();
        public SingleLiveEvent<Bundle> showItemClickDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> autoRefresh = new SingleLiveEvent<>();
        public SingleLiveEvent<Bundle> showRewardSuccessDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> showLoadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> dismissLoadEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> showExchangeLimitDialog = new SingleLiveEvent<>();
    }
}
