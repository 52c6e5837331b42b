/*
 * Robolectric tests of the welfare tab in MainActivity, run against the Server from Backend.get().
 * Before each test, the user keyed by the device's androidId (or "anon") is marked gift-claimed
 * and signed in today, and choreographer frames are paused so they come every 100 ms of looper
 * time. openWelfareTab launches, switches to the tab and waits until the items are shown and
 * shaking. Tests press items or the box, advance the clock through until, and check dialog texts,
 * the balance line, toasts, and the server user's fields and event log.
 */
package com.allarel.petsimulator.ui.main.mainindex2;

import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.tap;
import static com.allarel.petsimulator.AppTester.toast;
import static com.allarel.petsimulator.AppTester.untilWelfareItemsShake;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.common.signin.SignInActivity;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.prisavia.library.base.utils.GlobalParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {
    private static final String RULES = "1. 完成福利任务可获得活跃度；\n2. 每50活跃度可兑换500金币；\n3. 金币可在商城兑换皮肤。";
    private final Server server = Backend.get();
    private Server.User user;
    private MainActivity main;

    @Before
    public void returningUser() {
        // The box and the marquee animate without end: frames come with the main looper's clock, not at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        String id = GlobalParams.getInstance().androidId;
        // The key must be the one the app will use; a null or empty androidId falls back to
        // "anon".
        user = server.user(id == null || id.isEmpty() ? "anon" : id);
        user.giftClaimed = true;
        // A sign-in dated today keeps the main screen from starting the sign-in screen; the
        // inactive-items test clears it to get that screen.
        user.lastSign = LocalDate.now(server.clock());
    }

    private void openWelfareTab() {
        main = launch(MainActivity.class);
        press("福利");
        until(() -> shown("每日签到"));
        untilWelfareItemsShake(main.getWindow().getDecorView());
    }

    /** Taps the text and lets a frame pass: a frame comes before the main thread's next posts. */
    private void press(String text) {
        tap(main, text);
        idle(100);
    }

    private boolean shown(String text) {
        try {
            withText(main.getWindow().getDecorView(), text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Lets the app, the server and the ad stand-ins work, the main looper's clock going on, until done. */
    private static void until(BooleanSupplier done) {
        settle(() -> {
            // Each poll moves the looper clock on by 200 ms, so timers, frames and posted work
            // make progress.
            idle(200);
            return done.getAsBoolean();
        });
    }

    private void tapBox() {
        main.findViewById(R.id.welfareBox).performClick();
        idle(100);
    }

    private long events(String id) {
        // Counts events whose JSON holds the id as a quoted string in any field.
        return server.events().stream().filter(e -> e.toString().contains("\"" + id + "\"")).count();
    }

    @Test
    public void welfareTabShowsTheServersItemsBalancesAndMarquee() {
        user.gold = 1200;
        user.diamonds = 30;
        openWelfareTab();
        for (String item : new String[]{"看视频领活跃度", "App使用时长", "分享给好友", "新人专属福利"}) {
            assertTrue(item, shown(item));
        }
        // The lucky box is not one of the listed items; it is the separate welfareBox view.
        assertFalse(shown("幸运宝箱"));
        assertTrue(main.findViewById(R.id.welfareBox).isShown());
        // The balance line is matched exactly, with two spaces between its parts.
        assertTrue(shown("我的金币：1200  我的活跃度：30"));
        assertTrue(((TextView) main.findViewById(R.id.tvLamp)).getText().toString()
                .startsWith("恭喜用户3***8成功兑换500金币"));
    }

    @Test
    public void aVideoItemPlaysAVideoThenClaimsAndReloads() {
        openWelfareTab();
        press("看视频领活跃度");
        // The reward dialog comes first, then the balance line reloads with the 5 new diamonds.
        until(() -> shown("活跃度X5"));
        assertEquals(5, user.diamonds);
        until(() -> shown("我的金币：0  我的活跃度：5"));
        assertEquals(1, events("1050120"));
    }

    @Test
    public void aFailedVideoClaimsNothing() {
        // With no ad platforms the video fails. The failure event is counted once, and 6 s more
        // brings no reward.
        server.setAdPlatforms();
        openWelfareTab();
        press("看视频领活跃度");
        until(() -> events("1050105") == 1);
        idle(6000);
        assertEquals(0, user.diamonds);
        assertFalse(shown("活跃度X5"));
    }

    @Test
    public void inactiveSignInAndShareItemsLeadToSignInAndAToast() {
        // A null lastSign with today's day makes the main screen start sign-in at launch.
        user.lastSign = null;
        user.day = LocalDate.now(server.clock());
        user.welfares.put("4", 1);
        openWelfareTab();
        while (nextStarted() != null) {
            // the main screen sends a user not signed in today to sign in at once
        }
        press("每日签到");
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        press("分享给好友");
        assertEquals("去分享", toast());
    }

    @Test
    public void theUsageTimeItemTellsTheTimeLeftThenClaimsOnceTheAppWasUsedLongEnough() {
        openWelfareTab();
        press("App使用时长");
        // The remaining time is matched with a single-digit minute count.
        assertTrue(toast(), toast().matches("还剩\\d分\\d+秒就可以领取哦"));
        idle(1000);
        assertFalse(shown("收能量"));
        // Polls one second at a time, for up to 300 s, until the collect label appears.
        for (int s = 0; s < 300 && !shown("收能量"); s++) {
            idle(1000);
        }
        press("App使用时长");
        until(() -> shown("活跃度X10"));
        assertEquals(10, user.diamonds);
        // After the claim, the server marks welfare "3" as 1.
        assertEquals(1, (int) user.welfares.get("3"));
    }

    @Test
    public void theReadyBoxPlaysAVideoThenClaimsAndCoolsDown() {
        openWelfareTab();
        tapBox();
        until(() -> shown("100金币"));
        assertEquals(100, user.gold);
        until(() -> shown("我的金币：100  我的活跃度：0"));
        tapBox();
        // The second tap comes moments after the claim, so the box reports 29 minutes and some
        // seconds left.
        assertTrue(toast(), toast().matches("还剩29分\\d+秒就可以领取哦"));
    }

    @Test
    public void enoughDiamondsAreSwappedForGold() {
        // 60 diamonds: 50 are traded for 500 gold, and 10 remain.
        user.diamonds = 60;
        openWelfareTab();
        press("兑换金币");
        until(() -> shown("500金币"));
        assertEquals(10, user.diamonds);
        assertEquals(500, user.gold);
        until(() -> shown("我的金币：500  我的活跃度：10"));
    }

    @Test
    public void tooFewDiamondsOpenTheExchangeRule() {
        // One diamond short of 50, so the rule is shown and /app/welfareBartering is never called.
        user.diamonds = 49;
        openWelfareTab();
        press("兑换金币");
        assertTrue(shown("活跃度满50可兑换500金币"));
        assertFalse(server.calls().contains("/app/welfareBartering"));
    }

    @Test
    public void theRulePanelShowsTheServersRulesAndCloses() {
        openWelfareTab();
        press("规则");
        View rules = withText(main.getWindow().getDecorView(), RULES);
        ((ViewGroup) rules.getParent()).getChildAt(0).performClick();
        idle(100);
        assertFalse(rules.isShown());
    }
}
