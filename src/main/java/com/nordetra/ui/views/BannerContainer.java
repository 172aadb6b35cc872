/*
 * Holds one ad banner view created by an AdProvider and forwards destroy, pause and resume to the
 * AdWrapper kept in banner.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ads.AdWrapper;
import services.AdProvider;

public class BannerContainer extends LinearLayout {
    public AdWrapper banner;

    public BannerContainer(Context context) {
        super(context);
    }

    /**
     * Counts attached children, not the banner field, so it stays true after destroyBanner, which
     * leaves the child view in place.
     */
    public boolean hasBanner() {
        return getChildCount() > 0;
    }

    /**
     * Destroys the previous wrapper before replacing it, then swaps the child view and shows the
     * container.
     */
    public void loadBanner(AdProvider adProvider, String unitId) {
        if (banner != null) {
            banner.destroy();
        }

        banner = adProvider.createBanner(getContext(), unitId);

        removeAllViews();
        addView(banner.getView());

        setBannerVisible(true);
    }

    public void destroyBanner() {
        if (banner != null) {
            banner.destroy();
        }
    }

    public void resumeBanner() {
        if (banner != null) {
            banner.resume();
        }
    }

    public void pauseBanner() {
        if (banner != null) {
            banner.pause();
        }
    }

    public void setBannerVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public BannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
