// Stand-in backend: wallet, top-ups, diamonds and beans, red packets, companion orders, activities.
// Money moves only on the state: a top-up order (zhw/pay/pay) stays unpaid until a test's own StubServer.markPaid;
// once paid, its money is credited to the balance (once), and exchanges and balance orders spend the balance.
package com.callenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.callenix.stubserver.HyApi.fail;
import static com.callenix.stubserver.HyApi.ok;
import static com.callenix.stubserver.State.str;

final class WalletRoutes {
    /** Diamonds (and HY beans) per yuan, as the diamond price list tells the app. */
    static final int RATIO = 10;
    /** What the platform keeps of a received gift's worth when it is exchanged (the gift explanation shows it too). */
    static final String COMPANY_RATE = "50%";

    static void register(StubServer s) {
        State st = s.state;
        st.merge("seed-wallet.json");
        // a user whose money only the wallet tests move (the other areas read the seed's users as seeded)
        st.list("users").addAll(st.list("wallet_users"));
        HyApi hy = s.hy;
        hy.on("GET", "api/v1/zhw/pay/way", true, (r, u) -> ok(st.db.get("pay_way")));
        hy.on("POST", "api/v1/zhw/pay/pay", true, (r, u) -> pay(st, r, u));
        hy.on("GET", "api/v1/zhw/pay/status", true, (r, u) -> {
            JsonObject order = ownOrder(st, r.param("order_id"), u);
            if (order == null) return fail("订单不存在");
            JsonObject d = new JsonObject();
            d.addProperty("pay_status", settle(st, order));
            return ok(d);
        });
        hy.on("GET", "pay/qr/{id}.png", false, (r, u) -> qrImage(st.find("orders", "order_id", r.pathParams.get("id"))));
        hy.on("GET", "api/v1/pw/brilliant/list", true, (r, u) -> ok(st.db.get("diamond_price")));
        hy.on("POST", "api/v1/pw/brilliant/exchange", true, (r, u) -> {
            int number = r.intParam("number", 0);
            if (number <= 0) return fail("兑换数量有误");
            if (!spend(st, u, money(number))) return fail("余额不足");
            add(u, "diamond", number);
            PeiwanHomeRoutes.diamondRecord(st, u, "购买钻石", number);
            return ok(new JsonPrimitive("兑换成功"));
        });
        hy.on("POST", "api/v1/df/dd/exchange", true, (r, u) -> {
            JsonObject order = ownOrder(st, r.param("order_id"), u);
            int number = r.intParam("number", 0);
            if (order == null || settle(st, order) != 1) return fail("订单未支付");
            if (order.has("exchanged")) return fail("订单已兑换");
            if (number <= 0 || !spend(st, u, money(number))) return fail("余额不足");
            order.addProperty("exchanged", true);
            add(u, "beans_balance", number);
            st.list("beans").add(bean(u, "+", number, "充值汇元豆"));
            return HyApi.ok(new JsonObject(), "兑换成功");
        });
        hy.on("GET", "api/v1/user/beans", true, (r, u) -> {
            String sign = r.param("sign");
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.list("beans")) {
                JsonObject b = e.getAsJsonObject();
                if (!str(b, "user_id").equals(str(u, "user_id"))) continue;
                if ((sign.equals("+") || sign.equals("-")) && !str(b, "sign").equals(sign)) continue;
                mine.add(b);
            }
            return ok(HyApi.paged(mine, r));
        });
        hy.on("GET", "api/v1/user/redpacket/list", true, (r, u) -> {
            boolean award = !"2".equals(r.param("list_type"));
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.list(award ? "red_packets" : "red_packet_costs")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "user_id").equals(str(u, "user_id")) || award && "0".equals(str(p, "status"))) continue;
                mine.add(p);
            }
            JsonObject d = new JsonObject();
            d.add(award ? "award_red_packet" : "cost_red_packet", HyApi.paged(mine, r));
            return ok(d);
        });
        // activities: the packet waiting for the user, its activation, the best usable packet and card of a type
        hy.on("GET", "api/v1/user/redpacket/wait", true, (r, u) -> {
            JsonObject d = new JsonObject();
            JsonObject p = packet(st, u, "0", null);
            if (p != null) d.add("packet", p);
            d.addProperty("recommand_module", "pw");
            d.addProperty("recommand_content", "去找陪玩");
            return ok(d);
        });
        hy.on("POST", "api/v1/redpacket/active", true, (r, u) -> {
            JsonObject p = st.find("red_packets", "id", r.param("packet_id"));
            if (p == null || !str(p, "user_id").equals(str(u, "user_id"))) return fail("红包不存在");
            if (!"0".equals(str(p, "status"))) return fail("红包已领取");
            p.addProperty("status", 1);
            p.addProperty("device_no", r.param("device_no"));
            JsonObject d = new JsonObject();
            d.addProperty("msg", "领取成功");
            d.addProperty("recommand_module", str(p, "module"));
            d.addProperty("recommand_content", "立即使用");
            return ok(d);
        });
        // the rent details page is open to a guest, who is answered as one who has none
        hy.on("GET", "api/v1/user/redpacket/record", false, (r, u) -> {
            JsonObject p = packet(st, u, "1", r.param("type"));
            return p == null ? fail("暂无可用红包") : ok(p);
        });
        hy.on("GET", "api/v1/experience/card", false, (r, u) -> {
            for (JsonElement e : st.list("experience_cards")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "user_id").equals(str(u, "user_id")) && str(c, "type").equals(r.param("type")) && !c.has("used")) return ok(c);
            }
            return fail("暂无体验卡");
        });
        // a companion order, paid from the balance (pay_type 3), and what peiwan does with it
        hy.on("POST", "api/v1/pw/order/create", true, (r, u) -> {
            if (!"3".equals(r.param("pay_type"))) return fail("支付方式有误");
            JsonObject pw = st.find("users", "user_id", r.param("pw_id"));
            if (pw == null) return fail("陪玩不存在");
            JsonObject service = PeiwanHomeRoutes.service(st, r.param("pw_id"), r.param("class_id"));
            if (service == null) return fail("该服务不存在");
            // price is what is left to pay after the coupon, red packet or card the app already took off
            BigDecimal price = decimal(r.param("price"));
            if (price.signum() < 0) return fail("价格有误");
            JsonObject coupon = st.find("pw_coupons", "id", r.param("coupon_id"));
            if (coupon != null && !str(coupon, "uid").equals(str(u, "user_id"))) coupon = null;
            if (coupon != null && "2".equals(str(coupon, "status"))) return fail("优惠券已使用");
            if (!spend(st, u, price)) return fail("余额不足");
            JsonObject packet = st.find("red_packets", "id", r.param("packet_id"));
            if (packet != null && str(packet, "user_id").equals(str(u, "user_id"))) packet.addProperty("status", 2);
            if (coupon != null) coupon.addProperty("status", "2");
            // the order as peiwan's order routes keep it (seed-pworder.json's rows, money in hundredths), paid from the balance
            String id = st.newId(), now = String.valueOf(System.currentTimeMillis() / 1000);
            int num = Math.max(1, r.intParam("quality", 1));
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("order_id", "PW" + id);
            order.addProperty("uid", str(u, "user_id"));
            order.addProperty("pw_uid", str(pw, "user_id"));
            order.addProperty("order_type", str(service, "class_id"));
            order.addProperty("name", PeiwanHomeRoutes.className(st, str(service, "class_id")));
            order.addProperty("unit", str(service, "unit"));
            order.addProperty("order_num", String.valueOf(num));
            order.addProperty("price", cents(decimal(str(service, "price"))));
            order.addProperty("order_money", cents(decimal(str(service, "price")).multiply(BigDecimal.valueOf(num))));
            order.addProperty("pay_money", cents(price));
            for (String k : new String[]{"order_status", "pay_status"}) order.addProperty(k, "1");
            order.addProperty("cancel_order_status", "0");
            order.addProperty("is_appraise", "0");
            order.addProperty("place_order_time", now);
            order.addProperty("pay_order_time", now);
            order.addProperty("order_class", 1);
            order.addProperty("order_remark", r.param("remark"));
            order.addProperty("user_contact", r.param("qq"));
            order.addProperty("mobile", r.param("mobile"));
            order.addProperty("wechat", r.param("weixin"));
            order.addProperty("zhw_order_id", r.param("zhw_order_id"));
            st.list("orders").add(order);
            JsonObject d = new JsonObject();
            d.addProperty("pw_id", str(order, "order_id"));
            return ok(d);
        });
        hy.on("POST", "api/v1/pw/order/appeal/dj", true, (r, u) -> pwOrderStatus(st, r, u, 5));
        hy.on("POST", "api/v1/pw/order/complete/dj", true, (r, u) -> pwOrderStatus(st, r, u, 4));
        hy.on("GET", "api/v1/order/rec/report", true, (r, u) -> report(st, r, "zhw_order_id", "type", "pw_id"));
        hy.on("GET", "api/v1/index/advert/report", true, (r, u) -> report(st, r, "id", "type", "mac", "order_id"));
        hy.on("GET", "api/v1/df/get/user", true, (r, u) -> {
            JsonObject found = st.find("users", "user_id", r.param("identify"));
            if (found == null) found = st.find("users", "app_token", r.param("identify"));
            JsonObject d = new JsonObject();
            d.addProperty("is_exist", found == null ? "0" : "1");
            d.addProperty("uid", found == null ? "" : str(found, "user_id"));
            return ok(d);
        });
        // peiwan: received gifts, their worth, and their exchange into diamonds
        s.peiwan.on("v2/gift_lists.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"gift", "sponsor", "guard"}) d.add(k, new JsonArray());
            for (JsonElement e : st.list("received_gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (str(g, "pw_uid").equals(str(u, "user_id"))) d.getAsJsonArray(str(g, "kind")).add(g);
            }
            return PeiwanApi.ok(d);
        });
        s.peiwan.on("v1/gift_price.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            JsonObject d = new JsonObject();
            int worth = giftWorth(st, u, false);
            // what the gifts are worth in diamonds, and in yuan what is left after the cut (COMPANY_RATE: half), which
            // the app shows as diamonds (x RATIO)
            d.addProperty("diamond", worth);
            d.addProperty("price", BigDecimal.valueOf(worth / 2).divide(BigDecimal.valueOf(RATIO)).toPlainString());
            d.addProperty("proportion", COMPANY_RATE);
            return PeiwanApi.ok(d);
        });
        s.peiwan.on("v3/exchangeToDiamond.json", (r, u) -> {
            if (u == null) return PeiwanApi.fail("请先登录");
            int worth = giftWorth(st, u, true);
            if (worth == 0) return PeiwanApi.fail("暂无可兑换礼物");
            int diamonds = worth / 2;  // the worth less the cut, as gift_price answered
            add(u, "diamond", diamonds);
            PeiwanHomeRoutes.diamondRecord(st, u, "礼物兑换钻石", diamonds);
            return PeiwanApi.ok(new JsonObject());
        });
    }

    private static MockResponse pay(State st, Req r, JsonObject u) {
        JsonObject way = st.db.getAsJsonObject("pay_way");
        String type = r.param("pay_type");
        if (!type.equals(str(way, "alipayType")) && !type.equals(str(way, "wxpayType"))) return fail("请选择支付方式");
        BigDecimal money = decimal(r.param("money"));
        if (money.compareTo(decimal(str(way, "min_money"))) < 0 || money.signum() <= 0)
            return fail("充值金额不能少于" + str(way, "min_money") + "元");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "ZHW" + st.newId());
        order.addProperty("user_id", str(u, "user_id"));
        order.addProperty("money", money.toPlainString());
        order.addProperty("pay_type", type);
        order.addProperty("pay_source", r.param("pay_source"));
        order.addProperty("pay_status", 0);
        st.list("orders").add(order);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", str(order, "order_id"));
        d.addProperty("trade_no", str(order, "order_id"));
        boolean alipay = type.equals(str(way, "alipayType"));
        // Alipay: the SDK's order string (type 103); WeChat: a QR code image to scan (type 101)
        d.addProperty("type", alipay ? 103 : 101);
        // Unlike an order string from Alipay, which also carries the app's id and a signature,
        // this one holds only the order id and the amount.
        d.addProperty("data", alipay ? "out_trade_no=" + str(order, "order_id") + "&total_amount=" + money.toPlainString()
                : (StubServer.current == null ? "" : StubServer.current.url()) + "pay/qr/" + str(order, "order_id") + ".png");
        return ok(d);
    }

    /** The WeChat code of an order: a 25x25 module picture drawn from its id (the stand-in pays nothing when scanned). */
    private static MockResponse qrImage(JsonObject order) {
        if (order == null) return StubServer.json(404, "{}");
        BufferedImage img = new BufferedImage(250, 250, BufferedImage.TYPE_INT_RGB);
        int seed = str(order, "order_id").hashCode();
        // Unlike a QR code, the picture has no finder patterns and encodes no data: each
        // 10x10-pixel cell takes one bit of the order id's rotated hash, so a scanner reads
        // nothing from it.
        for (int x = 0; x < 250; x++)
            for (int y = 0; y < 250; y++) {
                int bit = Integer.rotateLeft(seed, x / 10 + y / 10 * 25 % 31) & 1;
                img.setRGB(x, y, bit == 1 ? 0 : 0xFFFFFF);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return StubServer.json(500, "{}");
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    /** The order's pay_status; a paid order credits its money to its user's balance the first time it is read. */
    private static int settle(State st, JsonObject order) {
        int status = order.get("pay_status").getAsInt();
        if (status == 1 && !order.has("credited")) {
            order.addProperty("credited", true);
            add(st.find("users", "user_id", str(order, "user_id")), "balance", decimal(str(order, "money")));
        }
        return status;
    }

    private static JsonObject ownOrder(State st, String orderId, JsonObject u) {
        JsonObject o = st.find("orders", "order_id", orderId);
        return o != null && str(o, "user_id").equals(str(u, "user_id")) ? o : null;
    }

    private static BigDecimal money(int number) {
        return BigDecimal.valueOf(number).divide(BigDecimal.valueOf(RATIO), 2, RoundingMode.UP);
    }

    static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Takes amount off the balance (after crediting the user's paid top-ups); false (nothing taken) when it is short. */
    static boolean spend(State st, JsonObject u, BigDecimal amount) {
        for (JsonElement e : st.list("orders"))
            if (str(e.getAsJsonObject(), "user_id").equals(str(u, "user_id")) && e.getAsJsonObject().has("pay_status")) settle(st, e.getAsJsonObject());
        BigDecimal balance = decimal(str(u, "balance"));
        if (balance.compareTo(amount) < 0) return false;
        u.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return true;
    }

    private static void add(JsonObject u, String field, int n) {
        u.addProperty(field, String.valueOf(decimal(str(u, field)).intValue() + n));
    }

    static void add(JsonObject u, String field, BigDecimal amount) {
        u.addProperty(field, decimal(str(u, field)).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static JsonObject bean(JsonObject u, String sign, int number, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("user_id", str(u, "user_id"));
        b.addProperty("sign", sign);
        b.addProperty("number", String.valueOf(number));
        b.addProperty("remark", remark);
        b.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        return b;
    }

    /** What the user's received red packets still hold (user info's red_packet). */
    static String redPacketTotal(State st, JsonObject u) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : st.list("red_packets")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "user_id").equals(str(u, "user_id")) && "1".equals(str(p, "status")))
                total = total.add(decimal(str(p, "amount"))).subtract(decimal(str(p, "used_money")));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The frozen part of the balance (user info's djbalance): the deposits of the user's rent orders still running. */
    static String frozen(State st, JsonObject u) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : st.list("zhw_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "user_id").equals(str(u, "user_id")) && str(o, "etimer").compareTo(now) > 0) total = total.add(decimal(str(o, "bzmoney")));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The user's first red packet of that status (and module, when given). */
    private static JsonObject packet(State st, JsonObject u, String status, String module) {
        for (JsonElement e : st.list("red_packets")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "user_id").equals(str(u, "user_id")) && status.equals(str(p, "status"))
                    && (module == null || module.isEmpty() || module.equals(str(p, "module")))) return p;
        }
        return null;
    }

    /** The boss's appeal (order_status 5) or finish (4) of a peiwan order. */
    private static MockResponse pwOrderStatus(State st, Req r, JsonObject u, int status) {
        JsonObject o = st.find("orders", "order_id", r.param("dj_order_id"));
        if (o == null || !o.has("pw_uid") || !str(o, "uid").equals(str(u, "user_id"))) return fail("订单不存在");
        if (status == 4) PeiwanOrderRoutes.complete(st, o);
        else o.addProperty("order_status", String.valueOf(status));
        return ok(new JsonObject());
    }

    private static String cents(BigDecimal yuan) {
        return yuan.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    private static MockResponse report(State st, Req r, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("path", r.path);
        for (String f : fields) o.addProperty(f, r.param(f));
        st.list("reports").add(o);
        return ok(new JsonObject());
    }

    /** What the user's received gifts are worth; with take, they are used up. */
    private static int giftWorth(State st, JsonObject u, boolean take) {
        int worth = 0;
        JsonArray gifts = st.list("received_gifts");
        for (int i = gifts.size() - 1; i >= 0; i--) {
            JsonObject g = gifts.get(i).getAsJsonObject();
            if (!str(g, "pw_uid").equals(str(u, "user_id"))) continue;
            worth += g.get("price").getAsInt() * g.get("num").getAsInt();
            if (take) gifts.remove(i);
        }
        return worth;
    }
}
