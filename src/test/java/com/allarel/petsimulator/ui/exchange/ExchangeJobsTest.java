/*
 * Robolectric tests of the skin exchange form. They cover loading the channel, group and area
 * lists, the form's own checks, a charged exchange, a server refusal, and an exchange paid by a
 * finished clock-in activity. open builds the intent the store uses and waits for the screen's
 * event report. Views are found by index: the first EditText is the nickname, the first Spinner
 * the channel, RecyclerView 0 the area groups and RecyclerView 1 the areas of the open group.
 */
package com.allarel.petsimulator.ui.exchange;

import static com.allarel.petsimulator.AppTester.click;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.toast;
import static com.allarel.petsimulator.AppTester.views;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExchangeJobsTest {

    /** The exchange form as the store opens it for a skin (from -1 when {@code from} is null). */
    private static ExchangeSkinActivity open(long skinId, String name, int cost, int tab, Integer from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeSkinActivity.class)
                .putExtra("key_store_item_id", skinId).putExtra("key_store_item_name", name)
                .putExtra("key_store_item_cost", cost).putExtra("key_store_item_tab_index", tab);
        if (from != null) intent.putExtra("key_exchange_from", from.intValue());
        ExchangeSkinActivity activity = launch(ExchangeSkinActivity.class, intent);
        // The form counts as opened once it has sent /app/eventReportEvent.
        settle(() -> Backend.get().calls().contains("/app/eventReportEvent"));
        return activity;
    }

    private static <T extends View> T one(ExchangeSkinActivity a, Class<T> type, int index) {
        return views(a.getWindow().getDecorView(), type).get(index);
    }

    private static int rows(ExchangeSkinActivity a, int list) {
        return one(a, RecyclerView.class, list).getChildCount();
    }

    private static void submit(ExchangeSkinActivity a, String nick) {
        one(a, EditText.class, 0).setText(nick);
        click(a, "确认兑换");
    }

    @Test
    public void channelLoadsTheAreasOfTabAndChannelInGroupsOfTenAndAnAreaCanBePicked() {
        ExchangeSkinActivity a = open(1, "星河剑客", 1200, 100, null);
        // Tab 100 on the first channel has three groups of ten areas, and the first group is open
        // by default.
        settle(() -> rows(a, 1) == 10);
        assertEquals(3, rows(a, 0));
        // withText alone serves as an assertion, since it throws when the text is absent.
        withText(a.getWindow().getDecorView(), "21区-30区");
        withText(a.getWindow().getDecorView(), "安卓微信10区");

        click(a, "11区-20区");
        RadioButton area = (RadioButton) withText(a.getWindow().getDecorView(), "安卓微信15区");
        area.performClick();
        assertTrue(area.isChecked());

        // as a pick in the list: Robolectric's one-argument setSelection also calls the listener at once
        one(a, Spinner.class, 0).setSelection(2, false);
        // The third channel has two groups, and opening it shows its first group again.
        settle(() -> rows(a, 0) == 2 && rows(a, 1) == 10);
        withText(a.getWindow().getDecorView(), "iOS微信1区");
        click(a, "11区-20区");
        withText(a.getWindow().getDecorView(), "iOS微信20区");
    }

    @Test
    public void validFormExchangesOnceAndTheServerChargesAndRecordsIt() {
        ExchangeSkinActivity a = open(1, "星河剑客", 1200, 100, null);
        settle(() -> rows(a, 1) == 10);
        Server.User user = Backend.get().user();
        user.gold = 2000;
        click(a, "安卓微信3区");
        submit(a, "小明");
        settle(() -> "兑换成功，请等待审核发放".equals(toast()));
        // A cost of 1200 from 2000 gold leaves 800, on the server and in the app's cached balance
        // alike.
        assertEquals(800, user.gold);
        assertEquals(800, ConstantData.userGoldAmount);
        Map<String, Object> record = user.barters.get(0);
        assertEquals("星河剑客", record.get("skinName"));
        // The record keeps area 3, type 1 and the nickname under the server's own keys.
        assertEquals(3, record.get("aArea"));
        assertEquals(1, record.get("aType"));
        assertEquals("小明", record.get("aNickNam"));

        click(a, "确认兑换");
        // A second submit from the same form is stopped on the client and adds no record.
        assertEquals("请勿重复兑换", toast());
        assertEquals(1, user.barters.size());
    }

    @Test
    public void eachFormCheckToastsAndSendsNothing() {
        ExchangeSkinActivity a = open(1, "星河剑客", 1200, 100, null);
        settle(() -> rows(a, 1) == 10);
        submit(a, "小明");
        assertEquals("请选择区服", toast());
        click(a, "安卓微信3区");
        submit(a, "");
        assertEquals("请输入角色昵称", toast());
        // an area of the second group, not shown once the next channel opens on its first group
        click(a, "11区-20区");
        click(a, "安卓微信15区");
        one(a, Spinner.class, 0).setSelection(2, false);
        settle(() -> rows(a, 0) == 2);
        submit(a, "小明");
        // The area picked before the channel change no longer counts, so the area check fails
        // again.
        assertEquals("请选择区服", toast());

        ExchangeSkinActivity noArea = open(13, "沙漠迷彩套装", 1600, 101, null);
        // Tab 101 items show no area list, so only the nickname is checked.
        assertEquals(View.GONE, one(noArea, RecyclerView.class, 0).getVisibility());
        submit(noArea, "");
        assertEquals("请输入角色昵称", toast());
        // None of the failed checks reached the server's exchange call.
        assertFalse(Backend.get().calls().contains("/app/exchangeSkin"));
    }

    @Test
    public void refusedExchangeToastsTheServersMessage() {
        ExchangeSkinActivity a = open(13, "沙漠迷彩套装", 1600, 101, null);
        // 1000 gold is below the 1600 cost; the refusal leaves both gold and records untouched.
        Backend.get().user().gold = 1000;
        submit(a, "小明");
        settle(() -> "金币不足".equals(toast()));
        assertEquals(1000, Backend.get().user().gold);
        assertTrue(Backend.get().user().barters.isEmpty());
    }

    @Test
    public void activityExchangeIsAllowedOnlyWhenTheActivityIsComplete() {
        // from 2 marks an exchange for the clock-in activity, which completing the activity pays
        // for instead of gold.
        ExchangeSkinActivity a = open(14, "雪地猎鹰套装", 2600, 101, 2);
        Server.User user = Backend.get().user();
        submit(a, "小明");
        settle(() -> "活动未完成".equals(toast()));

        // Skin 14 chosen with seven days done completes the activity, and the same form is
        // submitted again.
        user.clockSkin = 14;
        user.clockDays = 7;
        click(a, "确认兑换");
        settle(() -> "兑换成功，请等待审核发放".equals(toast()));
        // The exchange clears the activity's skin and leaves gold at 0; it goes to
        // /app/exchangeSkin4Activity with activeType 2.
        assertEquals(0, user.clockSkin);
        assertEquals(0, user.gold);
        assertEquals(2, user.barters.get(0).get("activeType"));
        assertTrue(Backend.get().calls().contains("/app/exchangeSkin4Activity"));
    }
}
