/*
 * Shows a full-screen, non-cancelable tips dialog with a customer-service text and two actions,
 * configured through its nested Builder. The Builder holds the observable text, two click commands
 * and a single-shot dismiss event that the dialog observes, so either action closes the dialog
 * when autoDismiss is set. show re-attaches that observer and sizes the window, and onShow reveals
 * the close button now or after three seconds. onDismiss detaches the observer, notifies the
 * Builder's listener and releases the NativeExpressADHolder entry for this showing's UUID.
 */
package com.allarel.petsimulator.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.databinding.DialogExchangeTipsBinding;
import com.allarel.petsimulator.utils.DpSpUtil;
import com.allarel.petsimulator.utils.RxJavaUtil;
import com.allarel.petsimulator.utils.ScreenUtil;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ExchangeTipsDialog extends BaseDialog {

    /**
     * 原生广告宽度（dp）：屏幕宽度减去 30
     */
    private final static int NATIVE_AD_WIDTH = DpSpUtil.px2dp(ScreenUtil.getScreenWidth()) - 30;
    private DialogExchangeTipsBinding binding;

    public BindingCommand<Object> onCloseClickCommand = new BindingCommand<>(this::dismiss);

    private final Builder builder;

    /**
     * Steps run in this order: binding first, then cancel off, then the dismiss observer.
     */
    public ExchangeTipsDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_no_title);
        this.builder = builder;

        initBinding();
        initData();
        initObserver();
    }

    private Observer<Object> dismissObserver;

    private void initObserver() {
        // Added in the constructor and again on every show, since each dismissal removes it.
        dismissObserver = o -> dismiss();
        builder.dismissEvent.observeForever(dismissObserver);
    }

    private void initData() {
        // The back key and outside touches no longer close the dialog; the close button,
        // dismissEvent or a direct dismiss call do.
        setCancelable(false);
    }

    private void initBinding() {
        binding = DialogExchangeTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setBuilder(builder);
        binding.setOnCloseClickCommand(onCloseClickCommand);
    }

    @Override
    public void onShow() {
        if (AppConfig.closeBtnDelay) {
            // The timer can outlive the dialog; showCloseBtn checks isShowing before revealing
            // anything.
            RxJavaUtil.timer(3000L, TimeUnit.MILLISECONDS, () -> showCloseBtn());
        } else {
            showCloseBtn();
        }

    }

    @Override
    public void onDismiss() {
        // Pairs with observeForever in show; otherwise the Builder's event keeps holding this
        // closed dialog.
        builder.dismissEvent.removeObserver(dismissObserver);
        if (builder.onDialogDismissListener != null) {
            builder.onDialogDismissListener.onDismiss(this);
        }
        // Uses the UUID from the latest show.
        NativeExpressADHolder.getInstance().release(uuid);
    }


    /**
     * 展示关闭按钮倒计时结束
     */
    private void showCloseBtn() {
        if (isShowing()) {
            binding.close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 全屏显示
     * dialog在window中的属性是由一个叫LayoutParams来控制的, 它和层叠顺序窗口大小和位置相关
     * getWindow().getAttributes()获取这些属性（控制布局），并为它们分配符合我们意愿的值，然后再调用setAttributes()写入属性
     * 即纠正对应的属性值就可以让dialog布局正确显示
     */
    @Override
    public void show() {
        // Attached before super.show, which may decline; the window size and UUID are set
        // regardless.
        builder.dismissEvent.observeForever(dismissObserver);
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        // A new key for each show.
        uuid = UUID.randomUUID();
        Activity activity = AppManager.getActivityStack().lastElement();
    }


    private UUID uuid;


    public interface OnDialogDismissListener {
        void onDismiss(ExchangeTipsDialog dialog);
    }

    public static class Builder {

        /**
         * Observable, so text set after build still updates the bound layout.
         */
        public ObservableField<String> customerServiceQQ = new ObservableField<>();

        private boolean autoDismiss;

        public OnDialogDismissListener onDialogDismissListener;

        public BindingCommand<Object> onSelfExchangeClickCommand;

        public BindingCommand<Object> onContinueClickCommand;

        /**
         * Fired by the two commands below; the dialog's observer responds by dismissing it.
         */
        private final SingleLiveEvent<Object> dismissEvent = new SingleLiveEvent<>();


        public Builder customerServiceQQ(String customerServiceQQ) {
            this.customerServiceQQ.set(customerServiceQQ);
            return this;
        }

        public Builder onDismissListener(OnDialogDismissListener onDialogDismissListener) {
            this.onDialogDismissListener = onDialogDismissListener;
            return this;
        }

        public Builder onSelfExchangeClickListener(OnSelfExchangeClickListener onSelfExchangeClickListener) {
            // autoDismiss is read on click, so calling it before or after this method gives the
            // same result.
            onSelfExchangeClickCommand = new BindingCommand<>(() -> {
                if (onSelfExchangeClickListener != null) {
                    onSelfExchangeClickListener.onClick();
                }

                if (autoDismiss) {
                    dismissEvent.setValue(null);
                }
            });
            return this;
        }

        public Builder onContinueClickListener(OnContinueClickListener onContinueClickListener) {
            // Same pattern: listener first, then dismissal through the event when autoDismiss is
            // set.
            onContinueClickCommand = new BindingCommand<>(() -> {
                if (onContinueClickListener != null) {
                    onContinueClickListener.onClick();
                }

                if (autoDismiss) {
                    dismissEvent.setValue(null);
                }
            });
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * Passes this Builder itself; the dialog reads its listener and event for its whole life.
         */
        public ExchangeTipsDialog build(@NonNull Context context) {
            return new ExchangeTipsDialog(context, this);
        }
    }

    public interface OnSelfExchangeClickListener {
        void onClick();
    }

    public interface OnContinueClickListener {
        void onClick();
    }
}
