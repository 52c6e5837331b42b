/*
 * Robolectric tests of the store home tab of MainActivity, run against the Server from
 * Backend.get(). Each test seeds a user record, launches the activity, and then waits with settle
 * and idle for the app's answers and timers before it checks views, dialogs and the server's
 * stored balance. Ticker lines are rebuilt from the catalog.json resource found beside the Server
 * class, so the asserts follow that file rather than fixed strings. The second test launches twice
 * in one run, so the gift state written by the first launch is what the second launch sees.
 */
package com.allarel.petsimulator.ui.main.index1store;

import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.inDialog;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.dialog.UserRewardDialog;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Fills the fixed congratulation template with the name and skinName of exchangeNames entry i.
     * For example, i = 1 gives the line of the second entry, which the test then looks for in the
     * ticker.
     */
    private static String row(JsonArray names, int i) {
        JsonObject name = names.get(i).getAsJsonObject();
        return "恭喜" + name.get("name").getAsString() + "成功兑换【" + name.get("skinName").getAsString() + "】";
    }

    /**
     * Only the latest dialog is checked, so an older dialog of this type that is still showing
     * behind a newer one gives false.
     */
    private static boolean shown(Class<? extends Dialog> type) {
        return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void storeHomeScrollsTheServersExchangesAndTakesTheServersBalance() {
        Server.User user = Backend.get().user("anon");
        // A distinctive balance of 4321 lets the wait below tell when the index answer has been
        // applied, and the claimed gift keeps the newcomer dialog from covering the store.
        user.gold = 4321;
        user.giftClaimed = true;
        JsonArray names = JsonParser.parseReader(new InputStreamReader(Server.class.getResourceAsStream("catalog.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("exchangeNames");
        MainActivity main = launch(MainActivity.class);
        View decor = main.getWindow().getDecorView();
        settle(() -> ConstantData.userGoldAmount == 4321);
        idle(500); // the ticker moves on at once when it starts, then a row every 2 s
        // The text of row 1 must already be laid out, or withText fails the test; its parent is
        // the ticker's RecyclerView.
        RecyclerView ticker = (RecyclerView) withText(decor, row(names, 1)).getParent();
        LinearLayoutManager rows = (LinearLayoutManager) ticker.getLayoutManager();
        // At 500 ms the ticker has made its first move, so row 1 is the first fully visible row;
        // another 2000 ms brings row 2.
        assertEquals(1, rows.findFirstCompletelyVisibleItemPosition());
        idle(2000);
        assertEquals(2, rows.findFirstCompletelyVisibleItemPosition());
        assertEquals(row(names, 2), ((TextView) rows.findViewByPosition(2)).getText().toString());
    }

    @Test
    public void theNewUserGiftIsShownClaimedOnCloseAndNotOfferedAgain() {
        launch(MainActivity.class);
        settle(() -> shown(UserRewardDialog.class));
        assertTrue(inDialog("3000").isShown() && inDialog("收下").isShown());
        View close = ShadowDialog.getLatestDialog().findViewById(com.allarel.petsimulator.R.id.close);
        assertTrue(close.isShown());
        // Closing the dialog still claims the gift: the asserts below expect 3000 gold both on the
        // server and in ConstantData.
        close.performClick();
        settle(() -> shown(GoldRewardDialog.class));
        assertTrue(inDialog("+3000金币").isShown() && inDialog("当前金币：3000").isShown());
        assertEquals(3000, Backend.get().user().gold);
        assertEquals(3000, ConstantData.userGoldAmount);

        // The second launch sees the same server state, now with the gift claimed.
        launch(MainActivity.class);
        // the new store's index answer is handled: with the gift claimed it opens the sign-in
        settle(() -> nextStarted() != null);
        // The count covers every dialog shown during the test, so 1 means the second launch opened
        // no new gift dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(UserRewardDialog.class::isInstance).count());
    }
}
