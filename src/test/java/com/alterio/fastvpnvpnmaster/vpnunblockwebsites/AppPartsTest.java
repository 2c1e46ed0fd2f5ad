/*
 * Robolectric tests of the smaller parts of the app: the privacy screen, the alarm notification,
 * the layout fonts and the StyleableIds attribute list. The alarm helper sends the broadcast and
 * idles the main looper so that the receiver has posted its notification before it is read.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alterio.fastvpn.vpnmaster.vpnunblockwebsites.R;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.ActivityMainUi;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.ActivityPolicyPrivacy;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.ActivitySplash;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.NotificationsSetReceive;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.fonts.FontCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void privacyScreenShowsPolicyAndUpCloses() {
        ActivityPolicyPrivacy activity = Robolectric.buildActivity(ActivityPolicyPrivacy.class).setup().get();
        assertEquals("Privacy Policy", ((Toolbar) activity.findViewById(R.id.toolbarold)).getTitle());
        // Checks only the DISPLAY_HOME_AS_UP bit of the display options, so other flags do not
        // matter.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://policy-pages.example/p/apps-privacy-policy.html", shadowOf(webView).getLastLoadedUrl());

        // A click on home, the up arrow, is expected to finish the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    private Notification alarm(String type, int id) {
        // The intent names NotificationsSetReceive explicitly. Its type and message extras are
        // expected to become the notification's title and text.
        app.sendBroadcast(new Intent(app, NotificationsSetReceive.class).putExtra("type", type).putExtra("message", "Time to connect"));
        shadowOf(Looper.getMainLooper()).idle();
        // The notification id depends on the alarm type: the test expects 100 for "One Time" and
        // 101 for "Daily".
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void alarmPostsNotificationThatOpensTheApp() {
        Notification once = alarm("One Time", 100);
        assertEquals("One Time", once.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time to connect", once.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("channel_notif_alarm", once.getChannelId());
        // Tapping the notification is expected to open ActivitySplash, the launcher, rather than
        // the home screen directly.
        assertEquals(ActivitySplash.class.getName(), shadowOf(once.contentIntent).getSavedIntent().getComponent().getClassName());

        // A "Daily" alarm is titled "Repeating", not with its type.
        assertEquals("Repeating", alarm("Daily", 101).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void layoutTextUsesMontserratLoadedOnce() {
        View root = Robolectric.buildActivity(ActivityMainUi.class).setup().get().getWindow().getDecorView();
        TextView state = root.findViewById(R.id.connection_state);
        assertNotEquals(null, state.getTypeface());
        // assertSame, not assertEquals: the view's typeface must be the very object FontCache
        // holds for Montserrat-Bold.otf, which holds only if the view got it through FontCache.
        assertSame(FontCache.get("Montserrat-Bold.otf", app), state.getTypeface());
        // The timer view must share that same cached object.
        assertSame(state.getTypeface(), ((TextView) root.findViewById(R.id.tv_timer)).getTypeface());
    }

    @Test
    public void styleableIdsReadUseragentParam() {
        // Builds an attribute set carrying useragentParam and resolves it against
        // StyleableIds.attrIds. Index 0 of the result holds the value for the first id in that
        // array, so useragentParam must come first.
        TypedArray values = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useragentParam, "agent/1.0").build(), StyleableIds.attrIds);
        assertEquals("agent/1.0", values.getString(0));
    }
}
