/*
 * Contract for a one-shot full-screen ad: check that it loaded, attach a callback, show it on an
 * activity, then release it.
 */
package ads;

import android.app.Activity;

public abstract class FullScreenAd {
    public abstract void release();

    public abstract boolean isLoaded();

    public abstract void setCallback(final FullScreenCallback callback);

    public abstract void show(Activity activity);

    public abstract static class FullScreenCallback {

        public abstract void onDismissed();

        public void onFailedToShow() {}
    }
}
