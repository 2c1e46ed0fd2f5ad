/*
 * Follows the launcher intent to its activity, then to the activity that activity starts, so the
 * path is the one the manifest declares and not a fixed class. After an idle and a connect, the
 * decor view is drawn into an ARGB_8888 bitmap of its own size. Native graphics mode makes the
 * drawn pixels real.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alterio.fastvpn.vpnmaster.vpnunblockwebsites.R;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist.ActivityMainUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVpnService;

import java.io.FileOutputStream;

/**
 * The README's start command, not part of the test run: starts the app as Android does, opens the
 * home screen from the launcher, taps connect, prints the screen and writes target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the launcher activity through the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The home screen is built from the intent the launcher started, so it gets the extras the
        // launcher passed.
        ActivityMainUi home = Robolectric.buildActivity(ActivityMainUi.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        HomeScreenTest.idle();
        print(home, "Home screen");

        ShadowVpnService.setPrepareResult(null); // the user grants the VPN permission
        HomeScreenTest.tapConnect(home);
        print(home, "After a tap on connect");

        View screen = home.getWindow().getDecorView();
        // The size is the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws. try-with-resources
        // closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home-screen.png");
    }

    private static void print(ActivityMainUi home, String title) {
        // Prints the texts of the connection_state, flag_name and server_ip views, and the action
        // bar subtitle, where showTrafficUsage writes the traffic.
        System.out.println(title + ": state " + HomeScreenTest.text(home, R.id.connection_state)
                + ", server " + HomeScreenTest.text(home, R.id.flag_name)
                + ", IP " + HomeScreenTest.text(home, R.id.server_ip)
                + ", traffic " + home.getSupportActionBar().getSubtitle());
    }
}
