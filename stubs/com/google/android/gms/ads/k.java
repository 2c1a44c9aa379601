package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad (no ad network here). A load never finds an ad: it
 * reports a network error (2) to the listener on the main thread, as the real one does offline.
 * show() has no ad to show.
 */
public final class k {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private String adUnitId;
    private a_2 listener;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told of each load. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: with no network to ask, the listener hears of a failure. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    /** Shows the loaded ad; none ever loads here. */
    public void a() {
    }
}
