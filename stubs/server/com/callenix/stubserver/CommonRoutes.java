// Stand-in backend: the upload endpoints: the Qiniu upload token, and the Qiniu form-upload host
// itself (POST / with multipart fields token, key, file), which keeps each upload and serves it back under its key.
package com.callenix.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.callenix.stubserver.HyApi.ok;
import static com.callenix.stubserver.State.str;

final class CommonRoutes {
    static final String BUCKET = "hy-media";
    private static final Pattern PART = Pattern.compile("name=\"(\\w+)\"(?:; filename=\"[^\"]*\")?\r\n(?:[^\r\n]+\r\n)*\r\n");

    static void register(StubServer s) {
        State st = s.state;
        // UploadService sends no Authorization header, so the token is handed out without a login
        s.hy.on("GET", "api/v1/other/qiniu", false, (r, u) -> {
            // an upload token as Qiniu writes one: access key, signature, base64 of the put policy
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", BUCKET);
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String token = "hy-" + (u == null ? "app" : str(u, "user_id")) + ":" + st.newId() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            st.list("upload_tokens").add(token);
            JsonObject d = new JsonObject();
            d.addProperty("token", token);
            d.addProperty("domain_url", (StubServer.current == null ? "" : StubServer.current.url()) + "media/");
            return ok(d);
        });
        s.hy.on("POST", "", false, (r, u) -> upload(st, r));
        // a key holds "/" (module/user/day/name, KeyUtil): the whole rest of the path is the key
        s.hy.on("GET", "media/.+", false, (r, u) -> {
            JsonObject f = st.find("uploads", "key", r.path.substring("media/".length()));
            return f == null ? StubServer.json(404, "{}") : new MockResponse().setBody(new Buffer().write(Base64.getDecoder().decode(str(f, "data"))));
        });
    }

    /** Qiniu's form upload: a known token and a key; answers {key, hash} with the X-Reqid header the SDK checks. */
    private static MockResponse upload(State st, Req r) {
        byte[] body = r.raw.getBody().readByteArray();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String token = field(text, "token"), key = field(text, "key");
        Matcher m = PART.matcher(text);
        int start = -1;
        while (m.find()) if ("file".equals(m.group(1))) start = m.end();
        // Only tokens this stub issued are accepted, and the policy deadline is never checked;
        // Qiniu verifies the token's signature and rejects it once the deadline has passed.
        if (!st.list("upload_tokens").contains(new com.google.gson.JsonPrimitive(token == null ? "" : token)))
            return qiniu(401, "{\"error\":\"bad token\"}");
        if (key == null || start < 0) return qiniu(400, "{\"error\":\"no file\"}");
        int end = text.indexOf("\r\n--", start);
        byte[] data = new byte[end - start];
        System.arraycopy(body, start, data, 0, data.length);
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("data", Base64.getEncoder().encodeToString(data));
        st.list("uploads").add(f);
        JsonObject d = new JsonObject();
        d.addProperty("key", key);
        // The hash is the hex of Java's array hash of the bytes, not the content etag Qiniu
        // returns.
        d.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(data)));
        return qiniu(200, d.toString());
    }

    private static String field(String text, String name) {
        Matcher m = PART.matcher(text);
        while (m.find()) {
            if (!name.equals(m.group(1))) continue;
            int end = text.indexOf("\r\n--", m.end());
            return new String(text.substring(m.end(), end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static MockResponse qiniu(int code, String body) {
        return StubServer.json(code, body).setHeader("X-Reqid", Long.toHexString(System.nanoTime()));
    }
}
