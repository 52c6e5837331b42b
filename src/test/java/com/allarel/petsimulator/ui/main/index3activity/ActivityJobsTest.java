/*
 * Robolectric test of the activity tab. It launches MainActivity, switches to the tab, waits for
 * the server's activity entries to render, then taps each entry and checks which activity class
 * was started. shown turns withText's AssertionError into false so that settle can poll it.
 */
package com.allarel.petsimulator.ui.main.index3activity;

import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.tap;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.allarel.petsimulator.ui.activity.clockin.ClockInActivity;
import com.allarel.petsimulator.ui.activity.collect.CollectActivity;
import com.allarel.petsimulator.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {

    @Test
    public void theActivityTabListsTheServersActivitiesAndOpensEach() {
        MainActivity main = launch(MainActivity.class);
        tap(main, "活动");
        View root = main.getWindow().getDecorView();
        settle(() -> shown(root, "打卡领皮肤"));
        withText(root, "集齐9块英雄碎片免费兑换");
        withText(root, "1260人已兑换");
        while (nextStarted() != null) ;
        tap(main, "集碎片兑皮肤");
        assertEquals(CollectActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(main, "打卡领皮肤");
        assertEquals(ClockInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static boolean shown(View root, String text) {
        try {
            return withText(root, text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }
}
