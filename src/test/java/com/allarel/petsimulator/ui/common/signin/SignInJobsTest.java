/*
 * Robolectric tests of the sign-in screen: daily sign-in through a reward video, the
 * already-signed state, and the online-time reward. Each claim ends on SignInSuccessActivity,
 * whose intent carries the reward. Tests preset the "anon" user's signDays and lastSign, or the
 * saved online time, before opening the screen. They then read each day row's highlight and tick,
 * the server's user and the started intent. open waits for the day rows, row climbs from a label
 * to its row, and successScreen waits for the sign-in screen to finish and returns the intent it
 * started.
 */
package com.allarel.petsimulator.ui.common.signin;

import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.reported;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.shown;
import static com.allarel.petsimulator.AppTester.tap;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.bean.UserRewardBean;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.common.signinsuccess.SignInSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Calendar;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The sign-in screen as a phone shows it (the default Robolectric screen is too short for the online rows). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SignInJobsTest {

    /** The device has no ids here, so the backend keys this user "anon". */
    private static Server.User user() {
        return Backend.get().user("anon");
    }

    private static SignInActivity open() {
        SignInActivity activity = launch(SignInActivity.class);
        // Waiting for the day 1 label ensures the rows exist before they are read.
        settle(() -> shown(activity, "day 1"));
        return activity;
    }

    /** The row of a spot or online entry: [0] its texts, [1] the highlight, [2] the tick. */
    private static ViewGroup row(Activity activity, String label) {
        // The label sits two levels below its row, hence the double getParent.
        return (ViewGroup) withText(activity.getWindow().getDecorView(), label).getParent().getParent();
    }

    private static Intent successScreen(Activity activity) {
        // Each check advances the clock a second so the reward video can end; the sign-in screen
        // finishes once it has started the success screen.
        settle(() -> {
            idle(1000);
            return activity.isFinishing();
        });
        Intent started = nextStarted();
        assertEquals(SignInSuccessActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void claimingTodayPlaysAVideoSignsInAndOpensTheSuccessScreen() {
        SignInActivity activity = open();
        for (int day = 1; day <= 6; day++) {
            // With no sign-in yet, only day 1 is highlighted and no day is ticked.
            assertEquals(day == 1, row(activity, "day " + day).getChildAt(1).isShown());
            assertFalse(row(activity, "day " + day).getChildAt(2).isShown());
        }
        tap(activity, "签到领取");
        Intent started = successScreen(activity);
        UserRewardBean reward = (UserRewardBean) started.getSerializableExtra("model");
        // Day 1 pays 100 gold, which shows in the reward bean, the app's cached balance and the
        // server's user alike.
        assertEquals(100, reward.getObtainBalance());
        assertEquals(100, ConstantData.userGoldAmount);
        assertEquals(100, user().gold);
        assertEquals(1, user().signDays);
        // The event id is expected among those reported by the sign-in.
        assertTrue(reported("1020003"));
        SignInSuccessActivity screen = launch(SignInSuccessActivity.class, started);
        assertTrue(shown(screen, "100金币") && shown(screen, "当前金币：100"));
    }

    @Test
    public void alreadySignedInTodayShowsSoAndClaimingDoesNothing() {
        user().signDays = 1;
        // Signed in today with one day counted, the screen shows 今日已签到 with day 1 ticked, and day
        // 2 is not yet highlighted.
        user().lastSign = LocalDate.now();
        SignInActivity activity = open();
        assertTrue(shown(activity, "今日已签到"));
        assertFalse(shown(activity, "签到领取"));
        assertTrue(row(activity, "day 1").getChildAt(2).isShown());
        assertFalse(row(activity, "day 2").getChildAt(1).isShown());
        View signed = (View) withText(activity.getWindow().getDecorView(), "今日已签到").getParent();
        ViewGroup screen = (ViewGroup) signed.getParent();
        screen.getChildAt(screen.indexOfChild(signed) - 1).performClick(); // the hidden claim button
        // After the hidden button is clicked, the clock runs six seconds; the server must see no
        // /app/signIn and no screen may be started.
        idle(6000);
        assertFalse(Backend.get().calls().contains("/app/signIn"));
        assertNull(nextStarted());
    }

    @Test
    public void anOnlineRewardWhoseTimeIsReachedCanBeClaimed() {
        // The saved online time is keyed by today's midnight in milliseconds followed by
        // "signinonline".
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // 60000 ms is one minute of use, which reaches the 1分钟 reward, so it is claimable as soon
        // as the screen opens.
        SPUtils.getInstance().put(today.getTimeInMillis() + "signinonline", 60000L);
        SignInActivity activity = open();
        assertTrue(row(activity, "1分钟").getChildAt(1).isShown());
        assertFalse(shown(activity, "下次领取："));
        tap(activity, "领取在线奖励");
        UserRewardBean reward = (UserRewardBean) successScreen(activity).getSerializableExtra("model");
        assertEquals(50, reward.getObtainBalance());
        assertTrue(user().online.contains(1));
        // Claiming resets today's saved online time to 0.
        assertEquals(0L, SPUtils.getInstance().getLong(today.getTimeInMillis() + "signinonline"));
    }

    @Test
    public void beforeItsTimeTheOnlineRewardCountsDownTheAppUseTime() {
        SignInActivity activity = open();
        // With no saved use time, the next online reward is counted down one second after opening.
        idle(1000);
        assertTrue(shown(activity, "下次领取："));
        assertFalse(shown(activity, "领取在线奖励"));
        String left = ((TextView) ((ViewGroup) withText(activity.getWindow().getDecorView(), "下次领取：")
                .getParent()).getChildAt(1)).getText().toString();
        // The remaining time prints as 0:5 plus one digit, that is from 0:50 to 0:59 after about a
        // second of use.
        assertTrue(left, left.matches("0:5\\d"));
        // Another 60 seconds of use passes the one-minute mark, so the claim button replaces the
        // countdown.
        idle(60000);
        assertTrue(shown(activity, "领取在线奖励"));
        assertTrue(row(activity, "1分钟").getChildAt(1).isShown());
        assertFalse(shown(activity, "下次领取："));
    }

    @Test
    public void theSuccessScreenShowsTheRewardAndCloses() {
        user().signDays = 2;
        // Two days signed, the last one yesterday, so day 2 is ticked and day 3 is the one to
        // claim today.
        user().lastSign = LocalDate.now().minusDays(1);
        SignInActivity activity = open();
        assertTrue(row(activity, "day 2").getChildAt(2).isShown());
        assertTrue(row(activity, "day 3").getChildAt(1).isShown());
        tap(activity, "签到领取");
        SignInSuccessActivity screen = launch(SignInSuccessActivity.class, successScreen(activity));
        // Day 3 pays ten activity points rather than gold, so no 当前金币 line shows 0, and the server
        // adds 10 to the user's diamonds.
        assertTrue(shown(screen, "活跃度X10"));
        assertFalse(shown(screen, "当前金币：0"));
        assertEquals(10, user().diamonds);
        ((ViewGroup) withText(screen.getWindow().getDecorView(), "签到成功").getParent()).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }
}
