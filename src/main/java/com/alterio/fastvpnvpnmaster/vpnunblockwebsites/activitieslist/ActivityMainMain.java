/*
 * Holds the home screen's views and the VPN steps that need no session of their own, and leaves
 * the session work to a subclass through the abstract methods. onCreate binds the views and asks
 * HydraSdk.y for the current state. A tap on connect goes through checkVpnConnected to
 * connectToVpn or disconnectVpn. startStatusPolling and stopStatusPolling share one main-looper
 * Handler and one Runnable, which calls refreshServerStatus and redraws the elapsed time every
 * three seconds until it is removed. The subclass calls the show, hide, set and log helpers from
 * its own callbacks, and loadNativeAdOne leaves a loaded ad in nativeAd for the subclass to use.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alterio.fastvpn.vpnmaster.vpnunblockwebsites.R;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft.AdConfig;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.f0.b_2;
import com.anchorfree.hydrasdk.vpnservice.f2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Home screen views and the parts of its VPN logic that do not talk to the session: the state
 * shown, the connect progress, the status polling with its connection timer, the traffic shown
 * and the native ad. ActivityMainMain_ViewBinding fills the view fields.
 */
public abstract class ActivityMainMain extends AppCompatActivity {
    /**
     * Time between polls, so the timer moves in steps of three seconds: 00:00 at once, then 00:03
     * after one interval.
     */
    private static final long POLL_INTERVAL_MS = 3000;

    /**
     * Uses the runtime class, so a subclass such as ActivityMainUi logs under its own simple name
     * rather than ActivityMainMain; HomeScreenTest reads the log under that tag.
     */
    protected final String logTag = getClass().getSimpleName();
    /**
     * Stays null until a load started by loadNativeAdOne completes; each later load replaces it.
     */
    protected NativeAd nativeAd;

    Toolbar toolbar;
    TextView server_ip;
    TextView timerTextView;
    ImageView connectBtnImageView;
    TextView connectionStateTextView;
    ProgressBar connectionProgressBar;
    RelativeLayout card_server_list;
    LinearLayout currentServerBtn;
    ImageView country_flag;
    TextView selectedServerTextView;

    /**
     * Bound to the main looper, so the poller runs on the UI thread, where it may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The elapsedRealtime reading at the last startStatusPolling. The timer counts from it, so
     * changes to the wall clock do not move the timer.
     */
    private long pollingStart;
    /**
     * Runs once at start, then reposts itself every POLL_INTERVAL_MS. Only removeCallbacks, in
     * startStatusPolling or stopStatusPolling, ends the loop.
     */
    private final Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            refreshServerStatus();
            // Whole seconds since the start are shown. For example, 6500 ms elapsed gives 6, shown
            // as 00:06.
            timerTextView.setText(DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - pollingStart) / 1000));
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    /**
     * Called by statusPoller on the main thread at every poll, every three seconds while polling
     * runs.
     */
    protected abstract void refreshServerStatus();

    protected abstract void openServerChooser();

    /* Connects to the VPN */
    protected abstract void connectToVpn();

    protected abstract void disconnectVpn();

    /**
     * The country arrives through cb.a. refreshVpnState writes it into selectedServerTextView.
     */
    protected abstract void fetchCurrentCountry(b_2<String> cb);

    /* Answers true when the VPN is connected */
    protected abstract void checkVpnConnected(b_2<Boolean> callback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The views must be bound before refreshVpnState writes to them. setSupportActionBar must
        // come before showTrafficUsage, which uses getSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        refreshVpnState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_privacy is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_privacy) {
            startActivity(new Intent(this, ActivityPolicyPrivacy.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /* A tap disconnects a connected VPN and connects any other */
    void onConnectBtnClick(View view) {
        // The choice waits for the asynchronous answer, so a tap changes nothing until the
        // callback runs. If the answer comes through b, neither connect nor disconnect happens.
        checkVpnConnected(new b_2<Boolean>() {
            @Override
            public void a(Boolean connected) {
                if (connected) {
                    disconnectVpn();
                } else {
                    connectToVpn();
                }
            }

            @Override
            public void b(HydraException e) {
            }
        });
    }

    void onServerChooserClick(View view) {
        openServerChooser();
    }

    /* Shows the VPN state and, when connected, the server's country */
    protected void refreshVpnState() {
        HydraSdk.y(new b_2<f2>() {
            @Override
            public void a(f2 state) {
                // The constant's name, such as IDLE or CONNECTED, is the text shown;
                // HomeScreenTest compares against it.
                connectionStateTextView.setText(state.name());
                boolean connected = state == f2.CONNECTED;
                connectBtnImageView.setImageResource(connected ? R.drawable.ic_connected : R.drawable.ic_disconnected);
                // Only a connected state asks for the country. In any other state, the previous
                // server text and flag stay on screen.
                if (connected) {
                    fetchCurrentCountry(new b_2<String>() {
                        @Override
                        public void a(String country) {
                            selectedServerTextView.setText(country);
                            // Every country gets the same flag drawable.
                            country_flag.setImageResource(R.drawable.ic_flag);
                        }

                        @Override
                        public void b(HydraException e) {
                        }
                    });
                }
            }

            @Override
            public void b(HydraException e) {
            }
        });
    }

    protected void showConnectProgress() {
        connectionProgressBar.setVisibility(View.VISIBLE);
    }

    protected void hideConnectProgress() {
        // GONE, not INVISIBLE, so the bar takes no space; HomeScreenTest expects GONE after a
        // connect.
        connectionProgressBar.setVisibility(View.GONE);
    }

    /* Polls the server status and ticks the connection time until stopStatusPolling */
    protected void startStatusPolling() {
        // Removing a pending run first keeps a second call from starting a second loop that would
        // poll twice as often. The timer restarts from zero.
        handler.removeCallbacks(statusPoller);
        pollingStart = SystemClock.elapsedRealtime();
        // post rather than postDelayed, so the first poll and the 00:00 timer come at once.
        handler.post(statusPoller);
    }

    protected void stopStatusPolling() {
        handler.removeCallbacks(statusPoller);
        // The timer is left empty, not reset to 00:00, and no later poll rewrites it.
        timerTextView.setText("");
    }

    protected void setServerIp(String ip) {
        server_ip.setText(ip);
    }

    protected void showTrafficUsage(RemainingTraffic traffic) {
        // Both sizes are formatted by Formatter.formatShortFileSize for the device locale. The
        // text goes into the subtitle of the toolbar set up in onCreate.
        getSupportActionBar().setSubtitle("Used " + Formatter.formatShortFileSize(this, traffic.getTrafficUsed())
                + ", left " + Formatter.formatShortFileSize(this, traffic.getTrafficRemaining()));
    }

    protected void logTrafficUsage(long rx, long tx) {
        // Logged at debug level under logTag; HomeScreenTest looks for this exact text.
        Log.d(logTag, "traffic rx " + rx + " tx " + tx);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void loadNativeAdOne() {
        // Only a successful load is listened for, so a failed one leaves nativeAd as it was.
        new AdLoader.Builder(this, AdConfig.nativeAdUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                nativeAd = ad;
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
