/*
 * Carries rule data read from JSON by Gson, with each field bound to the JSON key named in its
 * SerializedName annotation. The getters for the stop-word text and the restricted flag turn
 * missing values into empty text and false; the other getters return what was stored.
 */
package com.nordetra.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomNewspaperRulesDto implements Serializable{

    @SerializedName("android_stop_words")
    private String androidStopWords;

    @SerializedName("partialNames")
    private List<String> partialNames;

    @SerializedName("partialUrls")
    private List<String> partialUrls;

    @SerializedName("restricted")
    private Boolean restricted;

    @SerializedName("url")
    private String url;

    public CustomNewspaperRulesDto() {
    }

    public String getAndroidStopWords() {
        // A missing or null JSON value reads as an empty string, so callers can use the result
        // without a null check.
        return androidStopWords == null ? "" : androidStopWords;
    }

    public List<String> getPartialNames() {
        // Returned as stored, so this list and the partial URL list can be null when their key was
        // absent.
        return partialNames;
    }

    public List<String> getPartialUrls() {
        return partialUrls;
    }

    public Boolean getRestricted() {
        // Both null and false give false; only an explicit true passes.
        return restricted != null && restricted;
    }

    public String getUrl() {
        return url;
    }

    public void setAndroidStopWords(String androidStopWords) {
        this.androidStopWords = androidStopWords;
    }

    public void setPartialNames(List<String> partialNames) {
        this.partialNames = partialNames;
    }

    public void setPartialUrls(List<String> partialUrls) {
        this.partialUrls = partialUrls;
    }

    public void setRestricted(Boolean restricted) {
        this.restricted = restricted;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
