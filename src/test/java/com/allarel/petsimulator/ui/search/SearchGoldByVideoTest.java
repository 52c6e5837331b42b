/*
 * Follows a search result into the exchange flow's gold prompt and from there into a video gold
 * reward. It checks the reward dialog twice: after the first reward the user holds 100 gold, and
 * after doubling 200, while the dialog still reads +100 each time. The reward endpoint must be
 * called exactly twice, once per reward.
 */
package com.allarel.petsimulator.ui.search;

import static com.allarel.petsimulator.AppTester.click;
import static com.allarel.petsimulator.AppTester.clickInDialog;
import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.inDialog;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.shown;
import static com.allarel.petsimulator.AppTester.viewOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SearchGoldByVideoTest {

    /**
     * Idles 500 ms, then is true only when the latest dialog is a GoldRewardDialog that is showing
     * and the backend user holds exactly the given gold. This ties the visible dialog to the
     * server-side balance in one condition.
     */
    private static boolean rewardShown(int gold) {
        idle(500);
        return ShadowDialog.getLatestDialog() instanceof GoldRewardDialog && ShadowDialog.getLatestDialog().isShowing()
                && Backend.get().user().gold == gold;
    }

    @Test
    public void aVideoRewardFoundBySearchCanBeDoubled() {
        Server.User user = Backend.get().user("anon");
        // Marking the gift as claimed and both day and lastSign as today, from the backend clock,
        // keeps the newcomer panel and the sign-in redirect out of the way of the search flow.
        user.giftClaimed = true;
        user.day = user.lastSign = LocalDate.now(Backend.get().clock());
        MainActivity main = launch(MainActivity.class);
        settle(() -> shown(main, "星河剑客"));
        click(main, "搜索皮肤");
        // The intent started by the search button is launched by hand, so the search screen runs
        // with the exact extras the main screen gave it.
        SearchActivity search = launch(SearchActivity.class, nextStarted());
        viewOf(search.getWindow().getDecorView(), EditText.class).setText("星河");
        click(search, "搜索");
        settle(() -> shown(search, "兑换"));
        click(search, "兑换");
        clickInDialog("去赚金币");
        settle(() -> rewardShown(100));
        assertTrue(inDialog("+100金币").isShown() && inDialog("当前金币：100").isShown());
        clickInDialog("金币翻倍");
        settle(() -> rewardShown(200));
        assertTrue(inDialog("+100金币").isShown() && inDialog("当前金币：200").isShown());
        assertEquals(2, Backend.get().calls().stream().filter("/app/indexGoldReward"::equals).count());
    }
}
