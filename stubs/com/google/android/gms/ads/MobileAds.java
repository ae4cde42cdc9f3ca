// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network, no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
