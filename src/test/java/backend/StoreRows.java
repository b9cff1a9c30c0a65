package backend;

import com.google.gson.JsonArray;

/** Lets tests see what the backend stand-in now holds. */
public class StoreRows {

    /** The rows of a table whose field equals value. */
    public static JsonArray where(String table, String field, String value) {
        return Backend.store.where(table, row -> Store.str(row, field).equals(value));
    }
}
