/*
 * Abstract view of a native ad's text fields and icon; getNativeAd returns the underlying ad typed
 * as Object, so callers must cast it.
 */
package ads;

import android.graphics.drawable.Drawable;

public abstract class NativeAdModel {
    public abstract void destroy();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Drawable getIcon();

    public abstract String getHeadline();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Object getNativeAd();
}
