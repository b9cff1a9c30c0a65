/*
 * Part of the backend stand-in (stands in for the app's server): one request's params and session.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class Req {
    final String method;
    final Map<String, String> params = new HashMap<>();
    /** The JSESSIONID the app sent, or null. */
    final String sessionId;

    Req(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        sessionId = jsessionId(exchange.getRequestHeaders().getFirst("Cookie"));
    }

    /** The param, or null when not sent. */
    String param(String name) {
        return params.get(name);
    }

    /** The param, "" when not sent. */
    String str(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The logged-in member of this request's session, or null. */
    JsonObject member() {
        String id = sessionId == null ? null : Backend.sessions.get(sessionId);
        return id == null ? null : Backend.store.find("members", "id", id);
    }

    void login(JsonObject member) {
        if (sessionId != null) {
            Backend.sessions.put(sessionId, member.get("id").getAsString());
        }
    }

    void logout() {
        if (sessionId != null) {
            Backend.sessions.remove(sessionId);
        }
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static String jsessionId(String cookie) {
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID") && !kv[1].isEmpty()) {
                return kv[1];
            }
        }
        return null;
    }
}
