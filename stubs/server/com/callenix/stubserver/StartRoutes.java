// Stand-in backend: the start's routes that HyApi lacks: the cloud-game SDK's event reports and the home popup's tap report.
package com.callenix.stubserver;

import com.google.gson.JsonObject;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer s) {
        // CountlyUtil (HYApplication starts it with the app's host): each batch of events is kept.
        s.hy.on("POST", "i", false, (r, u) -> {
            if (r.param("app_key").isEmpty()) return StubServer.json(400, "{\"result\":\"missing app_key\"}");
            JsonObject batch = new JsonObject();
            batch.addProperty("app_key", r.param("app_key"));
            batch.addProperty("events", r.param("events"));
            s.state.list("countly_events").add(batch);
            return StubServer.json(200, "{\"result\":\"Success\"}");
        });
        // A tap on the home popup (HomeFragment): counted on the popup it names.
        s.hy.on("POST", "api/v1/index/popup/report/{id}", false, (r, u) -> {
            JsonObject popup = s.state.db.getAsJsonObject("index_popup");
            if (!State.str(popup, "id").equals(r.pathParams.get("id"))) return HyApi.fail("弹窗不存在");
            popup.addProperty("clicks", popup.has("clicks") ? popup.get("clicks").getAsInt() + 1 : 1);
            return HyApi.ok(new JsonObject());
        });
    }
}
