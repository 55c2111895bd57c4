/*
 * Stand-in for Google Mobile Ads' AdView (an ad service, not served here): a plain View that keeps
 * its size and unit id. It loads and draws no ad; only its visibility shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Empty: the request is ignored and no listener is ever called.
     */
    public void loadAd(AdRequest request) {
    }
}
