/*
 * Loads an interstitial from one of two ad units into a single static slot and shows it at most
 * once. Both init methods write the same slot, so the load that finishes last wins.
 * showInterstitial does nothing until a load has finished. After a show it empties the slot, so
 * another init is needed before the next show.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds at most one loaded interstitial, from the primary or the secondary ad unit, and shows it
 * once.
 */
public class InterstitialAdsManager {
    private static InterstitialAd interstitialAd;

    public static void initPrimary(Activity activity) {
        load(activity, AdConfig.interstitialPrimaryId);
    }

    public static void initSecondary(Activity activity) {
        load(activity, AdConfig.interstitialSecondaryId);
    }

    private static void load(Activity activity, String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }
}
