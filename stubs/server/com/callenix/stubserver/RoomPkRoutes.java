// Stand-in backend: the room PK's socket side (peiwan job 37) over `pks` of seed-gifts.json (status 2 preparing, 3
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
