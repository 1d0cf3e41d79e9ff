// Stand-in for Google's Mobile Ads SDK (not served, and the ad network is out of reach): a request with nothing in it.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
