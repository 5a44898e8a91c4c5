/*
 * Stand-in for the app's web API server, which cannot be had here. It answers what the app calls
 * (network/ZenviTixApi.kt): api/handshake.php, api/settings.php and api/categories.php, serves
 * the media files of its data folder under media/, and has the portal page the registration QR
 * code points to (index.php?action=devices&temporary_code=CODE), which assigns a device key to a
 * pairing code. Settings and categories are read from the data folder's settings.json and
 * categories.json on every request. It keeps its state (codes, device keys) in memory, binds
 * 127.0.0.1 only and uses only the JDK.
 *
 *   java stubs/src/stubs/ApiStandIn.java PORT DATA_FOLDER
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiStandIn {
    private static final Pattern DEVICE_KEY_FIELD = Pattern.compile("\"device_key\"\\s*:\\s*\"[^\"]*\"");
    private static final Pattern PATH_FIELD = Pattern.compile("(\"path\"\\s*:\\s*\")([^\"]*)(\")");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });
    // Pairing code -> device key, and the device keys the stand-in knows.
    private final Map<String, String> keyByCode = new LinkedHashMap<>();
    private final Set<String> knownKeys = new LinkedHashSet<>();

    private ApiStandIn(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts serving dataDir on 127.0.0.1; port 0 takes any free port. */
    public static ApiStandIn start(int port, File dataDir) throws IOException {
        return new ApiStandIn(port, dataDir);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/src/stubs/ApiStandIn.java PORT DATA_FOLDER");
            System.exit(2);
        }
        ApiStandIn standIn = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API stand-in serving " + args[1] + " at " + standIn.baseUrl());
        // The server's dispatcher thread keeps the JVM running.
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/index.php")) {
                portal(ex, query);
            } else if (path.equals("/api/handshake.php")) {
                String key = keyFor(query.get("temporary_code"));
                sendJson(ex, key == null ? "{}" : "{\"device_key\":\"" + key + "\"}");
            } else if (path.equals("/api/settings.php")) {
                deviceJson(ex, query.get("device_key"), "settings.json");
            } else if (path.equals("/api/categories.php")) {
                deviceJson(ex, query.get("device_key"), "categories.json");
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
            } else {
                send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + e);
            send(ex, 500, "text/plain", ("error: " + e + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void portal(HttpExchange ex, Map<String, String> query) throws IOException {
        String action = query.getOrDefault("action", "");
        String code = query.getOrDefault("temporary_code", "");
        String message;
        if (action.equals("devices") && !code.isEmpty()) {
            message = "Device key " + assign(code) + " is assigned to pairing code " + code + ".";
        } else if (action.equals("remove")) {
            String key = query.getOrDefault("device_key", "");
            message = remove(key) ? "Device " + key + " removed." : "Device " + key + " is not known.";
        } else {
            message = "Devices:";
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><p>")
                .append(escape(message)).append("</p><ul>");
        synchronized (this) {
            for (Map.Entry<String, String> e : keyByCode.entrySet()) {
                html.append("<li>").append(escape(e.getKey())).append(" &rarr; ").append(e.getValue())
                        .append(" <a href=\"index.php?action=remove&amp;device_key=").append(e.getValue())
                        .append("\">remove</a></li>");
            }
        }
        html.append("</ul></body></html>\n");
        send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized String assign(String code) {
        String key = keyByCode.computeIfAbsent(code, c -> UUID.randomUUID().toString().replace("-", ""));
        knownKeys.add(key);
        return key;
    }

    private synchronized String keyFor(String code) {
        return code == null ? null : keyByCode.get(code);
    }

    private synchronized boolean remove(String key) {
        keyByCode.values().removeIf(key::equals);
        return knownKeys.remove(key);
    }

    private synchronized boolean known(String key) {
        return key != null && knownKeys.contains(key);
    }

    private void deviceJson(HttpExchange ex, String key, String fileName) throws IOException {
        if (!known(key)) {
            sendJson(ex, "{\"error\":{\"code\":3,\"message\":\"Unknown device\"}}");
            return;
        }
        String text = new String(Files.readAllBytes(new File(dataDir, fileName).toPath()), StandardCharsets.UTF_8);
        if (fileName.equals("settings.json")) {
            String field = "\"device_key\":\"" + key + "\"";
            Matcher m = DEVICE_KEY_FIELD.matcher(text);
            text = m.find() ? m.replaceFirst(field) : text.replaceFirst("\\{", "{" + field + ",");
        } else {
            // Relative media paths become absolute URLs on this stand-in.
            Matcher m = PATH_FIELD.matcher(text);
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                String path = m.group(2).contains("://") ? m.group(2) : baseUrl() + m.group(2);
                m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + path + m.group(3)));
            }
            text = m.appendTail(out).toString();
        }
        sendJson(ex, text);
    }

    private void media(HttpExchange ex, String name) throws IOException {
        File mediaDir = new File(dataDir, "media").getCanonicalFile();
        File file = new File(mediaDir, name).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(mediaDir.getPath() + File.separator)) {
            send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String type = contentType(file.getName());
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches()) {
            send(ex, 200, type, bytes);
            return;
        }
        long start = Long.parseLong(m.group(1));
        long end = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(m.group(2)), bytes.length - 1);
        if (start >= bytes.length || start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(ex, 416, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        send(ex, 206, type, Arrays.copyOfRange(bytes, (int) start, (int) end + 1));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "webm": return "video/webm";
            case "html": case "htm": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + status);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
