/*
 * Shows a full-screen piece-reward dialog from a fixed layout whose close button dismisses it. The
 * close button appears at once, or after 3000 ms when AppConfig.closeBtnDelay is set. Each show
 * creates a new UUID, and onDismiss passes it to NativeExpressADHolder.release.
 */
package com.allarel.petsimulator.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.allarel.petsimulator.utils.DpSpUtil;
import com.allarel.petsimulator.utils.RxJavaUtil;
import com.allarel.petsimulator.utils.ScreenUtil;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;

public class PieceRewardDialog extends BaseDialog {

    //广告宽度
    private static final int NATIVE_AD_WIDTH = DpSpUtil.px2dp(ScreenUtil.getScreenWidth()) - 30;

    //每次进入该界面，都有一个唯一的标识符，用于控制广告加载取消
    private UUID uuid;

    public PieceRewardDialog(Context context) {
        super(context, R.style.dialog_no_title);
        setContentView(R.layout.dialog_piece_reward);

        // The close button is the dismiss path wired here; cancelability is left as BaseDialog
        // sets it.
        findViewById(R.id.close).setOnClickListener(view -> dismiss());
    }

    @Override
    public void onShow() {
        if (AppConfig.closeBtnDelay) {
            RxJavaUtil.timer(3000, TimeUnit.MILLISECONDS, () -> showCloseBtn());
        } else {
            showCloseBtn();
        }
    }

    private void showCloseBtn() {
        findViewById(R.id.close).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss() {
        // Releases whatever the holder has under the UUID from the latest show.
        NativeExpressADHolder.getInstance().release(uuid);
    }

    @Override
    public void show() {
        // The window size is set after super.show, once the window exists, so the dialog fills the
        // screen both ways.
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        uuid = UUID.randomUUID();

        AppManager.getAppManager().getActivity(MainActivity.class);
    }
}
