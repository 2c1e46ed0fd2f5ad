/*
 * Robolectric tests of ActivityMainUi driven as a user would drive it: launch, taps on connect,
 * the country extra, the traffic poll, the menu and the error messages. AdsTest and AppStart share
 * the static helpers. idle, start and tapConnect idle the main looper after acting, because
 * session answers and callbacks arrive as posted main-thread work and the screen changes only once
 * that work runs. The @Before grant makes VpnService.prepare succeed, so connect attempts get past
 * the permission check.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterio.fastvpn.vpnmaster.vpnunblockwebsites.R;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.ActivityMainUi;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.ActivityPolicyPrivacy;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.ActivitySplash;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.VPNException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The user has granted the VPN permission. */
    @Before
    public void grantVpnPermission() {
        ShadowVpnService.setPrepareResult(null);
    }

    static void idle() {
        // Runs everything due now without moving the clock, so the three-second poll does not fire
        // here; tests use idleFor to reach it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityMainUi start(Intent intent) {
        ActivityMainUi activity = Robolectric.buildActivity(ActivityMainUi.class, intent).setup().get();
        idle();
        return activity;
    }

    static void tapConnect(ActivityMainUi activity) {
        // performClick runs the click handler bound to connect_btn, and the idle then lets the
        // asynchronous connect or disconnect finish.
        activity.findViewById(R.id.connect_btn).performClick();
        idle();
    }

    static String text(ActivityMainUi activity, int id) {
        // The view with this id must be a TextView, or the cast throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sets the device's network, null meaning none, and answers the one it replaced. */
    static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is read before it is replaced, so a caller can put it back, as
        // errorsShowTheirMessages and AdsTest do.
        NetworkInfo previous = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(network);
        return previous;
    }

    @Test
    public void launcherOpensHomeScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be ActivitySplash, and it must hand over to ActivityMainUi
        // and finish.
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        assertEquals(ActivityMainUi.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapWhenIdleConnectsAndTapWhenConnectedDisconnects() {
        ActivityMainUi activity = start(new Intent());
        // Before any tap the state is IDLE.
        assertEquals("IDLE", text(activity, R.id.connection_state));

        tapConnect(activity);
        assertEquals("CONNECTED", text(activity, R.id.connection_state));
        assertEquals("us", text(activity, R.id.flag_name));
        assertEquals("127.0.0.1", text(activity, R.id.server_ip));
        assertEquals("00:00", text(activity, R.id.tv_timer));
        assertEquals(View.GONE, activity.findViewById(R.id.connection_progress).getVisibility());
        // The VPN notification is titled as the app set it up at its start.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.app_name),
                shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // Three seconds on the clock bring exactly one more poll: 3000 ms / 1000 = 3, shown as
        // 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", text(activity, R.id.tv_timer));

        tapConnect(activity);
        assertEquals("IDLE", text(activity, R.id.connection_state));
        // Disconnecting cancels the VPN notification.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After a disconnect the timer is cleared and stays empty: the poller was removed, so no
        // later poll rewrites it.
        assertEquals("", text(activity, R.id.tv_timer));
    }

    @Test
    public void countryExtraConnectsToThatCountryOnce() {
        ActivityController<ActivityMainUi> controller =
                Robolectric.buildActivity(ActivityMainUi.class, new Intent().putExtra("c", "de")).setup();
        idle();
        ActivityMainUi activity = controller.get();
        assertEquals("CONNECTED", text(activity, R.id.connection_state));
        assertEquals("de", text(activity, R.id.flag_name));

        // Returning to the screen keeps the running session, and with it the connection time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 3 s before and 3 s after the pause and resume add up to 6, shown as 00:06. A restart of
        // polling on resume would reset pollingStart, and the timer would read 00:03.
        assertEquals("00:06", text(activity, R.id.tv_timer));
    }

    @Test
    public void pollingShowsRemainingTraffic() {
        // Device totals start at zero, so the traffic counted for the session is exactly what the
        // test sets afterwards.
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        ActivityMainUi activity = start(new Intent());
        tapConnect(activity);
        ShadowTrafficStats.setTotalRxBytes(3_000_000);
        ShadowTrafficStats.setTotalTxBytes(1_000_000);
        // After one poll: used = 3,000,000 rx + 1,000,000 tx = 4,000,000. Left = 500 << 20 =
        // 524,288,000 (HydraSdk's default hydra.traffic.limit) minus 4,000,000 = 520,288,000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        String traffic = activity.getSupportActionBar().getSubtitle().toString();
        assertTrue(traffic, traffic.contains(Formatter.formatShortFileSize(activity, 4_000_000)));
        assertTrue(traffic, traffic.contains(Formatter.formatShortFileSize(activity, (500L << 20) - 4_000_000)));
        // logTag is the runtime class's simple name, ActivityMainUi, hence this tag.
        assertTrue(ShadowLog.getLogsForTag("ActivityMainUi").toString().contains("traffic rx 3000000 tx 1000000"));
    }

    @Test
    public void privacyMenuItemOpensPolicy() {
        ActivityMainUi activity = start(new Intent());
        shadowOf(activity).clickMenuItem(R.id.action_privacy);
        assertEquals(ActivityPolicyPrivacy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorsShowTheirMessages() {
        // With no network at start, the app is expected to show its network message as a toast.
        NetworkInfo network = setNetwork(null);
        ActivityMainUi activity = start(new Intent());
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        setNetwork(network);

        // Pairs of VPNException code and expected toast text; code 3 expects the general VPN text.
        String[][] vpnErrors = {{"-7", "User canceled to grant vpn permissions"}, {"-5", "User revoked vpn permissions"},
                {"181", "Connection with vpn service was lost"}, {"191", "Client traffic exceeded"}, {"3", "Error in VPN Service"}};
        for (String[] error : vpnErrors) {
            activity.showErrorMessage(new VPNException(Integer.parseInt(error[0]), "vpn"));
            assertEquals(error[1], ShadowToast.getTextOfLatestToast());
        }
        activity.showErrorMessage(new ApiHydraException("NOT_AUTHORIZED"));
        assertEquals("User unauthorized", ShadowToast.getTextOfLatestToast());
        activity.showErrorMessage(new ApiHydraException("SESSIONS_EXCEED"));
        // SESSIONS_EXCEED is expected to get the general API text rather than a message of its
        // own.
        assertEquals("Other error. Check RequestException constants", ShadowToast.getTextOfLatestToast());

        // The reset removes the previous toast, so the null check shows that an exception other
        // than a HydraException produces no toast at all.
        ShadowToast.reset();
        activity.showErrorMessage(new IllegalStateException("other"));
        assertNull(ShadowToast.getLatestToast());

        // TRAFFIC_EXCEED shows a toast and opens a dialog. The dialog's ad template stays hidden
        // while no native ad has loaded.
        activity.showErrorMessage(new ApiHydraException("TRAFFIC_EXCEED"));
        assertEquals("Server unavailable", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.my_template).getVisibility());
        // The dialog's button is expected to open the app's Play Store page with ACTION_VIEW.
        dialog.findViewById(R.id.btn_redirect).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        // The first dialog asked for a native ad; once loaded, the next dialog shows it.
        idle();
        activity.showErrorMessage(new ApiHydraException("TRAFFIC_EXCEED"));
        View template = ShadowDialog.getLatestDialog().findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The template's first child is the headline TextView of TemplateViews, filled by
        // setNativeAd; the loaded ad's headline is expected to start with "Ad of".
        assertTrue(((TextView) ((ViewGroup) template).getChildAt(0)).getText().toString().startsWith("Ad of"));
    }
}
