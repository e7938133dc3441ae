// Stand-in backend: the hy home area: home tabs, feed and banners, match schedule, dynamics (like,
// collect, share, hide, delete, comments, replies), publishing, topics and search. Seed: seed-home.json.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

import static com.callenix.stubserver.HyApi.fail;
import static com.callenix.stubserver.HyApi.ok;
import static com.callenix.stubserver.State.str;

final class HomeRoutes {
    private final State state;

    private HomeRoutes(State state) {
        this.state = state;
    }

    static void register(StubServer s) {
        s.state.merge("seed-home.json");
        HomeRoutes h = new HomeRoutes(s.state);
        HyApi a = s.hy;
        // feed, tabs, banners and the match schedule
        a.on("GET", "api/v1/index/menu", false, (r, u) -> ok(s.state.list("home_menu")));
        a.on("GET", "api/v1/index/dynamic/{id}", false, h::indexDynamic);
        a.on("GET", "api/v1/index/banner/{id}", false, h::banner);
        a.on("POST", "api/v1/index/banner/{id}/click", false, (r, u) -> h.count("home_banners", r, "clicks"));
        a.on("POST", "api/v1/index/dynamic/report/{id}", false, (r, u) -> h.count("dynamics", r, "views"));
        a.on("GET", "api/v1/dynamic/{id}/with", false, (r, u) -> h.withDynamic(r, u, d -> ok(h.dynamic(d, u))));
        // like, collect, share, hide, delete
        a.on("POST", "api/v1/dynamic/{id}/praise", true, (r, u) -> h.withDynamic(r, u, d -> h.praise(d, "dynamic_praises", u)));
        a.on("POST", "api/v1/dynamic/{id}/follow", true, h::collect);
        a.on("POST", "api/v1/dynamic/{id}/share", false, (r, u) -> h.count("dynamics", r, "share_number"));
        a.on("POST", "api/v1/dynamic/uninterested/{id}", true, (r, u) -> h.withDynamic(r, u, d -> {
            h.toggle("dynamic_hidden", u, str(d, "id"), true);
            return ok(new JsonObject());
        }));
        a.on("POST", "api/v1/dynamic/{id}/remove", true, (r, u) -> h.withDynamic(r, u, d -> {
            if (!str(d, "user_id").equals(str(u, "user_id"))) return fail("只能删除自己的动态");
            s.state.list("dynamics").remove(d);
            return ok(new JsonObject());
        }));
        // details, comments and replies
        a.on("GET", "api/v1/dynamic/{id}/detail", false, (r, u) -> h.withDynamic(r, u, d -> h.detail(r, u, d)));
        a.on("POST", "api/v1/dynamic/{id}/review", true, (r, u) -> h.withDynamic(r, u, d -> h.review(r, u, d)));
        a.on("POST", "api/v1/dynamic/{id}/reply", true, (r, u) -> h.withDynamic(r, u, d -> h.reply(r, u, d)));
        a.on("POST", "api/v1/dynamic/detail/{id}/praise", true, (r, u) -> h.withItem("comments", r, c -> h.praise(c, "comment_praises", u)));
        a.on("POST", "api/v1/dynamic/reply/detail/{id}/praise", true, (r, u) -> h.withItem("replies", r, c -> h.praise(c, "reply_praises", u)));
        a.on("GET", "api/v1/dynamic/reply/{id}/detail", false, (r, u) -> h.withItem("comments", r, c -> h.replyDetail(r, u, c)));
        // publishing
        a.on("GET", "api/v1/dynamic/publish/default", false, h::publishDefault);
        a.on("POST", "api/v1/dynamic/publish", true, h::publish);
        // topics
        a.on("GET", "api/v1/label/list", false, (r, u) -> ok(obj("list", s.state.list("topic_labels"))));
        a.on("GET", "api/v1/label/topic/{id}/list", false, (r, u) -> ok(obj("list",
                page(r, h.topics(t -> str(t, "label_id").equals(r.pathParams.get("id")), u)))));
        a.on("GET", "api/v1/topic/follow/list", false, (r, u) -> ok(obj("list",
                page(r, h.topics(t -> h.has("topic_follows", u, str(t, "id")), u)))));
        a.on("POST", "api/v1/topic/{id}/follow", true, h::followTopic);
        a.on("GET", "api/v1/dynamic/{id}/special", false, h::topicArea);
        a.on("GET", "api/v1/match/{id}/list", false, h::topicMatches);
        // search
        a.on("GET", "api/v1/index/search", false, h::search);
        a.on("GET", "api/v1/index/search/dynamic", false, (r, u) -> ok(page(r, h.foundDynamics(r, u))));
        a.on("GET", "api/v1/index/search/topic", false, (r, u) -> ok(obj("list", h.foundTopics(r))));
        // my dynamics, comments and replies, and collections
        a.on("GET", "api/v1/user/dynamic", true, (r, u) -> ok(page(r, h.dynamics(d -> str(d, "user_id").equals(str(u, "user_id")), u, false))));
        a.on("GET", "api/v1/user/comment", true, (r, u) -> ok(page(r, h.myComments(u))));
        a.on("GET", "api/v1/user/dynamic/follow", true, (r, u) -> ok(page(r, h.dynamics(d -> h.has("dynamic_collects", u, str(d, "id")), u, false))));
        // a user's dynamics on the profile
        a.on("GET", "api/v1/user/info/topic/list", false, (r, u) -> s.state.find("users", "user_id", r.param("user_id")) == null ? fail("用户不存在")
                : ok(page(r, h.dynamics(d -> str(d, "user_id").equals(r.param("user_id")), u, false))));
    }

    interface ItemHandler {
        MockResponse handle(JsonObject item);
    }

    private MockResponse withItem(String list, Req r, ItemHandler handler) {
        JsonObject item = state.find(list, "id", r.pathParams.get("id"));
        return item == null ? fail("内容不存在或已删除") : handler.handle(item);
    }

    private MockResponse withDynamic(Req r, JsonObject u, ItemHandler handler) {
        return withItem("dynamics", r, handler);
    }

    private MockResponse count(String list, Req r, String field) {
        return withItem(list, r, o -> {
            o.addProperty(field, intOf(o, field) + 1);
            return ok(new JsonObject());
        });
    }

    // ---- per-user marks (likes, collects, hidden dynamics, followed topics), kept as "userId:itemId" keys

    private boolean has(String list, JsonObject u, String id) {
        if (u == null) return false;
        for (JsonElement e : state.list(list)) if (e.getAsString().equals(str(u, "user_id") + ":" + id)) return true;
        return false;
    }

    /** Whether me follows the user, in the follows that POST user/follow writes (MineRoutes). */
    private boolean follows(JsonObject me, String userId) {
        for (JsonElement e : state.list("follows"))
            if (me != null && str(e.getAsJsonObject(), "user_id").equals(str(me, "user_id")) && str(e.getAsJsonObject(), "follow_id").equals(userId)) return true;
        return false;
    }

    /** Sets (on) or flips (on null) the mark; returns whether it is now set. */
    private boolean toggle(String list, JsonObject u, String id, Boolean on) {
        String key = str(u, "user_id") + ":" + id;
        boolean now = has(list, u, id);
        boolean want = on != null ? on : !now;
        JsonArray all = state.list(list);
        if (want && !now) all.add(key);
        if (!want && now) for (int i = 0; i < all.size(); i++) if (all.get(i).getAsString().equals(key)) all.remove(i--);
        return want;
    }

    private MockResponse praise(JsonObject item, String list, JsonObject u) {
        boolean on = toggle(list, u, str(item, "id"), null);
        item.addProperty("praise_points", Math.max(0, intOf(item, "praise_points") + (on ? 1 : -1)));
        return ok(new JsonObject());
    }

    private MockResponse collect(Req r, JsonObject u) {
        return withDynamic(r, u, d -> {
            boolean on = toggle("dynamic_collects", u, str(d, "id"), null);
            JsonObject o = new JsonObject();
            o.addProperty("is_follow", on);
            o.addProperty("message", on ? "收藏成功" : "已取消收藏");
            return ok(o);
        });
    }

    // ---- dynamics as the app reads them (DynamicItem, DynamicWithResponse)

    private JsonObject author(String userId) {
        JsonObject u = state.find("users", "user_id", userId), a = new JsonObject();
        a.addProperty("id", userId);
        a.addProperty("nickname", str(u, "nickname"));
        a.addProperty("avatar", str(u, "avatar"));
        a.addProperty("gender", str(u, "gender"));
        return a;
    }

    private JsonObject dynamic(JsonObject d, JsonObject me) {
        JsonObject o = d.deepCopy();
        String id = str(d, "id");
        o.add("user", author(str(d, "user_id")));
        o.addProperty("isPraise", has("dynamic_praises", me, id));
        o.addProperty("is_follow", has("dynamic_collects", me, id) ? "1" : "0");
        o.addProperty("comment_count", String.valueOf(comments(id).size()));
        o.addProperty("praise_points", String.valueOf(intOf(d, "praise_points")));
        o.addProperty("share_number", String.valueOf(intOf(d, "share_number")));
        JsonObject topic = state.find("topics", "id", str(d, "topic_id"));
        if (topic != null) o.add("topic", topic);
        if (!o.has("detail")) o.add("detail", new JsonArray());
        return o;
    }

    /** Dynamics the caller may see that pass the filter, newest first (or by likes). */
    private List<JsonObject> dynamics(Predicate<JsonObject> filter, JsonObject me, boolean hottest) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("dynamics")) {
            JsonObject d = e.getAsJsonObject();
            if (!has("dynamic_hidden", me, str(d, "id")) && filter.test(d)) out.add(dynamic(d, me));
        }
        Comparator<JsonObject> newest = Comparator.comparingLong(d -> -Long.parseLong(str(d, "id")));
        out.sort(hottest ? Comparator.<JsonObject>comparingInt(d -> -intOf(d, "praise_points")).thenComparing(newest) : newest);
        return out;
    }

    /** One page (page, pageSize) of these objects as DynamicList / TopicList read it. */
    private static JsonObject page(Req r, List<JsonObject> all) {
        JsonArray arr = new JsonArray();
        for (JsonObject o : all) arr.add(o);
        return HyApi.paged(arr, r);
    }

    private MockResponse indexDynamic(Req r, JsonObject u) {
        JsonObject menu = state.find("home_menu", "id", r.pathParams.get("id"));
        if (menu == null) return fail("栏目不存在");
        if ("match".equals(str(menu, "type"))) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "match");
            o.add("top_info", state.db.get("home_match_top"));
            o.add("list", matchDays(r, d -> r.param("match_date").isEmpty() || str(d, "time").compareTo(r.param("match_date")) >= 0));
            return ok(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "dynamic");
        o.add("banner", Math.max(1, r.intParam("page", 1)) == 1 ? state.list("home_banners") : new JsonArray());
        o.add("list", page(r, dynamics(d -> true, u, false)));
        return ok(o);
    }

    private MockResponse banner(Req r, JsonObject u) {
        return withItem("home_banners", r, b -> {
            JsonObject list = new JsonObject(), o = obj("banner", b);
            String relation = str(b, "relation_id");
            if ("topic".equals(str(b, "banner_type"))) list.add("topic", state.find("topics", "id", relation));
            if ("dynamic".equals(str(b, "banner_type"))) list.add("dynamic", state.find("dynamics", "id", relation));
            o.add("list", list);
            return ok(o);
        });
    }

    // ---- comments and replies (DynamicDetailResponse, DynamicComment, DynamicCommentReply, DynamicReplyDetailResponse)

    private List<JsonObject> comments(String dynamicId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("comments"))
            if (str(e.getAsJsonObject(), "dynamic_id").equals(dynamicId)) out.add(0, e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> replies(String commentId, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("replies")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "dynamic_comment_id").equals(commentId)) out.add(0, reply(o, me));
        }
        return out;
    }

    private JsonObject reply(JsonObject rp, JsonObject me) {
        JsonObject o = rp.deepCopy();
        o.add("user", author(str(rp, "user_id")));
        if (!str(rp, "dynamic_reply_id_user_id").isEmpty()) o.add("get_to_comment_name", author(str(rp, "dynamic_reply_id_user_id")));
        o.addProperty("isPraise", has("reply_praises", me, str(rp, "id")));
        return o;
    }

    private JsonObject comment(JsonObject c, JsonObject me) {
        JsonObject o = c.deepCopy();
        o.add("user", author(str(c, "user_id")));
        o.addProperty("isPraise", String.valueOf(has("comment_praises", me, str(c, "id"))));
        JsonArray rs = new JsonArray();
        for (JsonObject rp : replies(str(c, "id"), me)) rs.add(rp);
        o.add("dynamic_comment_reply", rs);
        return o;
    }

    /** My comments (message_type 1) and replies (2), newest first, as UserCommentResponse.CommentData. */
    private List<JsonObject> myComments(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (String list : new String[]{"comments", "replies"})
            for (JsonElement e : state.list(list)) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject(), item = c.deepCopy(), dyn = new JsonObject();
                boolean isReply = list.equals("replies");
                JsonObject parent = isReply ? state.find("comments", "id", str(c, "dynamic_comment_id")) : c;
                JsonObject d = parent == null ? null : state.find("dynamics", "id", str(parent, "dynamic_id"));
                if (!str(c, "user_id").equals(str(u, "user_id")) || d == null) continue;
                for (String k : new String[]{"id", "content", "topic_id"}) dyn.addProperty(k, str(d, k));
                dyn.addProperty("comment_num", comments(str(d, "id")).size());
                dyn.add("topic", state.find("topics", "id", str(d, "topic_id")));
                item.add("dynamic", dyn);
                if (isReply) {
                    JsonObject pc = parent.deepCopy();
                    pc.add("user", author(str(parent, "user_id")));
                    pc.addProperty("comment_reply_num", replies(str(parent, "id"), u).size());
                    item.add("dynamic_comment", pc);
                } else item.addProperty("comment", str(c, "body"));
                o.addProperty("message_type", isReply ? 2 : 1);
                o.add(isReply ? "dynamciCommentReplys" : "dynamciComments", item);
                o.add("user", author(str(u, "user_id")));
                out.add(o);
            }
        out.sort(Comparator.comparing((JsonObject o) -> str(o.getAsJsonObject(o.has("dynamciComments") ? "dynamciComments" : "dynamciCommentReplys"), "created_at")).reversed());
        return out;
    }

    private MockResponse detail(Req r, JsonObject u, JsonObject d) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : comments(str(d, "id"))) all.add(comment(c, u));
        JsonObject list = page(r, all);
        list.addProperty("total", all.size());
        JsonObject o = obj("comment_list", list);
        JsonObject dyn = dynamic(d, u);
        dyn.addProperty("is_follow_user", follows(u, str(d, "user_id")));
        o.add("dynamic_detail", dyn);
        return ok(o);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private MockResponse review(Req r, JsonObject u, JsonObject d) {
        if (r.param("body").trim().isEmpty()) return fail("评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("id", Integer.parseInt(state.newId()));
        c.addProperty("dynamic_id", Integer.parseInt(str(d, "id")));
        c.addProperty("user_id", Integer.parseInt(str(u, "user_id")));
        c.addProperty("body", r.param("body"));
        c.addProperty("created_at", now());
        c.addProperty("praise_points", 0);
        state.list("comments").add(c);
        return ok(comment(c, u));
    }

    private MockResponse reply(Req r, JsonObject u, JsonObject d) {
        if (r.param("body").trim().isEmpty()) return fail("回复内容不能为空");
        JsonObject c = state.find("comments", "id", r.param("dynamic_comment_id"));
        if (c == null || !str(c, "dynamic_id").equals(str(d, "id"))) return fail("评论不存在");
        JsonObject rp = new JsonObject();
        rp.addProperty("id", Integer.parseInt(state.newId()));
        rp.addProperty("dynamic_comment_id", intOf(c, "id"));
        rp.addProperty("user_id", Integer.parseInt(str(u, "user_id")));
        rp.addProperty("body", r.param("body"));
        rp.addProperty("created_at", now());
        rp.addProperty("praise_points", 0);
        rp.addProperty("is_dynamic_reply", r.param("is_dynamic_reply"));
        if (!r.param("dynamic_reply_id_user_id").isEmpty()) rp.addProperty("dynamic_reply_id_user_id", r.intParam("dynamic_reply_id_user_id", 0));
        state.list("replies").add(rp);
        return ok(reply(rp, u));
    }

    private MockResponse replyDetail(Req r, JsonObject u, JsonObject c) {
        List<JsonObject> all = replies(str(c, "id"), u);
        JsonObject author = author(str(c, "user_id")), info = new JsonObject();
        for (String k : new String[]{"avatar", "nickname", "gender"}) info.add(k, author.get(k));
        info.addProperty("body", str(c, "body"));
        info.addProperty("created_at", str(c, "created_at"));
        info.addProperty("isPraise", has("comment_praises", u, str(c, "id")));
        info.addProperty("is_follow_user", follows(u, str(c, "user_id")));
        info.addProperty("praise_points", intOf(c, "praise_points"));
        info.addProperty("reply_number", all.size());
        JsonObject list = page(r, all);
        for (String k : new String[]{"curPage", "total", "totalPage", "per_page"}) list.addProperty(k, list.get(k).getAsInt());
        JsonObject o = obj("comment_info", info);
        o.add("list", list);
        return ok(o);
    }

    // ---- publishing

    private MockResponse publishDefault(Req r, JsonObject u) {
        JsonArray topics = state.list("topics");
        return ok(obj("default_topic", topics.size() == 0 ? null : topics.get(0)));
    }

    private MockResponse publish(Req r, JsonObject u) {
        List<String> media = r.multi.getOrDefault("media_data[]", new ArrayList<>());
        media.removeIf(String::isEmpty);
        if (r.param("content").trim().isEmpty() && media.isEmpty()) return fail("请输入内容");
        if (state.find("topics", "id", r.param("topic_id")) == null) return fail("请选择话题");
        JsonObject d = new JsonObject();
        String id = state.newId();
        d.addProperty("id", id);
        d.addProperty("topic_id", r.param("topic_id"));
        d.addProperty("user_id", str(u, "user_id"));
        d.addProperty("content", r.param("content"));
        d.addProperty("created_at", now());
        d.addProperty("created_to_word", "刚刚");
        d.addProperty("status", "1");
        // the app sends time_length "0" with no recording: only a real duration makes a voice post
        boolean voice = r.intParam("time_length", 0) > 0, video = false;
        JsonArray detail = new JsonArray();
        for (String url : media) {
            JsonObject m = new JsonObject();
            m.addProperty("id", state.newId());
            m.addProperty("dynamic_id", id);
            m.addProperty("media_url", url);
            m.addProperty("cover_img_url", r.param("cover_img_url"));
            m.addProperty("media_time_length", r.param("time_length"));
            // 0 image, 1 video or voice (the app tells voice by its .aac/.amr url)
            boolean moving = url.matches("(?i).*\\.(mp4|mov|3gp)$");
            video |= moving;
            m.addProperty("media_type", voice || moving ? "1" : "0");
            detail.add(m);
        }
        d.add("detail", detail);
        // the app's ITEM_TYPE_* values
        d.addProperty("material_type", voice ? "sound" : video ? "video" : media.isEmpty() ? "no_type" : "picture");
        state.list("dynamics").add(d);
        return ok(new JsonObject());
    }

    // ---- topics

    private List<JsonObject> topics(Predicate<JsonObject> filter, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("topics")) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private int followers(String topicId) {
        int n = 0;
        for (JsonElement e : state.list("topic_follows")) if (e.getAsString().endsWith(":" + topicId)) n++;
        return n;
    }

    private MockResponse followTopic(Req r, JsonObject u) {
        return withItem("topics", r, t -> ok(obj("is_follow", toggle("topic_follows", u, str(t, "id"), null))));
    }

    private MockResponse topicArea(Req r, JsonObject u) {
        return withItem("topics", r, t -> {
            String id = str(t, "id");
            List<JsonObject> list = dynamics(d -> str(d, "topic_id").equals(id), u, "hottest".equals(r.param("sort_type")));
            JsonObject o = new JsonObject();
            o.addProperty("topic_name", str(t, "topic_name"));
            o.addProperty("topic_follow_number", String.valueOf(followers(id)));
            o.addProperty("dynamic_number", String.valueOf(list.size()));
            o.addProperty("is_follow", String.valueOf(has("topic_follows", u, id)));
            o.add("list", page(r, list));
            return ok(o);
        });
    }

    /** MatchTotal of the seeded days that pass the filter, paged. */
    private JsonObject matchDays(Req r, Predicate<JsonObject> filter) {
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement e : state.list("match_days")) if (filter.test(e.getAsJsonObject())) days.add(e.getAsJsonObject());
        JsonObject p = page(r, days), m = new JsonObject();
        m.add("list", p.get("data"));
        for (String k : new String[]{"curPage", "total", "totalPage"}) m.addProperty(k, p.get(k).getAsInt());
        m.addProperty("per_page", p.get("per_page").getAsString());
        return m;
    }

    private MockResponse topicMatches(Req r, JsonObject u) {
        String matchId = r.pathParams.get("id");
        JsonObject t = state.find("topics", "match_tournament_type_id", matchId);
        if (t == null) return fail("赛事不存在");
        JsonObject top = new JsonObject();
        top.addProperty("is_follow", has("topic_follows", u, str(t, "id")));
        top.addProperty("topic_follow_number", followers(str(t, "id")));
        top.addProperty("topic_id", intOf(t, "id"));
        top.addProperty("tournament_type_name", str(t, "topic_name"));
        JsonObject o = obj("top_info", top);
        o.add("list", matchDays(r, day -> {
            for (JsonElement type : day.getAsJsonArray("list"))
                if (str(type.getAsJsonObject(), "match_tournament_type_id").equals(matchId)) return true;
            return false;
        }));
        return ok(o);
    }

    // ---- search

    private List<JsonObject> foundDynamics(Req r, JsonObject u) {
        String kw = r.param("key_word").trim();
        return dynamics(d -> !kw.isEmpty() && str(d, "content").contains(kw), u, false);
    }

    private JsonObject foundTopics(Req r) {
        String kw = r.param("key_word").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : topics(t -> !kw.isEmpty() && str(t, "topic_name").contains(kw), null)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.addProperty("topic_name", str(t, "topic_name"));
            o.addProperty("tournament_id", str(t, "match_tournament_type_id"));
            found.add(o);
        }
        JsonObject p = page(r, found), o = new JsonObject();
        o.add("data", p.get("data"));
        o.add("totalPage", p.get("totalPage"));
        return o;
    }

    private MockResponse search(Req r, JsonObject u) {
        JsonObject o = obj("dynamic_list", page(r, foundDynamics(r, u)));
        o.add("topic_list", foundTopics(r));
        return ok(o);
    }

    // ---- helpers

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        return o;
    }

    private static int intOf(JsonObject o, String field) {
        try {
            return Integer.parseInt(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
