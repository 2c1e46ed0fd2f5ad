/* Stand-in for Google Mobile Ads, which no registry serves: a plain ad service with no network. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Starts nothing and always reports completion with an empty status, unlike Google Mobile
        // Ads, which sets up its adapters first.
        FullScreenAd.main.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
