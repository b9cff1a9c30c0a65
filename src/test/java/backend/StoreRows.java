package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

/** Lets tests see what the backend stand-in now holds. */
public class StoreRows {

    /** The rows of a table whose field equals value. */
    public static JsonArray where(String table, String field, String value) {
        return Backend.store.where(table, row -> Store.str(row, field).equals(value));
    }

    /** Adds a row (JSON text) to a table, as another user's action would have. */
    public static void add(String table, String row) {
        Backend.store.list(table).add(new JsonParser().parse(row).getAsJsonObject());
    }
}
