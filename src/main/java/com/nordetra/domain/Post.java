/*
 * Holds one post record: text fields, author details, media URLs, a category and source reference,
 * and a publish timestamp. Apart from getPublishedDateString, which renders the timestamp as a UTC
 * date-time string, every member only stores or returns a field. getId fulfils the DomainEntity
 * contract.
 */
package com.nordetra.domain;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Post implements DomainEntity {
    /**
     * Boxed, so it is null until set, while the long and int fields below default to 0 instead.
     */
    private Long id;
    private long category_id;
    private String hash;
    private String message;
    private String title;
    private String description;
    /**
     * Read by getPublishedDateString as milliseconds since the Unix epoch, the unit that
     * java.util.Date takes.
     */
    private long published_date;
    private String link;
    private String author_color;
    private String author_name;
    private String author_image_url;
    private String author_profile_url;
    private String image_url;
    private String video_url;
    private int source_id;
    private String extra_data;
    private String source_type_id;
    private String type;

    public Post() {
    }

    public String getAuthor_color() {
        return author_color;
    }

    public String getAuthor_image_url() {
        return author_image_url;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAuthor_profile_url() {
        return author_profile_url;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getDescription() {
        return description;
    }

    public String getExtra_data() {
        return extra_data;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Builds a fresh formatter on each call, so no SimpleDateFormat instance is shared between
     * callers. The pattern uses the 24-hour HH field and prints no zone marker.
     */
    public String getPublishedDateString(){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Pinning UTC makes the text independent of the device's default time zone; without it,
        // the same stored value would print a different hour on devices set to different zones.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        // A published_date of 0 prints the epoch itself at 00:00:00. Adding 86400000 (24 × 60 × 60
        // × 1000) moves the date forward exactly one day with the time still 00:00:00, and adding
        // 3600000 moves only the hour forward to 01.
        return df.format(new Date(published_date));
    }

    public long getPublished_date() {
        return published_date;
    }

    public int getSource_id() {
        return source_id;
    }

    public String getSource_type_id() {
        return source_type_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAuthor_color(String author_color) {
        this.author_color = author_color;
    }

    public void setAuthor_image_url(String author_image_url) {
        this.author_image_url = author_image_url;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setAuthor_profile_url(String author_profile_url) {
        this.author_profile_url = author_profile_url;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtra_data(String extra_data) {
        this.extra_data = extra_data;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPublished_date(long published_date) {
        this.published_date = published_date;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public void setSource_type_id(String source_type_id) {
        this.source_type_id = source_type_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Id-only form: the strings stay null and the numeric fields stay 0.
     */
    public Post(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field order. Because many of them are adjacent Strings, a swapped argument
     * still compiles and lands in the wrong field.
     */
    public Post(Long id, long category_id, String hash, String message, String title, String description, long published_date, String link, String author_color, String author_name, String author_image_url, String author_profile_url, String image_url, String video_url, int source_id, String extra_data, String source_type_id, String type) {
        this.id = id;
        this.category_id = category_id;
        this.hash = hash;
        this.message = message;
        this.title = title;
        this.description = description;
        this.published_date = published_date;
        this.link = link;
        this.author_color = author_color;
        this.author_name = author_name;
        this.author_image_url = author_image_url;
        this.author_profile_url = author_profile_url;
        this.image_url = image_url;
        this.video_url = video_url;
        this.source_id = source_id;
        this.extra_data = extra_data;
        this.source_type_id = source_type_id;
        this.type = type;
    }

}
