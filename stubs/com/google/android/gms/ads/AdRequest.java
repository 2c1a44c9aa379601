package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request and its builder (no ad network here). It carries nothing.
 */
public final class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    AdRequest() {
    }

    /** Builds the request. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
