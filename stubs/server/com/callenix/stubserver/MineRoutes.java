// Stand-in backend: the hy routes of the Mine tab (profile, notices, security, team data, points) and of yuewan
// (team-up cards, user profiles, follow). Seed: seed-mine.json.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Calendar;

import okhttp3.mockwebserver.MockResponse;

import static com.callenix.stubserver.HyApi.fail;
import static com.callenix.stubserver.HyApi.ok;
import static com.callenix.stubserver.State.str;

final class MineRoutes {
    private static final String LOGIN_PASS = "(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d_]{6,15}";
    private static final String PAY_PASS = "\\d{6}";

    private MineRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        st.merge("seed-mine.json");
        HyApi h = s.hy;
        // F. security
        h.on("POST", "api/v1/user/pass/change", true, (r, u) -> {
            if (!str(u, "password").equals(r.param("old_pass"))) return fail("原密码错误");
            return setPassword(u, "password", r.param("new_pass"), r.param("new_pass"), LOGIN_PASS);
        });
        h.on("POST", "api/v1/user/pass/reset", true, (r, u) -> {
            if (!takeCode(st, r.param("phone"), r.param("code"))) return fail("验证码错误");
            JsonObject owner = st.find("users", "phone", r.param("phone"));
            if (owner == null) return fail("该手机号未注册");
            return setPassword(owner, "password", r.param("new_pass"), r.param("new_pass"), LOGIN_PASS);
        });
        h.on("POST", "api/v1/zhw/pay/pass/set", true, (r, u) -> {
            if (int0(u, "pay_pass") == 1) return fail("已设置支付密码");
            return setPassword(u, "pay_password", r.param("pay_pass"), r.param("re_pay_pass"), PAY_PASS);
        });
        h.on("POST", "api/v1/zhw/pay/pass/edit", true, (r, u) -> {
            if (int0(u, "pay_pass") != 1 || !str(u, "pay_password").equals(r.param("old_pass"))) return fail("原支付密码错误");
            return setPassword(u, "pay_password", r.param("new_pass"), r.param("re_new_pass"), PAY_PASS);
        });
        h.on("POST", "api/v1/zhw/pay/pass/find", true, (r, u) -> {
            if (!takeCode(st, str(u, "phone"), r.param("code"))) return fail("验证码错误");
            return setPassword(u, "pay_password", r.param("new_pass"), r.param("re_new_pass"), PAY_PASS);
        });
        h.on("GET", "api/v1/user/real/info", true, (r, u) -> ok(realInfo(u)));
        h.on("GET", "api/v1/user/real/age", true, (r, u) -> {
            JsonObject d = new JsonObject();
            int age = age(r.param("card_no"));
            d.addProperty("status", age < 0 ? 3 : age < 18 ? 2 : 1);
            d.addProperty("message", age < 0 ? "身份证号码有误" : age < 18 ? "未满18周岁" : "");
            return ok(d);
        });
        h.on("POST", "api/v1/user/identity/auth", true, (r, u) -> {
            if (r.param("name").isEmpty() || age(r.param("card_no")) < 0) return fail("姓名或身份证号码有误");
            u.addProperty("real_name", r.param("name"));
            u.addProperty("card_no", r.param("card_no"));
            u.addProperty("age", age(r.param("card_no")));
            return ok(realInfo(u));
        });
        h.on("GET", "api/v1/other/version", false, (r, u) -> ok(st.db.get("version")));
        // F. notices: system ones for everybody, follow ones from the follows list, order and rent ones per user
        h.on("GET", "api/v1/user/notification", true, (r, u) -> {
            JsonObject d = new JsonObject();
            JsonArray fans = fansOf(st, u);
            d.add("system", State.page(systemNotices(st, u), 1, 3));
            d.addProperty("system_count", st.list("notices_system").size());
            d.add("order", State.page(orderNotices(st, u), 1, 3));
            d.addProperty("order_count", mineOf(st, "notices_order", u).size());
            d.addProperty("follow_count", fans.size());
            d.add("zhw_order", State.page(mineOf(st, "notices_zhw", u), 1, 3));
            d.addProperty("zhw_order_count", mineOf(st, "notices_zhw", u).size());
            if (fans.size() > 0) {
                JsonObject f = fans.get(fans.size() - 1).getAsJsonObject(), last = new JsonObject();
                last.addProperty("id", f.get("user_id").getAsInt());
                last.addProperty("nickname", str(f.getAsJsonObject("fans_user"), "nickname"));
                last.addProperty("follow_time", str(f, "created_at"));
                d.add("last_fans_info", last);
            }
            return ok(d);
        });
        h.on("GET", "api/v1/user/notification/system", true, (r, u) -> ok(HyApi.paged(systemNotices(st, u), r)));
        h.on("GET", "api/v1/user/notification/order", true, (r, u) -> ok(HyApi.paged(orderNotices(st, u), r)));
        h.on("GET", "api/v1/user/notification/follow", true, (r, u) -> ok(HyApi.paged(fansOf(st, u), r)));
        h.on("GET", "api/v1/user/notification/zhw", true, (r, u) -> ok(HyApi.paged(mineOf(st, "notices_zhw", u), r)));
        // F. points (my dynamics, replies and collections: HomeRoutes)
        h.on("GET", "api/v1/user/integral", true, (r, u) -> {
            JsonArray all = mineOf(st, "integral", u);
            int total = 0;
            for (JsonElement e : all) total += int0(e.getAsJsonObject(), "amount");
            JsonObject d = HyApi.paged(all, r);
            d.addProperty("integral_total", String.valueOf(total));
            return ok(d);
        });
        // F. noble privileges (peiwan): my progress to the next noble grade
        s.peiwan.on("v3/previewInfo.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            JsonObject d = new JsonObject();
            d.addProperty("nickname", str(u, "nickname"));
            d.addProperty("noble", str(u, "noble"));
            d.addProperty("noble_min_values", int0(u, "current_noble_value"));
            d.addProperty("noble_max_values", int0(u, "next_noble_value"));
            return PeiwanApi.ok(d);
        });
        // F. team data: PUBG and team media
        h.on("GET", "api/v1/pubg/complex", true, (r, u) -> ok(u.has("pubg") ? u.get("pubg") : JsonNull.INSTANCE));
        h.on("POST", "api/v1/pubg/bind", true, (r, u) -> {
            if (r.param("player_name").isEmpty()) return fail("请输入角色名");
            JsonObject p = new JsonObject();
            p.addProperty("account_name", r.param("player_name"));
            for (String k : new String[]{"kills", "wins", "roundsPlayed", "rankPoints", "top10s", "headshotKills", "roundMostKills"})
                p.addProperty(k, 0);
            u.add("pubg", p);
            return ok(new JsonObject());
        });
        h.on("GET", "api/v1/user/media/list", true, (r, u) -> ok(mediaList(st, u)));
        h.on("POST", "api/v1/user/media/up", true, (r, u) -> {
            if (r.param("media_url").isEmpty()) return fail("上传失败");
            JsonObject m = new JsonObject();
            m.addProperty("id", Integer.parseInt(st.newId()));
            m.addProperty("user_id", str(u, "user_id"));
            m.addProperty("media_type", r.intParam("media_type", 1));
            m.addProperty("media_url", r.param("media_url"));
            m.addProperty("position", mineOf(st, "media", u).size());
            m.addProperty("status", 1);
            st.list("media").add(m);
            return ok(new JsonObject());
        });
        h.on("DELETE", "api/v1/user/media/del", true, (r, u) -> {
            JsonObject m = st.find("media", "id", r.param("id"));
            if (m == null || !str(m, "user_id").equals(str(u, "user_id"))) return fail("资料不存在");
            st.list("media").remove(m);
            return ok(new JsonObject());
        });
        // D. team-up cards, profiles (a profile's dynamics: HomeRoutes), follow
        h.on("GET", "api/v1/card/index", false, (r, u) -> {
            int type = r.intParam("card_type", 0), gender = r.intParam("gender", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("cards")) {
                JsonObject c = e.getAsJsonObject(), owner = st.find("users", "user_id", str(c, "user_id"));
                if (owner == null || owner == u) continue;
                if (type != 0 && (c.get("card_type").getAsInt() & type) == 0) continue;
                if (gender != 0 && int0(owner, "gender") != gender) continue;
                list.add(card(st, c, owner));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return ok(d);
        });
        h.on("GET", "api/v1/card/status", true, (r, u) -> {
            JsonObject d = new JsonObject();
            d.addProperty("status", st.find("cards", "user_id", str(u, "user_id")) != null ? "1" : "0");
            return ok(d);
        });
        h.on("POST", "api/v1/user/follow", true, (r, u) -> {
            JsonObject other = st.find("users", "user_id", r.param("follow_id"));
            if (other == null || other == u) return fail("用户不存在");
            JsonObject f = follow(st, u, other);
            // source 1 likes a card, which only ever adds the follow; source 0 toggles it
            if (f != null && !"1".equals(r.param("follow_source"))) {
                st.list("follows").remove(f);
                count(u, "follow_number", -1);
                count(other, "fans_number", -1);
            } else if (f == null) {
                f = new JsonObject();
                f.addProperty("id", Integer.parseInt(st.newId()));
                f.addProperty("user_id", str(u, "user_id"));
                f.addProperty("follow_id", str(other, "user_id"));
                f.addProperty("follow_source", r.intParam("follow_source", 0));
                f.addProperty("created_at", now());
                st.list("follows").add(f);
                count(u, "follow_number", 1);
                count(other, "fans_number", 1);
            }
            JsonObject d = new JsonObject();
            int status = followStatus(st, u, other);
            d.addProperty("follow_status", status);
            if (status == 2) {
                JsonObject x = new JsonObject();
                x.addProperty("user_dj_uid", str(u, "user_id"));
                x.addProperty("user_avatar", str(u, "avatar"));
                x.addProperty("user_dj_nickname", str(u, "nickname"));
                x.addProperty("follow_user_dj_uid", str(other, "user_id"));
                x.addProperty("follow_user_avatar", str(other, "avatar"));
                x.addProperty("follow_user_dj_nickname", str(other, "nickname"));
                d.add("extra", x);
            }
            return ok(d);
        });
        h.on("GET", "api/v1/user/info/detail", false, (r, u) -> {
            JsonObject o = st.find("users", "user_id", r.param("user_id"));
            if (o == null) return fail("用户不存在");
            JsonObject d = new JsonObject();
            d.addProperty("id", o.get("user_id").getAsInt());
            d.addProperty("user_dj_uid", str(o, "user_id"));
            for (String k : new String[]{"avatar", "nickname", "sign"}) d.addProperty(k, str(o, k));
            for (String k : new String[]{"fans_number", "follow_number", "gender"}) d.addProperty(k, int0(o, k));
            d.addProperty("is_follow", u == null ? 0 : followStatus(st, u, o));
            if (o.has("pubg")) d.add("game_data", o.get("pubg"));
            d.add("media_data", mediaList(st, o).get("list"));
            return ok(d);
        });
    }

    private static MockResponse setPassword(JsonObject u, String field, String pass, String again, String rule) {
        if (!pass.equals(again)) return fail("两次密码不一致");
        if (!pass.matches(rule)) return fail("密码格式不正确");
        u.addProperty(field, pass);
        if (field.equals("pay_password")) u.addProperty("pay_pass", 1);
        return ok(new JsonObject());
    }

    private static boolean takeCode(State st, String phone, String code) {
        if (code.isEmpty() || !code.equals(st.smsCodes.get(phone))) return false;
        st.smsCodes.remove(phone);
        return true;
    }

    private static JsonObject realInfo(JsonObject u) {
        JsonObject d = new JsonObject();
        boolean auth = !str(u, "real_name").isEmpty();
        d.addProperty("auth", auth ? 1 : 0);
        d.addProperty("name", str(u, "real_name"));
        String card = str(u, "card_no");
        d.addProperty("card", card.length() == 18 ? card.substring(0, 3) + "***********" + card.substring(14) : "");
        d.addProperty("modify_authname", 0);
        d.addProperty("modify_switch", 0);
        return d;
    }

    /** Age in whole years from an 18-character ID card number (birth date at 6..14); -1 when it is not one. */
    static int age(String card) {
        if (!card.matches("\\d{17}[\\dXx]")) return -1;
        int y = Integer.parseInt(card.substring(6, 10)), m = Integer.parseInt(card.substring(10, 12)), d = Integer.parseInt(card.substring(12, 14));
        if (m < 1 || m > 12 || d < 1 || d > 31) return -1;
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - y;
        if (now.get(Calendar.MONTH) + 1 < m || (now.get(Calendar.MONTH) + 1 == m && now.get(Calendar.DAY_OF_MONTH) < d)) age--;
        return age < 0 || age > 150 ? -1 : age;
    }

    private static int int0(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private static void count(JsonObject u, String k, int by) {
        u.addProperty(k, Math.max(0, int0(u, k) + by));
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** The entries of a list that belong to the user (field user_id). */
    private static JsonArray mineOf(State st, String list, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list(list))
            if (str(e.getAsJsonObject(), "user_id").equals(str(u, "user_id"))) out.add(e);
        return out;
    }

    private static JsonObject follow(State st, JsonObject from, JsonObject to) {
        for (JsonElement e : st.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "user_id").equals(str(from, "user_id")) && str(f, "follow_id").equals(str(to, "user_id"))) return f;
        }
        return null;
    }

    /** 0 not followed, 1 followed, 2 both follow each other. */
    private static int followStatus(State st, JsonObject me, JsonObject other) {
        if (follow(st, me, other) == null) return 0;
        return follow(st, other, me) == null ? 1 : 2;
    }

    /** The system notices as the user received them: each with its pivot (NoticeSystemItemResponse.pivot), sent at send_time. */
    private static JsonArray systemNotices(State st, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("notices_system")) {
            JsonObject n = e.getAsJsonObject().deepCopy(), pivot = new JsonObject();
            pivot.addProperty("created_at", str(n, "send_time"));
            pivot.addProperty("updated_at", str(n, "send_time"));
            pivot.addProperty("notification_id", n.get("id").getAsInt());
            pivot.addProperty("user_id", Integer.parseInt(str(u, "user_id")));
            n.add("pivot", pivot);
            out.add(n);
        }
        return out;
    }

    /** My order notices, each with its notification (notification_id) and the companion order ("orders" id) it is about (relation_id). */
    private static JsonArray orderNotices(State st, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mineOf(st, "notices_order", u)) {
            JsonObject n = e.getAsJsonObject().deepCopy(), o = st.find("orders", "id", str(n, "relation_id"));
            n.add("notification", st.find("notifications", "id", str(n, "notification_id")));
            if (o != null) {
                JsonObject detail = new JsonObject();
                detail.addProperty("id", Integer.parseInt(str(o, "id")));
                detail.addProperty("dj_order_id", str(o, "order_id"));
                detail.addProperty("class_name", str(o, "name"));
                detail.addProperty("pw_name", str(st.find("users", "user_id", str(o, "pw_uid")), "nickname"));
                detail.addProperty("status", int0(o, "order_status"));
                detail.addProperty("user_id", Integer.parseInt(str(o, "uid")));
                n.add("order_detail", detail);
            }
            out.add(n);
        }
        return out;
    }

    /** My fans as follow notices (NoticeFollowResponse.FollowItem). */
    private static JsonArray fansOf(State st, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject fan = st.find("users", "user_id", str(f, "user_id"));
            if (!str(f, "follow_id").equals(str(u, "user_id")) || fan == null) continue;
            JsonObject n = f.deepCopy(), user = new JsonObject();
            n.addProperty("user_id", fan.get("user_id").getAsInt());
            n.addProperty("is_friend", follow(st, u, fan) != null ? 1 : 0);
            n.addProperty("follow_user_type", 1);
            user.addProperty("id", fan.get("user_id").getAsInt());
            user.addProperty("nickname", str(fan, "nickname"));
            user.addProperty("avatar", str(fan, "avatar"));
            n.add("fans_user", user);
            out.add(n);
        }
        return out;
    }

    private static JsonObject mediaList(State st, JsonObject u) {
        JsonObject d = new JsonObject();
        d.add("list", mineOf(st, "media", u));
        return d;
    }

    /** A ZuDuiItem: the card with its owner's profile, photos and game data. */
    private static JsonObject card(State st, JsonObject c, JsonObject owner) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(c, "id"));
        d.addProperty("card_type", c.get("card_type").getAsInt());
        d.addProperty("user_id", str(owner, "user_id"));
        for (String k : new String[]{"avatar", "nickname"}) d.addProperty(k, str(owner, k));
        for (String k : new String[]{"fans_number", "follow_number"}) d.addProperty(k, int0(owner, k));
        JsonArray photos = new JsonArray();
        for (JsonElement m : mineOf(st, "media", owner)) {
            JsonObject p = new JsonObject();
            p.addProperty("media_type", m.getAsJsonObject().get("media_type").getAsInt());
            p.addProperty("media_url", str(m.getAsJsonObject(), "media_url"));
            photos.add(p);
        }
        d.add("photo_data", photos);
        if (owner.has("pubg")) {
            JsonObject g = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : owner.getAsJsonObject("pubg").entrySet())
                if (!e.getKey().equals("account_name")) g.addProperty(e.getKey(), e.getValue().getAsString());
            d.add("game_data", g);
        }
        return d;
    }
}
