/*
 * Shows a full-screen, non-cancelable dialog that reports a gold amount and offers a get-gold
 * action, configured through its nested Builder. The Builder holds the observable amount, the
 * click command and a single-shot dismiss event. The dialog binds the Builder into its layout and
 * observes that event, so a click closes the dialog when autoDismiss is set. show re-attaches the
 * observer, onShow reveals the close button now or after three seconds, and onDismiss detaches the
 * observer, notifies the Builder's listener and releases the NativeExpressADHolder entry keyed by
 * this showing's UUID.
 */
package com.allarel.petsimulator.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.databinding.DialogAmountNotEnoughBinding;
import com.allarel.petsimulator.utils.DpSpUtil;
import com.allarel.petsimulator.utils.RxJavaUtil;
import com.allarel.petsimulator.utils.ScreenUtil;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class AmountNotEnoughDialog extends BaseDialog {

    /**
     * 原生广告宽度（dp）：屏幕宽度减去 30
     */
    private final static int NATIVE_AD_WIDTH = DpSpUtil.px2dp(ScreenUtil.getScreenWidth()) - 30;
    /**
     * Created in initBinding, which has to run before anything touches binding.close.
     */
    private DialogAmountNotEnoughBinding binding;

    /**
     * Bound to the close button; the dismissal then reaches onDismiss below through BaseDialog's
     * dismiss listener.
     */
    public BindingCommand<Object> onCloseClickCommand = new BindingCommand<>(this::dismiss);

    private final Builder builder;

    /**
     * Steps run in this order: bind the layout to the Builder, turn off cancel, then create and
     * register the dismiss observer.
     */
    public AmountNotEnoughDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_no_title);
        this.builder = builder;

        initBinding();
        initData();
        initObserver();
    }

    private void initData() {
        // With cancel off, the back key and outside touches do not close the dialog; only the
        // close button, the Builder's dismissEvent or a direct dismiss call do.
        setCancelable(false);
    }

    private void initBinding() {
        binding = DialogAmountNotEnoughBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setBuilder(builder);
        binding.setOnCloseClickCommand(onCloseClickCommand);
    }

    private Observer<Object> dismissObserver;

    private void initObserver() {
        // Registered in the constructor and again on every show, since each dismissal removes it.
        dismissObserver = o -> dismiss();
        builder.dismissEvent.observeForever(dismissObserver);
    }

    @Override
    public void onShow() {
        if (AppConfig.closeBtnDelay) {
            // The timer callback can fire after the dialog is gone; the isShowing check in
            // showCloseBtn turns that into a no-op.
            RxJavaUtil.timer(3000L, TimeUnit.MILLISECONDS, () -> showCloseBtn());
        }else{
            showCloseBtn();
        }

    }

    @Override
    public void onDismiss() {
        // Pairs with the observeForever in show; without it the Builder's event would keep holding
        // a reference to this closed dialog.
        builder.dismissEvent.removeObserver(dismissObserver);
        if (builder.onDialogDismissListener != null) {
            builder.onDialogDismissListener.onDismiss(this);
        }
        // Uses the UUID generated by the most recent show.
        NativeExpressADHolder.getInstance().release(uuid);
    }

    /**
     * 展示关闭按钮倒计时结束
     */
    private void showCloseBtn() {
        // Guards against the delayed timer firing after dismissal.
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
        // The observer is attached before super.show, which BaseDialog may decline; the window
        // size and UUID below are set either way.
        builder.dismissEvent.observeForever(dismissObserver);
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        // A fresh UUID for each show gives every showing its own key for the release in onDismiss.
        uuid = UUID.randomUUID();
        Activity activity = AppManager.getActivityStack().lastElement();
    }


    private UUID uuid;


    public interface OnDialogDismissListener {
        void onDismiss(AmountNotEnoughDialog dialog);
    }

    /**
     * The dialog keeps this same Builder instance, so its listener and event stay in use for the
     * dialog's whole life.
     */
    public static class Builder {


        /**
         * Observable, so the bound layout picks up a new amount even after the dialog is built.
         */
        public ObservableInt currentGoldAmount = new ObservableInt();

        private boolean autoDismiss;

        public AmountNotEnoughDialog.OnDialogDismissListener onDialogDismissListener;

        public BindingCommand<Object> onGetGoldClickCommand;

        /**
         * Private to the Builder but reachable from the enclosing dialog; setting a value makes
         * the observing dialog dismiss itself.
         */
        private final SingleLiveEvent<Object> dismissEvent = new SingleLiveEvent<>();


        public Builder currentGoldAmount(int currentGoldAmount) {
            this.currentGoldAmount.set(currentGoldAmount);
            return this;
        }

        public Builder onDismissListener(OnDialogDismissListener onDialogDismissListener) {
            this.onDialogDismissListener = onDialogDismissListener;
            return this;
        }

        public Builder onGetGoldClickListener(OnGetGoldClickListener onGetGoldClickListener) {
            // The lambda reads autoDismiss at click time, so calling autoDismiss before or after
            // this method gives the same result.
            onGetGoldClickCommand = new BindingCommand<>(() -> {
                if (onGetGoldClickListener != null) {
                    onGetGoldClickListener.onClick();
                }

                if (autoDismiss) {
                    // The Builder has no reference to the dialog, so it signals through the event
                    // instead.
                    dismissEvent.setValue(null);
                }
            });
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public AmountNotEnoughDialog build(@NonNull Context context) {
            return new AmountNotEnoughDialog(context, this);
        }
    }

    public interface OnGetGoldClickListener {
        void onClick();
    }

}
