package com.allarel.petsimulator.ui.start;

import static com.allarel.petsimulator.AppTester.click;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allarel.petsimulator.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import me.goldze.mvvmhabit.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void agreeingStoresConsentAndTheStartSequenceOpensTheMainScreen() {
        StartActivity activity = launch(StartActivity.class);
        click(activity, "同意");
        assertTrue(SPUtils.getInstance().getBoolean("hidePrivacy"));
        final Intent[] main = new Intent[1];
        settle(() -> {
            com.allarel.petsimulator.AppTester.idle(1000);
            return (main[0] = nextStarted()) != null;
        });
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
