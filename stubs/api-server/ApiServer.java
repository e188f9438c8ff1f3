/*
 * ApiServer: the stand-in for the app's backend (stubs/api-server). It is not part of the app.
 *
 * A single-file Java 17 program on the JDK's com.sun.net.httpserver only:
 *     java stubs/api-server/ApiServer.java PORT DATA_DIR [rewrite]
 * It binds 127.0.0.1 only (PORT 0 picks a free port) and prints "ApiServer listening on
 * 127.0.0.1:PORT" as its first line. Every request is logged as "METHOD path -> status".
 * With the optional third argument "rewrite", the placeholder host https://www.broadcaster.example
 * in JSON/HTML answers is replaced by this server's own http://127.0.0.1:PORT.
 *
 * What it serves (the app's Retrofit base is https://www.broadcaster.example/api/v1/; with the
 * mock-endpoint setting on, scheme/host/port go to this server and the path is kept):
 *   GET  /api/v1/<path>                      -> DATA_DIR/api/<path>.json; else the nearest
 *                                               DATA_DIR/api/<dir>/_default.json ("{{id}}" in it is
 *                                               replaced by the last path segment); ?path=X tries
 *                                               DATA_DIR/api/<path>/X.json first
 *   GET  /api/v1/playlists/trackinfo/{ch}    -> the tracks of that file laid out as a repeating
 *                                               schedule around the current time (starttime, status)
 *   POST /api/v1/playlists/vote/{channelId}  -> counts the vote (trackId, type like|dislike, secret),
 *                                               answers {success, description, charts[]}
 *   POST /api/v1/pushnotification/tokens/store, subscriptions/{store|remove|inactivate}
 *   GET  /api/v1/pushnotification/subscriptions/{get|getAll}   -> answered from what was stored
 *   GET  /api/v1/traffic/report|streets      -> data files; ?type=/types= (comma list) filters features
 *                                               (report) or the type groups (streets); ?streets= (comma
 *                                               list) keeps the features whose property STA is listed
 *   POST /api/v1/traffic/<anything>          -> stores the report, answers {success, id, message}
 *   GET  /stream/{name}.wav[?seconds=N]      -> generated PCM WAV (44.1 kHz mono 16 bit sine, 2 s by
 *                                               default), HEAD and Range supported
 *   GET  /images/{name}.png                  -> generated PNG
 *   GET  /stream/geo/<anything>              -> 403, as a geo-blocked stream answers outside its region
 *   GET  /<other>                            -> static file DATA_DIR/www/<other> (html pages, vtt)
 *   GET  /_stub/posts                        -> every POST received so far (for tests)
 *   POST /_stub/alias?path=P&file=F          -> serve DATA_DIR/F for GET P (e.g. a force-update config)
 *   POST /_stub/reset                        -> drop aliases and everything stored
 * Unknown paths answer 404 with a JSON error body.
 * The repositories for sharing and traffic are missing from the app's tree, so their paths are
 * guesses: sharing is GET appcontent/sharing/{sophoraId} (served by its _default.json), traffic is
 * GET traffic/report and traffic/streets. Another path only needs a data file (or _default.json).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Sends every request through handle, which picks a route by path prefix; each route answers
 * through send, which applies the placeholder rewrite and HEAD handling and returns the status
 * that handle logs. Client state lives in static collections guarded by LOCK and lasts until
 * /_stub/reset or process exit: recorded posts, aliases, push tokens and subscriptions, votes, the
 * last chart order per channel, and the traffic id counter. JSON bodies and data files are read by
 * the small Json parser into LinkedHashMap and ArrayList trees. Answers are built as the same kind
 * of tree and printed by write.
 */
public class ApiServer {
    static final String PLACEHOLDER = "https://www.broadcaster.example";
    static final String API = "/api/v1/";
    static Path sData;
    static String sSelf;
    static boolean sRewrite;
    static final Object LOCK = new Object();
    static final Map<String, String> sAliases = new HashMap<>();
    static final List<Object> sPosts = new ArrayList<>();
    static final Map<String, Map<String, String>> sTokens = new LinkedHashMap<>();
    static final Map<String, Map<String, Map<String, Object>>> sSubscriptions = new LinkedHashMap<>();
    static final Map<String, Map<String, int[]>> sVotes = new HashMap<>();
    static final Map<String, List<String>> sLastCharts = new HashMap<>();
    static int sTrafficIds = 0;

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java ApiServer.java PORT DATA_DIR [rewrite]");
            System.exit(2);
        }
        sData = Path.of(args[1]).toAbsolutePath().normalize();
        sRewrite = args.length > 2 && "rewrite".equals(args[2]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        sSelf = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println("ApiServer listening on 127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    // ---------------------------------------------------------------- routing

    static void handle(HttpExchange ex) {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status = 500;
        try {
            String raw = ex.getRequestURI().getRawQuery();
            // The query is URL-decoded into a map, so a key repeated in the query keeps only its
            // last value, and a key without '=' maps to an empty string.
            Map<String, String> query = parseForm(raw == null ? "" : raw);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.contains("..")) {
                status = error(ex, 400, "bad path");
            } else if (path.startsWith("/stream/geo/")) {
                status = error(ex, 403, "geo-blocked: not available in this region");
            } else if (path.startsWith("/stream/") && path.endsWith(".wav")) {
                status = sendWav(ex, path, query);
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                status = sendPng(ex, path);
            } else if (path.startsWith("/_stub/")) {
                status = stubControl(ex, method, path.substring(7), query);
            } else if ("POST".equals(method) && path.startsWith(API)) {
                status = post(ex, path.substring(API.length()), formOrJson(ex, body));
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                status = get(ex, path, query);
            } else {
                status = error(ex, 404, "no route for " + method + " " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try { status = error(ex, 500, String.valueOf(e)); } catch (IOException ignored) { }
        } finally {
            System.out.println(method + " " + ex.getRequestURI() + " -> " + status);
            System.out.flush();
            ex.close();
        }
    }

    static int get(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        String alias;
        synchronized (LOCK) { alias = sAliases.get(path); }
        if (alias != null) return sendFile(ex, sData.resolve(alias), null);
        if (!path.startsWith(API)) {
            Path file = sData.resolve("www" + path);
            return Files.isRegularFile(file) ? sendFile(ex, file, null) : error(ex, 404, "no page " + path);
        }
        String p = path.substring(API.length()).replaceAll("/+$", "");
        if (p.startsWith("playlists/trackinfo/")) {
            return Files.isRegularFile(sData.resolve("api/" + p + ".json")) ? sendJson(ex, 200, trackInfo(p)) : error(ex, 404, "no track info for " + path);
        }
        if (p.startsWith("pushnotification/subscriptions/")) return pushGet(ex, p.substring(31), query);
        Path file = null;
        if (query.containsKey("path")) {
            Path byQuery = sData.resolve("api/" + p + "/" + query.get("path").replaceAll("[^A-Za-z0-9._-]", "_") + ".json");
            if (Files.isRegularFile(byQuery)) file = byQuery;
        }
        if (file == null && Files.isRegularFile(sData.resolve("api/" + p + ".json"))) file = sData.resolve("api/" + p + ".json");
        String[] seg = p.split("/");
        // Walks up the path, skipping the last segment, to find the nearest _default.json. For
        // example, "appcontent/sharing/123" tries api/appcontent/sharing/_default.json, then
        // api/appcontent/_default.json. Because i stops at 1, api/_default.json is never used.
        for (int i = seg.length - 1; file == null && i >= 1; i--) {
            Path def = sData.resolve("api/" + String.join("/", Arrays.copyOf(seg, i)) + "/_default.json");
            if (Files.isRegularFile(def)) file = def;
        }
        if (file == null) return error(ex, 404, "no data for " + path);
        if (p.startsWith("traffic/") && (query.containsKey("type") || query.containsKey("types") || query.containsKey("streets"))) {
            return sendJson(ex, 200, filterTraffic(readJson(file), query.getOrDefault("types", query.get("type")), query.get("streets")));
        }
        return sendFile(ex, file, seg[seg.length - 1]);
    }

    static int post(HttpExchange ex, String p, Map<String, Object> form) throws IOException {
        p = p.replaceAll("/+$", "");
        synchronized (LOCK) {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("path", API + p);
            rec.put("authorization", ex.getRequestHeaders().getFirst("Authorization"));
            rec.put("fields", form);
            sPosts.add(rec);
            if (p.startsWith("playlists/vote/")) return sendJson(ex, 200, vote(p.substring(15), form));
            if (p.startsWith("pushnotification/")) return pushPost(ex, p.substring(17), form);
            if (p.startsWith("traffic/")) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("success", true);
                r.put("id", ++sTrafficIds);
                r.put("message", "Report " + sTrafficIds + " received");
                return sendJson(ex, 200, r);
            }
        }
        return error(ex, 404, "no POST route for " + API + p);
    }

    static int stubControl(HttpExchange ex, String method, String what, Map<String, String> query) throws IOException {
        synchronized (LOCK) {
            if ("GET".equals(method) && "posts".equals(what)) return sendJson(ex, 200, new ArrayList<>(sPosts));
            if ("POST".equals(method) && "alias".equals(what) && query.containsKey("path") && query.containsKey("file")
                    && !query.get("file").contains("..") && Files.isRegularFile(sData.resolve(query.get("file")))) {
                sAliases.put(query.get("path"), query.get("file"));
                return sendJson(ex, 200, Map.of("success", true));
            }
            if ("POST".equals(method) && "reset".equals(what)) {
                sAliases.clear(); sPosts.clear(); sTokens.clear(); sSubscriptions.clear(); sVotes.clear(); sLastCharts.clear(); sTrafficIds = 0;
                return sendJson(ex, 200, Map.of("success", true));
            }
        }
        return error(ex, 404, "unknown stub control " + what);
    }

    // ---------------------------------------------------------------- track info and votes

    /** Lays the file's tracks out as a schedule that repeats every sum(durations), so polls agree. */
    @SuppressWarnings("unchecked")
    static Object trackInfo(String p) throws IOException {
        Map<String, Object> doc = (Map<String, Object>) readJson(sData.resolve("api/" + p + ".json"));
        List<Map<String, Object>> tracks = (List<Map<String, Object>>) doc.get("tracks");
        long total = 0;
        for (Map<String, Object> t : tracks) total += seconds((String) t.get("duration"));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        // The cycle is anchored at local midnight, so any two polls in the same cycle get the same
        // schedule. For example, a total of 600 s at 10:03:20 gives a second of day of 36200 and
        // pos 200, so the first track starts at 10:03:00.
        long pos = now.toLocalTime().toSecondOfDay() % Math.max(1, total);
        LocalDateTime start = now.minusSeconds(pos);
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        for (Map<String, Object> t : tracks) {
            LocalDateTime end = start.plusSeconds(seconds((String) t.get("duration")));
            t.put("starttime", fmt.format(start));
            // A track whose end is at or before now is "old", one starting after now is "coming",
            // and the one spanning now is "now".
            t.put("status", !end.isAfter(now) ? "old" : start.isAfter(now) ? "coming" : "now");
            start = end;
        }
        return doc;
    }

    static long seconds(String hms) {
        String[] a = hms.split(":");
        return Long.parseLong(a[0]) * 3600 + Long.parseLong(a[1]) * 60 + Long.parseLong(a[2]);
    }

    /** Counts a vote and answers with the charts of every known track ranked by likes minus dislikes. */
    @SuppressWarnings("unchecked")
    static Object vote(String channel, Map<String, Object> form) throws IOException {
        String trackId = (String) form.get("trackId"), type = (String) form.get("type");
        Map<String, Object> r = new LinkedHashMap<>();
        if (trackId == null || trackId.isEmpty() || !("like".equals(type) || "dislike".equals(type))
                || form.get("secret") == null || ((String) form.get("secret")).length() < 10) {
            r.put("success", false);
            r.put("description", "trackId, type (like|dislike) and secret are required");
            r.put("charts", List.of());
            return r;
        }
        Map<String, int[]> votes = sVotes.computeIfAbsent(channel, k -> new HashMap<>());
        votes.computeIfAbsent(trackId, k -> new int[2])[("like".equals(type)) ? 0 : 1]++;
        Map<String, Map<String, Object>> known = new LinkedHashMap<>();
        try (var files = Files.list(sData.resolve("api/playlists/trackinfo"))) {
            for (Path f : files.sorted().toList()) {
                for (Map<String, Object> t : (List<Map<String, Object>>) ((Map<String, Object>) readJson(f)).get("tracks")) {
                    known.putIfAbsent((String) t.get("id_titel"), t);
                }
            }
        }
        for (String id : votes.keySet()) known.putIfAbsent(id, Map.of("id_titel", id, "title", id, "interpret", ""));
        List<String> ids = new ArrayList<>(known.keySet());
        // Sorts ascending by dislikes minus likes, so the most liked tracks come first. List.sort
        // is stable, so ties keep the known order: tracks from the sorted trackinfo files first,
        // then ids known only from votes.
        ids.sort(Comparator.comparingInt((String id) -> {
            int[] v = votes.getOrDefault(id, new int[2]);
            return v[1] - v[0];
        }));
        // On the first vote for a channel, the previous order falls back to the unranked known
        // order. trend is 1 for a track that is new to the list or moved up, -1 for one that moved
        // down, and 0 otherwise.
        List<String> before = sLastCharts.getOrDefault(channel, new ArrayList<>(known.keySet()));
        sLastCharts.put(channel, ids);
        List<Object> charts = new ArrayList<>();
        for (int i = 0; i < Math.min(10, ids.size()); i++) {
            String id = ids.get(i);
            int[] v = votes.getOrDefault(id, new int[2]);
            int old = before.indexOf(id);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("index", i + 1);
            c.put("interpret", known.get(id).get("interpret"));
            c.put("title", known.get(id).get("title"));
            c.put("current", id.equals(trackId));
            c.put("trend", old < 0 || old > i ? 1 : old < i ? -1 : 0);
            c.put("likes", v[0]);
            c.put("dislikes", v[1]);
            charts.add(c);
        }
        int[] v = votes.get(trackId);
        r.put("success", true);
        r.put("description", "Vote '" + type + "' counted for " + trackId + " (" + v[0] + " likes, " + v[1] + " dislikes)");
        r.put("charts", charts);
        return r;
    }

    // ---------------------------------------------------------------- push

    static int pushPost(HttpExchange ex, String what, Map<String, Object> f) throws IOException {
        String token = (String) f.get("token"), app = (String) f.get("appName");
        if (token == null || token.isEmpty() || app == null) return pushResult(ex, 400, false, "token and appName are required", null, null);
        // Tokens and subscriptions are keyed by appName and token. Storing a token that carries
        // previousToken moves that token's subscriptions to the new key.
        String key = app + "|" + token;
        if ("tokens/store".equals(what)) {
            Map<String, String> t = new LinkedHashMap<>();
            f.forEach((k, v) -> t.put(k, String.valueOf(v)));
            sTokens.put(key, t);
            Object prev = f.get("previousToken");
            if (prev != null && sSubscriptions.containsKey(app + "|" + prev)) {
                sSubscriptions.put(key, sSubscriptions.remove(app + "|" + prev));
            }
            return pushResult(ex, 200, true, "token stored", token, sSubscriptions.get(key));
        }
        String type = (String) f.get("contentType");
        if (type == null) return pushResult(ex, 400, false, "contentType is required", token, null);
        String sub = type + "|" + f.getOrDefault("contentId", "");
        Map<String, Map<String, Object>> subs = sSubscriptions.computeIfAbsent(key, k -> new LinkedHashMap<>());
        switch (what) {
            case "subscriptions/store" -> {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("contentType", type);
                s.put("contentId", f.get("contentId"));
                s.put("status", "active");
                subs.put(sub, s);
                return pushResult(ex, 200, true, "subscription stored", token, List.of(s));
            }
            case "subscriptions/inactivate" -> {
                Map<String, Object> s = subs.get(sub);
                if (s == null) return pushResult(ex, 404, false, "no such subscription", token, null);
                s.put("status", "inactive");
                return pushResult(ex, 200, true, "subscription inactivated", token, List.of(s));
            }
            case "subscriptions/remove" -> {
                Map<String, Object> s = subs.remove(sub);
                if (s == null) return pushResult(ex, 404, false, "no such subscription", token, null);
                return pushResult(ex, 200, true, "subscription removed", token, List.of());
            }
            default -> { return error(ex, 404, "no POST route for pushnotification/" + what); }
        }
    }

    static int pushGet(HttpExchange ex, String what, Map<String, String> q) throws IOException {
        synchronized (LOCK) {
            String token = q.get("token"), app = q.get("appName");
            if (token == null || app == null) return pushResult(ex, 400, false, "token and appName are required", null, null);
            Map<String, Map<String, Object>> subs = sSubscriptions.getOrDefault(app + "|" + token, Map.of());
            if ("getAll".equals(what)) return pushResult(ex, 200, true, subs.size() + " subscriptions", token, subs);
            if ("get".equals(what)) {
                Map<String, Object> s = subs.get(q.get("contentType") + "|" + q.getOrDefault("contentId", ""));
                return s == null ? pushResult(ex, 404, false, "no such subscription", token, List.of())
                        : pushResult(ex, 200, true, "subscription found", token, List.of(s));
            }
        }
        return error(ex, 404, "no route for pushnotification/subscriptions/" + what);
    }

    static int pushResult(HttpExchange ex, int code, boolean ok, String msg, String token, Object subs) throws IOException {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", ok);
        r.put("code", code);
        r.put("message", msg);
        r.put("token", token);
        // A map of subscriptions is sent as a list of its values, and null is sent as an empty
        // list.
        r.put("subscriptions", subs instanceof Map<?, ?> m ? new ArrayList<>(m.values()) : subs == null ? List.of() : subs);
        return sendJson(ex, code, r);
    }

    // ---------------------------------------------------------------- traffic

    @SuppressWarnings("unchecked")
    static Object filterTraffic(Object doc, String types, String streets) {
        Set<String> wanted = types == null ? null : new HashSet<>(Arrays.asList(types.split(",")));
        Set<String> onStreets = streets == null ? null : new HashSet<>(Arrays.asList(streets.split(",")));
        if (doc instanceof Map<?, ?> m && m.get("features") instanceof List<?> features) {
            ((Map<String, Object>) m).put("features", features.stream().filter(feature -> {
                Map<String, Object> props = (Map<String, Object>) ((Map<String, Object>) feature).get("properties");
                return (wanted == null || wanted.contains(String.valueOf(props.get("type"))))
                        && (onStreets == null || onStreets.contains(String.valueOf(props.get("STA"))));
            }).toList());
        }
        if (wanted != null && doc instanceof Map<?, ?> m && m.get("data") instanceof Map<?, ?> data) {
            ((Map<String, Object>) data).keySet().retainAll(wanted);
        }
        return doc;
    }

    // ---------------------------------------------------------------- generated media

    static byte[] wav(String name, int secs) {
        int rate = 44100, n = rate * secs;
        double freq = 330 + Math.floorMod(name.hashCode(), 5) * 55;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        return b.array();
    }

    static int sendWav(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        int secs = 2;
        try { secs = Math.max(1, Math.min(60, Integer.parseInt(q.getOrDefault("seconds", "2")))); } catch (NumberFormatException ignored) { }
        byte[] data = wav(path, secs);
        int from = 0, to = data.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] r = range.substring(6).trim().split("-", -1);
            try {
                // A suffix range such as "bytes=-100" on the default 2 s file (176444 bytes) gives
                // from 176344 and to 176443. A number that cannot be parsed forces the 416 answer
                // below.
                if (r[0].isEmpty()) from = Math.max(0, data.length - Integer.parseInt(r[1]));
                else { from = Integer.parseInt(r[0]); if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1])); }
            } catch (NumberFormatException e) { from = data.length; }
            if (from >= data.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                return error(ex, 416, "range not satisfiable");
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        return send(ex, status, "audio/wav", Arrays.copyOfRange(data, from, to + 1));
    }

    static int sendPng(HttpExchange ex, String path) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(path.hashCode(), 360) / 360f, 0.5f, 0.8f));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return send(ex, 200, "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- responses

    static int sendFile(HttpExchange ex, Path file, String id) throws IOException {
        String name = file.getFileName().toString(), type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".vtt") ? "text/vtt; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        byte[] data = Files.readAllBytes(file);
        if (name.startsWith("_default") && id != null) {
            data = new String(data, StandardCharsets.UTF_8).replace("{{id}}", id).getBytes(StandardCharsets.UTF_8);
        }
        return send(ex, 200, type, data);
    }

    static int sendJson(HttpExchange ex, int status, Object value) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, value, "");
        return send(ex, status, "application/json; charset=utf-8", sb.append('\n').toString().getBytes(StandardCharsets.UTF_8));
    }

    static int error(HttpExchange ex, int status, String message) throws IOException {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", false);
        r.put("status", status);
        r.put("error", message);
        return sendJson(ex, status, r);
    }

    static int send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        if (sRewrite && (type.startsWith("application/json") || type.startsWith("text/"))) {
            data = new String(data, StandardCharsets.UTF_8).replace(PLACEHOLDER, sSelf).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "max-age=1");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
        // HttpExchange takes -1 as "no body", so HEAD answers and empty payloads send headers
        // only. HEAD sets Content-Length itself on the line above.
        ex.sendResponseHeaders(status, head ? -1 : data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(data); }
        return status;
    }

    // ---------------------------------------------------------------- forms and a small JSON reader/writer

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> formOrJson(HttpExchange ex, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8), type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !text.isBlank()) {
            Object o = new Json(text).value();
            return o instanceof Map<?, ?> ? (Map<String, Object>) o : Map.of("body", o);
        }
        return new LinkedHashMap<>(parseForm(text.trim()));
    }

    static Object readJson(Path file) throws IOException {
        return new Json(Files.readString(file)).value();
    }

    static final class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                // After a key, i++ skips one character without checking that it is ':'. The loop
                // goes on while the character after a member is ','.
                do { ws(); String k = str(); ws(); i++; m.put(k, value()); ws(); } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do { l.add(value()); ws(); } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') return str();
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String w = s.substring(start, i);
            return switch (w) {
                case "true" -> true; case "false" -> false; case "null" -> null;
                default -> w.matches("-?\\d+") ? (Object) Long.parseLong(w) : (Object) Double.parseDouble(w);
            };
        }

        String str() {
            StringBuilder b = new StringBuilder();
            i++;
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
            return b.toString();
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    }

    static void write(StringBuilder sb, Object v, String ind) {
        if (v instanceof Map<?, ?> m) {
            if (m.isEmpty()) { sb.append("{}"); return; }
            sb.append("{\n");
            int n = 0;
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(ind).append("  ");
                quote(sb, String.valueOf(e.getKey()));
                sb.append(": ");
                write(sb, e.getValue(), ind + "  ");
                sb.append(++n < m.size() ? ",\n" : "\n");
            }
            sb.append(ind).append('}');
        } else if (v instanceof Collection<?> c) {
            if (c.isEmpty()) { sb.append("[]"); return; }
            sb.append("[\n");
            int n = 0;
            for (Object o : c) {
                sb.append(ind).append("  ");
                write(sb, o, ind + "  ");
                sb.append(++n < c.size() ? ",\n" : "\n");
            }
            sb.append(ind).append(']');
        } else if (v instanceof String str) {
            quote(sb, str);
        } else {
            sb.append(v);
        }
    }

    static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        sb.append('"');
    }
}
