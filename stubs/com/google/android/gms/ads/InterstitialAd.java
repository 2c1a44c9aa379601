package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad (no ad network here). A load never finds an ad: it
 * reports a network error to the listener on the main thread, as the real one does offline.
 * show() has no ad to show.
 */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told of each load. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: with no network to ask, the listener hears of a failure. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    /** Shows the loaded ad; none ever loads here. */
    public void show() {
    }
}
