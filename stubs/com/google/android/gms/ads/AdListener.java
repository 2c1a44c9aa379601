package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener (no ad network here): onAdLoaded() is called when an ad
 * has loaded, onAdFailedToLoad(int) when a load failed. Both do nothing here; subclasses override
 * them.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
