/*
 * Holds one set of settings as an entity: string settings, most named for ads, each paired with a
 * boolean flag, plus numeric gaps, timeouts and counters, further feature flags and two packed
 * string fields. Everything is plain field storage except two helpers. getBreakingnewsNativeAdsIds
 * splits breakingnewsNativeAds on the pipe character. getAdsWordsArray hands adsWords to
 * ShareMessages.splitParts. Boolean accessors use the get prefix rather than is.
 */
package com.nordetra.domain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import app.core.ShareMessages;

public class Configuracion implements DomainEntity {

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Under the no-argument and id-only constructors the primitive fields start as false or 0 and
     * the String fields as null; getBreakingnewsNativeAdsIds and getAdsWordsArray treat that null
     * as no entries.
     */
    private Long id;
    private String adDetailHome;
    private boolean adDetailHomeEnabled;
    private String adDetail;
    private boolean adDetailEnabled;
    private String interAdDetailIn;
    private boolean interAdDetailInEnabled;
    private String interAdDetailButton;
    private boolean interAdDetailButtonEnabled;
    private String interAdDetailBack;
    private boolean interAdDetailBackEnabled;
    private String interAdTabs;
    private boolean interAdTabsEnabled;
    private int interAdGap;
    private boolean dlEnabled;
    private boolean adsEnabled;
    private boolean caretaEnabled;
    private boolean portadasEnabled;
    private boolean breakingnewsEnabled;
    private int breakingnewsNativeAdsGap;
    private boolean breakingnewsNativeAdsEnabled;
    /**
     * Several values packed into one string and separated by the pipe character; read them through
     * getBreakingnewsNativeAdsIds.
     */
    private String breakingnewsNativeAds;
    private int termsVersion;
    /**
     * Packed word list read through getAdsWordsArray; null or empty means no words.
     */
    private String adsWords;
    private int relatedArticleTimeout;
    private boolean remoteSearchEnabled;
    private int consentModalCount;

    public Configuracion() {
    }

    /**
     * Leaves every other setting at its default: strings null, flags false, numbers 0.
     */
    public Configuracion(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order, 27 in all. Adjacent ones often share a type, such as the
     * five booleans from dlEnabled to breakingnewsEnabled, so swapping two of them still compiles
     * and quietly changes which setting gets which value.
     */
    public Configuracion(Long id, String adDetailHome, boolean adDetailHomeEnabled, String adDetail, boolean adDetailEnabled, String interAdDetailIn, boolean interAdDetailInEnabled, String interAdDetailButton, boolean interAdDetailButtonEnabled, String interAdDetailBack, boolean interAdDetailBackEnabled, String interAdTabs, boolean interAdTabsEnabled, int interAdGap, boolean dlEnabled, boolean adsEnabled, boolean caretaEnabled, boolean portadasEnabled, boolean breakingnewsEnabled, int breakingnewsNativeAdsGap, boolean breakingnewsNativeAdsEnabled, String breakingnewsNativeAds, int termsVersion, String adsWords, int relatedArticleTimeout, boolean remoteSearchEnabled, int consentModalCount) {
        this.id = id;
        this.adDetailHome = adDetailHome;
        this.adDetailHomeEnabled = adDetailHomeEnabled;
        this.adDetail = adDetail;
        this.adDetailEnabled = adDetailEnabled;
        this.interAdDetailIn = interAdDetailIn;
        this.interAdDetailInEnabled = interAdDetailInEnabled;
        this.interAdDetailButton = interAdDetailButton;
        this.interAdDetailButtonEnabled = interAdDetailButtonEnabled;
        this.interAdDetailBack = interAdDetailBack;
        this.interAdDetailBackEnabled = interAdDetailBackEnabled;
        this.interAdTabs = interAdTabs;
        this.interAdTabsEnabled = interAdTabsEnabled;
        this.interAdGap = interAdGap;
        this.dlEnabled = dlEnabled;
        this.adsEnabled = adsEnabled;
        this.caretaEnabled = caretaEnabled;
        this.portadasEnabled = portadasEnabled;
        this.breakingnewsEnabled = breakingnewsEnabled;
        this.breakingnewsNativeAdsGap = breakingnewsNativeAdsGap;
        this.breakingnewsNativeAdsEnabled = breakingnewsNativeAdsEnabled;
        this.breakingnewsNativeAds = breakingnewsNativeAds;
        this.termsVersion = termsVersion;
        this.adsWords = adsWords;
        this.relatedArticleTimeout = relatedArticleTimeout;
        this.remoteSearchEnabled = remoteSearchEnabled;
        this.consentModalCount = consentModalCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdDetailHome() {
        return adDetailHome;
    }

    public void setAdDetailHome(String adDetailHome) {
        this.adDetailHome = adDetailHome;
    }

    public boolean getAdDetailHomeEnabled() {
        return adDetailHomeEnabled;
    }

    public void setAdDetailHomeEnabled(boolean adDetailHomeEnabled) {
        this.adDetailHomeEnabled = adDetailHomeEnabled;
    }

    public String getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(String adDetail) {
        this.adDetail = adDetail;
    }

    public boolean getAdDetailEnabled() {
        return adDetailEnabled;
    }

    public void setAdDetailEnabled(boolean adDetailEnabled) {
        this.adDetailEnabled = adDetailEnabled;
    }

    public String getInterAdDetailIn() {
        return interAdDetailIn;
    }

    public void setInterAdDetailIn(String interAdDetailIn) {
        this.interAdDetailIn = interAdDetailIn;
    }

    public boolean getInterAdDetailInEnabled() {
        return interAdDetailInEnabled;
    }

    public void setInterAdDetailInEnabled(boolean interAdDetailInEnabled) {
        this.interAdDetailInEnabled = interAdDetailInEnabled;
    }

    public String getInterAdDetailButton() {
        return interAdDetailButton;
    }

    public void setInterAdDetailButton(String interAdDetailButton) {
        this.interAdDetailButton = interAdDetailButton;
    }

    public boolean getInterAdDetailButtonEnabled() {
        return interAdDetailButtonEnabled;
    }

    public void setInterAdDetailButtonEnabled(boolean interAdDetailButtonEnabled) {
        this.interAdDetailButtonEnabled = interAdDetailButtonEnabled;
    }

    public String getInterAdDetailBack() {
        return interAdDetailBack;
    }

    public void setInterAdDetailBack(String interAdDetailBack) {
        this.interAdDetailBack = interAdDetailBack;
    }

    public boolean getInterAdDetailBackEnabled() {
        return interAdDetailBackEnabled;
    }

    public void setInterAdDetailBackEnabled(boolean interAdDetailBackEnabled) {
        this.interAdDetailBackEnabled = interAdDetailBackEnabled;
    }

    public String getInterAdTabs() {
        return interAdTabs;
    }

    public void setInterAdTabs(String interAdTabs) {
        this.interAdTabs = interAdTabs;
    }

    public boolean getInterAdTabsEnabled() {
        return interAdTabsEnabled;
    }

    public void setInterAdTabsEnabled(boolean interAdTabsEnabled) {
        this.interAdTabsEnabled = interAdTabsEnabled;
    }

    public int getInterAdGap() {
        return interAdGap;
    }

    public void setInterAdGap(int interAdGap) {
        this.interAdGap = interAdGap;
    }

    public boolean getDlEnabled() {
        return dlEnabled;
    }

    public void setDlEnabled(boolean dlEnabled) {
        this.dlEnabled = dlEnabled;
    }

    public boolean getAdsEnabled() {
        return adsEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public boolean getCaretaEnabled() {
        return caretaEnabled;
    }

    public void setCaretaEnabled(boolean caretaEnabled) {
        this.caretaEnabled = caretaEnabled;
    }

    public boolean getPortadasEnabled() {
        return portadasEnabled;
    }

    public void setPortadasEnabled(boolean portadasEnabled) {
        this.portadasEnabled = portadasEnabled;
    }

    public boolean getBreakingnewsEnabled() {
        return breakingnewsEnabled;
    }

    public void setBreakingnewsEnabled(boolean breakingnewsEnabled) {
        this.breakingnewsEnabled = breakingnewsEnabled;
    }

    public int getBreakingnewsNativeAdsGap() {
        return breakingnewsNativeAdsGap;
    }

    public void setBreakingnewsNativeAdsGap(int breakingnewsNativeAdsGap) {
        this.breakingnewsNativeAdsGap = breakingnewsNativeAdsGap;
    }

    public boolean getBreakingnewsNativeAdsEnabled() {
        return breakingnewsNativeAdsEnabled;
    }

    public void setBreakingnewsNativeAdsEnabled(boolean breakingnewsNativeAdsEnabled) {
        this.breakingnewsNativeAdsEnabled = breakingnewsNativeAdsEnabled;
    }

    public String getBreakingnewsNativeAds() {
        return breakingnewsNativeAds;
    }

    public void setBreakingnewsNativeAds(String breakingnewsNativeAds) {
        this.breakingnewsNativeAds = breakingnewsNativeAds;
    }

    public List<String> getBreakingnewsNativeAdsIds() {
        // No stored value yields an immutable empty list instead of null or an exception.
        if (this.getBreakingnewsNativeAds() == null) {
            return Collections.emptyList();
        }
        // Pattern.quote is needed because split takes a regex, and a bare pipe matches the empty
        // string, which would split between every character. For example, a|b||c gives [a, b, ,
        // c], while trailing separators are dropped, so a|b| gives [a, b]. The Arrays.asList
        // result is fixed-size, so add or remove on it throws.
        return Arrays.asList(this.getBreakingnewsNativeAds().split(Pattern.quote("|")));
    }

    public int getTermsVersion() {
        return termsVersion;
    }

    public void setTermsVersion(int termsVersion) {
        this.termsVersion = termsVersion;
    }

    public String getAdsWords() {
        return adsWords;
    }

    public void setAdsWords(String adsWords) {
        this.adsWords = adsWords;
    }

    public int getRelatedArticleTimeout() {
        return relatedArticleTimeout;
    }

    public void setRelatedArticleTimeout(int relatedArticleTimeout) {
        this.relatedArticleTimeout = relatedArticleTimeout;
    }

    public boolean getRemoteSearchEnabled() {
        return remoteSearchEnabled;
    }

    public void setRemoteSearchEnabled(boolean remoteSearchEnabled) {
        this.remoteSearchEnabled = remoteSearchEnabled;
    }

    public int getConsentModalCount() {
        return consentModalCount;
    }

    public void setConsentModalCount(int consentModalCount) {
        this.consentModalCount = consentModalCount;
    }

    public String[] getAdsWordsArray(){
        String ads = this.getAdsWords();
        // Both null and the empty string return a new zero-length array without reaching
        // splitParts, so callers can iterate the result without a null check.
        if (ads != null && !ads.equals("")){
            return ShareMessages.splitParts(ads);
        }else{
            return new String[0];
        }
    }
}
