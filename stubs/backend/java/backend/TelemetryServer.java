// Stand-in for the app's own telemetry (Datahub) API: a small HTTP endpoint on 127.0.0.1 that
// accepts the analytics events the app posts (POST /actions, one JSON event per request) and keeps
// them in memory, in the order they arrived, for tests and local runs. It also answers the Unleash
// frontend API the feature-flag client polls (GET /api/frontend) with the toggles set on it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TelemetryServer implements AutoCloseable {
    private final HttpServer server;
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, Boolean> toggles = new LinkedHashMap<>();

    /** Starts the endpoint on 127.0.0.1 and the given port (0 picks a free one). */
    public TelemetryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/actions", this::postAction);
        server.createContext("/api/frontend", this::getToggles);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (system property datahub.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The URL to give the feature-flag client (system property unleash.url). */
    public String unleashUrl() {
        return baseUrl() + "api/frontend";
    }

    /** Sets a toggle the frontend API answers with from the next poll on. */
    public synchronized void setToggle(String name, boolean enabled) {
        toggles.put(name, enabled);
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void postAction(HttpExchange exchange) throws IOException {
        int status;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else {
            try (InputStream in = exchange.getRequestBody()) {
                JsonObject event = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!event.has("eventCategory") || !event.has("eventAction")) {
                    status = 400;
                } else {
                    synchronized (this) {
                        events.add(event);
                    }
                    status = 204;
                }
            } catch (RuntimeException e) {
                status = 400;
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    /** The frontend API's answer: every toggle set, each without a variant. */
    private void getToggles(HttpExchange exchange) throws IOException {
        JsonArray list = new JsonArray();
        synchronized (this) {
            // Every toggle set is listed, disabled ones too with enabled false, and neither an
            // Authorization token nor the request's context is looked at; Unleash's frontend API
            // requires a frontend token, evaluates the context sent and lists only the toggles
            // that are enabled for it.
            toggles.forEach((name, enabled) -> {
                JsonObject variant = new JsonObject();
                variant.addProperty("name", "disabled");
                variant.addProperty("enabled", false);
                JsonObject toggle = new JsonObject();
                toggle.addProperty("name", name);
                toggle.addProperty("enabled", enabled);
                toggle.add("variant", variant);
                list.add(toggle);
            });
        }
        JsonObject answer = new JsonObject();
        answer.add("toggles", list);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        TelemetryServer telemetry = new TelemetryServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Telemetry stand-in listening on " + telemetry.baseUrl());
    }
}
