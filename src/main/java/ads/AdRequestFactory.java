/*
 * Gives each ad load a fresh, unconfigured AdMob request builder.
 */
package ads;

import com.google.android.gms.ads.AdRequest;

abstract class AdRequestFactory {

    public static AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder();
    }
}
