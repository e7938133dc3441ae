// Stand-in backend: the marry room's blind date. The game's state is the room's show_love object
// (step, love_status: each guest's pick as the picked uid, public_love_status: the revealed picks), which
// join_room_succeed and refresh_room carry to the app.
package com.callenix.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static com.callenix.stubserver.State.str;

final class BlindDateRoutes {
    private final StubServer s;

    private BlindDateRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        s.state.merge("seed-love.json");
        // the guests who fill the eight seats (the other areas read the seed's users as seeded)
        s.state.list("users").addAll(s.state.list("love_users"));
        BlindDateRoutes b = new BlindDateRoutes(s);
        ChatSocket c = s.socket;
        c.on("show_love", b::step);
        c.on("select_beckoning", b::pick);
        c.on("publish_beckoning", b::reveal);
    }

    /** show_love {step}: the host moves the game one step on (0 seats, 1 introductions, 2 picks, 3 reveal, 4 ends it
     * back at 0); it starts only with the eight seats full. The room sees show_love_success {step}. */
    private void step(ChatSocket.Conn conn, JsonObject d) {
        JsonObject room = s.rooms.room(s.rooms.inRoom.get(conn.uid()));
        if (room == null || !str(room, "preside").equals(conn.uid())) return;
        JsonObject love = room.getAsJsonObject("show_love");
        int step = love.get("step").getAsInt();
        if (!"1".equals(str(love, "type")) || !String.valueOf(step + 1).equals(str(d, "step"))) return;
        if (step == 0 && room.getAsJsonObject("mic_member").entrySet().stream().anyMatch(e -> e.getValue().getAsString().isEmpty())) {
            JsonObject fail = new JsonObject();
            fail.addProperty("message", "8个座位坐满才能开始相亲");
            conn.send("game_start_fail", fail);
            return;
        }
        step = (step + 1) % 4;
        love.addProperty("step", step);
        if (step == 0 || step == 1) {
            love.add("love_status", new JsonObject());
            love.add("public_love_status", new JsonObject());
        }
        JsonObject o = new JsonObject();
        o.addProperty("step", step);
        s.rooms.broadcast(room, "show_love_success", o, null);
    }

    /** select_beckoning {to_uid, select_type 1 pick | 2 cancel}: in step 2 a seated guest picks another seated guest;
     * the picker gets select_beckoning_success, the room love_select_status {love_status}. */
    private void pick(ChatSocket.Conn conn, JsonObject d) {
        JsonObject room = s.rooms.room(s.rooms.inRoom.get(conn.uid()));
        if (room == null) return;
        JsonObject love = room.getAsJsonObject("show_love");
        String to = str(d, "to_uid");
        if (love.get("step").getAsInt() != 2 || seat(room, conn.uid()) == 0 || seat(room, to) == 0 || to.equals(conn.uid())) return;
        JsonObject picks = love.getAsJsonObject("love_status");
        if ("1".equals(str(d, "select_type"))) picks.addProperty(conn.uid(), Long.parseLong(to));
        else if (str(picks, conn.uid()).equals(to)) picks.remove(conn.uid());
        else return;
        JsonObject ok = new JsonObject();
        ok.addProperty("select_type", str(d, "select_type"));
        ok.addProperty("op_uid", conn.uid());
        ok.addProperty("to_uid", to);
        conn.send("select_beckoning_success", ok);
        JsonObject o = new JsonObject();
        o.add("love_status", picks);
        s.rooms.broadcast(room, "love_select_status", o, null);
    }

    /** publish_beckoning {op_uid}: in step 3 the host reveals a guest's pick; the room sees
     * love_public_select_status, with cp "1" when the two picked each other, and then every room love_plane_show. */
    private void reveal(ChatSocket.Conn conn, JsonObject d) {
        JsonObject room = s.rooms.room(s.rooms.inRoom.get(conn.uid()));
        if (room == null || !str(room, "preside").equals(conn.uid())) return;
        JsonObject love = room.getAsJsonObject("show_love");
        String op = str(d, "op_uid");
        JsonObject picks = love.getAsJsonObject("love_status");
        JsonObject shown = love.getAsJsonObject("public_love_status");
        if (love.get("step").getAsInt() != 3 || !picks.has(op) || shown.has(op)) return;
        String to = str(picks, op);
        JsonObject toUser = s.state.find("users", "user_id", to);
        shown.addProperty(op, "心动:" + str(toUser, "nickname"));
        boolean cp = op.equals(str(picks, to));
        JsonObject o = new JsonObject();
        o.add("public_status", shown);
        o.addProperty("op_uid", op);
        o.addProperty("to_uid", to);
        o.addProperty("op_uid_location", seat(room, op));
        o.addProperty("to_uid_location", seat(room, to));
        o.addProperty("room_name", str(room.getAsJsonObject("room_info"), "room_name"));
        o.addProperty("cp", cp ? "1" : "0");
        o.addProperty("cp_scene", "1");  // the first of the app's four couple scenes; nothing in the app picks another
        s.rooms.broadcast(room, "love_public_select_status", o, null);
        if (!cp) return;
        JsonObject plane = o.deepCopy();
        plane.remove("public_status");
        plane.addProperty("room_id", str(room, "room_id"));
        plane.addProperty("op_nickname", str(s.state.find("users", "user_id", op), "nickname"));
        plane.addProperty("to_nickname", str(toUser, "nickname"));
        for (String uid : s.rooms.inRoom.keySet()) s.socket.sendTo(uid, "love_plane_show", plane);
    }

    /** uid has left its seat: its pick and the picks of it end; the room sees love_select_status, naming each
     * picker left without a pick (op_uid) and uid (to_uid). */
    static void seatLeft(StubServer s, JsonObject room, String uid) {
        JsonObject love = room.getAsJsonObject("show_love");
        if (love == null || !love.has("love_status")) return;
        JsonObject picks = love.getAsJsonObject("love_status");
        boolean own = picks.remove(uid) != null;
        love.getAsJsonObject("public_love_status").remove(uid);
        for (String op : new java.util.ArrayList<>(picks.keySet())) {
            if (!str(picks, op).equals(uid)) continue;
            picks.remove(op);
            love.getAsJsonObject("public_love_status").remove(op);
            JsonObject o = new JsonObject();
            o.add("love_status", picks);
            o.addProperty("op_uid", op);
            o.addProperty("to_uid", uid);
            s.rooms.broadcast(room, "love_select_status", o, null);
            own = false;
        }
        if (!own) return;
        JsonObject o = new JsonObject();
        o.add("love_status", picks);
        s.rooms.broadcast(room, "love_select_status", o, null);
    }

    /** uid's seat (1-8) in the room, 0 when on none. */
    private static int seat(JsonObject room, String uid) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : room.getAsJsonObject("mic_member").entrySet())
            if (!uid.isEmpty() && e.getValue().getAsString().equals(uid)) return Integer.parseInt(e.getKey());
        return 0;
    }
}
