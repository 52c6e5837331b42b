/*
 * Drives the search screen against the test backend. A keyword's matches fill
 * SearchModel.observableList, and each row's exchange button is checked against the static
 * ConstantData.userGoldAmount. With too little gold the button opens AmountNotEnoughDialog; with
 * enough, a tips dialog leads to ExchangeSkinActivity, whose extras carry the row's id, cost, tab
 * index and name. An empty keyword is refused without a request, and an unknown one toasts and
 * leaves the list empty.
 */
package com.allarel.petsimulator.ui.search;

import static com.allarel.petsimulator.AppTester.click;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.toast;
import static com.allarel.petsimulator.AppTester.views;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.dialog.AmountNotEnoughDialog;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Returns right after tapping search without waiting for results, so each caller settles on
     * whatever outcome it expects.
     */
    private SearchActivity search(String keyword) {
        SearchActivity activity = launch(SearchActivity.class);
        editText(activity).setText(keyword);
        click(activity, "搜索");
        return activity;
    }

    /**
     * ViewModelProvider hands back the SearchModel kept in the activity's ViewModelStore, creating
     * it only on the first request for that activity.
     */
    private static SearchModel vm(SearchActivity activity) {
        return new ViewModelProvider(activity).get(SearchModel.class);
    }

    private static EditText editText(SearchActivity activity) {
        return views(activity.getWindow().getDecorView(), EditText.class).get(0);
    }

    /** The row (item_search root) holding the text. */
    private static View row(SearchActivity activity, String name) {
        // Climbs until the parent is the RecyclerView, so the result is the whole list row and
        // later withText lookups stay inside that one row.
        View v = withText(activity.getWindow().getDecorView(), name);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void keywordListsMatchesOfAllTabsAndRowsFollowTheGoldCheck() {
        SearchActivity activity = search("赤焰");
        settle(() -> vm(activity).observableList.size() == 2);
        View phoenix = row(activity, "赤焰凤凰");
        withText(phoenix, "6000");
        withText(phoenix, "已兑换23件");
        withText(row(activity, "赤焰飞驰"), "2500");
        SearchItemModel first = vm(activity).observableList.get(0);
        // The image url is built from the cdn prefix followed by the skin path; for the first
        // match these must add up to the backend url plus img/skin/12.png.
        assertEquals(Backend.get().url() + "img/skin/12.png", first.getCdn() + first.entity.get().getSkinPath());

        // With gold at 2500, the 6000 phoenix is out of reach and must open AmountNotEnoughDialog,
        // while the other row's cost of 2500 is just covered.
        ConstantData.userGoldAmount = 2500;
        withText(phoenix, "兑换").performClick();
        // The click's pending main-looper work is run before the latest dialog is read, so the
        // dialog the click opens is the one checked.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AmountNotEnoughDialog);
        ShadowDialog.getLatestDialog().dismiss();

        withText(row(activity, "赤焰飞驰"), "兑换").performClick();
        ShadowLooper.idleMainLooper();
        Dialog tips = ShadowDialog.getLatestDialog();
        withText(tips.getWindow().getDecorView(), "自己兑换").performClick();
        ShadowLooper.idleMainLooper();
        Intent exchange = nextStarted();
        assertEquals(ExchangeSkinActivity.class.getName(), exchange.getComponent().getClassName());
        // The extras must carry the second row's own values: id 21, cost 2500, tab index 102 and
        // its name.
        assertEquals(21L, exchange.getLongExtra("key_store_item_id", 0));
        assertEquals(2500, exchange.getIntExtra("key_store_item_cost", 0));
        assertEquals(102, exchange.getIntExtra("key_store_item_tab_index", 0));
        assertEquals("赤焰飞驰", exchange.getStringExtra("key_store_item_name"));
    }

    @Test
    public void emptyKeywordSendsNothingAndNoMatchToasts() {
        // The empty keyword is checked without any settle: the toast must already be there, and no
        // searchSkin call may have reached the backend.
        SearchActivity activity = search("");
        assertEquals("请输入搜索内容", toast());
        assertFalse(Backend.get().calls().contains("/app/searchSkin"));

        editText(activity).setText("不存在的皮肤");
        click(activity, "搜索");
        settle(() -> "QAQ 暂无这个皮肤".equals(toast()));
        assertEquals(0, vm(activity).observableList.size());
    }
}
