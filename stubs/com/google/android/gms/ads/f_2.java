package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request builder (no ad network here): a() builds the request.
 */
public final class f_2 {

    public d_2 a() {
        return new d_2();
    }
}
