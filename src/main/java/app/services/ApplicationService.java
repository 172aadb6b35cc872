/*
 * Starts the Google Mobile Ads SDK with the given context.
 */
package app.services;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class ApplicationService {

    public void initialize(Context context) {
        MobileAds.initialize(context);
    }
}
