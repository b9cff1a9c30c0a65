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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Req {
    final String method;
    final Map<String, String> params = new HashMap<>();
    /** Multipart file parts by field name, each stored under /files/ as it arrives: their URLs. */
    final Map<String, List<String>> files = new HashMap<>();
    /** The JSESSIONID the app sent, or null. */
    final String sessionId;

    Req(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType, exchange.getRequestBody().readAllBytes());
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

    /** The param URL-decoded once more, for values the app URL-encodes itself before sending. */
    String decoded(String name) throws UnsupportedEncodingException {
        return URLDecoder.decode(str(name), "UTF-8");
    }

    /** The param as an int, or def when missing or not a number. */
    int num(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** URLs of the files uploaded under this field (empty when none). */
    List<String> files(String name) {
        List<String> urls = files.get(name);
        return urls == null ? new ArrayList<>() : urls;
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

    /** Splits a multipart/form-data body: text parts into params, file parts into the file store. */
    private void parseMultipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            int headStart = pos + boundary.length() + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (next < 0) {
                return;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            if (filename == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(Backend.storeFile(filename, content));
            }
            pos = next + 2;
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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
