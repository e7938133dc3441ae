// Stand-in backend: the in-memory state, seeded from seed.json beside this file; every answer reads and changes it.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class State {
    /** The seeded lists and objects by name ("users", "orders", "start_advert" ...). */
    public final JsonObject db;
    /** The last SMS code "sent" to each phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    private long nextId = 20000;

    State(JsonObject db) {
        this.db = db;
    }

    static State load() {
        State s = new State(new JsonObject());
        s.merge("seed.json");
        return s;
    }

    /** Adds the top-level entries of another seed file beside this one (an area's own data). */
    public void merge(String seedFile) {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream(seedFile), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) db.add(e.getKey(), e.getValue());
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server " + seedFile + " not readable", e);
        }
    }

    /** The seeds name the stand-in's own pictures "{server}img/...": pointed at its url once it listens. */
    static void serveAt(JsonElement e, String url) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) serveAt(x, url);
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (x.getValue().isJsonPrimitive() && x.getValue().getAsString().startsWith("{server}"))
                x.setValue(new JsonPrimitive(url + x.getValue().getAsString().substring("{server}".length())));
            else serveAt(x.getValue(), url);
        }
    }

    /** The list of that name, created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** First object of the list whose field equals value (compared as text), or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, field))) return o;
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        return find("users", "token", token);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** One page (1-based) of a list. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) out.add(all.get(i));
        return out;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
