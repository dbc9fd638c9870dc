// A small replacement for the app's server: promoted apps, the store's lists and its image files.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class StoreServer {

    static final Path DATA = Path.of("stubs/server/data");

    public static void main(String[] args) throws IOException {
        start(8089);
        System.out.println("Serving " + DATA + " on http://127.0.0.1:8089/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StoreServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        // The whole URI, as getPath() reads a leading "//x" as a host.
        String[] url = ex.getRequestURI().toString().split("\\?", 2);
        String path = url[0].replaceAll("/+", "/");
        Map<String, String> form = form((url.length > 1 ? url[1] : "") + "&" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String json = path.equals("/MyAds/diy_lock_api.php") ? ads(form, "http://" + ex.getRequestHeaders().getFirst("Host") + "/MyAds/icons/")
                : path.equals("/photoshape/categories.php") ? categories(form.get("Kind"))
                : path.equals("/photoshape/items.php") ? items(form.get("Kind"), form.get("ID")) : null;
        Path file = DATA.resolve(path.substring(1)).normalize();
        byte[] body = json != null ? json.getBytes(StandardCharsets.UTF_8)
                : file.startsWith(DATA) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static List<String[]> rows(String name) throws IOException {
        return Files.readAllLines(DATA.resolve(name)).stream().map(l -> l.split("\\|")).toList();
    }

    // apps.txt lines: icon|title|package
    static String ads(Map<String, String> form, String icons) throws IOException {
        int limit = Integer.parseInt(form.getOrDefault("Limit", "100")), n = 0;
        StringBuilder out = new StringBuilder();
        for (String[] app : rows("apps.txt")) {
            if (n < limit && !app[2].equals(form.get("Package"))) {
                out.append(String.format(",\"%d\":{\"AdIcon\":%s,\"AdTitle\":%s,\"AdLink\":%s}", ++n, q(icons + app[0]), q(app[1]), q(app[2])));
            }
        }
        return "{\"success\":" + n + out + "}";
    }

    // store.txt lines: Kind|ID|Name|DownloadCount
    static String categories(String kind) throws IOException {
        StringJoiner out = new StringJoiner(",", "{\"success\":1,\"data\":[", "]}");
        for (String[] c : rows("store.txt")) {
            if (c[0].equals(kind)) {
                out.add(String.format("{\"CatagoryID\":%s,\"CatagoryName\":%s,\"DownloadCount\":%d,\"ImageThumb\":%s}",
                        q(c[1]), q(c[2]), Integer.parseInt(c[3]), q(c[1] + ".png")));
            }
        }
        return out.toString();
    }

    // The items of category ID are <ID>_*.png in <Kind>Thumb and <Kind>Orignal.
    static String items(String kind, String id) {
        StringJoiner out = new StringJoiner(",", "{\"success\":1,\"data\":[", "]}");
        File dir = new File(DATA.toFile(), "photoshape/Images/" + kind + "/" + kind + "Thumb");
        String[] names = Arrays.asList("Background", "Overlay", "Sticker").contains(kind) && dir.isDirectory() ? dir.list() : new String[0];
        Arrays.sort(names);
        for (String name : names) {
            if (name.startsWith(id + "_")) {
                out.add("{\"ImageThumb\":" + q(name) + ",\"ImageOrignal\":" + q(name) + "}");
            }
        }
        return out.toString();
    }
}
