// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network, no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
