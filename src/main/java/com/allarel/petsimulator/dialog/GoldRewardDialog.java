/*
 * Shows a full-screen gold reward dialog whose layout binds straight to a Builder's observable
 * fields: current gold, reward amount, action button text and visibility, and the confirm command.
 * The Builder wraps the confirm listener in a BindingCommand that, when autoDismiss is set, fires
 * dismissEvent. The dialog observes that event while shown and dismisses itself when it fires.
 * Each show makes a fresh UUID. onDismiss removes the observer, calls the dismiss listener and
 * passes the UUID to NativeExpressADHolder.release. The close button appears at once, or after
 * 3000 ms when AppConfig.closeBtnDelay is set.
 */
package com.allarel.petsimulator.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.databinding.DialogGoldRewardBinding;
import com.allarel.petsimulator.provider.ContextProvider;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.allarel.petsimulator.utils.DpSpUtil;
import com.allarel.petsimulator.utils.RxJavaUtil;
import com.allarel.petsimulator.utils.ScreenUtil;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class GoldRewardDialog extends BaseDialog {

    //广告宽度
    private static final int NATIVE_AD_WIDTH = DpSpUtil.px2dp(ScreenUtil.getScreenWidth()) - 30;

    private final Builder builder;

    private DialogGoldRewardBinding binding;
    //每次进入该界面，都有一个唯一的标识符，用于控制广告加载取消
    private UUID uuid;

    //关闭按钮点击
    public BindingCommand<Object> onCloseClickCommand = new BindingCommand<>(this::dismiss);

    /**
     * Built once in initObserver so that show and onDismiss add and remove the very same instance;
     * removeObserver matches by identity.
     */
    private Observer<Object> dismissObserver;

    //dialog消失带来的事件回调
    public interface OnDialogDismissListener {
        void onDismiss(GoldRewardDialog dialog);
    }

    //确定按钮点击回调
    public interface OnConfirmClickListener {
        void onClick();
    }

    /**
     * The layout reads this object's fields directly. Values set through the observable fields
     * after build still reach the view.
     */
    public static class Builder {
        private boolean autoDismiss;

        //当前金币
        public ObservableInt currentGoldAmount = new ObservableInt();
        //奖励金币
        public ObservableInt rewardGoldNum = new ObservableInt();

        //确定按钮上展示的文字
        public ObservableField<String> btnText = new ObservableField<>();

        //确定按钮点击回调
        public BindingCommand<Object> onConfirmClickCommand;
        //dialog消失回调事件
        public OnDialogDismissListener onDialogDismissListener;

        //操作按钮默认不可见
        public ObservableInt actionBtnVisibility = new ObservableInt(View.INVISIBLE);

        //dialog消失事件
        private final SingleLiveEvent<Object> dismissEvent = new SingleLiveEvent<>();

        public Builder() {

        }

        public Builder currentGoldAmount(int currentGoldAmount) {
            this.currentGoldAmount.set(currentGoldAmount);
            return this;
        }

        public Builder rewardGoldNum(int rewardGoldNum) {
            this.rewardGoldNum.set(rewardGoldNum);
            return this;
        }

        public Builder onDismissListener(OnDialogDismissListener listener) {
            this.onDialogDismissListener = listener;
            return this;
        }

        /**
         * autoDismiss is read when the button is clicked, not here, so autoDismiss() may be called
         * before or after this. If this method is never called, onConfirmClickCommand stays null.
         */
        public Builder onConfirmClickListener(OnConfirmClickListener listener) {
            onConfirmClickCommand = new BindingCommand<>(() -> {
                if (listener != null) {
                    listener.onClick();
                }
                if (autoDismiss) {
                    // The emitted value is null and ignored; only the emission matters to
                    // dismissObserver.
                    dismissEvent.setValue(null);
                }
            });
            return this;
        }

        /**
         * Always makes the action button visible. The flag only picks the label: gold_double for
         * true, gold_continue for false.
         */
        public Builder isDoubleReward(boolean isDoubleReward) {
            actionBtnVisibility.set(View.VISIBLE);
            btnText.set(ContextProvider.get().getContext().getString(isDoubleReward ? R.string.gold_double : R.string.gold_continue));

            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public GoldRewardDialog build(Context context) {
            return new GoldRewardDialog(context, this);
        }
    }

    /**
     * Order matters: initBinding must run before initObserver and show, which use the binding and
     * builder it sets up.
     */
    private GoldRewardDialog(Context context, Builder builder) {
        super(context, R.style.dialog_no_title);
        this.builder = builder;

        initBinding();
        initData();
        initObserver();
    }

    private void initBinding() {
        binding = DialogGoldRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.setBuilder(builder);
        binding.setOnCloseClickCommand(onCloseClickCommand);
    }

    private void initData() {
        // The back key cannot dismiss it; only the close button, or confirm with autoDismiss, can.
        setCancelable(false);
    }

    private void initObserver() {
        dismissObserver = o -> dismiss();
        // Lets the builder's confirm command close this dialog without holding a reference to it.
        // Added again on every show, since each dismissal removes it.
        builder.dismissEvent.observeForever(dismissObserver);
    }

    @Override
    public void onShow() {
        // With the delay, the close button shows 3000 ms (3 s) after the dialog appears.
        if (AppConfig.closeBtnDelay) {
            RxJavaUtil.timer(3000, TimeUnit.MILLISECONDS, () -> showCloseBtn());
        } else {
            showCloseBtn();
        }
    }

    @Override
    public void onDismiss() {
        // Detaches from the builder's event so a later emission no longer dismisses this dialog
        // until it is shown again.
        builder.dismissEvent.removeObserver(dismissObserver);
        if (builder.onDialogDismissListener != null) {
            builder.onDialogDismissListener.onDismiss(this);
        }
        NativeExpressADHolder.getInstance().release(uuid);
    }

    private void showCloseBtn() {
        // The delayed timer can fire after the dialog has closed; this check leaves the button
        // hidden in that case.
        if (isShowing()) {
            binding.close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        builder.dismissEvent.observeForever(dismissObserver);
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // A new id for each showing, so the release in onDismiss targets only this showing.
        uuid = UUID.randomUUID();

        AppManager.getAppManager().getActivity(MainActivity.class);
    }
}
