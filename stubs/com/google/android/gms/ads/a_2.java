package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's interstitial listener (no ad network here): a() is called when an ad
 * has loaded, a(int) when a load failed. Both do nothing here; subclasses override them.
 */
public class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }
}
