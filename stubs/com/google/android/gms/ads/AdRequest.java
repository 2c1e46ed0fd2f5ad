/* Stand-in for Google Mobile Ads, which no registry serves: a plain ad service with no network. */
package com.google.android.gms.ads;

/** Targeting is the ad server's work, which the stand-in has none of. */
public class AdRequest {
    public static class Builder {
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
