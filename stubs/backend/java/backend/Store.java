/*
 * Part of the backend replacement: its state, tables of JSON records in memory, started from the
 * seed data files under seed/, one for each part of the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    /** Uploaded pictures by the path handed back for them. */
    static final Map<String, byte[]> PICTURES = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** The SMS codes last sent, by phone. */
    final Map<String, String> codes = new HashMap<>();

    /** Adds the rows of a seed data file (a JSON object of tables) that lies on the class path. */
    void load(String resource) {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            for (Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String keepPicture(String filename, byte[] bytes) {
        String path = "upload/" + (PICTURES.size() + 1) + "_" + filename;
        PICTURES.put(path, bytes);
        return path;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose field has the value, or null. */
    JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** Every row of the table whose field has the value. */
    List<JsonObject> all(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) rows.add(row);
        }
        return rows;
    }

    /** One more than the largest number the table holds in the field. */
    int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has(field)) max = Math.max(max, row.get(field).getAsInt());
        }
        return max + 1;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }
}
