// Stand-in backend: the room PK's socket side over `pks` of seed-gifts.json (status 2 preparing, 3
// ongoing, as the app shows them; the seed's times; it runs until its host's app ends it): a running PK shows in its
// rooms (room_pk), team joins and gifts naming it update both rooms, the host's end_room_pk ends it for both.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.callenix.stubserver.State.str;

final class RoomPkRoutes {
    /** The status of an ended PK (kept for its record; the app shows only 1-3). */
    static final int ENDED = 4;

    static void register(StubServer s) {
        ranks(s);
        // a user who joined their room's team: both rooms see both teams and scores
        s.socket.on("update_pk_room_user", (conn, d) -> {
            JsonObject pk = running(s.state, str(d, "pk_id"));
            if (pk == null || !pk.getAsJsonObject("teams").has(str(d, "room_id"))) return;
            for (JsonElement id : pk.getAsJsonArray("rooms")) tellBoth(s, pk, "accept_update_pk_room_user", id.getAsString());
        });
        // the host of one of the PK's rooms ends it (their app does when its time is up), for both rooms
        s.socket.on("end_room_pk", (conn, d) -> {
            JsonObject pk = running(s.state, str(d, "pk_id"));
            JsonObject room = s.rooms.room(s.rooms.inRoom.get(conn.uid()));
            if (pk == null || room == null || !pk.getAsJsonObject("teams").has(str(room, "room_id"))
                    || !str(room, "preside").equals(conn.uid())) return;
            pk.addProperty("status", ENDED);
            JsonObject o = new JsonObject();
            o.addProperty("pk_id", str(pk, "pk_id"));
            for (JsonElement id : pk.getAsJsonArray("rooms")) s.rooms.broadcast(s.rooms.room(id.getAsString()), "accept_end_room_pk", o, null);
        });
    }

    /** v3/getPkRankList.json {type}: 1 the users by their fight value in every PK (with the caller's own place), 2 the
     * users by the PKs their room's team won, 3 the rooms by the PKs they won; v3/getPkUserInfo.json one user's. */
    private static void ranks(StubServer s) {
        s.peiwan.on("v3/getPkRankList.json", (r, u) -> {
            int type = r.intParam("type", 1);
            JsonArray list = new JsonArray();
            for (String id : ranked(s.state, type)) {
                JsonObject o = new JsonObject();
                if (type == 3) {
                    JsonObject info = s.rooms.room(id).getAsJsonObject("room_info");
                    o.addProperty("room_id", Integer.parseInt(id));
                    o.addProperty("room_name", str(info, "room_name"));
                    o.addProperty("thumb", str(info, "thumb"));
                    o.addProperty("win", String.valueOf(wins(s.state, null, id)));
                } else {
                    o = rankEntry(s.state, id);
                }
                o.addProperty("rankNo", String.valueOf(list.size() + 1));
                list.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            if (u != null) answer.add("self", rankEntry(s.state, str(u, "user_id")));
            return PeiwanApi.ok(answer);
        });
        s.peiwan.on("v3/getPkUserInfo.json", (r, u) -> {
            JsonObject who = s.state.find("users", "user_id", r.param("uid"));
            if (who == null) return PeiwanApi.fail("用户不存在");
            JsonObject pk = s.state.find("pks", "pk_id", r.param("pk_id"));
            JsonObject o = rankEntry(s.state, r.param("uid"));
            Long current = pk == null ? null : fightVal(pk, r.param("uid"));  // null: on no team of it
            o.addProperty("is_join", current != null);
            o.addProperty("currentFightVal", String.valueOf(current == null ? 0 : current));
            o.addProperty("totalFightVal", o.get("fight_val").getAsString());
            int played = 0;
            for (JsonElement e : s.state.list("pks"))
                if (e.getAsJsonObject().get("status").getAsInt() == ENDED && teamOf(e.getAsJsonObject(), r.param("uid")) != null) played++;
            o.addProperty("win", Integer.parseInt(o.get("win").getAsString()));
            o.addProperty("winRate", played == 0 ? 0 : 100 * o.get("win").getAsInt() / played);
            return PeiwanApi.ok(o);
        });
    }

    /** The uids (type 1 by fight value, 2 by wins; none at 0) or room ids (3, by wins), best first. */
    private static java.util.List<String> ranked(State st, int type) {
        java.util.Map<String, Long> by = new java.util.HashMap<>();
        for (JsonElement e : st.list("pks")) {
            JsonObject pk = e.getAsJsonObject();
            for (java.util.Map.Entry<String, JsonElement> team : pk.getAsJsonObject("teams").entrySet()) {
                if (type == 3) by.put(team.getKey(), wins(st, null, team.getKey()));
                else for (JsonElement m : team.getValue().getAsJsonArray()) {
                    String uid = str(m.getAsJsonObject(), "uid");
                    by.put(uid, type == 1 ? totalFightVal(st, uid) : wins(st, uid, null));
                }
            }
        }
        java.util.List<String> out = new java.util.ArrayList<>();
        by.forEach((id, v) -> { if (v > 0) out.add(id); });
        out.sort((a, b) -> Long.compare(by.get(b), by.get(a)));
        return out;
    }

    /** A user's rank entry: name, fight value over every PK, wins, and place by fight value ("未上榜" when none). */
    private static JsonObject rankEntry(State st, String uid) {
        JsonObject who = st.find("users", "user_id", uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", Integer.parseInt(uid));
        o.addProperty("nickname", str(who, "nickname"));
        o.addProperty("avatar", str(who, "avatar"));
        o.addProperty("noble", "0");
        o.addProperty("fight_val", String.valueOf(totalFightVal(st, uid)));
        o.addProperty("win", String.valueOf(wins(st, uid, null)));
        int place = ranked(st, 1).indexOf(uid);
        o.addProperty("rankNo", place < 0 ? "未上榜" : String.valueOf(place + 1));
        return o;
    }

    /** uid's fight value on its team of that PK, or null when on none. */
    private static Long fightVal(JsonObject pk, String uid) {
        for (java.util.Map.Entry<String, JsonElement> team : pk.getAsJsonObject("teams").entrySet())
            for (JsonElement m : team.getValue().getAsJsonArray())
                if (str(m.getAsJsonObject(), "uid").equals(uid)) return Long.parseLong(str(m.getAsJsonObject(), "fight_val"));
        return null;
    }

    private static long totalFightVal(State st, String uid) {
        long sum = 0;
        for (JsonElement e : st.list("pks")) {
            Long v = fightVal(e.getAsJsonObject(), uid);
            if (v != null) sum += v;
        }
        return sum;
    }

    /** The ended PKs won by the room roomId, or by the team uid was on (a draw wins for neither). */
    private static long wins(State st, String uid, String roomId) {
        long n = 0;
        for (JsonElement e : st.list("pks")) {
            JsonObject pk = e.getAsJsonObject();
            if (pk.get("status").getAsInt() != ENDED) continue;
            String won = null;
            long best = -1;
            boolean draw = false;
            for (java.util.Map.Entry<String, JsonElement> sc : pk.getAsJsonObject("scores").entrySet()) {
                long v = sc.getValue().getAsLong();
                if (v > best) { best = v; won = sc.getKey(); draw = false; } else if (v == best) draw = true;
            }
            if (draw || won == null) continue;
            if (won.equals(roomId != null ? roomId : teamOf(pk, uid))) n++;
        }
        return n;
    }

    /** The room whose team uid is on in that PK, or null. */
    static String teamOf(JsonObject pk, String uid) {
        for (java.util.Map.Entry<String, JsonElement> t : pk.getAsJsonObject("teams").entrySet())
            for (JsonElement m : t.getValue().getAsJsonArray()) if (str(m.getAsJsonObject(), "uid").equals(uid)) return t.getKey();
        return null;
    }

    /** The PK of that id while it runs, or null. */
    static JsonObject running(State st, String pkId) {
        JsonObject pk = st.find("pks", "pk_id", pkId);
        return pk == null || pk.get("status").getAsInt() == ENDED ? null : pk;
    }

    /** send_gift.json naming a running PK of the room it is sent in: its value joins the room's score and the sender's
     * fight value on the room's team; both rooms see the room's new score and ranking. */
    static void giftScored(StubServer s, String pkId, JsonObject room, String uid, long value) {
        JsonObject pk = running(s.state, pkId);
        String roomId = str(room, "room_id");
        if (pk == null || !pk.getAsJsonObject("teams").has(roomId)) return;
        JsonObject scores = pk.getAsJsonObject("scores");
        scores.addProperty(roomId, scores.get(roomId).getAsLong() + value);
        JsonArray team = pk.getAsJsonObject("teams").getAsJsonArray(roomId);
        for (JsonElement m : team) if (str(m.getAsJsonObject(), "uid").equals(uid))
            m.getAsJsonObject().addProperty("fight_val", String.valueOf(Long.parseLong(str(m.getAsJsonObject(), "fight_val")) + value));
        java.util.List<JsonElement> ranked = new java.util.ArrayList<>();
        team.forEach(ranked::add);
        ranked.sort((a, b) -> Long.compare(Long.parseLong(str(b.getAsJsonObject(), "fight_val")), Long.parseLong(str(a.getAsJsonObject(), "fight_val"))));
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).getAsJsonObject().addProperty("rankNo", i + 1);
            team.set(i, ranked.get(i));
        }
        tellBoth(s, pk, "accept_update_room_pk_score", roomId);
    }

    /** join_room_succeed / refresh_room of a room in a running PK: room_pk seen from that room, and both teams. */
    static void roomPk(StubServer s, JsonObject roomJson, String roomId) {
        for (JsonElement e : s.state.list("pks")) {
            JsonObject pk = e.getAsJsonObject();
            if (pk.get("status").getAsInt() == ENDED || !pk.getAsJsonObject("teams").has(roomId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("pk_id", str(pk, "pk_id"));
            for (JsonElement id : pk.getAsJsonArray("rooms")) {
                String side = id.getAsString().equals(roomId) ? "self_room_" : "opposite_room_";
                JsonObject info = s.rooms.room(id.getAsString()).getAsJsonObject("room_info");
                o.addProperty(side + "id", id.getAsString());
                o.addProperty(side + "name", str(info, "room_name"));
                o.addProperty(side + "thumb", str(info, "thumb"));
                o.add(side + "score", pk.getAsJsonObject("scores").get(id.getAsString()));
            }
            for (String k : new String[]{"status", "ready_time", "expires_in"}) o.add(k, pk.get(k));
            roomJson.add("room_pk", o);
            roomJson.add("room_pk_ranking", pk.get("teams"));
        }
    }

    /** One room's PK score and team ranking (PKUpdateScoreBean) to the members of both rooms. */
    private static void tellBoth(StubServer s, JsonObject pk, String action, String roomId) {
        JsonObject o = new JsonObject();
        o.addProperty("pk_id", pk.get("pk_id").getAsInt());
        o.addProperty("room_id", roomId);
        o.addProperty("room_pk_total_score", pk.getAsJsonObject("scores").get(roomId).getAsLong());
        o.addProperty("room_pk_ranking", pk.getAsJsonObject("teams").get(roomId).toString());
        for (JsonElement id : pk.getAsJsonArray("rooms")) s.rooms.broadcast(s.rooms.room(id.getAsString()), action, o, null);
    }
}
