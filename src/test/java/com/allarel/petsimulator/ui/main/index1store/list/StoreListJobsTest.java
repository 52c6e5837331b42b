/*
 * Robolectric tests of the per-game skin lists on MainActivity's store tab, run against the Server
 * from Backend.get(). store seeds a user who has claimed the gift and signed in today, so no
 * dialog or sign-in screen gets in the way, then launches and waits for page 0's list to fill.
 * list and items reach through the tab fragment's child pages and the binding adapter to read the
 * shown view models, and calls counts server requests by path. Tests compare shown names with
 * catalog.json skins filtered by tabIndex, drive paging by touch and scrolling, and follow the
 * exchange button through the tips, quota, not-enough-gold and rewarded-video dialogs.
 */
package com.allarel.petsimulator.ui.main.index1store.list;

import static com.allarel.petsimulator.AppTester.clickInDialog;
import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.inDialog;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.reported;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.viewOf;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.dialog.AmountNotEnoughDialog;
import com.allarel.petsimulator.dialog.ExchangeTipsDialog;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.dialog.ToastDialog;
import com.allarel.petsimulator.dialog.WarmTipsDialog;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.StreamSupport;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

@RunWith(RobolectricTestRunner.class)
public class StoreListJobsTest {

    /** The store tab of a user with that gold, the gift claimed and today's sign-in done, its first page loaded. */
    private static MainActivity store(int gold) {
        Server.User user = Backend.get().user("anon");
        user.gold = gold;
        user.giftClaimed = true;
        // The chained assignment sets both day and lastSign to today by the server's clock; the
        // welfare tests show that a null lastSign sends the user to sign in.
        user.day = user.lastSign = LocalDate.now(Backend.get().clock());
        MainActivity main = launch(MainActivity.class);
        // list is looked up again on each poll, because the page fragment and its adapter may not
        // exist yet.
        settle(() -> list(main, 0) != null && items(list(main, 0)).size() > 0);
        return main;
    }

    private static RecyclerView list(MainActivity main, int page) {
        // Finds the tab fragment tagged "0", then its child page tagged "f" plus the page number.
        Fragment pageFragment = main.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager()
                .findFragmentByTag("f" + page);
        // Gives null while the page has no fragment or view yet, which keeps settle polling
        // instead of failing.
        return pageFragment == null || pageFragment.getView() == null ? null
                : viewOf(pageFragment.getView(), RecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    private static List<StoreListModel.StoreItemViewModel> items(RecyclerView list) {
        BindingRecyclerViewAdapter<StoreListModel.StoreItemViewModel> adapter =
                (BindingRecyclerViewAdapter<StoreListModel.StoreItemViewModel>) list.getAdapter();
        // Reads each adapter position through getAdapterItem. A list without an adapter gives an
        // empty list, so polls on the size keep waiting.
        return adapter == null ? List.of() : IntStream.range(0, adapter.getItemCount()).mapToObj(adapter::getAdapterItem)
                .collect(Collectors.toList());
    }

    /**
     * Parses catalog.json again on each call and keeps the skinName of every skin whose tabIndex
     * equals tab, in file order. Tab numbers start at 100, so page p matches 100 + p.
     */
    private static List<String> catalogNames(int tab) {
        JsonElement catalog = JsonParser.parseReader(new InputStreamReader(
                Server.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8));
        return StreamSupport.stream(catalog.getAsJsonObject().getAsJsonArray("skins").spliterator(), false)
                .filter(s -> s.getAsJsonObject().get("tabIndex").getAsInt() == tab)
                .map(s -> s.getAsJsonObject().get("skinName").getAsString()).collect(Collectors.toList());
    }

    private static List<String> names(RecyclerView list) {
        return items(list).stream().map(i -> i.itemName.get()).collect(Collectors.toList());
    }

    private static boolean shown(Class<? extends Dialog> type) {
        return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
    }

    private static long calls(String path) {
        return Backend.get().calls().stream().filter(path::equals).count();
    }

    /** Taps the exchange button of the first skin of the shown list. */
    private static void exchangeFirst(MainActivity main) {
        // The item at position 0 must be laid out. idle(0) runs the posted work so the resulting
        // dialog is showing before the caller checks it.
        withText(list(main, 0).getLayoutManager().findViewByPosition(0), "兑换").performClick();
        idle(0);
    }

    @Test
    public void eachGameTabListsItsSkinsInTwoColumns() {
        MainActivity main = store(0);
        RecyclerView list = list(main, 0);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        // withText fails the test itself when a text is missing, so this loop asserts the name,
        // the exchanged count and the cost on the first card.
        for (String text : new String[]{"星河剑客", "已兑换321件", "1200"}) {
            withText(first, text);
        }
        // The cover URL is the server's base URL plus the skin image path for id 1.
        assertEquals(Backend.get().url() + "img/skin/1.png", items(list).get(0).coverUrl);
        ImageView cover = viewOf(first, ImageView.class);
        settle(() -> cover.getDrawable() instanceof BitmapDrawable);
        // The first page holds the first 10 of tab 100's catalog skins.
        assertEquals(catalogNames(100).subList(0, 10), names(list));
        String[] tabs = {"王者荣耀", "和平精英", "QQ飞车", "迷你世界"};
        for (int page = 1; page < 4; page++) {
            ((View) withText(main.getWindow().getDecorView(), tabs[page]).getParent()).performClick();
            // p is an effectively final copy of page for the lambda below.
            int p = page;
            settle(() -> {
                // Advancing the clock inside each poll lets the pager create the page fragment and
                // load its list.
                idle(100);
                return list(main, p) != null && !items(list(main, p)).isEmpty();
            });
            // On these tabs the full catalog list must match once the list is non-empty.
            assertEquals(catalogNames(100 + page), names(list(main, page)));
        }
    }

    @Test
    public void pullingDownReloadsAndReachingTheEndLoadsPagesUntilAnEmptyOne() {
        MainActivity main = store(0);
        RecyclerView list = list(main, 0);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // This count is taken as a baseline, because store() has already made index calls.
        long before = calls("/app/indexData");
        long time = SystemClock.uptimeMillis();
        // A drag at x = 100 from y = 50 to 400 and a release, all with one timestamp, is
        // dispatched to the refresh layout to start a pull-to-refresh.
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, event[0], 100, event[1], 0));
        }
        // The refresh is done when exactly one more /app/indexData call has been made and the
        // header (child 0) is gone.
        settle(() -> calls("/app/indexData") == before + 1 && refresh.getChildAt(0).getVisibility() == View.GONE);
        // The reload replaces the list rather than appending to it, so only the first 10 remain.
        assertEquals(catalogNames(100).subList(0, 10), names(list));

        // Scrolling far past the end loads the next page. Tab 100 has 12 skins (the next assert
        // proves it), so the second page adds 2.
        list.scrollBy(0, 100000);
        settle(() -> items(list).size() == 12);
        assertEquals(catalogNames(100), names(list));
        list.scrollBy(0, 100000);
        // The third extra call (refresh, page 2, page 3) returns an empty page, and the list stays
        // as it was.
        settle(() -> calls("/app/indexData") == before + 3);
        idle(100);
        assertEquals(catalogNames(100), names(list));
    }

    @Test
    public void withEnoughGoldTheTipsLeadThroughTheQuotaCheckToTheExchangeScreen() {
        // 1200 gold equals the first skin's cost of 1200, which counts as enough.
        MainActivity main = store(1200);
        exchangeFirst(main);
        assertTrue(shown(ExchangeTipsDialog.class));
        assertTrue(inDialog("客服QQ：800012345").isShown());
        clickInDialog("自己兑换");
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] started = new Intent[1];
        settle(() -> (started[0] = nextStarted()) != null);
        assertEquals(ExchangeSkinActivity.class.getName(), started[0].getComponent().getClassName());
        Bundle extras = started[0].getExtras();
        // The extras carry the first skin's id 1, name, cost 1200 and tab 100.
        assertEquals(1L, extras.getLong(StoreListModel.BUNDLE_STORE_ITEM_ID));
        assertEquals("星河剑客", extras.getString(StoreListModel.BUNDLE_STORE_ITEM_NAME));
        assertEquals(1200, extras.getInt(StoreListModel.BUNDLE_STORE_ITEM_COST));
        assertEquals(100, extras.getInt(StoreListModel.BUNDLE_STORE_ITEM_TAB_INDEX));
        assertEquals(1, calls("/app/exchangeSkin"));
    }

    @Test
    public void withTodaysQuotaUsedAWarmTipSaysSo() {
        // The server user's exchanges count is set to 3 before launch; with that, the quota answer
        // is full.
        Backend.get().user("anon").exchanges = 3;
        MainActivity main = store(5000);
        exchangeFirst(main);
        clickInDialog("自己兑换");
        settle(() -> shown(WarmTipsDialog.class));
        // Matched exactly, including the newline and the trailing space.
        assertTrue(inDialog("今天皮肤兑换名额已满\n请明天早点来哦！ ").isShown());
        assertNull(nextStarted());
    }

    @Test
    public void withTooLittleGoldTheNotEnoughDialogShowsTheGoldAndOffersAVideo() {
        // One gold below the first skin's cost of 1200.
        MainActivity main = store(1199);
        exchangeFirst(main);
        assertTrue(shown(AmountNotEnoughDialog.class));
        assertTrue(inDialog("当前金币：1199").isShown());
        clickInDialog("去赚金币");
        // Searches all shown dialogs, because the toast dialog need not be the latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(ToastDialog.class::isInstance));
        settle(() -> reported("1040220") && reported("1040001"));
    }

    @Test
    public void aRewardedVideoClaimsGoldAndContinuingClaimsTheSameAgain() {
        MainActivity main = store(1200);
        exchangeFirst(main);
        // This button on the tips dialog plays a rewarded video.
        clickInDialog("继续领奖");
        settle(() -> {
            idle(500);
            return shown(GoldRewardDialog.class);
        });
        // 1200 + 100 = 1300.
        assertTrue(inDialog("+100金币").isShown() && inDialog("当前金币：1300").isShown());
        // A second claim from the reward dialog: 1300 + 100 = 1400, and /app/indexGoldReward is
        // called twice in all.
        clickInDialog("继续赚金币");
        settle(() -> {
            idle(500);
            return shown(GoldRewardDialog.class) && Backend.get().user().gold == 1400;
        });
        assertTrue(inDialog("+100金币").isShown() && inDialog("当前金币：1400").isShown());
        assertEquals(2, calls("/app/indexGoldReward"));
    }

    @Test
    public void aFailedVideoClaimsNothing() {
        // With no platforms given, the video cannot play.
        Backend.get().setAdPlatforms();
        MainActivity main = store(1200);
        exchangeFirst(main);
        clickInDialog("继续领奖");
        settle(() -> {
            idle(500);
            return reported("1040205");
        });
        assertFalse(shown(ToastDialog.class));
        assertEquals(0, calls("/app/indexGoldReward"));
        assertEquals(1200, Backend.get().user().gold);
    }
}
