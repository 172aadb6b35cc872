/*
 * Post record whose snake-case public fields follow the served names; id is a boxed Long that may
 * be null, while numeric fields such as category_id and source_id default to 0 when not set.
 */
package dto;

/** A breaking-news post as served; published_date is epoch milliseconds. */
public class PostDto {

    public Long id;
    public long category_id;
    public String hash;
    public String message;
    public String title;
    public String description;
    public long published_date;
    public String link;
    public String author_color;
    public String author_name;
    public String author_image_url;
    public String author_profile_url;
    public String image_url;
    public String video_url;
    public int source_id;
    public String extra_data;
    public String source_type_id;
    public String type;
}
