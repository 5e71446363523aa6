/*
 * FeedServer: a stand-in feed server for the app's tests and local runs,
 * serving items from stubs/feed.json (or the file named by -Dfeed.data).
 *
 * It mimics a public "tag media" feed API:
 *   GET /{tag}/media/recent?client_id=X[&max_tag_id=Y]
 * Items are returned newest first (by created_time), PAGE_SIZE per page;
 * max_tag_id keeps only items with created_time < max_tag_id; pagination
 * holds next_max_tag_id and next_url only while more items remain, and is
 * empty on the last page.
 *
 * Data format: feed.json is a JSON array with one complete item object per
 * line, so this server reads it line by line, pulls out "created_time" and
 * "tags" with small regexes, and emits each line verbatim, with relative
 * "url" / "profile_picture" values made absolute against this server.
 *
 * It also serves the pictures that those URLs name:
 *   GET /media/{file}
 * answers with that file from the folder media/ beside the data file, with a
 * Content-Type by the file's ending, or 404 when there is no such file.
 *
 * Run alone:  java stubs/FeedServer.java [port]   (default 8080, binds 127.0.0.1)
 * From tests: HttpServer s = FeedServer.start(0); ... s.stop(0);
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer {
    static final int PAGE_SIZE = 3;

    private static final Pattern ROUTE = Pattern.compile("^/([^/]+)/media/recent/?$");
    private static final Pattern CREATED = Pattern.compile("\"created_time\"\\s*:\\s*\"(\\d+)\"");
    private static final Pattern TAGS = Pattern.compile("\"tags\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern STRING = Pattern.compile("\"([^\"]*)\"");
    private static final String NOT_FOUND = "{\"meta\":{\"code\":404,\"error_message\":\"Not found\"}}";
    private static final Pattern MEDIA = Pattern.compile("^/media/([^/]+)$");
    private static final Pattern REL_URL = Pattern.compile("\"(url|profile_picture)\"\\s*:\\s*\"/");

    record Item(long created, Set<String> tags, String json) {}

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("FeedServer on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns it. */
    public static HttpServer start(int port) throws IOException {
        Path data = Path.of(System.getProperty("feed.data", "stubs/feed.json")).toAbsolutePath();
        List<Item> items = load(data);
        Path media = data.resolveSibling("media");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            try (ex) {
                handle(ex, items, base);
            }
        });
        server.createContext("/media/", ex -> {
            try (ex) {
                sendFile(ex, media);
            }
        });
        server.start();
        return server;
    }

    static List<Item> load(Path file) throws IOException {
        List<Item> items = new ArrayList<>();
        for (String raw : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String line = raw.trim();
            if (line.endsWith(",")) line = line.substring(0, line.length() - 1).trim();
            if (!line.startsWith("{")) continue; // skips "[", "]" and blank lines
            Matcher c = CREATED.matcher(line);
            Matcher t = TAGS.matcher(line);
            if (!c.find() || !t.find()) throw new IOException("Bad item line in " + file + ": " + line);
            Set<String> tags = new HashSet<>();
            for (Matcher s = STRING.matcher(t.group(1)); s.find(); ) tags.add(s.group(1));
            items.add(new Item(Long.parseLong(c.group(1)), tags, line));
        }
        items.sort(Comparator.comparingLong(Item::created).reversed());
        return items;
    }

    static void handle(HttpExchange ex, List<Item> items, String base) throws IOException {
        Matcher route = ROUTE.matcher(ex.getRequestURI().getPath());
        if (!"GET".equals(ex.getRequestMethod()) || !route.matches()) {
            send(ex, 404, NOT_FOUND);
            return;
        }
        String tag = route.group(1);
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String clientId = query.getOrDefault("client_id", "");
        if (clientId.isEmpty()) {
            send(ex, 400, "{\"meta\":{\"code\":400,\"error_type\":\"OAuthParameterException\","
                    + "\"error_message\":\"Missing client_id\"}}");
            return;
        }
        String max = query.get("max_tag_id");
        long maxTagId = max == null || max.isEmpty() ? Long.MAX_VALUE : Long.parseLong(max);

        List<Item> matching = new ArrayList<>();
        for (Item item : items) {
            if (item.tags().contains(tag) && item.created() < maxTagId) matching.add(item);
        }
        List<Item> page = matching.subList(0, Math.min(PAGE_SIZE, matching.size()));

        // pagination is empty on the last page
        StringBuilder body = new StringBuilder("{\"pagination\":{");
        if (matching.size() > page.size()) {
            String next = String.valueOf(page.get(page.size() - 1).created());
            String nextUrl = base + "/" + enc(tag) + "/media/recent?client_id=" + enc(clientId)
                    + "&max_tag_id=" + next;
            body.append("\"next_max_tag_id\":\"").append(next)
                    .append("\",\"next_url\":\"").append(esc(nextUrl)).append("\"");
        }
        body.append("},\"meta\":{\"code\":200},\"data\":[");
        for (int i = 0; i < page.size(); i++) {
            if (i > 0) body.append(',');
            body.append(REL_URL.matcher(page.get(i).json()).replaceAll("\"$1\":\"" + base + "/"));
        }
        send(ex, 200, body.append("]}").toString());
    }

    static void sendFile(HttpExchange ex, Path media) throws IOException {
        Matcher name = MEDIA.matcher(ex.getRequestURI().getPath());
        Path file = name.matches() ? media.resolve(name.group(1)) : null;
        if (!"GET".equals(ex.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
            send(ex, 404, NOT_FOUND);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
