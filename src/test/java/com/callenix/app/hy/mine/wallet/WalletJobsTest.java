/*
 * Drives the wallet screens under Robolectric against a stub server started per test from a named
 * fixture. Each test reads the user's stored balance, diamonds or beans from `server.state`, then
 * works the real activities: it taps amount tiles, picks a pay type and presses top up. Afterwards
 * it checks both the screen and the server records. WeChat payments stay unpaid until
 * `server.markPaid` is called, and the activity only learns of it when its lifecycle is cycled
 * back to resumed. The helpers share the `server` field, so each test must assign it before
 * calling them.
 */
package com.callenix.app.hy.mine.wallet;

import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.app.hy.mine.wallet.ui.HyBeanDetailActivity;
import com.callenix.app.hy.mine.wallet.ui.MyRedPacketActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletBalanceActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondTopUpActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletTopUpActivity;
import com.callenix.app.hy.pay.WXPayQRCodeActivity;
import com.callenix.app.libbase.FilePath;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.RoomTests;
import com.callenix.peiwan.mvp.peiwan.ui.DiamondDetailActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The wallet, its top-ups (unpaid until the test pays), diamonds, beans, red packets, the WeChat code. Money moves on user 10005. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest {
    /**
     * Set by every test through `StubServerTests.start`; the lookup helpers below read it.
     */
    private StubServer server;

    /**
     * Looks the user up by `user_id` in the server's live `users` table, so every call sees the
     * current state, including changes the app has just made.
     */
    private JsonObject user(String id) {
        return server.state.find("users", "user_id", id);
    }

    /**
     * Builds a `BigDecimal` from the stored string so the test can do exact money arithmetic
     * without float rounding.
     */
    private BigDecimal balance(String id) {
        return new BigDecimal(user(id).get("balance").getAsString());
    }

    /**
     * Counts such as `diamond` and `beans_balance` are stored as strings, so they are parsed here.
     */
    private int count(String id, String field) {
        return Integer.parseInt(user(id).get(field).getAsString());
    }

    /**
     * Walks the whole `orders` list to reach its final entry, which is the order the app created
     * most recently; returns null when the list is empty.
     */
    private JsonObject lastOrder() {
        JsonElement last = null;
        for (JsonElement e : server.state.list("orders")) last = e;
        return last == null ? null : last.getAsJsonObject();
    }

    /**
     * Types an amount, selects the pay-type radio button by id and presses top up, in that order,
     * so the click sees both.
     */
    private static void pay(Activity screen, int payType, String amount) {
        ((EditText) screen.findViewById(R.id.et_other_amount_input)).setText(amount);
        ((RadioGroup) screen.findViewById(R.id.rg_pay_type)).check(payType);
        // The click starts the order request; callers wait for its outcome with `until`.
        screen.findViewById(R.id.btn_top_up).performClick();
    }

    /** The QR screen the app opens once it has the pay answer: the user leaves there to pay, then comes back. */
    private static Intent qrScreen(Activity screen) {
        // A one-slot array, because the lambda below may only assign to effectively final locals.
        // `getNextStartedActivity` also removes the intent from the queue, so it has to be kept on
        // the first hit.
        Intent[] started = new Intent[1];
        // Waits until the screen has started some activity, then checks that it is the QR payment
        // screen.
        assertTrue("no QR screen", until(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(WXPayQRCodeActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The amount tile at index, once the list has laid out all six; a tap chooses it. */
    private static View tile(Activity screen, int index) {
        // The tiles are only children once the RecyclerView has laid them out, hence the wait for
        // all six before indexing.
        RecyclerView choices = screen.findViewById(R.id.recycler_amount);
        assertTrue(until(() -> choices.getChildCount() == 6));
        return choices.getChildAt(index);
    }

    /** The tile chosen is selected (once the list is bound again), its words on a fill of another colour (they were white on white). */
    private static void assertChosen(Activity screen, int index, int word) {
        // The tile is looked up again on each poll, because rebinding may swap the child view at
        // that index.
        assertTrue(until(() -> tile(screen, index).isSelected()));
        View tile = tile(screen, index);
        // Compares the word colour with the current fill colour of the tile's background state, so
        // a selected tile whose text matches its fill fails.
        int ink = ((TextView) tile.findViewById(word)).getCurrentTextColor();
        assertNotEquals(ink, ((GradientDrawable) tile.getBackground().getCurrent()).getColor().getDefaultColor());
    }

    /** Where the view shows on the screen. */
    private static Rect seen(Activity screen, int id) {
        // `getGlobalVisibleRect` fills the rectangle in window coordinates, which lets views in
        // different parents be compared.
        Rect seen = new Rect();
        screen.findViewById(id).getGlobalVisibleRect(seen);
        return seen;
    }

    /**
     * True only when the newest dialog is still showing and has the text somewhere in its decor
     * view; a dismissed or absent dialog gives false.
     */
    private static boolean dialogSays(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }

    @Test
    public void walletOverviewShowsTheServersAmountsWhenComingBack() throws Exception {
        server = StubServerTests.start("hy-10001");
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        // Leaving and returning to the screen is what makes the wallet fetch the amounts again.
        wallet.pause().stop().restart().start().resume();
        // Polls until the balance the server stores is what the screen shows. The diamond and bean
        // checks after it run once, on the assumption that they arrive with the same answer.
        assertTrue(until(() -> user("10001").get("balance").getAsString().equals(text(wallet.get(), R.id.tv_balance_value))));
        assertEquals(user("10001").get("diamond").getAsString(), text(wallet.get(), R.id.tv_diamond_value));
        assertEquals(user("10001").get("beans_balance").getAsString(), text(wallet.get(), R.id.tv_bean_value));
    }

    /** The wallet shows what the received red packets still hold; the balance page, the deposit of a running rent as frozen. */
    @Test
    public void walletShowsTheRedPacketsHeldAndTheBalanceTheFrozenDeposit() throws Exception {
        server = StubServerTests.start("hy-10005");
        JsonObject rent = new JsonObject();
        rent.addProperty("user_id", "10005");
        rent.addProperty("bzmoney", "10.00");
        // The end time is one hour ahead, so the rent still counts as running and its 10.00
        // deposit as frozen.
        rent.addProperty("etimer", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 3600_000)));
        // The rent is added to the live `zhw_orders` table before the wallet opens, so the first
        // request already sees it.
        server.state.list("zhw_orders").add(rent);
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        wallet.pause().stop().restart().start().resume();
        // Expects the value of the red packets that user 10005 holds in this fixture.
        assertTrue(until(() -> "5.50".equals(text(wallet.get(), R.id.tv_hb_value))));
        wallet.get().findViewById(R.id.layout_balance).performClick();
        // The balance page is started through the application, so the intent is taken from the
        // application's shadow.
        Intent next = shadowOf(wallet.get().getApplication()).getNextStartedActivity();
        WalletBalanceActivity balance = Robolectric.buildActivity(WalletBalanceActivity.class, next).setup().get();
        assertEquals("冻结金额：10.00", text(balance, R.id.tv_balance_blocked));
        // Takes the added rent out of the shared state after the checks.
        server.state.list("zhw_orders").remove(rent);
    }

    @Test
    public void alipayTopUpStaysUnpaidAndTheBalanceDoesNotMove() throws Exception {
        server = StubServerTests.start("hy-10001");
        BigDecimal before = balance("10001");
        WalletTopUpActivity top = Robolectric.buildActivity(WalletTopUpActivity.class).setup().get();
        tap(tile(top, 3));
        assertChosen(top, 3, R.id.tv_amount);  // 20 yuan
        ((RadioGroup) top.findViewById(R.id.rg_pay_type)).check(R.id.rb_alipay);
        top.findViewById(R.id.btn_top_up).performClick();
        // Waits for the cancel text, then checks that the order was recorded with money 20, pay
        // source 201 and pay status 0.
        assertTrue(until(() -> shows(top.getWindow().getDecorView(), "用户中途取消")));
        JsonObject order = lastOrder();
        assertEquals("20", order.get("money").getAsString());
        assertEquals("201", order.get("pay_source").getAsString());
        assertEquals(0, order.get("pay_status").getAsInt());
        assertEquals(before, balance("10001"));
    }

    @Test
    public void topUpBelowTheMinimumIsRefused() throws Exception {
        server = StubServerTests.start("hy-10001");
        // The order count before, to prove the refused 0.5 top-up adds no order.
        int orders = server.state.list("orders").size();
        WalletTopUpActivity top = Robolectric.buildActivity(WalletTopUpActivity.class).setup().get();
        pay(top, R.id.rb_wechat, "0.5");
        assertTrue(until(() -> shows(top.getWindow().getDecorView(), "充值金额不能少于1元")));
        assertEquals(orders, server.state.list("orders").size());
    }

    @Test
    public void weChatTopUpPaidByTheTestIsCreditedOnReturn() throws Exception {
        server = StubServerTests.start("hy-10005");
        BigDecimal before = balance("10005");
        ActivityController<WalletTopUpActivity> top = Robolectric.buildActivity(WalletTopUpActivity.class).setup();
        pay(top.get(), R.id.rb_wechat, "30");
        qrScreen(top.get());
        // Marks the order paid on the stub server; it returns true only if the order id was found.
        assertTrue(server.markPaid(lastOrder().get("order_id").getAsString()));
        // The return from the QR screen is what makes the top-up screen check the payment.
        top.pause().stop().restart().start().resume();
        assertTrue(until(() -> dialogSays(top.get().getString(R.string.top_up_success))));
        // Uses `compareTo`, not `equals`, so 130 and 130.00 count as the same amount. For example,
        // a balance of 100.00 plus 30 must read 130.00.
        assertEquals(0, before.add(new BigDecimal(30)).compareTo(balance("10005")));
    }

    @Test
    public void weChatCodeIsShownAndSavedToTheAlbum() throws Exception {
        server = StubServerTests.start("hy-10001");
        WalletTopUpActivity top = Robolectric.buildActivity(WalletTopUpActivity.class).setup().get();
        pay(top, R.id.rb_wechat, "30");
        Intent qr = qrScreen(top);
        WXPayQRCodeActivity screen = Robolectric.buildActivity(WXPayQRCodeActivity.class, qr).setup().get();
        ImageView code = screen.findViewById(R.id.wx_qr_code_iv);
        // The code image is set only after its asynchronous load, so the test waits for it.
        assertTrue(until(() -> code.getDrawable() != null));
        screen.findViewById(R.id.save_image_album_btn).performClick();
        File dir = new File(FilePath.getTmpImagePath(screen));
        // The saved file's name is not fixed, so any file in the temp image folder that starts
        // with "qrcode" passes.
        assertTrue(until(() -> dir.list() != null && Arrays.stream(dir.list()).anyMatch(n -> n.startsWith("qrcode"))));
        assertEquals("showing the code pays nothing by itself", 0, lastOrder().get("pay_status").getAsInt());
    }

    @Test
    public void unpaidWeChatTopUpPollsUntilItGivesUp() throws Exception {
        server = StubServerTests.start("hy-10001");
        BigDecimal before = balance("10001");
        ActivityController<WalletTopUpActivity> top = Robolectric.buildActivity(WalletTopUpActivity.class).setup();
        pay(top.get(), R.id.rb_wechat, "30");
        qrScreen(top.get());
        // Returns without paying, so the order stays unpaid and the screen keeps asking the
        // server.
        top.pause().stop().restart().start().resume();
        String cancelled = top.get().getString(R.string.pay_cancelled);
        // the error bar takes its turn after the bars shown before it go (their time passes with the clock)
        BooleanSupplier says = () -> {
            // Each poll advances the main looper's clock by 20 ms, so timed messages and earlier
            // bars can expire.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return shows(top.get().getWindow().getDecorView(), cancelled);
        };
        // The cancel bar must not appear in the first 5 000 ms of polling, but must appear within
        // the next 15 000 ms. The polling therefore keeps going for a while before it gives up.
        assertFalse(until(says, 5_000));
        assertTrue(until(says, 15_000));
        // Giving up leaves the balance exactly as it was.
        assertEquals(before, balance("10001"));
    }

    /** Diamonds bought from the balance; the history (明细) lists them as income, a gift as spending. */
    @Test
    public void diamondsBoughtFromTheBalanceAndTheirHistory() throws Exception {
        server = StubServerTests.start("hy-10005");
        BigDecimal before = balance("10005");
        int diamonds = count("10005", "diamond");
        WalletDiamondTopUpActivity top = Robolectric.buildActivity(WalletDiamondTopUpActivity.class).setup().get();
        // The screen first shows the stored diamond count before anything is bought.
        assertTrue(until(() -> String.valueOf(diamonds).equals(text(top, R.id.tv_diamond_balance_value))));
        // the title bar above the balance, 明细 clear of the right edge; the balance's words on the row of its choice
        Rect details = seen(top, R.id.btn_details), label = seen(top, R.id.tv_balance_label), choice = seen(top, R.id.rb_balance);
        // The details button must end above the balance value and stay more than 8 px from the
        // right edge.
        assertTrue(details.bottom <= seen(top, R.id.tv_diamond_balance_value).top && details.right < top.getWindow().getDecorView().getWidth() - 8);
        // The label and the radio are on one row (their centres are at most 1 px apart), and the
        // label ends left of the radio.
        assertTrue(Math.abs(label.centerY() - choice.centerY()) <= 1 && label.right < choice.left);
        tap(top.findViewById(R.id.rb_balance));
        pay(top, R.id.rb_balance, "6");
        assertTrue(until(() -> dialogSays("兑换成功")));
        // Paid from the balance, so 6 yuan leaves it.
        assertEquals(0, before.subtract(new BigDecimal(6)).compareTo(balance("10005")));
        // At ten diamonds a yuan, 6 yuan buys 60.
        assertEquals(diamonds + 60, count("10005", "diamond"));

        PwServer.signIn("10005");  // the same user on the companion side, which keeps the history
        Map<String, String> rose = PwServer.params("gift_id", "1", "pw_uid", "10002", "number", "3", "room_id", "501");
        // Sends three of gift 1 to 10002 in room 501; a code of 1 means the server accepted it,
        // which gives the history its spending row.
        assertEquals(1, RetrofitEngine.getInstence().API().sendGift(rose).blockingFirst().getCode());
        tap(top.findViewById(R.id.btn_details));
        // The intent is read before the history screen is built from it.
        Intent next = shadowOf(top.getApplication()).getNextStartedActivity();
        assertEquals(DiamondDetailActivity.class.getName(), next.getComponent().getClassName());
        DiamondDetailActivity history = Robolectric.buildActivity(DiamondDetailActivity.class, next).setup().get();
        ScrollIndicatorView tabs = history.findViewById(R.id.moretab_indicator);
        ViewPager pages = history.findViewById(R.id.moretab_viewPager);
        // The tab strip must end at or above the pager's top.
        assertTrue("the tabs over the pages", tabs.getBottom() <= pages.getTop());
        // each tab's page, once its rows have come: 全部 both, 收入 the purchase, 支出 the gift
        String[][] shown = {{"全部", "购买钻石", "60", "赠送玫瑰x3", "-3"}, {"收入", "购买钻石", "60"}, {"支出", "赠送玫瑰x3", "-3"}};
        View[] page = new View[3];
        for (int tab = 0; tab < 3; tab++) {
            String[] rows = shown[tab];
            // A copy of `tab` that the lambda below may capture.
            int at = tab;
            assertEquals(rows[0], ((TextView) tabs.getItemView(tab)).getText().toString());
            tap((View) tabs.getItemView(tab).getParent());  // the tab, its title inside
            assertTrue(rows[0], until(() -> {
                // Re-reads the page the pager shows on every poll, because the tab switch and the
                // data load finish later.
                page[at] = RoomTests.shownPage(pages);
                return Arrays.stream(rows, 1, rows.length).allMatch(row -> shows(page[at], row));
            }));
        }
        // The income page must not show the gift.
        assertFalse(shows(page[1], "赠送玫瑰x3") || shows(page[1], "-3"));
        // The spending page must not show the purchase.
        assertFalse(shows(page[2], "购买钻石") || shows(page[2], "60"));
    }

    @Test
    public void diamondsWithTooLittleBalanceAreRefused() throws Exception {
        server = StubServerTests.start("hy-10002");
        WalletDiamondTopUpActivity top = Robolectric.buildActivity(WalletDiamondTopUpActivity.class).setup().get();
        pay(top, R.id.rb_balance, "6");
        assertTrue(until(() -> shows(top.getWindow().getDecorView(), "余额不足")));
        // After the refusal, user 10002 still has no diamonds.
        assertEquals(0, count("10002", "diamond"));
    }

    @Test
    public void hyBeansArriveOnceTheirPaymentIsPaid() throws Exception {
        server = StubServerTests.start("hy-10005");
        // The `hy_bean` extra opens the diamond top-up screen in bean mode, where the balance
        // field shows beans.
        Intent intent = new Intent().putExtra("hy_bean", true);
        BigDecimal before = balance("10005");
        int beans = count("10005", "beans_balance");
        ActivityController<WalletDiamondTopUpActivity> top = Robolectric.buildActivity(WalletDiamondTopUpActivity.class, intent).setup();
        assertTrue(until(() -> String.valueOf(beans).equals(text(top.get(), R.id.tv_diamond_balance_value))));
        ((EditText) top.get().findViewById(R.id.et_other_amount_input)).setText("5000");
        // 5000 is typed, but the field reads 1000, so the input is capped as it is entered.
        assertEquals("1000", text(top.get(), R.id.et_other_amount_input));  // the most a bean top-up takes
        // the last choice: 500 beans at ten a yuan
        View last = tile(top.get(), 5);
        // 500 beans cost 50 yuan: ten beans a yuan.
        assertEquals("500", text(last, R.id.tv_diamond_value));
        assertEquals("50", text(last, R.id.tv_yuan_value));
        assertEquals(top.get().getString(R.string.hy_bean), text(last, R.id.tv_diamond_label));
        tap(last);
        assertChosen(top.get(), 5, R.id.tv_diamond_value);
        // The pay button repeats the chosen price through the `pay_format` string.
        assertEquals(top.get().getString(R.string.pay_format, "50"), text(top.get(), R.id.btn_top_up));
        ((RadioGroup) top.get().findViewById(R.id.rg_pay_type)).check(R.id.rb_wechat);
        top.get().findViewById(R.id.btn_top_up).performClick();
        qrScreen(top.get());
        // The order is for the yuan price (50), not the bean count.
        assertEquals("50", lastOrder().get("money").getAsString());
        server.markPaid(lastOrder().get("order_id").getAsString());
        top.pause().stop().restart().start().resume();
        // The beans arrive only after the lifecycle return, and the balance stays the same because
        // WeChat paid.
        assertTrue(until(() -> count("10005", "beans_balance") == beans + 500));
        assertEquals(0, before.compareTo(balance("10005")));
        assertTrue(until(() -> dialogSays("兑换成功")));
        // the history stamps the exchange (the user's one entry) with the time it happened
        HyBeanDetailActivity detail = Robolectric.buildActivity(HyBeanDetailActivity.class).setup().get();
        assertTrue(until(() -> shows(detail.getWindow().getDecorView(), "+500")));
        // The second date field uses a full-width colon, which is replaced so `SimpleDateFormat`
        // can parse "yyyy-MM-dd HH:mm:ss".
        String stamp = text(detail, R.id.tv_date1) + " " + text(detail, R.id.tv_date2).replace('：', ':');
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(stamp).getTime();
        // The stamp must be within two minutes (120 000 ms) of the test clock.
        assertTrue(stamp, Math.abs(System.currentTimeMillis() - at) < 120_000);
    }

    @Test
    public void beanHistoryListsTheUsersBeans() throws Exception {
        server = StubServerTests.start("hy-10001");
        HyBeanDetailActivity detail = Robolectric.buildActivity(HyBeanDetailActivity.class).setup().get();
        // the 全部 page (the pager's first) holds both of the user's entries; the 收入 page beside it answers on its own
        String all = "android:switcher:" + R.id.view_pager + ":0";
        assertTrue(until(() -> {
            View page = detail.getSupportFragmentManager().findFragmentByTag(all).getView();
            return page != null && shows(page, "+30") && shows(page, "云游戏时长");
        }));
        // a row: its title at the left, its amount at the right of it, within the screen
        StubServerTests.layOut(detail.getWindow().getDecorView());
        View page = detail.getSupportFragmentManager().findFragmentByTag(all).getView();
        View title = seen(page, "充值汇元豆"), amount = seen(page, "+30");
        int[] t = new int[2], a = new int[2];
        title.getLocationOnScreen(t);
        amount.getLocationOnScreen(a);
        // The amount starts at or after the title's right end, and its right edge is within the
        // display width.
        assertTrue(a[0] >= t[0] + title.getWidth() && a[0] + amount.getWidth() <= page.getResources().getDisplayMetrics().widthPixels);
    }

    /** The shown view under root whose text is text. */
    private static View seen(View root, String text) {
        // Matches by text through `findViewsWithText`, then keeps the first view that is actually
        // shown. It throws `AssertionError` when none is shown.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError(text + " not shown"));
    }

    @Test
    public void redPacketsReceivedAreListed() throws Exception {
        server = StubServerTests.start("hy-10001");
        MyRedPacketActivity packets = Robolectric.buildActivity(MyRedPacketActivity.class).setup().get();
        // Waits for the received packet's amount, then checks its title.
        assertTrue(until(() -> shows(packets.getWindow().getDecorView(), "+5.00")));
        assertTrue(shows(packets.getWindow().getDecorView(), "新人红包"));
    }
}
