/*
 * Robolectric test of WebviewActivity. It must load the url extra under the title extra and let
 * its WebViewClient load followed links itself. Back must then walk the page history before the
 * activity closes. ShadowWebView only records loads, so history entries are pushed by hand.
 */
package com.allarel.petsimulator.ui.common.webview;

import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.allarel.petsimulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewJobsTest {
    private static final String CLAUSE = "http://cdn.petapp.example/v8ds/static/v8-clause.html";
    private static final String PRIVACY = "http://cdn.petapp.example/v8ds/static/v8-privacy.html";

    @Test
    public void viewerLoadsItsUrlUnderItsTitleAndBackWalksThePagesThenCloses() {
        WebviewActivity viewer = launch(WebviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebviewActivity.class).putExtra("url", CLAUSE).putExtra("title", "用户协议"));
        WebView web = viewer.findViewById(R.id.webView);
        ShadowWebView engine = Shadows.shadowOf(web);
        assertEquals(CLAUSE, engine.getLastLoadedUrl());
        assertTrue(shown(viewer.getWindow().getDecorView(), "用户协议"));

        // the engine (no network here) records the page, then the user follows a link on it
        engine.pushEntryToHistory(CLAUSE);
        // Returning true means the client handled the link; the last loaded url shows it loaded
        // the target itself.
        assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(web, PRIVACY));
        assertEquals(PRIVACY, engine.getLastLoadedUrl());
        engine.pushEntryToHistory(PRIVACY);

        // The first back has an earlier page to return to, so the viewer shows the clause page and
        // stays open.
        back(viewer);
        assertEquals(CLAUSE, web.getUrl());
        assertFalse(viewer.isFinishing());
        // The second back finds no earlier page left, so it finishes the activity.
        back(viewer);
        assertTrue(viewer.isFinishing());
    }

    private static void back(WebviewActivity viewer) {
        // A full down and up pair is sent, as a real key press would send, and the main looper is
        // drained so posted work runs.
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }
}
