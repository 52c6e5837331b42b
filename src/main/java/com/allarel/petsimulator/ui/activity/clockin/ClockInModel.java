/*
 * Fetches the clock-in skin list and turns the result into a page switch for ClockInActivity.
 * loadData runs when the view model is created and whenever the activity asks for a reload. The
 * response's cdnPrefix is cached. If the response already carries a selected skin, the detail page
 * is requested; otherwise the choose page is requested with the full skin list. Page switches
 * raised elsewhere arrive as a ClockInSwitchPageEvent over RxBus. A detail event opens detail
 * directly with the event's own data, while a choose event posts null, which the activity turns
 * back into a fresh loadData.
 */
package com.allarel.petsimulator.ui.activity.clockin;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.allarel.petsimulator.bean.ClockInSwitchPageEvent;
import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.http.BaseHttpObserver;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.response.ClockInSkinListResponse;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ClockInModel extends BaseViewModel<DataRepository> {

    private static final String TAG = ClockInModel.class.getSimpleName();

    /**
     * Each event carries the arguments for the next fragment; a null value on switchToChoose means
     * reload, not show.
     */
    public SingleLiveEvent<Bundle> switchToChoose = new SingleLiveEvent<>();
    public SingleLiveEvent<Bundle> switchToDetail = new SingleLiveEvent<>();

    /**
     * Set by each successful load and copied into every Bundle; bus-driven detail switches reuse
     * whatever value the last load left, which is null before any load succeeds.
     */
    private String cdnPrefix;

    private Disposable clockInSwitchPageSubscribe;

    public ClockInModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        loadData();
    }

    public void loadData() {
        BaseRequest request = new BaseRequest();
        model.clockInSkinList(request).compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(new BaseHttpObserver<ClockInSkinListResponse>() {

                    @Override
                    public void onGotDisposable(Disposable d) {
                        ClockInModel.this.accept(d);
                    }

                    @Override
                    public void onSuccess(ClockInSkinListResponse data) {
                        // A null body is dropped with no page switch and no toast, so the screen
                        // stays as it was.
                        if (data == null) {
                            return;
                        }
                        cdnPrefix = data.getCdnPrefix();
                        // A non-null selected skin skips the choose page: a response with both
                        // skinBean and skins set still goes to detail.
                        if (data.getSkinBean() != null) {
                            showDetail(data.getNames(), data.getSkinBean());
                        } else {
                            showChoose(data.getNames(), data.getSkins());
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        // On failure, the error is only logged and shown as a toast; no page
                        // switch is posted, so after a failed reload the current page stays.
                        KLog.e(TAG, "get clock in skin list data onError, code ==> " + errCode + ", msg ==> " + errMessage);
                        ToastUtils.showShort(errMessage);
                    }
                });
    }

    /**
     * cdnPrefix is read from the field, not passed in, so it must already have been set by
     * onSuccess.
     */
    private void showChoose(ArrayList<FakeExchangeBean> fakeExchangeBeans, ArrayList<SkinBean> skinBeans) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ClockInActivity.BUNDLE_FAKE_EXCHANGE_LIST, fakeExchangeBeans);
        bundle.putParcelableArrayList(ClockInActivity.BUNDLE_SKIN_LIST, skinBeans);
        bundle.putString(ClockInActivity.BUNDLE_CDN_PREFIX, cdnPrefix);
        switchToChoose.setValue(bundle);
    }

    private void showDetail(ArrayList<FakeExchangeBean> fakeExchangeBeans, SkinBean skinBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ClockInActivity.BUNDLE_FAKE_EXCHANGE_LIST, fakeExchangeBeans);
        bundle.putParcelable(ClockInActivity.BUNDLE_SELECTED_SKIN, skinBean);
        bundle.putString(ClockInActivity.BUNDLE_CDN_PREFIX, cdnPrefix);
        switchToDetail.setValue(bundle);
    }

    /**
     * The Disposable is kept in a field so that removeRxBus can remove the same subscription from
     * RxSubscriptions.
     */
    @Override
    public void registerRxBus() {
        clockInSwitchPageSubscribe = RxBus.getDefault().toObservable(ClockInSwitchPageEvent.class)
                .compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(clockInSwitchPageEvent -> {
                    // A detail event brings its own skin and exchange list, so no network call is
                    // made; the choose branch carries nothing and relies on a reload.
                    if (clockInSwitchPageEvent.isDetail()) {
                        showDetail(clockInSwitchPageEvent.getFakeExchangeBeans(), clockInSwitchPageEvent.getSkinBean());
                    } else {
                        showChoose();
                    }
                });
        RxSubscriptions.add(clockInSwitchPageSubscribe);
    }

    /**
     * Null tells ClockInActivity to call loadData again instead of building a choose page from
     * data it does not have.
     */
    private void showChoose() {
        switchToChoose.setValue(null);
    }

    @Override
    public void removeRxBus() {
        RxSubscriptions.remove(clockInSwitchPageSubscribe);
    }
}
