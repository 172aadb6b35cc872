package config;

/**
 * Base URLs of the app's servers. Not final, so that {@link #use(String)} (or the system property
 * newsapp.api.base, read when the class loads) can point them at another server.
 */
public class ApiUrls {

    public static String URL_CONFIG;
    public static String URL_BREAKING_NEWS;
    public static String URL_API;
    public static String URL_PERIODISTAS;
    // newspapers' own scripts, {id}.js, that the reader injects
    public static String URL_CUSTOM_SCRIPTS;

    static {
        use(System.getProperty("newsapp.api.base", ""));
    }

    // "" restores the default hosts; any other base serves them all under its own prefixes
    public static void use(String base) {
        // Null is treated like the empty string.
        if (base == null || base.isEmpty()) {
            URL_CONFIG = "https://config.newsapp.example/api/";
            URL_BREAKING_NEWS = "https://breakingnews.newsapp.example/api/";
            URL_API = "https://api.newsapp.example/api/";
            URL_PERIODISTAS = "https://api.periodistas.newsapp.example/";
            URL_CUSTOM_SCRIPTS = "https://config.example/dinamic/diarios-hol/configV3/custom/";
            return;
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        URL_CONFIG = base + "config/";
        URL_BREAKING_NEWS = base + "breakingnews/";
        URL_API = base + "api/";
        URL_PERIODISTAS = base + "periodistas/";
        URL_CUSTOM_SCRIPTS = base + "custom/";
    }
}
