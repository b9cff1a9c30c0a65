package backend;

import com.google.gson.JsonParser;

/** Test data beyond the seed: adds rows to the running stand-in's store. */
public class StoreRows {

    public static void add(String table, String row) {
        Backend.store.list(table).add(JsonParser.parseString(row));
    }
}
