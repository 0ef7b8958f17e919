/*
 * MartServer: a small stand-in of the mart group's API server, its web/file host and the postal-code
 * service, for running the app here. One loopback port serves
 *   /shop-front/api/<name>.json     the API (MartService), replies {resultCode, resultMsg, resultData}
 *   /shop-front/<page>              web pages: a placeholder page only
 *   /files/<path>                   files from stubs/server/files (placeholder images)
 *   /Jzip/PostWebService.ashx       the postal-code service (search, param1)
 * with in-memory state seeded from stubs/server/mart-data.json (the folder is -Dmartserver.dir, by
 * default stubs/server under the working directory). The app reaches it when its JVM runs with
 * -Dymart.host=<baseUrl()>. Alone, from the repository root:
 *   java -cp <classes>:<gson-2.8.5.jar> martserver.MartServer [port]   (prints the base URL)
 */
package martserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MartServer {

    static final Path DIR = Paths.get(System.getProperty("martserver.dir", "stubs/server"));
    static final String API = "/shop-front/api/", WEB = "/shop-front/", FILES = "/files/";
    static final String POSTAL = "/Jzip/PostWebService.ashx";

    /** Request parameters from the query, a form body or a multipart body, with its file parts. */
    static class Params extends HashMap<String, String> {
        final List<MartData.Upload> files = new ArrayList<>();
    }

    private final HttpServer http;
    private final MartService service;

    private MartServer(HttpServer http) {
        this.http = http;
        this.service = new MartService(MartData.load(DIR.resolve("mart-data.json"), baseUrl() + "files/"));
    }

    /** Starts on 127.0.0.1 at port, or at a free port when port is 0. */
    public static MartServer start(int port) {
        try {
            MartServer server = new MartServer(HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
            server.http.createContext("/", server::handle);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for -Dymart.host, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        MartServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Params params = read(ex);
            Object reply = null;
            if (path.startsWith(API)) {
                reply = service.call(path.substring(API.length()), params);
            } else if (path.equals(POSTAL)) {
                reply = service.postal(params);
            } else if (path.startsWith(FILES)) {
                Path root = DIR.resolve("files").toAbsolutePath().normalize();
                Path file = root.resolve(path.substring(FILES.length())).normalize();
                if (file.startsWith(root) && Files.isRegularFile(file)) {
                    String type = URLConnection.guessContentTypeFromName(file.toString());
                    send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
                    return;
                }
            } else if (path.startsWith(WEB)) {
                send(ex, 200, "text/html; charset=UTF-8", service.page(path.substring(WEB.length()), params).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=UTF-8", MartData.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Params read(HttpExchange ex) throws IOException {
        Params params = new Params();
        decode(ex.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        }
        return params;
    }

    private static void decode(String query, Params params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Reads each part into params, and a part with a filename and content into params.files. */
    private static void readMultipart(byte[] body, String boundary, Params params) {
        // ISO-8859-1 keeps one char a byte, so the file bytes come back unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILE.matcher(part.substring(0, split));
            if (!file.find()) {
                params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            } else if (value.length > 0) {
                params.files.add(new MartData.Upload(new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), value));
            }
        }
    }
}
