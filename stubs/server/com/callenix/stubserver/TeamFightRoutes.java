// Stand-in backend: the marry room's mode and team fight. The room's show_love holds the mode
// (type "1" blind date, "2" team fight), a running fight (step 1, count_down) and its scores; the teams' waiting
// queues are the room's red_/blues_audition_member, where join_room_succeed carries them.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.callenix.stubserver.State.str;

final class TeamFightRoutes {
    /** A fight's length in seconds. */
    static final int FIGHT_SECONDS = 300;
    private static final String[] TEAMS = {"red_audition_member", "blues_audition_member"};
    private final StubServer s;

    private TeamFightRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        new TeamFightRoutes(s).routes();
    }

    private void routes() {
        ChatSocket c = s.socket;
        // the host's menu switches the mode; the seats' scores and the teams' queues go with the old mode
        c.on("switch_room", (conn, d) -> {
            JsonObject room = s.rooms.room(s.rooms.inRoom.get(conn.uid()));
            if (room == null || !room.has("show_love")) return;
            JsonObject love = room.getAsJsonObject("show_love");
            String type = str(d, "type");
            String refused = !s.rooms.isManager(room, conn.uid()) ? "没有权限"
                    : !type.equals("1") && !type.equals("2") ? "模式错误"
                    : running(love) ? "团战进行中，请先结束团战" : null;
            if (refused != null) {
                conn.send("op_room_error", message(refused));
                return;
            }
            love.addProperty("type", type);
            love.addProperty("step", 0);
            love.addProperty("count_down", 0);
            for (String key : new String[]{"love_status", "public_love_status", "cap", "best"}) love.remove(key);
            clearScores(love);
            JsonObject o = new JsonObject();
            o.addProperty("room_id", str(room, "room_id"));
            o.addProperty("type", type);
            s.rooms.broadcast(room, "switch_room", o, null);
            if (queue(room, TEAMS[0]).size() + queue(room, TEAMS[1]).size() == 0) return;
            for (String team : TEAMS) room.add(team, new JsonArray());
            queues(room, conn.uid());
        });
        // the fight setting: the host starts and ends a fight (its timer also ends it, as may the other timer after)
        c.on("start_team_fight", (conn, d) -> {
            JsonObject room = s.rooms.room(s.rooms.inRoom.get(conn.uid()));
            if (room == null || !room.has("show_love")) return;
            JsonObject love = room.getAsJsonObject("show_love");
            String refused = !s.rooms.isManager(room, conn.uid()) ? "没有权限"
                    : !"2".equals(str(love, "type")) ? "当前不是团战模式"
                    : running(love) ? "团战已开始" : null;
            if (refused != null) {
                conn.send("game_start_fail", message(refused));
                return;
            }
            love.addProperty("step", 1);
            love.addProperty("count_down", FIGHT_SECONDS);
            love.remove("best");
            clearScores(love);
            JsonObject o = message("团战开始");
            o.addProperty("ronda_id", s.state.newId());
            o.addProperty("count_down", FIGHT_SECONDS);
            s.rooms.broadcast(room, "team_fight_success", o, null);
        });
        c.on("end_team_fight", (conn, d) -> {
            JsonObject room = s.rooms.room(s.rooms.inRoom.get(conn.uid()));
            if (room == null || !room.has("show_love") || !s.rooms.isManager(room, conn.uid())) return;
            JsonObject love = room.getAsJsonObject("show_love");
            if (!running(love)) return;
            love.addProperty("step", 0);
            love.addProperty("count_down", 0);
            JsonObject o = new JsonObject();
            for (String key : new String[]{"red_total", "blues_total", "mvp", "svp", "red_weapon", "blues_weapon"})
                o.add(key, love.get(key));
            s.rooms.broadcast(room, "end_team_fight", o, null);
        });
        // a guest joins (up) or leaves (down) a team's waiting queue; the host seats them from it (admin_pw_mic)
        c.on("team_fight_mic_sequence", (conn, d) -> {
            JsonObject room = s.rooms.room(s.rooms.inRoom.get(conn.uid()));
            int team = "red".equals(str(d, "team")) ? 0 : "blues".equals(str(d, "team")) ? 1 : -1;
            if (room == null || !room.has("show_love") || team < 0) return;
            JsonPrimitive uid = new JsonPrimitive(conn.uid());
            if ("up".equals(str(d, "op_type"))) {
                String refused = !"2".equals(str(room.getAsJsonObject("show_love"), "type")) ? "当前不是团战模式"
                        : room.getAsJsonObject("mic_member").entrySet().stream().anyMatch(e -> e.getValue().equals(uid))
                        || str(room, "preside").equals(conn.uid()) ? "您已在麦上"
                        : queue(room, TEAMS[0]).contains(uid) || queue(room, TEAMS[1]).contains(uid) ? "您已在排队中" : null;
                if (refused != null) {
                    conn.send("mic_operate_fail", message(refused));
                    return;
                }
                queue(room, TEAMS[team]).add(uid);
            } else if (!"down".equals(str(d, "op_type")) || !queue(room, TEAMS[team]).remove(uid)) return;
            queues(room, conn.uid());
        });
    }

    /**
     * A gift during a fight: its value for each receiver on a seat scores for the seat's team (red 1-4, blue 5-8), the
     * weapon levels follow the totals (the screen's level ranges), mvp and svp are the best of the leading and the
     * other team; the room sees the scores.
     */
    static void giftScored(StubServer s, JsonObject room, String[] to, long value) {
        JsonObject love = room.getAsJsonObject("show_love");
        if (love == null || !running(love)) return;
        JsonObject mic = room.getAsJsonObject("mic_member");
        JsonArray scores = love.getAsJsonArray("user_score");
        for (String uid : to) {
            int seat = 0;
            for (int i = 1; i <= 8; i++) if (uid.equals(str(mic, String.valueOf(i)))) seat = i;
            if (seat == 0) continue;
            String total = seat <= 4 ? "red_total" : "blues_total";
            love.addProperty(total, love.get(total).getAsLong() + value);
            JsonObject mine = null;
            for (JsonElement e : scores) if (uid.equals(str(e.getAsJsonObject(), "uid"))) mine = e.getAsJsonObject();
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("uid", uid);
                mine.addProperty("score", 0);
                scores.add(mine);
            }
            mine.addProperty("score", mine.get("score").getAsLong() + value);
        }
        long red = love.get("red_total").getAsLong(), blue = love.get("blues_total").getAsLong();
        love.addProperty("red_weapon", weapon(red));
        love.addProperty("blues_weapon", weapon(blue));
        love.addProperty("mvp", best(mic, scores, red >= blue));
        love.addProperty("svp", best(mic, scores, red < blue));
        JsonObject o = new JsonObject();
        for (String key : new String[]{"user_score", "red_total", "blues_total", "mvp", "svp", "red_weapon", "blues_weapon"})
            o.add(key, love.get(key));
        s.rooms.broadcast(room, "team_reset_room_score", o, null);
    }

    private static int weapon(long total) {
        long[] floors = {100, 500, 2000, 10000, 50000};
        int level = 0;
        while (level < floors.length && total >= floors[level]) level++;
        return level;
    }

    /** The best scorer seated on the red (or blue) team, 0 when none scored. */
    private static long best(JsonObject mic, JsonArray scores, boolean red) {
        long uid = 0, top = 0;
        for (int i = red ? 1 : 5; i <= (red ? 4 : 8); i++) {
            for (JsonElement e : scores) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "uid").equals(str(mic, String.valueOf(i))) || o.get("score").getAsLong() <= top) continue;
                top = o.get("score").getAsLong();
                uid = Long.parseLong(str(o, "uid"));
            }
        }
        return uid;
    }

    private static boolean running(JsonObject love) {
        return "2".equals(str(love, "type")) && "1".equals(str(love, "step"));
    }

    private static void clearScores(JsonObject love) {
        for (String key : new String[]{"red_total", "blues_total", "mvp", "svp", "red_weapon", "blues_weapon"})
            love.addProperty(key, 0);
        love.add("user_score", new JsonArray());
    }

    /** A team's queue, made empty on first use. */
    private static JsonArray queue(JsonObject room, String team) {
        if (!room.has(team)) room.add(team, new JsonArray());
        return room.getAsJsonArray(team);
    }

    /** The room sees both queues (and whose change it was). */
    private void queues(JsonObject room, String uid) {
        JsonObject o = new JsonObject();
        for (String team : TEAMS) o.add(team, queue(room, team));
        o.addProperty("uid", uid);
        s.rooms.broadcast(room, "update_audition_queue", o, null);
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
