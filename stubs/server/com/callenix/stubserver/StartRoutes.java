// Stand-in backend: the start's routes that HyApi lacks: the cloud-game SDK's event reports, the home popup's tap report and the seeds' pictures.
package com.callenix.stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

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
        // The seeds' pictures, "img/<rrggbb>-<w>x<h>.png": a plain one of that colour and size.
        s.hy.on("GET", "img/{colour}-{w}x{h}.png", false, (r, u) -> {
            BufferedImage picture = new BufferedImage(Integer.parseInt(r.pathParams.get("w")), Integer.parseInt(r.pathParams.get("h")), BufferedImage.TYPE_INT_RGB);
            Graphics g = picture.getGraphics();
            g.setColor(new Color(Integer.parseInt(r.pathParams.get("colour"), 16)));
            g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
            Buffer png = new Buffer();
            try {
                ImageIO.write(picture, "png", png.outputStream());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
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
