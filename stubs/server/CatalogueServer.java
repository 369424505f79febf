// Stand-in for the app's own server: a loopback HTTP server answering ApiService from the catalogue in catalogue.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class CatalogueServer {

    public static final String DEFAULT_URL = "http://127.0.0.1:8089/api/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: method, path segments after /api/, parameters (query and body) and token. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> vars = new HashMap<>();
        public String token;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String... names) {
            for (String n : names) {
                String v = vars.containsKey(n) ? vars.get(n) : params.get(n);
                if (v != null) return v;
            }
            return null;
        }
    }

    interface Answer {
        Object answer(Request r);
    }

    static class Route {
        final String method;
        final String[] parts;
        final Answer answer;

        Route(String method, String pattern, Answer answer) {
            this.method = method;
            this.parts = pattern.split("/");
            this.answer = answer;
        }

        boolean matches(Request r) {
            if (!method.equals("*") && !method.equals(r.method)) return false;
            String[] got = r.path.split("/");
            if (got.length != parts.length) return false;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String part = URLDecoder.decode(got[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), part);
                else if (!parts[i].equals(part)) return false;
            }
            r.vars.putAll(vars);
            return true;
        }
    }

    /** An answer that is not JSON: bytes with their content type. */
    static class Body {
        final String type;
        final byte[] bytes;

        Body(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final HttpServer http;
    final ExecutorService executor;
    final String base;
    public final Catalogue catalogue;
    final List<Route> routes = new ArrayList<>();

    CatalogueServer(HttpServer http, ExecutorService executor, Catalogue catalogue) {
        this.http = http;
        this.executor = executor;
        this.base = catalogue.base;
        this.catalogue = catalogue;
        routes();
    }

    /** Starts the server on 127.0.0.1 at the port (0 takes a free one). */
    public static CatalogueServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(task -> {
                Thread t = new Thread(task, "catalogue-server");
                t.setDaemon(true);
                return t;
            });
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
            CatalogueServer server = new CatalogueServer(http, executor, new Catalogue(loadData(), base));
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Ends with "/api/". */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        URI url = URI.create(System.getProperty("ixvaria.server", DEFAULT_URL));
        CatalogueServer server = start(url.getPort() < 0 ? 80 : url.getPort());
        System.out.println("Catalogue server at " + server.baseUrl());
    }

    /**
     * catalogue.json: the file named by the system property "ixvaria.catalogue", else
     * server/catalogue.json on the class path when the build puts it there, else
     * stubs/server/catalogue.json under the working directory or one of its parents.
     */
    static JsonObject loadData() throws IOException {
        String named = System.getProperty("ixvaria.catalogue");
        File file = named != null ? new File(named) : null;
        if (file == null) {
            try (InputStream in = CatalogueServer.class.getResourceAsStream("/server/catalogue.json")) {
                if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); file == null && dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/catalogue.json");
            if (f.isFile()) file = f;
        }
        if (file == null || !file.isFile()) throw new IOException("catalogue.json not found (set -Dixvaria.catalogue=<path>)");
        return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
    }

    // ---- routes

    void on(String method, String pattern, Answer answer) {
        routes.add(new Route(method, pattern, answer));
    }

    void routes() {
        Catalogue c = catalogue;
        // ApiService (app.remote): settings, ads, status; the licence (purchase code) server always refuses.
        on("GET", "settings", r -> c.settings());
        on("GET", "ads", r -> c.ads());
        on("GET", "status", r -> c.status());
        on("*", "sales/{uid}", r -> refuse());
        // Account (bearer token from login or register)
        on("GET", "user", r -> c.profile(r.token));
        on("POST", "subscription/cancel", r -> c.cancelSubscription(r.token));
        on("POST", "subscription/paypal/cancel", r -> c.cancelSubscription(r.token));
        // Home and lists
        on("GET", "home", r -> c.home(null));
        on("GET", "media/suggested", r -> c.home(r.get("uid")));
        on("GET", "media/similar", r -> c.home(null));
        on("GET", "media/upcoming", r -> c.home(null));
        on("GET", "upcoming/{id}", r -> c.upcomingById(r.get("id")));
        on("GET", "movies/latest", r -> list("movie", null, "latest", r));
        on("GET", "series/latest", r -> list("serie", null, "latest", r));
        on("GET", "media/latest", r -> list("anime", null, "latest", r));
        // Details
        on("GET", "media/detail/{id}", r -> c.media(c.title(r.get("id"))));
        on("GET", "media/tmdb/{tmdb_id}", r -> c.media(c.title(r.get("tmdb_id"))));
        on("GET", "series/{id}/credits", r -> { c.checkApiKey(r.get("api_key")); return c.credits(r.get("id")); });
        on("POST", "report", r -> c.report(r.token, r.get("id"), r.get("type")));
        on("GET", "search/{query}", r -> search(r.get("query")));
        // Genres; getGenre and getGenreList answer with the genre's media in MediaPage.genres (TMDB-style, api key).
        on("GET", "genres", r -> { c.checkApiKey(r.get("api_key")); return genres(); });
        on("GET", "genres/list", r -> genres());
        on("GET", "genres/movies/show/{id}", r -> { c.checkApiKey(r.get("api_key")); return genrePage("movie", r); });
        on("GET", "genres/series/show/{id}", r -> { c.checkApiKey(r.get("api_key")); return genrePage("serie", r); });
        // Paged lists (?page), a query being a genre id or name
        on("GET", "movies/all", r -> list("movie", null, "latest", r));
        on("GET", "series/all", r -> list("serie", null, "latest", r));
        on("GET", "animes/all", r -> list("anime", null, "latest", r));
        on("GET", "genres/movies/{query}", r -> list("movie", r.get("query"), r.get("sort"), r));
        on("GET", "genres/series/{query}", r -> list("serie", r.get("query"), r.get("sort"), r));
        on("GET", "genres/animes/{query}", r -> list("anime", r.get("query"), r.get("sort"), r));
        on("GET", "movies/rating", r -> list("movie", null, "rating", r));
        on("GET", "series/rating", r -> list("serie", null, "rating", r));
        on("GET", "series/year", r -> list("serie", null, "year", r));
        on("GET", "animes/rating", r -> list("anime", null, "rating", r));
        on("GET", "animes/year", r -> list("anime", null, "year", r));

        // Account, plans and subscriptions; GET reports lists what the report calls stored.
        on("POST", "login", r -> c.login(r.get("email"), r.get("password")));
        on("POST", "register", r -> c.register(r.get("name"), r.get("email"), r.get("password")));
        on("POST", "user", r -> c.updateProfile(r.token, r.get("name"), r.get("email")));
        on("GET", "plans", r -> c.plans());
        on("GET", "reports", r -> c.reports());
        on("POST", "subscription", r -> c.subscribe(r.token, r.get("plan_id"), r.get("transaction_id")));
    }

    JsonObject genrePage(String kind, Request r) {
        List<JsonObject> titles = catalogue.sort(catalogue.byGenre(catalogue.kind(kind), r.get("id")), r.get("sort"));
        JsonObject page = catalogue.page(titles, r.get("page"), r.path);
        page.add("genres", catalogue.mediaList(titles));
        return page;
    }

    Object refuse() {
        throw new Catalogue.ApiError(403, "Purchase code verification is not available: this copy has no licence.");
    }

    JsonObject list(String kind, String genre, String sort, Request r) {
        return catalogue.page(catalogue.sort(catalogue.byGenre(catalogue.kind(kind), genre), sort), r.get("page"), r.path);
    }

    JsonObject genres() {
        JsonObject o = new JsonObject();
        o.add("genres", catalogue.genreList());
        return o;
    }

    JsonObject search(String q) {
        JsonObject o = new JsonObject();
        o.add("search", catalogue.mediaList(catalogue.search(q, null)));
        return o;
    }

    // ---- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            String full = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Object out;
            int status = 200;
            try {
                out = dispatch(ex, method, full);
            } catch (Catalogue.ApiError e) {
                status = e.status;
                JsonObject o = new JsonObject();
                o.addProperty("status", e.status);
                o.addProperty("message", e.getMessage());
                out = o;
            } catch (RuntimeException e) {
                status = 500;
                JsonObject o = new JsonObject();
                o.addProperty("status", 500);
                o.addProperty("message", String.valueOf(e));
                out = o;
            }
            if (out instanceof Body) {
                send(ex, status, (Body) out);
            } else {
                String json = out instanceof JsonElement ? GSON.toJson((JsonElement) out) : GSON.toJson(out);
                send(ex, status, new Body("application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)));
            }
        } finally {
            ex.close();
        }
    }

    Object dispatch(HttpExchange ex, String method, String full) throws IOException {
        String path = full.replaceAll("/+", "/");
        if (path.startsWith("/api/")) path = path.substring(5);
        else if (path.startsWith("/")) path = path.substring(1);
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String name = URLDecoder.decode(path.substring(path.indexOf('/') + 1).replace("+", "%2B"), StandardCharsets.UTF_8);
        boolean read = method.equals("GET");
        if (read && path.startsWith("files/")) {
            return Generated.file(name, catalogue.base);
        }
        if (read && path.startsWith("video/")) {
            return Generated.file("trailer-" + name + ".mp4", catalogue.base);
        }
        if (read && path.startsWith("image/")) {
            return new Body("image/png", Generated.png(name));
        }
        if (read && path.startsWith("pages/")) {
            return new Body("text/html; charset=utf-8", catalogue.htmlPage(name).getBytes(StandardCharsets.UTF_8));
        }
        Request r = new Request(method, path);
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim(), r.params);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
        for (Route route : routes) {
            if (route.matches(r)) return route.answer.answer(r);
        }
        throw new Catalogue.ApiError(404, "No route " + method + " /api/" + path);
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    static void send(HttpExchange ex, int status, Body body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", body.type);
        ex.sendResponseHeaders(status, body.bytes.length == 0 ? -1 : body.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body.bytes);
        }
    }

    /** Generated media: video bytes, subtitles, playlists and PNG images, a few KB each. */
    static class Generated {

        static Body file(String name, String base) {
            if (name.isEmpty() || name.contains("..")) throw new Catalogue.ApiError(404, "No file " + name);
            String lower = name.toLowerCase(Locale.ROOT);
            String type;
            byte[] bytes;
            if (lower.endsWith(".srt")) {
                type = "application/x-subrip; charset=utf-8";
                bytes = srt(name).getBytes(StandardCharsets.UTF_8);
            } else if (lower.endsWith(".m3u8")) {
                type = "application/vnd.apple.mpegurl";
                bytes = playlist(name, base).getBytes(StandardCharsets.UTF_8);
            } else if (lower.endsWith(".ts")) {
                type = "video/mp2t";
                bytes = noise(name, null);
            } else if (lower.endsWith(".apk")) {
                type = "application/vnd.android.package-archive";
                bytes = noise(name, null);
            } else {
                type = "video/mp4";
                bytes = noise(name, "mp4");
            }
            return new Body(type, bytes);
        }

        /** 4 to 8 KB of bytes fixed by the name; an MP4 starts with its ftyp and mdat boxes. */
        static byte[] noise(String name, String kind) {
            java.util.Random random = new java.util.Random(name.hashCode());
            int size = 4096 + random.nextInt(4096);
            byte[] b = new byte[size];
            random.nextBytes(b);
            if ("mp4".equals(kind)) {
                byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
                System.arraycopy(head, 0, b, 0, head.length);
                int mdat = size - head.length;
                byte[] box = {(byte) (mdat >>> 24), (byte) (mdat >>> 16), (byte) (mdat >>> 8), (byte) mdat, 'm', 'd', 'a', 't'};
                System.arraycopy(box, 0, b, head.length, box.length);
            }
            return b;
        }

        static String srt(String name) {
            String title = name.replaceAll("\\.srt$", "");
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                s.append(i + 1).append('\n')
                        .append(String.format("00:00:%02d,000 --> 00:00:%02d,500%n", i * 4 + 1, i * 4 + 4))
                        .append(title).append(" - line ").append(i + 1).append("\n\n");
            }
            return s.toString();
        }

        static String playlist(String name, String base) {
            String stem = name.replaceAll("\\.m3u8$", "");
            StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < 3; i++) {
                s.append("#EXTINF:6.0,\n").append(base).append("files/").append(stem).append('-').append(i).append(".ts\n");
            }
            return s.toString();
        }

        /** A PNG of two colours fixed by the name: poster, backdrop (16:9) or square. */
        static byte[] png(String name) {
            int w = 120;
            int h = 120;
            if (name.contains("poster")) { w = 185; h = 278; }
            else if (name.contains("backdrop") || name.contains("still") || name.contains("banner")) { w = 320; h = 180; }
            int hash = name.hashCode();
            int[] c1 = {64 + (hash & 0x7f), 64 + ((hash >> 7) & 0x7f), 64 + ((hash >> 14) & 0x7f)};
            int[] c2 = {c1[0] / 3, c1[1] / 3, c1[2] / 3};
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int[] c = ((x + y) / 16) % 2 == 0 ? c1 : c2;
                    raw.write(c[0]);
                    raw.write(c[1]);
                    raw.write(c[2]);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
            deflater.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {(byte) (w >>> 24), (byte) (w >>> 16), (byte) (w >>> 8), (byte) w,
                    (byte) (h >>> 24), (byte) (h >>> 16), (byte) (h >>> 8), (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
            int n = data.length;
            out.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            out.writeBytes(t);
            out.writeBytes(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            long v = crc.getValue();
            out.writeBytes(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
        }
    }
}
