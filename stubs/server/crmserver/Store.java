// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The server's records: one JSON array of objects per table, loaded from the data file. */
class Store {

    static final String DATA = System.getProperty("crm.data", "stubs/server/data.json");

    private JsonObject data;
    /** One-time codes by "user_type:id", as last sent. */
    final Map<String, String> codes = new HashMap<>();

    void load() {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        codes.clear();
    }

    JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, row -> str(row, key).equals(value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A field as text; "" when missing. */
    static String str(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
