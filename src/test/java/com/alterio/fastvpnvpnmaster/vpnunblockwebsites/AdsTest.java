/*
 * Robolectric tests of the ads around ActivityMainUi: the app-open ad as the app leaves and
 * returns, its age limit, an adMode that loads nothing, and the interstitial after a connect.
 * Shows are counted from messages logged under the tag "Ads" that name the ad kind and end with
 * the activity. start, backgroundAndReturn and the @After step drive one ActivityController per
 * test and idle the main looper, so that posted callbacks and loads run.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.ActivityMainUi;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The test application must be an AppApplication, since AdsOpen is built on it.
     */
    private final AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
    private ActivityController<ActivityMainUi> controller;

    private ActivityMainUi start() {
        controller = Robolectric.buildActivity(ActivityMainUi.class).setup();
        HomeScreenTest.idle();
        return controller.get();
    }

    @Before
    public void startProcess() {
        // What Android does at process start: ProcessLifecycleOwner begins to follow the activities.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // A null prepare result makes VpnService.prepare report the permission as granted, so
        // connects in these tests get past the permission check.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void leaveForeground() {
        // ProcessLifecycleOwner outlives the test: its next ON_START needs every activity stopped.
        controller.pause().stop().destroy();
        // ProcessLifecycleOwner reports the app as stopped only after a short delay, so one second
        // of idling lets that report happen before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdConfig.adMode = "1";
    }

    private static long shownOver(Object activity, String kind) {
        // Only lines that start with the kind and end with "shown over " plus the activity's
        // toString are counted, so a show over another activity instance is not counted.
        return ShadowLog.getLogsForTag("Ads").stream()
                .filter(log -> log.msg.startsWith(kind) && log.msg.endsWith("shown over " + activity)).count();
    }

    /** Puts the app in the background and brings it back, as a user leaving and returning would. */
    private void backgroundAndReturn() {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The restart and resume bring the app back to the foreground, which is the moment the
        // app-open ad is expected to show.
        controller.restart().resume();
        HomeScreenTest.idle();
    }

    @Test
    public void appOpenAdLoadsOnFirstStartShowsOnReturnAndReloads() {
        start();
        // The first start only loads; no ad is shown over the activity yet.
        assertEquals(0, shownOver(controller.get(), "AppOpenAd"));

        backgroundAndReturn();
        assertEquals(1, shownOver(controller.get(), "AppOpenAd"));
        // Only a reload after the dismissal has an ad ready for the next return.
        backgroundAndReturn();
        // A second return shows a second ad, which needs a new ad to have loaded after the first
        // was dismissed.
        assertEquals(2, shownOver(controller.get(), "AppOpenAd"));
    }

    @Test
    public void adOlderThanFourHoursIsNotShown() throws Exception {
        AdsOpen ads = new AdsOpen(app);
        ActivityMainUi activity = start();
        // start() idled the main looper, so the load had time to finish and an ad is ready.
        assertTrue(ads.isAdAvailable());

        java.lang.reflect.Field loadTime = AdsOpen.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // Sets the private loadTime back by 4 × 3,600,000 ms, four hours, which isAdAvailable is
        // expected to reject.
        loadTime.setLong(ads, System.currentTimeMillis() - 4 * 3600_000L);
        assertFalse(ads.isAdAvailable());
        // A stale ad must not be shown; after the idle, a new load makes an ad available again.
        ads.showAdIfAvailable();
        assertEquals(0, shownOver(activity, "AppOpenAd"));
        HomeScreenTest.idle();
        assertTrue(ads.isAdAvailable());
    }

    @Test
    public void otherAdModeLoadsNoAd() {
        // adMode "3" is neither "1" nor "2", so AdConfig maps it to no app-open unit and no ad is
        // expected to load.
        AdConfig.adMode = "3";
        AdsOpen ads = new AdsOpen(app);
        start();
        assertFalse(ads.isAdAvailable());
    }

    @Test
    public void interstitialShowsAfterConnectWithoutLogin() {
        // Starting with no network keeps the app from logging in. The old network is then
        // restored, so the connect tap runs with a network but without a login.
        NetworkInfo network = HomeScreenTest.setNetwork(null);
        ActivityMainUi activity = start();
        HomeScreenTest.setNetwork(network);

        HomeScreenTest.tapConnect(activity);
        // Exactly one interstitial from the primary unit is expected, which is the unit
        // interstitialType "1" selects.
        assertEquals(1, shownOver(activity, "InterstitialAd interstitial-primary"));
    }
}
