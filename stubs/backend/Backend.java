package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.net.RequestParams;

/**
 * Stand-in for the SDK's backend (not the real server): a small HTTP server on 127.0.0.1 for
 * /v1/common/init2 and /v1/common/data. It checks each request's sign as RequestParams makes it,
 * answers init with the slot ids it was given for the request's appId, and records every report.
 */
public class Backend {

    public final HttpServer server;
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> slotIds = new HashMap<>();
    private final String salt = new RequestParams(null).salt;

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/common/init2", exchange -> answer(exchange, true));
        server.createContext("/v1/common/data", exchange -> answer(exchange, false));
        server.start();
    }

    /** Where the SDK's HTTP client is to send: http://127.0.0.1:port. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Holds the slot id that init hands out for an ad code of this appId. */
    public synchronized void putSlotId(String appId, String code, String slotId) {
        slotIds.computeIfAbsent(appId, key -> new HashMap<>()).put(code, slotId);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean init) throws IOException {
        Map<String, String> params = new TreeMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                params.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        String reply;
        if (!"POST".equals(exchange.getRequestMethod()) || !signOf(params).equals(params.get("sign"))) {
            reply = "{\"result\":\"false\",\"error\":\"{\\\"id\\\":1001,\\\"message\\\":\\\"bad sign\\\"}\"}";
        } else if (init) {
            synchronized (this) {
                JSONObject codes = new JSONObject(slotIds.getOrDefault(params.get("appId"), new HashMap<>()));
                reply = "{\"result\":\"true\",\"data\":{\"params\":" + codes + "}}";
            }
        } else {
            reports.add(params);
            reply = "{\"result\":\"true\",\"data\":\"ok\"}";
        }
        byte[] bytes = reply.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** MD5 (lower-case hex) of every field but sign, sorted, as "k=v&" each, then the salt. */
    private String signOf(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append(salt);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
