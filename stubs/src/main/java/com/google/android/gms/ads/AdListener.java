// Stand-in for the Google Mobile Ads SDK's AdListener: the stand-in ads never call it, since no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
