/*
 * Fetches the collection data from the repository and turns the result into a page-switch event
 * for CollectActivity. A successful response that carries a single skin opens the detail page
 * directly; otherwise its skin list and fake exchange entries go to the choose page. The CDN
 * prefix from the latest response is stored and added to every bundle. CollectSwitchPageEvent
 * posts on RxBus are routed through the same helpers. That subscription is added in registerRxBus
 * and removed in removeRxBus.
 */
package com.allarel.petsimulator.ui.activity.collect;

import android.app.Application;
import android.os.Bundle;

import com.allarel.petsimulator.bean.CollectSwitchPageEvent;
import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.response.CollectSkinListResponse;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CollectModel extends BaseViewModel<DataRepository> {
    private static final String TAG = CollectModel.class.getSimpleName();
    public SingleLiveEvent<Bundle> switchToChoose = new SingleLiveEvent<>();
    public SingleLiveEvent<Bundle> switchToDetail = new SingleLiveEvent<>();
    /**
     * Held so that removeRxBus can remove the same subscription that registerRxBus added.
     */
    private Disposable collectSwitchPageEvent;
    /**
     * Set on each successful load and read when building bundles. It stays null until the first
     * response arrives, so a bus event that comes earlier produces a bundle with a null prefix.
     */
    private String cdnPrefix;

    public CollectModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        // The page data is requested as soon as the view model's onCreate hook runs.
        loadData();
    }

    public void loadData() {
        model.collectSkinList(new BaseRequest())
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<CollectSkinListResponse>() {
                    @Override
                    public void onGotDisposable(Disposable d) {
                        CollectModel.this.accept(d);
                    }

                    @Override
                    public void onSuccess(CollectSkinListResponse response) {
                        // A null response is dropped silently: no page switch is posted and no
                        // toast is shown.
                        if (response == null) {
                            return;
                        }
                        cdnPrefix = response.getCdnPrefix();
                        SkinBean skinBean = response.getSkinBean();
                        // A skin bean wins over the list. For example, a response with one skin
                        // bean and ten list entries opens only the detail page.
                        if (skinBean != null) {
                            showDetail(skinBean);
                        } else {
                            showChoose(response.getSkins(), response.getNames());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        KLog.e(TAG, "get collect in skin list data onError, code ==> " + code +
                                ", msg ==> " + msg);
                        // The server message is shown as a toast and no page switch follows, so
                        // the current screen stays.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 监听页面切换事件
     */
    @Override
    public void registerRxBus() {
        collectSwitchPageEvent = RxBus.getDefault().toObservable(CollectSwitchPageEvent.class)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(collectSwitchPageEvent -> {
                    // Only the skin bean is read from a detail event. Any other event goes back to
                    // choose with a null bundle, which makes CollectActivity call loadData again.
                    if (collectSwitchPageEvent.isDetail()) {
                        showDetail(collectSwitchPageEvent.getSkinBean());
                    } else {
                        showChoose();
                    }
                });
        RxSubscriptions.add(collectSwitchPageEvent);
    }

    @Override
    public void removeRxBus() {
        RxSubscriptions.remove(collectSwitchPageEvent);
    }

    /**
     * The lists go in as parcelable array lists, so SkinBean and FakeExchangeBean have to stay
     * Parcelable.
     */
    private void showChoose(ArrayList<SkinBean> skinBeans, ArrayList<FakeExchangeBean> fakeExchangeBeans) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CollectActivity.BUNDLE_SKIN_LIST, skinBeans);
        bundle.putString(CollectActivity.BUNDLE_CDN_PREFIX, cdnPrefix);
        bundle.putParcelableArrayList(CollectActivity.BUNDLE_FAKE_EXCHANGE_DATA, fakeExchangeBeans);
        switchToChoose.setValue(bundle);
    }

    private void showChoose() {
        switchToChoose.setValue(null);
    }

    /**
     * The detail bundle holds only the chosen skin and the current prefix.
     */
    private void showDetail(SkinBean skinBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CollectActivity.BUNDLE_SELECTED_SKIN, skinBean);
        bundle.putString(CollectActivity.BUNDLE_CDN_PREFIX, cdnPrefix);
        switchToDetail.setValue(bundle);
    }
}
