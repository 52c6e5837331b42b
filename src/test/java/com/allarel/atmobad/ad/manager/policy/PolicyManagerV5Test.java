/*
 * Checks two paths of the ad module against the server that Backend.get() returns. The first is
 * fetching an ad position through PolicyManagerV5, both when the server succeeds and when it
 * refuses. The second is reporting an ad event through the interaction object from
 * AdReportManager. Each test then reads what the server answered or recorded, and uses settle to
 * pump the main looper until the asynchronous work has finished.
 */
package com.allarel.atmobad.ad.manager.policy;

import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.toast;
import static org.junit.Assert.assertEquals;

import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdEvent;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.allarel.petsimulator.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PolicyManagerV5Test {

    @Test
    public void codeZeroGivesThePositionAndARefusalAnErrorWithTheServersMessage() throws Exception {
        // blockingFirst waits for the first emitted position. The asserts expect the server's
        // starting catalogue to give the Splash function a first ad with platform id GDT.ordinal()
        // and the id pos-Splash-GDT.
        AdPositionDyV5Response position = PolicyManagerV5.getInstance()
                .getPositionByShortTimeOut(AdFuncId.Splash.ordinal()).blockingFirst();
        assertEquals(AdPlatform.GDT.ordinal(), (int) position.getAds().get(0).getAdPlatformId());
        assertEquals("pos-Splash-GDT", position.getAds().get(0).getPositionId());

        // From here on the server answers the position path with code 13 and this message. The
        // next request must therefore fail instead of emitting; the lines above showed that code
        // zero yields the position.
        Backend.get().refuse("/v8ds/v1/dy/pstn", 13, "今日视频已看完");
        // test() subscribes without blocking, and awaitDone waits up to 5 s for termination. The
        // error must carry the server's message unchanged.
        PolicyManagerV5.getInstance().getPosition(AdFuncId.HomeVideo.ordinal(), 0).test()
                .awaitDone(5, TimeUnit.SECONDS).assertError(e -> "今日视频已看完".equals(e.getMessage()));
        // The same message must also reach the user as a toast, which is posted through the main
        // looper, so it is polled with settle and not checked directly.
        settle(() -> "今日视频已看完".equals(toast()));
    }

    @Test
    public void anAdEventIsReportedWithTypeEventPlatformAndPosition() {
        // The report request set next supplies the group, scene, function and platform ids that
        // end up in the position report.
        AdReportInteraction report = AdReportManager.getInstance()
                .getAdReportInteraction(AdPlatform.CSJ.ordinal(), AdType.RewardVideoAd);
        report.setReportRequest(AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder
                .anAdPositionDyV5ReportRequest().withGroupId(4).withSceneId(0)
                .withAdFuncId(AdFuncId.HomeVideo.ordinal()).withAdPlatformId(AdPlatform.CSJ.ordinal()).build());
        // One onAdShow leads to two uploads, an ad event and a position report. settle waits until
        // the server has recorded at least one of each.
        report.onAdShow("pos-1", AdFuncId.HomeVideo);
        settle(() -> !Backend.get().adEvents().isEmpty() && !Backend.get().positionReports().isEmpty());

        JsonObject event = Backend.get().adEvents().get(0);
        assertEquals(AdType.RewardVideoAd.ordinal(), event.get("adType").getAsInt());
        assertEquals(AdEvent.AdShow.ordinal(), event.get("eventId").getAsInt());
        assertEquals(AdPlatform.CSJ.ordinal(), event.get("adPlatform").getAsInt());
        assertEquals("pos-1", event.get("positionId").getAsString());
        assertEquals(AdFuncId.HomeVideo.ordinal(), event.get("adFuncId").getAsInt());
        assertEquals(4, Backend.get().positionReports().get(0).get("groupId").getAsInt());
    }
}
