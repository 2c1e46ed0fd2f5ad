/*
 * Static fields that any class may read or reassign at run time. AdsTest changes adMode and puts
 * "1" back after each test, because the values outlive a test.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft;

/**
 * Ad settings. adMode picks the app-open ad unit and interstitialType the interstitial unit: "1"
 * the first, "2" the second, any other value none.
 */
public class AdConfig {
    public static String adMode = "1";
    public static String interstitialType = "1";
    public static String firstAdUnitId = "app-open-first";
    public static String secondAdUnitId = "app-open-second";
    public static String interstitialPrimaryId = "interstitial-primary";
    public static String interstitialSecondaryId = "interstitial-secondary";
    public static String nativeAdUnitId = "native";
}
