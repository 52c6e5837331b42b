/*
 * Loads and shows the user's exchange records. The constructor sets up the toolbar, starts the
 * request and reports a page event. Each record in the response becomes one item model in
 * observableList, which the RecyclerView renders through itemBinding, while isEmpty switches the
 * layout to its empty state. goClick posts a tab switch on the RxBus and then closes the page.
 */
package com.allarel.petsimulator.ui.mine.exchangerecord;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.bean.SwitchTabBean;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.response.ExchangeRecordResponse;
import com.allarel.petsimulator.ui.base.ToolbarViewModel;
import com.chad.library.BR;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ExchangeRecordModel extends ToolbarViewModel<DataRepository>  {

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    //空数据判断
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);
    //给RecyclerView添加ObservableList
    public ObservableList<ExchangeRecordItemModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<ExchangeRecordItemModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_exchangerecord);
    public BindingCommand goClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Asks whatever listens for SwitchTabBean on the bus to select the tab at index 0. The
            // event is posted before finish, while this page still exists.
            SwitchTabBean switchTabBean=new SwitchTabBean();
            switchTabBean.setIndex(0);
            RxBus.getDefault().post(switchTabBean);
            finish();
        }
    });

    public ExchangeRecordModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        initToolbar();
        // Runs in the constructor, so the request starts once per view model instance, as soon as
        // the factory creates it.
        exchangeRecord();
        eventReport("1070120");
    }


    public void eventReport(String eventId) {
        // addSubscribe ties the returned subscription to this view model, so it is disposed when
        // the view model is cleared.
        addSubscribe(EventReportManager.EventReport(model, this, eventId));
    }

    public void initToolbar() {
        //设置标题
        setLeftVisible(View.VISIBLE);
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setTitleText("兑换记录");
    }

    //兑换记录
    private void exchangeRecord(){
        // schedulersTransformer runs the call off the main thread and delivers results back on it.
        // exceptionTransformer turns network failures into ResponseThrowable. doOnSubscribe(this)
        // hands the subscription to this view model's own accept.
        addSubscribe(model.exchangeRecord(new BaseRequest())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResponse<ExchangeRecordResponse>>() {
                    @Override
                    public void accept(BaseResponse<ExchangeRecordResponse> response) throws Exception {
                        // Code 0 means success. Any other code shows the server message, if there
                        // is one, and switches to the empty state.
                        if (response.getCode() == 0) {
                            // These checks let a successful response with no data, or with a null
                            // or empty barter list, fall through to the empty state instead of
                            // failing. For example, data holding three barters adds three rows and
                            // then sets isEmpty false.
                            if (response.getData()!=null&&response.getData().getBarters()!=null&&response.getData().getBarters().size()>0){
                                for (int i = 0; i < response.getData().getBarters().size(); i++) {
                                    ExchangeRecordResponse.BartersBean entity=response.getData().getBarters().get(i);
                                    ExchangeRecordItemModel itemModel=new ExchangeRecordItemModel(ExchangeRecordModel.this,entity);
                                    observableList.add(itemModel);
                                }
                            }

                          // Decided from the total size of the list, not from this response alone.
                          if (observableList.size()==0){
                              isEmpty.set(true);
                          }else {
                              isEmpty.set(false);
                          }
                        }else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            isEmpty.set(true);

                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error shows the empty state. A toast appears only for
                        // ResponseThrowable, whose message is set by the exception transformer.
                        isEmpty.set(true);

                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    public class UIChangeObservable {
        //测试弹窗
        public SingleLiveEvent<Boolean> testEvent = new SingleLiveEvent<>();

    }
}
