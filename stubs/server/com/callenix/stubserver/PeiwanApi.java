// Stand-in backend: the peiwan API (Api.BASE_URL ".../pw/app/api/v1|v2|v3/*.json"), envelope {code:1, msg, data}.
package com.callenix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class PeiwanApi {
    /** The path below "pw/app/api/", e.g. "v1/removeJpush.json". */
    public static final String PREFIX = "pw/app/api/";

    /** user is the caller found by the "token" (app_token) or "mytoken" field; null when absent. */
    public interface Handler {
        MockResponse handle(Req r, JsonObject user);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final State state;

    PeiwanApi(State state) {
        this.state = state;
        on("v1/removeJpush.json", (r, u) -> {
            if (u != null) u.addProperty("device_no", "");
            return ok(JsonNull.INSTANCE);
        });
    }

    /** Adds an endpoint; peiwan answers POST and GET alike. */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    MockResponse handle(Req r) {
        Handler h = routes.get(r.path.substring(r.path.indexOf(PREFIX) + PREFIX.length()));
        if (h == null) return StubServer.json(404, "{\"code\":0,\"msg\":\"Not Found\"}");
        synchronized (state) {
            String token = r.param("token").isEmpty() ? r.param("mytoken") : r.param("token");
            return h.handle(r, state.find("users", "app_token", token));
        }
    }

    public static MockResponse ok(JsonElement data) {
        return answer(1, "success", data);
    }

    /** code 0 with msg; the special codes (-9 too few diamonds, -2, -1) go through answer(). */
    public static MockResponse fail(String msg) {
        return answer(0, msg, JsonNull.INSTANCE);
    }

    public static MockResponse answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return StubServer.json(200, o.toString());
    }
}
