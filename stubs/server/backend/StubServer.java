package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the SDK's backend (stubs/, not the real servers), on 127.0.0.1:
 * <ul>
 * <li>/api/ad_config/index: {"code":200,"data":...} with the file &lt;app_id&gt;.json of the config
 * folder, or code 404 for an unknown or missing app_id;</li>
 * <li>/rl: login, code 1 with a gameUuid that stays the same for the same identifiers or for a
 * gameUuid it issued; 1001 for an unknown gameUuid, 1002 with no identifier;</li>
 * <li>/rv: counts a rewarded view of a known gameUuid;</li>
 * <li>?s=Eventalarm.report: an event report (title, info).</li>
 * </ul>
 * It prints a line per request and keeps those lines in log.
 */
public class StubServer {
    public static final String[] IDENTIFIERS = {"oaid", "imei", "android_id", "mac", "clientUuid"};

    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    public final HttpServer httpServer;
    public final Map<String, Integer> rewardedViews = new HashMap<>();
    private final File configDir;
    private final Map<String, String> uuidByIdentifier = new HashMap<>();
    private final Set<String> uuids = new HashSet<>();

    public StubServer(int port, File configDir) throws IOException {
        this.configDir = configDir;
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", this::handle);
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    public void start() {
        httpServer.start();
    }

    public void stop() {
        httpServer.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        fields.putAll(parse(read(exchange.getRequestBody())));
        String path = exchange.getRequestURI().getPath();
        String line = exchange.getRequestMethod() + " " + path + " " + new TreeMap<>(fields);
        log.add(line);
        System.out.println("[stub server] " + line);
        String answer;
        synchronized (this) {
            if (path.equals("/api/ad_config/index")) {
                answer = config(fields.get("app_id"));
            } else if (path.equals("/rl")) {
                answer = login(fields);
            } else if (path.equals("/rv")) {
                answer = rewardedView(fields.get("gameUuid"));
            } else if ("Eventalarm.report".equals(fields.get("s"))) {
                answer = "{\"code\":1}";
            } else {
                answer = null;
            }
        }
        byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String config(String appId) throws IOException {
        File file = new File(configDir, appId + ".json");
        if (appId == null || appId.isEmpty() || !file.isFile()) {
            return "{\"code\":404,\"msg\":\"unknown app_id\"}";
        }
        return "{\"code\":200,\"data\":" + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) + "}";
    }

    private String login(Map<String, String> fields) {
        String uuid = fields.get("gameUuid");
        if (uuid != null) {
            return uuids.contains(uuid) ? loggedIn(uuid) : "{\"code\":1001,\"msg\":\"unknown gameUuid\"}";
        }
        List<String> identifiers = new ArrayList<>();
        for (String key : IDENTIFIERS) {
            if (fields.containsKey(key)) {
                identifiers.add(key + "=" + fields.get(key));
            }
        }
        if (identifiers.isEmpty()) {
            return "{\"code\":1002,\"msg\":\"no identifier\"}";
        }
        for (String identifier : identifiers) {
            if (uuid == null) {
                uuid = uuidByIdentifier.get(identifier);
            }
        }
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            uuids.add(uuid);
        }
        for (String identifier : identifiers) {
            uuidByIdentifier.put(identifier, uuid);
        }
        return loggedIn(uuid);
    }

    private static String loggedIn(String uuid) {
        return "{\"code\":1,\"data\":{\"gameUuid\":\"" + uuid + "\"}}";
    }

    private String rewardedView(String uuid) {
        if (uuid == null || !uuids.contains(uuid)) {
            return "{\"code\":1001,\"msg\":\"unknown gameUuid\"}";
        }
        rewardedViews.merge(uuid, 1, Integer::sum);
        return "{\"code\":1}";
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Arguments: the port (8080 when none) and the config folder (stubs/server/configs when none).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/configs");
        StubServer server = new StubServer(port, dir);
        server.start();
        System.out.println("[stub server] listening on http://127.0.0.1:" + server.port() + ", configs in " + dir);
    }
}
