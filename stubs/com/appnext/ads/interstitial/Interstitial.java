// Stand-in for the Appnext SDK's Interstitial, which no registry here serves. No ad service is
// reached here, so showAd() only logs that there is no ad to show.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {
    private final String placementId;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void showAd() {
        Log.i("Interstitial", "no ad service here: no ad for placement " + placementId);
    }
}
