// Stand-in backend: the start's routes that HyApi lacks: the home tab's menu and the cloud-game SDK's event reports.
package com.callenix.stubserver;

import com.google.gson.JsonObject;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer s) {
        s.state.merge("seed-start.json");
        // HomeFragment's sub-tabs, in the order given; one of them is marked is_default.
        s.hy.on("GET", "api/v1/index/menu", false, (r, u) -> HyApi.ok(s.state.list("index_menu")));
        // CountlyUtil (HYApplication starts it with the app's host): each batch of events is kept.
        s.hy.on("POST", "i", false, (r, u) -> {
            if (r.param("app_key").isEmpty()) return StubServer.json(400, "{\"result\":\"missing app_key\"}");
            JsonObject batch = new JsonObject();
            batch.addProperty("app_key", r.param("app_key"));
            batch.addProperty("events", r.param("events"));
            s.state.list("countly_events").add(batch);
            return StubServer.json(200, "{\"result\":\"Success\"}");
        });
    }
}
