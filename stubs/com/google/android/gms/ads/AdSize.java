/*
 * Stand-in for Google Mobile Ads' AdSize (an ad service, not served here): the banner size, as a
 * token; the stand-in AdView draws nothing at any size.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Holds no dimensions, unlike the real 320 by 50 banner.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
