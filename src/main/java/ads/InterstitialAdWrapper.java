/*
 * Loads an AdMob interstitial asynchronously from the constructor and keeps it in interstitialAd
 * once it arrives. While that field is null, isLoaded returns false and show and setCallback do
 * nothing. On load the caller's callback is attached, and the ad can be shown at once. Dismissal
 * or a failure to show notifies the callback and then releases the ad, so each wrapper shows at
 * most one ad.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdWrapper extends FullScreenAd {
    public InterstitialAd interstitialAd;

    /**
     * showAdWhenLoaded is unboxed in onAdLoaded, so passing null throws NullPointerException when
     * the ad arrives.
     */
    public InterstitialAdWrapper(Activity activity, String adUnitId, FullScreenCallback callback, Boolean showAdWhenLoaded) {
        InterstitialAd.load(activity, adUnitId, AdRequestFactory.newRequestBuilder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                setInterstitialAd(InterstitialAdWrapper.this, interstitialAd);
                // The callback is applied here because setCallback ignores calls made before the
                // ad exists.
                InterstitialAdWrapper.this.setCallback(callback);
                if (showAdWhenLoaded) {
                    InterstitialAdWrapper.this.show(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                setInterstitialAd(InterstitialAdWrapper.this, null);
            }
        });
    }

    public static void setInterstitialAd(InterstitialAdWrapper interstitialAdWrapper, InterstitialAd interstitialAd) {
        interstitialAdWrapper.interstitialAd = interstitialAd;
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            // Detaches the caller's callback from the ad before the reference is dropped.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void setCallback(FullScreenCallback callback) {
        if (interstitialAd != null) {
            if (callback != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The caller is notified before release, so isLoaded still returns true
                        // inside onDismissed.
                        callback.onDismissed();
                        InterstitialAdWrapper.this.release();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        callback.onFailedToShow();
                        InterstitialAdWrapper.this.release();
                    }
                });
            } else {
                // A null callback detaches any callback set earlier.
                interstitialAd.setFullScreenContentCallback(null);
            }
        }
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
