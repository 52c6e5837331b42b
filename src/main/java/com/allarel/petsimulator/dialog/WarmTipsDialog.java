/*
 * Shows a full-screen tips dialog configured by a Builder with a text and an optional AdFuncId.
 * With an id, each show makes a new UUID and loads a native express ad into adContainer through
 * NativeExpressADHolder. The ad is sized NATIVE_AD_WIDTH and tied to the topmost activity on
 * AppManager's stack. The close button is delayed 3000 ms only when AppConfig.closeBtnDelay is set
 * and an ad id is present. Otherwise it shows at once.
 */
package com.allarel.petsimulator.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.databinding.DialogWarmTipsBinding;
import com.allarel.petsimulator.utils.DpSpUtil;
import com.allarel.petsimulator.utils.RxJavaUtil;
import com.allarel.petsimulator.utils.ScreenUtil;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;

public class WarmTipsDialog extends BaseDialog {

    //广告宽度
    private static final int NATIVE_AD_WIDTH = DpSpUtil.px2dp(ScreenUtil.getScreenWidth()) - 30;

    private final DialogWarmTipsBinding binding;
    private final Builder builder;

    //每次进入该界面，都有一个唯一的标识符，用于控制广告加载取消
    private UUID uuid;

    public static class Builder {
        private String tips;
        /**
         * Null means no ad is loaded and the close button is never delayed.
         */
        private AdFuncId adFuncId;

        public Builder showAd(AdFuncId adFuncId) {
            this.adFuncId = adFuncId;
            return this;
        }

        public Builder tips(String tips) {
            this.tips = tips;
            return this;
        }

        /**
         * tips is read once, in initView. adFuncId is read on each show, through onShow and
         * loadAd.
         */
        public WarmTipsDialog build(Context context) {
            return new WarmTipsDialog(context, this);
        }
    }

    private WarmTipsDialog(Context context, Builder builder) {
        super(context, R.style.dialog_no_title);

        binding = DialogWarmTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.builder = builder;

        initView();
    }

    private void initView() {
        binding.tips.setText(builder.tips);

        binding.close.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onShow() {
        super.onShow();

        // Both conditions are needed: with closeBtnDelay set but no ad id, the button still
        // appears at once.
        if (AppConfig.closeBtnDelay && builder.adFuncId != null) {
            RxJavaUtil.timer(3000, TimeUnit.MILLISECONDS, () -> showCloseBtn());
        } else {
            showCloseBtn();
        }
    }

    private void showCloseBtn() {
        // Keeps a timer that fires after dismissal from touching a closed dialog's view.
        if (isShowing()) {
            binding.close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // Runs after the window is resized, so adContainer is laid out full-screen when the ad
        // loads.
        loadAd();
    }

    private void loadAd() {
        if (builder.adFuncId == null) {
            return;
        }

        // A fresh id for each load. Without an ad id, uuid keeps its earlier value or stays null.
        uuid = UUID.randomUUID();

        //原生广告处理
        Activity activity = AppManager.getActivityStack().lastElement();
        // The ad is attached to the most recently added activity on the stack, not to this
        // dialog's context.
        NativeExpressADHolder.getInstance().loadExpress(activity, binding.adContainer, NATIVE_AD_WIDTH, builder.adFuncId, uuid);
    }
}
