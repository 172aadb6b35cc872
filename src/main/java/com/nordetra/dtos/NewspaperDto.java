/*
 * Carries newspaper data read from JSON by Gson, including a nested CountryDto, with each field
 * bound to the key in its SerializedName annotation. The getters for the stop-word text and the
 * custom JS flag replace null with empty text and false. The rest return the stored values, which
 * may be null.
 */
package com.nordetra.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewspaperDto implements Serializable{

    @SerializedName("android_stop_words")
    private String androidStopWords;

    @SerializedName("country")
    private CountryDto country;

    @SerializedName("custom_js_enabled")
    private Boolean customJsEnabled;

    /**
     * The JSON key is image_url, while the Java field and its accessors use the name image.
     */
    @SerializedName("image_url")
    private String image;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    public NewspaperDto() {
    }

    public void setAndroidStopWords(String androidStopWords) {
        this.androidStopWords = androidStopWords;
    }

    public String getAndroidStopWords() {
        // Null becomes an empty string, matching the same getter in CustomNewspaperRulesDto.
        return androidStopWords == null ? "" : androidStopWords;
    }

    public CountryDto getCountry() {
        return country;
    }

    public void setCountry(CountryDto country) {
        this.country = country;
    }

    public Boolean getCustomJsEnabled() {
        // A missing flag reads as false, so callers can unbox the result without a null check.
        return customJsEnabled == null ? false : customJsEnabled;
    }

    public void setCustomJsEnabled(Boolean customJsEnabled) {
        this.customJsEnabled = customJsEnabled;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
