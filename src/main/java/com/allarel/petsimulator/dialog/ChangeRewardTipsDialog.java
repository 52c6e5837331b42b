/*
 * Shows a full-screen tips dialog with a close button and a change action, bound through data
 * binding to two commands. The change command runs the change listener and then dismisses. Every
 * dismissal, whether from close, change or the back key, goes through onDismiss, which releases
 * the NativeExpressADHolder entry for this showing's UUID and then calls the cancel listener. The
 * close button appears at once or after three seconds, depending on AppConfig.
 */
package com.allarel.petsimulator.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.databinding.DialogChangeRewardTipsBinding;
import com.allarel.petsimulator.utils.DpSpUtil;
import com.allarel.petsimulator.utils.RxJavaUtil;
import com.allarel.petsimulator.utils.ScreenUtil;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChangeRewardTipsDialog extends BaseDialog {

    /**
     * 原生广告宽度（dp）：屏幕宽度减去 30
     */
    private final static int NATIVE_AD_WIDTH = DpSpUtil.px2dp(ScreenUtil.getScreenWidth()) - 30;
    private DialogChangeRewardTipsBinding binding;


    public BindingCommand<Object> onCloseClickCommand = new BindingCommand<>(this::dismiss);
    public BindingCommand<Object> onChangeClickCommand = new BindingCommand<>(this::changeClickCallback);


    public ChangeRewardTipsDialog(@NonNull Context context) {
        super(context, R.style.dialog_no_title);
        initBinding();
    }

    private void initBinding() {
        binding = DialogChangeRewardTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setVariable(7, onCloseClickCommand);
        binding.setVariable(6, onChangeClickCommand);
    }

    @Override
    public void onShow() {
        if (AppConfig.closeBtnDelay) {
            RxJavaUtil.timer(3000L, TimeUnit.MILLISECONDS, () -> showCloseBtn());
        } else {
            showCloseBtn();
        }

    }

    @Override
    public void onDismiss() {
        NativeExpressADHolder.getInstance().release(uuid);
        // Runs on every dismissal, so a change click is also followed by onCancel.
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    @Override
    public void show() {
        // BaseDialog may decline to show, yet the window attributes and UUID below are still set.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        // A new key for each show, released again in onDismiss.
        uuid = UUID.randomUUID();
        Activity activity = AppManager.getActivityStack().lastElement();
    }

    private UUID uuid;

    /**
     * 展示关闭按钮倒计时结束
     */
    private void showCloseBtn() {
        // The delayed timer can fire after dismissal; this check makes that a no-op.
        if (isShowing()) {
            binding.close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 替换点击回调
     */
    private OnChangeClickListener onChangeClickListener;

    public ChangeRewardTipsDialog setOnChangeClickListener(OnChangeClickListener listener) {
        this.onChangeClickListener = listener;
        return this;
    }

    public interface OnChangeClickListener {
        void onClick();
    }

    /**
     * Uses this class's own OnCancelListener type, not DialogInterface's; it is called from
     * onDismiss, not from platform cancel events.
     */
    private OnCancelListener onCancelListener;

    public ChangeRewardTipsDialog setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private void changeClickCallback() {
        if (onChangeClickListener != null) {
            onChangeClickListener.onClick();
        }
        // Dismissing comes after the listener, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

}
