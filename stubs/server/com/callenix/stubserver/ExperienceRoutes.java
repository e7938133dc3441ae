// Stand-in backend: the experience tab: rent-account home, list, filters, details, placing and
// complaining about a rent order, the companion recommendation, cloud games and their end-of-game report.
package com.callenix.stubserver;

import static com.callenix.stubserver.HyApi.fail;
import static com.callenix.stubserver.HyApi.ok;
import static com.callenix.stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

final class ExperienceRoutes {
    private final State state;

    private ExperienceRoutes(State state) {
        this.state = state;
    }

    static void register(StubServer s) {
        s.state.merge("seed-experience.json");
        ExperienceRoutes e = new ExperienceRoutes(s.state);
        s.hy.on("GET", "api/v1/zhw/index", false, (r, u) -> e.index());
        s.hy.on("GET", "api/v1/zhw/index/banner", false, (r, u) -> e.wrap("list", e.state.list("zhw_banners")));
        s.hy.on("GET", "api/v1/zhw/game/more", false, (r, u) -> e.gameMore(r));
        s.hy.on("GET", "api/v1/zhw/game/filter", false, (r, u) -> e.gameFilter(r));
        s.hy.on("GET", "api/v1/zhw/game/server", false, (r, u) -> e.gameServer(r));
        s.hy.on("GET", "api/v1/zhw/account/list", false, (r, u) -> e.accountList(r));
        s.hy.on("GET", "api/v1/zhw/account/detail", false, (r, u) -> e.accountDetail(r));
        s.hy.on("GET", "api/v1/zhw/account/detail/data", false, (r, u) -> e.accountDetailData(r));
        s.hy.on("POST", "api/v1/zhw/order/place", true, e::place);
        s.hy.on("GET", "api/v1/zhw/order/info", true, e::orderInfo);
        s.hy.on("POST", "api/v1/zhw/order/complain", true, e::complain);
        s.hy.on("POST", "api/v1/pw/rent/rec", true, e::rentRec);
        s.hy.on("GET", "api/v1/cloud/index", false, (r, u) -> e.cloudIndex());
        s.hy.on("GET", "api/v1/cloud/game/info", false, (r, u) -> e.cloudGameInfo(r));
        s.hy.on("POST", "api/v1/cloud/game/order", true, e::cloudOrder);
        s.hy.on("GET", "api/v1/cloud/game/report", true, e::cloudReport);
    }

    private MockResponse wrap(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return ok(o);
    }

    private List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list(list))
            if (value.equals(str(e.getAsJsonObject(), field))) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static JsonObject cate(JsonObject game) {
        JsonObject c = new JsonObject();
        c.addProperty("id", str(game, "id"));
        c.addProperty("title", str(game, "title"));
        c.addProperty("imgurl", str(game, "app_logo"));
        c.addProperty("categoryid", str(game, "category_id"));
        return c;
    }

    /** Home: the games of category 1 (mobile), 2 (client) and 3 (other). */
    private MockResponse index() {
        JsonObject d = new JsonObject();
        for (int c = 1; c <= 3; c++) {
            JsonArray a = new JsonArray();
            for (JsonObject g : where("zhw_games", "category_id", String.valueOf(c))) a.add(cate(g));
            d.add("cate" + c, a);
        }
        return ok(d);
    }

    /** Every game of a category (type), the hot ones also apart. */
    private MockResponse gameMore(Req r) {
        JsonObject d = new JsonObject();
        JsonArray hot = new JsonArray(), list = new JsonArray();
        for (JsonObject g : where("zhw_games", "category_id", r.param("type"))) {
            list.add(g);
            if ("1".equals(str(g, "hot"))) hot.add(g);
        }
        d.add("hot", hot);
        d.add("list", list);
        return ok(d);
    }

    private MockResponse gameFilter(Req r) {
        JsonObject g = state.find("zhw_games", "id", r.param("game_id"));
        if (g == null) return fail("游戏不存在");
        JsonObject d = new JsonObject();
        d.add("zhpt", g.has("platforms") ? g.get("platforms") : new JsonArray());
        JsonArray zones = new JsonArray();
        for (JsonElement z : g.getAsJsonArray("zones")) {
            JsonObject zone = new JsonObject();
            zone.add("id", z.getAsJsonObject().get("id"));
            zone.add("name", z.getAsJsonObject().get("name"));
            zones.add(zone);
        }
        d.add("zone", zones);
        return ok(d);
    }

    private MockResponse gameServer(Req r) {
        JsonObject g = state.find("zhw_games", "id", r.param("game_id"));
        if (g == null) return fail("游戏不存在");
        for (JsonElement z : g.getAsJsonArray("zones"))
            if (r.param("zone_id").equals(str(z.getAsJsonObject(), "id"))) return ok(z.getAsJsonObject().get("servers"));
        return fail("大区不存在");
    }

    /** The game's accounts, filtered by zone ("0" or none: all), server and platform, sorted and paged. */
    private MockResponse accountList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        String zone = r.param("zone_id"), server = r.param("server_id"), sys = r.param("adpt_sys");
        for (JsonObject a : where("zhw_accounts", "game_id", r.param("game_id"))) {
            if (!zone.isEmpty() && !"0".equals(zone) && !zone.equals(str(a, "zone_id"))) continue;
            if (!server.isEmpty() && !server.equals(str(a, "server_id"))) continue;
            if (!sys.isEmpty() && !sys.equals(str(a, "yx"))) continue;
            list.add(a);
        }
        String type = r.param("order_type");
        if ("s".equals(type)) list.sort(Comparator.comparingDouble((JsonObject a) -> num(a, "c_rank")).reversed());
        if ("p".equals(type)) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(a -> num(a, "pmoney"));
            list.sort("DESC".equalsIgnoreCase(r.param("order_way")) ? byPrice.reversed() : byPrice);
        }
        int page = r.intParam("page", 1), size = r.intParam("pageSize", 10);
        JsonObject d = new JsonObject();
        d.addProperty("count", list.size());
        d.addProperty("page", page);
        d.addProperty("pageSize", size);
        d.add("data", State.page(array(list), page, size));
        return ok(d);
    }

    private MockResponse accountDetail(Req r) {
        JsonObject a = state.find("zhw_accounts", "id", r.param("act_id"));
        return a == null ? fail("账号不存在") : ok(a);
    }

    private MockResponse accountDetailData(Req r) {
        JsonObject a = state.find("zhw_accounts", "id", r.param("act_id"));
        if (a == null) return fail("账号不存在");
        JsonObject d = new JsonObject();
        d.addProperty("haoDesc", str(a, "desc"));
        JsonArray info = new JsonArray();
        for (String[] kv : new String[][]{{"大区", "game_zone_name"}, {"服务器", "game_server_name"}, {"上号方式", "shfs"}}) {
            JsonObject i = new JsonObject();
            i.addProperty("name", kv[0]);
            i.addProperty("value", str(a, kv[1]));
            info.add(i);
        }
        d.add("haoInfo", info);
        d.add("picList", a.get("picList"));
        return ok(d);
    }

    /** The caller's first unused red packet / experience card of that type, or an empty answer. */
    /**
     * Places a rent order: placeStatus 2 without real-name data (no age), 4 under 18, 3 when rent needs the pay
     * password and none is set, 1 when the balance is short (need_pay_money), else 0 with the account's credentials.
     */
    private MockResponse place(Req r, JsonObject u) {
        JsonObject a = state.find("zhw_accounts", "id", r.param("act_id"));
        if (a == null) return fail("账号不存在");
        if (!"0".equals(str(a, "zt"))) return fail("该账号已出租");
        JsonObject priceMap = null;
        for (JsonElement p : a.getAsJsonArray("priceMap"))
            if (r.param("rent_type").equals(str(p.getAsJsonObject(), "type"))
                    && ("1".equals(r.param("rent_type")) || r.param("rent_hours").equals(str(p.getAsJsonObject(), "time"))))
                priceMap = p.getAsJsonObject();
        if (priceMap == null) return fail("租赁方式无效");
        int hours = r.intParam("rent_hours", 0);
        if (hours < (int) num(a, "szq")) return fail("租用时长不足");
        JsonObject answer = new JsonObject();
        if (str(u, "age").isEmpty()) return placed(answer, 2);
        if (u.get("age").getAsInt() < 18) {
            answer.addProperty("modify_authname", 0);
            return placed(answer, 4);
        }
        if ("1".equals(str(u, "rent_verify"))) {
            if (!"1".equals(str(u, "pay_pass"))) return placed(answer, 3);
            if (!str(u, "pay_password").equals(r.param("password"))) return fail("支付密码错误");
        }
        double rent = "1".equals(str(priceMap, "type")) ? num(priceMap, "money") * hours : num(priceMap, "money");
        JsonObject packet = state.find("red_packets", "id", r.param("packet_id"));
        JsonObject card = state.find("experience_cards", "id", r.param("experience_id"));
        double deduct = card != null ? Math.min(num(card, "price"), rent)
                : packet != null ? Math.min(num(packet, "amount") - num(packet, "used_money"), rent) : 0;
        double total = rent - deduct + num(a, "bzmoney"), balance = num(u, "balance");
        if (balance < total) {
            answer.addProperty("need_pay_money", money(total - balance));
            // the channels zhw/pay/pay takes, from the server's own pay-way list
            JsonObject way = state.db.getAsJsonObject("pay_way");
            answer.addProperty("alipay_type", Integer.parseInt(str(way, "alipayType")));
            answer.addProperty("wxpay_type", Integer.parseInt(str(way, "wxpayType")));
            answer.addProperty("pay_source", 102);
            answer.addProperty("add_message", "余额不足，还需支付" + money(total - balance) + "元");
            return placed(answer, 1);
        }
        u.addProperty("balance", money(balance - total));
        if (card != null) card.addProperty("used", "1");
        if (packet != null && card == null) packet.addProperty("used_money", money(num(packet, "used_money") + deduct));
        a.addProperty("zt", "1");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        String orderId = "Z" + state.newId();
        answer.addProperty("order_id", orderId);
        answer.addProperty("stimer", f.format(new Date(now)));
        answer.addProperty("etimer", f.format(new Date(now + hours * 3600_000L)));
        answer.addProperty("rent_hours", String.valueOf(hours));
        for (String k : new String[]{"zh", "mm", "shfs", "categoryid", "dnf_second_pwd", "unlock_code"})
            answer.addProperty(k, str(a, k));
        JsonObject order = answer.deepCopy();
        order.addProperty("user_id", str(u, "user_id"));
        order.addProperty("act_id", str(a, "id"));
        order.addProperty("game_name", str(a, "game_name"));
        order.addProperty("pn", str(a, "pn"));
        order.addProperty("imgurl", str(a, "imgurl"));
        order.addProperty("pmoney", str(a, "pmoney"));
        order.addProperty("bzmoney", str(a, "bzmoney"));
        order.addProperty("pay_money", money(total));
        order.add("complaints", new JsonArray());
        state.list("zhw_orders").add(order);
        return placed(answer, 0);
    }

    private static MockResponse placed(JsonObject answer, int status) {
        answer.addProperty("place_status", status);
        return ok(answer);
    }

    private JsonObject myOrder(Req r, JsonObject u) {
        JsonObject o = state.find("zhw_orders", "order_id", r.param("order_id"));
        return o != null && str(o, "user_id").equals(str(u, "user_id")) ? o : null;
    }

    private MockResponse orderInfo(Req r, JsonObject u) {
        JsonObject o = myOrder(r, u);
        if (o == null) return fail("订单不存在");
        JsonObject d = o.deepCopy();
        d.add("tsTypeList", state.db.get("zhw_complain_types"));
        return ok(d);
    }

    private MockResponse complain(Req r, JsonObject u) {
        JsonObject o = myOrder(r, u);
        if (o == null) return fail("订单不存在");
        if (r.param("type").isEmpty()) return fail("请选择投诉类型");
        if (r.param("content").trim().isEmpty()) return fail("请填写投诉内容");
        JsonObject c = new JsonObject();
        for (String k : new String[]{"type", "content", "img_url", "remark"}) c.addProperty(k, r.param(k));
        o.getAsJsonArray("complaints").add(c);
        return ok(new JsonObject());
    }

    /** A companion (peiwan user) for the rented game, or is_pop 0 when none is on duty. */
    private MockResponse rentRec(Req r, JsonObject u) {
        JsonObject d = new JsonObject();
        d.addProperty("order_id", r.param("order_id"));
        for (JsonElement e : state.list("users")) {
            JsonObject pw = e.getAsJsonObject();
            if (!"1".equals(str(pw, "pw_status")) || pw == u) continue;
            d.addProperty("is_pop", 1);
            d.addProperty("is_match", 1);
            d.addProperty("pw_id", str(pw, "user_id"));
            d.addProperty("pw_name", str(pw, "nickname"));
            d.addProperty("pw_avatar", str(pw, "avatar"));
            d.addProperty("fate_value", 60 + Math.abs((r.param("game_name") + str(pw, "user_id")).hashCode()) % 40);
            return ok(d);
        }
        d.addProperty("is_pop", 0);
        return ok(d);
    }

    private MockResponse cloudIndex() {
        JsonObject d = new JsonObject();
        d.add("banner", state.list("cloud_banners"));
        JsonArray groups = new JsonArray();
        for (JsonElement e : state.list("cloud_groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonArray games = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("game_ids")) {
                JsonObject game = state.find("cloud_games", "id", id.getAsString());
                if (game != null) games.add(game);
            }
            g.remove("game_ids");
            g.add("game", games);
            groups.add(g);
        }
        d.add("game", groups);
        return ok(d);
    }

    private MockResponse cloudGameInfo(Req r) {
        JsonObject g = state.find("cloud_games", "id", r.param("game_id"));
        return g == null ? fail("游戏不存在") : ok(g);
    }

    /** A trial order of a game open for trial; the game's trial count goes up. */
    private MockResponse cloudOrder(Req r, JsonObject u) {
        JsonObject g = state.find("cloud_games", "id", r.param("game_id"));
        if (g == null) return fail("游戏不存在");
        if (!"1".equals(str(g, "is_trial"))) return fail("该游戏暂不支持试玩");
        g.addProperty("trial_number", g.get("trial_number").getAsInt() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", "C" + state.newId());
        o.addProperty("trial_time", str(g, "trial_time"));
        o.addProperty("package_name", str(g, "package_name"));
        JsonObject kept = o.deepCopy();
        kept.addProperty("user_id", str(u, "user_id"));
        kept.addProperty("game_id", str(g, "id"));
        state.list("cloud_orders").add(kept);
        return ok(o);
    }

    /** End of a trial, once an order: type 2 (failed) refunds (pop_type 3), a normal end gives the game's reward. */
    private MockResponse cloudReport(Req r, JsonObject u) {
        JsonObject o = state.find("cloud_orders", "order_no", r.param("order_no"));
        if (o == null || !str(o, "user_id").equals(str(u, "user_id"))) return fail("订单不存在");
        if (o.has("over_type")) return fail("订单已结束");
        o.addProperty("over_type", r.param("type"));
        JsonObject game = state.find("cloud_games", "id", str(o, "game_id"));
        JsonObject d = new JsonObject();
        d.addProperty("status", 1);
        d.addProperty("pop_type", "2".equals(r.param("type")) ? 3 : game.has("reward_pop_type") ? game.get("reward_pop_type").getAsInt() : 4);
        return ok(d);
    }
}
