/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder (an ad service, not served here). A
 * request carries nothing; no ad is fetched with it.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            // The builder has no targeting setters, unlike the real one.
            return new AdRequest();
        }
    }
}
