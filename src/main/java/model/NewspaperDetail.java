/*
 * Plain value holder for a newspaper site's details. Every field has a getter, and only created
 * also has a setter, so it is the one value callers can change after the object is filled.
 */
package model;

// Site information the server reads from a newspaper's URL
public class NewspaperDetail {

    private String title;
    private String image;
    private String logo;
    private String publisher;
    private String brand;
    private String description;
    private String url;
    private String created;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
