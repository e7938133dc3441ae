// Stand-in backend: the one-to-one chat's HTTP side (peer card, message report, admin gift, call token, image upload).
package com.callenix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.callenix.stubserver.PeiwanApi.answer;
import static com.callenix.stubserver.PeiwanApi.fail;
import static com.callenix.stubserver.PeiwanApi.ok;
import static com.callenix.stubserver.State.str;

final class ChatRoutes {
    private static final Pattern SAVE_KEY = Pattern.compile("name=\"save-key\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)\r\n");

    static void register(StubServer s) {
        State state = s.state;
        // ChattingPresenter.loadInfo {mytoken, pw_uid}: the peer's card; online as the chat socket sees it.
        s.peiwan.on("v2/checkId.json", (r, u) -> {
            JsonObject peer = state.find("users", "user_id", r.param("pw_uid"));
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            if (peer == null) return fail("用户不存在");
            JsonObject d = new JsonObject();
            d.addProperty("pw_uid", str(peer, "user_id"));
            d.addProperty("nickname", str(peer, "nickname"));
            d.addProperty("avatar", str(peer, "avatar"));
            d.addProperty("pw_status", str(peer, "pw_status"));
            d.addProperty("login_status_msg", s.socket.online.containsKey(str(peer, "user_id")) ? "在线" : "离线");
            d.addProperty("is_call", "1".equals(str(peer, "identity")) ? "1" : "0");
            d.addProperty("welcome", "");
            // order_num: the orders the peer took as a companion; order: the newest paid one between the two that is
            // neither finished nor cancelled
            String me = str(u, "user_id"), other = str(peer, "user_id");
            int taken = 0;
            for (JsonElement e : state.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                String status = PeiwanOrderRoutes.status(o), pair = str(o, "uid") + "/" + str(o, "pw_uid");
                if (other.equals(str(o, "pw_uid")) && status.matches("[3-7]")) taken++;
                if (!status.matches("[23567]") || !pair.equals(me + "/" + other) && !pair.equals(other + "/" + me)) continue;
                JsonObject order = o.deepCopy();  // a later one is newer
                order.addProperty("order_status", status);
                order.addProperty("app_icon_path", str(state.find("pw_classes", "id", str(o, "order_type")), "app_icon_path"));
                d.add("order", order);
            }
            d.addProperty("order_num", String.valueOf(taken));
            return ok(d);
        });
        // chatReport {chat_one_id}: a message the caller received is reported once.
        s.peiwan.on("v2/chatReport.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject m = state.find("chats", "chat_id", r.param("chat_one_id"));
            if (m == null || !str(m, "to_uid").equals(str(u, "user_id"))) return fail("消息不存在");
            if (m.has("reported")) return fail("已举报过该消息");
            m.addProperty("reported", str(u, "user_id"));
            return answer(1, "举报成功", JsonNull.INSTANCE);
        });
        // receive_charm_gift {uid, chat_id}: an admin gift message is claimed once.
        s.peiwan.on("v2/receive_charm_gift.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            String key = str(u, "user_id") + "/" + r.param("uid") + "/" + r.param("chat_id");
            for (com.google.gson.JsonElement e : state.list("charm_gift_claims"))
                if (e.getAsString().equals(key)) return fail("礼物已领取");
            state.list("charm_gift_claims").add(key);
            return answer(1, "领取成功", JsonNull.INSTANCE);
        });
        // getAgoraToken {room_id}: a token for the caller in that voice channel: a room's, or a call's (the
        // caller's uid, VoiceChatManager); registered after RoomRoutes so it answers both.
        s.peiwan.on("v2/getAgoraToken.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            String channel = r.param("room_id");
            if (state.find("rooms", "room_id", channel) == null && state.find("users", "user_id", channel) == null)
                return fail("房间不存在");
            JsonObject d = new JsonObject();
            d.addProperty("token", "voice-" + channel + "-" + str(u, "user_id"));
            return ok(d);
        });
        // UpUtils.fileUpload: multipart {save-key, file}; the image is then at the image host + save-key.
        s.hy.on("POST", "upload", false, (r, u) -> {
            Matcher m = SAVE_KEY.matcher(new String(r.raw.getBody().readByteArray(), StandardCharsets.ISO_8859_1));
            if (!m.find()) return StubServer.json(400, "{\"code\":400,\"message\":\"save-key missing\"}");
            state.list("uploads").add(m.group(1));
            return StubServer.json(200, "{\"code\":200,\"url\":\"" + m.group(1) + "\"}");
        });
    }
}
