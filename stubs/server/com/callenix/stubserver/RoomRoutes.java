// Stand-in backend: the voice rooms: the room HTTP endpoints and the room socket messages,
// over the rooms of seed-rooms.json; every room message is answered or broadcast to the room's connections.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import static com.callenix.stubserver.State.str;

final class RoomRoutes {
    /** A prize or gift worth this or more goes to every room as a banner (the app's rule for its turntable's prizes,
     * MarryRoomActivity.lotterySuccess). */
    static final long DEAR = 1314;
    private final StubServer s;
    /** The room each uid is in now (socket side). */
    final Map<String, String> inRoom = new HashMap<>();

    private RoomRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        s.state.merge("seed-rooms.json");
        s.rooms = new RoomRoutes(s);
        s.rooms.routes();
    }

    private void routes() {
        PeiwanApi p = s.peiwan;
        // entering: password, voice token, members
        p.on("v3/verifyPwd.json", (r, u) -> {
            JsonObject room = room(r.param("room_id"));
            if (room == null) return PeiwanApi.fail("房间不存在");
            String pwd = str(room.getAsJsonObject("room_info"), "password");
            return pwd.equals(r.param("password")) ? PeiwanApi.ok(new JsonPrimitive("")) : PeiwanApi.fail("密码错误");
        });
        p.on("v2/getRoomMemberInfo.json", (r, u) -> {
            JsonObject room = room(r.param("room_id"));
            if (room == null) return PeiwanApi.fail("房间不存在");
            JsonArray users = new JsonArray();
            for (JsonElement uid : room.getAsJsonArray("members")) users.add(member(uid.getAsString()));
            if (u != null && !room.getAsJsonArray("members").contains(new JsonPrimitive(str(u, "user_id"))))
                users.add(member(str(u, "user_id")));
            JsonObject o = new JsonObject();
            o.add("user_lists", users);
            o.add("top_three", new JsonArray());
            o.addProperty("countdown", room.has("countdown") ? room.get("countdown").getAsInt() : 0);  // the room's seat countdowns on (1)
            return PeiwanApi.ok(o);
        });
        p.on("v2/getRoomUserInfo.json", (r, u) -> {
            JsonObject m = member(r.param("uid"));
            return m == null ? PeiwanApi.fail("用户不存在") : PeiwanApi.ok(m);
        });
        // lists
        p.on("v3/get_room_lists.json", (r, u) -> {
            JsonObject o = new JsonObject();
            o.add("rooms", pageOf(listItems(null, null), r.intParam("page", 1)));
            o.add("tags", s.state.list("room_tags"));
            return PeiwanApi.ok(o);
        });
        p.on("v3/roomListsForTag.json", (r, u) -> pageAnswer(listItems(r.param("tag_id"), null), r.intParam("page", 1)));
        p.on("v3/collection_room_lists.json", (r, u) -> pageAnswer(listItems(null, u == null ? "" : str(u, "user_id")), r.intParam("page", 1)));
        p.on("v2/collectionRoom.json", (r, u) -> {
            JsonObject room = room(r.param("room_id"));
            if (u == null || room == null) return PeiwanApi.fail("房间不存在");
            JsonArray c = room.getAsJsonArray("collected");
            JsonPrimitive uid = new JsonPrimitive(str(u, "user_id"));
            boolean now = !c.contains(uid);
            if (now) c.add(uid); else c.remove(uid);
            return PeiwanApi.answer(1, now ? "收藏成功" : "取消收藏", JsonNull.INSTANCE);
        });
        // settings
        p.on("v3/setPwd.json", (r, u) -> setInfo(r, u, "password", r.param("password")));
        p.on("v3/cancelPwd.json", (r, u) -> setInfo(r, u, "password", ""));
        p.on("v2/editRoomInfo.json", (r, u) -> {
            for (String key : new String[]{"room_name", "notice", "room_greeting", "room_backgroundimg", "thumb"})
                if (r.params.containsKey(key)) return setInfo(r, u, key, r.param(key));
            return PeiwanApi.fail("参数错误");
        });
        // managers, the managers' operation log, the member card
        p.on("v2/getCompereList.json", (r, u) -> {
            JsonObject room = room(r.param("room_id"));
            if (room == null) return PeiwanApi.fail("房间不存在");
            JsonArray out = new JsonArray();
            for (JsonElement m : room.getAsJsonArray("managers")) {
                JsonObject h = new JsonObject();
                h.addProperty("uid", m.getAsLong());
                h.addProperty("nickname", str(s.state.find("users", "user_id", m.getAsString()), "nickname"));
                out.add(h);
            }
            return PeiwanApi.ok(out);
        });
        p.on("v2/addRoomCompere.json", (r, u) -> setManager(r, u, true));
        p.on("v2/delRoomCompere.json", (r, u) -> setManager(r, u, false));
        p.on("v2/roomCompereOperateLog.json", (r, u) -> {
            JsonObject room = room(r.param("room_id"));
            if (room == null || u == null || !isManager(room, str(u, "user_id"))) return PeiwanApi.fail("没有权限");
            JsonArray out = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("oper_log")) {
                JsonObject o = e.getAsJsonObject();
                if (!r.param("type").isEmpty() && !str(o, "type").contains(r.param("type"))) continue;
                if (!r.param("uid").isEmpty() && !str(o, "uid").equals(r.param("uid"))) continue;
                if (!r.param("timeStart").isEmpty() && str(o, "createTime").compareTo(r.param("timeStart")) < 0) continue;
                if (!r.param("timeEnd").isEmpty() && str(o, "createTime").compareTo(r.param("timeEnd")) > 0) continue;
                out.add(o);
            }
            return pageAnswer(out, r.intParam("page", 1));
        });
        p.on("v2/getUserInfo.json", (r, u) -> {
            JsonObject who = s.state.find("users", "user_id", r.param("uid"));
            if (who == null) return PeiwanApi.fail("用户不存在");
            int fans = 0;
            boolean following = false;
            for (JsonElement e : s.state.list("pw_follows")) {
                if (!str(e.getAsJsonObject(), "followuid").equals(r.param("uid"))) continue;
                fans++;
                following |= u != null && str(e.getAsJsonObject(), "uid").equals(str(u, "user_id"));
            }
            JsonObject o = member(r.param("uid"));
            o.addProperty("noble_id", 0);
            o.addProperty("fans_num", fans);
            o.addProperty("is_follow", following ? 1 : 0);
            o.addProperty("pw_status", "1".equals(str(who, "identity")) ? "1" : "0");
            o.addProperty("desc", str(who, "sign"));
            JsonObject card = s.state.find("user_cards", "user_id", r.param("uid"));
            o.addProperty("body", str(card, "body"));
            o.addProperty("top", str(card, "top"));
            return PeiwanApi.ok(o);
        });
        // order room: dispatching an order to the companions who play that class (and sex), its records
        p.on("v2/showRoomSendOrder.json", (r, u) -> {
            for (JsonElement e : s.state.list("send_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "room_id").equals(r.param("room_id")) && "1".equals(str(o, "status"))) return PeiwanApi.ok(o);
            }
            return PeiwanApi.fail("暂无派单");
        });
        p.on("v2/createSendOrder.json", (r, u) -> {
            JsonObject room = room(r.param("room_id"));
            if (room == null || u == null || !isManager(room, str(u, "user_id"))) return PeiwanApi.fail("没有权限");
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(s.state.newId()));
            o.addProperty("room_id", r.param("room_id"));
            o.addProperty("uid", str(u, "user_id"));
            o.addProperty("class_id", r.intParam("class_id", 0));
            o.addProperty("sex", r.param("sex"));
            o.addProperty("remark", r.param("remark"));
            o.addProperty("status", 1);
            o.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            s.state.list("send_orders").add(o);
            JsonArray uids = new JsonArray();
            for (JsonElement e : s.state.list("pw_services")) {
                JsonObject pw = s.state.find("users", "user_id", str(e.getAsJsonObject(), "uid"));
                if (!str(e.getAsJsonObject(), "class_id").equals(r.param("class_id")) || pw == null) continue;
                if (!"0".equals(r.param("sex")) && !str(pw, "gender").equals(r.param("sex"))) continue;
                if (!uids.contains(new JsonPrimitive(Long.parseLong(str(pw, "user_id"))))) uids.add(Long.parseLong(str(pw, "user_id")));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("sendOrderid", str(o, "id"));
            answer.add("uids", uids);
            return PeiwanApi.ok(answer);
        });
        p.on("v2/modifySendOrderStatus.json", (r, u) -> {
            JsonObject o = s.state.find("send_orders", "id", r.param("id"));
            if (o == null) return PeiwanApi.fail("派单不存在");  // the app sends only {id, status}
            o.addProperty("status", r.intParam("status", 1));
            return PeiwanApi.ok(new JsonPrimitive(""));
        });
        p.on("v2/directSendOrderLog.json", (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state.list("send_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "room_id").equals(r.param("room_id"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("uid", o.get("uid").getAsLong());
                row.addProperty("nickname", str(s.state.find("users", "user_id", str(o, "uid")), "nickname"));
                row.addProperty("name", str(s.state.find("pw_classes", "id", str(o, "class_id")), "name"));
                row.addProperty("create_time", str(o, "create_time"));
                out.add(row);
            }
            return pageAnswer(out, r.intParam("page", 1));
        });
        // screen data
        p.on("v3/appRoomBanner.json", (r, u) -> {
            JsonObject o = new JsonObject();
            o.add("banner", s.state.list("room_banners"));
            o.addProperty("is_consume", 0);
            o.addProperty("bubble", 0);
            JsonObject room = room(r.param("room_id"));
            o.addProperty("hot_score_rooms", room == null ? "0" : str(room, "hot_score").isEmpty() ? "0" : str(room, "hot_score"));
            return PeiwanApi.ok(o);
        });
        // radio room: the guard levels uid holds on the host pw_uid (a seat asks one), a user's guards by host, the host's on-mic notice
        p.on("v2/guard_check.json", (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : guardsOf(r.param("uid"), r.param("pw_uid"))) {
                JsonObject level = new JsonObject();
                level.addProperty("name", new String[]{"", "青铜守护", "白银守护", "黄金守护"}[g.get("guard_cfg_id").getAsInt()]);
                out.add(level);
            }
            return PeiwanApi.ok(out);
        });
        p.on("v2/user_room_guard.json", (r, u) -> {
            JsonObject byHost = new JsonObject();
            for (JsonObject g : guardsOf(r.param("uid"), null)) {
                if (!byHost.has(str(g, "pw_uid"))) {
                    JsonObject h = new JsonObject();
                    h.addProperty("pw_uid", Long.parseLong(str(g, "pw_uid")));
                    h.add("guard", new JsonArray());
                    byHost.add(str(g, "pw_uid"), h);
                }
                JsonObject one = new JsonObject();
                for (String k : new String[]{"uid", "pw_uid", "guard_cfg_id"}) one.addProperty(k, Long.parseLong(str(g, k)));
                one.addProperty("max_end_time", System.currentTimeMillis() / 1000 + g.get("surplus").getAsLong());
                byHost.getAsJsonObject(str(g, "pw_uid")).getAsJsonArray("guard").add(one);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : byHost.entrySet()) out.add(e.getValue());
            return PeiwanApi.ok(out);
        });
        p.on("v2/noticeToUser.json", (r, u) -> {
            JsonObject room = room(r.param("room_id"));
            return room != null && u != null && str(room, "preside").equals(str(u, "user_id")) ? PeiwanApi.ok(new JsonPrimitive("")) : PeiwanApi.fail("不在主持位");
        });
        // gifts
        p.on("v3/getMoney.json", (r, u) -> {
            if (u == null) return PeiwanApi.answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject o = new JsonObject();
            o.addProperty("diamond", diamonds(u));
            o.addProperty("money", str(u, "balance"));
            o.addProperty("red_envelope_ratio", 1);
            return PeiwanApi.ok(o);
        });
        p.on("v3/getCharGiftList.json", (r, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("diamond", u == null ? 0 : diamonds(u));
            JsonArray gifts = new JsonArray();
            for (JsonElement g : s.state.list("room_gifts"))
                if (r.param("g_type").isEmpty() || str(g.getAsJsonObject(), "g_type").equals(r.param("g_type"))) gifts.add(g);
            o.add("gift", gifts);
            return PeiwanApi.ok(o);
        });
        p.on("v3/send_gift.json", this::sendGift);

        ChatSocket c = s.socket;
        c.on("check_the_room", (conn, d) -> {
            JsonObject room = room(str(d, "room_id"));
            if (room == null) {
                conn.send("room_error", new JsonObject());
                return;
            }
            JsonObject o = new JsonObject();
            String current = inRoom.get(conn.uid());
            o.addProperty("room_id", current == null ? "0" : current);
            o.addProperty("room_termtyp", "android");
            o.addProperty("is_password", str(room.getAsJsonObject("room_info"), "password").isEmpty() ? "0" : "1");
            conn.send("check_the_room", o);
        });
        c.on("join_room", (conn, d) -> {
            JsonObject room = room(str(d, "room_id"));
            if (room == null) {
                conn.send("join_room_fail", new JsonPrimitive("房间不存在"));
                return;
            }
            leave(conn.uid());
            JsonPrimitive uid = new JsonPrimitive(conn.uid());
            if (!room.getAsJsonArray("members").contains(uid)) room.getAsJsonArray("members").add(uid);
            inRoom.put(conn.uid(), str(room, "room_id"));
            conn.send("join_room_succeed", roomJson(room, conn.uid()));
            JsonObject join = new JsonObject();
            join.add("member_info", member(conn.uid()));
            broadcast(room, "guest_join_room", join, conn.uid());
        });
        c.on("quit_room", (conn, d) -> {
            // only the room named (a client that is in none sends its empty room id)
            String roomId = str(d, "room_id").equals(inRoom.get(conn.uid())) ? leave(conn.uid()) : null;
            JsonObject o = new JsonObject();
            o.addProperty("room_id", roomId == null ? str(d, "room_id") : roomId);
            conn.send("quit_room_succeed", o);
        });
        c.on("refresh_room", (conn, d) -> {
            JsonObject room = room(inRoom.get(conn.uid()));
            if (room != null) conn.send("refresh_room", roomJson(room, conn.uid()));
        });
        c.on("chat", (conn, d) -> {
            JsonObject room = room(inRoom.get(conn.uid()));
            if (room == null) return;
            JsonObject u = s.state.find("users", "user_id", conn.uid());
            JsonObject o = new JsonObject();
            o.addProperty("room_id", str(room, "room_id"));
            o.addProperty("uid", conn.uid());
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("message", str(d, "message"));
            o.addProperty("identity", "");
            o.addProperty("time", System.currentTimeMillis() / 1000);
            o.addProperty("type", str(d, "type").isEmpty() ? "text" : str(d, "type"));
            o.addProperty("font_color", "");
            o.addProperty("guard", str(d, "guard"));
            o.addProperty("bubble", str(d, "bubble").isEmpty() ? "0" : str(d, "bubble"));
            broadcast(room, "chat", o, null);
        });
        // seats: a user takes a seat (the first free open one, or the location asked) or leaves it
        c.on("up_mic", (conn, d) -> {
            // in the radio room up_mic asks for the host seat (its seats are given from the queue)
            JsonObject room = room(inRoom.get(conn.uid()));
            if (room != null && "5".equals(str(room.getAsJsonObject("room_info"), "room_type"))) hostSeat(conn, room);
            else takeSeat(conn, conn.uid(), str(d, "location"));
        });
        c.on("pw_up_mic", (conn, d) -> takeSeat(conn, conn.uid(), str(d, "location")));
        c.on("laoban_up_mic", (conn, d) -> bossSeat(conn, conn.uid()));
        c.on("admin_pw_mic", (conn, d) -> {
            if (managerOp(conn, "抱上麦")) takeSeat(conn, first(d, "pw_uid", "uid"), str(d, "location"));
        });
        c.on("admin_user_mic", (conn, d) -> {
            if (managerOp(conn, "抱上麦")) bossSeat(conn, first(d, "lb_uid", "uid"));
        });
        ChatSocket.Action hostDown = (conn, d) -> {
            JsonObject room = room(inRoom.get(conn.uid()));
            if (room == null || !str(room, "preside").equals(conn.uid())) {
                leaveSeat(conn, conn.uid());
                return;
            }
            room.addProperty("preside", "");
            JsonObject o = new JsonObject();
            o.addProperty("uid", conn.uid());
            o.add("close_mic_member", room.get("close_mic_member"));
            broadcast(room, "emcee_down_mic", o, null);
        };
        c.on("self_down_mic", hostDown);
        c.on("host_down", hostDown);  // the marry room's host seat
        c.on("pw_down_mic", (conn, d) -> leaveSeat(conn, conn.uid()));
        c.on("laoban_down_mic", (conn, d) -> {
            JsonObject room = room(inRoom.get(conn.uid()));
            if (room != null && str(room, "laoban").equals(conn.uid())) leaveBossSeat(room, conn.uid());
        });
        c.on("admin_down_mic", (conn, d) -> {
            if (managerOp(conn, "抱下麦")) leaveSeat(conn, str(d, "down_mic_uid"));
        });
        c.on("kick_down_mic", (conn, d) -> {
            if (managerOp(conn, "抱下麦")) leaveSeat(conn, str(d, "to_uid"));
        });
        ChatSocket.Action hostUp = (conn, d) -> {
            JsonObject room = room(inRoom.get(conn.uid()));
            if (room != null) hostSeat(conn, room);
        };
        c.on("emcee_mic", hostUp);
        c.on("host_up", hostUp);
        c.on("mic_location", (conn, d) -> seatLock(conn, "enable".equals(str(d, "op")), str(d, "location")));
        c.on("enable_mic_location", (conn, d) -> seatLock(conn, true, str(d, "location")));
        c.on("disable_mic_location", (conn, d) -> seatLock(conn, false, str(d, "location")));
        c.on("admin_kick", (conn, d) -> {
            JsonObject room = room(inRoom.get(conn.uid()));
            String to = str(d, "to_uid");
            if (room == null || !str(room, "room_id").equals(inRoom.get(to)) || !managerOp(conn, "踢出房间")) return;
            leave(to);
            s.socket.sendTo(to, "kick_room", new JsonPrimitive("你已被请出房间"));
        });
        // queues (audition, orders), my mic, muting a user, seat countdowns
        c.on("add_audition", (conn, d) -> queue(conn, "audition_member", true));
        c.on("cancel_audition", (conn, d) -> queue(conn, "audition_member", false));
        c.on("add_diandan", (conn, d) -> queue(conn, "diandan_member", true));
        c.on("cancel_diandan", (conn, d) -> queue(conn, "diandan_member", false));
        c.on("open_user_mic", (conn, d) -> micClosed(conn, conn.uid(), false));
        c.on("close_user_mic", (conn, d) -> micClosed(conn, conn.uid(), true));
        c.on("disable_sendmsg", (conn, d) -> {
            if (managerOp(conn, "静音")) micClosed(conn, str(d, "op_uid"), true);
        });
        c.on("enable_sendmsg", (conn, d) -> {
            if (managerOp(conn, "取消静音")) micClosed(conn, str(d, "op_uid"), false);
        });
        c.on("mic_countdown", (conn, d) -> {
            JsonObject room = room(inRoom.get(conn.uid()));
            if (room == null || !managerOp(conn, "麦位倒计时")) return;
            JsonObject o = new JsonObject();
            o.addProperty(str(d, "op_uid"), Integer.parseInt(str(d, "minute")));
            broadcast(room, "mic_countdown", o, null);
        });
        // resetting charm: the host clears the seats' charm (usercp) of the room, the room is told
        c.on("clear_usercp", (conn, d) -> {
            JsonObject room = room(inRoom.get(conn.uid()));
            if (room == null || !managerOp(conn, "清空魅力值")) return;
            room.add("usercp", new JsonObject());
            broadcast(room, "clear_usercp_success", new JsonObject(), null);
        });
        c.on("send_orders_message", (conn, d) -> {
            JsonObject order = s.state.find("send_orders", "id", str(d, "orders_id"));
            if (order == null || !d.has("pw_uids")) return;
            JsonObject o = new JsonObject();
            o.add("orders_info", order);
            for (JsonElement uid : d.getAsJsonArray("pw_uids")) s.socket.sendTo(uid.getAsString(), "send_orders_message", o);
        });
        // the clients' own room broadcasts (gift, hot score, treasure box, red packets...) go to the whole room,
        // with who sent them (userid; nickname when the client put none), as the room's handlers read them
        for (String relay : new String[]{"user_defined", "send_red_packet", "receive_red_packet", "red_packet_gone"}) {
            c.on(relay, (conn, d) -> {
                JsonObject room = room(inRoom.get(conn.uid()));
                d.addProperty("userid", conn.uid());
                if (!d.has("nickname")) d.addProperty("nickname", str(conn.user, "nickname"));
                if (room != null) broadcast(room, relay, d, null);
            });
        }
    }

    /** v3/send_gift.json {gift_id, pw_uid (csv), number, room_id}: the price times the number for each
     * receiver leaves the sender's diamonds (-9 when too few) and becomes the receivers' charm and received gifts. */
    private okhttp3.mockwebserver.MockResponse sendGift(Req r, JsonObject u) {
        if (u == null) return PeiwanApi.answer(-1, "请先登录", JsonNull.INSTANCE);
        JsonObject gift = s.state.find("room_gifts", "id", r.param("gift_id"));
        // a backpack gift may be a turntable prize that the room's gifts lack (城堡)
        if (gift == null && "1".equals(r.param("is_rucksack"))) gift = s.state.find("turntable_prizes", "gift_id", r.param("gift_id"));
        JsonObject room = room(r.param("room_id"));
        String[] to = r.param("pw_uid").isEmpty() ? new String[0] : r.param("pw_uid").split(",");
        int number = r.intParam("number", 0);
        if (gift == null || room == null || to.length == 0 || number <= 0) return PeiwanApi.fail("参数错误");
        long cost = gift.get("price").getAsLong() * number * to.length;
        long have = diamonds(u);
        // a backpack gift (is_rucksack 1) is paid from the backpack, the diamonds stay
        if ("1".equals(r.param("is_rucksack")) && !RoomGiftRoutes.takeFromBag(s.state, str(u, "user_id"), r.param("gift_id"), number * to.length)) return PeiwanApi.fail("背包礼物不足");
        if ("1".equals(r.param("is_rucksack"))) have += cost;
        if (cost > have) return PeiwanApi.answer(-9, "钻石不足", JsonNull.INSTANCE);
        u.addProperty("diamond", String.valueOf(have - cost));
        if (!"1".equals(r.param("is_rucksack"))) PeiwanHomeRoutes.diamondRecord(s.state, u, "赠送" + str(gift, "name") + "x" + number * to.length, -cost);
        JsonObject cp = room.getAsJsonObject("usercp");
        for (String uid : to) cp.addProperty(uid, (cp.has(uid) ? cp.get(uid).getAsLong() : 0) + gift.get("price").getAsLong() * number);
        broadcast(room, "update_usercp", cp, null);  // the seats' charm
        TeamFightRoutes.giftScored(s, room, to, gift.get("price").getAsLong() * number);
        RoomPkRoutes.giftScored(s, r.param("pk_id"), room, str(u, "user_id"), cost);
        long hot = (str(room, "hot_score").isEmpty() ? 0 : room.get("hot_score").getAsLong()) + cost;
        room.addProperty("hot_score", hot);
        JsonObject log = RoomGiftRoutes.logEntry(r.param("room_id"), str(u, "user_id"), to, gift.get("price").getAsLong() * number);
        log.addProperty("gift_id", r.param("gift_id"));  // the week stars count each gift
        log.addProperty("number", number);
        s.state.list("room_gift_log").add(log);
        RoomGiftRoutes.received(s.state, u, gift, r.param("gift_id"), to, number);
        if (gift.get("price").getAsLong() * number >= DEAR) for (String uid : to) {  // the appointed-gift banner, one a receiver
            JsonObject plane = new JsonObject();
            plane.addProperty("uid", Integer.parseInt(str(u, "user_id")));
            plane.addProperty("pw_uid", uid);
            plane.addProperty("gift_id", Integer.parseInt(r.param("gift_id")));
            plane.addProperty("nickname", str(u, "nickname"));
            plane.addProperty("pw_nickname", str(s.state.find("users", "user_id", uid), "nickname"));
            plane.addProperty("number", number);
            plane.addProperty("gift_img", str(gift, "icon_path"));
            plane.addProperty("g_alias", str(gift, "g_alias"));
            plane.addProperty("room_id", r.param("room_id"));
            plane.addProperty("animation_type", "static");
            plane.addProperty("static_img", str(gift, "icon_path"));
            plane.addProperty("explain", "去看看");  // its button, to the giver's room
            toEveryRoom("accept_room_push_gift", plane);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderid", s.state.newId());
        log.add("orderid", o.get("orderid"));  // a combo's later gifts name its first one's order
        log.addProperty("combo_orderid", r.param("combo_orderid"));
        o.addProperty("room_id", r.param("room_id"));
        o.addProperty("uid", str(u, "user_id"));
        o.addProperty("pw_uid", r.param("pw_uid"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("g_alias", str(gift, "g_alias"));
        o.addProperty("number", number);
        o.addProperty("price", gift.get("price").getAsLong());
        o.addProperty("diamond", cost);
        o.addProperty("diamond_after", have - cost);
        o.addProperty("hot_score", hot);
        return PeiwanApi.ok(o);
    }

    private void takeSeat(ChatSocket.Conn conn, String uid, String location) {
        JsonObject room = room(inRoom.get(conn.uid()));
        if (room == null || uid.isEmpty()) return;
        JsonObject mic = room.getAsJsonObject("mic_member");
        JsonArray closed = room.getAsJsonArray("close_mic_location");
        String seat = null;
        for (int i = 1; i <= 8 && seat == null; i++) {
            String key = String.valueOf(i);
            if (!location.isEmpty() && !location.equals(key)) continue;
            if (str(mic, key).isEmpty() && !closed.contains(new JsonPrimitive(key))) seat = key;
        }
        if (seat == null || mic.entrySet().stream().anyMatch(e -> e.getValue().getAsString().equals(uid))) {
            conn.send("mic_operate_fail", new JsonPrimitive("麦位不可用"));
            return;
        }
        mic.addProperty(seat, uid);
        room.getAsJsonArray("audition_member").remove(new JsonPrimitive(uid));
        room.getAsJsonArray("diandan_member").remove(new JsonPrimitive(uid));
        JsonObject o = new JsonObject();
        o.addProperty("pw_uid", uid);
        o.add("pw_mic_member", mic);
        o.add("audition_member", room.get("audition_member"));
        for (String team : new String[]{"red_audition_member", "blues_audition_member"}) {  // the team fight's queues
            if (!room.has(team)) continue;
            room.getAsJsonArray(team).remove(new JsonPrimitive(uid));
            o.add(team, room.get(team));
        }
        o.add("close_mic_member", room.get("close_mic_member"));
        broadcast(room, "admin_pw_mic", o, null);
    }

    /** The sender takes the host seat when free; the room sees emcee_mic. */
    private void hostSeat(ChatSocket.Conn conn, JsonObject room) {
        if (!str(room, "preside").isEmpty() && !str(room, "preside").equals(conn.uid())) {
            conn.send("mic_operate_fail", new JsonPrimitive("主持位已有人"));
            return;
        }
        room.addProperty("preside", conn.uid());
        JsonObject o = new JsonObject();
        o.addProperty("userid", conn.uid());
        o.add("close_mic_member", room.get("close_mic_member"));
        broadcast(room, "emcee_mic", o, null);
    }

    /** The guards uid holds (on the host pw_uid when given). */
    private java.util.List<JsonObject> guardsOf(String uid, String pwUid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.state.list("guards")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "uid").equals(uid) && (pwUid == null || str(g, "pw_uid").equals(pwUid))) out.add(g);
        }
        return out;
    }

    /** The order room's boss seat: taken by uid when free (out of the order queue); the room sees admin_user_mic. */
    private void bossSeat(ChatSocket.Conn conn, String uid) {
        JsonObject room = room(inRoom.get(conn.uid()));
        if (room == null || uid.isEmpty()) return;
        if (!str(room, "laoban").isEmpty()) {
            conn.send("mic_operate_fail", new JsonPrimitive("老板位已有人"));
            return;
        }
        room.addProperty("laoban", uid);
        room.getAsJsonArray("diandan_member").remove(new JsonPrimitive(uid));
        JsonObject o = new JsonObject();
        o.addProperty("lb_uid", uid);
        o.add("diandan_member", room.get("diandan_member"));
        o.add("close_mic_member", room.get("close_mic_member"));
        broadcast(room, "admin_user_mic", o, null);
    }

    private void leaveBossSeat(JsonObject room, String uid) {
        room.addProperty("laoban", "");
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.add("close_mic_member", room.get("close_mic_member"));
        broadcast(room, "laoban_down_mic", o, null);
    }

    private void leaveSeat(ChatSocket.Conn conn, String uid) {
        JsonObject room = room(inRoom.get(conn.uid()));
        if (room == null || !freeSeat(room, uid)) return;
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.add("pw_mic_member", room.get("mic_member"));
        o.add("close_mic_member", room.get("close_mic_member"));
        broadcast(room, "pw_down_mic", o, null);
    }

    /** Opens (enable) or closes a seat; only the room's managers and host may. */
    private void seatLock(ChatSocket.Conn conn, boolean enable, String location) {
        JsonObject room = room(inRoom.get(conn.uid()));
        if (room == null) return;
        if (!managerOp(conn, enable ? "解锁麦位" : "锁定麦位")) return;
        JsonArray closed = room.getAsJsonArray("close_mic_location");
        JsonPrimitive loc = new JsonPrimitive(location);
        if (enable) closed.remove(loc); else if (!closed.contains(loc)) closed.add(loc);
        JsonObject o = new JsonObject();
        o.add("close_mic_location", closed);
        broadcast(room, enable ? "enable_mic_location" : "disable_mic_location", o, null);
    }

    /** A manager's operation in the sender's room: written to the room's log; refused (mic_operate_fail) to others. */
    private boolean managerOp(ChatSocket.Conn conn, String type) {
        JsonObject room = room(inRoom.get(conn.uid()));
        if (room == null) return false;
        if (!isManager(room, conn.uid())) {
            conn.send("mic_operate_fail", new JsonPrimitive("没有权限"));
            return false;
        }
        JsonObject log = new JsonObject();
        log.addProperty("uid", Long.parseLong(conn.uid()));
        log.addProperty("nickname", str(conn.user, "nickname"));
        log.addProperty("type", type);
        log.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        room.getAsJsonArray("oper_log").add(log);
        return true;
    }

    /** Joins or leaves a queue of the sender's room, in order of joining; the room sees the new queue. */
    private void queue(ChatSocket.Conn conn, String name, boolean join) {
        JsonObject room = room(inRoom.get(conn.uid()));
        if (room == null) return;
        JsonArray q = room.getAsJsonArray(name);
        JsonPrimitive uid = new JsonPrimitive(conn.uid());
        if (join && !q.contains(uid)) q.add(uid);
        if (!join) q.remove(uid);
        JsonObject o = new JsonObject();
        o.add(name, q);
        o.addProperty("uid", conn.uid());
        broadcast(room, name.equals("diandan_member") ? "update_diandan_queue" : "update_audition_queue", o, null);
    }

    /** Marks uid's mic closed or open in the sender's room; the room sees the closed mics. */
    private void micClosed(ChatSocket.Conn conn, String uid, boolean closed) {
        JsonObject room = room(inRoom.get(conn.uid()));
        if (room == null || uid.isEmpty()) return;
        JsonArray list = room.getAsJsonArray("close_mic_member");
        JsonPrimitive u = new JsonPrimitive(uid);
        if (closed && !list.contains(u)) list.add(u);
        if (!closed) list.remove(u);
        JsonObject o = new JsonObject();
        o.add("close_mic_member", list);
        broadcast(room, "update_close_mic_user", o, null);
    }

    /** v2/addRoomCompere / delRoomCompere {room_id, uid}: only the room's owner names or drops managers. */
    private okhttp3.mockwebserver.MockResponse setManager(Req r, JsonObject u, boolean add) {
        JsonObject room = room(r.param("room_id"));
        if (room == null || u == null || !str(room, "uid").equals(str(u, "user_id"))) return PeiwanApi.fail("没有权限");
        if (s.state.find("users", "user_id", r.param("uid")) == null) return PeiwanApi.fail("用户不存在");
        JsonArray managers = room.getAsJsonArray("managers");
        JsonPrimitive uid = new JsonPrimitive(r.param("uid"));
        if (add == managers.contains(uid)) return PeiwanApi.fail(add ? "已是主持" : "不是主持");
        if (add) managers.add(uid); else managers.remove(uid);
        return PeiwanApi.answer(1, add ? "添加成功" : "取消成功", new JsonPrimitive(""));
    }

    private boolean freeSeat(JsonObject room, String uid) {
        JsonObject mic = room.getAsJsonObject("mic_member");
        for (Map.Entry<String, JsonElement> e : mic.entrySet()) {
            if (e.getValue().getAsString().equals(uid)) {
                mic.addProperty(e.getKey(), "");
                BlindDateRoutes.seatLeft(s, room, uid);
                return true;
            }
        }
        return false;
    }

    /** Takes uid out of its room (seat, host seat, members), telling the others; the room it was in, or null. */
    private String leave(String uid) {
        String roomId = inRoom.remove(uid);
        JsonObject room = room(roomId);
        if (room == null) return null;
        if (freeSeat(room, uid)) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.add("pw_mic_member", room.get("mic_member"));
            broadcast(room, "pw_down_mic", o, uid);
        }
        if (str(room, "preside").equals(uid)) room.addProperty("preside", "");
        if (str(room, "laoban").equals(uid)) leaveBossSeat(room, uid);
        room.getAsJsonArray("members").remove(new JsonPrimitive(uid));
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        broadcast(room, "guest_quit_room", o, uid);
        return roomId;
    }

    /** To the users in every room (the rooms' banners). */
    void toEveryRoom(String action, JsonElement data) {
        for (JsonElement room : s.state.list("rooms")) broadcast(room.getAsJsonObject(), action, data, null);
    }

    void broadcast(JsonObject room, String action, JsonElement data, String except) {
        for (JsonElement m : room.getAsJsonArray("members")) {
            String uid = m.getAsString();
            if (!uid.equals(except) && str(room, "room_id").equals(inRoom.get(uid))) s.socket.sendTo(uid, action, data);
        }
    }

    private okhttp3.mockwebserver.MockResponse setInfo(Req r, JsonObject u, String key, String value) {
        JsonObject room = room(r.param("room_id"));
        if (room == null) return PeiwanApi.fail("房间不存在");
        if (u == null || !isManager(room, str(u, "user_id"))) return PeiwanApi.fail("没有权限");
        room.getAsJsonObject("room_info").addProperty(key, value);
        return PeiwanApi.answer(1, "设置成功", JsonNull.INSTANCE);
    }

    private okhttp3.mockwebserver.MockResponse pageAnswer(JsonArray all, int page) {
        return PeiwanApi.ok(pageOf(all, page));
    }

    private static JsonObject pageOf(JsonArray all, int page) {
        JsonObject o = new JsonObject();
        o.add("data", State.page(all, page, 10));
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (all.size() + 9) / 10));
        o.addProperty("total", all.size());
        return o;
    }

    /** The room list items, of one tag or the rooms one user collected when given. */
    private JsonArray listItems(String tag, String collector) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.state.list("rooms")) {
            JsonObject room = e.getAsJsonObject();
            JsonObject info = room.getAsJsonObject("room_info");
            if (tag != null && !tag.equals(str(info, "tag_id"))) continue;
            if (collector != null && !room.getAsJsonArray("collected").contains(new JsonPrimitive(collector))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("room_id", str(room, "room_id"));
            item.addProperty("room_name", str(info, "room_name"));
            item.addProperty("room_type", str(info, "room_type"));
            item.addProperty("thumb", str(info, "thumb"));
            item.addProperty("room_img", str(info, "thumb"));
            JsonObject tagged = s.state.find("room_tags", "tag_id", str(info, "tag_id"));
            item.addProperty("tag_note", str(tagged, "name"));
            item.addProperty("color", str(tagged, "color"));
            item.addProperty("room_number", room.getAsJsonArray("members").size());  // the app's online count
            item.addProperty("hot_score", str(room, "hot_score").isEmpty() ? "0" : str(room, "hot_score"));
            item.addProperty("is_password", str(info, "password").isEmpty() ? 0 : 1);
            out.add(item);
        }
        return out;
    }

    /** The room as join_room_succeed and refresh_room carry it. */
    private JsonObject roomJson(JsonObject room, String uid) {
        JsonObject o = room.deepCopy();
        o.remove("members");
        o.remove("managers");
        o.remove("collected");
        o.getAsJsonObject("room_info").addProperty("password", str(room.getAsJsonObject("room_info"), "password").isEmpty() ? "" : "1");
        o.getAsJsonObject("room_info").addProperty("id", str(room, "room_id"));  // the room's ID on its screen
        int sent = 0;  // the orders dispatched in the room (已派单N次)
        for (JsonElement e : s.state.list("send_orders")) if (str(e.getAsJsonObject(), "room_id").equals(str(room, "room_id"))) sent++;
        o.getAsJsonObject("room_info").addProperty("send_order_count", String.valueOf(sent));
        o.addProperty("room_number", room.getAsJsonArray("members").size());  // its online count
        o.addProperty("self_collect", room.getAsJsonArray("collected").contains(new JsonPrimitive(uid)) ? 1 : 0);
        o.addProperty("is_room_manage", isManager(room, uid) ? 1 : 0);
        // "0": the host seat is free; self_preside: this user may take it
        if (str(room, "preside").isEmpty()) o.addProperty("preside", "0");
        if (str(room, "laoban").isEmpty()) o.addProperty("laoban", "0");  // "0": the boss seat is free
        o.addProperty("self_preside", isManager(room, uid));
        JsonObject list = new JsonObject();
        for (JsonElement m : room.getAsJsonArray("members")) list.add(m.getAsString(), member(m.getAsString()));
        o.add("member_list", list);
        RoomPkRoutes.roomPk(s, o, str(room, "room_id"));
        o.add("free_gift", RoomGiftRoutes.freeGift(s.state, uid));
        JsonObject box = RoomGiftRoutes.treasureBox(s.state, str(room, "room_id"));
        if (box != null) o.add("treasure_box", box);
        return o;
    }

    private JsonObject member(String uid) {
        JsonObject u = s.state.find("users", "user_id", uid);
        if (u == null) return null;
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("nickname", str(u, "nickname"));
        m.addProperty("avatar", str(u, "avatar"));
        m.addProperty("sex", str(u, "gender"));
        m.addProperty("age", str(u, "age"));
        m.addProperty("level", str(u, "level"));
        m.addProperty("noble_id", "0");
        m.addProperty("vip_uid", "0");
        m.addProperty("identity", "");
        m.addProperty("room_id", inRoom.containsKey(uid) ? inRoom.get(uid) : "");
        // the dress-up fields the socket's MemberInfo carries, "" when the user wears none (a null mounts_alias is a mount)
        for (String k : new String[]{"mounts_alias", "medal", "zuowei", "speak"}) m.addProperty(k, str(u, k));
        m.addProperty("pn_score", u.has("pn_score") ? u.get("pn_score").getAsInt() : 0);
        return m;
    }

    boolean isManager(JsonObject room, String uid) {
        return str(room, "uid").equals(uid) || str(room, "preside").equals(uid)
                || room.getAsJsonArray("managers").contains(new JsonPrimitive(uid));
    }

    JsonObject room(String roomId) {
        return s.state.find("rooms", "room_id", roomId);
    }

    private static long diamonds(JsonObject u) {
        String d = str(u, "diamond");
        return d.isEmpty() ? 0 : (long) Double.parseDouble(d);
    }

    private static String first(JsonObject d, String a, String b) {
        return str(d, a).isEmpty() ? str(d, b) : str(d, a);
    }
}
