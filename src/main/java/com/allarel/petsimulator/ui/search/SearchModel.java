/*
 * Backs the skin search screen: a non-empty keyword goes to the search endpoint, and each returned
 * skin becomes a SearchItemModel in observableList, which itemBinding renders with the item_search
 * layout. exChange packs a skin's cost, id, name, tab index and an affordability flag into a
 * Bundle for the exchange dialog. A second path plays a reward video through RewardVideoAdHolder,
 * and only a verified reward calls goldReward. goldReward overwrites the shared gold and diamond
 * totals in ConstantData, posts RefreshUserBean on RxBus and asks for a success dialog. The view
 * hears about dialogs and the loading animation only through the SingleLiveEvent fields in uc.
 */
package com.allarel.petsimulator.ui.search;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.IndexGoldRewardRequest;
import com.allarel.petsimulator.request.SearchSkinRequest;
import com.allarel.petsimulator.response.IndexGoldRewardResponse;
import com.allarel.petsimulator.response.SearchSkinResponse;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;
import com.chad.library.BR;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchModel extends BaseViewModel<DataRepository> {

    /**
     * Bundle keys for the dialog sent through showDialogEvent: the cost is stored as an int, the
     * id as a long, the name as a String and BUNDLE_HAS_ENOUGH_AMOUNT as a boolean.
     */
    public static final String BUNDLE_STORE_ITEM_ID = "key_store_item_id";
    public static final String BUNDLE_STORE_ITEM_NAME = "key_store_item_name";
    public static final String BUNDLE_STORE_ITEM_COST = "key_store_item_cost";
    public static final String BUNDLE_STORE_ITEM_TAB_INDEX = "key_store_item_tab_index";
    public static final String BUNDLE_HAS_ENOUGH_AMOUNT = "key_has_enough_gold";

    /**
     * Set only by a search that returns at least one skin, so an empty result keeps the value from
     * an earlier search (null if there was none).
     */
    private String customerServiceQQ;

    //关键词
    public ObservableField<String> keyword = new ObservableField<>();
    //搜索结果
    public ObservableField<SearchSkinResponse> searchInfo = new ObservableField<>();
    //搜索列表
    public ObservableList<SearchItemModel> observableList = new ObservableArrayList<>();
    /**
     * Binds each SearchItemModel to the viewModel variable of item_search, so every row layout
     * sees its own item model rather than this view model.
     */
    public ItemBinding<SearchItemModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_search);

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Holds the SingleLiveEvent channels the view observes; this view model signals dialogs and
     * the loading state only through them and never touches views.
     */
    public static class UIChangeObservable {
        //显示兑换弹窗
        public SingleLiveEvent<Bundle> showDialogEvent = new SingleLiveEvent<>();
        //显示金币获取成功弹窗
        public SingleLiveEvent<Bundle> showRewardSuccessDialog = new SingleLiveEvent<>();
        //显示加载动画
        public SingleLiveEvent<Boolean> showLoadEvent = new SingleLiveEvent<>();
        //关闭加载动画
        public SingleLiveEvent<Boolean> dismissLoadEvent = new SingleLiveEvent<>();
    }

    //返回
    public BindingCommand backClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand searchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The search event is reported before validation, so taps with an empty keyword are
            // counted too.
            eventReport("1030021");
            // TextUtils.isEmpty is true for both null and "", so an untouched field and a cleared
            // field both stop here with a prompt toast and send no request.
            if (TextUtils.isEmpty(keyword.get())){
                ToastUtils.showShort("请输入搜索内容");
                return ;
            }
            searchSkinResult();
        }
    });

    public SearchModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Sends one analytics event; the subscription it returns is kept through addSubscribe like the
     * other requests in this class.
     */
    public void eventReport(String eventId){
        addSubscribe(EventReportManager.EventReport(model,SearchModel.this,eventId));
    }

    /**
     * 兑换皮肤
     */
    public void exChange(SearchSkinResponse.SkinsBean bean) {
        // The balance string is parsed with Integer.valueOf, so the cost must be a plain decimal
        // integer; the ObservableInt only holds the parsed number.
        ObservableInt skinBalance = new ObservableInt();
        skinBalance.set(Integer.valueOf(bean.getSkinBalance()));
        Bundle bundle = new Bundle();
        // Affordability uses the shared gold total, and equality counts as enough: a cost of 500
        // with 500 gold gives true, a cost of 501 gives false.
        bundle.putBoolean(BUNDLE_HAS_ENOUGH_AMOUNT, skinBalance.get() <= ConstantData.userGoldAmount);
        bundle.putInt(BUNDLE_STORE_ITEM_COST, skinBalance.get());
        bundle.putLong(BUNDLE_STORE_ITEM_ID, bean.getSkinId());
        bundle.putString(BUNDLE_STORE_ITEM_NAME, bean.getSkinName());
        bundle.putInt(BUNDLE_STORE_ITEM_TAB_INDEX, bean.getTabIndex());
        // LiveData.setValue must run on the main thread, so exChange has to be called from UI
        // code.
        uc.showDialogEvent.setValue(bundle);
    }

    //搜索皮肤接口
    private void searchSkinResult() {
        // The keyword is sent exactly as typed; searchClick has already rejected null and empty
        // text.
        SearchSkinRequest request = new SearchSkinRequest();
        request.setSkinName(keyword.get());
        // doOnSubscribe(this) passes the Disposable to this view model's own accept, the same hook
        // goldReward calls directly in onGotDisposable.
        addSubscribe(model.searchSkinResult(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<SearchSkinResponse>>() {
                    @Override
                    public void accept(BaseResponse<SearchSkinResponse> response) throws Exception {
                        // Code 0 means success; any other code shows the server message when there
                        // is one and leaves the previous results on screen.
                        if (response.getCode() == 0) {
                            // Old results are cleared before the new data is checked, so a search
                            // with no matches empties the list instead of leaving stale rows.
                            searchInfo.set(null);
                            observableList.clear();
                            // Null data, a null skin list and an empty list are handled the same
                            // way: a not-found toast and an event report, with searchInfo left
                            // null.
                            if (response.getData() != null && response.getData().getSkins() != null
                                    && response.getData().getSkins().size() > 0) {
                                searchInfo.set(response.getData());
                                // Each skin gets its own SearchItemModel holding this view model
                                // and the bean, appended in server order; every add notifies the
                                // bound list.
                                for (int i = 0; i < response.getData().getSkins().size(); i++) {
                                    SearchSkinResponse.SkinsBean bean = response.getData().getSkins().get(i);
                                    SearchItemModel searchItemModel = new SearchItemModel(SearchModel.this, bean);
                                    observableList.add(searchItemModel);
                                }
                                customerServiceQQ = response.getData().getQq();
                            }else{
                                ToastUtils.showShort("QAQ 暂无这个皮肤");
                                //事件统计  搜索结果为空
                                eventReport("1030022");
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a ResponseThrowable carries a message to show; any other throwable
                        // produces no toast.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable e = (ResponseThrowable) throwable;
                            ToastUtils.showShort(e.message);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }));
    }


    /**
     * 看激励视频领取金币奖励
     */
    public void indexGoldReward(final int lastReward) {
        // Toggles showLoadEvent so each call posts a value different from the last one: null or
        // false becomes true, and true becomes false.
        uc.showLoadEvent.setValue(uc.showLoadEvent.getValue() == null || !uc.showLoadEvent.getValue());
        // The ad loads into the activity on top of AppManager's stack, and Stack.lastElement
        // throws if that stack is empty.
        Activity activity = AppManager.getActivityStack().lastElement();
        RewardVideoAdHolder rewardVideoAdHolder = RewardVideoAdHolder.getInstance();
        // onAdShow, noPosition and onError each toggle dismissLoadEvent the same way showLoadEvent
        // was toggled, so the loading animation is stopped whether the ad shows or fails.
        rewardVideoAdHolder.loadRewardVideo(activity, AdFuncId.HomeVideo, new RewardVideoVerifyListener() {
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // The reward request is sent on each verified callback; the number and string
                // arguments are not read.
                if (rewardVerify) {
                    goldReward(lastReward);
                }
            }

            @Override
            public void onAdShow() {
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
            }

            @Override
            public void noPosition() {
                // When no ad position is available, the loading animation stops and a toast
                // reports that the video failed to load.
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
                ToastUtils.showShort("激励视频加载失败,请稍后重试");
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onError() {
                uc.dismissLoadEvent.setValue(uc.dismissLoadEvent.getValue() == null || !uc.dismissLoadEvent.getValue());
            }

            @Override
            public void onPlayEnd() {

            }
        });
    }

    /**
     * lastReward is sent as the request's obtainFirst value and, on success, also decides whether
     * the dialog shows a double reward.
     */
    private void goldReward(final int lastReward) {
        IndexGoldRewardRequest request = new IndexGoldRewardRequest();
        request.setObtainFirst(lastReward);
        // Work runs on the IO scheduler and results come back on the main thread, which the
        // setValue call in onSuccess needs.
        model.indexGoldReward(request).compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<IndexGoldRewardResponse>() {
                    @Override
                    public void onGotDisposable(Disposable d) {
                        SearchModel.this.accept(d);
                    }

                    @Override
                    public void onSuccess(IndexGoldRewardResponse response) {
                        // The server totals replace the shared ConstantData values that exChange
                        // later compares costs against, and RefreshUserBean is posted so RxBus
                        // subscribers can pick up the new totals.
                        ConstantData.userGoldAmount = response.user.getBalance();
                        ConstantData.userDiamondAmount = response.user.getDiamonds();
                        RxBus.getDefault().post(new RefreshUserBean());
                        Bundle bundle = new Bundle();
                        // A lastReward of 0 marks a double reward (0 gives true, 1 gives false);
                        // the number shown is the amount gained in this response, not the new
                        // balance.
                        bundle.putBoolean("key_is_double_reward", lastReward == 0);
                        bundle.putInt("key_reward_num_this_time", response.user.getObtainBalance());
                        uc.showRewardSuccessDialog.setValue(bundle);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On failure a generic toast is shown and the code and message are logged;
                        // the shared totals stay unchanged.
                        ToastUtils.showShort("领取失败");
                        KLog.e("index gold reward onError: code ==> " + code + ", msg ==> " + message);
                    }
                });
    }

    /**
     * Returns null until a search returns skins; after that it returns the value from the latest
     * search that did.
     */
    public String getCustomerServiceQQ() {
        return customerServiceQQ;
    }
}
