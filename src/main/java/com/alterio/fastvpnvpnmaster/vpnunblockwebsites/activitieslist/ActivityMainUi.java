/*
 * Runs the home screen's VPN session through the Hydra SDK by overriding ActivityMainMain's hooks
 * for connecting, disconnecting, refreshing the status and looking up the country, and by
 * receiving the SDK's listener callbacks. onStart loads the user and passes this activity to two
 * SDK methods. If an intent extra "c" names a server and the state check reports no connection,
 * onStart also starts a session. onStop passes the activity to two other SDK methods. SDK results
 * come back through callbacks whose failure branches refresh the shown state and hand the error to
 * showErrorMessage, which turns error types and codes into toast text.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.a0;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.dns.DnsRule;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.f0.f_2;
import com.anchorfree.hydrasdk.f0.i;
import com.anchorfree.hydrasdk.vpnservice.f2;
import com.alterio.fastvpn.vpnmaster.vpnunblockwebsites.R;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.fragments.VipServerFragment;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft.TemplateViews;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft.InterstitialAdsManager;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft.AdConfig;
import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft.NativeAdStyle;

import java.util.LinkedList;
import java.util.List;

/* Home screen VPN logic.
   It holds the following functions:
        > to connect to VPN server
        > to disconnect from server
        > to get VPN service state
        > to redirect to another app for traffic exceeded
        > to show remaining traffic
 */
public class ActivityMainUi extends ActivityMainMain implements f_2,
        i, VipServerFragment.Listener {

    /**
     * Initial value only; fetchCurrentCountry replaces it with the first server address from the
     * credentials while the VPN is connected.
     */
    private String serverAddress = "00.00.00.00";

    /**
     * Static, so the value read from the launching intent is shared by every instance. onStart
     * overwrites it with null when the intent has no "c" extra, and connectToVpn turns that null
     * into an empty string.
     */
    public static String serverName = "";

    /* onStart function is executed every time when
    the app is opened/ reopened after destruction */
    @Override
    protected void onStart() {
        super.onStart();
        loadUserInfo();
        // The activity implements the SDK interfaces f_2 and i and is handed to the SDK on each
        // start; onStop passes it to HydraSdk.K and HydraSdk.J.
        HydraSdk.m(this);
        HydraSdk.n(this);

        // getIntent returns the launching intent, so the same extra is read again on every
        // restart. The check on the connection stops a live session from being started a second
        // time.
        serverName = getIntent().getStringExtra("c");
        if (serverName != null) {
            // With a server name passed in and no session running, the state is refreshed before
            // connectToVpn starts a session with that server.
            checkVpnConnected(new com.anchorfree.hydrasdk.f0.b_2<Boolean>() {
                @Override
                public void a(Boolean connected) {
                    if (!connected) {
                        refreshVpnState();
                        connectToVpn();
                    }
                }

                @Override
                public void b(HydraException e) {
                }
            });
        }
        // Runs on every start. Only the values "1" and "2" set up interstitials; any other value
        // leaves them as they are.
        applyInterstitialPolicy();

    }

    @Override
    protected void onStop() {
        super.onStop();
        HydraSdk.K(this);
        HydraSdk.J(this);
    }

    /* Requests the VPN user and shows an error if that fails */
    protected void loadUserInfo() {
        // Success is ignored; only a failure shows up, as an error message.
        final com.anchorfree.hydrasdk.f0.b_2<User> callback = new com.anchorfree.hydrasdk.f0.b_2<User>() {
            @Override
            public void a(User user) {
            }

            @Override
            public void b(HydraException e) {
                showErrorMessage(e);
            }
        };

        HydraSdk.F(com.anchorfree.hydrasdk.api.f_2.a(), callback);
    }

    /* Fetches the remaining traffic and shows it */
    @Override
    protected void refreshServerStatus() {
        // On failure, the shown state is refreshed before the toast appears. On success, the
        // traffic figures are displayed.
        HydraSdk.H(new com.anchorfree.hydrasdk.f0.b_2<RemainingTraffic>() {
            @Override
            public void b(HydraException e) {
                refreshVpnState();
                showErrorMessage(e);
            }

            @Override
            public void a(RemainingTraffic t) {
                showTrafficUsage(t);
            }
        });

    }

    /* Intentionally empty */
    @Override
    protected void openServerChooser() {
    }

    /* Connects to the VPN with the current server;
       logs the user in first when not logged in yet
     */
    @Override
    protected void connectToVpn() {
        // serverName is null when onStart found no "c" extra; the empty string is what then
        // reaches sc.q.
        if (serverName == null) {
            serverName = "";
        }

        SessionConfig config;
        // Both branches build the same session config and use the same failure handling. When
        // HydraSdk.D() returns false, loadUserInfo is requested first without waiting for its
        // result. That branch alone shows an interstitial after a successful start.
        if (HydraSdk.D()) {
            showConnectProgress();
            // The two wildcard domain patterns go into a bypass DNS rule built with
            // DnsRule.Builder; the same list is built again in the other branch.
            List<String> list = new LinkedList<>();
            list.add("*facebook.com");
            list.add("*wtfismyip.com");
            SessionConfig.b_2 sc = new SessionConfig.b_2();
            sc.o("m_ui");
            sc.q(serverName);
            sc.j(DnsRule.Builder.bypass().fromDomains(list));
            config = sc.l();
            // On success, progress is hidden and status polling starts. On failure, progress is
            // hidden, the state is refreshed and the error is shown.
            HydraSdk.M(config, new com.anchorfree.hydrasdk.f0.b_2<ServerCredentials>() {
                @Override
                public void a(ServerCredentials result) {
                    hideConnectProgress();
                    startStatusPolling();
                }

                @Override
                public void b(HydraException e) {
                    hideConnectProgress();
                    refreshVpnState();
                    showErrorMessage(e);
                }
            });
        } else {
            loadUserInfo();
            showConnectProgress();
            List<String> list = new LinkedList<>();
            list.add("*facebook.com");
            list.add("*wtfismyip.com");
            SessionConfig.b_2 sc = new SessionConfig.b_2();
            sc.o("m_ui");
            sc.q(serverName);
            sc.j(DnsRule.Builder.bypass().fromDomains(list));
            config = sc.l();
            HydraSdk.M(config, new com.anchorfree.hydrasdk.f0.b_2<ServerCredentials>() {
                @Override
                public void a(ServerCredentials result) {
                    hideConnectProgress();
                    startStatusPolling();
                    InterstitialAdsManager.showInterstitial(ActivityMainUi.this);
                }

                @Override
                public void b(HydraException e) {
                    hideConnectProgress();
                    refreshVpnState();
                    showErrorMessage(e);
                }
            });
        }

    }


    /*
    method to disconnect from vpn and
    stop timer polling for remaining traffic
     */
    @Override
    protected void disconnectVpn() {
        /*
         Disconnect from Vpn service using disconnect method
         show progress while disconnecting
         */
        showConnectProgress();
        // Uses the same "m_ui" string as the session configs built in connectToVpn.
        HydraSdk.O("m_ui", new com.anchorfree.hydrasdk.f0.c_2() {
            @Override
            public void a(HydraException e) {
                hideConnectProgress();
                refreshVpnState();
                showErrorMessage(e);
            }

            @Override
            public void complete() {
                hideConnectProgress();
                stopStatusPolling();
                InterstitialAdsManager.showInterstitial(ActivityMainUi.this);
            }
        });
    }


    @Override
    protected void fetchCurrentCountry(com.anchorfree.hydrasdk.f0.b_2<String> cb) {
        // Reports the server through cb. When the transport state is CONNECTED, the first server's
        // address is shown and a value derived from the credentials is passed on. When the state
        // is anything else, or reading the credentials fails, serverName is passed instead, which
        // may be null or empty. Only a failure of the state query reaches cb.b. For example,
        // DISCONNECTED gives cb.a(serverName).
        HydraSdk.y(new com.anchorfree.hydrasdk.f0.b_2<f2>() {
            @Override
            public void a(f2 vpnTransportState) {
                if (vpnTransportState == f2.CONNECTED) {
                    HydraSdk.x(new com.anchorfree.hydrasdk.f0.b_2<a0>() {
                        @Override
                        public void a(a0 credentialsStateResponse) {
                            // Takes the first server in the credentials, so that list must hold at
                            // least one entry.
                            serverAddress = credentialsStateResponse.b().getServers().get(0).getAddress();
                            setServerIp(serverAddress);
                            cb.a(com.anchorfree.hydrasdk.g0.a_2.b(credentialsStateResponse.b()));
                        }

                        @Override
                        public void b(final HydraException e) {
                            cb.a(serverName);
                        }
                    });
                } else {
                    cb.a(serverName);
                }
            }

            @Override
            public void b(final HydraException ex) {
                cb.b(ex);
            }
        });
    }

    @Override
    protected void checkVpnConnected(com.anchorfree.hydrasdk.f0.b_2<Boolean> callback) {
        HydraSdk.y(new com.anchorfree.hydrasdk.f0.b_2<f2>() {
            @Override
            public void a(f2 vpnTransportState) {
                // Only CONNECTED gives true; every other state gives false.
                callback.a(vpnTransportState == f2.CONNECTED);
            }

            @Override
            public void b(HydraException ex) {
                // A failed state query counts as not connected, so callers only ever get a(false)
                // or a(true).
                callback.a(false);
            }
        });
    }

    /*
    Traffic listener callback from the VPN SDK
     */
    @Override
    public void D0(long trafficRx, long trafficTx) {
        // Each traffic update refreshes the shown state and logs the received and transmitted
        // counts.
        refreshVpnState();
        logTrafficUsage(trafficRx, trafficTx);
    }

    /*
    VPN state listener callback: the vpn state changed
     */
    @Override
    public void vpnStateChanged(f2 state) {
        refreshVpnState();
    }

    /*
    VPN state listener callback: an error in connection
     */
    @Override
    public void vpnError(final HydraException e) {
        refreshVpnState();
        showErrorMessage(e);
    }

    /*
    function to display toast messages indicating
    different vpn errors
     */
    public void showErrorMessage(final Throwable e) {
        // Every throwable is logged, even those that show no toast. The instanceof checks run in
        // order, so a throwable that matches more than one type takes the earlier branch. For
        // example, VPNException code 191 gives "Client traffic exceeded".
        Log.w(logTag, e);
        final String errorMessage;
        if (e instanceof NetworkRelatedException) {
            errorMessage = "Check internet connection";
        } else if (e instanceof VPNException) {
            switch (((VPNException) e).getCode()) {
                case -7:
                    errorMessage = "User canceled to grant vpn permissions";
                    break;
                case -5:
                    errorMessage = "User revoked vpn permissions";
                    break;
                case 181:
                    errorMessage = "Connection with vpn service was lost";
                    break;
                case 191:
                    errorMessage = "Client traffic exceeded";
                    break;
                default:
                    errorMessage = "Error in VPN Service";
                    break;
            }
        } else if (e instanceof ApiHydraException) {
            // A switch on a String needs getContent() to be non-null.
            switch (((ApiHydraException) e).getContent()) {
                case "NOT_AUTHORIZED":
                    errorMessage = "User unauthorized";
                    break;
                case "TRAFFIC_EXCEED":
                    // TRAFFIC_EXCEED shows its own toast and the redirect dialog, then returns so
                    // that the shared toast below is skipped.
                    showToast("Server unavailable");
                    showRedirectDialog();
                    return;
                default:
                    errorMessage = "Other error. Check RequestException constants";
            }
        } else {
            // Other error types are not shown
            return;
        }
        showToast(errorMessage);
    }

    /*
    * show an Alert Dialog with an option to go to another
    * app-store link
    * when server traffic is exceeded
    * */
    private void showRedirectDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(ActivityMainUi.this);
        final View dialogView = getLayoutInflater().inflate(R.layout.redirect_layout, null);

        Button traffic_btn = dialogView.findViewById(R.id.btn_redirect);

        alert.setView(dialogView);

        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // nativeAd is checked right after loadNativeAdOne returns; the template stays hidden while
        // nativeAd is still null.
        loadNativeAdOne();
        TemplateViews templateViews = dialogView.findViewById(R.id.my_template);

        templateViews.setVisibility(View.GONE);
        if (nativeAd != null) {
            NativeAdStyle styles = new NativeAdStyle.Builder()
                    .build();
            templateViews.setStyles(styles);
            templateViews.setVisibility(View.VISIBLE);
            templateViews.setNativeAd(nativeAd);
        }

        traffic_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a store listing with ACTION_VIEW, handled by whichever installed app
                // resolves the URL.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.super.unlimited.fast.free.thunderflashvpn"));
                startActivity(browserIntent);
            }
        });
    }

    private void applyInterstitialPolicy() {
        // A switch on a String needs AdConfig.interstitialType to be non-null.
        switch (AdConfig.interstitialType) {
            case "1":
                InterstitialAdsManager.initPrimary(this);
                break;
            case "2":
                InterstitialAdsManager.initSecondary(this);
                break;
        }
    }
}
