/*
 * Checks that the package's launcher intent resolves to StartActivity and that the running
 * Application is an AppApplication. It also checks that starting that activity from the intent
 * shows the policy text containing the privacy link label.
 */
package com.allarel.petsimulator.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentCreatesTheApplicationAndShowsThePrivacyPanel() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume; idling the main looper
        // afterwards runs posted work before the policy view is checked.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        TextView policy = activity.findViewById(R.id.tvPolicyContent);
        assertTrue(policy.isShown());
        assertTrue(policy.getText().toString().contains("《隐私政策》"));
    }
}
