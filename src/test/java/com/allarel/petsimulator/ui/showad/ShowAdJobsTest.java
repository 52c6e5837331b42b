/*
 * Hosts the ad module in ShowAdActivity. A feed loaded into the activity's layout root adds one ad
 * view, and releasing it by its holder id removes it again. An interstitial shows as a dialog on
 * the host activity and reports show and close to the listener set on the
 * NativeInteractionAdHolder singleton. On a second load the first two configured platforms are
 * made to return no fill, yet the listener must still hear one clean show and close. Afterwards
 * the holder's static status map must be empty.
 */
package com.allarel.petsimulator.ui.showad;

import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.manager.interaction.NativeInteractionAdHolder;
import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** ShowAdActivity as the host of the ad module's feed and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdJobsTest {

    @Test
    public void aFeedFillsTheScreenAndReleaseTakesItAway() {
        ShowAdActivity host = launch(ShowAdActivity.class);
        // The feed container is the first child of android.R.id.content, which is the root view of
        // the activity's own layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        // A fresh UUID keys this load, so the release call below targets exactly this feed.
        UUID holder = UUID.randomUUID();
        NativeExpressADHolder.getInstance().loadExpress(host, root, AdFuncId.HomeFeed, holder);
        settle(() -> root.getChildCount() == 1);
        withText(root, "AD");
        NativeExpressADHolder.getInstance().release(holder);
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void anInterstitialShowsOnTheGivenActivityAndTheAppHearsShowAndClose() {
        List<String> heard = new ArrayList<>();
        // Each callback appends its name in arrival order, so the final list proves both the
        // show/close order and that no error or block callback fired.
        NativeInteractionAdHolder.getInstance().setInteractionAdListener(new IInteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                heard.add("error");
            }

            @Override
            public void onAdShow() {
                heard.add("show");
            }

            @Override
            public void onAdClose() {
                heard.add("close");
            }

            @Override
            public void onAdBlock() {
                heard.add("block");
            }
        });
        ShowAdActivity host = launch(ShowAdActivity.class);
        NativeInteractionAdHolder.getInstance().loadInteraction(host, AdFuncId.HomeInterstitial);
        settle(() -> heard.contains("show"));
        Dialog ad = ShadowDialog.getLatestDialog();
        // The dialog's context is a wrapper; unwrapping one ContextWrapper level must give the
        // very host activity passed to loadInteraction.
        assertSame(host, ((ContextWrapper) ad.getContext()).getBaseContext());
        withText(ad.getWindow().getDecorView(), "Close").performClick();
        settle(() -> heard.contains("close"));
        assertEquals(List.of("show", "close"), heard);

        Server server = Backend.get();
        // With CSJ and TOP_ON marked unfilled, only GDT of the three configured platforms can
        // serve the ad. The heard list must still grow by exactly one show and one close, with no
        // error for the empty platforms.
        server.setAdPlatforms(AdPlatform.CSJ, AdPlatform.TOP_ON, AdPlatform.GDT);
        server.unfilled.add(AdPlatform.CSJ);
        server.unfilled.add(AdPlatform.TOP_ON);
        NativeInteractionAdHolder.getInstance().loadInteraction(host, AdFuncId.HomeInterstitial);
        settle(() -> heard.size() == 3);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        settle(() -> heard.size() == 4);
        assertEquals(List.of("show", "close", "show", "close"), heard);
        assertTrue(NativeInteractionAdHolder.adStatusHashMap.isEmpty());
    }
}
