/*
 * Robolectric tests of the collect activity, where a user picks a skin and gathers nine chips for
 * it through a roulette, a blind box and week-day rewards, all against the Backend test server.
 * Tests reach a state either through the UI (collector picks 霜刃刺客, id 5) or by editing
 * Backend.get().user() before opening the screen. They then check the views, the
 * CollectDetailModel taken from the detail fragment, and the server's user. The helpers at the end
 * wrap view lookup: shown turns withText's AssertionError into false, dialogShows checks the
 * latest dialog, and stopWheel calls the wheel's finish callback directly.
 */
package com.allarel.petsimulator.ui.activity.collect;

import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.tap;
import static com.allarel.petsimulator.AppTester.toast;
import static com.allarel.petsimulator.AppTester.views;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.activity.collect.detail.CollectDetailFragment;
import com.allarel.petsimulator.ui.activity.collect.detail.CollectDetailModel;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;
import com.allarel.petsimulator.view.GradientTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {
    private static final String GET_IT = "就选它", CHANGE = "更换奖励";

    @Test
    public void choosingASkinOpensItsDetailAndAReturningCollectorGoesStraightThere() {
        // open waits for the 就选它 text, so the choose page is on screen before tapping.
        CollectActivity activity = open(GET_IT);
        shown(activity, "霜刃刺客");
        shown(activity, "彩虹独角兽");
        tap(activity, "霜刃刺客");
        tap(activity, GET_IT);
        // Both conditions are needed: the 更换奖励 text shows the detail page, and a non-null collect
        // confirms the server stored the choice.
        settle(() -> shown(activity, CHANGE) && Backend.get().user().collect != null);
        assertEquals(5, Backend.get().user().collect.skinId);
        assertTrue(shown(activity, "免费领取霜刃刺客"));

        CollectActivity again = open(CHANGE);
        assertTrue(shown(again, "免费领取霜刃刺客"));
    }

    @Test
    public void getItWithNothingSelectedAsksForASkin() {
        CollectActivity activity = open(GET_IT);
        tap(activity, GET_IT);
        assertEquals("选择一个喜欢的皮肤吧~", toast());
        assertTrue(shown(activity, GET_IT));
    }

    @Test
    public void theDetailShowsTheServersProgressRulesAndOpensTheExchange() {
        Server.User user = collector();
        // Chips 1 to 9 make the set complete, so the model should enable the exchange.
        user.collect.chips.addAll(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9));
        CollectActivity activity = open(CHANGE);
        CollectDetailModel vm = model(activity);
        settle(() -> vm.exchangeEnable.get());
        assertEquals(6, vm.days.get());
        assertEquals(8, vm.prizes.size());
        assertTrue(shown(activity, "消耗200金币"));
        assertTrue(shown(activity, "第1天\n可领取"));
        assertTrue(shown(activity, "第2天\n未解锁"));
        // haveChips is indexed from 0, so chip id n maps to index n - 1.
        for (int chip = 0; chip < 9; chip++) assertTrue(vm.haveChips[chip].get());

        GradientTitleBar bar = find(activity.getWindow().getDecorView(), GradientTitleBar.class);
        // A down then an up near the bar's bottom right corner act as a tap there, which must open
        // the rules dialog checked below.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() - 2, bar.getHeight() - 4, 0));
        }
        idle(100);
        assertTrue(dialogShows("集齐9个碎片即可免费兑换皮肤"));

        while (nextStarted() != null) ;
        tap(activity, "兑换");
        Intent exchange = nextStarted();
        assertEquals(ExchangeSkinActivity.class.getName(), exchange.getComponent().getClassName());
        // from 1 marks the collect activity; item id 5 is the chosen skin.
        assertEquals(1, exchange.getExtras().getInt("key_exchange_from"));
        assertEquals(5, exchange.getExtras().getLong("key_store_item_id"));
    }

    @Test
    public void theRouletteStopsOnTheServersElementThenRewards() {
        collector();
        CollectActivity activity = open("免费抽奖");
        CollectDetailModel vm = model(activity);
        tap(activity, "免费抽奖");
        // The free spin is done once the server has given chip 1 and the model's loading flag is
        // off.
        settle(() -> Backend.get().user().collect.chips.contains(1) && !vm.showLoading.get());
        // The server's pick must land on element 1; the finish callback then shows the chip dialog
        // and marks haveChips[0].
        stopWheel(vm, 1);
        assertTrue(dialogShows("恭喜获得碎片"));
        assertTrue(vm.haveChips[0].get());

        settle(() -> shown(activity, "看视频抽奖"));
        tap(activity, "看视频抽奖");
        // Each check advances the clock a second until the video's dialog with its Close text
        // appears.
        settle(() -> {
            idle(1000);
            return dialogShows("Close");
        });
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        // The paid spin is done once the server shows 50 gold and loading is off; element 2 then
        // shows the +50 dialog.
        settle(() -> Backend.get().user().gold == 50 && !vm.showLoading.get());
        stopWheel(vm, 2);
        assertTrue(dialogShows("+50金币"));
    }

    @Test
    public void theBlindBoxCostsTheServersPriceAndShowsTheReward() {
        // With 1000 gold and a price of 200, the first open costs 200 and gives a chip (800); the
        // second costs 200 and gives 300 gold (800 - 200 + 300 = 900).
        collector().gold = 1000;
        CollectActivity activity = open("立即开启");
        tap(activity, "立即开启");
        settle(() -> shown(activity, "获得1个碎片"));
        assertEquals(800, Backend.get().user().gold);
        assertTrue(dialogShows("恭喜获得碎片"));
        tap(activity, "立即开启");
        settle(() -> shown(activity, "获得300金币"));
        assertEquals(900, Backend.get().user().gold);
        assertTrue(dialogShows("+300金币"));
    }

    @Test
    public void theBlindBoxWithTooLittleGoldToastsTheServersMessage() {
        // 100 is below the 200 price, so the server refuses with 金币不足 and the gold is unchanged.
        collector().gold = 100;
        CollectActivity activity = open("立即开启");
        tap(activity, "立即开启");
        settle(() -> "金币不足".equals(toast()));
        assertEquals(100, Backend.get().user().gold);
    }

    @Test
    public void aClaimableWeekDayPlaysAVideoThenIsDoneWithItsReward() {
        collector();
        CollectActivity activity = open("第1天\n可领取");
        tap(activity, "第1天\n可领取");
        // the video's dialog may follow at once and close it: looked for among the dialogs shown
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> views(d.getWindow().getDecorView(), TextView.class)
                .stream().anyMatch(t -> "奖励发放中，看段精彩视频放松下...".contentEquals(t.getText()))));
        // Each check runs the clock a second until the video ends and day 1 reads 已领取, after which
        // the day's 100 gold is on the server.
        settle(() -> {
            idle(1000);
            return shown(activity, "第1天\n已领取");
        });
        assertEquals(100, Backend.get().user().gold);
        assertTrue(dialogShows("+100金币"));
    }

    @Test
    public void aDayNotYetClaimableAsksNothing() {
        collector();
        CollectActivity activity = open("第2天\n未解锁");
        tap(activity, "第2天\n未解锁");
        // The clock runs six seconds before the checks that the tap sent no /app/collectReward
        // call and recorded no week day.
        idle(6000);
        assertFalse(Backend.get().calls().contains("/app/collectReward"));
        assertTrue(Backend.get().user().collect.week.isEmpty());
    }

    @Test
    public void changingTheRewardClearsTheSkinAndReturnsToTheChoosePage() {
        collector();
        CollectActivity activity = open(CHANGE);
        tap(activity, CHANGE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "确认更换").performClick();
        settle(() -> shown(activity, GET_IT));
        // Confirming the change removes the whole collect record, not just its skin.
        assertNull(Backend.get().user().collect);
    }

    /** A user who chose 霜刃刺客 (id 5) through the choose page. */
    private static Server.User collector() {
        CollectActivity activity = open(GET_IT);
        tap(activity, "霜刃刺客");
        tap(activity, GET_IT);
        settle(() -> Backend.get().user().collect != null);
        return Backend.get().user();
    }

    private static CollectActivity open(String text) {
        CollectActivity activity = launch(CollectActivity.class);
        settle(() -> shown(activity, text));
        return activity;
    }

    private static CollectDetailModel model(CollectActivity activity) {
        // A provider on the detail fragment, found at android.R.id.content, returns the same
        // CollectDetailModel instance the fragment uses.
        return new ViewModelProvider((CollectDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).get(CollectDetailModel.class);
    }

    /** The wheel's animation cannot run here (no surface): its finish callback gets the element it was sent to. */
    private static void stopWheel(CollectDetailModel vm, long elementId) {
        // rouletteRewardPosition indexes prizes; the prize there must carry the expected element
        // id before its finish is triggered.
        assertEquals(elementId, (long) vm.prizes.get(vm.rouletteRewardPosition.get()).getElementId());
        vm.onRollFinishListener.onFinish(vm.prizes.get(vm.rouletteRewardPosition.get()));
        // Idling lets the dialog posted by the finish handler appear.
        idle(100);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at, and it must still be showing.
        return dialog != null && dialog.isShowing() && shown(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shown(CollectActivity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static boolean shown(View root, String text) {
        try {
            // withText throws AssertionError when nothing matches, which the catch turns into
            // false.
            return withText(root, text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first with a parent before its children, so the first match in layout order wins;
        // returns null when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
