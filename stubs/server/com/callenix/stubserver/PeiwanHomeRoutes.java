// Stand-in backend: the peiwan companion pages (home feed, categories, search, profile and follow, skill page, walls,
// service check); data from seed-pwhome.json and the users list.
package com.callenix.stubserver;

import static com.callenix.stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

final class PeiwanHomeRoutes {
    private static final int PAGE = 10;

    static void register(StubServer s) {
        State st = s.state;
        st.merge("seed-pwhome.json");
        s.peiwan.on("v3/index.json", (r, u) -> {
            JsonObject o = new JsonObject();
            o.add("slide", st.list("pw_slides"));
            o.add("service", st.list("pw_classes"));
            o.add("rank", new JsonArray());
            o.add("love_wall", new JsonArray());
            o.add("room_rank_info", new JsonArray());
            o.add("hot_pw", State.page(cards(st, ""), r.intParam("page", 1), PAGE));
            return PeiwanApi.ok(o);
        });
        s.peiwan.on("v2/service.json", (r, u) -> {
            JsonObject o = new JsonObject();
            o.add("game", new JsonArray());
            o.add("recreation", new JsonArray());
            for (JsonElement e : st.list("pw_classes"))
                o.getAsJsonArray(str(e.getAsJsonObject(), "type")).add(e);
            return PeiwanApi.ok(o);
        });
        s.peiwan.on("v3/seek.json", (r, u) -> {
            JsonObject o = new JsonObject();
            o.add("data", State.page(cards(st, r.param("class_id")), r.intParam("page", 1), PAGE));
            o.add("attribute", new JsonArray());
            return PeiwanApi.ok(o);
        });
        s.peiwan.on("v1/search.json", (r, u) -> {
            String key = r.param("key").trim();
            if (key.isEmpty()) return PeiwanApi.fail("请输入搜索内容");
            JsonArray found = new JsonArray();
            for (JsonElement e : st.list("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!str(user, "nickname").contains(key) && !str(user, "user_id").equals(key)
                        || st.find("pw_services", "uid", str(user, "user_id")) == null) continue;  // companions only, as cards()
                JsonObject row = new JsonObject();
                row.addProperty("uid", str(user, "user_id"));
                row.addProperty("nickname", str(user, "nickname"));
                row.addProperty("avatar", str(user, "avatar"));
                row.addProperty("sex", str(user, "gender"));
                row.addProperty("last_login_time", s.socket.online.containsKey(str(user, "user_id")) ? "在线" : "离线");
                found.add(row);
            }
            return PeiwanApi.ok(pageOf(found, r.intParam("page", 1), r.intParam("page_size", 15)));
        });
        s.peiwan.on("v2/item.json", (r, u) -> {
            JsonObject pw = st.find("users", "user_id", r.param("pw_uid"));
            if (pw == null) return PeiwanApi.fail("用户不存在");
            JsonObject profile = profile(st, pw);
            JsonObject o = new JsonObject();
            o.add("pw_info", info(st, s.socket, pw, u));
            o.add("pw_img", profile.has("pw_img") ? profile.get("pw_img") : new JsonArray());
            JsonArray services = new JsonArray();
            for (JsonElement e : st.list("pw_services")) {
                JsonObject sv = e.getAsJsonObject();
                if (!str(sv, "uid").equals(str(pw, "user_id"))) continue;
                JsonObject row = sv.deepCopy();
                row.addProperty("name", className(st, str(sv, "class_id")));
                services.add(row);
            }
            o.add("pw_service", services);
            JsonArray gifts = new JsonArray();
            for (JsonElement e : arr(profile, "gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("gift_num").getAsInt() == 0) continue;
                JsonObject w = new JsonObject();
                w.addProperty("icon_path", str(g, "icon_path"));
                w.addProperty("received_num", str(g, "gift_num"));
                gifts.add(w);
            }
            o.add("gift_wall", gifts);
            JsonArray medals = new JsonArray();
            for (JsonElement e : arr(profile, "medals"))
                if (e.getAsJsonObject().get("is_have").getAsInt() == 1) medals.add(e);
            o.add("medal_wall", medals);
            o.add("sponsor", sponsor(st, str(pw, "user_id")));
            return PeiwanApi.ok(o);
        });
        s.peiwan.on("v1/follow.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            String target = r.param("followuid");
            if (st.find("users", "user_id", target) == null) return PeiwanApi.fail("用户不存在");
            if (target.equals(str(u, "user_id"))) return PeiwanApi.fail("不能关注自己");
            if (follow(st, u, target) != null) return PeiwanApi.fail("已关注");
            JsonObject f = new JsonObject();
            f.addProperty("uid", str(u, "user_id"));
            f.addProperty("followuid", target);
            st.list("pw_follows").add(f);
            return PeiwanApi.ok(new JsonPrimitive("关注成功"));
        });
        s.peiwan.on("v1/cancel_follow.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            JsonObject f = follow(st, u, r.param("followuid"));
            if (f == null) return PeiwanApi.fail("未关注");
            st.list("pw_follows").remove(f);
            return PeiwanApi.ok(new JsonPrimitive("已取消关注"));
        });
        s.peiwan.on("v2/service_item.json", (r, u) -> {
            JsonObject pw = st.find("users", "user_id", r.param("pw_uid"));
            JsonObject sv = service(st, r.param("pw_uid"), r.param("class_id"));
            if (pw == null || sv == null) return PeiwanApi.fail("该技能不存在");
            JsonObject o = sv.deepCopy();
            o.addProperty("name", className(st, str(sv, "class_id")));
            o.addProperty("attribute", str(sv, "attr_name"));
            o.addProperty("compensation", false);
            o.add("pw_info", info(st, s.socket, pw, u));
            o.add("sponsor", sponsor(st, str(pw, "user_id")));
            return PeiwanApi.ok(o);
        });
        s.peiwan.on("v1/evaluation_lists.json", (r, u) -> {
            JsonArray rows = new JsonArray();
            int sum = 0;
            for (JsonElement e : st.list("pw_appraises")) {
                JsonObject a = e.getAsJsonObject();
                if (!str(a, "pw_uid").equals(r.param("pw_uid"))) continue;
                JsonObject boss = st.find("users", "user_id", str(a, "uid"));
                JsonObject row = new JsonObject();
                row.addProperty("nickname", str(boss, "nickname"));
                row.addProperty("avatar", str(boss, "avatar"));
                row.addProperty("add_time", str(a, "add_time"));
                row.addProperty("appraise_content", str(a, "appraise_content"));
                row.addProperty("scoring", a.get("scoring").getAsInt());
                sum += a.get("scoring").getAsInt();
                rows.add(row);
            }
            JsonObject o = pageOf(rows, r.intParam("page", 1), PAGE);
            o.addProperty("scoring", rows.size() == 0 ? "5.0" : String.format("%.1f", (double) sum / rows.size()));
            return PeiwanApi.ok(o);
        });
        s.peiwan.on("v2/giftwalldetail.json", (r, u) -> {
            JsonArray gifts = arr(profile(st, st.find("users", "user_id", r.param("pw_uid"))), "gifts");
            int have = 0;
            for (JsonElement e : gifts) if (e.getAsJsonObject().get("gift_num").getAsInt() > 0) have++;
            JsonObject o = new JsonObject();
            o.add("data", State.page(gifts, r.intParam("page", 1), r.intParam("page_size", PAGE)));
            o.addProperty("count", gifts.size());
            o.addProperty("have_count", have);
            return PeiwanApi.ok(o);
        });
        s.peiwan.on("v2/medalwalldetail.json", (r, u) -> {
            JsonArray medals = arr(profile(st, st.find("users", "user_id", r.param("pw_uid"))), "medals");
            JsonObject o = new JsonObject();
            o.add("data", State.page(medals, r.intParam("page", 1), r.intParam("page_size", PAGE)));
            return PeiwanApi.ok(o);
        });
        s.peiwan.on("v3/get_prop_all.json", (r, u) -> PeiwanApi.ok(props(st, u, false)));
        s.peiwan.on("v3/get_prop_my.json", (r, u) -> PeiwanApi.ok(props(st, u, true)));
        s.peiwan.on("v3/set_prop.json", (r, u) -> {
            JsonObject mine = owned(st, u, r.param("prop_alias"));
            if (mine == null) return PeiwanApi.fail("未拥有该装扮");
            for (JsonElement e : st.list("pw_user_props")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject item = st.find("pw_props", "alias", str(p, "alias"));
                if (str(p, "uid").equals(str(u, "user_id")) && str(item, "prop_type").equals(r.param("prop_type"))) p.addProperty("use_status", 0);
            }
            mine.addProperty("use_status", 1);
            return PeiwanApi.ok(new JsonPrimitive("装扮成功"));
        });
        s.peiwan.on("v3/cancel_prop.json", (r, u) -> {
            JsonObject mine = owned(st, u, r.param("prop_alias"));
            if (mine == null || mine.get("use_status").getAsInt() != 1) return PeiwanApi.fail("未使用该装扮");
            mine.addProperty("use_status", 0);
            return PeiwanApi.ok(new JsonPrimitive("已取消装扮"));
        });
        s.peiwan.on("v1/gift_received.json", (r, u) -> gifts(st, r, u, "to_uid"));
        s.peiwan.on("v1/gift_sent.json", (r, u) -> gifts(st, r, u, "from_uid"));
        s.peiwan.on("v1/diamond_lists.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            // the user's rows, newest first, of the tab's type ("" all, "2" income, "1" spending)
            JsonArray rows = new JsonArray();
            JsonArray all = st.list("pw_diamond_records");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i).getAsJsonObject();
                if (str(row, "uid").equals(str(u, "user_id")) && (r.param("type").isEmpty() || str(row, "type").equals(r.param("type")))) rows.add(row);
            }
            return PeiwanApi.ok(pageOf(rows, r.intParam("page", 1), PAGE));
        });
        s.peiwan.on("v3/check_service.json", (r, u) -> {
            // code 1 with status: whether the companion still offers that service (the app then orders or shows the profile)
            JsonObject pw = st.find("users", "user_id", r.param("pw_uid"));
            if (pw == null) return PeiwanApi.fail("用户不存在");
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", "success");
            o.addProperty("status", service(st, r.param("pw_uid"), r.param("class_id")) != null && pw.has("pw_status")
                    && pw.get("pw_status").getAsInt() == 1);
            o.add("data", JsonNull.INSTANCE);
            return StubServer.json(200, o.toString());
        });
    }

    /** Companion cards (PWListBean) for one category, or for all when classId is empty. */
    static JsonArray cards(State st, String classId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("pw_services")) {
            JsonObject sv = e.getAsJsonObject();
            if (!classId.isEmpty() && !classId.equals(str(sv, "class_id"))) continue;
            JsonObject pw = st.find("users", "user_id", str(sv, "uid"));
            JsonObject c = new JsonObject();
            c.addProperty("uid", Integer.parseInt(str(sv, "uid")));
            c.addProperty("id", sv.get("id").getAsInt());
            c.addProperty("class_id", Integer.parseInt(str(sv, "class_id")));
            c.addProperty("price", str(sv, "price"));
            c.addProperty("unit", str(sv, "unit"));
            c.addProperty("attr_name", str(sv, "attr_name"));
            c.addProperty("intro", str(sv, "intro"));
            c.addProperty("media_path", str(sv, "media_path"));
            c.addProperty("nickname", str(pw, "nickname"));
            c.addProperty("avatar", str(pw, "avatar"));
            c.addProperty("age", pw == null ? 0 : pw.get("age").getAsInt());
            c.addProperty("sex", pw == null ? 0 : pw.get("gender").getAsInt());
            c.addProperty("order_count", Integer.parseInt(str(sv, "order_num")));
            c.addProperty("address", str(profile(st, pw), "address"));
            out.add(c);
        }
        return out;
    }

    static JsonObject service(State st, String uid, String classId) {
        for (JsonElement e : st.list("pw_services")) {
            JsonObject sv = e.getAsJsonObject();
            if (str(sv, "uid").equals(uid) && str(sv, "class_id").equals(classId)) return sv;
        }
        return null;
    }

    static String className(State st, String classId) {
        return str(st.find("pw_classes", "id", classId), "name");
    }

    private static JsonObject info(State st, ChatSocket socket, JsonObject pw, JsonObject viewer) {
        JsonObject p = profile(st, pw);
        JsonObject o = new JsonObject();
        o.addProperty("uid", Long.parseLong(str(pw, "user_id")));
        o.addProperty("nickname", str(pw, "nickname"));
        o.addProperty("avatar", str(pw, "avatar"));
        o.addProperty("sex", str(pw, "gender"));
        o.addProperty("age", pw.get("age").getAsInt());
        o.addProperty("level", pw.get("level").getAsInt());
        for (String k : new String[]{"address", "birthday", "constellation", "professional"}) o.addProperty(k, str(p, k));
        // online as the chat socket sees it, as the chat's card (ChatRoutes) answers
        boolean online = socket.online.containsKey(str(pw, "user_id"));
        o.addProperty("login_status_msg", online ? "在线" : "离线");
        o.addProperty("login_status", online ? 1 : 0);
        o.addProperty("pw_status", pw.has("pw_status") ? pw.get("pw_status").getAsInt() : 0);
        int fans = 0;
        for (JsonElement e : st.list("pw_follows")) if (str(e.getAsJsonObject(), "followuid").equals(str(pw, "user_id"))) fans++;
        o.addProperty("follow_num", fans);
        o.addProperty("is_follow", viewer != null && follow(st, viewer, str(pw, "user_id")) != null);
        return o;
    }

    /** The caller's gift records, received ("to_uid") or sent ("from_uid"), newest first, one page. */
    private static MockResponse gifts(State st, Req r, JsonObject u, String side) {
        if (u == null) return PeiwanApi.fail("请先登录");
        JsonArray rows = new JsonArray();
        for (int i = st.list("pw_gift_records").size() - 1; i >= 0; i--) {
            JsonObject g = st.list("pw_gift_records").get(i).getAsJsonObject();
            if (!str(g, side).equals(str(u, "user_id"))) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"gift_name", "num", "date"}) row.addProperty(k, str(g, k));
            row.addProperty("nickname", str(st.find("users", "user_id", str(g, "from_uid")), "nickname"));
            row.addProperty("pw_nickname", str(st.find("users", "user_id", str(g, "to_uid")), "nickname"));
            rows.add(row);
        }
        return PeiwanApi.ok(pageOf(rows, r.intParam("page", 1), PAGE));
    }

    /** Dress-up items grouped by type (PersonalityBean), marked have/use_status for the caller; only owned ones when mine. */
    private static JsonArray props(State st, JsonObject u, boolean mine) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : st.list("pw_props")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject own = owned(st, u, str(item, "alias"));
            if (mine && own == null) continue;
            item.addProperty("have", own == null ? 0 : 1);
            item.addProperty("use_status", own == null ? 0 : own.get("use_status").getAsInt());
            JsonObject group = null;
            for (JsonElement g : groups) if (str(g.getAsJsonObject(), "type").equals(str(item, "prop_type"))) group = g.getAsJsonObject();
            if (group == null) {
                group = new JsonObject();
                group.addProperty("type", str(item, "prop_type"));
                group.addProperty("type_name", str(item, "type_name"));
                group.add("data", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("data").add(item);
        }
        return groups;
    }

    private static JsonObject owned(State st, JsonObject u, String alias) {
        if (u == null) return null;
        for (JsonElement e : st.list("pw_user_props")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "uid").equals(str(u, "user_id")) && str(p, "alias").equals(alias)) return p;
        }
        return null;
    }

    private static JsonObject follow(State st, JsonObject user, String target) {
        for (JsonElement e : st.list("pw_follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "uid").equals(str(user, "user_id")) && str(f, "followuid").equals(target)) return f;
        }
        return null;
    }

    private static JsonObject profile(State st, JsonObject pw) {
        JsonObject p = st.find("pw_profiles", "uid", str(pw, "user_id"));
        return p == null ? new JsonObject() : p;
    }

    private static JsonArray arr(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    /** A change of u's diamonds by amount (spent when negative) as the diamond history lists it: what, amount, time, type. */
    static void diamondRecord(State st, JsonObject u, String title, long amount) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", str(u, "user_id"));
        row.addProperty("title", title);
        row.addProperty("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        row.addProperty("money", String.valueOf(amount));
        row.addProperty("type", amount < 0 ? "1" : "2");
        st.list("pw_diamond_records").add(row);
    }

    /** The ArrayPage shape: {total, data:[one page]}. */
    static JsonObject pageOf(JsonArray all, int page, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("data", State.page(all, page, size));
        return o;
    }

    private PeiwanHomeRoutes() {
    }

    /** The companion's naming (crown) as both profile screens show it: the latest crown's name, empty when none. */
    private static JsonObject sponsor(State st, String pwUid) {
        JsonObject o = new JsonObject();
        o.addProperty("sp_nickname", "");
        o.addProperty("icon_path", "");
        for (JsonElement e : st.list("crowns"))
            if (str(e.getAsJsonObject(), "pw_uid").equals(pwUid)) o.addProperty("sp_nickname", str(e.getAsJsonObject(), "nickname"));
        return o;
    }
}
