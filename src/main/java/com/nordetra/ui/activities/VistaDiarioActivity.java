/*
 * Shows one newspaper site inside a WebView and adds reader features around it: per-newspaper font
 * zoom, favorites, sharing, in-page search, a newsstand bar for switching newspapers, popup
 * windows in a dialog, related-article suggestions and per-newspaper script injection. onCreate
 * injects dependencies, seeds the local tables from raw JSON on first run and loads the
 * configuracion. handleIntent then picks the newspaper and page from a deep link, a Diario extra
 * or a favorite URL, and hands them to setupWebView and loadDiario. The fields currentDiario,
 * currentUrl, configuracion and adsWords are shared with the two WebView client classes, whose
 * callbacks keep progress, menu buttons and favorite state in step with each page. Banner and
 * interstitial ads depend on configuration flags and on a counter in AppPreferences that each open
 * raises and each dismissed ad resets.
 */
package com.nordetra.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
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
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.FavoriteRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;

import app.core.AppConfig;
import app.core.AppPreferences;
import app.core.DarkModeUtil;
import app.core.FavoriteHelper;
import app.core.IntentFactory;
import app.core.LanguageUtils;
import app.core.ShareMessages;
import app.core.SwipeGestureListener;

import ads.AdWrapper;
import ads.FullScreenAd;

import services.AdProvider;
import services.Analytics;

import config.ApiUrls;
import config.AppFlags;

import navigation.HomeNavigator;

import app.services.IdiomaMapper;
import app.services.NombreEstanteMapper;
import app.services.FavoriteMapper;
import app.services.DiarioMapper;
import app.services.ConfiguracionMapper;
import app.services.EstanteMapper;

import listeners.NewsstandActionListener;
import listeners.OnNewspaperSelectedListener;

import dto.ConfiguracionDocument;
import dto.DiariosResponse;
import dto.EstanteDto;
import dto.EstanteriaResponse;
import dto.IdiomasResponse;

import org.greenrobot.eventbus.EventBus;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Favorite;
import com.nordetra.ui.views.DiariosWebView;
import com.nordetra.ui.views.HideToolbarWrapper;
import com.nordetra.ui.views.NewsstandView;
import com.nordetra.ui.views.RelatedArticleView;
import com.tachanfil.nederlandsekranten.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Reader screen for a single newspaper page. Most of its state lives in public fields, and the
 * inner client classes and the PageScriptLoader read and write those fields directly, so changing
 * one of them affects the callbacks that run for every page load.
 */
public class VistaDiarioActivity extends DiariosActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Extra holding a serializable Diario. handleIntent reads it only when the intent is not an
     * ACTION_VIEW with data.
     */
    public static final String INTENT_DIARIO_KEY = "IntentNewspaper";
    /**
     * Extra holding a saved page URL. When it is non-empty, that URL is loaded instead of the
     * newspaper's home page and openedFromFavorites is set, so leaving the screen returns to the
     * caller.
     */
    public static final String INTENT_FAVORITE_URL_KEY = "IntentFavoriteNewspaperUrl";

    /**
     * The custom script URL is the API base, then the diario id, then this extension. With id 42
     * the path ends in "42.js".
     */
    private static final String DEFINED_SCRIPT_EXTENSION = ".js";
    private static final String DEFINED_SCRIPT_TYPE = "text/javascript";
    /**
     * Deep-link query parameter that carries the page to open. It must be a network URL, or
     * handleIntent rejects the link.
     */
    private static final String RELATED_ARTICLE_URL_PARAM = "url";

    /**
     * Deep-link query parameter with the newspaper id. Long.parseLong reads it, so a non-numeric
     * value ends in the error path of handleIntent.
     */
    private static final String INTENT_CODIGO_KEY = "codigo";

    /**
     * Application context used to build the popup WebView in DiariosChromeClient.onCreateWindow.
     */
    public Context appContext;

    @Inject
    public AppPreferences sessionManager;

    @Inject
    public ConfiguracionRepository configuracionRepository;

    @Inject
    public EstanteMapper estanteMapper;

    @Inject
    public NombreEstanteMapper nombreMapper;

    @Inject
    public ConfiguracionMapper configuracionMapper;

    @Inject
    public DiarioMapper diarioMapper;

    @Inject
    public IdiomaMapper idiomaMapper;

    @Inject
    public EstanteRepository estanteRepo;

    @Inject
    public NombreEstanteRepository nombreEstanteRepo;

    @Inject
    public IdiomaRepository idiomaRepo;

    @Inject
    public DiarioRepository diarioRepo;

    @Inject
    public FavoriteRepository favoriteRepo;

    @Inject
    public AdProvider adManager;

    @Inject
    public Analytics analyticsTracker;

    @Inject
    public IntentFactory shareIntentFactory;

    /**
     * Filled by showInterstitialBackAd, shown by redirect when the user leaves, and released in
     * onDestroy.
     */
    public FullScreenAd interstitialAd;
    public AdWrapper bannerAd;
    public Diario currentDiario;
    public Menu optionsMenu;
    public AlertDialog popupDialog;
    public WebView dialogWebView;
    /**
     * Written by onPageStarted and onPageFinished. getCurrentUrl falls back to the newspaper's
     * home URL while this is still null.
     */
    public String currentUrl;
    public int selectedNewspaperIndex;
    /**
     * Becomes true after the first search submit, so later submits step to the next match. Any
     * edit of the query text sets it back to false.
     */
    public boolean searchActive = false;
    public int toolbarIconId;
    /**
     * True when the page came from a link's url parameter rather than a known newspaper id. The
     * delayed task in onCreate then skips refreshNewsstandView.
     */
    public boolean fromUrlLink = false;
    /**
     * Set by handleIntent when the intent could not be handled. onCreate then skips the delayed ad
     * and newsstand setup, because the activity is already finishing.
     */
    public boolean hasError = false;
    /**
     * Null until seedTablesFromRaw runs. setupWebView, the ad methods and the WebView client all
     * dereference it, so seeding must come first.
     */
    public Configuracion configuracion = null;

    /**
     * Substrings that mark a request as an ad in DiariosWebViewClient.isAdUrl. The configuration's
     * list is replaced by the newspaper's own list whenever the newspaper's list is non-empty.
     */
    public List<String> adsWords = new ArrayList<>();

    /**
     * Chooses what finishOrReturn does: finish back to the caller when true, or navigate to the
     * home screen when false.
     */
    public boolean openedFromFavorites = false;

    public HideToolbarWrapper hideToolbarWrapper;
    public GestureDetector gestureDetector;
    /**
     * Last toolbar state chosen by the vertical scroll handler, either View.VISIBLE or View.GONE.
     */
    public int toolbarVisibility;
    /**
     * Limits a touch gesture to one toolbar change. It is set on the first scroll past the slop
     * and cleared on ACTION_UP or ACTION_CANCEL.
     */
    public boolean scrollInProgress = false;

    public ProgressBar progressBar;
    public DiariosWebView webView;
    public SwipeRefreshLayout swipeRefresh;
    public NewsstandView newsstandView;
    public RelatedArticleView relatedArticleView;

    public SeekBar fontSeekBar;
    public ImageView closeFontOptionButton;
    public LinearLayout fontOptionsLayout;

    @Inject
    public FavoriteMapper favoriteMapper;

    /**
     * At most one script download is tracked. onPageFinished cancels the previous one before
     * starting another, and onDestroy cancels it as well.
     */
    public PageScriptLoader downloadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base activity is set up before injection and layout.
        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();

        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        registerBackCallback();

        // Seeding also assigns configuracion, which the next line and everything after it read.
        seedTablesFromRaw();
        adsWords = Arrays.asList(configuracion.getAdsWordsArray());

        // Slide-in animation. finishOrReturn plays the mirrored pair when leaving.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_vista_diario);

        resolveToolbarIcon();
        setToolbar(findViewById(R.id.toolbar_vista_diario), toolbarIconId);

        hideToolbarWrapper = findViewById(R.id.hide_toolbar_wrapper);
        newsstandView = findViewById(R.id.ll_web_view_bottom_bar);
        relatedArticleView = findViewById(R.id.related_article);

        selectedNewspaperIndex = 0;

        progressBar = findViewById(R.id.pb_diario);
        // Tints the progress drawable with the accent color, keeping its shape.
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_accent), PorterDuff.Mode.SRC_IN);

        webView = findViewById(R.id.wv_sitio);
        webView.setBackgroundColor(Color.TRANSPARENT);

        swipeRefresh = findViewById(R.id.srl_diario);
        swipeRefresh.setOnRefreshListener(this);

        fontSeekBar = findViewById(R.id.sb_proporcion_fuente);
        closeFontOptionButton = findViewById(R.id.iv_cerrar_opcion_proporcion_fuente);
        fontOptionsLayout = findViewById(R.id.ll_opcion_proporcion_fuente);

        // Each open of this screen counts one step toward an interstitial. With an InterAdGap of
        // 3, the third open without a dismissed ad in between satisfies the ad checks, and
        // dismissing an ad sets the count back to 0.
        sessionManager.setInterAdQuantity(sessionManager.getInterAdQuantity() + 1);

        // In incognito mode, storage, cookies and cache are wiped before any page is loaded.
        // webView is already assigned at this point, so clearCache does its work.
        if (sessionManager.isIncognitoMode()) {
            clearCache();
        }

        keepScreenOn();

        setupFontControls();

        // Loads the first page. On failure it opens the main menu, finishes this activity and sets
        // hasError.
        handleIntent(getIntent());

        if (!hasError) {
            // Runs 500 ms later on the main thread. It creates the newsstand bar (unless the page
            // came from a link), the banner, the back interstitial kept for leaving, and the
            // interstitial shown on entry.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!fromUrlLink) {
                        refreshNewsstandView();
                    }
                    loadBannerAdView();
                    showInterstitialBackAd();
                    showInterstitialInAd();
                }
            }, 500);
        }

        // Swipe and scroll gestures are wired only when the user's preference enables them.
        if (sessionManager.isNavigationWithGestures()) {
            setupGestures();
        }
    }

    /**
     * Links the font seek bar to the WebView text zoom and stores the chosen step on the current
     * newspaper. The value is saved to the repository only when the drag ends.
     */
    public final void setupFontControls() {

        fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Base zoom is baseTextZoom times the newspaper's scale factor, truncated to int,
                // or baseTextZoom alone when there is no newspaper or the factor is not positive.
                // With a factor of 1.5 and progress 10, the zoom is (int)(baseTextZoom*1.5)+10.
                int scaleFactor = currentDiario != null && currentDiario.getFactorEscalaFuente() > 0 ? (int) (AppConfig.baseTextZoom * currentDiario.getFactorEscalaFuente()) : AppConfig.baseTextZoom;
                // A progress of 0 is treated as 1, so the zoom is never below the base plus one.
                // The stored size follows the same rule.
                int fontSize = scaleFactor + (progress != 0 ? progress : 1);
                webView.getSettings().setTextZoom(fontSize);
                if (currentDiario != null)
                    currentDiario.setTamanioFuente(progress != 0 ? progress : 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves once per drag rather than on every progress step.
                if (currentDiario != null) {
                    diarioRepo.update(currentDiario);
                }
            }
        });

        closeFontOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontOptions(false);
            }
        });
    }

    /**
     * A fast horizontal fling navigates WebView history, and a vertical scroll past the slop shows
     * or hides the toolbar and newsstand bar.
     */
    public final void setupGestures() {

        toolbarVisibility = View.VISIBLE;

        SwipeGestureListener swipeListener = new SwipeGestureListener();
        swipeListener.setListener(new SwipeGestureListener.OnSwipeListener() {
            @Override
            public void onFlingX(float vX) {
                // The velocity threshold is 2100 px/s. A leftward fling (negative velocity) goes
                // forward, a rightward fling goes back, and slower flings do nothing.
                if (vX < -2100) {
                    goForward();
                } else if (vX > 2100) {
                    goBack();
                }
            }

            @Override
            public void onScrollX(float dX) {
            }

            @Override
            public void onScrollY(float dY) {
                // Converts 11 dp to pixels with the screen density, so the slop is the same
                // physical distance on every device.
                float touchSlop = DarkModeUtil.dpToPx(11.0F, VistaDiarioActivity.this);
                if (!scrollInProgress) {
                    // A negative dY beyond the slop shows the bars and a positive one hides them.
                    // Values inside ±slop change nothing and leave scrollInProgress false.
                    if (dY < -touchSlop) {
                        scrollInProgress = true;
                        toolbarVisibility = View.VISIBLE;
                        newsstandView.setVisibilityByScroll(toolbarVisibility);
                        hideToolbarWrapper.showToolbar();
                    } else if (dY > touchSlop) {
                        scrollInProgress = true;
                        toolbarVisibility = View.GONE;
                        newsstandView.setVisibilityByScroll(toolbarVisibility);
                        hideToolbarWrapper.hideToolbar();
                    }
                }
            }
        });
        gestureDetector = new GestureDetector(this, swipeListener);

        // The listener returns false, so the WebView still gets every event for its own scrolling
        // and clicks. The detector only observes them.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Ends the gesture, so the next touch may change the toolbar again.
                        scrollInProgress = false;
                        break;
                }
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Decides which newspaper and page to open and starts loading it. Every failure, including a
     * bad id, an unknown id or an empty repository, falls to the catch block at the end.
     */
    public void handleIntent(Intent intent) {
        try {
            String action = intent.getAction();
            Uri data = intent.getData();
            String url;
            Long codigoDiario;
            // Both flags are reset so a repeated call does not keep values from a previous intent.
            fromUrlLink = false;
            hasError = false;

            // Deep link. With only the id parameter, that newspaper's home page opens. With only
            // url, the newspaper is found by the URL's host. With both, the id is tried and the
            // host is the fallback. With neither, no newspaper is set and nothing is loaded.
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                // Read from getIntent() rather than the intent argument. onCreate passes
                // getIntent(), so both are the same there.
                openedFromFavorites = getIntent().getBooleanExtra("IntentFromFavorites", false);
                // a link opens only web pages in the reader
                if (data.getQueryParameter(RELATED_ARTICLE_URL_PARAM) != null && !URLUtil.isNetworkUrl(data.getQueryParameter(RELATED_ARTICLE_URL_PARAM))) {
                    throw new IllegalArgumentException("Not a web page: " + data.getQueryParameter(RELATED_ARTICLE_URL_PARAM));
                }
                // True unless both parameters are present. The two inner branches then separate
                // id-only from url-only.
                if (data.getQueryParameter(INTENT_CODIGO_KEY) == null || data.getQueryParameter(RELATED_ARTICLE_URL_PARAM) == null) {
                    if (data.getQueryParameter(INTENT_CODIGO_KEY) != null && data.getQueryParameter(RELATED_ARTICLE_URL_PARAM) == null) {

                        // A non-numeric id throws NumberFormatException here, which the outer
                        // catch turns into a return to the main menu.
                        codigoDiario = Long.parseLong(data.getQueryParameter(INTENT_CODIGO_KEY));

                        currentDiario = diarioRepo.findById(codigoDiario);

                        url = currentDiario.getUrl();

                        setupWebView(url);
                    } else if (data.getQueryParameter(INTENT_CODIGO_KEY) == null && data.getQueryParameter(RELATED_ARTICLE_URL_PARAM) != null) {

                        url = data.getQueryParameter(RELATED_ARTICLE_URL_PARAM);

                        currentDiario = findDiarioByHost(url);
                        if (currentDiario == null) {
                            // When no newspaper has that host, the first stored newspaper is used,
                            // so the page still gets a newsstand and font settings.
                            currentDiario = diarioRepo.findAll().get(0);
                        }

                        setupWebView(url);

                        fromUrlLink = true;
                    }
                } else {

                    codigoDiario = Long.parseLong(data.getQueryParameter(INTENT_CODIGO_KEY));
                    url = data.getQueryParameter(RELATED_ARTICLE_URL_PARAM);

                    // A failing id lookup is not fatal in this branch. The newspaper is then
                    // chosen by the URL's host, exactly as in the url-only case.
                    try {
                        currentDiario = diarioRepo.findById(codigoDiario);
                    } catch (Exception ex) {
                        currentDiario = findDiarioByHost(url);
                        if (currentDiario == null) {
                            currentDiario = diarioRepo.findAll().get(0);
                        }
                        fromUrlLink = true;
                    }

                    // The newsstand is set up before loading, so the bar already shows the
                    // selected newspaper while the page loads.
                    refreshNewsstandView();
                    setupWebView(url);
                }
            } else {
                // A normal launch carries the Diario itself as an extra. If it is null and there
                // is no favorite URL, currentDiario.getUrl() throws and the catch below handles
                // it.
                currentDiario = (Diario) getIntent().getSerializableExtra(INTENT_DIARIO_KEY);
                refreshNewsstandView();

                String favoriteUrl = (String) getIntent().getSerializableExtra(INTENT_FAVORITE_URL_KEY);
                if (favoriteUrl != null && !favoriteUrl.isEmpty()) {
                    openedFromFavorites = true;
                    updateFavoriteStatus(favoriteUrl);
                    setupWebView(favoriteUrl);
                } else {
                    setupWebView(currentDiario.getUrl());
                }
            }
        } catch (Exception e) {

            // Any failure sends the user to the main menu and closes this screen. hasError stops
            // the delayed setup in onCreate.
            e.printStackTrace();
            hasError = true;
            Intent menuPrincipal = new Intent(this, MenuPrincipalActivity.class);
            startActivity(menuPrincipal);
            finish();
        }
    }

    /**
     * Attaches fresh clients, configures the WebView and cookies, then loads the page through
     * loadDiario. It runs again on every newspaper switch triggered by openNewspaper.
     */
    private void setupWebView(String url) {
        if (currentDiario != null) {
            String[] array = currentDiario.getAdsWordsArray();
            // The newspaper's ad words replace the global ones only when it has some. Otherwise
            // the previous list stays in use.
            if (array.length > 0) {
                adsWords = Arrays.asList(array);
            }
        }

        webView.setWebViewClient(new DiariosWebViewClient());
        webView.setWebChromeClient(new DiariosChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // With this configuration flag on and no premium, images are neither loaded nor fetched.
        // onPageFinished also hides any img elements that are still rendered.
        if (configuracion.getCaretaEnabled() && !AppFlags.premium) {
            webView.getSettings().setLoadsImagesAutomatically(false);
            webView.getSettings().setBlockNetworkImage(true);
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled per WebView. The popup WebView does the same for itself
        // in onCreateWindow.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        loadDiario(currentDiario, url);
    }

    /**
     * loadDiario calls this after setupWebView, so the wide-viewport and overview-mode settings
     * that setupWebView turns on end up off for every load, and pinch zoom is disabled.
     */
    private void disableZoom() {
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the banner and newsstand bar so they match the new configuration, for example a
        // new width after rotation.
        loadBannerAdView();
        refreshNewsstandView();
    }

    /**
     * Fills each local table from a raw JSON resource only when that table is empty, so the
     * parsing runs only until each table holds rows. The configuracion is reloaded on every call.
     */
    public final void seedTablesFromRaw() {
        final Gson gson = new Gson();

        // The shelves and their names are seeded together, but only when the names table is empty.
        if (nombreEstanteRepo.findAll().isEmpty()) {
            EstanteriaResponse estantes = gson.fromJson(
                    openRawReader(R.raw.estanteria), EstanteriaResponse.class
            );

            estanteRepo.insertAll(estanteMapper.map(estantes.getEstantesDto()));

            // Each shelf carries its own list of names, so the names are inserted shelf by shelf.
            for (EstanteDto e : estantes.getEstantesDto()) {
                nombreEstanteRepo.insertAll(nombreMapper.map(e.getNombresDTO()));
            }
        }

        if (diarioRepo.findAll().isEmpty()) {
            DiariosResponse diariosResponse = gson.fromJson(
                    openRawReader(R.raw.diarios), DiariosResponse.class
            );

            diarioRepo.insertAll(diarioMapper.map(diariosResponse.getDiariosDto()));
        }

        if (configuracionRepository.findAll().isEmpty()) {
            ConfiguracionDocument configuracion = gson.fromJson(
                    openRawReader(R.raw.configuracion), ConfiguracionDocument.class
            );

            // Unlike the other tables, the configuration is written with update.
            configuracionRepository.update(configuracionMapper.map(configuracion.getConfiguracionDto()));
        }

        if (idiomaRepo.findAll().isEmpty()) {
            IdiomasResponse idiomasResponse = gson.fromJson(
                    openRawReader(R.raw.social), IdiomasResponse.class
            );

            idiomaRepo.insertAll(idiomaMapper.map(idiomasResponse.getIdiomasDto()));
        }

        // Needs at least one configuration row. The seeding above provides it on first run.
        configuracion = configuracionRepository.findAll().get(0);
    }

    private Reader openRawReader(int resId) {
        // read whole before parsing, so that the resource's stream is closed
        try (Scanner scanner = new Scanner(getResources().openRawResource(resId)).useDelimiter("\\A")) {
            return new StringReader(scanner.next());
        }
    }

    /**
     * Opens a page from a related-article suggestion. The current newspaper changes only when the
     * URL's host belongs to a known one. The open counts toward the interstitial gap just like
     * launching the screen.
     */
    public final void openNewspaper(String url) {
        Diario diario = findDiarioByHost(url);
        if (diario != null) {
            currentDiario = diario;
        }
        refreshNewsstandView();
        setupWebView(url);
        sessionManager.setInterAdQuantity(sessionManager.getInterAdQuantity() + 1);
        showInterstitialInAd();
    }

    public final void goBack() {
        // Only the back button is refreshed here. onPageFinished refreshes both buttons once the
        // page has loaded.
        webView.goBack();
        refreshBackButton();
    }

    public final void goForward() {
        webView.goForward();
        refreshForwardButton();
    }

    /**
     * Closes the popup dialog and destroys its WebView. Both fields are set to null, so a second
     * call does nothing.
     */
    public final void destroyDialog() {

        if (popupDialog != null) {
            popupDialog.dismiss();
            try {
                if (dialogWebView != null) {
                    dialogWebView.destroy();
                }
            } catch (Exception e) {
            }
            popupDialog = null;
            dialogWebView = null;
        }
    }

    /**
     * Used after the main WebView's renderer is gone. The view cannot be reused, so it is
     * detached, destroyed and the screen finished. It acts only while the view still has a parent.
     */
    public final void removeWebViewFromParent() {
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
            finish();
        }
    }

    /**
     * Hands a URL to another app. It does nothing when no activity can handle the intent.
     */
    public final void openExternalLink(WebView view, String url) {
        if (view != null) {
            // Stops the WebView from loading the non-web URL itself.
            view.stopLoading();
        }
        Uri webPage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        if (intent.resolveActivity(VistaDiarioActivity.this.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    public final boolean isSameHostAndPath(String urlA, String urlB) {
        try {
            URL a = new URL(urlA);
            URL b = new URL(urlB);
            return a.getHost().equals(b.getHost()) && (a.getPath().equals(b.getPath()) || a.getPath().equals("/"));
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Suggests a related article, but only when the configured timeout is positive, the user
     * allows suggestions, and the page is not the newspaper's own home address according to
     * isSameHostAndPath.
     */
    public final void showRelatedArticle(final String url, final Diario diarioAbierto) {

        if (diarioAbierto != null) {
            int relatedArticleTimeout = configuracion.getRelatedArticleTimeout();
            boolean suggestRelatedArticles = sessionManager.isSuggestRelatedArticles();

            if (relatedArticleTimeout > 0 && suggestRelatedArticles && !isSameHostAndPath(url, diarioAbierto.getUrl())) {
                // The listener is replaced on each call. Opening the suggestion hides the view and
                // switches to the source page through openNewspaper.
                relatedArticleView.setOnRelatedArticleOpenedListener(sourceUrl -> {
                    relatedArticleView.setVisibility(View.GONE);
                    openNewspaper(sourceUrl);
                });

                relatedArticleView.show(url, relatedArticleTimeout);
            }
        }
    }

    /**
     * The font bar and the toolbar with its progress bar take the same space, so exactly one of
     * them is visible after each call.
     */
    public final void showFontOptions(Boolean visible) {
        if (visible) {
            fontOptionsLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_and_progress).setVisibility(View.GONE);
        } else {
            findViewById(R.id.toolbar_and_progress).setVisibility(View.VISIBLE);
            fontOptionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces whatever is in the banner container, so repeated calls, such as after a
     * configuration change, do not stack banners. Any exception hides the container instead.
     */
    public final void loadBannerAdView() {
        LinearLayout adContainerView = findViewById(R.id.ll_content_banner_view);
        try {
            if (configuracion.getAdDetailEnabled() && !AppFlags.premium) {
                bannerAd = adManager.createBanner(this, configuracion.getAdDetail());
                adContainerView.removeAllViews();
                adContainerView.addView(bannerAd.getView());
            }
        } catch (Exception e) {
            adContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Interstitial for switching newspapers from the bar. It loads only when the open counter has
     * reached InterAdGap and this placement is enabled. Dismissing it resets the counter to 0, and
     * any exception is ignored.
     */
    public void showInterstitialButtonAd() {
        try {
            if (sessionManager.getInterAdQuantity() >= configuracion.getInterAdGap() && configuracion.getInterAdDetailButtonEnabled()) {
                adManager.loadInterstitial(
                        this,
                        configuracion.getInterAdDetailButton(),
                        new FullScreenAd.FullScreenCallback() {
                            @Override
                            public void onDismissed() {
                                sessionManager.setInterAdQuantity(0);
                            }
                        },
                        Boolean.TRUE
                );
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same gate as the button ad, but for the placement used when a page is opened. It is called
     * from onCreate's delayed task and from openNewspaper.
     */
    public final void showInterstitialInAd() {
        try {
            if (sessionManager.getInterAdQuantity() >= configuracion.getInterAdGap() && configuracion.getInterAdDetailInEnabled()) {
                adManager.loadInterstitial(
                        this,
                        configuracion.getInterAdDetailIn(),
                        new FullScreenAd.FullScreenCallback() {
                            @Override
                            public void onDismissed() {
                                sessionManager.setInterAdQuantity(0);
                            }
                        },
                        Boolean.TRUE
                );
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the back interstitial without a callback and with FALSE as the last argument, and
     * keeps the returned ad in interstitialAd. redirect shows it later when the user leaves.
     */
    public final void showInterstitialBackAd() {
        try {
            if (sessionManager.getInterAdQuantity() >= configuracion.getInterAdGap() && configuracion.getInterAdDetailBackEnabled()) {
                interstitialAd = adManager.loadInterstitial(
                        this,
                        configuracion.getInterAdDetailBack(),
                        null,
                        Boolean.FALSE
                );
            }

        } catch (Exception e) {
        }
    }

    /**
     * The flag is cleared as well as set, so the window always follows the current preference.
     */
    public final void keepScreenOn() {
        if (sessionManager.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final void resolveToolbarIcon() {
        // The caller can choose the toolbar's navigation icon. Without the extra, the back icon is
        // used.
        Integer iconId = (Integer) getIntent().getSerializableExtra("toolbarIconId");
        if (iconId != null) {
            toolbarIconId = iconId;
        } else {
            toolbarIconId = R.drawable.ic_action_back;
        }
    }

    @Override
    public void redirect() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded() && sessionManager.getInterAdQuantity() >= configuracion.getInterAdGap()) {
                interstitialAd.setCallback(
                        new FullScreenAd.FullScreenCallback() {
                            @Override
                            public void onDismissed() {
                                finishOrReturn();
                            }

                            @Override
                            public void onFailedToShow() {
                                finishOrReturn();
                            }
                        }
                );
                // The counter is reset before showing, so the ad counts as seen even if it fails
                // to show.
                sessionManager.setInterAdQuantity(0);
                interstitialAd.show(this);
            } else {
                finishOrReturn();
            }
        } else {
            finishOrReturn();
        }
    }

    /**
     * Returns to the caller when opened from favorites, otherwise to the home screen, and plays
     * the reverse of the opening animation.
     */
    public final void finishOrReturn() {
        if (openedFromFavorites) {
            finish();
        } else {
            HomeNavigator.navigateHome(this);
        }
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public final void shareUrl() {
        String url = getCurrentUrl();

        if (url != null) {
            Intent shareIntent = shareIntentFactory.buildUrlIntent(url);
            if (shareIntent != null) {
                startActivity(shareIntent);
            }
        }
    }

    /**
     * Shares a message built from the localized generic-share template of the matching language,
     * the current URL and the newspaper's id. It does nothing without a URL or a newspaper.
     */
    public final void shareDiarioLink() {
        String url = getCurrentUrl();

        if (url != null && currentDiario != null) {
            String codigoDiario = currentDiario.getId().toString();
            String mensajeCompartir = ShareMessages.buildShareMessage(idiomaRepo.findFirstByIdioma(LanguageUtils.findMatchingLanguage(idiomaRepo)).getVistaSitioCompartirGenerico(), url, codigoDiario, idiomaRepo, configuracionRepository);

            Intent shareIntent = shareIntentFactory.createShareIntent(this, mensajeCompartir);
            if (shareIntent != null) {
                startActivity(shareIntent);
            }
        }
    }

    public final void toggleFavoriteUrl() {
        String url = getCurrentUrl();

        long favoriteCount = favoriteRepo.countByUrl(url);

        if (favoriteCount == 0 && favoriteRepo.countByUrl(toggleHttpScheme(url)) == 0) {
            // The favorite icon is updated before the favorite is stored.
            newsstandView.setCurrentUrlIsFavorite(true);
            addFavorite();
        } else {
            try {
                // Collects matches under both schemes and deletes only the first. An empty result
                // throws inside the try and is ignored, and the icon still switches off.
                List<Favorite> favorites = favoriteRepo.findByUrl(url);
                favorites.addAll(favoriteRepo.findByUrl(toggleHttpScheme(url)));
                Favorite favorite = favorites.get(0);
                favoriteRepo.delete(favorite);
            } catch (Exception ex) {

            }
            newsstandView.setCurrentUrlIsFavorite(false);
        }
    }

    public final void addFavorite() {
        String url = getCurrentUrl();
        if (url != null) {
            FavoriteHelper.addFavorite(favoriteRepo, url, currentDiario, analyticsTracker, favoriteMapper);
        }
    }

    /**
     * Sets the favorite icon for a URL, checking both its http and https forms. A null URL shows
     * not-favorite.
     */
    public final void updateFavoriteStatus(String url) {
        String favoriteUrl;

        boolean favorito = false;

        if (url != null) {
            favoriteUrl = toggleHttpScheme(url);

            favorito = favoriteRepo.countByUrl(url) > 0 || favoriteRepo.countByUrl(favoriteUrl) > 0;
        }
        newsstandView.setCurrentUrlIsFavorite(favorito);
    }

    /**
     * Wipes cache, history, web storage and cookies, then reloads so the page is fetched again.
     * The back and forward buttons are refreshed because the history is now empty.
     */
    public final void clearCache() {
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();

            WebStorage.getInstance().deleteAllData();
            // Passing null means no completion callback is needed. flush then writes the cookie
            // store's current state to storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

            // Service worker cache is cleared through reflection, where the platform offers it
            try {
                Class<?> serviceWorkerControllerClass = Class.forName("android.webkit.ServiceWorkerController");
                Object serviceWorkerController = serviceWorkerControllerClass.getMethod("getInstance").invoke(null);
                Object serviceWorkerWebSettings = serviceWorkerControllerClass.getMethod("getServiceWorkerWebSettings").invoke(serviceWorkerController);
                if (serviceWorkerWebSettings != null) {
                    // Sets the service worker cache mode to LOAD_NO_CACHE. Any failure in the
                    // lookup or call is ignored.
                    serviceWorkerWebSettings.getClass().getMethod("setCacheMode", int.class).invoke(serviceWorkerWebSettings, WebSettings.LOAD_NO_CACHE);
                }
            } catch (Exception ex) {
            }

            webView.reload();
        }
        refreshBackButton();
        refreshForwardButton();
    }

    /**
     * Falls back to the newspaper's home URL before any page has started and stores it in
     * currentUrl. The result is null only when there is no newspaper either.
     */
    public String getCurrentUrl() {
        if (currentUrl == null && currentDiario != null) {
            currentUrl = currentDiario.getUrl();
        }
        return currentUrl;
    }

    /**
     * Looks up the newspaper whose stored host equals the URL's host. A malformed URL or a failing
     * lookup gives null.
     */
    public final Diario findDiarioByHost(String url) {
        try {
            URL siteUrl = new URL(url);
            String host = siteUrl.getHost();
            return diarioRepo.findByHost(host);
        } catch (Exception ex) {
            return null;
        }
    }

    public final String toggleHttpScheme(String url) {
        if (url.contains("http://")) {
            url = url.replace("http://", "https://");
        } else if (url.contains("https://")) {
            url = url.replace("https://", "http://");
        }
        return url;
    }

    public final void registerBackCallback() {
        // From API 33 the platform back dispatcher is used, and before that the AndroidX one. Both
        // paths lead to handleBackPressed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::handleBackPressed);
        } else {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    VistaDiarioActivity.this.handleBackPressed();
                }
            });
        }
    }

    @Override
    public void handleBackPressed() {
        if (canGoBack()) {
            goBack();
        } else {
            redirect();
        }
    }

    /**
     * Re-attaches the bar's share and favorite actions. When there is a newspaper, it also fills
     * the bar with that newspaper's section and selects its position. Without one, only the
     * actions are set.
     */
    public final void refreshNewsstandView() {

        newsstandView.setOnNewsstandActionSelectedListener(new NewsstandActionListener() {
            @Override
            public void onShareUrl() {
                shareUrl();
            }

            @Override
            public void onShareNewspaper() {
                shareDiarioLink();
            }

            @Override
            public void onToggleFavorite() {
                toggleFavoriteUrl();
            }
        });

        if (currentDiario != null) {
            newsstandView.setNewspapers(currentDiario.getSeccion(), newspaperSelectionListener);
            selectedNewspaperIndex = newsstandView.indexOf(currentDiario);
            newsstandView.setSelectedItemOnBottomBar(selectedNewspaperIndex);
        }
    }

    /**
     * Created when the activity is constructed, before onCreate, so refreshNewsstandView can pass
     * it as soon as it runs.
     */
    public final OnNewspaperSelectedListener newspaperSelectionListener = new OnNewspaperSelectedListener() {
        @Override
        public void onNewspaperSelected(final int position, final Diario diario) {
            refreshBackButton();
            refreshForwardButton();

            // Loads the chosen newspaper's home page with its font settings and makes it the
            // current newspaper.
            applyDiarioSettings(diario);

            // Selecting from the bar checks the counter but does not raise it, so this ad appears
            // only once enough opens have accumulated.
            showInterstitialButtonAd();

            selectedNewspaperIndex = position;
            newsstandView.setSelectedItemOnBottomBar(position);
            newsstandView.refreshBar();
        }
    };

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped by onPageFinished once the reload completes.
        webView.reload();
    }

    public final boolean canGoBack() {
        // Safe to call after the WebView has been destroyed and set to null. It then reports no
        // history.
        return webView != null && webView.canGoBack();
    }

    public final boolean canGoForward() {
        return webView != null && webView.canGoForward();
    }

    public void refreshBackButton() {
        // optionsMenu is null until onCreateOptionsMenu runs, so calls made earlier do nothing.
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.i_volver).setVisible(canGoBack());
        }
    }

    public void refreshForwardButton() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.i_avanzar).setVisible(canGoForward());
        }
    }

    /**
     * Applies a newspaper chosen from the bar: font step, text zoom and its home page. It then
     * becomes currentDiario and is marked as accessed.
     */
    public void applyDiarioSettings(Diario diario) {
        // The default step is AppConfig.defaultFontSize scaled by the newspaper's factor when the
        // factor is positive. A saved size above 0 replaces it.
        int baseFontSize = (
                diario != null && diario.getFactorEscalaFuente() > 0.0
        ) ? (int) (AppConfig.defaultFontSize * diario.getFactorEscalaFuente()) : AppConfig.defaultFontSize;

        if (diario != null && diario.getTamanioFuente() > 0) {
            baseFontSize = diario.getTamanioFuente();
        }

        int minFontSizeInc = baseFontSize;
        // setProgress may run the seek bar listener, which still sees the previous currentDiario.
        // The setTextZoom call below decides the final zoom either way.
        fontSeekBar.setProgress(minFontSizeInc);

        minFontSizeInc = diario != null && diario.getFactorEscalaFuente() > 0 ? (int) (AppConfig.baseTextZoom * diario.getFactorEscalaFuente()) : AppConfig.baseTextZoom;
        // The zoom is the scaled base plus the font step. With a factor of 2 and a saved step of
        // 6, it is (int)(baseTextZoom*2)+6.
        int fontSize = minFontSizeInc + baseFontSize;
        webView.getSettings().setTextZoom(fontSize);
        disableZoom();

        if (diario != null) {
            webView.loadUrl(diario.getUrl());
            currentDiario = diario;
            diarioRepo.markAccessed(diario);
        }
    }

    /**
     * Same font and zoom setup as applyDiarioSettings, but an explicit url is loaded in preference
     * to the newspaper's home page. currentDiario is not changed here.
     */
    public final void loadDiario(Diario diario, String url) {
        // Clears the toolbar title so the site, not a label, identifies the page.
        setTitle(null);

        int baseFontSize = (
                diario != null && diario.getFactorEscalaFuente() > 0.0
        ) ? (int) (AppConfig.defaultFontSize * diario.getFactorEscalaFuente()) : AppConfig.defaultFontSize;

        if (diario != null && diario.getTamanioFuente() > 0) {
            baseFontSize = diario.getTamanioFuente();
        }

        int minFontSizeInc = baseFontSize;
        fontSeekBar.setProgress(minFontSizeInc);

        minFontSizeInc = diario != null && diario.getFactorEscalaFuente() > 0 ? (int) (AppConfig.baseTextZoom * diario.getFactorEscalaFuente()) : AppConfig.baseTextZoom;
        int fontSize = minFontSizeInc + baseFontSize;
        webView.getSettings().setTextZoom(fontSize);
        disableZoom();

        if (url != null) {
            webView.loadUrl(url);
        } else if (diario != null) {
            webView.loadUrl(diario.getUrl());
        }

        if (diario != null) {
            diarioRepo.markAccessed(diario);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so refreshBackButton and refreshForwardButton can show or hide the history items
        // later.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.vista_diario, menu);

        MenuItem searchViewItem = menu.findItem(R.id.i_opcion_buscar);
        SearchView searchView = (SearchView) searchViewItem.getActionView();

        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getResources().getText(R.string.newspaper_view_option_search_placeholder));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the field also removes the highlighted matches.
                if (newText.isEmpty()) {
                    // setFindIsUp is a hidden WebView method, reached through reflection
                    try {
                        webView.clearMatches();
                        Method setFindIsUp = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                        setFindIsUp.invoke(webView, false);
                    } catch (Throwable ignored) {
                    }
                }
                searchActive = false;
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The first submit highlights every match. Later submits of the same search move
                // forward to the next match.
                if (!query.isEmpty()) {
                    if (!searchActive) {
                        findText(query);
                        searchActive = true;
                        try {
                            Method setFindIsUp = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                            setFindIsUp.invoke(webView, true);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        webView.findNext(true);
                    }
                }
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                try {
                    webView.clearMatches();
                    Method setFindIsUp = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                    setFindIsUp.invoke(webView, false);
                } catch (Throwable ignored) {
                }
                return false;
            }
        });

        // The items exist only now, so their visibility is set here for the page that may already
        // be loaded.
        refreshBackButton();
        refreshForwardButton();

        return true;
    }

    /**
     * Asynchronous. Matches are highlighted in the WebView as they are found.
     */
    public final void findText(String query) {
        webView.findAllAsync(query);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.i_volver) {
            goBack();
        } else if (id == R.id.i_avanzar) {
            goForward();
        } else if (id == R.id.i_opcion_buscar) {
            // the search action view handles the query itself
        } else if (id == R.id.i_opcion_clear_cache) {
            clearCache();
        } else if (id == R.id.i_opcion_proporcion_fuente) {
            showFontOptions(true);
        } else {
            // Ids not handled here go to the superclass. Every handled id returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Downloads a newspaper's custom script on a background thread and injects it into the current
     * page on the main thread.
     */
    public static class PageScriptLoader extends AsyncTask<String, String, String> {
        public VistaDiarioActivity activity;

        public PageScriptLoader(VistaDiarioActivity activity) {
            this.activity = activity;
        }

        @Override
        public String doInBackground(String... urls) {
            int count;
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // 500 KB is only the initial buffer size. The output stream grows past it as
                // needed.
                try (InputStream input = new BufferedInputStream(connection.getInputStream(), 500 * 1024)) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream(500 * 1024);

                    byte data[] = new byte[1024];

                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();

                    byte[] encode = Base64.encode(output.toByteArray(), Base64.NO_WRAP);

                    return new String(encode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(String encodedScript) {
            System.out.println("Downloaded");

            // Injects the downloaded script, passed as base64, into the page head
            String injectScript = "javascript:(function() " +
                    "{" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = '" + DEFINED_SCRIPT_TYPE + "';" +
                    "script.innerHTML = window.atob('" + encodedScript + "'); " +
                    "parent.appendChild(script)" +
                    "})()";

            // The WebView may already be destroyed, and a failed download leaves nothing to
            // inject.
            if (activity.webView != null && encodedScript != null) {
                activity.webView.loadUrl(injectScript);
            }
        }

    }

    @Override
    public void onPause() {
        // Stops this activity receiving EventBus events while it is not in the foreground.
        EventBus.getDefault().unregister(this);
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (webView != null) {
            // Pauses the WebView's processing while the screen is hidden. onResume resumes it.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view on each resume under the name "VistaWebDiarios".
        analyticsTracker.trackScreen(this, "VistaWebDiarios");

        if (bannerAd != null) {
            bannerAd.resume();
        }
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        destroyDialog();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.release();
            interstitialAd = null;
        }
        try {
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            if (webView != null) {
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Client used by both the main WebView and the popup WebView, so page events in the popup also
     * update the shared progress bar, currentUrl and buttons.
     */
    public class DiariosWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url != null && !url.startsWith("http")) {
                VistaDiarioActivity.this.openExternalLink(view, url);
                return true;
            }

            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            VistaDiarioActivity.this.refreshBackButton();
            VistaDiarioActivity.this.refreshForwardButton();
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

            if (configuracion.getCaretaEnabled() && !AppFlags.premium) {
                // Hides every img element already in the page, to go with the blocked image
                // loading set in setupWebView.
                String hideImagesScript = "javascript:(function(){ var imgs=document.getElementsByTagName('img'); for(i=0;i<imgs.length;i++) { imgs[i].style.display='none'; } })()";
                view.loadUrl(hideImagesScript);
            }

            // Cancels the previous page's download so its script is not injected into this page.
            if (downloadTask != null) {
                downloadTask.cancel(true);
            }

            // Only newspapers flagged for custom JS get a script. It is fetched by newspaper id.
            if (currentDiario != null && currentDiario.getCustomJs()) {
                String scriptName = String.valueOf(currentDiario.getId());
                downloadTask = new PageScriptLoader(VistaDiarioActivity.this);
                downloadTask.execute(ApiUrls.URL_CUSTOM_SCRIPTS + scriptName + DEFINED_SCRIPT_EXTENSION);
            }

            if (url != null) {
                VistaDiarioActivity.this.currentUrl = url;
                showRelatedArticle(url, currentDiario);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (webView != null) {
                webView.setBackgroundResource(R.drawable.bg_webview);
            }
            VistaDiarioActivity.this.currentUrl = url;
            progressBar.setVisibility(View.VISIBLE);
            newsstandView.setVisibility(View.VISIBLE);

            newsstandView.resetVisibility();

            hideToolbarWrapper.showToolbar();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);

            if (!isReload && url != null) {
                if (currentDiario != null) {
                    analyticsTracker.trackEvent("IrLink", url, currentDiario.getNombre());
                    VistaDiarioActivity.this.updateFavoriteStatus(url);
                }
            }
        }

        /**
         * True when any ad word occurs anywhere in the URL. A null URL or an empty word list gives
         * false.
         */
        public final boolean isAdUrl(String url) {

            List<String> adsWords = VistaDiarioActivity.this.adsWords;

            for (String word : adsWords) {
                if (url != null && url.contains(word)) {
                    return true;
                }
            }

            return false;
        }

        // With ads disabled, requests that match an ad word get an empty response
        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Runs off the main thread for every request. When ads are disabled, a matching
            // request gets an empty HTML body instead of the network response.
            if (!configuracion.getAdsEnabled() && request.getUrl() != null) {
                if (isAdUrl(request.getUrl().toString())) {
                    return new WebResourceResponse("text/html", "UTF-8", new ByteArrayInputStream(new byte[0]));
                }
            }

            // Returning the default response lets the WebView load the request normally.
            return super.shouldInterceptRequest(view, request);
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            Log.i("RenderProcess", "onRenderProcessGone");

            if (view.equals(webView)) {
                VistaDiarioActivity.this.removeWebViewFromParent();
                return true;
            } else if (view.equals(dialogWebView)) {
                VistaDiarioActivity.this.destroyDialog();
                return true;
            }
            return super.onRenderProcessGone(view, detail);
        }
    }

    /**
     * Drives the progress bar and turns a page's requests for a new window into either a load in
     * the main WebView or a popup dialog.
     */
    public class DiariosChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Shows the bar again when a new load starts after it was hidden, and hides it once
            // progress reaches 100.
            if (newProgress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                progressBar.setVisibility(ProgressBar.VISIBLE);
            }

            progressBar.setProgress(newProgress);

            if (newProgress == 100) {
                progressBar.setVisibility(ProgressBar.GONE);
            }
        }

        // Popup windows open in a dialog that holds its own WebView
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            // The hit test gives the link under the last touch. Its extra is the target URL, and
            // it may be null for windows opened by script.
            WebView.HitTestResult result = view.getHitTestResult();
            String data = null;
            if (result != null) {
                data = result.getExtra();
            }

            // A request that is not a dialog loads the link in the main WebView. No window is
            // created and resultMsg is not sent.
            if (!isDialog) {
                if (result != null && data != null && webView != null) {
                    webView.loadUrl(data);
                }
            } else {
                // A dialog request for a non-web link goes to another app. Any other dialog
                // request, including one with no link URL, gets a popup WebView.
                if (isDialog && data != null && !data.startsWith("http")) {
                    VistaDiarioActivity.this.openExternalLink(view, data);
                } else {
                    dialogWebView = new WebView(appContext);
                    dialogWebView.setVerticalScrollBarEnabled(false);
                    dialogWebView.setHorizontalScrollBarEnabled(false);
                    dialogWebView.setWebViewClient(new DiariosWebViewClient());
                    dialogWebView.setWebChromeClient(new DiariosChromeClient());
                    dialogWebView.getSettings().setJavaScriptEnabled(true);
                    dialogWebView.getSettings().setSaveFormData(true);

                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(VistaDiarioActivity.this, R.style.AlertDialogTheme);
                    // The dialog is not cancelable, so back and outside taps do not close it. The
                    // close button is the way out, and it releases the popup WebView.
                    dialogBuilder.setOnCancelListener(di -> releasePopup());
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setTitle("");
                    dialogBuilder.setView(dialogWebView);
                    dialogBuilder.setPositiveButton(VistaDiarioActivity.this.getResources().getString(R.string.popup_close), (di, which) -> {
                                releasePopup();
                                di.dismiss();
                            }
                    );
                    popupDialog = dialogBuilder.show();

                    Window window = popupDialog.getWindow();
                    if (window != null) {
                        // Clearing these flags lets the dialog take focus, so the soft keyboard
                        // can appear for inputs inside the popup page.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    }

                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setAcceptThirdPartyCookies(dialogWebView, true);
                    // Handing the new WebView to the transport and sending the message is what
                    // connects the page's new window to this popup. Without it, the window would
                    // stay empty.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(dialogWebView);
                    resultMsg.sendToTarget();

                }
            }

            // Always reports the request as handled, including the non-dialog case where the link
            // went to the main WebView.
            return true;
        }

        /**
         * Destroys the popup WebView and clears both fields. Dismissing the dialog is left to the
         * caller.
         */
        public final void releasePopup() {
            try {
                if (dialogWebView != null) {
                    dialogWebView.destroy();
                }
            } catch (Exception e) {
            }

            popupDialog = null;
            dialogWebView = null;
        }

        @Override
        public void onCloseWindow(WebView window) {
            try {
                dialogWebView.destroy();
            } catch (Exception e) {
            }

            try {
                popupDialog.dismiss();
            } catch (Exception e) {
            }

            popupDialog = null;
            dialogWebView = null;
        }
    }

}
