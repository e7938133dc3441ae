package com.callenix.peiwan.mvp.chatroom;

import static com.callenix.peiwan.mvp.PwServer.await;
import static com.callenix.peiwan.mvp.PwServer.params;
import static com.callenix.app.hy.common.StubServerTests.drag;
import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.onScreen;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.top;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.peiwan.mvp.PwServer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondTopUpActivity;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.InnerRankList;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TreasureBoxMsgBean;
import com.callenix.peiwan.mvp.chatroom.fragment.GuardFragment;
import com.callenix.peiwan.mvp.chatroom.ui.MarryRoomActivity;
import com.callenix.peiwan.mvp.chatroom.ui.RadioRoomActivity;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.BannerVp;
import com.callenix.peiwan.mvp.chatroom.contract.GiftDialogContract;
import com.callenix.peiwan.mvp.chatroom.contract.GuardBuyContract;
import com.callenix.peiwan.mvp.chatroom.contract.LoveWallContract;
import com.callenix.peiwan.mvp.chatroom.contract.RadioRoomContract;
import com.callenix.peiwan.mvp.chatroom.dialog.RedPacketHelper;
import com.callenix.peiwan.mvp.chatroom.FreeGiftHelper;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggResultDialog;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.ILotteryView;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryPresenter;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryResultDialog;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryTurntableDialog;
import com.callenix.peiwan.mvp.chatroom.ui.PlayRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.presenter.GiftDialogPresenter;
import com.callenix.peiwan.mvp.chatroom.presenter.GuardBuyPresenter;
import com.callenix.peiwan.mvp.chatroom.presenter.LoveWallPresenter;
import com.callenix.peiwan.mvp.chatroom.presenter.RadioRoomPresenter;
import com.callenix.peiwan.mvp.chatroom.presenter.VolvoRankPresenter;
import com.callenix.peiwan.mvp.chatroom.contract.VolvoRankContract;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankBean;
import com.callenix.peiwan.mvp.chatroom.presenter.RankListPresenter;
import com.callenix.peiwan.mvp.chatroom.contract.RankListContract;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.mvp.chatroom.roompk.IPKView;
import com.callenix.peiwan.mvp.chatroom.roompk.PKPersonalData;
import com.callenix.peiwan.mvp.chatroom.roompk.PKPresenter;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import java.util.Map;
import com.callenix.peiwan.mvp.chatroom.ui.ChatRoomLoveWallActivity;
import com.callenix.peiwan.mvp.chatroom.ui.GiftDialogActivity;
import com.callenix.peiwan.mvp.chatroom.ui.RoomUserDetailDialogActivity;
import com.callenix.peiwan.mvp.chatroom.ui.GiftFragment;
import com.callenix.peiwan.mvp.peiwan.ui.GiftDetailActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondGiftActivity;
import com.callenix.app.hy.mine.wallet.ui.view.DiamondGiftExchangeDialog;
import com.callenix.peiwan.mvp.chatroom.ui.LedRedPacketActivity;
import com.callenix.peiwan.mvp.chatroom.ui.SendRedPacketActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.stubserver.State;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

/**
 * The gift side of a voice room (503, with 10002 and 10003 seated), through the gift panel, the
 * red-packet screen and the room presenters, against the stand-in server's diamonds and balances.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftsTest {
    private static StubServer server;
    private final List<Object[]> calls = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = PwServer.start();
    }

    @Before
    public void signIn() {
        PwServer.signIn("10001");
    }

    @After
    public void leave() {
        RoomTests.leave();
    }

    /** The panel opens on 礼物 and 选择数量 lists its counts; a gift to all seats costs price x number x seats and becomes each seat's charm; too few diamonds goes to the top-up. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGiftToAllSeatsCostsItsPriceAndTooFewDiamondsOffersATopUp() throws Exception {
        PwServer.signIn("10003");
        long before = number("users", "user_id", "10003", "diamond");
        long charm = charm("10002");
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();  // the room under the panel
        GiftDialogActivity panel = openPanel();
        // it opens on 礼物 in the look a tap on it gives: its words white, the others' half white, each tab its icon
        assertEquals(Color.WHITE, ((TextView) panel.findViewById(R.id.tag_gift)).getCurrentTextColor());
        for (int tag : new int[] {R.id.tag_bag, R.id.tag_tequan})
            assertEquals(panel.getColor(R.color.white_transparent_50), ((TextView) panel.findViewById(tag)).getCurrentTextColor());
        for (int icon : new int[] {R.id.icon_gift, R.id.icon_bag, R.id.icon_tequan})
            assertTrue(((ImageView) panel.findViewById(icon)).getDrawable() != null);
        tap(panel.findViewById(R.id.layout_allmai));
        RoomTests.pickGift(panel, "玫瑰");
        // 选择数量 opens the counts over the panel: an opaque list, each count beside its name; a tap takes one
        tap(panel.findViewById(R.id.ll_addnum));
        View counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue("an opaque list", counts.getBackground() != null && counts.getBackground().getOpacity() == PixelFormat.OPAQUE);
        RecyclerView rows = counts.findViewById(R.id.recycle_view);
        assertTrue("the counts", until(() -> rows.getChildCount() == 8));
        for (int i = 0; i < 8; i++) {
            Rect num = new Rect(), name = new Rect();
            rows.getChildAt(i).findViewById(R.id.tv_num).getGlobalVisibleRect(num);
            rows.getChildAt(i).findViewById(R.id.tv_name).getGlobalVisibleRect(name);
            assertTrue(name + " beside " + num, Math.abs(num.centerY() - name.centerY()) <= 2 && num.right <= name.left);
        }
        tap(rows.getChildAt(1));
        assertEquals("10", text(panel, R.id.tv_addnum));
        ((EditText) panel.findViewById(R.id.tv_addnum)).setText("2");
        // the foot one row: the balance and 充值 at the left, the count and 赠送 at the right
        Rect topUp = new Rect(), count = new Rect(), send = new Rect();
        panel.findViewById(R.id.tv_gotocz).getGlobalVisibleRect(topUp);
        panel.findViewById(R.id.tv_addnum).getGlobalVisibleRect(count);
        panel.findViewById(R.id.tv_ds).getGlobalVisibleRect(send);
        assertTrue(Math.abs(topUp.centerY() - send.centerY()) <= 1 && topUp.right < count.left && count.right <= send.left);
        tap(panel.findViewById(R.id.tv_ds));
        assertTrue("gift sent", until(panel::isFinishing));
        assertEquals(before - 2 * 2, number("users", "user_id", "10003", "diamond"));
        assertEquals(charm + 2, charm("10002"));

        GiftDialogActivity again = openPanel();
        RoomTests.pickGift(again, "跑车");
        RecyclerView seats = again.findViewById(R.id.recycle_mai);
        assertEquals(2, seats.getChildCount());  // both seats side by side, each tapped
        for (int i = 0; i < 2; i++) tap(seats.getChildAt(i).findViewById(R.id.mai_head));
        ((EditText) again.findViewById(R.id.tv_addnum)).setText("10");  // 2000 diamonds
        tap(again.findViewById(R.id.tv_ds));
        assertTrue("too few diamonds", until(again::isFinishing));
        assertEquals(before - 2 * 2, number("users", "user_id", "10003", "diamond"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        View prompt = ((DialogFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("RechargeDialog")).findFirst().get()).getDialog().getWindow().getDecorView();
        assertTrue(shows(prompt, "钻石不足，请先充值"));
        tap(prompt.findViewById(R.id.ib_ok));  // 去充值
        assertEquals(WalletDiamondTopUpActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The gift panel's free gift: once its time has passed in the room, a tap on it in the grid sends it to the seat
     * for no diamonds (10002 has none); then it waits its time again; only a gift marked free goes out free.
     */
    @Test
    public void aFreeGiftCostsNothingAndWaitsItsInterval() throws Exception {
        RoomTests.logIn("10002", "小雨");
        RoomTests.enter("503", MarryRoomActivity.class);
        PwServer.Peer seated = RoomTests.join("10003", "503");
        seated.send("up_mic", "{\"room_id\":\"503\"}");
        PwServer.waitUntil(() -> IApp.getInstance().roomEngine.roomBean.mic_member.containsValue("10003"), "10003 seated");
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);  // the free gift's time, counted from entering
        GiftListBean gifts = RetrofitEngine.getInstence().API().getChatRoomGiftNew(params("g_type", "3", "source", "android", "room_id", "503"))
                .blockingFirst().getData();
        GiftDialogActivity panel = RoomTests.open(GiftDialogActivity.class, new Intent().putExtra("gift", gifts)
                .putExtra("roomBean", IApp.getInstance().roomEngine.roomBean));
        RoomTests.pickGift(panel, "棒棒糖");
        panel.findViewById(R.id.layout_allmai).performClick();
        panel.findViewById(R.id.tv_ds).performClick();
        PwServer.waitUntil(panel::isFinishing, "the free gift sent");
        assertEquals(0, number("users", "user_id", "10002", "diamond"));
        assertEquals(FreeGiftHelper.STATE_WAIT, FreeGiftHelper.getInstance().getFreeGiftState());
        GiftDialogPresenter again = new GiftDialogPresenter(view(GiftDialogContract.GiftDialogView.class, calls));
        again.sendFreeGift(params("gift_id", "4", "pw_uid", "10003", "number", "1", "room_id", "503", "source", "2"));
        assertEquals("免费礼物冷却中", await(calls, "sendGiftSuccess", "showErrorToast")[1]);
        again.sendFreeGift(params("gift_id", "1", "pw_uid", "10003", "number", "1", "room_id", "503", "source", "2"));
        assertEquals("该礼物不能免费赠送", await(calls, "sendGiftSuccess", "showErrorToast")[1]);
        RoomTests.quit("503", seated);
        RoomTests.leave();
        synchronized (server.state) {  // as found, for the run's other tests
            server.state.db.getAsJsonObject("free_gift_sent").remove("10002");
        }
    }

    /** The room's turntable shows its prizes; n spins cost n x price, the wheel stops and the prizes won show
     * and go to the backpack (sent from there without diamonds); too few diamonds is refused. */
    @Test
    @SuppressWarnings("unchecked")
    public void turntableSpinsCostTheirPriceAndFillTheBackpack() throws Exception {
        RoomTests.logIn("10003", "陪玩小鹿");
        PlayRoomActivity2 room = RoomTests.enter("502", PlayRoomActivity2.class);
        long before = number("users", "user_id", "10003", "diamond");
        View open = room.findViewById(R.id.img_lottery);
        assertTrue(open.isShown());
        open.performClick();
        View wheel = until(() -> lotteryDialog(room) != null) ? lotteryDialog(room).getDialog().getWindow().getDecorView() : null;
        assertTrue("prizes, every slot", until(() -> ((TextView) wheel.findViewById(R.id.tv_prize_1)).getText().toString().startsWith("玫瑰")
                && ((TextView) wheel.findViewById(R.id.tv_prize_10)).length() > 0));
        wheel.findViewById(R.id.tv_ten).performClick();
        assertTrue(until(() -> ((TextView) wheel.findViewById(R.id.tv_pointer)).getText().toString().startsWith("抽10次")));
        wheel.findViewById(R.id.ib_pointer).performClick();
        assertTrue("the wheel stops and the prizes show", until(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);  // the 5 s spin
            return room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LotteryResultDialog);
        }));
        assertEquals(before - 100, number("users", "user_id", "10003", "diamond"));
        RoomTests.leave();

        GiftDialogPresenter panel = new GiftDialogPresenter(view(GiftDialogContract.GiftDialogView.class, calls));
        panel.getBagGift(params("room_id", "503"));
        LotteryBean prize = null;  // one that the room's gift list has too
        for (LotteryBean gift : (List<LotteryBean>) await(calls, "bagGiftSuccess", "bagGiftNoData")[1])
            if (gift.getGift_id() <= 2) prize = gift;
        // a backpack gift is sent from the backpack: the diamonds stay; more than the backpack holds is refused
        String id = String.valueOf(prize.getGift_id());
        panel.sendGift(params("gift_id", id, "pw_uid", "10002", "number", "1", "room_id", "503", "source", "2", "is_rucksack", "1"));
        await(calls, "sendGiftSuccess");
        assertEquals(before - 100, number("users", "user_id", "10003", "diamond"));
        panel.sendGift(params("gift_id", id, "pw_uid", "10002", "number", String.valueOf(prize.getNum()), "room_id", "503", "is_rucksack", "1"));
        assertEquals("背包礼物不足", await(calls, "sendGiftSuccess", "showErrorToast")[1]);
        new LotteryPresenter(view(ILotteryView.class, calls)).doLottery("503", 1000, 1);
        assertEquals("钻石不足", await(calls, "doLottery", "showErrorToast")[1]);
    }

    /** The gift panel's 背包: a prize won on the turntable is listed there (not the 礼物 gifts) and sent from it, no diamonds paid; once all are sent it is listed no more. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @SuppressWarnings("unchecked")
    public void theBackpackTabListsThePrizesWonAndSendsThem() throws Exception {
        PwServer.signIn("10003");
        new LotteryPresenter(view(ILotteryView.class, calls)).doLottery("503", 1, 1);  // one spin of the room's turntable
        LotteryBean won = ((List<LotteryBean>) await(calls, "doLottery", "showErrorToast")[1]).get(0);
        String id = String.valueOf(won.getGift_id());
        long had = bag("10003", id), diamonds = number("users", "user_id", "10003", "diamond");
        String prize = won.getName() + "X" + had;  // as the backpack names it: the gift and how many it holds
        GiftDialogActivity panel = openPanel();
        View screen = panel.getWindow().getDecorView();
        tap(panel.findViewById(R.id.layout_bag));
        assertTrue("the prize in the backpack", until(() -> {
            layOut(screen);  // the pager makes its pages
            ShadowLooper.idleMainLooper();
            layOut(screen);  // and the pages their rows
            return shows(screen, prize);
        }));
        assertFalse(shows(screen, "棒棒糖"));  // a 礼物 gift, never a prize
        RoomTests.pickGift(panel, prize);
        tap(((RecyclerView) panel.findViewById(R.id.recycle_mai)).getChildAt(0).findViewById(R.id.mai_head));  // 10002's seat
        ((EditText) panel.findViewById(R.id.tv_addnum)).setText(String.valueOf(had));  // all of them
        tap(panel.findViewById(R.id.tv_ds));
        assertTrue("sent", until(panel::isFinishing));
        assertEquals(0, bag("10003", id));
        assertEquals(diamonds, number("users", "user_id", "10003", "diamond"));
        GiftDialogActivity again = openPanel();
        tap(again.findViewById(R.id.layout_bag));
        assertTrue("the backpack's page", until(() -> showsTab(again, GiftDialogActivity.GIFT_BAG)));
        assertFalse("none left, none listed", shows(again.getWindow().getDecorView(), won.getName()));
    }

    /** The gift panel's 特权: a tap on it shows its own page, the privilege gifts with their noble rank, not the 礼物 gifts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePrivilegeTabShowsThePrivilegeGifts() throws Exception {
        GiftDialogActivity panel = openPanel();
        tap(panel.findViewById(R.id.layout_tequan));
        assertTrue("the 特权 page", until(() -> showsTab(panel, GiftDialogActivity.GIFT_PRIVILEGE)));
        View screen = panel.getWindow().getDecorView();
        assertTrue(shows(screen, "骑士之剑") && shows(screen, "骑士"));
        assertFalse(shows(screen, "玫瑰"));
    }

    /** A room gift as its receiver finds it: 我的礼物 lists it, its 明细 tells who gave it, and it is exchanged for diamonds. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRoomGiftIsInTheReceiversGiftsToExchange() throws Exception {
        PwServer.signIn("10003");
        GiftDialogActivity panel = openPanel();
        RoomTests.pickGift(panel, "玫瑰");
        tap(((RecyclerView) panel.findViewById(R.id.recycle_mai)).getChildAt(0).findViewById(R.id.mai_head));  // 10002's seat
        ((EditText) panel.findViewById(R.id.tv_addnum)).setText("7");
        tap(panel.findViewById(R.id.tv_ds));
        assertTrue("sent", until(panel::isFinishing));

        PwServer.signIn("10002");
        long before = number("users", "user_id", "10002", "diamond");
        WalletDiamondGiftActivity gifts = Robolectric.buildActivity(WalletDiamondGiftActivity.class).setup().get();
        assertTrue("the roses", until(() -> shows(gifts.getWindow().getDecorView(), "× 7")));
        tap(gifts.findViewById(R.id.btn_details));
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView records = detail.findViewById(R.id.recyclerView);
        assertTrue("its record, newest first", until(() -> records.getChildCount() > 0 && "7".equals(text(records.getChildAt(0), R.id.tv_num))));
        assertEquals("陪玩小鹿", text(records.getChildAt(0), R.id.tv_person));
        layOut(detail.getWindow().getDecorView());
        View header = detail.findViewById(R.id.tv_person);
        assertTrue("返回 above the switch", top(detail.findViewById(R.id.ib_back)) < top(detail.findViewById(R.id.btn_receive)));
        assertEquals("the list right under the switch and 赠与人", top(header) + header.getHeight(), top(records));
        assertTrue("dragged to its end, the last row whole", until(() -> {  // earlier tests' gifts to 10002 may fill pages
            View last = records.getChildAt(records.getChildCount() - 1);
            if (shows(last, "没有更多数据") && onScreen(last)) return true;
            drag(records, -300);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));  // its fling settles
            return false;
        }));
        tap(gifts.findViewById(R.id.btn_exchange_balance));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof DiamondGiftExchangeDialog && ShadowDialog.getLatestDialog().isShowing()));
        View exchange = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        long worth = Long.parseLong(text(exchange, R.id.tv_exchange_diamond_amount).replace("钻石", ""));
        tap(exchange.findViewById(R.id.btn_exchange));
        assertTrue("exchanged", until(() -> number("users", "user_id", "10002", "diamond") == before + worth));
    }

    /** The room's golden-egg banner (its first) opens the eggs; smashing one costs an egg's price, shows the prize and puts it in the backpack;
     * a prize worth 1314 or more (城堡) brings the prize banner to the rooms. */
    @Test
    public void smashingGoldenEggsCostsTheirPriceAndShowsThePrizes() throws Exception {
        RoomTests.logIn("10003", "陪玩小鹿");
        MarryRoomActivity room = RoomTests.enter("503", MarryRoomActivity.class);
        BannerVp banners = room.findViewById(R.id.banner_ad);
        assertTrue("the banners", until(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3));
        long before = number("users", "user_id", "10003", "diamond"), bagged = bag("10003", "1") + bag("10003", "2") + bag("10003", "3");
        RoomTests.shownPage(banners).performClick();
        assertTrue("the eggs", until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_egg_one) != null));
        android.app.Dialog eggs = ShadowDialog.getLatestDialog();
        eggs.findViewById(R.id.bt_egg_one).performClick();
        assertTrue("the prizes", until(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BreakEggResultDialog)));
        assertEquals(before - 20, number("users", "user_id", "10003", "diamond"));
        long[] had = {bag("10003", "1"), bag("10003", "2"), bag("10003", "3")};
        assertEquals("the prize in the backpack", bagged + 1, had[0] + had[1] + had[2]);

        JsonObject me = server.state.find("users", "user_id", "10003");
        String diamonds = State.str(me, "diamond");
        synchronized (server.state) {
            me.addProperty("diamond", "10000");  // for the hundreds; as found after
        }
        for (int i = 0; i < 5 && bag("10003", "3") == had[2]; i++) {  // a hundred at a time, until 城堡 is won (1 in 11 an egg)
            long left = number("users", "user_id", "10003", "diamond");
            eggs.findViewById(R.id.bt_egg_hundred).performClick();
            PwServer.waitUntil(() -> number("users", "user_id", "10003", "diamond") == left - 2000, "a hundred smashed");
        }
        assertTrue("the prize banner", until(() -> shows(room.getWindow().getDecorView(), "恭喜 陪玩小鹿 砸中")));
        synchronized (server.state) {  // the diamonds and the backpack as found, for the run's other tests
            me.addProperty("diamond", diamonds);
            for (com.google.gson.JsonElement e : server.state.list("bags")) {
                JsonObject b = e.getAsJsonObject();
                int gift = Integer.parseInt(State.str(b, "gift_id"));
                if (State.str(b, "uid").equals("10003") && gift <= 3) b.addProperty("num", had[gift - 1]);
            }
        }
    }

    /** The room's 周星 banner (its second) opens the week stars: a gift's receivers, givers and rooms of the week, by how many of it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theWeekStarBannerShowsAGiftsRanksOfTheWeek() throws Exception {
        RoomTests.logIn("10003", "陪玩小鹿");
        JsonObject me = server.state.find("users", "user_id", "10003");
        String diamonds = State.str(me, "diamond");
        me.addProperty("diamond", "100");  // enough for the gift; as found after
        java.util.Map<String, String> gift = params("gift_id", "5", "pw_uid", "10002", "number", "2", "room_id", "502");  // 骑士之剑, the third dearest
        assertEquals(1, RetrofitEngine.getInstence().API().sendGift(gift).blockingFirst().getCode());
        me.addProperty("diamond", diamonds);
        PlayRoomActivity2 room = RoomTests.enter("502", PlayRoomActivity2.class);
        BannerVp banners = room.findViewById(R.id.banner_ad);
        assertTrue("the banners", until(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3));
        banners.setCurrentItem(1, false);  // where a swipe leaves it
        tap(RoomTests.shownPage(banners));
        assertTrue("the week stars", until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.red_people_shop_gift3_rl) != null));
        View stars = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String[] names = {"小雨", "陪玩小鹿", "开黑娱乐"};  // the receiver, the giver, the room
        int[] tab = {R.id.red_people_shop_label_list_iv, R.id.red_people_shop_tuhaobang, R.id.red_people_shop_label_red_iv};
        for (int i = 0; i < 3; i++) {
            tap(stars.findViewById(tab[i]));  // a tab shows the first gift; then the third
            tap(stars.findViewById(R.id.red_people_shop_gift3_rl));
            assertEquals(names[i], text(stars, R.id.red_people_shop_one_name));
            assertEquals("2", text(stars, R.id.red_people_shop_one_integral));
            assertFalse(stars.findViewById(R.id.red_people_shop_two_name).isShown());
        }
        tap(stars.findViewById(R.id.red_people_shop_close));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The radio room's treasure box shows on entering and opens in its last ten seconds; a tap wins its next
     * prize; entering again, the box shows again but a second grab is lost.
     */
    @Test
    public void aTreasureBoxShowsInItsRoomAndATapGrabsItOnce() throws Exception {
        RoomTests.logIn("10001", "阿明");
        JsonObject box = server.state.find("treasure_boxes", "box_log_id", "7001");
        String next = State.str(box.getAsJsonArray("prizes").get(box.getAsJsonArray("grabbed").size()).getAsJsonObject(), "relate_name");
        RadioRoomActivity room = openBox();
        assertTrue("the prize", until(() -> next.contentEquals(((TextView) room.findViewById(R.id.room_activity_box_gift_tv)).getText())));
        assertTrue("the room told", until(() -> IApp.getInstance().roomEngine.messageAdapter.getData().stream().anyMatch(m -> m instanceof TreasureBoxMsgBean)));
        RoomTests.leave();
        RadioRoomActivity again = openBox();
        assertTrue("grabbed before", until(() -> again.findViewById(R.id.room_activity_box_lose_tv).getVisibility() == View.VISIBLE));
        RoomTests.leave();
        synchronized (server.state) {  // the box as found, for the run's other tests
            box.getAsJsonArray("grabbed").remove(new com.google.gson.JsonPrimitive("10001"));
        }
    }

    /** A red packet leaves the balance with its fee and is grabbed in equal shares, once a user. */
    @Test
    public void aRedPacketIsPaidFromTheBalanceAndGrabbedOnceAUser() throws Exception {
        ActivityController<SendRedPacketActivity> send = Robolectric.buildActivity(SendRedPacketActivity.class,
                new Intent().putExtra("roomId", "503")).setup();
        TextView balance = send.get().findViewById(R.id.tv_user_money);
        assertTrue("balance", until(() -> balance.getText().toString().startsWith("当前余额")));
        String before = State.str(server.state.find("users", "user_id", "10001"), "balance");
        ((EditText) send.get().findViewById(R.id.ed_red_money)).setText("5.01");  // shares of 2.50 and 2.51
        ((EditText) send.get().findViewById(R.id.ed_red_num)).setText("2");
        send.get().findViewById(R.id.btn_send).performClick();
        assertTrue("packet sent", until(send.get()::isFinishing));
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("10.02")).setScale(2).toPlainString(),
                State.str(server.state.find("users", "user_id", "10001"), "balance"));
        JsonObject packet = server.state.list("room_red_packets").get(server.state.list("room_red_packets").size() - 1).getAsJsonObject();

        PwServer.signIn("10002");
        JSONObject msg = new JSONObject().put("userid", "10001").put("nickname", "阿明").put("message", "恭喜发财")
                .put("red_order_id", State.str(packet, "order_id")).put("money", "5").put("is_min", "0").put("room_id", "503");
        RedPacketMessageBean bean = new RedPacketMessageBean(msg);
        RadioRoomPresenter room = new RadioRoomPresenter(view(RadioRoomContract.RadioRoomView.class, calls));
        room.checkIsPick(params("order_id", bean.red_order_id), "", bean);
        assertEquals(2, await(calls, "onCheckRedPacket")[1]);  // none grabbed yet: the number left

        java.math.BigDecimal had = new java.math.BigDecimal(State.str(server.state.find("users", "user_id", "10002"), "balance"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<RedPacketPickBean> picked = new ArrayList<>();
        RedPacketHelper.getHelper().initWindow(host, 2, "", bean, (pick, b) -> picked.add(pick));
        RedPacketHelper.getHelper().show();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_open_packet).performClick();
        assertTrue("grabbed", until(() -> !picked.isEmpty()));
        assertEquals("2.50", picked.get(0).data.pickRedMoney);
        String has = had.add(new java.math.BigDecimal("2.50")).toPlainString();
        assertEquals(has, State.str(server.state.find("users", "user_id", "10002"), "balance"));
        // the result screen, as the room opens it with the answer: its one row is no luck king
        LedRedPacketActivity got = Robolectric.buildActivity(LedRedPacketActivity.class, new Intent().putExtra("pickBean", picked.get(0))).setup().get();
        layOut(got.getWindow().getDecorView());
        assertEquals("已领取1/2个", text(got, R.id.tv_red_packet_remain));
        assertFalse(got.findViewById(R.id.tv_lucky_king).isShown());
        PwServer.signIn("10001");  // the sender takes the last share, 2.51
        RetrofitEngine.getInstence().API().pickRedPacket(params("order_id", bean.red_order_id, "f_uid", "10001")).blockingFirst();
        PwServer.signIn("10002");
        room.checkIsPick(params("order_id", bean.red_order_id), "", bean);
        Object[] again = await(calls, "onCheckRedPacket");
        assertEquals(true, again[1]);  // this user has grabbed it: reopened, the screen shows this user's share
        LedRedPacketActivity reopened = Robolectric.buildActivity(LedRedPacketActivity.class, new Intent().putExtra("pickBean", (RedPacketPickBean) again[2])).setup().get();
        assertEquals("2.50", text(reopened, R.id.tv_red_packet_money));

        // more than the balance: refused, the screen stays, and its top-up link opens the host's balance top-up
        SendRedPacketActivity poor = Robolectric.buildActivity(SendRedPacketActivity.class, new Intent().putExtra("roomId", "503")).setup().get();
        TextView left = poor.findViewById(R.id.tv_user_money);
        assertTrue("balance", until(() -> left.getText().toString().startsWith("当前余额")));
        ((EditText) poor.findViewById(R.id.ed_red_money)).setText("5000");
        ((EditText) poor.findViewById(R.id.ed_red_num)).setText("1");
        poor.findViewById(R.id.btn_send).performClick();
        assertFalse(until(poor::isFinishing, 1500));
        assertEquals(has, State.str(server.state.find("users", "user_id", "10002"), "balance"));
        poor.findViewById(R.id.tv_to_recharge).performClick();
        assertEquals("com.callenix.app.hy.mine.wallet.ui.WalletTopUpActivity",
                org.robolectric.Shadows.shadowOf(poor).getNextStartedActivity().getComponent().getClassName());
    }

    /** The guard prices of a host; buying one costs its price and lists the buyer as a guard. */
    @Test
    public void buyingAGuardCostsItsPriceAndListsTheGuard() {
        PwServer.signIn("10003");
        GuardBuyPresenter list = new GuardBuyPresenter(view(GuardBuyContract.GuardListView.class, calls));
        list.loadGuardList("10002");
        GuardConfigCollection before = (GuardConfigCollection) await(calls, "showGuardList", "showError")[1];
        assertEquals(30, before.getConfig().get(0).getPrice());
        long diamonds = number("users", "user_id", "10003", "diamond");
        new GuardBuyPresenter(view(GuardBuyContract.GuardBuyView.class, calls)).buyGuard("10002", "1", "504");
        await(calls, "showBuyGuardSuccess");
        assertEquals(diamonds - 30, number("users", "user_id", "10003", "diamond"));
        list.loadGuardList("10002");
        GuardConfigCollection after = (GuardConfigCollection) await(calls, "showGuardList", "showError")[1];
        assertEquals(before.getGuard().size() + 1, after.getGuard().size());
    }

    /** A room's contribution rank orders the givers by diamonds, its charm rank the receivers. */
    @Test
    public void roomRanksOrderTheGiversAndTheReceivers() throws Exception {
        PwServer.signIn("10003");
        java.util.Map<String, String> gift = params("gift_id", "1", "pw_uid", "10002", "number", "5", "room_id", "502");
        assertEquals(1, RetrofitEngine.getInstence().API().sendGift(gift).blockingFirst().getCode());
        RankListPresenter ranks = new RankListPresenter(view(RankListContract.RankListView.class, calls));
        ranks.getGx("502", LoginUtils.getToken());
        InnerRankList.Bean giver = ((InnerRankList) await(calls, "getGxSuccess", "refreshFail")[1]).getDay().get(0);
        assertEquals(1, giver.getRank());
        assertTrue(Long.parseLong(giver.getTotal()) >= 5);
        ranks.getMl("502", LoginUtils.getToken());
        assertEquals(10002, ((InnerRankList) await(calls, "getMlSuccess", "refreshFail")[1]).getWeek().get(0).getUid());
    }

    /** A user joins the PK team of their room, once; their PK card then says so. */
    @Test
    @SuppressWarnings("unchecked")
    public void aUserJoinsTheirRoomsPkTeamOnce() {
        PwServer.signIn("10002");
        PKPresenter pk = new PKPresenter(view(IPKView.class, calls));
        pk.joinTeam("9001", "502");
        Map<String, List<PKUpdateScoreBean.PKCapacity>> teams =
                (Map<String, List<PKUpdateScoreBean.PKCapacity>>) await(calls, "showJoinTeamSuccess", "showErrorToast")[1];
        assertEquals(10002, teams.get("502").get(0).getUid());
        assertTrue(teams.get("501").isEmpty());
        pk.getPKPersonalData("10002", "9001", "502");
        assertTrue(((PKPersonalData) await(calls, "showPKPersonalData", "showErrorToast")[1]).isIs_join());
    }

    /** The love wall lists the big gifts; only a giver on it may add a love note, which then shows; the app's ranks. */
    @Test
    @SuppressWarnings("unchecked")
    public void theLoveWallTakesANoteFromAGiverOnIt() {
        LoveWallPresenter wall = new LoveWallPresenter(view(LoveWallContract.LoveWallView.class, calls));
        PwServer.signIn("10002");
        wall.setExpress(params("content", "520"));
        assertEquals("你还没有上墙的礼物", await(calls, "loveExpressSuccess", "loveExpressError")[1]);
        PwServer.signIn("10001");
        wall.setExpress(params("content", "一直在"));
        await(calls, "loveExpressSuccess");
        wall.refreshList(params("page", "1", "limit", "10"));
        List<com.callenix.peiwan.mvp.chatroom.bean.LoveWitnessListBean> rows =
                (List<com.callenix.peiwan.mvp.chatroom.bean.LoveWitnessListBean>) await(calls, "refreshSuccess", "refreshNoData", "refreshFail")[1];
        assertEquals("一直在", rows.get(0).getExpress());
        // the love wall screen (from the app's home) lists them too
        RecyclerView wallRows = Robolectric.buildActivity(ChatRoomLoveWallActivity.class).setup().get().findViewById(R.id.love_wall_rv);
        assertTrue("love wall screen", until(() -> wallRows.getAdapter() != null && wallRows.getAdapter().getItemCount() > 0));
        // the app's contribution rank puts a giver of the day in its place
        PwServer.signIn("10003");
        assertEquals(1, RetrofitEngine.getInstence().API().sendGift(params("gift_id", "1", "pw_uid", "10002", "number", "1", "room_id", "501"))
                .blockingFirst().getCode());
        new VolvoRankPresenter(view(VolvoRankContract.VolvoRankView.class, calls)).getVolvoRank(params());
        VolvoRankBean ranks = (VolvoRankBean) await(calls, "VolvoRankSuccess", "VolvoRankError")[1];
        assertTrue(Integer.parseInt(ranks.getDay().getUser_info().getRank()) < 100);
    }

    /** The guard tab, tapped on the love wall: the app's guards with their companions, the first three on top. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theGuardTabShowsTheGuards() {
        ChatRoomLoveWallActivity wall = Robolectric.buildActivity(ChatRoomLoveWallActivity.class).setup().get();
        View screen = wall.getWindow().getDecorView();
        layOut(screen);
        tap(tab(screen, wall.getString(R.string.square_top_list_guard)));
        View guards = wall.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GuardFragment).findFirst().get().getView();
        assertTrue("the guards", until(() -> {
            layOut(screen);  // the list shows its header
            return guards.findViewById(R.id.love_guard_jin_name) != null && "小雨".equals(text(guards, R.id.love_guard_jin_name));
        }));
        assertEquals("陪玩小鹿", text(guards, R.id.love_guard_jin_pwname_tv));
        RecyclerView list = guards.findViewById(R.id.love_guard_rv);
        list.scrollBy(0, list.getChildAt(0).getHeight());  // the user scrolls past the top three
        assertEquals("阿明", text(guards, R.id.love_guard_pwname_tv));  // the fourth, the list's first row
    }

    /** The tab (the view a tap on its title reaches) whose title is that text. */
    private static View tab(View v, String title) {
        if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) return (View) v.getParent();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View tab = tab(((android.view.ViewGroup) v).getChildAt(i), title);
            if (tab != null) return tab;
        }
        return null;
    }

    /** The radio room entered, its box shown, open (its last ten seconds) and tapped. */
    private static RadioRoomActivity openBox() {
        RadioRoomActivity room = RoomTests.enterRadioRoom();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);  // the room puts its box up after half a second
        assertTrue("the box opens", until(() -> room.findViewById(R.id.room_activity_box_close_time_tv) != null
                && "开启".contentEquals(((TextView) room.findViewById(R.id.room_activity_box_close_time_tv)).getText())));
        room.findViewById(R.id.room_activity_box_close_time_tv).performClick();
        return room;
    }

    /** The gift panel of room 503 as a room opens it (gift list preloaded), 10002 on seat 2 and 10001 on seat 5. */
    private static GiftDialogActivity openPanel() throws Exception {
        java.util.Map<String, String> p = params("g_type", "3", "source", "android", "room_id", "503");
        GiftListBean gifts = RetrofitEngine.getInstence().API().getChatRoomGiftNew(p).blockingFirst().getData();
        String members = "{\"10001\":{\"uid\":\"10001\",\"nickname\":\"阿明\"},\"10002\":{\"uid\":\"10002\",\"nickname\":\"小雨\"},"
                + "\"10003\":{\"uid\":\"10003\",\"nickname\":\"陪玩小鹿\"}}";
        RoomBean room = new RoomBean("{\"room_id\":\"503\",\"preside\":\"\",\"laoban\":\"\",\"tips\":\"\",\"room_info\":{\"room_type\":\"4\"},"
                + "\"mic_member\":{\"1\":\"\",\"2\":\"10002\",\"3\":\"\",\"4\":\"\",\"5\":\"10001\",\"6\":\"\",\"7\":\"\",\"8\":\"\"},"
                + "\"close_mic_member\":[],\"member_list\":" + members + "}");
        return RoomTests.open(GiftDialogActivity.class, new Intent().putExtra("gift", gifts).putExtra("roomBean", room));
    }

    /** Whether the panel shows the pages of that tab (GIFT_BAG, GIFT_PRIVILEGE), laid out. */
    private static boolean showsTab(GiftDialogActivity panel, int tab) {
        View screen = panel.getWindow().getDecorView();
        layOut(screen);  // the pager makes its pages
        ShadowLooper.idleMainLooper();
        layOut(screen);  // and the pages their rows
        return panel.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftFragment
                && ((GiftFragment) f).giftClass == tab && f.getView() != null && f.getView().isShown());
    }

    private static LotteryTurntableDialog lotteryDialog(AppCompatActivity room) {
        for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().getFragments())
            if (f instanceof LotteryTurntableDialog && ((LotteryTurntableDialog) f).getDialog() != null) return (LotteryTurntableDialog) f;
        return null;
    }

    private static long number(String list, String field, String value, String key) {
        synchronized (server.state) {
            return (long) Double.parseDouble(State.str(server.state.find(list, field, value), key));
        }
    }

    /** How many of the gift uid's backpack holds. */
    private static long bag(String uid, String giftId) {
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.list("bags")) {
                JsonObject b = e.getAsJsonObject();
                if (State.str(b, "uid").equals(uid) && State.str(b, "gift_id").equals(giftId)) return b.get("num").getAsLong();
            }
            return 0;
        }
    }

    private static long charm(String uid) {
        synchronized (server.state) {
            JsonObject cp = server.state.find("rooms", "room_id", "503").getAsJsonObject("usercp");
            return cp.has(uid) ? cp.get(uid).getAsLong() : 0;
        }
    }

    /** With fewer than four gifts in the week stars, a tap on an empty gift tile changes nothing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anEmptyWeekStarTileIsIgnored() throws Exception {
        RoomTests.logIn("10003", "陪玩小鹿");
        com.google.gson.JsonArray gifts = server.state.list("room_gifts");
        List<com.google.gson.JsonElement> kept = new ArrayList<>();
        synchronized (server.state) {  // a store of two room gifts; as found after
            while (gifts.size() > 2) kept.add(gifts.remove(2));
        }
        try {
            PlayRoomActivity2 room = RoomTests.enter("502", PlayRoomActivity2.class);
            BannerVp banners = room.findViewById(R.id.banner_ad);
            assertTrue("the banners", until(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3));
            banners.setCurrentItem(1, false);
            tap(RoomTests.shownPage(banners));
            assertTrue("the week stars", until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.red_people_shop_gift3_rl) != null));
            View stars = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            tap(stars.findViewById(R.id.red_people_shop_gift3_rl));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            tap(stars.findViewById(R.id.red_people_shop_close));
            RoomTests.leave();
        } finally {
            synchronized (server.state) {
                for (com.google.gson.JsonElement e : kept) gifts.add(e);
            }
        }
    }

    /** The gift panel, made again by the phone (turned), still shows its gifts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theGiftPanelMadeAgainStillShowsItsGifts() throws Exception {
        Intent intent = openPanel().getIntent();
        ActivityController<GiftDialogActivity> panel = Robolectric.buildActivity(GiftDialogActivity.class, intent).setup();
        panel.recreate();
        View screen = panel.get().getWindow().getDecorView();
        assertTrue(until(() -> {
            layOut(screen);  // the pager makes its pages
            ShadowLooper.idleMainLooper();
            layOut(screen);  // and the pages their rows
            return shows(screen, "玫瑰");
        }));
        panel.pause().stop().destroy();
    }

    /** The panel a member card opens (the room's noble rank, no gift list passed in): the gifts it fetched come back on
     * 礼物 after 特权, and too few diamonds offers the top-up. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePanelFromAMemberCardKeepsTheGiftsItFetched() throws Exception {
        RoomTests.logIn("10003", "陪玩小鹿");
        PlayRoomActivity2 room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer guest = RoomTests.join("10002", "502");
        RecyclerView rank = room.findViewById(R.id.recycler_rank);
        assertTrue("the noble rank", until(() -> {
            layOut(room.getWindow().getDecorView());
            return rank.getChildCount() > 0;
        }));
        tap(rank.getChildAt(0));
        android.app.Activity card = RoomTests.open(RoomUserDetailDialogActivity.class, RoomTests.delivered(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertTrue(until(() -> "小雨".equals(text(card, R.id.tv_name))));
        layOut(card.getWindow().getDecorView());
        tap(card.findViewById(R.id.ll_sendgift));
        GiftDialogActivity panel = RoomTests.open(GiftDialogActivity.class, RoomTests.delivered(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertTrue("the gifts", until(() -> showsTab(panel, GiftDialogActivity.GIFT_NORMAL) && shows(panel.getWindow().getDecorView(), "玫瑰")));
        tap(panel.findViewById(R.id.layout_tequan));
        assertTrue("the 特权 page", until(() -> showsTab(panel, GiftDialogActivity.GIFT_PRIVILEGE)));
        tap(panel.findViewById(R.id.layout_gift));
        assertTrue("the gifts again", until(() -> showsTab(panel, GiftDialogActivity.GIFT_NORMAL) && shows(panel.getWindow().getDecorView(), "玫瑰"), 2000));
        RoomTests.pickGift(panel, "跑车");
        ((EditText) panel.findViewById(R.id.tv_addnum)).setText("1000");
        tap(panel.findViewById(R.id.tv_ds));
        assertTrue("too few diamonds", until(panel::isFinishing));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass().getSimpleName().equals("RechargeDialog")));
        RoomTests.quit("502", guest);
    }

    /** The panel opened on 背包 with no gift list passed in: the 礼物 list, answered after the backpack, stays off the
     * 背包 page and shows on 礼物. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGiftListAnsweredAfterTheBackpackStaysOffIt() throws Exception {
        PwServer.signIn("10003");
        Intent intent = new Intent(openPanel().getIntent()).putExtra("IndicatorFlag", "CLACK_FLAG_TO_PACK");
        intent.removeExtra("gift");
        List<Runnable> asked = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(asked::add));  // held, to answer in turn
        GiftDialogActivity panel;
        try {
            panel = RoomTests.open(GiftDialogActivity.class, intent);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        asked.get(1).run();  // the backpack first
        ShadowLooper.idleMainLooper();
        asked.get(0).run();  // then the gift list
        asked.get(2).run();  // and the balance
        assertTrue("the 背包 page", until(() -> showsTab(panel, GiftDialogActivity.GIFT_BAG)));
        assertFalse(shows(panel.getWindow().getDecorView(), "玫瑰"));
        tap(panel.findViewById(R.id.layout_gift));
        assertTrue("the gifts", until(() -> showsTab(panel, GiftDialogActivity.GIFT_NORMAL) && shows(panel.getWindow().getDecorView(), "玫瑰")));
    }
}
