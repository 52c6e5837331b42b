/*
 * Robolectric tests of the ad test page MainIndex1Fragment, added into MainActivity's frameLayout.
 * open launches the activity, commits the fragment synchronously and idles the main looper, so
 * page holds the laid-out view. radio, tap and the EditText fields then drive the page, and
 * results are checked in the server's ad events and reports, in the RecordDb records the page
 * writes, and in toasts. Each step idles the main looper afterwards, because clicks post their
 * work.
 */
package com.allarel.petsimulator.ui.main.mainindex1;

import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.toast;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allarel.atmobad.ad.hardcode.AdEvent;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.room.record.RecordDb;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The ad test page hosted, as its code expects, in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainIndex1JobsTest {
    private final Server server = Backend.get();
    private View page;

    private void open() {
        MainActivity main = launch(MainActivity.class);
        MainIndex1Fragment fragment = new MainIndex1Fragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        page = fragment.getView();
    }

    /**
     * Collects in depth-first pre-order, so list indexes follow layout order; radio and the field
     * indexes rely on this.
     */
    private <T extends View> List<T> all(View v, Class<T> kind, List<T> out) {
        if (kind.isInstance(v)) out.add(kind.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), kind, out);
        }
        return out;
    }

    /** Radio n of the page, in order: screen status 1-2, then video, interstitial, feed, screen-on 1-3 each. */
    private void radio(int n) {
        all(page, RadioButton.class, new ArrayList<>()).get(n).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The ad is closed through the view with the text "Close" in the latest dialog's window.
     */
    private void closeLatestAd() {
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
    }

    private boolean shown(AdPlatform platform, AdType type) {
        // Events store ints, so platform, type and event are matched by enum ordinal.
        return server.adEvents().stream().anyMatch(e -> e.get("adPlatform").getAsInt() == platform.ordinal()
                && e.get("adType").getAsInt() == type.ordinal() && e.get("eventId").getAsInt() == AdEvent.AdShow.ordinal());
    }

    private List<String> records() {
        // blockingFirst takes the first emission of the record stream, a snapshot at call time.
        return RecordDb.getInstance().recordDao().getRecord().blockingFirst().stream().map(r -> r.recordContent)
                .collect(Collectors.toList());
    }

    @Test
    public void theButtonsShowEachAdKindOnTheChosenPlatformAndWriteRecords() {
        // Three platforms are set, in this order, before the page loads.
        server.setAdPlatforms(AdPlatform.GDT, AdPlatform.CSJ, AdPlatform.TOP_ON);
        open();
        // By the order given in radio's comment, index 3 is the second video radio.
        radio(3);
        tap(R.id.showRewardVideo);
        settle(() -> shown(AdPlatform.GDT, AdType.RewardVideoAd));
        // Five seconds of playing before closing, so the reward and close records are written as
        // well.
        idle(5000);
        closeLatestAd();
        // Index 7 is the third interstitial radio.
        radio(7);
        tap(R.id.showInsertScreen);
        settle(() -> shown(AdPlatform.TOP_ON, AdType.InteractionExpressAd));
        closeLatestAd();
        tap(R.id.showFeed);
        ViewGroup feed = page.findViewById(R.id.adContainer);
        settle(() -> shown(AdPlatform.CSJ, AdType.FeedExpressAd));
        // The feed container holds a view with the text "AD" once the feed ad has loaded.
        withText(feed, "AD");
        // containsAll ignores order and any extra records.
        settle(() -> records().containsAll(List.of("开始展示激励视频", "激励视频加载成功", "激励视频展示成功", "获得激励视频奖励",
                "激励视频关闭", "开始展示插屏", "插屏加载成功", "开始展示信息流", "信息流加载成功", "信息流展示成功")));
    }

    @Test
    public void theEventLoopReportsTheGivenEventTheGivenNumberOfTimes() {
        open();
        List<EditText> fields = all(page, EditText.class, new ArrayList<>());
        // The fields are, in order, event id, interval in seconds and count: 3 reports 0.1 s
        // apart, after which the progress text reads 3 times at 100%.
        fields.get(0).setText("2000001");
        fields.get(1).setText("0.1");
        fields.get(2).setText("3");
        withText(page, "开始上报").performClick();
        settle(() -> server.events().stream().filter(e -> "2000001".equals(e.get("eventId").getAsString())).count() == 3
                && all(page, TextView.class, new ArrayList<>()).stream().anyMatch(t -> "已上报3次，进度100%".contentEquals(t.getText())));
    }

    @Test
    public void eachEmptyFieldToastsItsMessage() {
        open();
        List<EditText> fields = all(page, EditText.class, new ArrayList<>());
        View start = withText(page, "开始上报");
        String[] messages = {"请输入上报ID", "请输入间隔秒数", "请输入上报次数"};
        // With the first i fields filled, a click toasts the message of the first empty field;
        // that field is then set to "1" for the next round.
        for (int i = 0; i < 3; i++) {
            start.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(messages[i], toast());
            fields.get(i).setText("1");
        }
        // Reset so that toast() sees only the toast from the next click.
        ShadowToast.reset();
        // A count of 0 is rejected with the same message as an empty count.
        fields.get(2).setText("0");
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入上报次数", toast());
    }
}
