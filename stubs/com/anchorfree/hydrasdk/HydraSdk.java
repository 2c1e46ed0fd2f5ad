/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.f_2;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.f0.b_2;
import com.anchorfree.hydrasdk.f0.c_2;
import com.anchorfree.hydrasdk.f0.i;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.hydrasdk.vpnservice.f2;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests run in order on the main thread, as the answers of a backend would arrive. Settings
 * (system properties): hydra.server.address, the address of the VPN server (this machine);
 * hydra.traffic.limit, the bytes a user may move; hydra.default.country, the location of a
 * session that names none.
 */
public class HydraSdk {
    private static final String TAG = "HydraSdk";
    private static final String CHANNEL_ID = "vpn";
    private static final int NOTIFICATION_ID = 1;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final List<com.anchorfree.hydrasdk.f0.f_2> trafficListeners = new ArrayList<>();
    private static final List<i> stateListeners = new ArrayList<>();

    private static Context context;
    private static NotificationConfig notificationConfig;
    private static int logLevel = Log.INFO;
    private static boolean loggedIn;
    private static f2 state = f2.IDLE;
    private static ServerCredentials credentials;
    /** Bytes moved by earlier sessions, and the device totals when the current one started. */
    private static long usedBefore;
    private static long rxAtStart;
    private static long txAtStart;

    public static void init(Context appContext, ClientInfo clientInfo, NotificationConfig notification,
                            HydraSDKConfig config) {
        context = appContext.getApplicationContext();
        notificationConfig = notification;
        loggedIn = false;
        state = f2.IDLE;
        credentials = null;
        usedBefore = 0;
        trafficListeners.clear();
        stateListeners.clear();
        log("init for " + clientInfo);
    }

    public static void L(int level) {
        logLevel = level;
    }

    public static void m(com.anchorfree.hydrasdk.f0.f_2 listener) {
        trafficListeners.add(listener);
    }

    public static void n(i listener) {
        stateListeners.add(listener);
    }

    public static void K(com.anchorfree.hydrasdk.f0.f_2 listener) {
        trafficListeners.remove(listener);
    }

    public static void J(i listener) {
        stateListeners.remove(listener);
    }

    public static boolean D() {
        return loggedIn;
    }

    public static void F(f_2 authMethod, b_2<User> callback) {
        main.post(() -> {
            if (!networkConnected()) {
                callback.b(new NetworkRelatedException("No network connection"));
                return;
            }
            loggedIn = true;
            callback.a(new User());
        });
    }

    public static void M(SessionConfig config, b_2<ServerCredentials> callback) {
        main.post(() -> {
            HydraException error = null;
            if (!loggedIn) {
                error = new ApiHydraException("NOT_AUTHORIZED");
            } else if (!networkConnected()) {
                error = new NetworkRelatedException("No network connection");
            } else if (VpnService.prepare(context) != null) {
                error = new VPNException(-7, "VPN permission not granted");
            } else if (usedBefore >= trafficLimit()) {
                error = new ApiHydraException("TRAFFIC_EXCEED");
            }
            if (error != null) {
                callback.b(error);
                return;
            }
            String country = config.country.isEmpty()
                    ? System.getProperty("hydra.default.country", "us") : config.country;
            credentials = new ServerCredentials(country,
                    System.getProperty("hydra.server.address", "127.0.0.1"));
            rxAtStart = totalRx();
            txAtStart = totalTx();
            log("session " + config.reason + " to " + country + ", bypassing " + config.dnsRule.getDomains());
            setState(f2.CONNECTED);
            callback.a(credentials);
        });
    }

    public static void O(String reason, c_2 callback) {
        main.post(() -> {
            if (state == f2.CONNECTED) {
                usedBefore += totalRx() - rxAtStart + totalTx() - txAtStart;
            }
            credentials = null;
            log("session stopped: " + reason);
            setState(f2.IDLE);
            callback.complete();
        });
    }

    public static void y(b_2<f2> callback) {
        main.post(() -> callback.a(state));
    }

    public static void x(b_2<a0> callback) {
        main.post(() -> {
            if (credentials == null) {
                callback.b(new HydraException("No VPN session"));
            } else {
                callback.a(new a0(credentials));
            }
        });
    }

    public static void H(b_2<RemainingTraffic> callback) {
        main.post(() -> {
            if (!loggedIn) {
                callback.b(new ApiHydraException("NOT_AUTHORIZED"));
                return;
            }
            long used = usedBefore;
            if (state == f2.CONNECTED) {
                long rx = totalRx() - rxAtStart;
                long tx = totalTx() - txAtStart;
                used += rx + tx;
                for (com.anchorfree.hydrasdk.f0.f_2 listener : new ArrayList<>(trafficListeners)) {
                    listener.D0(rx, tx);
                }
            }
            callback.a(new RemainingTraffic(trafficLimit(), used));
        });
    }

    private static void setState(f2 newState) {
        state = newState;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (newState == f2.CONNECTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "VPN",
                        NotificationManager.IMPORTANCE_LOW));
            }
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(notificationConfig.getTitle())
                    .setContentText("Connected to " + credentials.getCountry())
                    .setOngoing(true)
                    .build());
        } else {
            manager.cancel(NOTIFICATION_ID);
        }
        for (i listener : new ArrayList<>(stateListeners)) {
            listener.vpnStateChanged(newState);
        }
    }

    private static boolean networkConnected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private static long trafficLimit() {
        return Long.parseLong(System.getProperty("hydra.traffic.limit", String.valueOf(500L << 20)));
    }

    /** Device totals; a device that cannot count reports -1, taken as nothing moved. */
    private static long totalRx() {
        return Math.max(0, TrafficStats.getTotalRxBytes());
    }

    private static long totalTx() {
        return Math.max(0, TrafficStats.getTotalTxBytes());
    }

    private static void log(String message) {
        if (logLevel <= Log.INFO) {
            Log.i(TAG, message);
        }
    }
}
