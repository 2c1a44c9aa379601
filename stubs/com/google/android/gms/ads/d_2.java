package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (no ad network here). It carries nothing.
 */
public final class d_2 {

    d_2() {
    }
}
