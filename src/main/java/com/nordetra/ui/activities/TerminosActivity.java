/*
 * Shows the terms page in a web view with a progress bar and swipe-to-refresh; a bottom bar with
 * an accept action appears only when the activity is started with INTENT_SHOULD_ACCEPT_TERMS set
 * to true. Accepting writes the configuration's terms version into preferences and restarts
 * SplashActivity. That routing then finds matching versions and moves on. The page address is
 * built from the device language and a dark-mode flag. A failed main-frame load falls back to the
 * previous page or a blank page, and refreshing a blank page rebuilds the original address.
 */
package com.nordetra.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.AppPreferences;
import app.core.DarkModeUtil;
import app.core.LanguageUtils;
import app.repository.ConfiguracionRepository;

import services.Analytics;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.ui.views.DiariosWebView;
import com.tachanfil.nederlandsekranten.R;

import java.util.List;

import javax.inject.Inject;

public class TerminosActivity extends DiariosActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Inject public Analytics analytics;
    @Inject public AppPreferences preferences;
    @Inject public ConfiguracionRepository configuracionStore;

    /**
     * Shared by the WebViewClient, which shows and hides it on page start and finish, and the
     * WebChromeClient, which sets its progress.
     */
    private ProgressBar progressBar;

    private DiariosWebView webView;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

        setContentView(R.layout.activity_vista_terms);

        Intent intent = getIntent();
        // Defaults to false, so opening the screen without the extra gives a read-only view with
        // no accept bar.
        boolean shouldAcceptTerms = intent.getBooleanExtra("INTENT_SHOULD_ACCEPT_TERMS", false);

        DiariosApplication application = (DiariosApplication) getApplication();
        application.getAppComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar_vista_diario);
        setToolbar(toolbar, R.drawable.ic_action_back);

        progressBar = findViewById(R.id.pb_diario);
        // Tints the progress drawable with the accent colour through SRC_IN.
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_accent), PorterDuff.Mode.SRC_IN);

        webView = findViewById(R.id.wv_sitio);
        webView.setBackgroundColor(Color.TRANSPARENT);

        swipeRefresh = findViewById(R.id.srl_diario);
        swipeRefresh.setOnRefreshListener(this);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomBar);
        bottomNavigationView.inflateMenu(R.menu.menu_terms);
        // Selecting any item finishes the screen; only terms_accept saves the version and restarts
        // the splash. Returning false leaves the item unselected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.terms_accept) {
                    List<Configuracion> configuracions = configuracionStore.findAll();
                    // Assumes the configuration store has at least one row; the splash seeds it
                    // from bundled data before this screen is reached.
                    Configuracion configuracion = configuracions.get(0);
                    preferences.setTermsVersion(configuracion.getTermsVersion());
                    Intent mainIntent = new Intent(TerminosActivity.this, SplashActivity.class);
                    startActivity(mainIntent);
                }
                TerminosActivity.this.finish();
                return false;
            }
        });

        if (shouldAcceptTerms) {
            // In accept mode the toolbar shows a close icon instead of the back arrow.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else {
            bottomNavigationView.setVisibility(View.GONE);
        }

        // The flag is passed to the page as "1" or "0" so it can match the app's theme.
        String darkModeOn = DarkModeUtil.isDarkMode(this) ? "1" : "0";
        loadPage("https://terms.newsreader.example/HOL/" + LanguageUtils.getDeviceLanguage() + "?darkMode=" + darkModeOn);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage(String uri) {
        // The clients are set before loadUrl so the first page's events already reach them.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The view starts transparent and switches to white once a page begins loading.
                webView.setBackgroundColor(Color.WHITE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on sub-resources are ignored; only a failed main document leaves the
                // page.
                if (!request.isForMainFrame()) {
                    return;
                }
                try {
                    webView.stopLoading();
                } catch (Exception ignored) {
                }

                // Falls back to history when possible; otherwise the blank page is exactly what
                // onRefresh checks for to rebuild the address.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    webView.loadBlankPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @RequiresApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links starting with the app's deep-link scheme plus "://" go to an external
                // ACTION_VIEW intent; returning true keeps the web view from loading them, while
                // false lets it load everything else.
                if (request != null && request.getUrl() != null
                        && request.getUrl().toString().startsWith(getString(R.string.deep_schema1) + "://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(request.getUrl().toString()));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Example: at 40 the bar is shown if hidden and set to 40; at 100 it is set and
                // then hidden.
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE)
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                progressBar.setProgress(progress);
                if (progress == 100)
                    progressBar.setVisibility(ProgressBar.GONE);
            }
        });


        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Runs after the settings above and sets wide viewport and overview mode back to false, so
        // those two end up disabled.
        disableZoom();

        webView.loadUrl(uri);
    }


    private void disableZoom() {
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void handleBackPressed() {
        redirect();
    }

    @Override
    public void onDestroy() {
        // Destroying the web view frees its resources; the null check covers an onCreate that
        // failed before the view was found.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen(this, "Terminos_y_Condiciones");
    }

    @Override
    public void onRefresh() {
        // A blank page here comes from the error fallback, so the address is rebuilt with the
        // current dark-mode state instead of reloading the blank page.
        if (webView.getUrl().equals("about:blank")) {
            String darkModeOn = DarkModeUtil.isDarkMode(this) ? "1" : "0";
            webView.loadUrl("https://terms.newsreader.example/HOL/" + LanguageUtils.getDeviceLanguage() + "?darkMode=" + darkModeOn);
        } else {
            webView.reload();
        }
    }

    @Override
    public void redirect() {
        finish();
        // Called after finish so the closing transition slides the opposite way to the opening
        // one.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

}
