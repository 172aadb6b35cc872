// Stand-in for the app's remote API server (config, breaking news, newspaper directory), which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Answers the routes the app calls under one base URL (config/, breakingnews/, api/, custom/), computing every
 * answer from the JSON files in its data directory, which are read again on each request.
 */
public class StubServer {
    static final int PAGE_SIZE = 20;
    static final int SEARCH_LIMIT = 20;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final Path dataDir;

    /** An error answered as JSON with its HTTP status. */
    static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StubServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(http, dataDir);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Path dataDir() {
        return dataDir;
    }

    public void stop() {
        server.stop(0);
    }

    /** stubs/data, looked up from the working directory (the repository root under Maven) upwards. */
    public static Path defaultDataDir() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs").resolve("data");
            if (Files.isRegularFile(candidate.resolve("config.json"))) {
                return candidate;
            }
        }
        return Paths.get("stubs", "data").toAbsolutePath();
    }

    public static void main(String[] args) throws IOException {
        int port = 8089;
        Path data = defaultDataDir();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data")) {
                data = Paths.get(args[i + 1]).toAbsolutePath();
            }
        }
        StubServer stub = start(port, data);
        System.out.println("Stub server at " + stub.baseUrl() + " serving " + data);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            if (!exchange.getRequestMethod().equals("GET")) {
                throw new HttpError(405, "Method not allowed: " + exchange.getRequestMethod());
            }
            URI uri = exchange.getRequestURI();
            if (uri.getRawPath().startsWith("/custom/")) {
                bytes = script(uri.getRawPath().substring("/custom/".length()));
                type = "text/javascript; charset=utf-8";
            } else {
                bytes = GSON.toJson(route(uri.getRawPath(), query(uri.getRawQuery()),
                        exchange.getRequestHeaders().getFirst("Host"))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            bytes = GSON.toJson(error(e.status, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException | IOException e) {
            status = 500;
            bytes = GSON.toJson(error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", String.valueOf(status));
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) {
            throw new HttpError(400, "Missing parameter: " + name);
        }
        return value;
    }

    private static double number(Map<String, String> params, String name) {
        try {
            return Double.parseDouble(required(params, name));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a number: " + name);
        }
    }

    private JsonObject read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonArray list(String file, String key) throws IOException {
        return read(file).getAsJsonArray(key);
    }

    private static JsonObject data(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return o;
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject wrap(String key, List<? extends JsonElement> items) {
        JsonObject o = new JsonObject();
        o.add(key, array(items));
        return o;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- routes ----

    private JsonElement route(String rawPath, Map<String, String> params, String host) throws IOException {
        List<String> p = new ArrayList<>();
        for (String segment : rawPath.split("/")) {
            if (!segment.isEmpty()) p.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
        }
        String path = String.join("/", p);
        int n = p.size();
        if (n == 4 && path.startsWith("config/apps/") && p.get(3).equals("config")) return config(p.get(2));
        if (n == 4 && path.startsWith("config/apps/") && p.get(3).equals("newspapers")) return diarios();
        if (path.equals("config/shelves")) return shelves();
        if (path.equals("config/status")) return read("social.json");
        if (path.equals("config/marquees")) return marquees(host);
        if (path.equals("config/weather/current")) return currentWeather(params);
        if (path.equals("config/weather/forecast")) return forecast(params);
        if (n == 3 && p.get(0).equals("breakingnews") && p.get(2).equals("categories")) return categories(p.get(1));
        if (path.equals("breakingnews/posts")) return posts(params);
        if (path.equals("api/newspapers/detail")) return detail(required(params, "url"));
        if (path.equals("api/newspapers/search")) return search(required(params, "q"));
        if (n == 4 && p.get(0).equals("api") && path.endsWith("/newspapers/rules")) return rules(p.get(1));
        if (n == 3 && p.get(0).equals("api") && p.get(2).equals("newspapers")) return directory(p.get(1));
        throw new HttpError(404, "No route for GET " + rawPath);
    }

    /** A newspaper's own script, custom/{id}.js in the data directory; 404 when there is none. */
    private byte[] script(String name) throws IOException {
        Path file = dataDir.resolve("custom").resolve(name);
        if (!name.matches("[0-9A-Za-z_-]+\\.js") || !Files.isRegularFile(file)) {
            throw new HttpError(404, "No script " + name);
        }
        return Files.readAllBytes(file);
    }

    /** The app's config: a per-app file config-{app}.json if there is one, else config.json. */
    private JsonElement config(String app) throws IOException {
        String own = "config-" + app.replaceAll("[^A-Za-z0-9_-]", "") + ".json";
        return read(Files.isRegularFile(dataDir.resolve(own)) ? own : "config.json");
    }

    private List<JsonObject> activeDiarios() throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : objects(list("diarios.json", "diarios"))) {
            if (d.has("activo") && d.get("activo").getAsBoolean()) out.add(d);
        }
        out.sort(Comparator.comparingLong((JsonObject d) -> d.get("seccion").getAsLong())
                .thenComparingInt(d -> d.get("columna").getAsInt()));
        return out;
    }

    private JsonElement diarios() throws IOException {
        return wrap("diarios", activeDiarios());
    }

    /** Shelves holding at least one active newspaper, in their order. */
    private JsonElement shelves() throws IOException {
        Set<Long> used = new HashSet<>();
        for (JsonObject d : activeDiarios()) used.add(d.get("seccion").getAsLong());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : objects(list("estanteria.json", "estantes"))) {
            if (used.contains(e.get("seccion").getAsLong())) out.add(e);
        }
        out.sort(Comparator.comparingLong(e -> e.get("orden").getAsLong()));
        return wrap("estantes", out);
    }

    private JsonElement marquees(String host) {
        String base = host == null || host.isEmpty() ? baseUrl() : "http://" + host + "/";
        JsonObject m = new JsonObject();
        m.addProperty("url", base + "config/weather/forecast");
        m.addProperty("urlTemperatura", base + "config/weather/current");
        return wrap("marquesinas", List.of(m));
    }

    // ---- weather ----

    static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(a));
    }

    /** Cities nearest first from (lat, lon). */
    private List<JsonObject> citiesByDistance(List<JsonObject> cities, double lat, double lon) {
        List<JsonObject> sorted = new ArrayList<>(cities);
        sorted.sort(Comparator.comparingDouble(c ->
                haversineKm(lat, lon, c.get("lat").getAsDouble(), c.get("lon").getAsDouble())));
        return sorted;
    }

    private static int currentMonth() {
        return LocalDate.now(ZoneOffset.UTC).getMonthValue();
    }

    /** The city's normal temperature for the current month, rounded. */
    private static int temperature(JsonObject city) {
        return (int) Math.round(city.getAsJsonArray("normals").get(currentMonth() - 1).getAsDouble());
    }

    private JsonElement currentWeather(Map<String, String> params) throws IOException {
        double lat = number(params, "lat"), lon = number(params, "lon");
        JsonObject city = citiesByDistance(objects(list("cities.json", "cities")), lat, lon).get(0);
        JsonObject w = new JsonObject();
        w.addProperty("city", str(city, "name"));
        w.add("lat", city.get("lat"));
        w.add("lon", city.get("lon"));
        w.addProperty("temp", temperature(city));
        return w;
    }

    /**
     * Ticker lines in the request's language (else en): a heading for the month, then one line per city,
     * the requested city first, else nearest first from lat/lon, else in file order.
     */
    private JsonElement forecast(Map<String, String> params) throws IOException {
        JsonObject file = read("cities.json");
        List<JsonObject> cities = objects(file.getAsJsonArray("cities"));
        String city = params.get("city");
        if (city != null && !city.isEmpty()) {
            cities.sort(Comparator.comparing(c -> !str(c, "name").equalsIgnoreCase(city)));
        } else if (params.containsKey("lat") || params.containsKey("lon")) {
            cities = citiesByDistance(cities, number(params, "lat"), number(params, "lon"));
        }
        String lang = params.getOrDefault("lang", "en").toLowerCase(Locale.ROOT);
        lang = lang.length() > 2 ? lang.substring(0, 2) : lang;
        JsonObject templates = file.getAsJsonObject("templates");
        JsonObject t = templates.has(lang) ? templates.getAsJsonObject(lang) : templates.getAsJsonObject("en");
        String month = new DateFormatSymbols(new Locale(templates.has(lang) ? lang : "en")).getMonths()[currentMonth() - 1];
        List<JsonElement> lines = new ArrayList<>();
        lines.add(new JsonPrimitive(str(t, "heading").replace("{month}", month)));
        for (JsonObject c : cities) {
            String line = str(t, "current").replace("{city}", str(c, "name")).replace("{temp}", String.valueOf(temperature(c)));
            lines.add(new JsonPrimitive(line));
        }
        return wrap("markees", lines);
    }

    // ---- breaking news ----

    private JsonElement categories(String country) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objects(list("categories.json", "categories"))) {
            if (!str(c, "country").equalsIgnoreCase(country)) continue;
            JsonObject copy = new JsonObject();
            for (String key : new String[]{"id", "name", "priority", "names"}) copy.add(key, c.get(key));
            out.add(copy);
        }
        out.sort(Comparator.comparingInt((JsonObject c) -> c.get("priority").getAsInt()).thenComparing(c -> str(c, "name")));
        return data(wrap("categories", out));
    }

    /** Seconds since the epoch of a UTC "yyyy-MM-dd HH:mm:ss" date (as Post.getPublishedDateString writes it). */
    private static Long seconds(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) return null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return df.parse(value).getTime() / 1000;
        } catch (ParseException e) {
            throw new HttpError(400, "Bad date for " + name + ": " + value);
        }
    }

    /**
     * A page of a category's posts, newest first: the newest ones; with before, the next older ones; with
     * after, the ones following it (the oldest newer ones), so that pages join without gaps.
     */
    private JsonElement posts(Map<String, String> params) throws IOException {
        long category;
        try {
            category = Long.parseLong(required(params, "category"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a number: category");
        }
        Long after = seconds(params, "after"), before = seconds(params, "before");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : objects(list("posts.json", "posts"))) {
            long s = post.get("published_date").getAsLong() / 1000;
            if (post.get("category_id").getAsLong() == category
                    && (after == null || s > after) && (before == null || s < before)) {
                out.add(post);
            }
        }
        Comparator<JsonObject> newestFirst = Comparator.comparingLong((JsonObject o) -> o.get("published_date").getAsLong()).reversed();
        if (after != null && before == null) {
            out.sort(newestFirst.reversed());
            out = new ArrayList<>(out.subList(0, Math.min(PAGE_SIZE, out.size())));
            Collections.reverse(out);
        } else {
            out.sort(newestFirst);
            out = out.subList(0, Math.min(PAGE_SIZE, out.size()));
        }
        return data(array(out));
    }

    // ---- newspaper directory ----

    private static String bareHost(String host) {
        host = host.toLowerCase(Locale.ROOT);
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    private List<JsonObject> newspapers() throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : objects(list("directory.json", "newspapers"))) {
            JsonObject copy = d.deepCopy();
            if (!copy.has("custom_js_enabled") || copy.get("custom_js_enabled").isJsonNull()) {
                copy.addProperty("custom_js_enabled", false);
            }
            out.add(copy);
        }
        out.sort(Comparator.comparing(d -> str(d, "name").toLowerCase(Locale.ROOT)));
        return out;
    }

    private static String countryOf(JsonObject newspaper) {
        JsonElement c = newspaper.get("country");
        return c != null && c.isJsonObject() ? str(c.getAsJsonObject(), "code") : "";
    }

    /** Site details: from the directory when the host matches, else derived from the URL; null if not a web URL. */
    private JsonElement detail(String url) throws IOException {
        URI uri;
        try {
            uri = new URI(url.trim());
        } catch (Exception e) {
            return data(null);
        }
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        if (!(scheme.equals("http") || scheme.equals("https")) || uri.getHost() == null) {
            return data(null);
        }
        String host = bareHost(uri.getHost());
        JsonObject d = new JsonObject();
        d.addProperty("url", url.trim());
        for (JsonObject n : newspapers()) {
            String known = URI.create(str(n, "url")).getHost();
            if (known != null && bareHost(known).equals(host)) {
                d.addProperty("title", str(n, "name"));
                d.addProperty("logo", str(n, "image_url"));
                d.addProperty("image", str(n, "image_url"));
                d.addProperty("publisher", str(n, "name"));
                d.addProperty("brand", str(n, "name"));
                d.addProperty("description", str(n, "keywords"));
                return data(d);
            }
        }
        String label = host.split("\\.")[0];
        d.addProperty("title", host);
        d.addProperty("logo", scheme + "://" + uri.getHost() + "/favicon.ico");
        d.addProperty("image", "");
        d.addProperty("publisher", host);
        d.addProperty("brand", label.isEmpty() ? host : Character.toUpperCase(label.charAt(0)) + label.substring(1));
        d.addProperty("description", "");
        return data(d);
    }

    private JsonElement directory(String country) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newspapers()) {
            if (countryOf(n).equalsIgnoreCase(country)) out.add(n);
        }
        return data(array(out));
    }

    /** Newspapers whose name, keywords or url contain q (case-insensitive), at most SEARCH_LIMIT, by name. */
    private JsonElement search(String q) throws IOException {
        String needle = q.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newspapers()) {
            String hay = (str(n, "name") + " " + str(n, "keywords") + " " + str(n, "url")).toLowerCase(Locale.ROOT);
            if (hay.contains(needle) && out.size() < SEARCH_LIMIT) out.add(n);
        }
        return data(array(out));
    }

    private JsonElement rules(String country) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : objects(list("rules.json", "rules"))) {
            if (str(r, "country").equalsIgnoreCase(country)) {
                JsonObject copy = r.deepCopy();
                copy.remove("country");
                out.add(copy);
            }
        }
        return data(array(out));
    }
}
