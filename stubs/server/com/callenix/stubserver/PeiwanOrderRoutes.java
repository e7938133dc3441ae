// Stand-in backend: peiwan companion orders (order page info and money, the boss's and the companion's lists, detail,
// cancel, pay (from the balance; Alipay and WeChat stay unpaid), accept, refuse, refund, confirm, rating and reply) and
// coupons. The seeded orders of seed-pworder.json go into the shared "orders" list, unpaid; only the balance or
// StubServer.markPaid pays one. Orders placed through hy's pay screen (WalletRoutes, api/v1/pw/order/create) go into the
// same list. A completed order's pay_money goes on the companion's balance.
package com.callenix.stubserver;

import static com.callenix.stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import okhttp3.mockwebserver.MockResponse;

final class PeiwanOrderRoutes {
    private static final int PAGE = 10;
    /** An order unit's service time in seconds: an hour, for 小时 and 局 alike (an underway order counts it down). */
    private static final long UNIT = 3600;
    /** The app's cancel sheet (dialog_choose_reason, in ChooseReasonDialog's order); it sends the chosen one's number, 1 to 6. */
    private static final String[] CANCEL_REASONS = {"不想玩了", "信息填写错误", "临时有事", "陪玩未回复", "价格不合适", "其他原因"};

    static void register(StubServer s) {
        State st = s.state;
        st.merge("seed-pworder.json");
        for (JsonElement e : st.list("pw_seed_orders")) st.list("orders").add(e);
        PeiwanApi api = s.peiwan;
        api.on("v1/subOrderInfo.json", (r, u) -> {
            JsonObject pw = st.find("users", "user_id", r.param("pw_uid"));
            if (pw == null) return PeiwanApi.fail("用户不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"nickname", "avatar", "age"}) o.addProperty(k, str(pw, k));
            o.addProperty("sex", str(pw, "gender"));
            JsonArray services = new JsonArray();
            JsonArray discount = new JsonArray();
            for (JsonElement e : st.list("pw_services")) {
                JsonObject sv = e.getAsJsonObject();
                if (!str(sv, "uid").equals(str(pw, "user_id"))) continue;
                JsonObject row = sv.deepCopy();
                row.addProperty("name", PeiwanHomeRoutes.className(st, str(sv, "class_id")));
                row.remove("discount");
                services.add(row);
                if (discount.size() == 0) discount = sv.getAsJsonArray("discount");
            }
            o.add("service", services);
            o.add("discount", discount);
            o.add("coupons", u == null ? new JsonArray() : coupons(st, u, "1"));
            return PeiwanApi.ok(o);
        });
        api.on("v1/computeOrderMoney.json", (r, u) -> {
            JsonObject sv = PeiwanHomeRoutes.service(st, r.param("pw_uid"), r.param("order_type"));
            int num = r.intParam("order_num", 0);
            if (sv == null) return PeiwanApi.fail("该服务不存在");
            if (num < 1) return PeiwanApi.fail("数量至少为1");
            BigDecimal money = new BigDecimal(str(sv, "price")).multiply(BigDecimal.valueOf(num));
            BigDecimal off = BigDecimal.ZERO;
            String way = "0";
            JsonObject coupon = r.param("coupons_id").isEmpty() || u == null ? null : st.find("pw_coupons", "id", r.param("coupons_id"));
            if (coupon != null && str(coupon, "uid").equals(str(u, "user_id")) && "1".equals(str(coupon, "status"))) {
                if (money.compareTo(new BigDecimal(str(coupon, "money"))) < 0) return PeiwanApi.fail("未满足优惠券使用条件");
                off = new BigDecimal(str(coupon, "discount_money"));
                way = "2";
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_money", money.setScale(2).toPlainString());
            o.addProperty("discount_money", off.setScale(2).toPlainString());
            o.addProperty("pay_money", money.subtract(off).max(BigDecimal.ZERO).setScale(2).toPlainString());
            o.addProperty("discount_way", way);
            o.addProperty("discount", "");
            o.addProperty("money", str(u, "balance"));
            return PeiwanApi.ok(o);
        });
        api.on("v3/myOrderLists.json", (r, u) -> list(st, r, u, "uid"));
        api.on("v3/pwOrderlists.json", (r, u) -> list(st, r, u, "pw_uid"));
        api.on("v3/orderDetail.json", (r, u) -> {
            JsonObject order = mine(st, r, u, null);
            if (order == null) return PeiwanApi.fail("订单不存在");
            JsonObject o = row(st, order, u);
            JsonObject pw = st.find("users", "user_id", str(order, "pw_uid"));
            o.addProperty("pw_nickname", str(pw, "nickname"));
            o.addProperty("pw_avatar", str(pw, "avatar"));
            o.addProperty("pw_sex", str(pw, "gender"));
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // the unit price and the discount, in hundredths as the money is
            long money = Long.parseLong(str(order, "order_money")), num = Math.max(1, Long.parseLong(str(order, "order_num")));
            if (!o.has("price")) o.addProperty("price", String.valueOf(money / num));
            o.addProperty("discount_money", String.valueOf(money - Long.parseLong(str(order, "pay_money"))));
            for (String t : new String[]{"pay_order_time", "receipt_order_time", "cancel_order_time", "complete_order_time", "appraise_time"})
                if (!o.has(t)) o.addProperty(t, "0");
            JsonObject a = st.find("pw_appraises", "order_id", str(order, "order_id"));
            if (a != null) {
                o.addProperty("appraise_id", str(a, "id"));
                o.addProperty("scoring", str(a, "scoring"));
                o.addProperty("appraise_content", str(a, "appraise_content"));
                o.addProperty("appraise_time", str(a, "add_time"));
            }
            return PeiwanApi.ok(o);
        });
        api.on("v1/orderListPay.json", (r, u) -> {
            JsonObject order = mine(st, r, u, "uid");
            if (order == null) return PeiwanApi.fail("订单不存在");
            if (!"1".equals(status(order))) return PeiwanApi.fail("订单无需支付");
            // Alipay/WeChat get an order string their stand-ins answer unpaid; the balance pays at once, as on hy's pay
            // screen, and an empty "android" tells the app there is no third-party step
            if ("1".equals(r.param("pay_type"))) {
                if (!WalletRoutes.spend(st, u, WalletRoutes.decimal(str(order, "pay_money")).movePointLeft(2))) return PeiwanApi.fail("余额不足");
                paid(order);
                JsonObject o = new JsonObject();
                o.addProperty("android", "");
                return PeiwanApi.ok(o);
            }
            if (!"2".equals(r.param("pay_type")) && !"3".equals(r.param("pay_type"))) return PeiwanApi.fail("请选择支付方式");
            JsonObject o = new JsonObject();
            o.addProperty("android", "order_id=" + str(order, "order_id") + "&pay_type=" + r.param("pay_type"));
            return PeiwanApi.ok(o);
        });
        api.on("v1/cancelOrder.json", (r, u) -> {
            JsonObject order = mine(st, r, u, "uid");
            if (order == null) return PeiwanApi.fail("订单不存在");
            if (r.param("why_cancel").trim().isEmpty()) return PeiwanApi.fail("请选择取消原因");
            String why = reason(r.param("why_cancel"));
            String status = status(order);
            if ("3".equals(status) || "7".equals(status)) {
                // accepted: the companion decides the refund (pw_confirm_cancel)
                order.addProperty("order_status", "6");
                order.addProperty("cancel_order_cause", why);
                return PeiwanApi.answer(1, "已申请退款，等待陪玩处理", JsonNull.INSTANCE);
            }
            if (!"1".equals(status) && !"2".equals(status)) return PeiwanApi.fail("当前订单不能取消");
            cancel(st, order, why);
            return PeiwanApi.answer(1, "订单已取消", JsonNull.INSTANCE);
        });
        api.on("v1/pw_confirm_order.json", (r, u) -> {
            JsonObject order = mine(st, r, u, "pw_uid");
            if (order == null) return PeiwanApi.fail("订单不存在");
            if (!"2".equals(status(order))) return PeiwanApi.fail("订单未支付或已处理");
            order.addProperty("order_status", "3");
            order.addProperty("receipt_order_time", String.valueOf(System.currentTimeMillis() / 1000));
            return PeiwanApi.answer(1, "接单成功", JsonNull.INSTANCE);
        });
        api.on("v3/pw_refuse_order.json", (r, u) -> {
            JsonObject order = mine(st, r, u, "pw_uid");
            if (order == null) return PeiwanApi.fail("订单不存在");
            if (r.param("cancel_order_remark").trim().isEmpty()) return PeiwanApi.fail("请填写拒绝原因");
            if (!"2".equals(status(order))) return PeiwanApi.fail("当前订单不能拒绝");
            cancel(st, order, "");
            order.addProperty("cancel_order_remark", r.param("cancel_order_remark"));
            return PeiwanApi.answer(1, "已拒绝该订单", JsonNull.INSTANCE);
        });
        api.on("v3/pw_confirm_cancel.json", (r, u) -> {
            JsonObject order = mine(st, r, u, "pw_uid");
            if (order == null) return PeiwanApi.fail("订单不存在");
            if (!"6".equals(status(order))) return PeiwanApi.fail("该订单没有退款申请");
            if ("1".equals(r.param("status"))) cancel(st, order, str(order, "cancel_order_cause"));
            else order.addProperty("order_status", "3");
            return PeiwanApi.answer(1, "1".equals(r.param("status")) ? "已同意退款" : "已拒绝退款", JsonNull.INSTANCE);
        });
        api.on("v1/confirmOrder.json", (r, u) -> {
            JsonObject order = mine(st, r, u, "uid");
            if (order == null) return PeiwanApi.fail("订单不存在");
            if (!"3".equals(status(order)) && !"7".equals(status(order))) return PeiwanApi.fail("订单未在进行中");
            complete(st, order);
            JsonObject o = new JsonObject();
            JsonObject coupon = nodeCoupon(st, u);
            o.add("nodeCoupon", coupon == null ? new JsonObject() : coupon);
            o.addProperty("upgrade", false);
            return PeiwanApi.answer(1, "订单已完成", o);
        });
        api.on("v1/orderAppraise.json", (r, u) -> {
            JsonObject order = mine(st, r, u, "uid");
            if (order == null) return PeiwanApi.fail("订单不存在");
            if (!"4".equals(status(order))) return PeiwanApi.fail("订单完成后才能评价");
            if ("1".equals(str(order, "is_appraise"))) return PeiwanApi.fail("该订单已评价");
            String bad = rating(r);
            if (bad != null) return PeiwanApi.fail(bad);
            JsonObject a = new JsonObject();
            a.addProperty("id", st.newId());
            for (String k : new String[]{"uid", "pw_uid", "order_id", "order_type"}) a.addProperty(k, str(order, k));
            a.addProperty("scoring", r.intParam("scoring", 0));
            a.addProperty("appraise_content", r.param("appraise_content"));
            a.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            a.addProperty("up_time", "0");  // never changed: PWDialog offers the one change while it reads "0"
            a.addProperty("is_reply", false);
            st.list("pw_appraises").add(a);
            order.addProperty("is_appraise", "1");
            return PeiwanApi.answer(1, "评价成功", JsonNull.INSTANCE);
        });
        api.on("v1/editAppraise.json", (r, u) -> {
            JsonObject a = st.find("pw_appraises", "id", r.param("id"));
            if (a == null || u == null || !str(a, "uid").equals(str(u, "user_id"))) return PeiwanApi.fail("评价不存在");
            String bad = rating(r);
            if (bad != null) return PeiwanApi.fail(bad);
            a.addProperty("scoring", r.intParam("scoring", 0));
            a.addProperty("appraise_content", r.param("appraise_content"));
            a.addProperty("up_time", String.valueOf(System.currentTimeMillis() / 1000));
            return PeiwanApi.answer(1, "修改成功", JsonNull.INSTANCE);
        });
        api.on("v1/showAppraise.json", (r, u) -> appraise(st, r, u, "uid"));
        api.on("v1/pw_show_appraise.json", (r, u) -> appraise(st, r, u, "pw_uid"));
        api.on("v1/reply_appraise.json", (r, u) -> {
            JsonObject a = st.find("pw_appraises", "id", r.param("id"));
            if (a == null || u == null || !str(a, "pw_uid").equals(str(u, "user_id"))) return PeiwanApi.fail("评价不存在");
            if (r.param("appraise_content").trim().isEmpty()) return PeiwanApi.fail("请输入回复内容");
            a.addProperty("reply_content", r.param("appraise_content"));
            a.addProperty("is_reply", true);
            return PeiwanApi.answer(1, "回复成功", JsonNull.INSTANCE);
        });
        api.on("v1/couponsList.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            return PeiwanApi.ok(PeiwanHomeRoutes.pageOf(coupons(st, u, r.param("status")), r.intParam("page", 1), PAGE));
        });
        api.on("v3/use_coupons_cdk.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            JsonObject cdk = st.find("pw_coupon_cdks", "cdk", r.param("coupons_cdk").trim());
            if (cdk == null) return PeiwanApi.fail("兑换码无效");
            for (JsonElement e : st.list("pw_coupons"))
                if (str(e.getAsJsonObject(), "cdk").equals(str(cdk, "cdk")) && str(e.getAsJsonObject(), "uid").equals(str(u, "user_id")))
                    return PeiwanApi.fail("兑换码已使用");
            grant(st, u, cdk).addProperty("cdk", str(cdk, "cdk"));
            return PeiwanApi.answer(1, "兑换成功", JsonNull.INSTANCE);
        });
        api.on("v3/getNodeCoupon.json", (r, u) -> {
            // code 1 makes the app show the coupon, 0 when there is none to give
            if (u == null) return PeiwanApi.fail("请先登录");
            JsonObject c = nodeCoupon(st, u);
            return c == null ? PeiwanApi.fail("暂无可领取的优惠券") : PeiwanApi.ok(c);
        });
    }

    /** The order as the lists show it: unpaid ones wait for payment; a paid one not yet accepted waits for the companion. */
    static String status(JsonObject order) {
        if ("1".equals(str(order, "cancel_order_status"))) return "0";
        String s = str(order, "order_status");
        if (!"1".equals(str(order, "pay_status"))) return "1";
        return "1".equals(s) ? "2" : s;
    }

    private static MockResponse list(State st, Req r, JsonObject u, String side) {
        if (u == null) return PeiwanApi.fail("请先登录");
        String tab = r.param("order_status");
        JsonArray march = new JsonArray();
        JsonArray history = new JsonArray();
        for (int i = st.list("orders").size() - 1; i >= 0; i--) {
            JsonObject o = st.list("orders").get(i).getAsJsonObject();
            if (!o.has("pw_uid") || !str(o, side).equals(str(u, "user_id"))) continue;
            String s = status(o);
            // tabs: "" all, "1" waiting for a rating, "4" finished
            if ("1".equals(tab) && !("4".equals(s) && !"1".equals(str(o, "is_appraise")))) continue;
            if ("4".equals(tab) && !"4".equals(s)) continue;
            if ("0".equals(s) || "4".equals(s)) history.add(row(st, o, u));
            else march.add(row(st, o, u));
        }
        int page = r.intParam("page", 1);
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.add("march", page == 1 ? march : new JsonArray());
        data.add("history", PeiwanHomeRoutes.pageOf(history, page, PAGE));
        return PeiwanApi.ok(data);
    }

    /** The order as the caller's list and detail show it: nickname, avatar and sex are the caller's other party's. */
    private static JsonObject row(State st, JsonObject order, JsonObject u) {
        JsonObject o = order.deepCopy();
        o.addProperty("order_status", "0".equals(status(order)) ? str(order, "order_status") : status(order));
        boolean boss = str(order, "uid").equals(str(u, "user_id"));
        JsonObject other = st.find("users", "user_id", str(order, boss ? "pw_uid" : "uid"));
        o.addProperty("nickname", str(other, "nickname"));
        o.addProperty("avatar", str(other, "avatar"));
        o.addProperty("sex", "1".equals(str(other, "gender")) ? "男" : "女");
        // seconds left: to pay an unpaid order (15 minutes from placing it), or of an underway order's service time, order_num
        // units from its receipt
        long now = System.currentTimeMillis() / 1000, left = 0;
        if ("1".equals(status(order))) left = Long.parseLong(str(order, "place_order_time")) + 900 - now;
        if ("3".equals(status(order)))
            left = Long.parseLong(str(order, "receipt_order_time")) + Math.max(1, Long.parseLong(str(order, "order_num"))) * UNIT - now;
        o.addProperty("second", String.valueOf(Math.max(0, left)));
        return o;
    }

    /** Marks the order paid, now. */
    static void paid(JsonObject order) {
        order.addProperty("pay_status", "1");
        order.addProperty("pay_order_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** Completes the order; a paid one's money (in hundredths) goes on the companion's balance, once (not when cancelled). */
    static void complete(State st, JsonObject order) {
        String was = status(order);
        boolean pay = !"0".equals(was) && !"1".equals(was) && !"4".equals(was);
        order.addProperty("order_status", "4");
        order.addProperty("complete_order_time", String.valueOf(System.currentTimeMillis() / 1000));
        if (pay) WalletRoutes.add(st.find("users", "user_id", str(order, "pw_uid")), "balance", WalletRoutes.decimal(str(order, "pay_money")).movePointLeft(2));
    }

    /** The coupon a user's first completed order earns, granted once (null when none is due). */
    private static JsonObject nodeCoupon(State st, JsonObject u) {
        boolean done = false;
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("pw_uid") && str(o, "uid").equals(str(u, "user_id")) && "4".equals(status(o))) done = true;
        }
        if (!done || st.find("pw_coupons", "node", str(u, "user_id")) != null) return null;
        JsonObject c = grant(st, u, st.find("pw_coupon_cdks", "node", "1"));
        c.addProperty("node", str(u, "user_id"));
        return c;
    }

    /** The order named by order_id when the caller is its boss ("uid") or companion ("pw_uid"); either when side is null. */
    private static JsonObject mine(State st, Req r, JsonObject u, String side) {
        JsonObject o = st.find("orders", "order_id", r.param("order_id"));
        if (o == null || u == null || !o.has("pw_uid")) return null;
        String me = str(u, "user_id");
        if (side == null) return me.equals(str(o, "uid")) || me.equals(str(o, "pw_uid")) ? o : null;
        return me.equals(str(o, side)) ? o : null;
    }

    /** The words of the sheet's reason numbered why; other words as sent. */
    private static String reason(String why) {
        return why.matches("[1-6]") ? CANCEL_REASONS[Integer.parseInt(why) - 1] : why;
    }

    private static void cancel(State st, JsonObject order, String why) {
        order.addProperty("cancel_order_status", "1");
        order.addProperty("cancel_order_cause", why);
        order.addProperty("cancel_order_time", String.valueOf(System.currentTimeMillis() / 1000));
        // a paid order's money (in hundredths) goes back on the boss's balance
        if (!"1".equals(str(order, "pay_status"))) return;
        WalletRoutes.add(st.find("users", "user_id", str(order, "uid")), "balance", WalletRoutes.decimal(str(order, "pay_money")).movePointLeft(2));
    }

    /** The rating rules: 1 to 5 stars and some words, at most 100 characters. */
    private static String rating(Req r) {
        int stars = r.intParam("scoring", 0);
        if (stars < 1 || stars > 5) return "请选择评分";
        String text = r.param("appraise_content").trim();
        if (text.isEmpty()) return "请输入评价内容";
        if (text.length() > 100) return "评价内容不能超过100字";
        return null;
    }

    private static MockResponse appraise(State st, Req r, JsonObject u, String side) {
        JsonObject order = mine(st, r, u, side);
        JsonObject a = order == null ? null : st.find("pw_appraises", "order_id", str(order, "order_id"));
        return a == null ? PeiwanApi.fail("暂无评价") : PeiwanApi.ok(a);
    }

    /** The caller's coupons of one status ("1" usable, "2" used, "3" expired). */
    private static JsonArray coupons(State st, JsonObject u, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("pw_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "uid").equals(str(u, "user_id")) && (status.isEmpty() || status.equals(str(c, "status")))) out.add(c);
        }
        return out;
    }

    private static JsonObject grant(State st, JsonObject u, JsonObject from) {
        JsonObject c = new JsonObject();
        c.addProperty("id", st.newId());
        c.addProperty("uid", str(u, "user_id"));
        for (String k : new String[]{"title", "desc", "discount_money", "money", "validtime"}) c.addProperty(k, str(from, k));
        c.addProperty("status", "1");
        st.list("pw_coupons").add(c);
        return c;
    }

    private PeiwanOrderRoutes() {
    }
}
