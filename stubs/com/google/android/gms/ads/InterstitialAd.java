// Stand-in for the AdMob SDK, which can't be had here. A load with a non-empty unit id succeeds
// at once, an empty one fails; show logs the ad under the tag "AdMob" and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    /** The error code that a load with no unit id reports. */
    private static final int INVALID_REQUEST = 1;

    private String adUnitId = "";
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(INVALID_REQUEST);
        } else {
            loaded = true;
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("AdMob", "shown " + adUnitId);
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
