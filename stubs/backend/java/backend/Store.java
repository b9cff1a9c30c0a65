/*
 * Part of the backend stand-in (stands in for the app's server database): the data, loaded fresh
 * from backend-seed.json on each start and changed in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class Store {
    private final JsonObject root;

    private Store(JsonObject root) {
        this.root = root;
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) {
                throw new IOException("backend-seed.json not on the class path");
            }
            return new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** A table (JSON array of objects) by name; an empty one is made when missing. */
    JsonArray list(String table) {
        if (!root.has(table)) {
            root.add(table, new JsonArray());
        }
        return root.getAsJsonArray(table);
    }

    /** The first row whose field equals value, or null. */
    JsonObject find(String table, String field, String value) {
        for (JsonElement row : list(table)) {
            if (value != null && value.equals(str(row.getAsJsonObject(), field))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** All rows of a table for which the filter holds (a new array holding the same row objects). */
    JsonArray where(String table, java.util.function.Predicate<JsonObject> filter) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : list(table)) {
            if (filter.test(row.getAsJsonObject())) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new id for a table: the prefix and the first free number from the table's size + 1. */
    String nextId(String table, String prefix) {
        int n = list(table).size() + 1;
        while (find(table, "id", prefix + n) != null) {
            n++;
        }
        return prefix + n;
    }

    /** The page the request asks for (page, currentPage or pageNumber from 1; pageSize, default 10). */
    static JsonArray page(JsonArray rows, Req req) {
        int page = req.num("page", req.num("currentPage", req.num("pageNumber", 1)));
        int size = req.num("pageSize", 10);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** True when the param is empty (no filter) or the field equals it. */
    static boolean equal(JsonObject row, String field, String param) {
        return param.isEmpty() || param.equals(str(row, field));
    }

    /** The rows as a JSON array. */
    static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** The time now in the pattern. */
    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** True when the param is empty (no filter) or the field contains it. */
    static boolean like(JsonObject row, String field, String param) {
        return param == null || param.isEmpty() || str(row, field).contains(param);
    }

    /** A field as a string, "" when missing or null. */
    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
