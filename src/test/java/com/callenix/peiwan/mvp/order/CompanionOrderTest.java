/*
 * Order flows driven against one stub server shared by the class, with each test acting as boss
 * (10001 or 10002) or companion (10003) by calling signIn in between. Presenter tests use the
 * recording view and await: element 0 of the result is the callback's name and later elements are
 * its arguments; for order lists, refreshSuccess carries the current orders at index 1 and the
 * cancelled history at index 2. Screen tests build activities with Robolectric, poll with until,
 * and pick up started screens with nextStarted. The private helpers at the bottom wrap steps that
 * repeat: opening the pay sheet, cancelling with a reason, opening and filling the rating dialog,
 * finding an order's row, and reading a user's balance from server state. Paid and cancelled
 * states persist in the shared server, so each test works on its own seeded order, and tests that
 * add orders remove them again in finally.
 */
package com.callenix.peiwan.mvp.order;

import static com.callenix.app.hy.common.StubServerTests.onScreen;
import static com.callenix.app.hy.common.StubServerTests.readable;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.peiwan.mvp.PwServer.await;
import static com.callenix.peiwan.mvp.PwServer.params;
import static com.callenix.peiwan.mvp.PwServer.view;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.callenix.baselibrary.witget.TitleBar;
import android.widget.TextView;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.R;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.detail.bean.OrderMoneyBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo;
import com.callenix.peiwan.mvp.detail.contract.PlaceOrderContract;
import com.callenix.peiwan.mvp.detail.presenter.PlaceOrderPresenter;
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean;
import com.callenix.peiwan.mvp.order.contract.OrderContract;
import com.callenix.peiwan.mvp.order.contract.OrderDetailContract;
import com.callenix.peiwan.mvp.order.contract.PWOrderContract;
import com.callenix.peiwan.mvp.order.contract.RefuseOrderContract;
import com.callenix.peiwan.mvp.order.prensenter.GlobalOrderPresenter;
import com.callenix.peiwan.mvp.order.prensenter.OrderDetailPresenter;
import com.callenix.peiwan.mvp.order.prensenter.OrderPresenter;
import com.callenix.peiwan.mvp.order.prensenter.PWOrderPresenter;
import com.callenix.peiwan.mvp.order.prensenter.RefuseOrderPresenter;
import com.callenix.peiwan.mvp.order.ui.OrderDetailActivity;
import com.callenix.peiwan.mvp.order.ui.PWChildFragment;
import com.callenix.peiwan.mvp.order.ui.RefuseOrderActivity;
import com.callenix.peiwan.mvp.wallet.Presenter.CouponPresenter;
import com.callenix.peiwan.mvp.wallet.Presenter.ExChangePresenter;
import com.callenix.peiwan.mvp.wallet.bean.CouponBean;
import com.callenix.peiwan.mvp.wallet.contract.CouponContract;
import com.callenix.peiwan.mvp.wallet.contract.ExChangeContract;
import com.callenix.peiwan.mvp.wallet.ui.CouponActivity;
import com.callenix.peiwan.mvp.chatroom.RoomTests;
import com.callenix.app.hy.pay.PWPayActivity;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.order.ui.BossChildFragment;
import com.callenix.peiwan.mvp.order.ui.OrderCompleteCouponActivity;
import com.callenix.peiwan.mvp.order.ui.PWOrderDetailActivity;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.stubserver.StubServer;
import android.widget.RadioGroup;
import com.google.gson.JsonArray;
import org.robolectric.android.controller.ActivityController;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The order page's services and server-computed money, the boss's list (pay stays unpaid,
 * cancel), the detail, the companion's accept / refuse / refund / reply, the service check before reordering, and
 * coupons; with the order status branches and rating checks they rest on. Each test uses its own seeded order.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionOrderTest {
    /**
     * Shared by every test in the class, so an order one test marks paid, cancels or finishes
     * stays that way for the rest of the run.
     */
    private static StubServer server;
    /**
     * Fresh for each test because JUnit makes a new instance per test method.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = PwServer.start();
    }

    @Before
    public void signIn() {
        // Each test starts as boss 10001 and switches user mid-test where the flow needs it.
        PwServer.signIn("10001");
    }

    @Test
    public void placingAnOrderShowsTheServicesAndTheServersMoney() {
        PlaceOrderPresenter presenter = new PlaceOrderPresenter(view(PlaceOrderContract.View.class, calls));
        presenter.loadInfo(params("pw_uid", "10003"));
        PlaceOrderBean info = (PlaceOrderBean) await(calls, "loadSuccess", "loadFail")[1];
        assertEquals(2, info.pw_service.size());
        // The seeded user has more coupons, but the order page is sent only those it can use.
        assertEquals(1, info.coupons.size());  // the usable one only
        // Two units with coupon 1: order money is 2 × 10.00 = 20.00, and the coupon takes 5.00
        // off, giving the pay money of 15.00 below.
        presenter.firstCount(params("pw_uid", "10003", "order_type", "1", "order_num", "2", "coupons_id", "1"));
        OrderMoneyBean money = (OrderMoneyBean) await(calls, "firstSuccess", "firstFail")[1];
        assertEquals("20.00", money.order_money);
        assertEquals("15.00", money.pay_money);
        // A quantity of zero comes back as firstFail, with the server's message as its first
        // argument.
        presenter.firstCount(params("pw_uid", "10003", "order_type", "1", "order_num", "0"));
        assertEquals("数量至少为1", await(calls, "firstSuccess", "firstFail")[1]);
    }

    /** Peiwan's orders screen on a phone: its tabs and 返回 in the window; 我下的单 shows the companion's orders as the boss. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theOrdersScreenShowsItsTabsAndTheOrdersPlacedOnATap() {
        PwServer.signIn("10003");
        // The orders screen shows the 我接的单 tab only for companions, and this flag is what login
        // would normally set.
        com.callenix.peiwan.util.LoginUtils.setPw_status("1");  // a companion, as the login sets it
        // A copy of PW1005 is made into an order placed by 10003 as boss, so 我下的单 has something to
        // show; the finally block removes it.
        com.google.gson.JsonObject placed = server.state.find("orders", "order_id", "PW1005").deepCopy();
        placed.addProperty("order_id", "PW1099");
        placed.addProperty("uid", "10003");
        placed.addProperty("pw_uid", "10002");
        placed.addProperty("name", "和平精英");
        server.state.list("orders").add(placed);
        try {
            View screen = Robolectric.buildActivity(com.callenix.peiwan.mvp.order.ui.MyOrderActivity.class).setup().get().getWindow().getDecorView();
            // Collects the views whose text contains the words and drops any outside the visible
            // window, so a label hidden off screen does not count as shown.
            java.util.function.Function<String, List<View>> seen = words -> {
                ArrayList<View> found = new ArrayList<>();
                screen.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
                found.removeIf(v -> !onScreen(v));
                return found;
            };
            // Passes only once every tab label and 返回 are actually inside the window.
            assertTrue(until(() -> Arrays.stream(new String[]{"全部", "待评价", "已完成", "我接的单", "我下的单", "返回"}).noneMatch(w -> seen.apply(w).isEmpty())));
            View tab = seen.apply("我下的单").get(0);
            while (!tab.isClickable()) tab = (View) tab.getParent();  // a finger on the words lands on the tab holding them
            StubServerTests.tap(tab);
            // 和平精英 is the name on the copied order, so it shows only once 我下的单 has loaded the
            // companion's own placed orders.
            assertTrue(until(() -> !seen.apply("和平精英").isEmpty()));
        } finally {
            server.state.list("orders").remove(placed);
        }
    }

    @Test
    public void anOrderTheExperienceCardCoversIsPlacedFromTheHostsBalance() throws Exception {
        StubServerTests.start("hy-10001");  // the host's sign-in, which its order API reads
        // Only its window is needed; the presenter below shows its progress dialog on this screen.
        Robolectric.buildActivity(PlaceOrderActivity.class, new Intent().putExtra("uid", "10003")).setup();  // the progress dialog's screen
        // The list's size before placing, so the new order is read at this index afterwards.
        int orders = server.state.list("orders").size();
        PlaceOrderInfo info = new PlaceOrderInfo("10003", "陪玩小鹿", "1", "王者荣耀", 1, "0", "", "13800000001", "", "", null, null, null, null, "701");
        new PlaceOrderPresenter(view(PlaceOrderContract.View.class, calls)).placeOrderWithBalance(info);
        await(calls, "placeOrderWithBalanceSuccess");
        // The appended order must be addressed to companion 10003.
        assertEquals("10003", server.state.list("orders").get(orders).getAsJsonObject().get("pw_uid").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cancellingAnUnpaidOrderMovesItToHistoryAndPayingStaysUnpaid() {
        OrderPresenter presenter = new OrderPresenter(view(OrderContract.OrderView.class, calls));
        // PW1007 costs 250.00, more than the boss's balance, so paying from the balance fails with
        // 余额不足.
        presenter.pay(params("order_id", "PW1007", "pay_type", "1"));  // 250.00, over the balance
        assertEquals("余额不足", await(calls, "paySuccess", "payFail")[1]);
        presenter.pay(params("order_id", "PW1001", "pay_type", "2"));
        Object[] alipay = await(calls, "paySuccess", "payFail");
        // payType 2 comes back as the second argument, and the first is a pay payload that
        // contains the order id.
        assertEquals("2", alipay[2]);
        assertTrue(((String) alipay[1]).contains("PW1001"));

        // from the order's screen: 取消订单, a reason picked in the sheet (the first, sent as its number), committed
        OrderDetailActivity screen = cancelFromScreen("PW1001", R.id.tv_reason_1);
        // The status line is read from the screen that cancelFromScreen left open.
        TextView state = screen.findViewById(R.id.tv_status);
        assertTrue("cancelled", until(() -> "已取消".contentEquals(state.getText())));
        presenter.refreshList(Api.ORDER_LIST, params("order_status", "", "page", "1"));
        Object[] lists = await(calls, "refreshSuccess", "refreshNoData", "noLogin");
        // Index 2 is the history list, where the cancelled order now sits.
        OrderBean cancelled = find((List<OrderBean>) lists[2], "PW1001");
        assertEquals("1", cancelled.cancel_order_status);
        // The reason was sent as its number, but the list holds the reason's words.
        assertEquals("不想玩了", cancelled.cancel_order_cause);  // the list's cancel line reads the reason's words

        // PW1001 is already cancelled, so a second cancel is refused.
        presenter.cancelOrder(Api.ORDER_CANCEL, params("order_id", "PW1001", "why_cancel", "不想玩了"));
        assertEquals("当前订单不能取消", await(calls, "cancelSuccess", "canceFail")[1]);
    }

    @Test
    public void theDetailIsTheBossesAndTheCompanionsOnly() {
        OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", "PW1002")).setup().get();
        TextView number = screen.findViewById(R.id.tv_order_num);
        // The screen has loaded once it shows the order number.
        assertTrue("order detail screen", until(() -> "PW1002".contentEquals(number.getText())));
        OrderDetailPresenter presenter = new OrderDetailPresenter(view(OrderDetailContract.OrderDetailView.class, calls));
        presenter.loadDetail(params("order_id", "PW1002", "type", "1"));
        OrderDetailBean detail = (OrderDetailBean) await(calls, "loadSuccess", "loadFail")[1];
        assertEquals("PW1002", detail.order_id);
        // pay_money is a string as stored on the server.
        assertEquals("2000", detail.pay_money);
        PwServer.signIn("10002");
        // 10002 is neither the boss nor the companion of PW1002, so the server answers as if the
        // order does not exist.
        presenter.loadDetail(params("order_id", "PW1002", "type", "1"));
        assertEquals("订单不存在", await(calls, "loadSuccess", "loadFail")[1]);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @SuppressWarnings("unchecked")
    public void theCompanionAcceptsAPaidOrderThenTheBossFinishesRatesAndGetsAReply() {
        PwServer.signIn("10003");
        PWOrderPresenter pw = new PWOrderPresenter(view(PWOrderContract.PWOrderView.class, calls));
        pw.acceptOrder(Api.ORDER_PW_ACCEPT, params("order_id", "PW1002", "uid", "10001"));
        // Accepting before payment fails.
        assertEquals("订单未支付或已处理", await(calls, "acceptSuccess", "acceptFail")[1]);
        // markPaid returns true when it found the order and set it paid.
        assertTrue(server.markPaid("PW1002"));
        pw.refreshList(Api.ORDER_LIST_PW, params("order_status", "", "page", "1"));
        // Paid and waiting to be taken shows as status "2" in the companion's current list.
        assertEquals("2", find((List<OrderBean>) await(calls, "refreshSuccess", "refreshNoData", "noLogin")[1], "PW1002").order_status);
        pw.acceptOrder(Api.ORDER_PW_ACCEPT, params("order_id", "PW1002", "uid", "10001"));
        // On success the second argument is the uid that was passed in, the boss to contact.
        assertEquals("10001", await(calls, "acceptSuccess", "acceptFail")[2]);

        PwServer.signIn("10001");
        OrderPresenter boss = new OrderPresenter(view(OrderContract.OrderView.class, calls));
        boss.evaluate(Api.ORDER_EVALUATE, params("order_id", "PW1002", "scoring", "5", "appraise_content", "好"));
        // Rating is refused until the boss has confirmed the order done.
        assertEquals("订单完成后才能评价", await(calls, "evaluateSuccess", "evaluateFail")[1]);
        boss.finish(Api.ORDER_CONFIRM, params("order_id", "PW1002"));
        await(calls, "finishSuccess");
        boss.evaluate(Api.ORDER_EVALUATE, params("order_id", "PW1002", "scoring", "0", "appraise_content", "好"));
        // A score of 0 is checked before the content.
        assertEquals("请选择评分", await(calls, "evaluateSuccess", "evaluateFail")[1]);
        // Content that is only a space counts as empty.
        boss.evaluate(Api.ORDER_EVALUATE, params("order_id", "PW1002", "scoring", "4", "appraise_content", " "));
        assertEquals("请输入评价内容", await(calls, "evaluateSuccess", "evaluateFail")[1]);
        // from the order's screen: rated, then 查看评价 offers 修改评价 once; the change reaches the server
        OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", "PW1002")).setup().get();
        // press opens the rating dialog once the button reads 写评价, and rate fills it in with four
        // stars.
        rate(press(screen, R.string.write_evaluation), 4, "打得好");
        // now a full order (a coupon, a long remark, rated): its last row, 评价时间, lies under the foot until the rows are dragged up
        View rated = screen.findViewById(R.id.layout_evaluate_time);
        assertTrue(until(() -> rated.isShown() && rated.getHeight() > 0));
        // With a coupon, a long remark and a rating, the order fills more than the screen, so the
        // last row starts below the foot.
        assertFalse(onScreen(rated));
        // A negative drag moves the finger upward and scrolls the rows up; the idle lets the
        // scroll settle before checking.
        StubServerTests.drag(screen.findViewById(R.id.scrollView), -600);  // a finger drawn up the rows
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(onScreen(rated));
        // Each value row is checked to have its label to its left on the same line.
        for (int value : new int[]{R.id.tv_discount, R.id.tv_remark, R.id.tv_pay_time, R.id.tv_evaluate_time}) besideItsLabel(screen.findViewById(value));
        // 查看评价 opens the rating, and 修改评价 inside it opens the form again.
        StubServerTests.tap(press(screen, R.string.view_evaluation).findViewById(R.id.ll_change_evaluate));
        rate(ShadowDialog.getLatestDialog(), 5, "打得真好");
        // Polls the server's rating record until the changed words arrive.
        assertTrue(until(() -> "打得真好".equals(server.state.find("pw_appraises", "order_id", "PW1002").get("appraise_content").getAsString())));
        // After one change the rating view no longer offers 修改评价.
        assertFalse(press(screen, R.string.view_evaluation).findViewById(R.id.ll_change_evaluate).isShown());

        PwServer.signIn("10003");
        pw.loadEvaluate(Api.PW_EVALUATE_SHOW, params("order_id", "PW1002"));
        EvaluateBean rating = (EvaluateBean) await(calls, "loadEvaSuccess", "loadEvaFail")[1];
        // The companion sees the score from the change, not the first rating.
        assertEquals("5", rating.scoring);
        // The reply is addressed by the rating's id, not by the order id.
        pw.evaluate(Api.ORDER_PW_REPLY, params("id", rating.id, "appraise_content", "谢谢老板"));
        await(calls, "evaluateSuccess");
    }

    /** The companion's tab of PWFragment (PWChildFragment, bound by its ButterKnife binding) lists the orders taken. */
    @Test
    public void theCompanionsOrderTabListsTheOrdersTaken() {
        PwServer.signIn("10003");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PWChildFragment tab = new PWChildFragment();
        Bundle args = new Bundle();
        // An empty type means the tab asks for all orders, whatever their status.
        args.putString("type", "");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.getView().findViewById(R.id.recycler_view)).getAdapter();
        // Polls until the rows include PW1001, which 10003 took as companion.
        assertTrue(until(() -> rows.getData().stream().anyMatch(o -> "PW1001".equals(((OrderBean) o).order_id))));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @SuppressWarnings("unchecked")
    public void theCompanionRefusesWithAReasonAndDecidesARefund() throws Exception {
        // Both orders must be paid before the companion can refuse one and take the other.
        server.markPaid("PW1003");
        server.markPaid("PW1004");
        PwServer.signIn("10003");
        RefuseOrderPresenter refuse = new RefuseOrderPresenter(view(RefuseOrderContract.RefuseOrderView.class, calls));
        // An empty reason is refused.
        refuse.refuseOrder("PW1003", "");
        await(calls, "refuseOrderFail");
        // from the refusal screen: a reason chosen, committed and confirmed; the paid 10.00 goes back on the boss's balance
        java.math.BigDecimal had = balance("10001");
        RefuseOrderActivity screen = Robolectric.buildActivity(RefuseOrderActivity.class,
                new Intent().putExtra(RefuseOrderActivity.EXTRA_ORDER_ID, "PW1003")).setup().get();
        // each reason shows its circle before one is chosen; 提交 reads on its grey, and once enabled on its dark
        RadioGroup reasons = screen.findViewById(R.id.rg_refuse_reason);
        for (int i = 0; i < reasons.getChildCount(); i++)
            assertTrue(Arrays.stream(((TextView) reasons.getChildAt(i)).getCompoundDrawables()).anyMatch(d -> d != null && !d.getBounds().isEmpty()));
        TextView commit = screen.findViewById(R.id.bt_commit);
        // The commit button must be readable even while it is disabled.
        assertTrue(readable(commit));
        StubServerTests.clickText(reasons, "暂时没空");
        assertTrue(commit.isEnabled() && readable(commit));
        screen.findViewById(R.id.bt_commit).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue("refused", until(screen::isFinishing));
        // PW1003 paid 10.00, so the balance must rise by exactly ten; compareTo ignores scale, so
        // 10.00 and 10 count as equal.
        assertEquals(0, had.add(java.math.BigDecimal.TEN).compareTo(balance("10001")));

        PWOrderPresenter pw = new PWOrderPresenter(view(PWOrderContract.PWOrderView.class, calls));
        pw.acceptOrder(Api.ORDER_PW_ACCEPT, params("order_id", "PW1004", "uid", "10001"));
        await(calls, "acceptSuccess");
        // the boss cancels the taken order from its screen with the third reason (临时有事): a refund for the companion to answer
        PwServer.signIn("10001");
        // Reason 3 on an order already taken becomes a refund request rather than a plain cancel.
        OrderDetailActivity boss = cancelFromScreen("PW1004", R.id.tv_reason_3);
        assertTrue(until(() -> boss.getString(R.string.refunding).contentEquals(((TextView) boss.findViewById(R.id.tv_status)).getText())));
        StubServerTests.tap(boss.findViewById(R.id.btn_theme_hollow));  // 联系对方: the boss reaches the companion
        // The contact button opens a chat with the companion, named by the touid extra.
        assertEquals("10003", nextStarted(boss).getStringExtra("touid"));

        PwServer.signIn("10003");
        pw.refreshList(Api.ORDER_LIST_PW, params("order_status", "", "page", "1"));
        Object[] lists = await(calls, "refreshSuccess", "refreshNoData", "noLogin");
        // A pending refund shows as status "6" in the current list, index 1.
        assertEquals("6", find((List<OrderBean>) lists[1], "PW1004").order_status);
        // The refused PW1003 is in the history, index 2, as cancelled.
        assertEquals("1", find((List<OrderBean>) lists[2], "PW1003").cancel_order_status);
        // the companion's 处理退款: the answer names the reason chosen, 拒绝退款 and 同意退款 side by side
        PWOrderDetailActivity companion = Robolectric.buildActivity(PWOrderDetailActivity.class, new Intent().putExtra("id", "PW1004")).setup().get();
        TextView deal = companion.findViewById(R.id.button_black);
        assertTrue(until(() -> companion.getString(R.string.deal_refund).contentEquals(deal.getText())));
        // its coupon and long remark: the rows scroll up to the last, 接单时间, each beside its label; the foot's 处理退款 a button
        StubServerTests.drag(companion.findViewById(R.id.nest_scroll), -600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A scroll offset above zero together with the last row on screen shows the drag really
        // moved the rows.
        assertTrue(companion.findViewById(R.id.nest_scroll).getScrollY() > 0 && onScreen(companion.findViewById(R.id.layout_receipt_time)));
        for (int value : new int[]{R.id.tv_discount, R.id.tv_remark, R.id.tv_receipt_time}) besideItsLabel(companion.findViewById(value));
        // At least 36dp tall; on this xhdpi screen the density is 2, so at least 72 pixels.
        assertTrue(deal.getHeight() >= 36 * deal.getResources().getDisplayMetrics().density);
        StubServerTests.tap(deal);
        // The refund dialog is shown once its agree button can be found.
        assertTrue(until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_agree) != null));
        Dialog answer = ShadowDialog.getLatestDialog();
        View no = answer.findViewById(R.id.bt_refuse), yes = answer.findViewById(R.id.bt_agree);
        // The dialog quotes the boss's reason, and the test waits until the buttons are laid out
        // before comparing their positions.
        assertTrue(until(() -> shows(answer.getWindow().getDecorView(), "原因：临时有事") && yes.getWidth() > 0));
        assertEquals(no.getTop(), yes.getTop());
        // Refuse lies wholly to the left of agree on the same row.
        assertTrue(no.getRight() <= yes.getLeft());
        StubServerTests.tap(yes);
        // Agreeing to the refund ends the order as cancelled.
        assertTrue(until(() -> companion.getString(R.string.canceled).contentEquals(((TextView) companion.findViewById(R.id.tv_status)).getText())));
        pw.refreshList(Api.ORDER_LIST_PW, params("order_status", "", "page", "1"));
        // After the refund, PW1004 is in the history list, index 2.
        assertEquals("1", find((List<OrderBean>) await(calls, "refreshSuccess")[2], "PW1004").cancel_order_status);
    }

    @Test
    public void reorderingChecksTheServiceFirst() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalOrderPresenter presenter = new GlobalOrderPresenter();
        // Companion 10003 offers service 1, so the order page opens with the service id passed on
        // as class_id.
        presenter.checkServiceState(activity, "10003", "1");
        Intent next = nextStarted(activity);
        assertEquals("com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("class_id"));
        // Service 2 is not offered, so the companion's home page opens in place of the order page.
        presenter.checkServiceState(activity, "10003", "2");
        assertEquals("com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity", nextStarted(activity).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCouponCodeIsRedeemedOnceAndListed() {
        CouponPresenter coupons = new CouponPresenter(view(CouponContract.View.class, calls));
        coupons.refreshList(Api.COUPON_LIST, params("status", "1", "page", "1"));
        // Status 1 lists the unused coupons; the boss starts with one.
        assertEquals(1, ((List<CouponBean>) await(calls, "refreshSuccess", "refreshNoData", "refreshFail")[1]).size());
        ExChangePresenter exchange = new ExChangePresenter(view(ExChangeContract.ExChangeView.class, calls));
        exchange.loadContent(params("coupons_cdk", "PW2026"));
        await(calls, "loadSuccess");
        // Redeeming the same code again is refused, because each code can be redeemed once.
        exchange.loadContent(params("coupons_cdk", "PW2026"));
        assertEquals("兑换码已使用", await(calls, "loadSuccess", "loadFail")[1]);
        exchange.loadContent(params("coupons_cdk", "NOPE"));
        assertEquals("兑换码无效", await(calls, "loadSuccess", "loadFail")[1]);
        coupons.refreshList(Api.COUPON_LIST, params("status", "1", "page", "1"));
        // The redeemed code's coupon is now listed with the first.
        assertEquals(2, ((List<CouponBean>) await(calls, "refreshSuccess")[1]).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCouponScreenListsTheCodesCouponInTheUnusedTab() {
        PwServer.signIn("10002");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Checked for a full second, so 10002 shows that coupon only after redeeming the code.
        assertFalse(until(() -> shows(root, "满10可用"), 1000));
        assertTrue("兑换优惠券 reads", readable(exchangeButton(screen)));
        exchange(screen, "PW2026");
        assertTrue(until(() -> shows(root, "满10可用")));
        // The toast is read after the list shows the coupon, so it is the exchange's own toast.
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 10002 redeems a second code; the screen reloads its tabs and must list both coupons.
        exchange(screen, "PW2027");  // the tabs are loaded afresh: both coupons listed
        assertTrue(until(() -> shows(root, "满30可用") && shows(root, "满10可用")));
        StubServerTests.layOut(root);
        RecyclerView list = screen.findViewById(R.id.recycler_view);  // the first tab's; its layout's other list is unused
        // The last child laid out, used to check that the whole list fits.
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals("the list at the top", 0, list.getTop());
        assertEquals("the unused list takes no room", 0, ((View) list.getParent()).findViewById(R.id.recyclerView).getHeight());
        // The last laid-out row must be the adapter's last item and lie fully inside the window.
        assertTrue("the last row whole", list.getChildAdapterPosition(last) == list.getAdapter().getItemCount() - 1 && onScreen(last));
    }

    /** From the screens: an order placed on the companion's page and paid on hy's pay screen (the test
     * pays the top-up) is in the boss's and the companion's lists, each side's row and detail naming the other. */
    @Test
    public void anOrderPlacedOnTheCompanionsPageAndPaidShowsToBothSidesNamingTheOther() throws Exception {
        StubServerTests.start("hy-10002");  // the boss's hy sign-in, which the pay screen reads
        PwServer.signIn("10002");
        // The companion must be online for the order button to work; the socket is closed again
        // once the order page is opened.
        PwServer.Peer online = new PwServer.Peer("10003");  // online: an offline companion's page takes no order
        PWHomeActivity home = Robolectric.buildActivity(PWHomeActivity.class, new Intent().putExtra("id", "10003")).setup().get();
        assertTrue(until(() -> shows(home.getWindow().getDecorView(), "陪玩小鹿")));
        home.findViewById(R.id.tv_buy).performClick();
        online.close();
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class, nextStarted(home)).setup().get();
        // The price is shown once the order page has loaded its services.
        assertTrue(until(() -> "10.00".equals(StubServerTests.text(place, R.id.tv_money))));
        ((EditText) place.findViewById(R.id.et_qq)).setText("12345");
        ((EditText) place.findViewById(R.id.et_mobile)).setText("13800000002");
        place.findViewById(R.id.tv_submit).performClick();
        // A controller is kept so the pay screen can later be put through leaving and returning.
        ActivityController<PWPayActivity> pay = Robolectric.buildActivity(PWPayActivity.class, nextStarted(place)).setup();
        ((RadioGroup) pay.get().findViewById(R.id.payRadioGroup)).check(R.id.WXRadioButton);
        pay.get().findViewById(R.id.payTextView).performClick();
        // Paying by WeChat starts a screen for the code; it is taken off the queue so the next
        // started screen is the one checked below.
        nextStarted(pay.get());  // the WeChat code
        JsonArray orders = server.state.list("orders");
        // The order just placed is the last in the list; the test marks it paid as the WeChat
        // payment would.
        assertTrue(server.markPaid(orders.get(orders.size() - 1).getAsJsonObject().get("order_id").getAsString()));
        // Sending the pay screen away and back makes it check the order again, and once it finds
        // it paid it opens the chat.
        pay.pause().stop().restart().start().resume();
        assertEquals(ChattingActivity.class.getName(), nextStarted(pay.get()).getComponent().getClassName());
        // Read again from the last entry so the order id can be used as a string below.
        String id = orders.get(orders.size() - 1).getAsJsonObject().get("order_id").getAsString();

        View bossRow = row(new BossChildFragment(), id);
        // The boss's row names the companion.
        assertEquals("陪玩小鹿", StubServerTests.text(bossRow, R.id.tv_nick));
        bossRow.performClick();
        // Builds the detail screen from the intent the row's click started.
        OrderDetailActivity boss = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted(place)).setup().get();
        assertTrue(until(() -> id.equals(StubServerTests.text(boss, R.id.tv_order_num))));
        assertEquals("陪玩小鹿", StubServerTests.text(boss, R.id.tv_nick));

        PwServer.signIn("10003");
        View companionRow = row(new PWChildFragment(), id);
        // The companion's row names the boss, 小雨.
        assertEquals("小雨", StubServerTests.text(companionRow, R.id.tv_nick));
        companionRow.performClick();
        PWOrderDetailActivity companion = Robolectric.buildActivity(PWOrderDetailActivity.class, nextStarted(place)).setup().get();
        assertTrue(until(() -> "小雨".equals(StubServerTests.text(companion, R.id.tv_nick))));
    }

    /** From the screens: the companion takes a paid order, the boss confirms it done; the coupon the first finished
     * order earns is offered, and its screen leads to the coupon list that holds it. */
    @Test
    public void confirmingTheFirstFinishedOrderOffersItsCouponInTheCouponList() throws Exception {
        // PW1005 must be paid before the companion can take it.
        assertTrue(server.markPaid("PW1005"));
        PwServer.signIn("10003");
        PWOrderDetailActivity companion = Robolectric.buildActivity(PWOrderDetailActivity.class, new Intent().putExtra("id", "PW1005")).setup().get();
        TextView take = companion.findViewById(R.id.button_theme_solid);
        assertTrue(until(() -> companion.getString(R.string.confirm_take_order).contentEquals(take.getText())));
        take.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();  // PWDialog's confirm: 取消 and 确定 side by side
        assertTrue(until(() -> shows(ask.getWindow().getDecorView(), "取消") && shows(ask.getWindow().getDecorView(), "确定")));
        // The right button, tv_right, is 确定.
        StubServerTests.tap(ask.findViewById(R.id.tv_right));

        PwServer.signIn("10002");
        OrderDetailActivity boss = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", "PW1005")).setup().get();
        TextView done = boss.findViewById(R.id.btn_green);
        assertTrue(until(() -> boss.getString(R.string.confirm_complete).contentEquals(done.getText())));
        done.performClick();
        // Confirming the first finished order starts the coupon offer screen.
        confirm();
        Activity offer = Robolectric.buildActivity(OrderCompleteCouponActivity.class, nextStarted(boss)).setup().get();
        offer.findViewById(R.id.iv_check).performClick();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, nextStarted(offer)).setup().get();
        // 满20可用 is the coupon earned by the first finished order.
        assertTrue(until(() -> shows(coupons.getWindow().getDecorView(), "满20可用")));
    }

    /** An order paid again, then taken and done: the boss's 立即支付 sheet shows the balance the order page read and the
     * amount; Alipay answers unpaid, the balance pays; the companion sees it underway with its time running and 联系对方
     * reaches the boss; the boss's 确认完成 credits the companion. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anUnpaidOrderPaidFromTheBalanceRunsItsTimeAndPaysTheCompanionWhenDone() throws Exception {
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class, new Intent().putExtra("uid", "10003")).setup().get();
        // Opening the order page first loads the balance that the pay sheet later shows.
        assertTrue(until(() -> "10.00".equals(StubServerTests.text(place, R.id.tv_money))));
        // Both balances are read before paying, so the payment and the companion's earnings can be
        // checked as differences.
        java.math.BigDecimal had = balance("10001"), earned = balance("10003");
        OrderDetailActivity boss = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", "PW1006")).setup().get();
        Dialog sheet = paySheet(boss);
        TextView balance = sheet.findViewById(R.id.tv_balance), amount = sheet.findViewById(R.id.tv_money);
        assertEquals("余额", labelOf(balance));
        // The sheet shows the same balance the server holds.
        assertEquals(0, had.compareTo(new java.math.BigDecimal(balance.getText().toString())));
        assertEquals("支付金额", labelOf(amount));
        // The order's price is 20.0, and the balance below must drop by exactly that.
        assertEquals("20.0", amount.getText().toString());
        StubServerTests.tap(sheet.findViewById(R.id.ll_alipay));
        // Alipay does not complete here, so the screen shows 用户中途取消 and the order stays unpaid.
        assertTrue(until(() -> shows(boss.getWindow().getDecorView(), "用户中途取消")));
        // A fresh sheet is opened, since the first one closed after the Alipay attempt.
        StubServerTests.tap(paySheet(boss).findViewById(R.id.ll_balance));
        assertTrue(until(() -> boss.getString(R.string.wait_take_order).equals(StubServerTests.text(boss, R.id.tv_status))));
        // Paying from the balance takes exactly 20 off the boss's balance.
        assertEquals(0, had.subtract(java.math.BigDecimal.valueOf(20)).compareTo(balance("10001")));

        PwServer.signIn("10003");
        PWOrderDetailActivity companion = Robolectric.buildActivity(PWOrderDetailActivity.class, new Intent().putExtra("id", "PW1006")).setup().get();
        TextView take = companion.findViewById(R.id.button_theme_solid);
        assertTrue(until(() -> companion.getString(R.string.confirm_take_order).contentEquals(take.getText())));
        take.performClick();
        confirm();
        assertTrue(until(() -> companion.getString(R.string.underway).equals(StubServerTests.text(companion, R.id.tv_status))));
        assertTrue(companion.findViewById(R.id.tv_timer).isShown());
        // Taking the order also opens a chat; that intent is taken off the queue first.
        nextStarted(companion);  // the chat that taking the order opens
        StubServerTests.tap(companion.findViewById(R.id.button_theme_hollow));  // 联系对方
        Intent chat = nextStarted(companion);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        // The contact button chats with the boss, 10001.
        assertEquals("10001", chat.getStringExtra("touid"));

        PwServer.signIn("10001");
        OrderDetailActivity done = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", "PW1006")).setup().get();
        assertTrue(until(() -> done.getString(R.string.underway).equals(StubServerTests.text(done, R.id.tv_status))));
        StubServerTests.tap(done.findViewById(R.id.btn_green));
        confirm();
        // Confirming done moves the order to wait for a rating.
        assertTrue(until(() -> done.getString(R.string.wait_evaluate).equals(StubServerTests.text(done, R.id.tv_status))));
        // Confirming the order done credits the companion with its 20.
        assertEquals(0, earned.add(java.math.BigDecimal.valueOf(20)).compareTo(balance("10003")));
    }

    /** The boss's order screen's 立即支付, once shown, tapped: the pay sheet it opens. */
    private static Dialog paySheet(OrderDetailActivity screen) {
        TextView pay = screen.findViewById(R.id.btn_theme_solid);
        // Waits until the button reads 立即支付, so the order has loaded as unpaid before the tap.
        assertTrue(until(() -> screen.getString(R.string.now_pay).contentEquals(pay.getText())));
        StubServerTests.tap(pay);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is returned only once it is showing, so callers can read its fields right
        // away.
        assertTrue(until(sheet::isShowing));
        return sheet;
    }

    /** The words of the label over a value (the view before it in its column). */
    private static String labelOf(View value) {
        ViewGroup column = (ViewGroup) value.getParent();
        // The label is the sibling just before the value, so a value that is its column's first
        // child has no label here.
        return ((TextView) column.getChildAt(column.indexOfChild(value) - 1)).getText().toString();
    }

    /** The confirm dialog's 确定, tapped once laid out. */
    private static void confirm() {
        View yes = ShadowDialog.getLatestDialog().findViewById(R.id.tv_right);
        // A width of zero means the dialog is not laid out yet and the tap would miss the button.
        assertTrue(until(() -> yes.getWidth() > 0));
        StubServerTests.tap(yes);
    }

    private static java.math.BigDecimal balance(String uid) {
        // The server stores balance as a string; BigDecimal keeps it exact, and callers compare
        // with compareTo so scale does not matter.
        return new java.math.BigDecimal(server.state.find("users", "user_id", uid).get("balance").getAsString());
    }


    /** A row's value: its label is the row's first child, left of it on the same line. */
    private static void besideItsLabel(View value) {
        View label = ((ViewGroup) value.getParent()).getChildAt(0);
        // The label must end left of the value, and their top-to-bottom ranges must overlap,
        // meaning they sit on one line.
        assertTrue(label instanceof TextView && label != value && label.getRight() <= value.getLeft()
                && label.getTop() < value.getBottom() && value.getTop() < label.getBottom());
    }

    /** The boss's order screen: 取消订单, the reason picked in the sheet, committed. */
    private static OrderDetailActivity cancelFromScreen(String orderId, int reason) {
        OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", orderId)).setup().get();
        TextView cancel = screen.findViewById(R.id.btn_black);
        // Waits until the button reads 取消订单, so the order has loaded before the tap.
        assertTrue(until(() -> "取消订单".contentEquals(cancel.getText())));
        cancel.performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // reason is a view id in the reasons sheet, such as tv_reason_1 or tv_reason_3.
        reasons.findViewById(reason).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();  // ButterKnife takes one click a frame
        reasons.findViewById(R.id.bt_commit).performClick();
        return screen;
    }

    /** Taps the order screen's rating button once it says label; the dialog it opens. */
    private static Dialog press(OrderDetailActivity screen, int label) {
        TextView button = screen.findViewById(R.id.btn_theme_hollow);
        assertTrue(until(() -> screen.getString(label).contentEquals(button.getText())));
        // The dialog already showing is kept, so the wait below only ends for a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        StubServerTests.tap(button);
        // A one-element array lets the lambda store the dialog it finds.
        Dialog[] shown = new Dialog[1];
        assertTrue(until(() -> (shown[0] = ShadowDialog.getLatestDialog()) != before && shown[0].isShowing()));
        return shown[0];
    }

    /** A rating form filled: the stars tapped on the bar, the words typed, 确定. */
    private static void rate(Dialog form, int stars, String words) {
        // Waits until the form is showing so the rating bar has its size before the touch.
        assertTrue(until(form::isShowing));  // laid out
        View bar = form.findViewById(R.id.ratingBar);
        // Touches the middle of the chosen star: for 4 stars x = width × 3.5 / 5, or 70% of the
        // way along; y is half the bar's height.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * (stars - 0.5f) / 5, bar.getHeight() / 2f, 0));
        ((EditText) form.findViewById(R.id.et_evaluate)).setText(words);
        StubServerTests.tap(form.findViewById(R.id.tv_right));
    }

    /** The row of an order in a list tab (all orders) hosted on a phone-sized screen. */
    private static View row(androidx.fragment.app.Fragment tab, String orderId) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        // An empty type lists all orders, so the order shows up whatever its status.
        args.putString("type", "");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // Holds the position found inside the lambda; -1 means not found yet.
        int[] at = {-1};
        assertTrue(orderId + " listed", until(() -> {
            List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            // Searches from the end, where a newly placed order is, down to index 0.
            for (at[0] = rows.size() - 1; at[0] >= 0 && !orderId.equals(((OrderBean) rows.get(at[0])).order_id); at[0]--) ;
            return at[0] >= 0;
        }));
        // Laid out so a view holder exists for the position found; without it
        // findViewHolderForAdapterPosition would return null.
        StubServerTests.layOut(host.getWindow().getDecorView());
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    private static OrderBean find(List<OrderBean> list, String orderId) {
        for (OrderBean b : list) if (orderId.equals(b.order_id)) return b;
        // A missing order fails the test with its id, not a null pointer later.
        throw new AssertionError(orderId + " not in the list");
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // Polls because a screen may start another screen only after a server reply.
        assertTrue("nothing started", until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** With a coupon, from the screens: 满10可用 takes 5.00 off two units (20.00); paid from the balance on hy's pay
     * screen, the coupon is used up: the order page offers one fewer and the coupon list's 已使用 tab holds it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the coupon wheel's rows are as high as its text
    public void anOrderPaidWithACouponUsesItUp() throws Exception {
        StubServerTests.start("hy-10001");  // the boss's hy sign-in, which the pay screen reads
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class, new Intent().putExtra("uid", "10003")).setup().get();
        String suffix = place.getString(R.string.coupon_suffix);
        // The coupon line shows a count plus a suffix once the page has loaded.
        assertTrue(until(() -> StubServerTests.text(place, R.id.tv_youhuiquan).endsWith(suffix)));
        // Stripping the suffix leaves the number of usable coupons offered.
        int offered = Integer.parseInt(StubServerTests.text(place, R.id.tv_youhuiquan).replace(suffix, ""));
        // The plus button raises the quantity to two, so the price becomes 2 × 10.00 = 20.00.
        StubServerTests.clickText(place.findViewById(R.id.number_button), "+");
        assertTrue(until(() -> "20.00".equals(StubServerTests.text(place, R.id.tv_money))));
        StubServerTests.tap(place.findViewById(R.id.tv_youhuiquan));
        Dialog wheel = ShadowDialog.getLatestDialog();
        // The wheel must be laid out before the drag below can move it.
        StubServerTests.layOut(wheel.getWindow().getDecorView());
        StubServerTests.drag(wheel.findViewById(R.id.wheel_view), -50);  // from 不使用 to the first coupon
        wheel.findViewById(R.id.tv_sure).performClick();
        // The 满10可用 coupon takes 5.00 off the 20.00, leaving 15.00.
        assertTrue(until(() -> "15.00".equals(StubServerTests.text(place, R.id.tv_money))));
        ((EditText) place.findViewById(R.id.et_qq)).setText("12345");
        ((EditText) place.findViewById(R.id.et_mobile)).setText("13800000001");
        place.findViewById(R.id.tv_submit).performClick();
        PWPayActivity pay = Robolectric.buildActivity(PWPayActivity.class, nextStarted(place)).setup().get();
        ((RadioGroup) pay.findViewById(R.id.payRadioGroup)).check(R.id.balanceRadioButton);
        pay.findViewById(R.id.payTextView).performClick();
        // The chat opening means the balance payment went through.
        assertEquals(ChattingActivity.class.getName(), nextStarted(pay).getComponent().getClassName());  // paid

        PlaceOrderActivity again = Robolectric.buildActivity(PlaceOrderActivity.class, new Intent().putExtra("uid", "10003")).setup().get();
        // One coupon fewer: if only one was offered the page shows its no-coupon text, otherwise
        // the count drops by one, so 3 becomes "2" plus the suffix.
        String left = offered == 1 ? again.getString(R.string.no_coupon_yet) : (offered - 1) + suffix;
        assertTrue(until(() -> left.equals(StubServerTests.text(again, R.id.tv_youhuiquan))));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        StubServerTests.layOut(coupons.getWindow().getDecorView());
        // The indicator's first child holds the tabs; index 1 is 已使用.
        StubServerTests.tap(((ViewGroup) ((ViewGroup) coupons.findViewById(R.id.moretab_indicator)).getChildAt(0)).getChildAt(1));  // 已使用
        assertTrue(until(() -> shows(RoomTests.shownPage(coupons.findViewById(R.id.moretab_viewPager)), "满10可用")));
    }

    /** The coupon screen's 兑换优惠券, its title bar's right text. */
    private static TextView exchangeButton(CouponActivity screen) {
        // The content's first child is the screen's root, and its first child is the TitleBar
        // whose right text is 兑换优惠券.
        return ((TitleBar) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getRightTextView();
    }

    /** Exchanges a code in the coupon screen's dialog; the screen reloads its tabs 500 ms after the dialog closes. */
    private static void exchange(CouponActivity screen, String code) {
        exchangeButton(screen).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_exchange)).setText(code);
        dialog.findViewById(R.id.tv_exchange).performClick();
        assertTrue(until(() -> {
            // Main-looper time advances 100 ms per poll, so the delayed close and reload are run
            // instead of waiting on a real clock.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !dialog.isShowing();
        }));
    }

    /** The orders placed, scrolled down, load their next page once, each order in one row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void scrollingTheOrdersPlacedDownShowsTheNextPageOnce() {
        JsonArray orders = server.state.list("orders");
        List<com.google.gson.JsonObject> added = new ArrayList<>();
        // Twelve copies: with ten per history page, two must arrive on the second page.
        for (int i = 0; i < 12; i++) {  // cancelled, so in the history, which comes ten a page
            com.google.gson.JsonObject order = server.state.find("orders", "order_id", "PW1001").deepCopy();
            // newId gives each copy its own order id, so every row can be counted separately.
            order.addProperty("order_id", "PW" + server.state.newId());
            order.addProperty("cancel_order_status", "1");
            orders.add(order);
            added.add(order);
        }
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            BossChildFragment tab = new BossChildFragment();
            Bundle args = new Bundle();
            args.putString("type", "");
            tab.setArguments(args);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
            java.util.function.Function<String, Long> rows = id -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                    .filter(r -> id.equals(((OrderBean) r).order_id)).count();
            // More than ten items means the first page of history is in, along with the open
            // orders.
            assertTrue("the first page", until(() -> list.getAdapter().getItemCount() > 10));
            StubServerTests.layOut(host.getWindow().getDecorView());
            // Scrolling to the last item is what asks for the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);  // down to the end of the page
            StubServerTests.layOut(host.getWindow().getDecorView());
            for (com.google.gson.JsonObject order : added) {
                String id = order.get("order_id").getAsString();
                assertTrue(id + " listed", until(() -> rows.apply(id) > 0));
                // Exactly one row per order, so the next page was loaded once and not appended
                // twice.
                assertEquals(id, 1L, (long) rows.apply(id));
            }
        } finally {
            // The copies are removed from the shared orders list so later tests see only the
            // seeded orders.
            for (com.google.gson.JsonObject order : added) orders.remove(order);
        }
    }
}
