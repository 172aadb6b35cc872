/*
 * A WebView set up for article pages. Each constructor wraps the context through
 * withDefaultConfig, then enables JavaScript and DOM storage and rewrites the user agent through
 * UserAgentUtils.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tachanfil.nederlandsekranten.R;

import app.core.UserAgentUtils;

public class DiariosWebView extends WebView {

    public DiariosWebView(Context context) {
        super(withDefaultConfig(context), null, 0);
        configureSettings();
    }

    public DiariosWebView(Context context, AttributeSet attrs) {
        super(withDefaultConfig(context), attrs, 0);
        configureSettings();
    }

    public DiariosWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(withDefaultConfig(context), attrs, 0);
        configureSettings();
    }

    /**
     * Builds a context from a new Configuration; if createConfigurationContext throws, the
     * caller's context is returned unchanged.
     */
    public static Context withDefaultConfig(Context context) {
        try {
            Configuration config = new Configuration();
            context = context.createConfigurationContext(config);
        } catch (Exception e) {
            //ignore
        }

        return context;
    }

    /**
     * Failures are only printed, so the view is still created even if the settings cannot be
     * applied.
     */
    public final void configureSettings() {
        try {
            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUserAgentString(UserAgentUtils.normalizeUserAgent(
                    settings.getUserAgentString())
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the HTML held in the about_blank string resource, with no base URL and no history URL.
     */
    public void loadBlankPage() {
        loadDataWithBaseURL(null, getContext().getResources()
                .getString(R.string.about_blank), "text/html", "UTF-8", null);
    }

    @Override
    public void destroy() {
        // Settings are changed before super.destroy, because a destroyed WebView must not be used
        // afterwards.
        try {
            getSettings().setBuiltInZoomControls(false);
            setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.destroy();
    }
}
