/*
 * Runs the app from its launcher intent through privacy consent, the start sequence with its
 * config and splash requests, and the main screen. On the main screen it checks tabs, back
 * handling and newcomer routing, all against the test backend. The hidePrivacy preference decides
 * between a first launch (consent panel) and a later one. toMain is the shared step that waits for
 * StartActivity to start MainActivity and then launches it from that intent. The static AppConfig
 * flags the config can set are reset after each test.
 */
package com.allarel.petsimulator.ui.start;

import static com.allarel.petsimulator.AppTester.click;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.ui.common.signin.SignInActivity;
import com.allarel.petsimulator.ui.common.webview.WebviewActivity;
import com.allarel.petsimulator.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;


import me.goldze.mvvmhabit.utils.SPUtils;

/** From the launcher intent: privacy consent, start sequence, main tabs, newcomer routing. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The config writes static AppConfig flags that survive the test, so both are put back to
     * false after every test to keep the next one independent.
     */
    @After
    public void defaultConfig() {
        AppConfig.showInsertAfterVideo = AppConfig.closeBtnDelay = false;
    }

    /**
     * Uses the intent the package manager gives for the app's launcher entry, so the start follows
     * the same path as opening the app.
     */
    private static StartActivity launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return launch(StartActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs the start sequence (splash included) and opens the screen it starts. */
    private static MainActivity toMain(StartActivity start) {
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals. Each poll advances 1000 ms so splash timers can run before nextStarted is
        // read.
        final Intent[] main = new Intent[1];
        settle(() -> {
            idle(1000);
            return (main[0] = nextStarted()) != null;
        });
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertTrue(start.isFinishing());
        return launch(MainActivity.class, main[0]);
    }

    /** The newcomer overlay of activity_main. */
    private static View newcomer(MainActivity main) {
        // Index 1 under the layout root is the overlay's position in the activity's layout, so
        // this lookup depends on that child order.
        return ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void firstLaunchAsksConsentWithItsTwoLinksAndAgreeingRunsTheStart() {
        StartActivity start = launcher();
        TextView policy = start.findViewById(R.id.tvPolicyContent);
        Spanned text = (Spanned) policy.getText();
        // The test expects span 0 to cover the service agreement label and span 1 the privacy
        // label; the loop below pairs titles and urls with that same order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        for (int i = 0; i < 2; i++) {
            links[i].onClick(policy);
            // idle(0) lets the click's pending work run without moving the clock, so the web
            // intent exists when nextStarted reads it.
            idle(0);
            Intent web = nextStarted();
            assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(i == 0 ? "服务协议" : "隐私政策", web.getStringExtra("title"));
            assertEquals(i == 0 ? "http://cdn.petapp.example/static/clause.html"
                    : "http://cdn.petapp.example/static/privacy.html", web.getStringExtra("url"));
        }

        click(start, "同意");
        // Agreeing stores hidePrivacy as true, the same flag the later tests preset to skip the
        // consent panel.
        assertTrue(SPUtils.getInstance().getBoolean("hidePrivacy"));
        assertFalse(policy.isShown());
        toMain(start);
        assertTrue(Backend.get().calls().contains("/app/baseConfig"));
    }

    @Test
    public void cancellingFinishesTheStartScreen() {
        StartActivity start = launcher();
        click(start, "不同意");
        assertTrue(start.isFinishing());
        // Refusing consent must finish the start screen before any config request is sent.
        assertFalse(Backend.get().calls().contains("/app/baseConfig"));
    }

    @Test
    public void secondLaunchTakesTheConfigShowsTheSplashOnceAndOpensTheStoreTab() {
        // Presetting hidePrivacy makes this a later launch. The backend config turns on
        // showInsertAfterVideo, so the test can see the config copied into AppConfig while
        // closeBtnDelay stays false.
        SPUtils.getInstance().put("hidePrivacy", true);
        Backend.get().cfg.put("showInsertAfterVideo", true);
        StartActivity start = launcher();
        assertFalse(start.findViewById(R.id.tvPolicyContent).isShown());
        ViewGroup ads = start.findViewById(R.id.adContainer);
        // Advances time in 100 ms steps until the splash has put a view into the ad container.
        settle(() -> {
            idle(100);
            return ads.getChildCount() > 0;
        });
        withText(ads, "AD");
        assertTrue(AppConfig.showInsertAfterVideo);
        assertFalse(AppConfig.closeBtnDelay);
        assertTrue(Backend.get().calls().contains("/v8ds/v1/dy/pstn"));
        // While the splash is up, no screen has been started yet; MainActivity only comes once
        // toMain advances the clock.
        assertNull(nextStarted());

        MainActivity main = toMain(start);
        // Ten more seconds start nothing further, so the start led to a single screen, and the
        // store fragment with tag "0" is the one showing.
        idle(10000);
        assertNull(nextStarted());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").getView().isShown());
    }

    @Test
    public void aConfigRefusalOrFailureAndARefusedSplashStillMoveOn() {
        SPUtils.getInstance().put("hidePrivacy", true);
        // A config refusal with code 2 must surface its message as a toast. A refused splash
        // request must not stop the start from finishing and opening MainActivity.
        Backend.get().refuse("/app/baseConfig", 2, "配置暂不可用");
        Backend.get().refuse("/v8ds/v1/dy/pstn", 1, "没有广告");
        StartActivity start = launcher();
        settle(start::isFinishing);
        assertEquals("配置暂不可用", toast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A 500 failure with an empty message is expected to toast the network error text with the
        // code, and the start must still finish.
        Backend.get().refuse("/app/baseConfig", 500, "");
        StartActivity again = launcher();
        settle(() -> "网络错误 500".equals(toast()) && again.isFinishing());
    }

    @Test
    public void tabsShowTheirFragmentsKeepTheOthersAndBackTwiceGoesHome() {
        SPUtils.getInstance().put("hidePrivacy", true);
        MainActivity main = toMain(launcher());
        Fragment store = main.getSupportFragmentManager().findFragmentByTag("0");
        View storeView = store.getView();
        // The welfare tab's items shake without end: frames (and the posts queued behind them) run only as idle
        // advances the clock.
        ShadowChoreographer.setPaused(true);
        String[] tabs = {"福利", "活动", "我的", "商城"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            idle(100);
            // Tapping tabs[i] must leave fragment tag (i+1)%4 as the only one showing: 福利 gives
            // tag 1, 活动 tag 2, 我的 tag 3, and 商城 wraps back to tag 0.
            int shown = (i + 1) % 4;
            for (int tab = 0; tab < 4; tab++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
                // A tab never opened has no fragment yet, and that counts as not shown.
                assertEquals(tab == shown, f != null && f.getView().isShown());
            }
        }
        // Returning to the store yields the same fragment and the same view instance, so tab
        // switches keep the fragments rather than rebuilding them.
        assertSame(store, main.getSupportFragmentManager().findFragmentByTag("0"));
        assertSame(storeView, store.getView());
        untilWelfareItemsShake(main.getSupportFragmentManager().findFragmentByTag("1").getView());

        // The first back press only toasts and starts nothing. The second, made straight after,
        // must start the home-screen intent.
        main.onBackPressed();
        idle(100);
        assertEquals("再按一次退出", toast());
        assertNull(nextStarted());
        main.onBackPressed();
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aNewcomerSeesTheGiftAndClosingItOpensSignIn() {
        SPUtils.getInstance().put("hidePrivacy", true);
        MainActivity main = toMain(launcher());
        settle(() -> newcomer(main).isShown());
        ViewGroup panel = (ViewGroup) withText(newcomer(main), "新人福利").getParent();
        // The panel's third child carries the reward amount text.
        assertEquals("3000金币", ((TextView) panel.getChildAt(2)).getText().toString());
        // The panel's first child is used as the close control; closing must hide the overlay and
        // start SignInActivity.
        panel.getChildAt(0).performClick();
        idle(0);
        assertFalse(newcomer(main).isShown());
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aGreetedUserWhoHasNotSignedTodayGoesStraightToSignIn() {
        SPUtils.getInstance().put("hidePrivacy", true);
        StartActivity start = launcher();
        // The gift is marked claimed after the config request has gone out but before the main
        // screen opens. MainActivity then skips the newcomer overlay and starts SignInActivity on
        // its own, with no close tap needed.
        settle(() -> Backend.get().calls().contains("/app/baseConfig"));
        Backend.get().user().giftClaimed = true;
        MainActivity main = toMain(start);
        final Intent[] next = new Intent[1];
        settle(() -> (next[0] = nextStarted()) != null);
        assertEquals(SignInActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(newcomer(main).isShown());
    }
}
