// Stand-in backend's storage: in-memory tables of JSON records, each record with a string "id".
package com.app.globalgame.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    /** Stores the record as it is (later changes to it are stored too), giving it the next id unless it has one. */
    public synchronized JsonObject insert(String table, JsonObject record) {
        int last = lastIds.getOrDefault(table, 0);
        if (str(record, "id").isEmpty()) record.addProperty("id", String.valueOf(last + 1));
        try {
            last = Math.max(last, Integer.parseInt(str(record, "id")));
        } catch (NumberFormatException ignored) {
        }
        lastIds.put(table, last);
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(record);
        return record;
    }

    public synchronized JsonObject find(String table, String id) {
        return first(table, "id", id);
    }

    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(tables.getOrDefault(table, new ArrayList<>()));
    }

    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : all(table)) if (str(record, key).equals(value)) found.add(record);
        return found;
    }

    public synchronized JsonObject first(String table, String key, String value) {
        List<JsonObject> found = where(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The "name" of a record, "" when there is none. */
    public synchronized String name(String table, String id) {
        return str(find(table, id), "name");
    }

    public synchronized boolean delete(String table, String id) {
        return tables.getOrDefault(table, new ArrayList<>()).removeIf(record -> str(record, "id").equals(id));
    }

    public synchronized void clear() {
        tables.clear();
        lastIds.clear();
    }

    /** A field of a record as a string: "" when absent or null, the JSON text when not a primitive. */
    public static String str(JsonObject record, String key) {
        JsonElement value = record == null ? null : record.get(key);
        if (value == null || value.isJsonNull()) return "";
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
