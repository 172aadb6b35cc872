// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served):
// the error of a failed load. Every load of this stand-in fails with NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
