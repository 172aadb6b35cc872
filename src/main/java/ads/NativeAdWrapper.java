/*
 * Adapts an AdMob NativeAd to NativeAdModel by forwarding each getter and destroy to the wrapped
 * ad.
 */
package ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdWrapper extends NativeAdModel {
    /**
     * Set once in the constructor; every getter reads through to it at call time.
     */
    public final NativeAd nativeAd;

    public NativeAdWrapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }

    @Override
    public String getAdvertiser() {
        return nativeAd.getAdvertiser();
    }

    @Override
    public String getBody() {
        return nativeAd.getBody();
    }

    @Override
    public String getCallToAction() {
        return nativeAd.getCallToAction();
    }

    @Override
    public Drawable getIcon() {
        // Returns null when the ad has no icon image instead of dereferencing a missing one.
        return nativeAd.getIcon() != null ? nativeAd.getIcon().getDrawable() : null;
    }

    @Override
    public String getHeadline() {
        return nativeAd.getHeadline();
    }

    @Override
    public String getPrice() {
        return nativeAd.getPrice();
    }

    @Override
    public String getStore() {
        return nativeAd.getStore();
    }

    @Override
    public Object getNativeAd() {
        // Returns the wrapped instance itself, typed as Object; callers cast it back to NativeAd.
        return nativeAd;
    }
}
