// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served):
// an ad request; this stand-in never fills one.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
