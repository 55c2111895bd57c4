/*
 * Stand-in for Google Mobile Ads' MobileAds (an ad service, not served here). It records the app
 * id it was initialised with and contacts nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationCode) {
        // Only stores the id; the real call starts the SDK.
        appId = applicationCode;
    }

    public static String getAppId() {
        return appId;
    }
}
