/*
 * Runs once when the process starts and sets up, in order, the Hydra VPN SDK, the Google Mobile
 * Ads SDK, the app-open ad handler and OneSignal push notifications. The ad handler needs no
 * reference kept, because it registers itself with this Application.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.v;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.pingtool.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;

public class AppApplication extends Application {

    /**
     * Looks up the private preferences under a fixed file name on every call, so callers always
     * share the same store.
     */
    public SharedPreferences getAppPrefs() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
    }

    public void initHydraSdk() {

        // The preferences returned here are not kept or used afterwards.
        getAppPrefs();

        ClientInfo.Builder clientInfoBuilder = ClientInfo.newBuilder();
        clientInfoBuilder.d("https://backend.northghost.com");
        clientInfoBuilder.f("YOUR_CARRIER_ID");

        ClientInfo clientInfo = clientInfoBuilder.e();

        // The VPN notification is titled with the app name taken from string resources.
        NotificationConfig notificationConfig = NotificationConfig.newBuilder().title(
                getResources().getString(R.string.app_name)
        ).build();

        HydraSdk.L(Log.VERBOSE);

        v hydraSDKConfigBuilder = HydraSDKConfig.newBuilder();
        hydraSDKConfigBuilder.d(true);
        hydraSDKConfigBuilder.b(true);
        hydraSDKConfigBuilder.c(false);
        HydraSdk.init(this, clientInfo, notificationConfig, hydraSDKConfigBuilder.a());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initHydraSdk();
        // Initialization is asynchronous, and the completion listener does nothing, so nothing
        // after this call waits for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The instance is not stored. It stays reachable through the activity-callback and
        // lifecycle registrations made in its constructor.
        new AdsOpen(this);

        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown as regular
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}
