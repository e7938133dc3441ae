// Stand-in backend: the gift side of the voice rooms and the gift explanation: the lucky
// turntable, golden eggs, treasure boxes, room ranks, PK teams, the backpack, red packets, guards, the app's ranks, the week stars and the love wall, over seed-gifts.json and the rooms and gifts
// of seed-rooms.json. Diamonds and balance change only here, by price; top-ups stay with the wallet routes.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

import static com.callenix.stubserver.PeiwanApi.answer;
import static com.callenix.stubserver.PeiwanApi.fail;
import static com.callenix.stubserver.PeiwanApi.ok;
import static com.callenix.stubserver.State.str;

final class RoomGiftRoutes {
    /** The red-packet service fee, as v3/getMoney.json tells the app (red_envelope_ratio). */
    private static final BigDecimal RED_PACKET_FEE = BigDecimal.ONE;
    private static final Random RANDOM = new Random();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int FREE_GIFT_INTERVAL = 300;
    /** The free gifts a user may send a day (the app's FreeGiftHelper ends the countdown at 5). */
    private static final int FREE_GIFTS_A_DAY = 5;
    private final StubServer s;
    private final State st;

    private RoomGiftRoutes(StubServer s) {
        this.s = s;
        this.st = s.state;
    }

    static void register(StubServer s) {
        s.state.merge("seed-gifts.json");
        new RoomGiftRoutes(s).routes();
    }

    private void routes() {
        PeiwanApi p = s.peiwan;
        // the gift explanation: g_type 6 the gold-bean gifts, 0 the diamond ones, each with the cut a received gift pays
        p.on("v1/app_gift.json", (r, u) -> {
            JsonArray gifts = new JsonArray();
            for (JsonElement e : "6".equals(r.param("g_type")) ? st.list("bean_gifts") : st.list("room_gifts")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("company_rate", WalletRoutes.COMPANY_RATE);
                gifts.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("gift", gifts);
            return ok(o);
        });
        // the lucky turntable: its prizes and price a spin; num spins cost price x num, each prize goes to the backpack
        p.on("v3/getTurnTableGift.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject table = st.find("turntables", "type", r.param("type"));
            if (table == null) return fail("转盘不存在");
            JsonObject o = new JsonObject();
            o.addProperty("diamond", diamonds(u));
            JsonArray prizes = new JsonArray();  // as the wheel reads them: the gift's id (a draw answers gift_id), one of each
            for (JsonElement e : st.list("turntable_prizes")) {
                JsonObject prize = e.getAsJsonObject().deepCopy();
                prize.remove("weight");
                prize.add("id", prize.get("gift_id"));
                prize.addProperty("gift_num", 1);
                prizes.add(prize);
            }
            o.add("gift", prizes);
            o.add("turnInfo", table);
            return ok(o);
        });
        p.on("v3/turntable.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject table = st.find("turntables", "type", r.param("type"));
            int num = r.intParam("num", 0);
            if (table == null || num <= 0) return fail("参数错误");
            MockResponse refused = pay(st, u, table.get("price").getAsLong() * num, "幸运转盘x" + num);
            if (refused != null) return refused;
            JsonArray won = new JsonArray();
            for (int i = 0; i < num; i++) {
                JsonObject prize = pick(st.list("turntable_prizes")).deepCopy();
                prize.remove("weight");
                JsonObject same = null;
                for (JsonElement e : won) if (str(e.getAsJsonObject(), "gift_id").equals(str(prize, "gift_id"))) same = e.getAsJsonObject();
                if (same != null) same.addProperty("num", same.get("num").getAsInt() + 1);
                else {
                    prize.addProperty("num", 1);
                    won.add(prize);
                }
            }
            for (JsonElement e : won) toBag(str(u, "user_id"), e.getAsJsonObject());
            return ok(won);
        });
        p.on("v3/backpackGift.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.list("bags"))
                if (str(e.getAsJsonObject(), "uid").equals(str(u, "user_id")) && e.getAsJsonObject().get("num").getAsInt() > 0) mine.add(e);
            return ok(mine);
        });
        // golden eggs: num eggs cost num x an egg's price; the prizes, counted by gift, each prize goes to the backpack;
        // a prize worth DEAR or more goes to every room as a banner
        p.on("v2/smashGoldegg.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject egg = st.db.getAsJsonObject("golden_egg");
            int num = r.intParam("num", 0);
            if (num <= 0) return fail("参数错误");
            MockResponse refused = pay(st, u, egg.get("price").getAsLong() * num, "砸金蛋x" + num);
            if (refused != null) return refused;
            JsonArray won = new JsonArray(), dear = new JsonArray();
            for (int i = 0; i < num; i++) {
                JsonObject prize = pick(egg.getAsJsonArray("prizes")), bag = prize.deepCopy();
                bag.remove("weight");
                bag.addProperty("num", 1);
                toBag(str(u, "user_id"), bag);
                JsonObject same = null;
                for (JsonElement e : won) if (str(e.getAsJsonObject(), "name").equals(str(prize, "name"))) same = e.getAsJsonObject();
                if (same == null) {
                    same = new JsonObject();
                    same.addProperty("name", str(prize, "name"));
                    same.addProperty("icon_path", str(prize, "icon_path"));
                    same.addProperty("total_num", 0);
                    same.addProperty("nickname", str(u, "nickname"));
                    same.addProperty("room_id", r.param("room_id"));
                    won.add(same);
                    if (prize.get("price").getAsLong() >= RoomRoutes.DEAR) dear.add(same);
                }
                same.addProperty("total_num", same.get("total_num").getAsInt() + 1);
            }
            for (JsonElement e : dear) s.rooms.toEveryRoom("accept_goldegg_push", e);  // the prize banner, with how many
            return ok(won);
        });
        // the room's free gift (is_free 1): no diamonds, to one receiver, one a user every FREE_GIFT_INTERVAL seconds,
        // FREE_GIFTS_A_DAY a day
        p.on("v3/sendFreeGift.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject gift = st.find("room_gifts", "id", r.param("gift_id"));
            if (gift == null || st.find("rooms", "room_id", r.param("room_id")) == null || r.param("pw_uid").isEmpty()
                    || r.param("pw_uid").contains(",")) return fail("参数错误");
            if (!"1".equals(str(gift, "is_free"))) return fail("该礼物不能免费赠送");
            JsonObject sent = freeGiftsToday(st, str(u, "user_id"));
            long now = System.currentTimeMillis() / 1000;
            if (sent.get("num").getAsInt() >= FREE_GIFTS_A_DAY) return fail("今日免费礼物已用完");
            if (now - sent.get("time").getAsLong() < FREE_GIFT_INTERVAL) return fail("免费礼物冷却中");
            sent.addProperty("num", sent.get("num").getAsInt() + 1);
            sent.addProperty("time", now);
            received(st, u, gift, r.param("gift_id"), new String[]{r.param("pw_uid")}, 1);
            JsonObject o = new JsonObject();
            o.addProperty("orderid", st.newId());
            o.addProperty("room_id", r.param("room_id"));
            o.addProperty("uid", str(u, "user_id"));
            o.addProperty("pw_uid", r.param("pw_uid"));
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("g_alias", str(gift, "g_alias"));
            o.addProperty("number", 1);
            o.addProperty("price", 0);
            o.addProperty("diamond", 0);
            o.addProperty("diamond_after", diamonds(u));
            o.addProperty("time_interval", FREE_GIFT_INTERVAL);
            o.addProperty("is_recharge", false);
            return ok(o);
        });
        // a combo ends on the order of its first gift, one the caller sent
        p.on("v2/end_of_combo.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject first = st.find("room_gift_log", "orderid", r.param("combo_orderid"));
            if (first == null || !str(first, "uid").equals(str(u, "user_id"))) return fail("连击不存在");
            first.addProperty("combo_end", 1);
            return ok(JsonNull.INSTANCE);
        });
        // red packets: the sender pays money plus the fee from the balance; each grab takes an equal share of what is left
        p.on("v2/pushRedPacket.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            BigDecimal money = new BigDecimal(r.param("money").isEmpty() ? "0" : r.param("money"));
            int num = r.intParam("red_num", 0);
            if (money.compareTo(BigDecimal.ONE) < 0 || num < 1) return fail("红包金额或数量有误");
            BigDecimal cost = money.add(money.multiply(RED_PACKET_FEE));
            BigDecimal balance = new BigDecimal(str(u, "balance").isEmpty() ? "0" : str(u, "balance"));
            if (balance.compareTo(cost) < 0) return fail("余额不足");
            u.addProperty("balance", balance.subtract(cost).setScale(2, RoundingMode.DOWN).toPlainString());
            JsonObject packet = new JsonObject();
            packet.addProperty("order_id", "RP" + st.newId());
            packet.addProperty("uid", str(u, "user_id"));
            packet.addProperty("nickname", str(u, "nickname"));
            packet.addProperty("avatar", str(u, "avatar"));
            packet.addProperty("room_id", r.param("room_id"));
            packet.addProperty("note", r.param("note"));
            packet.addProperty("money", money.setScale(2, RoundingMode.DOWN).toPlainString());
            packet.addProperty("red_num", num);
            packet.addProperty("remain_money", money.setScale(2, RoundingMode.DOWN).toPlainString());
            packet.addProperty("remain_num", num);
            packet.add("picks", new JsonArray());
            st.list("room_red_packets").add(packet);
            JsonObject o = new JsonObject();
            o.addProperty("order_id", str(packet, "order_id"));
            return ok(o);
        });
        p.on("v2/checkIsPick.json", (r, u) -> {
            JsonObject packet = st.find("room_red_packets", "order_id", r.param("order_id"));
            if (u == null || packet == null) return fail("红包不存在");
            if (packet.getAsJsonArray("picks").size() == 0) {
                JsonObject o = new JsonObject();
                o.addProperty("code", 2);
                o.addProperty("msg", "还没有人领取");
                o.addProperty("redNum", str(packet, "remain_num"));
                return StubServer.json(200, o.toString());
            }
            return pickAnswer(1, packet, str(u, "user_id"));
        });
        p.on("v2/pickRedPacket.json", (r, u) -> {
            JsonObject packet = st.find("room_red_packets", "order_id", r.param("order_id"));
            if (u == null || packet == null) return fail("红包不存在");
            String uid = str(u, "user_id");
            for (JsonElement e : packet.getAsJsonArray("picks"))
                if (str(e.getAsJsonObject(), "t_uid").equals(uid)) return pickAnswer(3, packet, uid);
            int left = packet.get("remain_num").getAsInt();
            if (left == 0) return pickAnswer(3, packet, uid);
            BigDecimal remain = new BigDecimal(str(packet, "remain_money"));
            BigDecimal share = left == 1 ? remain : remain.divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN);
            packet.addProperty("remain_money", remain.subtract(share).toPlainString());
            packet.addProperty("remain_num", left - 1);
            JsonObject pick = new JsonObject();
            pick.addProperty("t_uid", uid);
            pick.addProperty("nickname", str(u, "nickname"));
            pick.addProperty("avatar", str(u, "avatar"));
            pick.addProperty("money", share.toPlainString());
            pick.addProperty("time", TIME.format(LocalDateTime.now()));  // as the result screen shows it
            packet.getAsJsonArray("picks").add(pick);
            BigDecimal balance = new BigDecimal(str(u, "balance").isEmpty() ? "0" : str(u, "balance"));
            u.addProperty("balance", balance.add(share).setScale(2, RoundingMode.DOWN).toPlainString());
            return pickAnswer(1, packet, uid);
        });
        // guards of a companion: the price list with the current guards; buying one costs its price in diamonds
        p.on("v2/guard_pw.json", (r, u) -> {
            JsonObject o = new JsonObject();
            o.add("config", st.list("guard_config"));
            o.add("guard", guardsOf(r.param("pw_uid")));
            return ok(o);
        });
        p.on("v2/guard.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject cfg = st.find("guard_config", "id", r.param("guard_id"));
            JsonObject pw = st.find("users", "user_id", r.param("pw_uid"));
            if (cfg == null || pw == null) return fail("守护不存在");
            if (pw == u) return fail("不能守护自己");
            MockResponse refused = pay(st, u, cfg.get("price").getAsLong(), "开通守护");
            if (refused != null) return refused;
            JsonObject g = new JsonObject();
            g.addProperty("pw_uid", r.param("pw_uid"));
            g.addProperty("uid", u.get("user_id").getAsInt());
            g.addProperty("nickname", str(u, "nickname"));
            g.addProperty("avatar", str(u, "avatar"));
            g.addProperty("guard_cfg_id", cfg.get("id").getAsInt());
            g.addProperty("surplus", cfg.get("date").getAsLong() * 86400);
            g.addProperty("room_id", r.param("room_id"));
            st.list("guards").add(g);
            return answer(1, "守护成功", JsonNull.INSTANCE);
        });
        // treasure boxes: each grab takes the next prize, once a user; none left is a loss
        p.on("v3/grabBox.json", (r, u) -> {
            JsonObject box = st.find("treasure_boxes", "box_log_id", r.param("box_log_id"));
            if (u == null || box == null || !str(box, "room_id").equals(r.param("room_id"))) return fail("宝箱已消失");
            JsonArray grabbed = box.getAsJsonArray("grabbed");
            if (grabbed.contains(new com.google.gson.JsonPrimitive(str(u, "user_id")))) return fail("你已经抢过这个宝箱了");
            if (grabbed.size() >= box.getAsJsonArray("prizes").size()) return fail("手慢了，宝箱被抢光了");
            JsonObject prize = box.getAsJsonArray("prizes").get(grabbed.size()).getAsJsonObject().deepCopy();
            grabbed.add(str(u, "user_id"));
            prize.addProperty("nickname", str(u, "nickname"));
            return ok(prize);
        });
        // room ranks of the last day and week: the senders by diamonds given (contribution), the receivers by charm; the host's guards
        p.on("v3/roomContribute.json", (r, u) -> ok(ranks(r.param("room_id"), true)));
        p.on("v3/roomCharm.json", (r, u) -> ok(ranks(r.param("room_id"), false)));
        p.on("v3/roomGuard.json", (r, u) -> ok(guardsOf(r.param("uid"))));
        // room PK: a user joins the team of the room they are in, once a PK
        p.on("v3/joinTeam.json", (r, u) -> {
            JsonObject pk = RoomPkRoutes.running(st, r.param("pk_id"));
            if (u == null || pk == null || !pk.getAsJsonObject("teams").has(r.param("room_id"))) return fail("PK已结束");
            if (RoomPkRoutes.teamOf(pk, str(u, "user_id")) != null) return fail("你已加入战队");
            JsonArray team = pk.getAsJsonObject("teams").getAsJsonArray(r.param("room_id"));
            JsonObject member = new JsonObject();
            member.addProperty("uid", u.get("user_id").getAsInt());
            member.addProperty("nickname", str(u, "nickname"));
            member.addProperty("avatar", str(u, "avatar"));
            member.addProperty("nobel", "0");
            member.addProperty("fight_val", "0");
            member.addProperty("rankNo", team.size() + 1);
            team.add(member);
            return ok(pk.getAsJsonObject("teams"));
        });
        // the app's ranks, over every room: contribution and charm of the day and week with the caller's place; guards
        p.on("v2/app_contribute_rank.json", (r, u) -> ok(appRanks(u, true)));
        p.on("v2/app_charm_rank.json", (r, u) -> ok(appRanks(u, false)));
        p.on("v2/app_guard_rank.json", (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("guards")) {
                JsonObject g = e.getAsJsonObject(), pw = st.find("users", "user_id", str(g, "pw_uid"));
                JsonObject row = new JsonObject();
                row.addProperty("uid", str(g, "uid"));
                row.addProperty("pw_uid", str(g, "pw_uid"));
                row.addProperty("guard_cfg_id", str(g, "guard_cfg_id"));
                row.addProperty("user_nickname", str(g, "nickname"));
                row.addProperty("user_avatar", str(g, "avatar"));
                row.addProperty("pw_nickname", str(pw, "nickname"));
                row.addProperty("pw_avatar", str(pw, "avatar"));
                row.addProperty("room_id", str(g, "room_id"));  // where it was bought: a tap on the row enters it
                row.addProperty("user_noble", "0");  // no user holds a noble rank or a pretty number here
                row.addProperty("pw_noble", "0");
                row.addProperty("user_vip_uid", 0);
                row.addProperty("end_time", DAY.format(LocalDateTime.now().plusSeconds(g.get("surplus").getAsLong())));
                out.add(row);
            }
            return ok(out);
        });
        // the week stars: the four dearest room gifts (the dialog's four), each with this calendar week's receivers
        // (pw_rank), givers (user_rank) and rooms (room_rank) by how many of it, and last week's first of each
        p.on("v2/weekStar.json", (r, u) -> {
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            long week = monday.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            long lastWeek = monday.minusWeeks(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            java.util.List<JsonObject> gifts = new java.util.ArrayList<>();
            for (JsonElement e : st.list("room_gifts")) gifts.add(e.getAsJsonObject());
            gifts.sort((a, b) -> Long.compare(b.get("price").getAsLong(), a.get("price").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject gift : gifts.subList(0, Math.min(4, gifts.size()))) {
                JsonObject star = new JsonObject(), last = new JsonObject();
                star.add("gift_id", gift.get("id"));
                star.add("gift_path", gift.get("icon_path"));
                for (String side : new String[]{"pw", "user", "room"}) {
                    star.add(side + "_rank", giftRank(str(gift, "id"), side, week, Long.MAX_VALUE));
                    JsonArray before = giftRank(str(gift, "id"), side, lastWeek, week);
                    if (before.size() > 0) last.add(side, before.get(0));
                }
                star.add("last_week_rank", last);
                out.add(star);
            }
            return ok(out);
        });
        // the app love wall: the big combos, newest first, paged; the giver adds a love note to the newest of theirs
        p.on("v2/app_love_rank.json", (r, u) -> {
            JsonArray all = st.list("love_wall");
            JsonObject o = new JsonObject();
            o.add("lists", State.page(all, r.intParam("page", 1), r.intParam("limit", 10)));
            o.addProperty("love_lists_diamond", "9900");
            o.addProperty("love_max_diamond", all.size() == 0 ? "0" : str(all.get(0).getAsJsonObject(), "total_price"));
            o.add("love", all.size() == 0 ? JsonNull.INSTANCE : all.get(0));
            return ok(o);
        });
        p.on("v2/setExpress.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            String text = r.param("content").trim();
            if (text.isEmpty() || text.length() > 20) return fail("表白内容为1-20字");
            for (JsonElement e : st.list("love_wall")) {
                if (str(e.getAsJsonObject(), "uid").equals(str(u, "user_id"))) {
                    e.getAsJsonObject().addProperty("express", text);
                    return answer(1, "表白成功", new com.google.gson.JsonPrimitive(text));
                }
            }
            return fail("你还没有上墙的礼物");
        });
    }

    /** The room's free gift for uid as the join data carries it (free_gift): the ones uid sent today and the interval. */
    static JsonArray freeGift(State st, String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("num", freeGiftsToday(st, uid).get("num").getAsInt());
        o.addProperty("time_interval", FREE_GIFT_INTERVAL);
        JsonArray config = new JsonArray();
        config.add(o);
        return config;
    }

    /** uid's free gifts: today's number and the time of the last one. */
    private static JsonObject freeGiftsToday(State st, String uid) {
        if (!st.db.has("free_gift_sent")) st.db.add("free_gift_sent", new JsonObject());
        JsonObject all = st.db.getAsJsonObject("free_gift_sent");
        JsonObject mine = all.has(uid) ? all.getAsJsonObject(uid) : new JsonObject();
        if (!LocalDate.now().toString().equals(str(mine, "day"))) {
            mine.addProperty("day", LocalDate.now().toString());
            mine.addProperty("num", 0);
            if (!mine.has("time")) mine.addProperty("time", 0L);
            all.add(uid, mine);
        }
        return mine;
    }

    /** The room's first box with prizes left as the join data carries it (treasure_box; box_num: the others), or null. A
     * box stays until its prizes are gone; expires_in is how long it shows to a user entering (open in its last 10 s). */
    static JsonObject treasureBox(State st, String roomId) {
        JsonObject box = null;
        int others = 0;
        for (JsonElement e : st.list("treasure_boxes")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "room_id").equals(roomId) || b.getAsJsonArray("grabbed").size() >= b.getAsJsonArray("prizes").size()) continue;
            if (box == null) box = b; else others++;
        }
        if (box == null) return null;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"box_log_id", "room_id", "type", "expires_in"}) o.add(k, box.get(k));
        o.addProperty("box_num", others);
        return o;
    }

    /** A room gift as the ranks count it: who gave, to whom, how much each received, when. */
    static JsonObject logEntry(String roomId, String uid, String[] to, long each) {
        JsonObject o = new JsonObject();
        o.addProperty("room_id", roomId);
        o.addProperty("uid", uid);
        JsonArray receivers = new JsonArray();
        for (String t : to) receivers.add(t);
        o.add("to", receivers);
        o.addProperty("each", each);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }

    /** A room gift as each receiver's gift lists read it: its record (v1/gift_received.json) and the gift to exchange (v2/gift_lists.json). */
    static void received(State st, JsonObject from, JsonObject gift, String giftId, String[] to, int number) {
        for (String t : to) {
            JsonObject record = new JsonObject();
            record.addProperty("from_uid", str(from, "user_id"));
            record.addProperty("to_uid", t);
            record.addProperty("gift_name", str(gift, "name"));
            record.addProperty("num", String.valueOf(number));
            record.addProperty("date", MINUTE.format(LocalDateTime.now()));
            st.list("pw_gift_records").add(record);
            JsonObject g = new JsonObject();
            g.addProperty("id", Integer.parseInt(st.newId()));
            g.addProperty("pw_uid", t);
            g.addProperty("kind", "gift");
            g.addProperty("gift_id", Integer.parseInt(giftId));
            g.addProperty("name", str(gift, "name"));
            g.addProperty("num", number);
            g.addProperty("price", gift.get("price").getAsInt());
            g.addProperty("icon_path", str(gift, "icon_path"));
            g.addProperty("nickname", str(from, "nickname"));
            st.list("received_gifts").add(g);
        }
    }

    private JsonObject appRanks(JsonObject u, boolean givers) {
        JsonObject o = new JsonObject();
        for (String[] period : new String[][]{{"day", "86400"}, {"week", "604800"}}) {
            JsonArray rank = rank(null, givers, Long.parseLong(period[1]));
            JsonObject me = new JsonObject();
            me.addProperty("uid", str(u, "user_id"));
            me.addProperty("nickname", str(u, "nickname"));
            me.addProperty("rank", "100");  // not ranked
            me.addProperty("value", "0");
            for (JsonElement e : rank) {
                JsonObject row = e.getAsJsonObject();
                row.addProperty("value", str(row, "total"));
                if (str(row, "uid").equals(str(u, "user_id"))) {
                    me.addProperty("rank", str(row, "rank"));
                    me.addProperty("value", str(row, "total"));
                }
            }
            JsonObject p = new JsonObject();
            p.add("user_info", me);
            p.add("rank", rank);
            o.add(period[0], p);
        }
        return o;
    }

    private JsonObject ranks(String roomId, boolean givers) {
        JsonObject o = new JsonObject();
        o.add("day", rank(roomId, givers, 86400));
        o.add("week", rank(roomId, givers, 7 * 86400));
        return o;
    }

    private JsonArray rank(String roomId, boolean givers, long seconds) {
        java.util.Map<String, Long> totals = new java.util.HashMap<>();
        long since = System.currentTimeMillis() / 1000 - seconds;
        for (JsonElement e : st.list("room_gift_log")) {
            JsonObject g = e.getAsJsonObject();
            if (roomId != null && !str(g, "room_id").equals(roomId) || g.get("time").getAsLong() < since) continue;
            long each = g.get("each").getAsLong();
            if (givers) totals.merge(str(g, "uid"), each * g.getAsJsonArray("to").size(), Long::sum);
            else for (JsonElement t : g.getAsJsonArray("to")) totals.merge(t.getAsString(), each, Long::sum);
        }
        JsonArray out = new JsonArray();
        totals.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject who = st.find("users", "user_id", e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("uid", Integer.parseInt(e.getKey()));
            row.addProperty("nickname", str(who, "nickname"));
            row.addProperty("avatar", str(who, "avatar"));
            row.addProperty("rank", out.size() + 1);
            row.addProperty("total", String.valueOf(e.getValue()));
            out.add(row);
        });
        return out;
    }

    /** The receivers (pw), givers (user) or rooms (room) of the gift from since until, most first, each with how many. */
    private JsonArray giftRank(String giftId, String side, long since, long until) {
        java.util.Map<String, Long> nums = new java.util.HashMap<>();
        for (JsonElement e : st.list("room_gift_log")) {
            JsonObject g = e.getAsJsonObject();
            long time = g.get("time").getAsLong();
            if (!str(g, "gift_id").equals(giftId) || time < since || time >= until) continue;
            long n = g.get("number").getAsLong();
            if (side.equals("pw")) for (JsonElement t : g.getAsJsonArray("to")) nums.merge(t.getAsString(), n, Long::sum);
            else nums.merge(str(g, side.equals("user") ? "uid" : "room_id"), n * g.getAsJsonArray("to").size(), Long::sum);
        }
        JsonArray out = new JsonArray();
        nums.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject row = new JsonObject();
            if (side.equals("room")) {
                JsonObject info = st.find("rooms", "room_id", e.getKey()).getAsJsonObject("room_info");
                row.addProperty("room_name", str(info, "room_name"));
                row.addProperty("thumb", str(info, "thumb"));
            } else {
                JsonObject who = st.find("users", "user_id", e.getKey());
                row.addProperty(side.equals("pw") ? "pw_uid" : "uid", Integer.parseInt(e.getKey()));
                row.addProperty("nickname", str(who, "nickname"));
                row.addProperty("avatar", str(who, "avatar"));
            }
            row.addProperty("num", String.valueOf(e.getValue()));
            out.add(row);
        });
        return out;
    }

    /** The guards bought for pwUid. */
    private JsonArray guardsOf(String pwUid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("guards")) if (str(e.getAsJsonObject(), "pw_uid").equals(pwUid)) out.add(e);
        return out;
    }

    /** The packet's picks as uid, who asks, sees them: pick_red_money is uid's own share, empty if uid has none. */
    private MockResponse pickAnswer(int code, JsonObject packet, String uid) {
        JsonObject info = new JsonObject();
        for (String f : new String[]{"uid", "note", "red_num", "remain_money", "remain_num", "nickname", "money", "avatar"})
            info.addProperty(f, str(packet, f));
        JsonObject data = new JsonObject();
        data.add("red_info", info);
        JsonArray picks = packet.getAsJsonArray("picks"), rows = new JsonArray();
        // the luck king is the largest pick, once the packet is all picked; every other row says "0"
        JsonObject king = null;
        String own = "";
        for (JsonElement e : picks) {
            if (str(e.getAsJsonObject(), "t_uid").equals(uid)) own = str(e.getAsJsonObject(), "money");
            if (packet.get("remain_num").getAsInt() == 0 && (king == null
                    || new BigDecimal(str(e.getAsJsonObject(), "money")).compareTo(new BigDecimal(str(king, "money"))) > 0)) king = e.getAsJsonObject();
        }
        for (JsonElement e : picks) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("luck_king", e == king ? "1" : "0");
            rows.add(row);
        }
        data.add("pick_lists", rows);
        data.addProperty("pick_red_money", own);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", code == 1 ? "success" : "已领取或已抢完");
        o.addProperty("redNum", str(packet, "remain_num"));
        o.addProperty("status", code == 1);
        o.add("data", data);
        return StubServer.json(200, o.toString());
    }

    /** A prize drawn by its weight. */
    private static JsonObject pick(JsonArray prizes) {
        int total = 0;
        for (JsonElement e : prizes) total += e.getAsJsonObject().get("weight").getAsInt();
        int n = RANDOM.nextInt(total);
        for (JsonElement e : prizes) {
            n -= e.getAsJsonObject().get("weight").getAsInt();
            if (n < 0) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no prize");
    }

    /** Takes num of the gift from uid's backpack; false when it holds fewer. */
    static boolean takeFromBag(State st, String uid, String giftId, int num) {
        for (JsonElement e : st.list("bags")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "uid").equals(uid) || !str(b, "gift_id").equals(giftId)) continue;
            if (b.get("num").getAsInt() < num) return false;
            b.addProperty("num", b.get("num").getAsInt() - num);
            return true;
        }
        return false;
    }

    private void toBag(String uid, JsonObject prize) {
        for (JsonElement e : st.list("bags")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "uid").equals(uid) && str(b, "gift_id").equals(str(prize, "gift_id"))) {
                b.addProperty("num", b.get("num").getAsInt() + prize.get("num").getAsInt());
                return;
            }
        }
        JsonObject b = prize.deepCopy();
        b.addProperty("uid", uid);
        st.list("bags").add(b);
    }

    /** Takes cost diamonds from the user for what (the diamond history's row); the -9 answer when they have fewer. */
    private static MockResponse pay(State st, JsonObject u, long cost, String what) {
        long have = diamonds(u);
        if (have < cost) return answer(-9, "钻石不足", JsonNull.INSTANCE);
        u.addProperty("diamond", String.valueOf(have - cost));
        PeiwanHomeRoutes.diamondRecord(st, u, what, -cost);
        return null;
    }

    private static long diamonds(JsonObject u) {
        String d = str(u, "diamond");
        return d.isEmpty() ? 0 : (long) Double.parseDouble(d);
    }
}
