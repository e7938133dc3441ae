// Stand-in backend: the sweetheart event (bets on an award, the period's draw), the legacy gift and crown, reports.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import static com.callenix.stubserver.PeiwanApi.answer;
import static com.callenix.stubserver.PeiwanApi.fail;
import static com.callenix.stubserver.PeiwanApi.ok;
import static com.callenix.stubserver.State.str;

final class SweetRoutes {
    private static final Random RANDOM = new Random();
    /** A period's length; its end is sweet.period_end (ms). */
    static final int PERIOD_SECONDS = 300;

    static void register(StubServer s) {
        State st = s.state;
        st.merge("seed-sweet.json");
        JsonObject sweet = st.db.getAsJsonObject("sweet");
        sweet.addProperty("period_end", System.currentTimeMillis() + PERIOD_SECONDS * 1000L);
        Set<String> watching = new HashSet<>();  // who loaded the running period's index: on the sweetheart screen
        // each second, sweet_count_down {second, result} of the running period to them: the seconds left and, in the
        // last 10 (when the period is drawn), the drawn award's place (1-based); at its end the next period opens
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "sweet-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(() -> {
            synchronized (st) {
                int period = sweet.get("period_id").getAsInt();
                long left = Math.max(0, (sweet.get("period_end").getAsLong() - System.currentTimeMillis() + 999) / 1000);
                JsonObject tick = new JsonObject();
                tick.addProperty("second", left);
                tick.addProperty("result", left > 10 ? 0 : place(sweet, draw(st, sweet, period)));
                for (String uid : watching) s.socket.sendTo(uid, "sweet_count_down", tick);
                if (left == 0) next(sweet, watching);
            }
        }, 1, 1, TimeUnit.SECONDS);
        // index: this period's awards with the caller's stakes, everyone's stakes, past draws, the caller's beans.
        s.peiwan.on("v2/sweet/index.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            int period = sweet.get("period_id").getAsInt();
            watching.add(str(u, "user_id"));
            JsonObject d = new JsonObject();
            d.addProperty("periodId", period);
            JsonArray awards = new JsonArray();
            for (JsonElement e : sweet.getAsJsonArray("awards")) {
                JsonObject a = new JsonObject();
                a.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
                a.addProperty("goldBean", staked(sweet, period, str(u, "user_id"), str(e.getAsJsonObject(), "id")));
                awards.add(a);
            }
            d.add("awards", awards);
            JsonArray stakes = new JsonArray();
            for (JsonElement e : sweet.getAsJsonArray("stakes"))
                if (e.getAsJsonObject().get("period_id").getAsInt() == period) stakes.add(e);
            d.add("stakeLists", stakes);
            JsonArray draws = sweet.getAsJsonArray("draws");
            d.add("luckerLists", draws);
            JsonObject last = new JsonObject();
            last.addProperty("nickname", "暂无");
            d.add("lastLucker", draws.size() == 0 ? last : draws.get(draws.size() - 1));
            JsonObject my = new JsonObject();
            my.addProperty("uid", u.get("user_id").getAsInt());
            my.addProperty("gold_bean", beans(sweet, "gold_beans", u));
            my.addProperty("magic_bean", beans(sweet, "magic_beans", u));
            d.add("myInfo", my);
            return ok(d);
        });
        // stake {awardId, goldBean}: beans move from the caller onto an award of the current period.
        s.peiwan.on("v2/sweet/stake.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            int gold = r.intParam("goldBean", 0);
            JsonObject award = find(sweet.getAsJsonArray("awards"), r.param("awardId"));
            if (award == null) return fail("奖品不存在");
            if (gold <= 0) return fail("请输入金豆数量");
            int have = beans(sweet, "gold_beans", u);
            if (gold > have) return fail("金豆不足");
            sweet.getAsJsonObject("gold_beans").addProperty(str(u, "user_id"), have - gold);
            int period = sweet.get("period_id").getAsInt();
            JsonObject stake = new JsonObject();
            stake.addProperty("stack_collect_id", Integer.parseInt(st.newId()));
            stake.addProperty("uid", u.get("user_id").getAsInt());
            stake.addProperty("period_id", period);
            stake.addProperty("award_id", award.get("id").getAsInt());
            stake.addProperty("magic_bean", gold);
            stake.addProperty("nickname", str(u, "nickname"));
            stake.addProperty("period_number", String.valueOf(period));
            sweet.getAsJsonArray("stakes").add(stake);
            JsonObject d = new JsonObject();
            d.addProperty("stake_gold_bean", staked(sweet, period, str(u, "user_id"), str(award, "id")));
            d.addProperty("total", have - gold);
            return ok(d);
        });
        // result {periodId}: the period is drawn once (a random award; asked before its end, the next period opens);
        // a stake on the drawn award wins its times in magic beans.
        s.peiwan.on("v2/sweet/result.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            int period = r.intParam("periodId", 0);
            JsonObject draw = drawn(sweet, period);
            if (draw == null) {
                if (period != sweet.get("period_id").getAsInt()) return fail("本期不存在");
                draw = draw(st, sweet, period);
                next(sweet, watching);
            }
            String uid = str(u, "user_id");
            int total = 0;
            for (JsonElement e : sweet.getAsJsonArray("awards")) total += staked(sweet, period, uid, str(e.getAsJsonObject(), "id"));
            JsonObject won = find(sweet.getAsJsonArray("awards"), str(draw, "award_id"));
            int onWinner = staked(sweet, period, uid, str(won, "id"));
            int magic = onWinner * won.get("times").getAsInt();
            String key = period + "/" + uid;
            boolean paid = false;
            for (JsonElement e : sweet.getAsJsonArray("paid")) paid |= e.getAsString().equals(key);
            if (!paid && magic > 0) {
                sweet.getAsJsonArray("paid").add(key);
                sweet.getAsJsonObject("magic_beans").addProperty(uid, beans(sweet, "magic_beans", u) + magic);
            }
            JsonObject d = new JsonObject();
            d.addProperty("totalGoldBean", total);
            d.addProperty("goldBean", onWinner);
            d.addProperty("magicBean", magic);
            d.addProperty("isWin", onWinner > 0);
            return ok(d);
        });
        // the exchange (MBK): my beans; the gifts, props and VIP codes on offer; an exchange costs the item's beans
        // and one of its stock, and puts a gift in the backpack of the caller or of giveToId
        s.peiwan.on("v2/sweet/my.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject my = new JsonObject();
            my.addProperty("uid", u.get("user_id").getAsInt());
            my.addProperty("gold_bean", beans(sweet, "gold_beans", u));
            my.addProperty("magic_bean", beans(sweet, "magic_beans", u));
            return ok(my);
        });
        for (String kind : new String[]{"gift", "prop", "vip"}) {
            s.peiwan.on("v2/sweet/" + kind + ".json", (r, u) -> {
                JsonArray items = new JsonArray();
                for (JsonElement e : sweet.getAsJsonArray("items")) {
                    if (!str(e.getAsJsonObject(), "kind").equals(kind)) continue;
                    // a dress-up item is named, and lasts, as the dress-up list (pw_props) has it
                    JsonObject item = e.getAsJsonObject().deepCopy(), prop = st.find("pw_props", "alias", str(item, "g_alias"));
                    if (prop != null) {
                        item.addProperty("title", str(prop, "title"));
                        item.addProperty("valid_time", Integer.parseInt(str(prop, "valid_time").replaceAll("\\D", "")));
                    }
                    items.add(item);
                }
                JsonObject page = new JsonObject();
                page.add("data", State.page(items, r.intParam("page", 1), 20));
                page.addProperty("total", items.size());
                return ok(page);
            });
        }
        s.peiwan.on("v2/sweet/exchange.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject item = find(sweet.getAsJsonArray("items"), r.param("id"));
            if (item == null) return fail("兑换物品不存在");
            if (item.get("stock").getAsInt() <= 0) return fail("库存不足");
            String to = r.param("giveToId").isEmpty() ? str(u, "user_id") : r.param("giveToId");
            if (st.find("users", "user_id", to) == null) return fail("用户不存在");
            String kind = str(item, "bean_type").equals("gold_bean") ? "gold_beans" : "magic_beans";
            int have = beans(sweet, kind, u), cost = item.get("bean_num").getAsInt();
            if (have < cost) return fail(kind.equals("gold_beans") ? "金豆不足" : "魔豆不足");
            sweet.getAsJsonObject(kind).addProperty(str(u, "user_id"), have - cost);
            item.addProperty("stock", item.get("stock").getAsInt() - 1);
            JsonObject got = new JsonObject();
            got.addProperty("uid", to);
            got.addProperty("item_id", item.get("id").getAsInt());
            st.list("sweet_exchanges").add(got);
            return ok(new com.google.gson.JsonPrimitive("兑换成功"));
        });
        // legacy gift dialog: the gift list with the caller's diamonds; sending costs price x number (-9: too few).
        s.peiwan.on("v1/gift.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", "success");
            o.add("data", st.list("legacy_gifts"));
            o.addProperty("diamond", str(u, "diamond"));
            return StubServer.json(200, o.toString());
        });
        s.peiwan.on("v1/send_gift.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject gift = find(st.list("legacy_gifts"), r.param("gift_id"));
            if (gift == null || st.find("users", "user_id", r.param("pw_uid")) == null) return fail("礼物或用户不存在");
            int number = r.intParam("number", 0);
            if (number <= 0) return fail("请选择数量");
            MockResponse paid = pay(st, u, gift.get("price").getAsInt() * number, "赠送" + str(gift, "name") + "x" + number);
            if (paid != null) return paid;
            JsonObject given = new JsonObject();
            given.addProperty("from_uid", str(u, "user_id"));
            given.addProperty("pw_uid", r.param("pw_uid"));
            given.addProperty("gift_id", r.param("gift_id"));
            given.addProperty("number", number);
            st.list("gifts_given").add(given);
            JsonObject d = new JsonObject();
            JsonObject upgrade = new JsonObject();
            upgrade.addProperty("upgrade", false);
            d.add("upgrade_info", upgrade);
            return answer(1, "赠送成功", d);
        });
        // crown {nickname, pw_uid, sponsor_id}: the sponsor's price in diamonds.
        s.peiwan.on("v1/send_sponsor.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            JsonObject sponsor = find(st.list("sponsors"), r.param("sponsor_id"));
            if (sponsor == null || st.find("users", "user_id", r.param("pw_uid")) == null) return fail("皇冠或用户不存在");
            if (r.param("nickname").trim().isEmpty()) return fail("请输入冠名");
            MockResponse paid = pay(st, u, sponsor.get("price").getAsInt(), "冠名" + str(sponsor, "name"));
            if (paid != null) return paid;
            JsonObject crown = new JsonObject();
            crown.addProperty("from_uid", str(u, "user_id"));
            crown.addProperty("pw_uid", r.param("pw_uid"));
            crown.addProperty("sponsor_id", r.param("sponsor_id"));
            crown.addProperty("nickname", r.param("nickname"));
            st.list("crowns").add(crown);
            return answer(1, "冠名成功", JsonNull.INSTANCE);
        });
        // reports: a user (is_block "1" also blocks), a room (source 3) or a post.
        s.peiwan.on("v2/report.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            int level = r.intParam("report_level", 0);
            if (level < 1 || level > 7) return fail("请选择举报原因");
            boolean room = "3".equals(r.param("source"));
            if (room ? r.param("room_id").isEmpty() : st.find("users", "user_id", r.param("reported_uid")) == null)
                return fail("举报对象不存在");
            st.list("reports").add(report(u, r, room ? "room_id" : "reported_uid", "report_level", "source", "is_block"));
            if (!room && "1".equals(r.param("is_block"))) st.list("blocks").add(str(u, "user_id") + "/" + r.param("reported_uid"));
            return answer(1, "举报成功", JsonNull.INSTANCE);
        });
        s.peiwan.on("v2/snsReport.json", (r, u) -> {
            if (u == null) return answer(-1, "请先登录", JsonNull.INSTANCE);
            if (r.param("sns_id").isEmpty() || r.param("content").isEmpty()) return fail("请选择举报原因");
            st.list("reports").add(report(u, r, "sns_id", "content"));
            return answer(1, "举报成功", JsonNull.INSTANCE);
        });
    }

    private static JsonObject drawn(JsonObject sweet, int period) {
        for (JsonElement e : sweet.getAsJsonArray("draws"))
            if (str(e.getAsJsonObject(), "period_number").equals(String.valueOf(period))) return e.getAsJsonObject();
        return null;
    }

    /** The period's draw, made once: a random award and the first who staked on it. */
    private static JsonObject draw(State st, JsonObject sweet, int period) {
        JsonObject draw = drawn(sweet, period);
        if (draw != null) return draw;
        JsonArray awards = sweet.getAsJsonArray("awards");
        JsonObject won = awards.get(RANDOM.nextInt(awards.size())).getAsJsonObject();
        draw = new JsonObject();
        draw.addProperty("id", period);
        draw.addProperty("award_id", won.get("id").getAsInt());
        draw.addProperty("award_name", str(won, "name"));
        draw.addProperty("period_number", String.valueOf(period));
        JsonObject lucker = null;  // the first who staked on the drawn award
        for (JsonElement e : sweet.getAsJsonArray("stakes")) {
            JsonObject o = e.getAsJsonObject();
            if (lucker == null && o.get("period_id").getAsInt() == period && str(o, "award_id").equals(str(won, "id")))
                lucker = st.find("users", "user_id", str(o, "uid"));
        }
        draw.addProperty("nickname", lucker == null ? "暂无" : str(lucker, "nickname"));
        draw.addProperty("avatar", str(lucker, "avatar"));
        draw.addProperty("lucker", lucker == null ? 0 : lucker.get("user_id").getAsInt());
        sweet.getAsJsonArray("draws").add(draw);
        return draw;
    }

    /** The drawn award's place among the awards, from 1. */
    private static int place(JsonObject sweet, JsonObject draw) {
        JsonArray awards = sweet.getAsJsonArray("awards");
        for (int i = 0; i < awards.size(); i++) if (str(awards.get(i).getAsJsonObject(), "id").equals(str(draw, "award_id"))) return i + 1;
        return 0;
    }

    /** The next period opens, with no one on its screen until they load its index. */
    private static void next(JsonObject sweet, Set<String> watching) {
        sweet.addProperty("period_id", sweet.get("period_id").getAsInt() + 1);
        sweet.addProperty("period_end", System.currentTimeMillis() + PERIOD_SECONDS * 1000L);
        watching.clear();
    }

    private static JsonObject report(JsonObject u, Req r, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", str(u, "user_id"));
        for (String f : fields) o.addProperty(f, r.param(f));
        return o;
    }

    /** Takes cost diamonds from the caller for what (the diamond history's row); the -9 answer when the caller has fewer. */
    private static MockResponse pay(State st, JsonObject u, int cost, String what) {
        int diamond = (int) Double.parseDouble(str(u, "diamond").isEmpty() ? "0" : str(u, "diamond"));
        if (diamond < cost) return answer(-9, "钻石不足", JsonNull.INSTANCE);
        u.addProperty("diamond", String.valueOf(diamond - cost));
        PeiwanHomeRoutes.diamondRecord(st, u, what, -cost);
        return null;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static int beans(JsonObject sweet, String kind, JsonObject u) {
        JsonElement e = sweet.getAsJsonObject(kind).get(str(u, "user_id"));
        return e == null ? 0 : e.getAsInt();
    }

    private static int staked(JsonObject sweet, int period, String uid, String awardId) {
        int sum = 0;
        for (JsonElement e : sweet.getAsJsonArray("stakes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("period_id").getAsInt() == period && str(o, "uid").equals(uid) && str(o, "award_id").equals(awardId))
                sum += o.get("magic_bean").getAsInt();
        }
        return sum;
    }
}
