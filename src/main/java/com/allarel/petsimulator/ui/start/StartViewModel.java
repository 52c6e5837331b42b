/*
 * Supports the launch screen. It builds the privacy notice text with two colored, tappable links
 * that open WebviewActivity, and it records the user's agreement in SPUtils. It then requests the
 * base config, whose response sets two ad switches in AppConfig. configSuccessEvent fires after a
 * success, an error code or a network failure alike, so the launch screen moves on in every case.
 * insertRecord stores a ConfigData through the repository on a background thread and logs the
 * result.
 */
package com.allarel.petsimulator.ui.start;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.manager.EventReportManager;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.response.BaseConfigResponse;
import com.allarel.petsimulator.room.config.ConfigData;
import com.allarel.petsimulator.ui.common.webview.WebviewActivity;
import com.allarel.petsimulator.utils.RxJavaUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class StartViewModel extends BaseViewModel<DataRepository> {

    /**
     * Starts false; StartActivity sets it true to show the notice, and okClick clears it.
     */
    public ObservableField<Boolean> showPrivacy = new ObservableField<>(false);

    public ObservableField<SpannableString> policyContent = new ObservableField<>();

    public StartViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // The launch event is reported once each time this view model is created.
        eventReport("1000000");
    }

    public class UIChangeObservable {
        //配置请求完成
        public SingleLiveEvent<Boolean> configSuccessEvent = new SingleLiveEvent<>();
    }

    /**
     * The activity observes configSuccessEvent on this holder to know when to start the splash ad.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public void eventReport(String eventId){
        addSubscribe(EventReportManager.EventReport(model,StartViewModel.this,eventId));
    }

    public BindingCommand cancelClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Declining closes the launch screen without saving the flag, so the notice appears
            // again on the next launch.
            finish();
        }
    });

    public BindingCommand okClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag is saved before the config request, so later launches skip the notice even
            // if this request never completes.
            SPUtils.getInstance().put("hidePrivacy", true);
            showPrivacy.set(false);
            baseConfig();
        }
    });

    public void initPolicyContent() {
        // The span offsets below index into this exact text; any change to the wording shifts the
        // characters they cover.
        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供内容分享等服务，我们需要你的手机设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

        // Opens WebviewActivity with the page address and title passed in the Bundle under the
        // keys url and title.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://cdn.petapp.example/static/clause.html");
                bundle.putString("title", "服务协议");
                startActivity(WebviewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is turned off, so the links stand out only through the color spans
                // added below.
                ds.setUnderlineText(false);
            }
        };
        // Characters 107 to 113 form the service agreement link; SPAN_EXCLUSIVE_EXCLUSIVE stops
        // the span from growing when text is inserted at either edge.
        spannableString.setSpan(clickableSpan1, 107, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://cdn.petapp.example/static/privacy.html");
                bundle.putString("title", "隐私政策");
                startActivity(WebviewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Characters 114 to 120 form the privacy policy link; both ranges also get a color span,
        // so the tap area and the colored text stay the same.
        spannableString.setSpan(clickableSpan2, 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#65A5F4"));
        spannableString.setSpan(foregroundColorSpan1, 107, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#65A5F4"));
        spannableString.setSpan(foregroundColorSpan2, 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The field is set only after all spans are attached, so the bound view gets the finished
        // text in a single update.
        policyContent.set(spannableString);
    }


    public void baseConfig() {
        // As in the search screen, doOnSubscribe(this) registers the subscription with this view
        // model.
        addSubscribe(model.baseConfig(new BaseRequest())
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())              //网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<BaseConfigResponse>>() {
                    @Override
                    public void accept(BaseResponse<BaseConfigResponse> response) throws Exception {
                        // AppConfig changes only for code 0 with non-null data and cfg; otherwise
                        // the existing static values stay.
                        if (response.getCode() == 0) {
                            if (response.getData() != null && response.getData().getCfg() != null) {
                                AppConfig.showInsertAfterVideo = response.getData().getCfg().isShowInsertAfterVideo();
                                AppConfig.closeBtnDelay = response.getData().getCfg().isCloseBtnDelay();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                        // Toggled after the body runs, so it fires for error codes as well as
                        // success: null or false becomes true, and true becomes false.
                        uc.configSuccessEvent.setValue(uc.configSuccessEvent.getValue() == null || !uc.configSuccessEvent.getValue());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures fire the event too, before the toast, so startup
                        // continues even without a config.
                        uc.configSuccessEvent.setValue(uc.configSuccessEvent.getValue() == null || !uc.configSuccessEvent.getValue());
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
     * doInBackground runs the insert off the main thread, and onFinish logs the Long that
     * insertConfig returns.
     */
    public void insertRecord(final ConfigData configData) {
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                return model.insertConfig(configData);
            }

            @Override
            public void onFinish(Long result) {
                KLog.d("insert data result :" + result);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
