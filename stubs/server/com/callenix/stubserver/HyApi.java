// Stand-in backend: the hy API (ApiConstant, "api/v1/..."), envelope {code:"200", status:"1", message, data}.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import static com.callenix.stubserver.State.str;

public final class HyApi {
    /** user is the caller found by the Authorization token; null on routes that need no login. */
    public interface Handler {
        MockResponse handle(Req r, JsonObject user);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean login;
        final Handler handler;

        Route(String method, String path, boolean login, Handler handler) {
            this.method = method;
            this.login = login;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            while (m.find()) names.add(m.group(1));
            pattern = Pattern.compile(path.replaceFirst("^/", "").replaceAll("\\{\\w+\\}", "([^/]+)"));
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;
    private final Random random = new Random();

    HyApi(State state) {
        this.state = state;
        // A. start
        on("POST", "api/v1/agree/init/collect", false, this::agreeInitCollect);
        on("GET", "api/v1/other/start/advert", false, (r, u) -> ok(state.db.get("start_advert")));
        on("GET", "api/v1/display/module", false, (r, u) -> ok(state.db.get("display_module")));
        on("GET", "api/v1/cloud/nav", false, (r, u) -> ok(state.list("cloud_nav")));
        on("GET", "api/v1/index/popup", false, (r, u) -> ok(state.db.get("index_popup")));
        // B. login and session
        on("POST", "api/v1/other/sms", false, this::sms);
        on("POST", "api/v1/login/sms", false, this::loginSms);
        on("POST", "api/v1/login/pass", false, this::loginPass);
        on("POST", "api/v1/socials", false, this::socials);
        on("POST", "api/v1/password/forget", false, this::forget);
        on("POST", "api/v1/invite/receive/reward", true, this::invite);
        on("POST", "api/v1/user/update", true, this::updateUser);
        on("POST", "api/v1/jpush/collect/deviceno", true, this::deviceNo);
        on("GET", "api/v1/login/dj", true, this::loginDj);
        on("GET", "api/v1/user/info", true, (r, u) -> ok(userInfo(state, u)));
        on("GET", "api/v1/logout", true, this::logout);
    }

    /** Adds a route; {name} segments of path are read back with r.pathParams. */
    public void on(String method, String path, boolean login, Handler handler) {
        routes.add(new Route(method, path, login, handler));
    }

    MockResponse handle(Req r) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!route.method.equals(r.method) || !m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) r.pathParams.put(route.names.get(i), m.group(i + 1));
            synchronized (state) {
                JsonObject user = state.userByToken(r.bearer());
                if (route.login && user == null) return unauthorized();
                return route.handler.handle(r, user);
            }
        }
        return StubServer.json(404, "{\"code\":\"404\",\"status\":\"0\",\"message\":\"Not Found\"}");
    }

    /** One page of a hy list, from the page/pageSize parameters (pages from 1): curPage, per_page, total, totalPage, data. */
    public static JsonObject paged(JsonArray all, Req r) {
        int page = Math.max(1, r.intParam("page", 1)), size = Math.max(1, r.intParam("pageSize", 20));
        JsonObject d = new JsonObject();
        d.addProperty("curPage", page);
        d.addProperty("per_page", size);
        d.addProperty("total", all.size());
        d.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        d.add("data", State.page(all, page, size));
        return d;
    }

    public static MockResponse ok(JsonElement data) {
        return ok(data, "success");
    }

    /** A success whose message the app shows as is. */
    public static MockResponse ok(JsonElement data, String message) {
        JsonObject o = envelope("200", "1", message);
        o.add("data", data == null ? new JsonObject() : data);
        return StubServer.json(200, o.toString());
    }

    /** A rejected request: the observers show message (BaseObserver2.onNext, code not "200"). */
    public static MockResponse fail(String message) {
        JsonObject o = envelope("400", "0", message);
        o.add("data", JsonNull.INSTANCE);
        return StubServer.json(200, o.toString());
    }

    /** No or unknown token: HTTP 401 with code "401", which the observers answer by logging out. */
    public static MockResponse unauthorized() {
        return StubServer.json(401, envelope("401", "0", "Unauthenticated.").toString());
    }

    private static JsonObject envelope(String code, String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private MockResponse agreeInitCollect(Req r, JsonObject u) {
        JsonObject device = new JsonObject();
        for (String k : new String[]{"sim", "imei", "device_no", "manufacturer", "model", "sys_version", "mac", "network"})
            device.addProperty(k, r.param(k));
        state.list("devices").add(device);
        return ok(new JsonObject());
    }

    private static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private MockResponse sms(Req r, JsonObject u) {
        String phone = r.param("phone");
        if (!validPhone(phone)) return fail("手机号格式不正确");
        // type 3: reset a password, which needs an account
        if ("3".equals(r.param("type")) && state.find("users", "phone", phone) == null) return fail("该手机号未注册");
        state.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok(new JsonObject());
    }

    private boolean takeCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(state.smsCodes.get(phone))) return false;
        state.smsCodes.remove(phone);
        return true;
    }

    private MockResponse loginSms(Req r, JsonObject u) {
        String phone = r.param("phone");
        if (!takeCode(phone, r.param("code"))) return fail("验证码错误");
        JsonObject user = state.find("users", "phone", phone);
        boolean created = user == null;
        if (created) user = newUser(phone, "用户" + phone.substring(7));
        return ok(loginAnswer(user, created));
    }

    private MockResponse loginPass(Req r, JsonObject u) {
        JsonObject user = state.find("users", "phone", r.param("phone"));
        if (user == null) return fail("账号不存在");
        if (!str(user, "password").equals(r.param("password"))) return fail("密码错误");
        return ok(loginAnswer(user, false));
    }

    private MockResponse socials(Req r, JsonObject u) {
        String key = r.param("type") + ":" + r.param("union_id");
        if (r.param("union_id").isEmpty()) return fail("授权失败");
        JsonObject user = state.find("users", "social", key);
        boolean created = user == null;
        if (created) {
            user = newUser("", r.param("nickname"));
            user.addProperty("social", key);
            user.addProperty("avatar", r.param("avatar"));
        }
        return ok(loginAnswer(user, created));
    }

    private MockResponse forget(Req r, JsonObject u) {
        String phone = r.param("phone"), password = r.param("password");
        JsonObject user = state.find("users", "phone", phone);
        if (user == null) return fail("该手机号未注册");
        if (!password.equals(r.param("repeat_password"))) return fail("两次密码不一致");
        if (!password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,15}")) return fail("密码为6-15位字母和数字");
        if (!takeCode(phone, r.param("code"))) return fail("验证码错误");
        user.addProperty("password", password);
        return ok(new JsonObject());
    }

    private MockResponse invite(Req r, JsonObject u) {
        JsonObject inviter = state.find("users", "invite_code", r.param("invite_new_code"));
        if (inviter == null || inviter == u) return fail("邀请码无效");
        if (!str(u, "invited_by").isEmpty()) return fail("已填写过邀请码");
        u.addProperty("invited_by", str(inviter, "user_id"));
        return ok(new JsonObject());
    }

    private MockResponse updateUser(Req r, JsonObject u) {
        if (r.params.containsKey("nickname") && r.param("nickname").isEmpty()) return fail("昵称不能为空");
        for (String k : new String[]{"nickname", "gender", "sign", "avatar"})
            if (!r.param(k).isEmpty()) u.addProperty(k, r.param(k));
        u.addProperty("is_new", "0");
        return ok(new JsonObject());
    }

    private MockResponse deviceNo(Req r, JsonObject u) {
        u.addProperty("device_no", r.param("device_no"));
        JsonObject d = new JsonObject();
        d.addProperty("user_id", str(u, "user_id"));
        return ok(d);
    }

    private MockResponse loginDj(Req r, JsonObject u) {
        JsonObject d = new JsonObject();
        int id = Integer.parseInt(str(u, "user_id"));
        d.addProperty("id", id);
        d.addProperty("uid", id);
        d.addProperty("token", str(u, "token"));
        d.addProperty("app_token", str(u, "app_token"));
        d.addProperty("chat_token", str(u, "chat_token"));
        d.addProperty("api_url", StubServer.current == null ? "" : StubServer.current.url());
        d.addProperty("chat_api_url", StubServer.current == null ? "" : StubServer.current.socketUrl());
        d.addProperty("mobile", str(u, "phone"));
        d.addProperty("sex", u.has("gender") ? u.get("gender").getAsInt() : 0);
        for (String k : new String[]{"nickname", "avatar", "avatar_frame", "birthday", "medal", "mounts_alias", "qq",
                "recommend_pw", "s_name", "s_nickname", "speak", "zuowei"})
            d.addProperty(k, str(u, k));
        for (String k : new String[]{"age", "current_level_value", "current_noble_value", "diamond", "fans_num", "font_color",
                "free_seniority", "identity", "is_perinfo", "level", "next_level_value", "next_noble_value", "noble_id",
                "pl_score", "pn_score", "pw_status", "role", "vip_uid"})
            d.addProperty(k, u.has(k) ? u.get(k).getAsInt() : 0);
        return ok(d);
    }

    private MockResponse logout(Req r, JsonObject u) {
        u.addProperty("token", "");
        return ok(new JsonObject());
    }

    /** LoginResponse; a login hands out a fresh token when the last one was logged out. */
    private JsonObject loginAnswer(JsonObject user, boolean created) {
        if (str(user, "token").isEmpty()) user.addProperty("token", "hy-" + str(user, "user_id") + "-" + state.newId());
        JsonObject d = new JsonObject();
        d.addProperty("expires_in", 7 * 24 * 3600);
        d.addProperty("token", str(user, "token"));
        d.addProperty("token_type", "Bearer");
        d.addProperty("is_new", created ? "1" : str(user, "is_new").isEmpty() ? "0" : str(user, "is_new"));
        d.addProperty("is_new_app", created ? "1" : "0");
        d.addProperty("nickname", str(user, "nickname"));
        return d;
    }

    private JsonObject newUser(String phone, String nickname) {
        String id = state.newId();
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("phone", phone);
        u.addProperty("password", "");
        u.addProperty("nickname", nickname);
        u.addProperty("avatar", "");
        u.addProperty("gender", 0);
        u.addProperty("is_new", "1");
        u.addProperty("invite_code", "HY" + id);
        u.addProperty("app_token", "pw-" + id);
        u.addProperty("chat_token", "chat-" + id);
        u.addProperty("balance", "0.00");
        u.addProperty("diamond", "0");
        u.addProperty("beans_balance", "0");
        state.list("users").add(u);
        return u;
    }

    /** UserInfoResponse of a user. */
    public static JsonObject userInfo(State state, JsonObject u) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"user_id", "avatar", "balance", "diamond", "identify", "nickname", "phone", "sign",
                "username", "zhw_id", "rent_verify", "integral_total", "beans_balance"})
            d.addProperty(k, str(u, k));
        d.addProperty("red_packet", WalletRoutes.redPacketTotal(state, u));
        d.addProperty("djbalance", WalletRoutes.frozen(state, u));
        for (String k : new String[]{"fans_number", "follow_number", "gender", "pay_pass"})
            d.addProperty(k, u.has(k) ? u.get(k).getAsInt() : 0);
        return d;
    }
}
