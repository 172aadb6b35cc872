/*
 * Plain field holder for the served app configuration: ad unit strings paired with enabled flags,
 * feature switches, gaps, a timeout and counters. Fields are public and unvalidated, so a value
 * that is never set keeps its Java default of null, false or 0, and callers must treat those
 * defaults as real settings.
 */
package dto;

/** The app config as served; fields mirror {@link com.nordetra.domain.Configuracion}. */
public class ConfiguracionDto {

    public String adDetailHome;
    public boolean adDetailHomeEnabled;
    public String adDetail;
    public boolean adDetailEnabled;
    public String interAdDetailIn;
    public boolean interAdDetailInEnabled;
    public String interAdDetailButton;
    public boolean interAdDetailButtonEnabled;
    public String interAdDetailBack;
    public boolean interAdDetailBackEnabled;
    public String interAdTabs;
    public boolean interAdTabsEnabled;
    public int interAdGap;
    public boolean dlEnabled;
    public boolean adsEnabled;
    public boolean caretaEnabled;
    public boolean portadasEnabled;
    public boolean breakingnewsEnabled;
    public int breakingnewsNativeAdsGap;
    public boolean breakingnewsNativeAdsEnabled;
    public String breakingnewsNativeAds;
    public int termsVersion;
    public String adsWords;
    public int relatedArticleTimeout;
    public boolean remoteSearchEnabled;
    public int consentModalCount;
}
