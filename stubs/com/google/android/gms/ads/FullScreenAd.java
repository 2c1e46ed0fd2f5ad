/* Stand-in for Google Mobile Ads, which no registry serves: a plain ad service with no network. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** What app-open and interstitial ads share: an ad of one unit shown over an activity. */
public abstract class FullScreenAd {
    static final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Delivers the ad on the main thread, as an answer from the ad server would come. */
    protected static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        main.post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** With no activity to show over, the show fails; otherwise the ad is shown, then closed. */
    public void show(Activity activity) {
        if (activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad over"));
            return;
        }
        Log.i("Ads", getClass().getSimpleName() + " " + adUnitId + " shown over " + activity);
        // Shown and dismissed both fire at once within this call, whereas in Google Mobile Ads
        // dismissal comes only when the user closes the ad.
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
