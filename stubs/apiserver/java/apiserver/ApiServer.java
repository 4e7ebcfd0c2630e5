/*
 * Stand-in for the app's API server, written for this project; it is not the real server.
 * Serves every endpoint of app.api.ApiService from the data set in stubs/apiserver/data.json
 * (tables of rows, users, starting database version), and the banner image files under
 * stubs/apiserver/ for any path outside api/. Changes made through insert/update/delete raise the
 * database version and are listed by api/notification/{version}.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    private record Change(int version, JsonObject entry) {
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Path dir;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonArray users;
    private final List<Change> changes = new ArrayList<>();
    private final List<String> pushTokens = new ArrayList<>();
    private int version;
    private String token;
    private HttpServer server;

    private ApiServer(Path dataJson) throws IOException {
        dir = dataJson.toAbsolutePath().getParent();
        JsonObject data = JsonParser.parseString(Files.readString(dataJson)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            t.getValue().getAsJsonArray().forEach(r -> rows.add(r.getAsJsonObject()));
            tables.put(t.getKey(), rows);
        }
        users = data.getAsJsonArray("users");
        version = data.get("version").getAsInt();
    }

    public static ApiServer start(Path dataJson, int port) throws IOException {
        ApiServer api = new ApiServer(dataJson);
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JsonObject row(String table, int id) {
        JsonObject r = find(table, String.valueOf(id));
        return r == null ? null : r.deepCopy();
    }

    public synchronized int rows(String table) {
        return tables.get(table).size();
    }

    public synchronized void insert(String table, JsonObject row) {
        tables.get(table).add(row.deepCopy());
        record("insert", table, row.get("id").getAsInt());
    }

    public synchronized void update(String table, JsonObject row) {
        List<JsonObject> rows = tables.get(table);
        rows.set(rows.indexOf(find(table, row.get("id").getAsString())), row.deepCopy());
        record("update", table, row.get("id").getAsInt());
    }

    public synchronized void delete(String table, int id) {
        tables.get(table).remove(find(table, String.valueOf(id)));
        record("delete", table, id);
    }

    public synchronized int version() {
        return version;
    }

    public synchronized List<String> pushTokens() {
        return List.copyOf(pushTokens);
    }

    public synchronized String token() {
        return token;
    }

    private void record(String type, String table, int id) {
        JsonObject e = new JsonObject();
        e.addProperty("id", changes.size() + 1);
        e.addProperty("type", type);
        e.addProperty("tableName", table);
        e.addProperty("tableId", id);
        changes.add(new Change(++version, e));
    }

    private JsonObject find(String table, String id) {
        List<JsonObject> rows = tables.get(table);
        if (rows != null) {
            for (JsonObject r : rows) {
                if (r.get("id").getAsString().equals(id)) {
                    return r;
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Reply reply;
        if (path.startsWith("api/")) {
            JsonObject body = "POST".equals(ex.getRequestMethod())
                    ? JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                    : null;
            reply = api(path.substring(4).split("/"), ex.getRequestHeaders().getFirst("Authorization"), body);
        } else {
            Path f = dir.resolve(path).normalize();
            reply = f.startsWith(dir) && Files.isRegularFile(f)
                    ? new Reply(200, "image/png", Files.readAllBytes(f)) : new Reply(404, null, null);
        }
        if (reply.type() != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type());
        }
        ex.sendResponseHeaders(reply.status(), reply.body() == null ? -1 : reply.body().length);
        if (reply.body() != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    private synchronized Reply api(String[] p, String auth, JsonObject body) {
        if (p.length == 2 && p[0].equals("user") && p[1].equals("login")) {
            for (JsonElement u : users) {
                JsonObject user = u.getAsJsonObject();
                if (user.get("username").equals(body.get("username")) && user.get("password").equals(body.get("password"))) {
                    if (token == null) {
                        token = UUID.randomUUID().toString();
                    }
                    JsonObject reply = new JsonObject();
                    reply.addProperty("token", token);
                    return json(reply);
                }
            }
            return new Reply(401, null, null);
        }
        if (token == null || !("Bearer " + token).equals(auth)) {
            return new Reply(401, null, null);
        }
        if (p.length == 1 && p[0].equals("token")) {
            pushTokens.add(body.get("token").getAsString());
            JsonObject reply = new JsonObject();
            reply.add("token", body.get("token"));
            return json(reply);
        }
        if (p.length == 2 && p[0].equals("notification")) {
            if (p[1].equals("dbVersion")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", 1);
                v.addProperty("version", version);
                JsonArray reply = new JsonArray();
                reply.add(v);
                return json(reply);
            }
            if (!p[1].matches("-?\\d+")) {
                return new Reply(404, null, null);
            }
            JsonArray list = new JsonArray();
            for (Change c : changes) {
                if (c.version() > Integer.parseInt(p[1])) {
                    list.add(c.entry());
                }
            }
            return json(wrap(list));
        }
        String table = p[0].equals("operators") ? "operator" : p[0];
        if (!tables.containsKey(table)) {
            return new Reply(404, null, null);
        }
        if (p.length == 1) {
            JsonArray list = new JsonArray();
            tables.get(table).forEach(list::add);
            return json(wrap(list));
        }
        JsonObject r = p.length == 3 && p[1].equals(table.equals("contact") ? "byid" : "byId") ? find(table, p[2]) : null;
        return r == null ? new Reply(404, null, null) : json(r);
    }

    private static JsonObject wrap(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static Reply json(JsonElement e) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }
}
