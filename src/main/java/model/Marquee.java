package model;

// Where the ticker reads its forecast (url) and the current weather (urlTemperatura)
public class Marquee {

    private String url;
    private String urlTemperatura;

    public String getUrl() {
        return url;
    }

    public String getUrlTemperatura() {
        return urlTemperatura;
    }
}
