// Stand-in for the Google Mobile Ads SDK's load error: the only answer a load gets here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
