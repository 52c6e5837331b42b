/*
 * Launches the about screen under Robolectric and checks its title and version labels. It then
 * taps each of the two agreement entries in turn and checks the intent that tap started: the
 * target must be WebviewActivity, and the url and title extras must belong to that agreement.
 */
package com.allarel.petsimulator.ui.mine.about;

import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.shown;
import static com.allarel.petsimulator.AppTester.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.allarel.petsimulator.ui.common.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

    @Test
    public void aboutShowsTheVersionAndOpensBothAgreements() {
        AboutActivity about = launch(AboutActivity.class);
        View root = about.getWindow().getDecorView();
        assertTrue(shown(root, "关于我们"));
        assertTrue(shown(root, "V1.0"));

        // Each tap is followed by its own nextStarted call, so the component, url and title
        // checked belong to that tap's intent and not to the other agreement's.
        tap(about, "用户协议");
        Intent page = nextStarted();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://cdn.petapp.example/v8ds/static/v8-clause.html", page.getStringExtra("url"));
        assertEquals("用户协议", page.getStringExtra("title"));

        tap(about, "隐私政策");
        page = nextStarted();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://cdn.petapp.example/v8ds/static/v8-privacy.html", page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));
    }
}
