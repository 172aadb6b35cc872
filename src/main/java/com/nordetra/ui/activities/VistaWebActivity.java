/*
 * Hosts a single web page inside a WebView, together with the toolbar, the bottom newsstand bar,
 * the search and font-size controls, banner and interstitial ads, favorites, and pop-up windows.
 * onCreate reads the intent URL, fills the configuration, wires the widgets and calls loadWebPage;
 * after that, the two inner client classes drive the page state. Those clients update currentUrl,
 * the favorite flag, the back/forward menu items and the related-article prompt as pages load. A
 * counter in preferences is raised on each page opened here and reset when an interstitial is
 * shown, and it gates every interstitial. The popupDialog/popupWebView pair holds at most one
 * pop-up window, and it is torn down on close, on renderer loss or in onDestroy.
 */
package com.nordetra.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Favorite;
import com.nordetra.ui.views.HideToolbarWrapper;
import com.nordetra.ui.views.NewsstandView;
import com.nordetra.ui.views.RelatedArticleView;
import com.tachanfil.nederlandsekranten.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import javax.inject.Inject;

import ads.AdWrapper;
import ads.FullScreenAd;

import app.core.AppConfig;
import app.core.AppPreferences;
import app.core.DarkModeUtil;
import app.core.FavoriteHelper;
import app.core.IntentFactory;
import app.core.LanguageUtils;
import app.core.ShareMessages;
import app.core.SwipeGestureListener;

import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.FavoriteRepository;
import app.repository.IdiomaRepository;

import services.AdProvider;
import services.Analytics;

import config.AppFlags;

import navigation.HomeNavigator;

import app.services.FavoriteMapper;
import app.services.ConfiguracionMapper;

import listeners.NewsstandActionListener;

import dto.ConfiguracionDocument;

/**
 * Implements OnRefreshListener so that the swipe-to-refresh gesture reloads the page; the spinner
 * is stopped again in onPageFinished.
 */
public class VistaWebActivity extends DiariosActivity implements SwipeRefreshLayout.OnRefreshListener {
    public ProgressBar progressBar;
    public WebView webView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The URL of the page now shown, set by onPageStarted and onPageFinished; null until the first
     * page starts, so getCurrentUrl falls back to initialUrl.
     */
    public String currentUrl;
    public String initialUrl;
    /**
     * Decides where closeActivity goes: true just finishes back to the caller, false navigates
     * home.
     */
    public boolean fromFavorites;
    public AdWrapper bannerAd;
    public FullScreenAd interstitialAd;
    public Menu menu;
    public NewsstandView bottomBar;
    public RelatedArticleView relatedArticleView;
    /**
     * Last visibility pushed to the bottom bar by a vertical scroll, either VISIBLE or GONE.
     */
    public int toolbarVisibility;
    /**
     * Latched on the first vertical scroll past the threshold so that one gesture toggles the
     * toolbar at most once; it is cleared on ACTION_UP or ACTION_CANCEL.
     */
    public boolean swipeInProgress;
    /**
     * True after a search has been started for the current query, so a repeated submit moves to
     * the next match instead of searching again.
     */
    public boolean searchActive;
    public LinearLayout fontSizeLayout;
    public SeekBar fontSizeSeekBar;
    public ImageView closeFontButton;
    /**
     * At most one pop-up window exists at a time; onCreateWindow sets both fields together, and
     * each close path destroys the WebView and sets both fields back to null.
     */
    public AlertDialog popupDialog;
    public WebView popupWebView;
    public GestureDetector gestureDetector;
    public HideToolbarWrapper hideToolbarWrapper;


    /**
     * The application context; the pop-up WebView is built with it rather than with the activity.
     */
    public Context appContext;

    // Injected
    @Inject public AppPreferences preferences;
    @Inject public Analytics tracker;
    @Inject public AdProvider adProvider;
    @Inject public FavoriteRepository favoriteRepository;
    @Inject public IntentFactory intentFactory;
    @Inject public FavoriteMapper favoriteSaver;
    @Inject public IdiomaRepository idiomaRepository;
    @Inject public ConfiguracionRepository configurationStore;
    @Inject public ConfiguracionMapper configurationMapper;
    /**
     * Filled by loadConfiguration in onCreate; the ad, related-article and image-hiding decisions
     * read it, so it must be set before any page loads.
     */
    public Configuracion configuration = null;
    /**
     * Substrings that mark a request URL as an ad; isAdUrl scans it, so an empty list blocks
     * nothing.
     */
    public List<String> adWords = new ArrayList<>();

    public VistaWebActivity() {
        currentUrl = null;
        fromFavorites = false;
        swipeInProgress = false;
        searchActive = false;
    }

    /**
     * Lee los parámetros pasados por intent extras.
     * @param extras
     */
    public final void readIntentExtras(@Nullable Bundle extras) {

        // Called before super.onCreate. A missing extras bundle only requests finish(), and
        // initialUrl then stays null.
        if (extras != null) {

            initialUrl = extras.getString("IntentWebUrl");
            fromFavorites = extras.getBoolean("IntentFromFavorites", false);

        } else {

            finish();
        }
    }

    /**
     * Carga las configuración en la variable configuration
     */
    private void loadConfiguration() {

        List<Configuracion> configurationList = configurationStore.findAll();

        // On first run the store is empty, so it is seeded from the bundled raw JSON resource,
        // parsed with Gson and mapped into a Configuracion.
        if (configurationList.size() == 0) {

            // read whole before parsing, so that the resource's stream is closed
            final String rawConfiguration;
            // The "\\A" delimiter makes next() return the whole stream as one token.
            try (Scanner scanner = new Scanner(getResources().openRawResource(R.raw.configuracion)).useDelimiter("\\A")) {
                rawConfiguration = scanner.next();
            }
            final Gson gson = new Gson();
            final ConfiguracionDocument configuracionDocument = gson.fromJson(rawConfiguration, ConfiguracionDocument.class);
            final Configuracion configuration = configurationMapper.map(configuracionDocument.getConfiguracionDto());

            configurationStore.update(configuration);
        }

        // Read again after the possible seeding, and the first entry is used; this relies on the
        // store holding at least one entry at this point.
        configurationList = configurationStore.findAll();
        configuration = configurationList.get(0);
    }

    // Methods ---------------------------------------------------------------------------------------

    @Override public void onCreate(Bundle savedInstanceState) {

        // Leo parámetros recibidos por intent.
        readIntentExtras(getIntent().getExtras());

        // readIntentExtras runs before super.onCreate, so initialUrl and fromFavorites are already
        // set when the rest of setup runs.
        super.onCreate(savedInstanceState);

        // Inject values
        this.appContext = getApplicationContext();
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        // Needs the injected repositories and mapper, so it must come after inject(this); adWords
        // depends on its result.
        loadConfiguration();
        adWords = Arrays.asList(configuration.getAdsWordsArray());

        this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

        setContentView(R.layout.activity_vista_diario);
        setToolbar(findViewById(R.id.toolbar_vista_diario), R.drawable.ic_action_back);
        setTitle(null);

        hideToolbarWrapper = findViewById(R.id.hide_toolbar_wrapper);

        progressBar = findViewById(R.id.pb_diario);
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_accent), PorterDuff.Mode.SRC_IN);

        // Obtengo widgets para manejar el tamaño de la tipografía.
        fontSizeLayout = findViewById(R.id.ll_opcion_proporcion_fuente);
        fontSizeSeekBar = findViewById(R.id.sb_proporcion_fuente);
        // Setting the progress here may fire the seek bar listener; that listener is attached
        // later, in setupFontSizeControls, so the WebView text zoom stays at its default until the
        // user moves the bar.
        fontSizeSeekBar.setProgress(AppConfig.defaultFontSize);
        closeFontButton    = findViewById(R.id.iv_cerrar_opcion_proporcion_fuente);

        webView = findViewById(R.id.wv_sitio);
        webView.setBackgroundColor(Color.TRANSPARENT);

        swipeRefresh = findViewById(R.id.srl_diario);
        swipeRefresh.setOnRefreshListener(this);

        bottomBar = findViewById(R.id.ll_web_view_bottom_bar);
        relatedArticleView = findViewById(R.id.related_article);

        // Counts one more page view; the interstitials below load only once this count reaches the
        // configured gap. With a gap of 3, for example, the third page opened here is the first to
        // get them.
        preferences.setInterAdQuantity(preferences.getInterAdQuantity() + 1);

        // In incognito mode the cache, storage and cookies are wiped before the first page loads.
        if (preferences.isIncognitoMode())
            clearWebCache();

        updateKeepScreenOn();

        // The ads load half a second after onCreate on this thread's looper, so page loading
        // starts first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
                loadBackAd();
                loadInterstitialAd();
            }

        }, 500);

        loadWebPage(initialUrl);

        setupNewsstandAndGestures();

        setupFontSizeControls();
    }

    private void loadBannerAd() {

        LinearLayout llBanner = findViewById(R.id.ll_content_banner_view);

        try {

            // No banner is shown when detail banners are disabled or the app is premium. Any
            // exception while building it hides the container instead.
            if (configuration.getAdDetailEnabled() && !AppFlags.premium) {

                bannerAd = adProvider.createBanner(this, configuration.getAdDetail());

                llBanner.removeAllViews();
                llBanner.addView(bannerAd.getView());

            }
        } catch (Exception e) {

            llBanner.setVisibility(View.GONE);
        }
    }


    private void loadBackAd() {

        try {

            // Loads the interstitial that redirect may show when leaving. The reference is kept in
            // interstitialAd so that redirect can check isLoaded and onDestroy can release it.
            if (preferences.getInterAdQuantity() >= configuration.getInterAdGap() &&
                    configuration.getInterAdDetailBackEnabled()) {

                interstitialAd = adProvider.loadInterstitial(this, configuration.getInterAdDetailBack(), null, false);
            }

        } catch (Exception e) {

        }
    }

    private void loadInterstitialAd() {

        try {

            // The in-page interstitial is not kept in a field. Its dismissal resets the page
            // counter to 0, so the next interstitials wait for another full gap of page views.
            if (preferences.getInterAdQuantity() >= configuration.getInterAdGap() &&
                    configuration.getInterAdDetailInEnabled()) {

                adProvider.loadInterstitial(this,
                        configuration.getInterAdDetailIn(),
                        new FullScreenAd.FullScreenCallback() {
                    @Override
                    public void onDismissed() {

                        preferences.setInterAdQuantity(0);
                    }
                }, true);

            }

        } catch (Exception e) {

        }
    }

    private void updateKeepScreenOn() {

        if (preferences.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void loadWebPage(String initialUrl) {

        // Also called for each related article, so the clients and settings are installed again
        // before every load.
        webView.setWebViewClient(new VistaWebViewClient());
        webView.setWebChromeClient(new VistaWebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        // Multiple windows send window.open and target links to
        // VistaWebChromeClient.onCreateWindow.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // disableZoom runs after the lines above, so the wide viewport and overview mode end up
        // false even though they are set true here.
        disableZoom();
        webView.loadUrl(initialUrl);
    }

    private void setupNewsstandAndGestures() {

        // Defino configuración para la barra inferior de herramientas.
        bottomBar.setBarVisibility(View.GONE);

        bottomBar.setOnNewsstandActionSelectedListener(new NewsstandActionListener() {

            /**
             * El listener encargado de manejar los eventos del controlador del quiosco.
             */
            @Override
            public void onExternalBrowserClick() {
                openExternalBrowser();
            }

            @Override
            public void onShareUrl() {
                shareUrl();
            }

            @Override
            public void onToggleFavorite() {
                toggleFavorite();
            }
        });

        // The toolbar starts shown; scrolls then flip this between VISIBLE and GONE.
        toolbarVisibility = View.VISIBLE;

        // Maneja los eventos desde el componente WebView
        SwipeGestureListener swipeGestureListener = new SwipeGestureListener();

        swipeGestureListener.setListener(new SwipeGestureListener.OnSwipeListener() {

            @Override
            public void onScrollY(float scrollY) {

                // Cambio la visibilidad de la toolbar.
                float touchSlop = DarkModeUtil.dpToPx(11f, VistaWebActivity.this);

                // The threshold is 11 converted with dpToPx. A scrollY of minus that or less, a
                // pull downward, shows the toolbar and bar; plus that or more hides them. Smaller
                // movements change nothing.
                if (!swipeInProgress) {

                    if (scrollY < touchSlop * -1) {

                        swipeInProgress = true;
                        toolbarVisibility = View.VISIBLE;

                        bottomBar.setVisibilityByScroll(toolbarVisibility);

                        hideToolbarWrapper.showToolbar();

                    } else if (scrollY > touchSlop) {

                        swipeInProgress = true;
                        toolbarVisibility = View.GONE;

                        bottomBar.setVisibilityByScroll(toolbarVisibility);

                        hideToolbarWrapper.hideToolbar();
                    }
                }
            }

            @Override
            public void onFlingX(float velocityX) {

                // A horizontal fling faster than 2100 in either direction moves through history:
                // velocityX -2500, a fling to the left, goes forward, and +2500 goes back. Slower
                // flings are ignored.
                if (velocityX < -2100) {
                    goForward();
                } else if (velocityX > 2100) {
                    goBack();
                }
            }

            @Override
            public void onScrollX(float scrollX) {
            }
        });

        gestureDetector = new GestureDetector(this, swipeGestureListener);

        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Ending the touch unlatches swipeInProgress so the next gesture can
                        // toggle the toolbar again.
                        swipeInProgress = false;
                        break;
                }

                gestureDetector.onTouchEvent(event);
                // Returning false lets the WebView still scroll, click and select; the detector
                // only observes the events.
                return false;
            }
        });
    }

    private void setupFontSizeControls() {

        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                int baseZoom = AppConfig.baseTextZoom;
                int zoomStep = 1;
                // Progress 0 is treated as 1, so progress 0 and 1 both give baseTextZoom + 1, and
                // progress 20 gives baseTextZoom + 20.
                if (progress != 0) {
                    zoomStep = progress;
                }

                webView.getSettings().setTextZoom(baseZoom + zoomStep);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        closeFontButton.setOnClickListener(view -> {

            findViewById(R.id.toolbar_and_progress).setVisibility(View.VISIBLE);
            fontSizeLayout.setVisibility(View.GONE);
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        this.menu = menu;

        getMenuInflater().inflate(R.menu.vista_diario, menu);

        final MenuItem mnuSearch = menu.findItem(R.id.i_opcion_buscar);
        final SearchView view = (SearchView) mnuSearch.getActionView();

        int maxWidth = Integer.MAX_VALUE;

        view.setMaxWidth(maxWidth);
        view.setQueryHint(getResources().getText(R.string.newspaper_view_option_search_placeholder));
        view.setSubmitButtonEnabled(true);

        view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty submit is ignored. The first submit of a query runs findAllAsync; each
                // later submit, until the text changes, calls findNext(true) to go to the next
                // match.
                if (!query.isEmpty()) {

                    if (!searchActive) {

                        findText(query);
                        searchActive = true;

                        try {

                            // setFindIsUp is looked up by reflection; if the lookup or call fails,
                            // the Throwable is swallowed and matches are still found through
                            // findAllAsync.
                            Method setFindIsUp = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                            setFindIsUp.invoke(webView, true);
                        } catch (Throwable e) {

                        }

                    } else {

                        webView.findNext(true);
                    }
                }
                // Returning false leaves the SearchView to apply its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Clearing the query removes the highlights. Any text change, empty or not, resets
                // searchActive so that the next submit starts a fresh search.
                if(newText.isEmpty()){
                    try {
                        webView.clearMatches();
                        Method setFindIsUp = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                        setFindIsUp.invoke(webView, false);
                    } catch (Throwable e) {

                    }
                }

                searchActive = false;
                return true;

            }
        });

        view.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                try {
                    webView.clearMatches();
                    Method setFindIsUp = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                    setFindIsUp.invoke(webView, false);
                } catch (Throwable e) {

                }
                return false;
            }
        });

        updateBackButton();
        updateForwardButton();

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        int idMenuItem = item.getItemId();

        // Back and forward also refresh their own menu item. The search item returns true because
        // its action view handles the interaction.
        if (idMenuItem == R.id.i_volver) {

            goBack();
            return true;
        } else if (idMenuItem == R.id.i_avanzar) {

            goForward();
            return true;
        } else if (idMenuItem == R.id.i_opcion_clear_cache) {

            clearWebCache();
            return true;
        } else if (idMenuItem == R.id.i_opcion_buscar) {

            return true;
        } else if (idMenuItem == R.id.i_opcion_proporcion_fuente) {

            // The font panel replaces the toolbar row; closeFontButton swaps them back.
            fontSizeLayout.setVisibility(View.VISIBLE);

            findViewById(R.id.toolbar_and_progress).setVisibility(View.GONE);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override public void onPause() {

        // The banner and WebView are paused together and resumed together in onResume; either may
        // be null if ad loading failed or the view was destroyed.
        if (bannerAd != null)
            bannerAd.pause();

        if (webView != null) {
            webView.onPause();
        }

        super.onPause();
    }

    @Override public void onResume() {

        super.onResume();
        tracker.trackScreen(this, "VistaWebLinks");

        if (bannerAd != null)
            bannerAd.resume();

        if (webView != null) {
            webView.onResume();
        }
    }

    @Override public void onDestroy() {

        // The pop-up and ads are released first. The main WebView is detached from its parent
        // before destroy(), and it is nulled so that later callbacks see it as gone.
        closePopup();

        if (bannerAd != null)
            bannerAd.destroy();

        if (interstitialAd != null) {
            interstitialAd.release();
            interstitialAd = null;
        }

        if (webView != null && webView.getParent() != null) {
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override public void onBackPressed() {

        // In-page history is used up first. Only when there is nothing left to go back to does
        // redirect close the screen, possibly after an interstitial.
        if (hasPreviousPage()) {
            goBack();
        } else {
            redirect();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // The banner is rebuilt for the new configuration; loadBannerAd removes the old view from
        // the container first.
        loadBannerAd();
    }

    /**
     * Busca el texto recibido por parámetro en la página cargada.
     *
     * @param query El texto que se está buscando.
     */
    private void findText(String query) {
        webView.findAllAsync(query);
    }

    private void updateFavoriteState(String url) {

        boolean isFavorite = false;

        // Both scheme variants are checked, so a favorite saved as http still counts when the page
        // loads over https. A null URL shows as not favorite.
        if (url != null) {

            String schemeVariation = toggleHttpScheme(url);

            if ((favoriteRepository.countByUrl(url) > 0L) || (favoriteRepository.countByUrl(schemeVariation) > 0L))
                isFavorite = true;
        }

        bottomBar.setCurrentUrlIsFavorite(isFavorite);
    }

    private void updateForwardButton() {

        if (menu != null) {

            MenuItem forwardItem = menu.findItem(R.id.i_avanzar);

            forwardItem.getIcon().setColorFilter(getResources()
                    .getColor(R.color.icon), PorterDuff.Mode.SRC_ATOP);

            // The item is hidden rather than disabled when the WebView cannot go forward, and also
            // while the WebView is null.
            forwardItem.setVisible(hasNextPage());
        }
    }

    private void updateBackButton() {

        if (menu != null) {

            MenuItem backItem = menu.findItem(R.id.i_volver);

            backItem.getIcon().setColorFilter(getResources()
                    .getColor(R.color.icon), PorterDuff.Mode.SRC_ATOP);

            backItem.setVisible(hasPreviousPage());
        }
    }

    public String getCurrentUrl() {

        // Before any page has started, the intent URL is used and cached as currentUrl.
        if (currentUrl == null)
            currentUrl = initialUrl;

        return currentUrl;
    }

    private void openExternalBrowser() {

        // Does not open anything itself. When the external-browser preference is on, it shows the
        // iv_external_browser icon and sets its click to open the URL current at the moment of the
        // click; when the preference is off, nothing happens.
        if (preferences.isExternalBrowser()) {

            ImageView externalBrowserView = findViewById(R.id.iv_external_browser);

            externalBrowserView.setVisibility(View.VISIBLE);
            externalBrowserView.setColorFilter(getResources().getColor(R.color.white));

            externalBrowserView.setOnClickListener(view -> {
                final String currentUrl = getCurrentUrl();

                if (currentUrl != null) {
                    // Intento abrir la URL en un explorador.
                    final Intent externalIntent = intentFactory.createExternalIntent(currentUrl);
                    // A missing intent or an exception from startActivity is ignored silently.
                    if (externalIntent != null) {
                        try {
                            startActivity(externalIntent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    private void toggleFavorite() {

        final String currentUrl = getCurrentUrl();

        // Adds the favorite only when neither scheme variant is stored. Otherwise it gathers the
        // matches for both variants and deletes just the first; a failure there is swallowed, and
        // the bar is still marked not favorite.
        if (favoriteRepository.countByUrl(currentUrl) == 0L && favoriteRepository.countByUrl(toggleHttpScheme(currentUrl)) == 0L) {
            bottomBar.setCurrentUrlIsFavorite(true);
            saveFavorite();
        } else {
            try {
                List<Favorite> favoritos = favoriteRepository.findByUrl(currentUrl);
                favoritos.addAll(favoriteRepository.findByUrl(toggleHttpScheme(currentUrl)));
                favoriteRepository.delete(favoritos.get(0));
            } catch (Exception e) {
            }

            bottomBar.setCurrentUrlIsFavorite(false);
        }
    }

    @Override public void redirect() {

        if (interstitialAd != null) {
            // The back interstitial is shown only if it has loaded and the counter has reached the
            // gap. The dismiss and show-failure callbacks both close the screen, so leaving always
            // completes.
            if (interstitialAd.isLoaded() && preferences.getInterAdQuantity() >= configuration.getInterAdGap()) {
                interstitialAd.setCallback(new FullScreenAd.FullScreenCallback() {
                    @Override
                    public void onDismissed() {
                        closeActivity();
                    }

                    @Override
                    public void onFailedToShow() {
                        closeActivity();
                    }
                });
                // Reset before show, so the counter is already at 0 even if the ad then fails to
                // show.
                preferences.setInterAdQuantity(0);
                interstitialAd.show(this);
            } else {
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }

    private void shareUrl() {

        final String currentUrl = getCurrentUrl();

        if (currentUrl != null) {

            final String message = ShareMessages.buildShareMessage(idiomaRepository.findFirstByIdioma(LanguageUtils.findMatchingLanguage(idiomaRepository)).getVistaSitioCompartirGenerico(), currentUrl, null, idiomaRepository, configurationStore);

            final Intent intent = intentFactory.createShareIntent(VistaWebActivity.this, message);

            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Refresca el contenido visible en la webview luego de realizar el swipe.
     */
    @Override
    public void onRefresh() {
        webView.reload();
    }

    /**
     * Abre la URL recibida y agrega la actividad al stack.
     * @param context La instancia del actividad de contexto.
     * @param urlString La URL que se desea abrir.
     */
    public static void openUrl(Context context, String urlString) {

        openDiarioOrWeb(context, urlString, false);
    }

    public static void openDiarioOrWeb(Context context, String urlString, boolean fromFavorites) {

        // A URL whose host matches a stored Diario opens in VistaDiarioActivity through a deeplink
        // URI carrying the diario id and the UTF-8 encoded URL. Any other URL, or an exception
        // while building or starting that intent, opens in this activity instead.
        boolean diarioFound = false;

        DiarioRepository diarioRepository = new DiarioRepository();
        String host = Uri.parse(urlString).getHost();

        Diario diario = diarioRepository.findByHost(host);

        if (diario != null) {

            try {

                Intent intent = new Intent(context, VistaDiarioActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("deeplink://breakingnews?codigo=" + diario.getId() + "&url=" + URLEncoder.encode(urlString, "utf-8")));

                // El icono abstracto para los accesos anteriores.
                intent.putExtra("toolbarIconId", R.drawable.ic_action_back);
                intent.putExtra("IntentFromFavorites", fromFavorites);

                context.startActivity(intent);
                diarioFound = true;

            } catch (Exception e) {
                // Si falla, se abre como sitio web.
            }
        }

        if (!diarioFound) {

            Intent intent = new Intent(context, VistaWebActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("IntentWebUrl", urlString);

            // El icono abstracto para los accesos anteriores.
            intent.putExtra("toolbarIconId", R.drawable.ic_action_back);
            intent.putExtra("IntentFromFavorites", fromFavorites);
            context.startActivity(intent);
        }
    }

    private void saveFavorite() {
        final String urlString = getCurrentUrl();
        // A null URL is skipped, so nothing is saved when neither a page URL nor an intent URL
        // exists.
        if (urlString != null) {
            FavoriteHelper.addFavorite(favoriteRepository, urlString, null, tracker, favoriteSaver);
        }
    }

    /**
     * Determines if you should show the previous page button in the browser.
     * @return True if the back button should be shown; false if it should be hidden.
     */
    private boolean hasPreviousPage() {
        return (webView != null && webView.canGoBack());
    }

    /**
     * Determines if you should show the next page button in the browser.
     * @return True if the forward button should be shown; false if it should be hidden.
     */
    private boolean hasNextPage() {
        return (webView != null && webView.canGoForward());
    }

    /**
     * Clears the WebView cache.
     */
    private void clearWebCache() {

        if (webView != null) {
            // Besides the HTTP cache and history, this removes DOM storage and all cookies and
            // flushes the cookie store, so sessions on every site are lost.
            webView.clearCache(true);
            webView.clearHistory();

            // Clear Web Storage (LocalStorage, IndexedDB, etc.)
            WebStorage.getInstance().deleteAllData();

            // Clear Cookies
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

            // Reflection: android.webkit.ServiceWorkerController
            try {
                // ServiceWorkerController is reached by reflection; if it is unavailable, the
                // exception is ignored and the rest of the clearing still applies.
                Class<?> swClass = Class.forName("android.webkit.ServiceWorkerController");
                Object swInstance = swClass.getMethod("getInstance").invoke(null);
                Object swWebSettings = swClass.getMethod("getServiceWorkerWebSettings").invoke(swInstance);
                if (swWebSettings != null) {
                    swWebSettings.getClass().getMethod("setCacheMode", int.class)
                            .invoke(swWebSettings, WebSettings.LOAD_NO_CACHE);
                }
            } catch (Exception ignored) {
            }

            // The page is reloaded without its cached data. The menu items are refreshed afterward
            // because clearHistory changes what back and forward can do.
            webView.reload();
        }

        updateBackButton();
        updateForwardButton();
    }

    /**
     * Convierte la url de http a https o viceversa.
     */
    private String toggleHttpScheme(String url) {

        if (url.contains("http://")) {
            return url.replace("http://", "https://");
        } else if (url.contains("https://")) {
            return url.replace("https://", "http://");
        }

        return url;
    }

    private void goBack() {

        // Only the back item is refreshed here; the forward item catches up in onPageFinished.
        webView.goBack();
        updateBackButton();
    }

    private void goForward() {

        webView.goForward();
        updateForwardButton();
    }

    private void closeActivity() {

        // The exit animation slides opposite to the enter_from_right and exit_to_left used when
        // opening.
        if (fromFavorites) {
            finish();
        } else {
            HomeNavigator.navigateHome(this);
        }

        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private void closePopup() {

        // Unlike closePopupWindow, this also dismisses the dialog, and it does nothing when no
        // dialog exists.
        if (popupDialog != null) {
            popupDialog.dismiss();
            try {
                if (popupWebView != null) {
                    popupWebView.destroy();
                }
            } catch (Exception e) { /* ignorar */ }
            popupDialog = null;
            popupWebView = null;
        }
    }

    private void destroyMainWebView() {
        // Used after the renderer has died: the dead view is detached, destroyed and nulled, and
        // the activity finishes because it cannot show pages any more.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
            finish();
        }
    }

    private void launchExternalIntent(WebView view, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Schemes that no installed app handles are dropped silently instead of raising
        // ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    private void disableZoom(){

        // Pinch zoom and zoom buttons are off; text size is changed only through the font seek
        // bar.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
    }

    // Inner classes ---------------------------------------------------------------------------------

    public class VistaWebChromeClient extends WebChromeClient {

        /**
         * Does not dismiss the dialog. It is called from the cancel listener, while the dialog is
         * already closing, and from the close button, which dismisses afterward.
         */
        public final void closePopupWindow() {

            try {

                if (popupWebView != null)
                    popupWebView.destroy();

            } catch (Exception e) {
            }

            popupDialog = null;
            popupWebView = null;
        }

        @Override
        public void onCloseWindow(WebView window) {

            // Called when the page in the pop-up runs window.close(); each step is wrapped because
            // either field may already be null.
            try {
                popupWebView.destroy();
            } catch (Exception e) {
            }
            try {
                popupDialog.dismiss();
            } catch (Exception e) {
            }

            popupDialog = null;
            popupWebView = null;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            boolean result = true;

            // The URL comes from the hit test of the last touch on the opening view, so it may be
            // null for windows opened by script.
            WebView.HitTestResult res = view.getHitTestResult();
            String url = null;
            if (res != null)
                url = res.getExtra();

            // A non-dialog request loads the link in the main WebView in place, and resultMsg is
            // not used.
            if (!isDialog) {
                if (res != null) {
                    if (url != null && webView != null) {
                        webView.loadUrl(url);
                    }
                }
            } else {

                // only allow http intents to go down this path
                if (url != null && !url.startsWith("http")) {
                    // A non-http link goes to another app. A null URL falls through to the else
                    // branch and still gets a pop-up.
                    launchExternalIntent(view, url);
                } else {
                    // A new pop-up replaces the fields without closing any pop-up that is already
                    // open.
                    popupWebView = new WebView(appContext);
                    popupWebView.setVerticalScrollBarEnabled(false);
                    popupWebView.setHorizontalScrollBarEnabled(false);
                    popupWebView.setWebViewClient(new VistaWebViewClient());
                    popupWebView.setWebChromeClient(new VistaWebChromeClient());
                    popupWebView.getSettings().setJavaScriptEnabled(true);
                    popupWebView.getSettings().setSavePassword(true);
                    popupWebView.getSettings().setSaveFormData(true);

                    popupDialog = new MaterialAlertDialogBuilder(VistaWebActivity.this, R.style.AlertDialogTheme).create();
                    // Back-button cancel and the close button both go through closePopupWindow, so
                    // the pop-up WebView is destroyed either way; touching outside does not close
                    // it.
                    popupDialog.setOnCancelListener(dialog -> closePopupWindow());
                    popupDialog.setCanceledOnTouchOutside(false);
                    popupDialog.setTitle("");
                    popupDialog.setView(popupWebView);
                    popupDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.popup_close), (dialog, which) -> { closePopupWindow(); dialog.dismiss();});
                    popupDialog.show();

                    // Clearing these flags lets the pop-up's web content take focus and raise the
                    // soft keyboard.
                    Window window = popupDialog.getWindow();
                    if (window != null)
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    // Cookies
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setAcceptThirdPartyCookies(popupWebView, true);

                    // Handing the new WebView back through the transport message is what makes the
                    // page's requested window load inside the pop-up.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(popupWebView);
                    resultMsg.sendToTarget();
                }
            }

            return result;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {

            // The bar is shown again for any load under 100 and hidden once progress reaches
            // exactly 100.
            if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {

                progressBar.setVisibility(ProgressBar.VISIBLE);
            }

            progressBar.setProgress(progress);

            if (progress == 100) {

                progressBar.setVisibility(ProgressBar.GONE);
            }
        }
    }

    public final boolean isHomePageUrl(String url) {
        try {
            // Returns true only for a URL with an empty path or just "/"; any path beyond that, or
            // a string that does not parse as a URL, gives false.
            URL parsedUrl = new URL(url);
            String path = parsedUrl.getPath();
            return path.equals("") || path.equals("/");
        } catch (Exception e) {
            return false;
        }
    }

    public final void showRelatedArticle(String url) {

        int timeout = configuration.getRelatedArticleTimeout();

        boolean suggestRelatedArticles = preferences.isSuggestRelatedArticles();
        // Nothing is offered when the configured timeout is 0 or less, when the user turned
        // suggestions off, or on a site's home page.
        if (timeout <= 0 || !suggestRelatedArticles || isHomePageUrl(url)) {
            return;
        }
        // Opening a suggested article counts as a page view, like onCreate does, and may load the
        // in-page interstitial.
        relatedArticleView.setOnRelatedArticleOpenedListener(articleUrl -> {
            relatedArticleView.setVisibility(View.GONE);

            loadWebPage(articleUrl);
            preferences.setInterAdQuantity(preferences.getInterAdQuantity() + 1);
            loadInterstitialAd();
        });

        relatedArticleView.show(url, timeout);
    }

    public class VistaWebViewClient extends WebViewClient {

        public final boolean isAdUrl(String urlString) {

            // Me fijo si es una url para anuncios.
            for (String ad : adWords) {

                // A plain substring test: any ad word found anywhere in the URL marks it as an ad,
                // and a null URL never matches.
                if (urlString != null && urlString.contains(ad)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public void doUpdateVisitedHistory(WebView webView, String urlString, boolean isReload) {

            super.doUpdateVisitedHistory(webView, urlString, isReload);

            // Reloads are skipped, since the URL and its favorite state are unchanged.
            if (urlString != null && !isReload)
                updateFavoriteState(urlString);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            updateBackButton();
            updateForwardButton();

            super.onPageFinished(view, url);
            // After this, when the image-hiding mode is on and the app is not premium, a script
            // hides every img element on the finished page.
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

            // Si es modo Caretas.
            if (configuration.getCaretaEnabled() && !AppFlags.premium)
                view.loadUrl("javascript:(function(){ " +
                        "var imgs=document.getElementsByTagName('img'); " +
                        "for(i=0;i<imgs.length;i++) { " +
                        "imgs[i].style.display=\'none\'; " +
                        "} " +
                        "})()");

            // A null URL keeps the previous currentUrl and offers no related article.
            if (url != null) {
                currentUrl = url;
                showRelatedArticle(url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            if (webView != null)
                webView.setBackgroundResource(R.drawable.bg_webview);

            // Set as soon as loading starts, so share, favorite and external browser act on the
            // new URL even before the page finishes.
            currentUrl = url;

            updateFavoriteState(url);
            bottomBar.resetVisibility();
            hideToolbarWrapper.showToolbar();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            // Ad requests are blocked only when ads are disabled in the configuration. A match
            // gets an empty text/html body instead of a network fetch, and all other requests load
            // normally.
            if (!configuration.getAdsEnabled() && request.getUrl() != null) {

                String url = request.getUrl().toString();

                if (isAdUrl(url)) {

                    return new WebResourceResponse("text/html", "UTF-8", new ByteArrayInputStream(new byte[0]));
                }
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean override = false;

            // Any URL not starting with "http", such as tel: or mailto:, stops loading and goes to
            // another app. http and https return false, so the WebView loads them itself.
            if (url != null && !url.startsWith("http")) {
                if (view != null)
                    view.stopLoading();

                launchExternalIntent(view, url);
                override = true;
            }

            return override;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
            super.onReceivedError(webView, request, webResourceError);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true marks the renderer loss as handled for the main view or the pop-up.
            // Any other view is left to the default handling.
            if (view == webView) {
                destroyMainWebView();
                return true; // No crashear la app
            }
            if (view == popupWebView) {
                closePopup();
                return true;
            }
            return super.onRenderProcessGone(view, detail);
        }

        @Override
        public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
            super.onReceivedClientCertRequest(webView, clientCertRequest);
        }

    }
}
