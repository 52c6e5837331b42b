/*
 * Robolectric tests of the me tab in MainActivity, run against the Server from Backend.get().
 * openMeTab builds the activity through an ActivityController kept in screen, so leave can pause,
 * stop and destroy it after each test, then switches to the tab and waits for its task list. Tests
 * change the returned user record, pull down to reload, press task buttons found through action,
 * and check texts, reward dialogs, started intents and the downloaded update file.
 */
package com.allarel.petsimulator.ui.main.mainindex4;

import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.pullDown;
import static com.allarel.petsimulator.AppTester.reported;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.shown;
import static com.allarel.petsimulator.AppTester.tap;
import static com.allarel.petsimulator.AppTester.toast;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.dialog.UserRewardDialog;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.common.signin.SignInActivity;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.allarel.petsimulator.ui.mine.about.AboutActivity;
import com.allarel.petsimulator.ui.mine.exchangerecord.ExchangeRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private View root;

    /** Starts the main screen and opens the me tab once its task list has loaded. */
    private Server.User openMeTab() {
        // setup takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        root = main.getWindow().getDecorView();
        tap(main, "我的");
        // The watch-video row appearing means the task list has loaded.
        settle(() -> shown(root, "观看视频"));
        return Backend.get().user();
    }

    /** Leaves the app, so no tab's endless animation or timer outlives the test. */
    @After
    public void leave() {
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    private void press(String task) {
        action(task).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The action button of the task row named {@code task}. */
    private TextView action(String task) {
        // The task's text view sits two levels below its row, which holds the actionText button.
        return ((View) withText(main.findViewById(R.id.rvMyTaskList), task).getParent().getParent()).findViewById(R.id.actionText);
    }

    /**
     * Searches every shown dialog for the first one of the type that is still showing, or returns
     * null when there is none.
     */
    private static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @Test
    public void meTabShowsTheServersProfileBalancesAndTasksAndFollowsChanges() {
        Server.User user = openMeTab();
        View name = withText(root, "游客：" + user.uid);
        ImageView avatar = (ImageView) ((ViewGroup) name.getParent().getParent()).getChildAt(0);
        settle(() -> avatar.getDrawable() != null);
        assertTrue(shown(root, "进度 0/5"));
        assertEquals("去完成", action("观看视频").getText().toString());

        user.gold = 1234;
        user.diamonds = 56;
        // After the pull-down below, the check-in task reads as claimable.
        user.tasks.put(3L, 1);
        // The fragment tagged "3" is the me tab.
        pullDown(main.getSupportFragmentManager().findFragmentByTag("3").getView());
        settle(() -> shown(root, "1234"));
        assertTrue(shown(root, "56"));
        assertEquals("可领取", action("完成打卡").getText().toString());

        // a claim elsewhere: the store's newcomer gift, taken while the me tab is shown
        withText(showing(UserRewardDialog.class).getWindow().getDecorView(), "收下").performClick();
        settle(() -> shown(root, "4234"));
        assertEquals(4234, user.gold);
    }

    @Test
    public void watchVideoTaskPlaysAVideoThenPaysItsRewardAndMovesTheRow() {
        Server.User user = openMeTab();
        press("观看视频");
        settle(() -> {
            idle(1000);
            return showing(GoldRewardDialog.class) != null;
        });
        settle(() -> reported("1070403"));
        assertTrue(shown(showing(GoldRewardDialog.class).getWindow().getDecorView(), "+100金币"));
        // Progress moves to 1/5, and the button still reads to-do, so the task can be done again.
        settle(() -> shown(root, "进度 1/5"));
        assertEquals(100, user.gold);
        assertEquals("去完成", action("观看视频").getText().toString());
    }

    @Test
    public void toDoTasksLeadToTheirPlaces() {
        openMeTab();
        // the welfare tab's items shake without end: frames only as the clock advances
        ShadowChoreographer.setPaused(true);
        press("领取活跃度");
        idle(100);
        // The task switches to the welfare tab, tagged "1", and hides the me tab, tagged "3".
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("3").isHidden());

        tap(main, "我的");
        idle(100);
        press("完成打卡");
        // Pressed while not claimable, the check-in task starts nothing.
        assertNull(nextStarted());
        press("每日签到");
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void claimableTaskIsSubmittedAndThenItsButtonIsDisabled() {
        Server.User user = openMeTab();
        user.tasks.put(3L, 1);
        pullDown(main.getSupportFragmentManager().findFragmentByTag("3").getView());
        settle(() -> "可领取".contentEquals(action("完成打卡").getText()));
        press("完成打卡");
        // The wait ends once both the reward dialog and the "done" text are there; the button is
        // then disabled.
        settle(() -> showing(GoldRewardDialog.class) != null && "已完成".contentEquals(action("完成打卡").getText()));
        assertTrue(shown(showing(GoldRewardDialog.class).getWindow().getDecorView(), "+50金币"));
        assertEquals(50, user.gold);
        assertFalse(action("完成打卡").isEnabled());
    }

    @Test
    public void entriesOpenRecordsSignInAndAbout() {
        openMeTab();
        tap(main, "兑换记录");
        assertEquals(ExchangeRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(main, "每日签到");
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(main, "关于我们");
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersTheServersNewerApkAndInstallsItsDownload() throws IOException {
        openMeTab();
        tap(main, "检查更新");
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown(dialog.getWindow().getDecorView(), "发现新版本 1.1"));
        // The positive button downloads the APK and then starts the install intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        settle(() -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded update.apk in the cache dir must equal, byte for byte, the
        // placeholder.png resource.
        try (InputStream served = Server.class.getResourceAsStream("placeholder.png")) {
            assertArrayEquals(served.readAllBytes(),
                    Files.readAllBytes(new File(main.getCacheDir(), "update.apk").toPath()));
        }
    }

    @Test
    public void updateCheckWithoutApkInfoToastsTheChannelError() {
        openMeTab();
        // apkInfo is cleared after the tab has loaded, so only the update check sees it.
        Backend.get().apkInfo = null;
        tap(main, "检查更新");
        settle(() -> "当前渠道暂不支持更新".equals(toast()));
        // With no APK info, no alert dialog is ever shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
