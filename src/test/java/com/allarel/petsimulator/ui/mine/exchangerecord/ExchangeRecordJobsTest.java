/*
 * Makes a real exchange record by submitting the exchange form against the test backend, then
 * opens the record list and checks that record's name, time, status text and status colour. A
 * second test opens the list with no records and checks its empty-view button. That button
 * switches the main screen from tab "3" back to the store tab "0" and finishes the list. Both
 * tests share the Backend.get() user, and the second shares MainActivity's fragment manager across
 * the two launched activities.
 */
package com.allarel.petsimulator.ui.mine.exchangerecord;

import static com.allarel.petsimulator.AppTester.click;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.toast;
import static com.allarel.petsimulator.AppTester.views;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.exchange.ExchangeSkinActivity;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.allarel.petsimulator.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordJobsTest {

    /**
     * Settles until withText finds the text in the activity's window, treating the AssertionError
     * withText throws while the text is absent as "not yet". It then looks the view up once more
     * and returns it, so a text that never appears still fails the test on that last lookup.
     */
    private static View shown(ExchangeRecordActivity a, String text) {
        settle(() -> {
            try {
                withText(a.getWindow().getDecorView(), text);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return withText(a.getWindow().getDecorView(), text);
    }

    @Test
    public void recordsListTheUsersExchangesWithTimeNameAndStatus() {
        ExchangeSkinActivity form = launch(ExchangeSkinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeSkinActivity.class)
                        .putExtra("key_store_item_id", 13L).putExtra("key_store_item_name", "沙漠迷彩套装")
                        .putExtra("key_store_item_cost", 1600).putExtra("key_store_item_tab_index", 101));
        // The backend user's gold is changed only after the form has made its event report call.
        // It is set to exactly the 1600 cost passed in the extras, so the exchange has just enough
        // gold.
        settle(() -> Backend.get().calls().contains("/app/eventReportEvent"));
        Server.User user = Backend.get().user();
        user.gold = 1600;
        views(form.getWindow().getDecorView(), EditText.class).get(0).setText("小明");
        click(form, "确认兑换");
        settle(() -> "兑换成功，请等待审核发放".equals(toast()));
        // The first barter stored for the user is the one just submitted; its addTime, formatted
        // by DateUtil.date2Time, is the time text the list must show.
        Map<String, Object> record = user.barters.get(0);

        ExchangeRecordActivity a = launch(ExchangeRecordActivity.class);
        TextView status = (TextView) shown(a, "审核中");
        shown(a, "沙漠迷彩套装");
        shown(a, DateUtil.date2Time((Long) record.get("addTime")));
        // Besides the under-review text, the row must use the under-review colour resource for it,
        // read through the activity's getColor.
        assertEquals(a.getColor(R.color.exchangerecord_status_underreview), status.getCurrentTextColor());
        shown(a, "兑换记录");
    }

    @Test
    public void withNoRecordsTheEmptyViewGoesToTheStoreTabAndCloses() {
        // MainActivity is opened and switched to tab "3" first, so that the empty view's button
        // can be seen bringing tab "0" back in this same fragment manager.
        MainActivity main = launch(MainActivity.class);
        FragmentManager fragments = main.getSupportFragmentManager();
        // The tab label itself may not be clickable, so the loop climbs to its nearest clickable
        // ancestor before performing the click.
        View tab = withText(main.getWindow().getDecorView(), "我的");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        settle(() -> fragments.findFragmentByTag("3") != null);
        assertTrue(fragments.findFragmentByTag("0").isHidden());

        ExchangeRecordActivity a = launch(ExchangeRecordActivity.class);
        shown(a, "去兑换").performClick();
        settle(() -> !fragments.findFragmentByTag("0").isHidden());
        assertTrue(fragments.findFragmentByTag("3").isHidden());
        // Besides showing the store tab again, the empty-view button must finish the record list.
        assertTrue(a.isFinishing());
    }
}
