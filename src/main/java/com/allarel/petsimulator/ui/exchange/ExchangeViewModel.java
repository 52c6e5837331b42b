/*
 * Drives the skin exchange form: setData loads the item from the launching bundle, the channel
 * spinner command may fetch game areas, and the confirm command validates input and posts one of
 * two exchange requests. Areas are split into pages of ten; one adapter lists the page labels, the
 * other the areas of the checked page, and the checked area's value is kept in areaId. The tab
 * index decides whether areas apply at all, and exchangeFrom picks the store or activity endpoint;
 * both share one request builder and one response handler. A successful exchange blocks further
 * submissions for the life of this view model.
 */
package com.allarel.petsimulator.ui.exchange;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.GameAreaBean;
import com.allarel.petsimulator.bean.GameChannel;
import com.allarel.petsimulator.bean.RefreshUserBean;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.ExchangeSkinRequest;
import com.allarel.petsimulator.request.GameAreaRequest;
import com.allarel.petsimulator.response.ExchangeSkinResponse;
import com.allarel.petsimulator.response.GameAreaResponse;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 钻石皮肤兑换 · viewmodel · 月卡和特卖可以直接兑换，不用填写区服信息
 */
public class ExchangeViewModel extends BaseViewModel<DataRepository> {

    /* region 私有变量区域 */
    private static final String TAG = ExchangeViewModel.class.getSimpleName();
    /**
     * The label arithmetic in initAreaView uses the literal 10, so it must stay equal to this
     * value for labels and slices to line up.
     */
    private static final int AREA_COUNT_PER_PAGE = 10;

    public static final String BUNDLE_EXCHANGE_SKIN_BEAN = "key_exchange_skin_bean";

    /**
     * Read by setData; when the extra is absent exchangeFrom becomes -1, which selects the store
     * exchange.
     */
    public static final String BUNDLE_EXCHANGE_FROM = "key_exchange_from";

    /**
     * 要兑换的皮肤所属的Tab
     */
    private int tabIndex;
    /**
     * 确定兑换的时候，需要传到后台的皮肤item id
     */
    private long skinId;
    /**
     * 兑换所需要的钻石数
     */
    private int cost;

    /**
     * Value of the checked area; 0 means none chosen, which checkExchangeParams rejects for tabs
     * with areas. Reset to 0 on every successful area reload.
     */
    private int areaId;

    /**
     * 从哪里跳转过来的兑换。如果是内购，那么是 -1，否则按特卖活动兑换
     */
    private int exchangeFrom;

    /**
     * 游戏渠道列表：不会变的
     */
    public List<IKeyAndValue> gameChannels = Arrays.asList(GameChannel.ANDROID_WeChat,
            GameChannel.ANDROID_QQ,
            GameChannel.IOS_WeChat,
            GameChannel.IOS_QQ);
    /* endregion 私有变量区域 */

    /* region 公开变量区域 */
    /**
     * 要兑换的皮肤的名字
     */
    public ObservableField<String> itemName = new ObservableField<>();
    /**
     * 角色名输入框内的内容
     */
    public ObservableField<String> nickName = new ObservableField<>("");
    /**
     * 当前已选择的游戏渠道，默认选择第0个
     */
    public String currentSelectedChannelId = gameChannels.get(0).getValue();

    /**
     * 大区组 adapter
     */
    public SingleCheckAdapter areaGroupAdapter = new SingleCheckAdapter(R.layout.item_area_group);
    /**
     * 分区列表 adapter
     */
    public SingleCheckAdapter areaListAdapter = new SingleCheckAdapter(R.layout.item_area_list);

    /**
     * Set to VISIBLE before each request and back to GONE in both the success and error callbacks.
     */
    public ObservableInt showLoading = new ObservableInt(View.GONE);
    /**
     * 大区分组展示 list。每组的分区列表由接口返回的完整列表截取获得
     */
    private final Map<Integer, List<GameAreaBean>> areaListData = new HashMap<>();

    /**
     * 该皮肤兑换是否成功,true表示成功，否则表示失败
     * 当该变量为 true 的时候，不允许再次兑换，只做提示
     */
    private boolean exchangeSuccess = false;
    /**
     * 控制是否显示游戏区服选择的 observable 值
     * View.VISIBLE 显示，View.GONE 隐藏
     */
    public ObservableInt showAreaChooser = new ObservableInt(View.VISIBLE);
    /* endregion 公开变量区域 */

    /* region binding command 集合 */
    /**
     * 确认兑换 命令
     */
    public BindingCommand<Object> confirmExchangeCommand = new BindingCommand<>(() -> {
        // Validation runs before the success check, so missing input is still reported after a
        // successful exchange.
        if (!checkExchangeParams()) {
            return;
        }
        if (exchangeSuccess) {
            // 如果已兑换，那么再次点击只做提示
            ToastUtils.showShort(R.string.exchange_skin_debounce_tips);
            return;
        }
        // exchangeFrom is -1 only when setData ran without the extra; any other value, including 0
        // when setData never ran, goes to the activity endpoint.
        if (exchangeFrom == -1) {
            storeListExchange();
        } else {
            activityExchange();
        }
    });
    /**
     * 游戏渠道点击命令
     */
    public BindingCommand<IKeyAndValue> gameChannelSpinnerCommand = new BindingCommand<>(value -> {
        // The channel value is later passed to Integer.parseInt, so every channel must carry a
        // decimal string.
        currentSelectedChannelId = value.getValue();
        // 如果当前是月卡或特卖页面那么不需要获取区服
        if (!notHaveArea()) {
            getAreaData();
        }
    });
    /**
     * 退出当前页面
     */
    public BindingCommand<Object> onBackClickCommand = new BindingCommand<>(this::finish);
    /* endregion binding command 集合 */

    public ExchangeViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Reported once per view model, so a configuration change does not report it again.
        eventReport("1040322");
    }

    /**
     * 特权特卖兑换，直接发送兑换请求
     */
    private void activityExchange() {
        showLoading.set(View.VISIBLE);
        ExchangeSkinRequest request = getExchangeSkinRequest();
        Observable<BaseResponse<ExchangeSkinResponse>> observable = model.exchangeSkin4Activity(request);
        getSubscribe(observable);
    }

    /**
     * 为观察者设置被观察者
     * @param observable 要执行的被观察者
     */
    private void getSubscribe(Observable<BaseResponse<ExchangeSkinResponse>> observable){
        // Both exchange endpoints end here, so success and error handling are identical apart from
        // the request sent.
        observable.compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<ExchangeSkinResponse>() {
                    @Override
                    public void onGotDisposable(Disposable d) {
                        // Hands the subscription to the base view model so it is tracked with the
                        // view model's other subscriptions.
                        ExchangeViewModel.this.accept(d);
                    }

                    @Override
                    public void onSuccess(ExchangeSkinResponse exchangeSkinResponse) {
                        // Set first so that later confirm taps only show the already-exchanged
                        // toast.
                        exchangeSuccess = true;
                        showLoading.set(View.GONE);
                        ToastUtils.showLong(R.string.exchange_skin_success_tips);
                        if (exchangeSkinResponse.getUser() != null) {
                            // Global balances come from the response and a RefreshUserBean is
                            // posted on RxBus for other subscribers; all of this is skipped when
                            // the response carries no user.
                            ConstantData.userGoldAmount = exchangeSkinResponse.getUser().getBalance();
                            ConstantData.userDiamondAmount = exchangeSkinResponse.getUser().getDiamonds();
                            RxBus.getDefault().post(new RefreshUserBean());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // exchangeSuccess stays false on failure, so the user can retry.
                        showLoading.set(View.GONE);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * The same request serves both endpoints; areaId goes out as 0 for tabs without areas, and
     * parseInt throws NumberFormatException if the channel value is not numeric.
     */
    private ExchangeSkinRequest getExchangeSkinRequest() {
        ExchangeSkinRequest request = new ExchangeSkinRequest();
        request.setTabIndex(tabIndex);
        request.setSkinId(skinId);
        request.setSkinNam(itemName.get());
        request.setaType(Integer.parseInt(currentSelectedChannelId));
        request.setaArea(areaId);
        request.setaNickNam(nickName.get());
        request.setFee(cost);
        request.setActiveType(exchangeFrom);
        return request;
    }

    /**
     * 内购兑换
     */
    private void storeListExchange() {
        // Only the store path reports this event; the activity path does not.
        eventReport("1040324");
        showLoading.set(View.VISIBLE);
        ExchangeSkinRequest request = getExchangeSkinRequest();
        Observable<BaseResponse<ExchangeSkinResponse>> observable = model.exchangeSkin(request);
        getSubscribe(observable);
    }

    /**
     * 校验参数是否有空值
     *
     * @return true 参数没问题, 否则有问题，不允许调用接口
     */
    private boolean checkExchangeParams() {
        // 月卡和特卖以外的页面有区服信息需要判断
        if (!notHaveArea() && 0 == areaId) {
            // Reached when a tab that uses areas has no checked area, including right after a
            // channel change reset areaId.
            ToastUtils.showShort(R.string.exchange_skin_area_empty_tips);
            return false;
        }
        // TextUtils.isEmpty treats null and "" alike; a nickname of spaces only passes.
        if (TextUtils.isEmpty(nickName.get())) {
            ToastUtils.showShort(R.string.exchange_skin_nickname_empty_tips);
            return false;
        }
        return true;
    }

    /**
     * 事件上报
     *
     * @param eventId 事件id
     */
    public void eventReport(String eventId) {
        // The reporting subscription goes through addSubscribe, so it is registered with this view
        // model rather than left untracked.
        addSubscribe(EventReportManager.EventReport(model, this, eventId));
    }

    /**
     * 如果当前tab是 月卡tab 或者 特卖tab那么没有区服信息，不显示、不获取 区服信息
     * 103月卡tab
     * 101特卖tab
     *
     * @return true表示没有分区信息；false表示有分区信息
     */
    private boolean notHaveArea() {
        return tabIndex == 103 || tabIndex == 101;
    }

    /**
     * 获取 游戏分区
     */
    private void getAreaData() {
        // Areas are requested for the current channel and tab; the response fully replaces the
        // previous pages.
        showLoading.set(View.VISIBLE);
        GameAreaRequest request = new GameAreaRequest();
        request.setAreaType(Integer.parseInt(currentSelectedChannelId));
        request.setTabIndex(tabIndex);
        model.gameAreaData(request)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<GameAreaResponse>() {

                    @Override
                    public void onGotDisposable(Disposable d) {
                        ExchangeViewModel.this.accept(d);
                    }

                    @Override
                    public void onSuccess(GameAreaResponse response) {
                        // 先清空再初始化
                        areaGroupAdapter.getData().clear();
                        // Both adapters' lists, the page map and areaId are reset before
                        // rebuilding, so an area from the previous channel cannot stay selected or
                        // be submitted.
                        areaListAdapter.getData().clear();
                        areaListData.clear();
                        areaId = 0;
                        List<GameAreaBean> areas = response.getAreas();
                        // A null area list leaves everything empty with areaId 0, so confirm is
                        // rejected until a later reload returns areas.
                        if (null != areas) {
                            initAreaView(areas);
                        }
                        showLoading.set(View.GONE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                        showLoading.set(View.GONE);
                        // On error nothing is cleared; the previous pages and areaId remain as
                        // they were.
                        KLog.e(TAG, "getAreaData onError, code ==> " + code + ", msg ==> " + msg);
                    }
                });
    }

    /**
     * 初始化view
     *
     * @param areaSource 接口返回的 区服信息
     */
    private void initAreaView(List<GameAreaBean> areaSource) {
        // 分组 area 每10个为一组，
        // 比如：area list中有25个分区，那么分成 3组：第一组： 0-9 （对应的分区名称是：1-10区）, 2组：10-19（对应的分区名称是：11-20区），3组：20-24（对应的分区名称是：21-25区）
        // 先算出一共几组：areaSource.size() * 1.0 / 10 向上取整
        areaGroupAdapter.setDefaultSelect(0);
        // Group 0 is marked checked beforehand to match the first page set at the end, so the
        // first page shows highlighted without a tap.
        for (int groupIndex = 0; groupIndex < Math.ceil(areaSource.size() * 1.0 / AREA_COUNT_PER_PAGE); groupIndex++) {
            int minAreaId = groupIndex * 10 + 1;
            int maxAreaId = Math.min(minAreaId + 9, areaSource.size());
            // With 21 areas, group 2 gets minAreaId 21 and maxAreaId min(30, 21) = 21, so the
            // label is a single area; labels count positions from 1 in source order, not the
            // areas' own ids.
            String areaName = (minAreaId == maxAreaId) ? (minAreaId + "区") : (minAreaId + "区-" + maxAreaId + "区");
            // The group index is the bean's first value, and the group listener below looks the
            // checked value up directly in areaListData, whose keys are group indexes.
            GameAreaBean areaBean = new GameAreaBean(groupIndex, areaName);
            areaGroupAdapter.addData(areaBean);
            // 设置区服列表的数据
            areaListData.put(groupIndex, createAreaListData(areaSource, groupIndex));
        }
        areaGroupAdapter.setOnItemCheckedListener(groupIndex -> {
            List<GameAreaBean> gameAreaBeans = areaListData.get(groupIndex);
            areaListAdapter.setList(gameAreaBeans);
        });
        // The checked area's value becomes areaId, which is what the request sends as the area.
        areaListAdapter.setOnItemCheckedListener(areaId -> ExchangeViewModel.this.areaId = areaId);
        areaListAdapter.setList(areaListData.get(0));
    }

    /**
     * 创建游戏分区列表
     */
    private List<GameAreaBean> createAreaListData(List<GameAreaBean> areaSource, int groupId) {
        List<GameAreaBean> targetList = new ArrayList<>();
        // For group 2 of 25 areas: minIndex is 20 and maxIndex is min(29, 24) = 24, so indices 20
        // through 24 are copied.
        int minIndex = groupId * AREA_COUNT_PER_PAGE;
        int maxIndex = Math.min(minIndex + AREA_COUNT_PER_PAGE - 1, areaSource.size() - 1);
        for (int listIndex = minIndex; listIndex <= maxIndex; listIndex++) {
            if (listIndex >= areaSource.size()) {
                break;
            }
            targetList.add(areaSource.get(listIndex));
        }
        return targetList;
    }

    public void setData(Bundle bundle) {
        // Missing int and long keys read as 0, so an absent tab index counts as a tab with areas.
        cost = bundle.getInt("key_store_item_cost");
        skinId = bundle.getLong("key_store_item_id");
        tabIndex = bundle.getInt("key_store_item_tab_index");
        exchangeFrom = bundle.getInt(BUNDLE_EXCHANGE_FROM, -1);
        itemName.set(bundle.getString("key_store_item_name"));
        // Relies on tabIndex being assigned just above; hides the chooser for tabs without areas.
        showAreaChooser.set(notHaveArea() ? View.GONE : View.VISIBLE);
    }


}
