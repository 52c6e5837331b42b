/*
 * Runs the ad layer inside Robolectric against the Server from Backend, then checks what reached
 * it. A shared listener appends each callback to heard, so tests compare its exact order. The
 * server's platform list and its unfilled set decide which ads load and which fail. adEvents and
 * positionCalls read the server's recorded traffic, and each test waits with settle until the
 * callbacks or records it needs appear.
 */
package com.allarel.atmobad.ad;

import static com.allarel.petsimulator.AppTester.idle;
import static com.allarel.petsimulator.AppTester.launch;
import static com.allarel.petsimulator.AppTester.nextStarted;
import static com.allarel.petsimulator.AppTester.settle;
import static com.allarel.petsimulator.AppTester.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.adplatform.BaseInteraction;
import com.allarel.atmobad.ad.breaker.AdFuncBreaker;
import com.allarel.atmobad.ad.hardcode.AdEvent;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.manager.interaction.GlobalInteractionAdHolder;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdByTurns;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.petsimulator.Backend;
import com.allarel.petsimulator.room.record.RecordDb;
import com.allarel.petsimulator.server.Server;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.allarel.petsimulator.ui.start.StartActivity;
import com.google.gson.JsonObject;
import com.tendcloud.tenddata.TCAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private final Server server = Backend.get();
    /**
     * Fresh for each test, as JUnit makes a new instance per test method; entries are the strings
     * the listener writes.
     */
    private final List<String> heard = new ArrayList<>();

    private final RewardVideoVerifyListener listener = new RewardVideoVerifyListener() {
        @Override
        public void onAdClose() {
            heard.add("close");
        }

        // Playing to the end is not recorded, so heard never shows it.
        @Override
        public void onPlayEnd() {
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            heard.add("verify " + rewardVerify);
        }

        @Override
        public void onAdShow() {
            heard.add("show");
        }

        @Override
        public void onError() {
            heard.add("error");
        }

        @Override
        public void noPosition() {
            heard.add("noPosition");
        }
    };

    /** Shows a reward video on a fresh MainActivity and watches it to the end. */
    private void watchVideo() {
        RewardVideoAdHolder.getInstance().loadRewardVideo(launch(MainActivity.class), AdFuncId.HomeVideo, listener);
        settle(() -> heard.contains("show"));
        // Gives the playing video time before the clicks; the click on the AD view's parent is
        // what produces the AdClick event the last test checks.
        idle(5000);
        Dialog video = ShadowDialog.getLatestDialog();
        ((View) withText(video.getWindow().getDecorView(), "AD").getParent()).performClick();
        // Closing fires onAdClose, which the following settle waits on.
        withText(video.getWindow().getDecorView(), "Close").performClick();
        settle(() -> heard.contains("close"));
    }

    private List<JsonObject> adEvents(AdPlatform platform, AdEvent event) {
        // Server records carry enum ordinals, so reordering AdPlatform or AdEvent constants
        // changes which records match.
        return server.adEvents().stream().filter(e -> e.get("adPlatform").getAsInt() == platform.ordinal()
                && e.get("eventId").getAsInt() == event.ordinal()).collect(Collectors.toList());
    }

    private long positionCalls() {
        // Counts requests to exactly that path; tests use the count to tell whether a load called
        // it again or reused earlier work.
        return server.calls().stream().filter("/v8ds/v1/dy/pstn"::equals).count();
    }

    @Test
    public void startReadsTheBreakerAndBlockList() {
        AdManager ads = AdManager.getInstance();
        // The checks below only hold once isPreLoad has turned false.
        settle(() -> !ads.isPreLoad());
        // The server's block list holds ScreenoffFeed but not HomeVideo, and the breaker lets
        // HomeVideo show.
        assertTrue(ads.queryBlockFuncId(AdFuncId.ScreenoffFeed.ordinal()));
        assertFalse(ads.queryBlockFuncId(AdFuncId.HomeVideo.ordinal()));
        assertTrue(AdFuncBreaker.getInstance().show(AdFuncId.HomeVideo.ordinal()));
        assertNotNull(ads.getByteDanceAd().getTtAdNative());
    }

    @Test
    public void rewardVideoPlaysTheServersPlatformAndCallsTheListener() {
        server.setAdPlatforms(AdPlatform.CSJ);
        watchVideo();
        // With CSJ alone, the listener hears show, a true reward verify and close, in that order,
        // and no error.
        assertEquals(List.of("show", "verify true", "close"), heard);
        assertEquals("pos-HomeVideo-CSJ", adEvents(AdPlatform.CSJ, AdEvent.AdShow).get(0).get("positionId").getAsString());
    }

    @Test
    public void aPreloadedVideoIsShownByTheNextLoad() {
        MainActivity main = launch(MainActivity.class);
        RewardVideoAdHolder.getInstance().preloadRewardVideo(main, AdFuncId.HomeVideo);
        // With the default platforms GDT answers the preload; the wait ends when its load success
        // is recorded.
        settle(() -> !adEvents(AdPlatform.GDT, AdEvent.AdLoadSuccess).isEmpty());
        idle(100);
        RewardVideoAdHolder.getInstance().loadRewardVideo(main, AdFuncId.HomeVideo, listener);
        settle(() -> heard.contains("show"));
        // One call in all: the later load showed the preloaded ad without another call to that
        // path.
        assertEquals(1, positionCalls());
    }

    @Test
    public void aLoadWhileAPreloadIsStillLoadingShowsALoadedAd() throws InterruptedException {
        // adStatusHashMap is static, so it is emptied first for the emptiness check below.
        RewardVideoAdHolder.adStatusHashMap.clear();
        MainActivity main = launch(MainActivity.class);
        RewardVideoAdHolder.getInstance().preloadRewardVideo(main, AdFuncId.HomeVideo);
        // steps the looper until the preload's ad is held, its load answer still queued
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Bounded at 15 seconds of wall time; sleeping 20 ms on an idle looper lets background
        // threads post their results.
        long end = System.currentTimeMillis() + 15000;
        while (RewardVideoAdHolder.adStatusHashMap.isEmpty() && System.currentTimeMillis() < end) {
            if (looper.isIdle()) Thread.sleep(20);
            else looper.runOneTask();
        }
        assertFalse(RewardVideoAdHolder.adStatusHashMap.isEmpty());
        RewardVideoAdHolder.getInstance().loadRewardVideo(main, AdFuncId.HomeVideo, listener);
        settle(() -> heard.contains("show"));
        // Two calls, the preload's and the load's own: the load fetched again instead of waiting
        // for the preload.
        assertEquals(2, positionCalls());
        RewardVideoAdHolder.adStatusHashMap.clear(); // the other loaded ad is not for the next tests
    }

    @Test
    public void noPositionOrAFailedLastLoadReachesOnError() {
        // An empty platform list gives the load nothing to try, so it reports onError.
        server.setAdPlatforms();
        MainActivity main = launch(MainActivity.class);
        RewardVideoAdHolder.getInstance().loadRewardVideo(main, AdFuncId.HomeVideo, listener);
        settle(() -> heard.contains("error"));

        server.setAdPlatforms(AdPlatform.GDT, AdPlatform.CSJ);
        server.unfilled.add(AdPlatform.GDT);
        server.unfilled.add(AdPlatform.CSJ);
        RewardVideoAdHolder.getInstance().loadRewardVideo(main, AdFuncId.HomeVideo, listener);
        // Both platforms fail; only the last, CSJ, adds an error, so heard must hold exactly two
        // entries once CSJ's failure is recorded.
        settle(() -> heard.size() == 2 && adEvents(AdPlatform.CSJ, AdEvent.AdErr).size() == 1);
        assertEquals(List.of("error", "error"), heard);

        server.setAdPlatforms(AdPlatform.KJ); // no reward video of its own here
        RewardVideoAdHolder.getInstance().loadRewardVideo(main, AdFuncId.HomeVideo, listener);
        // A platform without its own reward video also ends in onError, the third entry.
        settle(() -> heard.size() == 3);
        assertEquals("error", heard.get(2));
    }

    @Test
    public void aFailedLoadFallsBackToTheNextAd() {
        // Without setAdPlatforms the default order tries GDT first; its failure hands the load to
        // CSJ.
        server.unfilled.add(AdPlatform.GDT);
        watchVideo();
        assertEquals(List.of("show", "verify true", "close"), heard);
        // The fallback is also visible on the server: one GDT error and one CSJ show.
        settle(() -> adEvents(AdPlatform.GDT, AdEvent.AdErr).size() == 1 && adEvents(AdPlatform.CSJ, AdEvent.AdShow).size() == 1);
    }

    @Test
    public void theByTurnsLoaderFallsBackToTheNextAdAfterAFailedLoad() {
        server.setAdPlatforms(AdPlatform.GDT, AdPlatform.CSJ);
        server.unfilled.add(AdPlatform.GDT);
        // The by-turns loader takes its arguments in a different order from the holder's.
        new RewardVideoAdByTurns().loadRewardVideo(AdFuncId.HomeVideo, launch(MainActivity.class), listener);
        settle(() -> heard.contains("show"));
        assertEquals(1, adEvents(AdPlatform.CSJ, AdEvent.AdShow).size());
    }

    @Test
    public void aGlobalInterstitialWhoseLastAdFailsReportsTheFailure() {
        server.setAdPlatforms(AdPlatform.CSJ);
        server.unfilled.add(AdPlatform.CSJ);
        // The listener records only the two failure callbacks; the load failure is expected before
        // the SDK failure.
        GlobalInteractionAdHolder.getInstance().isExits(launch(MainActivity.class), AdFuncId.HomeInterstitial,
                new GlobalInteractionAdHolder.OnPreListener() {
                    @Override public void onAdLoadSuccess() { }
                    @Override public void onAdLoadFail(String error) { heard.add("loadFail"); }
                    @Override public void onSdkFail(String error) { heard.add("sdkFail"); }
                    @Override public void onCacheOk(BaseInteraction baseInteraction, UUID uuid) { }
                    @Override public void onAdd(UUID uuid) { }
                    @Override public void onShow() { }
                    @Override public void onSdkLoad() { }
                });
        settle(() -> heard.size() == 2);
        assertEquals(List.of("loadFail", "sdkFail"), heard);
        // No status entry is left behind for the failed interstitial.
        assertTrue(GlobalInteractionAdHolder.adStatusHashMap.isEmpty());
    }

    @Test
    public void splashTriesTheAdsInOrderAndEndsOnce() {
        server.unfilled.add(AdPlatform.GDT);
        // Stored before launching StartActivity, as in each splash test here.
        SPUtils.getInstance().put("hidePrivacy", true);
        StartActivity start = launch(StartActivity.class);
        settle(() -> adEvents(AdPlatform.GDT, AdEvent.AdErr).size() == 1 && !adEvents(AdPlatform.CSJ, AdEvent.AdShow).isEmpty());
        // The CSJ splash's AD view is looked up in the start screen's window.
        withText(start.getWindow().getDecorView(), "AD");
        // The GDT failure must not end the splash too: exactly one MainActivity start.
        assertEquals(1, mainStarts());
    }

    @Test
    public void whenEveryAdFailsTheSplashEndsOnce() {
        server.unfilled.add(AdPlatform.GDT);
        server.unfilled.add(AdPlatform.CSJ);
        SPUtils.getInstance().put("hidePrivacy", true);
        launch(StartActivity.class);
        // CSJ is last, so its error marks the end of the chain; one MainActivity start still
        // follows.
        settle(() -> adEvents(AdPlatform.CSJ, AdEvent.AdErr).size() == 1);
        assertEquals(1, mainStarts());
    }

    @Test
    public void aFailedTopOnSplashLeavesTheEndToTheNextAd() {
        server.setAdPlatforms(AdPlatform.TOP_ON, AdPlatform.GDT);
        server.unfilled.add(AdPlatform.TOP_ON);
        SPUtils.getInstance().put("hidePrivacy", true);
        launch(StartActivity.class);
        settle(() -> adEvents(AdPlatform.TOP_ON, AdEvent.AdErr).size() == 1 && !adEvents(AdPlatform.GDT, AdEvent.AdShow).isEmpty());
        // Nothing has started yet: TopOn's failure left the splash running for GDT.
        assertNull(nextStarted());
        assertEquals(1, mainStarts());

        server.setAdPlatforms(AdPlatform.TOP_ON);
        launch(StartActivity.class);
        // AdErr records pile up across both phases, hence the count of 2.
        settle(() -> adEvents(AdPlatform.TOP_ON, AdEvent.AdErr).size() == 2);
        // With no ad after TopOn, its failure ends the splash, once.
        assertEquals(1, mainStarts());
    }

    /** Runs the splash to its end, then counts the MainActivity starts. */
    private int mainStarts() {
        idle(6000);
        settle(() -> true);
        int n = 0;
        // Draining nextStarted consumes the intents, so a second call counts only starts made
        // after the first.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (MainActivity.class.getName().equals(i.getComponent().getClassName())) n++;
        }
        return n;
    }

    @Test
    public void eachAdEventReachesTheServerTalkingDataAndTheRecords() {
        watchVideo();
        settle(() -> !adEvents(AdPlatform.GDT, AdEvent.AdClose).isEmpty());
        // The watched video produced each of these events, the click included, all for GDT as the
        // default first platform.
        for (AdEvent e : new AdEvent[]{AdEvent.AdLoad, AdEvent.AdLoadSuccess, AdEvent.AdShow, AdEvent.AdClick, AdEvent.AdClose}) {
            JsonObject event = adEvents(AdPlatform.GDT, e).get(0);
            assertEquals(AdType.RewardVideoAd.ordinal(), event.get("adType").getAsInt());
            assertEquals(AdFuncId.HomeVideo.ordinal(), event.get("adFuncId").getAsInt());
            assertEquals("pos-HomeVideo-GDT", event.get("positionId").getAsString());
            // TalkingData event names start with platform, ad type and event name, such as
            // GDT-RewardVideoAd-AdShow.
            assertTrue(TCAgent.EVENTS.stream().anyMatch(t -> t.startsWith("GDT-RewardVideoAd-" + e.name())));
        }
        assertTrue(TCAgent.EVENTS.stream().anyMatch(t -> t.startsWith("AdRequest ")));
        // Position reports arrive apart from ad events, so they are waited for on their own.
        settle(() -> !server.positionReports().isEmpty());
        assertEquals(AdPlatform.GDT.ordinal(), server.positionReports().get(0).get("adPlatformId").getAsInt());
        // The records table should gain the reward-video load-success entry, written in Chinese.
        settle(() -> RecordDb.getInstance().recordDao().getRecord().blockingFirst().stream()
                .anyMatch(r -> "激励视频加载成功".equals(r.recordContent)));
    }
}
