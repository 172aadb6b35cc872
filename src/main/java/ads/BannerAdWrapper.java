/*
 * Builds an AdMob banner sized to the screen width, starts loading it while constructing, and
 * keeps it hidden until a load succeeds. Destroy, pause and resume are forwarded to the underlying
 * AdView.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdWrapper extends AdWrapper {

    public final AdView adView;

    public BannerAdWrapper(Context context, String adUnitId) {
        adView = new AdView(context);
        adView.setAdSize(createAdSize(context));
        adView.setAdUnitId(adUnitId);
        // The view starts GONE and only the listener's onAdLoaded makes it visible, so a failed or
        // thrown load takes no space in the layout.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                getAdView(BannerAdWrapper.this).setVisibility(View.VISIBLE);
            }
        });

        // loadAd runs inside try so that an exception keeps the banner hidden instead of failing
        // construction.
        try {
            adView.loadAd(AdRequestFactory.newRequestBuilder().build());
        } catch (Exception e) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        adView.destroy();
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void pause() {
        adView.pause();
    }

    @Override
    public void resume() {
        adView.resume();
    }

    public static AdView getAdView(BannerAdWrapper bannerAdWrapper) {
        return bannerAdWrapper.adView;
    }

    public final AdSize createAdSize(Context context) {
        // Uses the system display metrics rather than the context's and converts pixels to dp;
        // e.g. 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float density = metrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
