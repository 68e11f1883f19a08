// Stand-in for Google Mobile Ads (an ad service is not rebuilt here): ad events, ignored unless
// overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
