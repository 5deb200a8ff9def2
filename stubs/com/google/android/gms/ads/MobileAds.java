// Stand-in for the Google Mobile Ads SDK's entry point: initialising does nothing, no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
