/*
 * Robolectric tests of the clock-in activity against the Backend test server. They cover picking a
 * skin, clocking in through a reward video, the server refusing a full day, unlocking the exchange
 * on day 7, and changing the reward. State is set by writing fields of Backend.get().user() before
 * the screen acts, and outcomes are read from both the views and that same user object. chooseSkin
 * and clockIn are shared steps: the first leaves the detail page at 0/3 clock-ins, and the second
 * waits for a given toast.
 */
package com.allarel.petsimulator.ui.activity.clockin;

import static com.allarel.petsimulator.AppTester.click;
import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.reported;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.shown;
import static com.allarel.petsimulator.AppTester.tap;
import static com.allarel.petsimulator.AppTester.toast;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClockInJobsTest {

    /** Opens the clock-in activity as the activity tab does (no extras) and picks 烈焰战神 (skin 3). */
    private static ClockInActivity chooseSkin() {
        ClockInActivity activity = launch(ClockInActivity.class);
        settle(() -> shown(activity, "就选它"));
        tap(activity, "烈焰战神");
        click(activity, "就选它");
        settle(() -> shown(activity, "今日需打卡3次，已打卡0/3次"));
        return activity;
    }

    /** Taps "打卡" and lets the reward video play until the clock-in answer is shown. */
    private static void clockIn(Activity activity, String expectedToast) {
        click(activity, "打卡");
        // Each check advances the clock one second, so the video can play out until the expected
        // toast appears.
        settle(() -> {
            idle(1000);
            return expectedToast.equals(toast());
        });
    }

    @Test
    public void choosingASkinOpensItsDetailAndACurrentSkinGoesStraightThere() {
        ClockInActivity activity = launch(ClockInActivity.class);
        settle(() -> shown(activity, "就选它"));
        // Pressing 就选它 before any skin is tapped only toasts and stays on the choose page.
        click(activity, "就选它");
        assertEquals("选择一个喜欢的皮肤吧~", toast());
        tap(activity, "烈焰战神");
        click(activity, "就选它");
        settle(() -> shown(activity, "已连续打卡0天"));
        assertTrue(shown(activity, "烈焰战神"));
        // 烈焰战神 is skin 3, the id the server now stores as the user's clock-in skin.
        assertEquals(3, Backend.get().user().clockSkin);

        // With a skin already stored, a second launch skips the choose page and opens the detail
        // directly.
        ClockInActivity again = launch(ClockInActivity.class);
        settle(() -> shown(again, "今日需打卡3次，已打卡0/3次"));
        assertFalse(shown(again, "就选它"));
    }

    @Test
    public void clockingInPlaysAVideoAndTheServerCountsIt() {
        ClockInActivity activity = chooseSkin();
        clockIn(activity, "签到成功");
        settle(() -> shown(activity, "今日需打卡3次，已打卡1/3次"));
        // The streak label's parent holds the tick boxes as its second child, one box per daily
        // clock-in; at 1/3 only the first box is checked.
        ViewGroup marks = (ViewGroup) withText(activity.getWindow().getDecorView(), "已连续打卡0天").getParent();
        ViewGroup boxes = (ViewGroup) marks.getChildAt(1);
        assertEquals(3, boxes.getChildCount());
        assertTrue(((CheckBox) boxes.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) boxes.getChildAt(1)).isChecked());
        assertEquals(1, Backend.get().user().clockTimes);
        // The event id is expected among those reported after the clock-in.
        assertTrue(reported("1060403"));
    }

    @Test
    public void whenTodayIsFullTheServerRefuses() {
        ClockInActivity activity = chooseSkin();
        Server.User user = Backend.get().user();
        // Three clock-ins dated today fill the day, so the server refuses and neither the count
        // nor the streak moves.
        user.clockTimes = 3;
        user.clockDate = user.day;
        clockIn(activity, "今日已完成，明天再来吧");
        assertEquals(3, user.clockTimes);
        assertEquals(0, user.clockDays);
    }

    @Test
    public void completingTheLastDayEnablesTheExchangeForTheActivity() {
        ClockInActivity activity = chooseSkin();
        View exchange = withText(activity.getWindow().getDecorView(), "兑换烈焰战神");
        assertFalse(exchange.isEnabled());
        Server.User user = Backend.get().user();
        // Six days done and two clock-ins today means this clock-in makes 3/3 and completes day 7,
        // which enables the exchange button.
        user.clockDays = 6;
        user.clockTimes = 2;
        user.clockDate = user.day;
        clockIn(activity, "签到成功");
        settle(() -> shown(activity, "已连续打卡7天"));
        assertTrue(exchange.isEnabled());

        exchange.performClick();
        Intent form = nextStarted();
        assertEquals(ExchangeSkinActivity.class.getName(), form.getComponent().getClassName());
        // The exchange form is told it comes from the clock-in activity (2) and is for skin 3.
        assertEquals(2, form.getIntExtra("key_exchange_from", 0));
        assertEquals(3, form.getLongExtra("key_store_item_id", 0));
        ExchangeSkinActivity screen = launch(ExchangeSkinActivity.class, form);
        assertTrue(shown(screen, "烈焰战神"));
    }

    @Test
    public void changingTheRewardClearsTheSkinAndReturnsToTheChoosePage() {
        ClockInActivity activity = chooseSkin();
        click(activity, "更换奖励");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(dialog, "确认更换").performClick();
        // The confirm click posts work to the main looper, which is drained before waiting for the
        // choose page.
        ShadowLooper.idleMainLooper();
        settle(() -> shown(activity, "就选它"));
        // Clearing the reward resets the stored skin to 0.
        assertEquals(0, Backend.get().user().clockSkin);
    }
}
