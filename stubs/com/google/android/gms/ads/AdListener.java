// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served):
// load events of a banner or an AdLoader.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
