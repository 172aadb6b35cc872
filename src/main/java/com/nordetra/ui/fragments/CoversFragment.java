/*
 * Shows a remote covers page in a WebView. The page URL is built from AppConfig.coversUrl plus the
 * device language and a dark-mode flag, both when the view is created and when the refresh menu
 * item calls reload(). CoversWebViewClient sends links using the app's deep-link scheme to Android
 * as VIEW intents. When the main page fails to load, it goes back in history or shows a blank
 * page. The fragment's pause and resume are passed on to the WebView, and each resume is reported
 * to analytics.
 */
package com.nordetra.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import app.core.AppConfig;
import app.core.DarkModeUtil;
import app.core.LanguageUtils;

import services.Analytics;

import com.nordetra.DiariosApplication;
import com.nordetra.ui.views.DiariosWebView;
import com.tachanfil.nederlandsekranten.R;

import javax.inject.Inject;

public class CoversFragment extends Fragment {

    /**
     * Assigned in onCreateView and null before then, which is why onPause and onResume check it.
     */
    public DiariosWebView webView;
    @Inject
    public Analytics analytics;

	public CoversFragment() {
		super();
	}

    /**
     * Installed by initWebView. Both callbacks use the outer fragment's webView field rather than
     * the view argument.
     */
    public class CoversWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // getString and startActivity need the fragment to be attached to an activity. When it
            // is not, the method returns false and the WebView loads the link itself.
            if (isAdded()) {
                // Only URLs that start with the deep_schema1 string followed by "://" leave the
                // WebView. Returning true cancels the in-page load. Every other URL returns false
                // and opens in this view.
                if (request != null && request.getUrl() != null && request.getUrl().toString().startsWith(getString(R.string.deep_schema1) + "://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(request.getUrl().toString()));
                    // Tells the activity that receives the deep link which toolbar icon to show.
                    intent.putExtra("toolbarIconId", R.drawable.ic_action_back);
                    startActivity(intent);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of sub-resources such as images or scripts are ignored. Only a failed
            // top-level document triggers recovery.
            if (!request.isForMainFrame()) {
                return;
            }
            // Any exception from stopLoading is swallowed so that the recovery below still runs.
            try {
                webView.stopLoading();
            } catch (Exception e) {
            }

            // Returns to the last page that loaded if there is history. Otherwise it falls back to
            // DiariosWebView's blank page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.loadBlankPage();
            }

        }
    }

    /**
     * The client is set before loadUrl so that the first load already goes through
     * CoversWebViewClient. configureZoom sets wide viewport and overview mode again, then enables
     * zoom.
     */
    private void initWebView(String url){
        webView.setWebViewClient(new CoversWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportMultipleWindows(false); // a link for a new window opens in this view, through the client
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        configureZoom();
        webView.loadUrl(url);
    }

    /**
     * Builds the URL the same way as onCreateView, so a dark-mode or language change since
     * creation takes effect. For example, dark mode on and language "nl" ends the URL with
     * "&lang=nl&darkMode=1". Because the parameters are joined with "&", coversUrl must already
     * contain a query part.
     */
    public void reload() {
        boolean isDarkMode = DarkModeUtil.isDarkMode(getContext());
        String url = AppConfig.coversUrl + "&lang=" + LanguageUtils.getDeviceLanguage() + "&darkMode=" + (isDarkMode ? 1 : 0);
        webView.loadUrl(url);
    }

    /**
     * Enables pinch zoom together with the built-in on-screen zoom controls.
     */
    public final void configureZoom() {
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, before onResume uses analytics.
        View view = inflater.inflate(R.layout.fragment_covers, container, false);
        ((DiariosApplication) getActivity().getApplication()).getAppComponent().inject(this);

        webView = view.findViewById(R.id.wv_sitio);
        // A transparent background lets the layout behind the WebView show until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        boolean isDarkMode = DarkModeUtil.isDarkMode(getContext());
        String url = AppConfig.coversUrl + "&lang=" + LanguageUtils.getDeviceLanguage() + "&darkMode=" + (isDarkMode ? 1 : 0);
        initWebView(url);
		return view;
	}

	@Override
	public void onPause() {
        // Pausing the WebView along with the fragment suspends its page activity while the
        // fragment is not in the foreground.
        if (this.webView != null) {
            this.webView.onPause();
        }

		super.onPause();
	}

	@Override
	public void onResume() {
        super.onResume();
        // Every resume counts as a screen view, including a return from a deep-link activity.
        analytics.trackScreen(getActivity(), "Portadas");

        if (this.webView != null) {
            this.webView.onResume();
        }
	}

    /**
     * The provider is bound to the view lifecycle owner, so it is removed when the view is
     * destroyed. onCreateMenu clears the host's menu first, so only menu_covers items appear.
     */
    private void setupMenu() {
        MenuHost activity = getActivity();

        if (activity != null) {
            activity.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                    menu.clear();
                    menuInflater.inflate(R.menu.menu_covers, menu);
                }

                @Override
                public boolean onMenuItemSelected(MenuItem menuItem) {
                    int itemId = menuItem.getItemId();
                    // Refresh rebuilds the URL through reload() rather than calling
                    // WebView.reload(), so current settings are picked up.
                    if (itemId == R.id.i_refresh) {
                        reload();
                        return true;
                    }
                    return false;
                }
            }, getViewLifecycleOwner());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupMenu();
    }

}
