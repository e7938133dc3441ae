/*
 * Drives `PWPayActivity` with a companion order passed in as a `PlaceOrderInfo` extra, against the
 * stub server. A balance payment places the order at once and opens the chat with companion 10003.
 * A WeChat payment first records only a payment entry, then places the order after the test marks
 * it paid and the screen is resumed. The tests count `orders` beforehand to find the entries they
 * add.
 */
package com.callenix.app.hy.pay;

import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Paying for a companion order that peiwan's PlaceOrderActivity hands over, from the balance or by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PWPayActivityTest {
    private StubServer server;

    /**
     * Defaults to paying from the balance and returns the activity itself.
     */
    private static PWPayActivity payScreen(String price) {
        return payScreen(price, R.id.balanceRadioButton).get();
    }

    /**
     * Builds the screen with the order info and amount, selects the way to pay, and presses pay
     * before returning the controller, so callers only wait for the result.
     */
    private static ActivityController<PWPayActivity> payScreen(String price, int way) {
        PlaceOrderInfo info = new PlaceOrderInfo("10003", "陪玩小鹿", "1", "王者荣耀", 1, price, "", "13800000001", "",
                "上分", null, null, null, null, null);
        Intent intent = new Intent().putExtra("PlaceOrderInfo", info).putExtra("payAmount", price);
        ActivityController<PWPayActivity> pay = Robolectric.buildActivity(PWPayActivity.class, intent).setup();
        ((RadioGroup) pay.get().findViewById(R.id.payRadioGroup)).check(way);
        pay.get().findViewById(R.id.payTextView).performClick();
        return pay;
    }

    @Test
    public void orderPaidFromTheBalanceOpensTheChatWithTheCompanion() throws Exception {
        server = StubServerTests.start("hy-10005");
        java.math.BigDecimal before = new java.math.BigDecimal(server.state.find("users", "user_id", "10005").get("balance").getAsString());
        // New entries start at this index, so `get(orders)` below is the first order the payment
        // adds.
        int orders = server.state.list("orders").size();
        PWPayActivity pay = payScreen("20.00");
        // Peeks so that the wait does not consume the intent, which is then taken once with
        // `getNextStartedActivity`.
        assertTrue(until(() -> shadowOf(pay).peekNextStartedActivity() != null));
        Intent chat = shadowOf(pay).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", chat.getStringExtra("touid"));
        // Paying finishes the pay screen after the chat is opened.
        assertTrue(pay.isFinishing());
        JsonObject order = server.state.list("orders").get(orders).getAsJsonObject();
        assertEquals("10003", order.get("pw_uid").getAsString());
        // `compareTo` ignores scale, so the balance must fall by exactly 20.
        assertEquals(0, before.subtract(new java.math.BigDecimal(20)).compareTo(new java.math.BigDecimal(server.state.find("users", "user_id", "10005").get("balance").getAsString())));
    }

    @Test
    public void tooLittleBalanceLeavesNoOrderAndStays() throws Exception {
        server = StubServerTests.start("hy-10002");
        int orders = server.state.list("orders").size();
        PWPayActivity pay = payScreen("20.00");
        assertTrue(until(() -> shows(pay.getWindow().getDecorView(), "余额不足")));
        assertEquals(orders, server.state.list("orders").size());
        // On refusal the screen stays open and no order is added.
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void weChatPaymentPlacesTheOrderOnlyOnceTheTestPaysIt() throws Exception {
        server = StubServerTests.start("hy-10002");
        int orders = server.state.list("orders").size();
        ActivityController<PWPayActivity> pay = payScreen("20.00", R.id.WXRadioButton);
        assertTrue(until(() -> shadowOf(pay.get()).peekNextStartedActivity() != null));
        assertEquals(WXPayQRCodeActivity.class.getName(), shadowOf(pay.get()).getNextStartedActivity().getComponent().getClassName());
        // The newest entry is the WeChat payment record, with pay source 203.
        JsonObject payment = server.state.list("orders").get(server.state.list("orders").size() - 1).getAsJsonObject();
        assertEquals("203", payment.get("pay_source").getAsString());
        // Only one entry is added before payment, so the companion order does not exist yet.
        assertEquals(orders + 1, server.state.list("orders").size());  // the payment only
        assertTrue(server.markPaid(payment.get("order_id").getAsString()));
        // The return from the QR screen makes the pay screen see the payment and place the order.
        pay.pause().stop().restart().start().resume();
        assertTrue(until(() -> shadowOf(pay.get()).peekNextStartedActivity() != null));
        assertEquals(ChattingActivity.class.getName(), shadowOf(pay.get()).getNextStartedActivity().getComponent().getClassName());
        // The order lands after the payment record, at index `orders + 1`.
        assertEquals("10003", server.state.list("orders").get(orders + 1).getAsJsonObject().get("pw_uid").getAsString());
        // Paying by WeChat leaves user 10002's balance at 0.00.
        assertEquals("0.00", server.state.find("users", "user_id", "10002").get("balance").getAsString());
    }
}
