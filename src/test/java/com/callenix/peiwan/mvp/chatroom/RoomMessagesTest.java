package com.callenix.peiwan.mvp.chatroom;

import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.BaseRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.DoubleHitGiftRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GiftRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GuardRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.LuckyTurntableRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.PickRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.RedPacketGoneRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.RedPacketWornRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.SendRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TreasureBoxMsgBean;
import com.callenix.peiwan.mvp.chatroom.ui.GiftDialogActivity;
import com.callenix.peiwan.mvp.chatroom.ui.LedRedPacketActivity;
import com.callenix.peiwan.mvp.chatroom.ui.PlayRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.ui.RadioRoomActivity;
import com.callenix.peiwan.mvp.chatroom.ui.SendRedPacketActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.stubserver.PeiwanApi;
import com.callenix.stubserver.State;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.List;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What another user does in a voice room reaches this user's screen (user 10001 in the play
 * room 502 or the radio room 504). The other user is a second phone (PwServer.Peer) sending what its app sends:
 * the HTTP call through the server first, then the room's socket message.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMessagesTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PwServer.start();
    }

    @Before
    public void logIn() {
        RoomTests.logIn("10001", "阿明");
    }

    @After
    public void leave() {
        RoomTests.leave();
    }

    /**
     * Another user's gift to seat 2 leaves their diamonds and shows here as the combo banner, then as its
     * line when the combo ends; a gift to two seats shows a line for each receiver.
     */
    @Test
    public void anotherUsersGiftShowsOnThisScreen() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer seated = RoomTests.join("10002", "502");
        PwServer.Peer giver = RoomTests.join("10003", "502");
        seated.send("up_mic", "{\"room_id\":\"502\",\"location\":\"2\"}");
        PwServer.waitUntil(() -> "10002".equals(seat(room, 2)), "10002 on seat 2");
        long diamonds = diamonds("10003");
        give(giver, "10002", true);
        assertEquals(diamonds - 1, diamonds("10003"));
        assertTrue("the combo banner", until(() -> shows(room, R.id.tv_from, "陪玩小鹿") && shows(room, R.id.tv_get, "小雨")));
        assertTrue("the gift line", until(() -> line(room, DoubleHitGiftRoomMsgBean.class, "赠送给  小雨")));
        giver.send("user_defined", "{\"child_action\":\"gift\",\"room_id\":\"502\",\"pw_uid\":\"10002\",\"comboFinish\":\"1\"}");
        api("10003", "v2/end_of_combo.json", "combo_orderid", "");

        seated.send("admin_pw_mic", "{\"room_id\":\"502\",\"pw_uid\":\"10001\",\"location\":\"5\"}");  // the room's owner seats this user
        PwServer.waitUntil(() -> "10001".equals(seat(room, 5)), "10001 on seat 5");
        give(giver, "10002,10001", false);
        assertEquals(diamonds - 3, diamonds("10003"));
        assertTrue("a line each", until(() -> line(room, GiftRoomMsgBean.class, "赠送给 小雨  X1") && line(room, GiftRoomMsgBean.class, "赠送给 阿明  X1")));
        // and in the room's history, which the screen shows again when reopened (from the floating window)
        assertTrue("a line each in the history", until(() -> line(IApp.getInstance().roomEngine.messageAdapter.getData(), GiftRoomMsgBean.class, "赠送给 阿明  X1")));
        RoomTests.quit("502", seated, giver);
    }

    /**
     * A gift from this user's side (as 10003, whose diamonds the gift tests spend): its gift to the two seated
     * users reaches them. (A gift to one seat goes out through the combo, which the room screens get by the event
     * bus, where the earlier tests' screens still listen.)
     */
    @Test
    public void thisUsersGiftReachesTheOthersInTheRoom() throws Exception {
        WebSocketManage.getInstance(RuntimeEnvironment.getApplication()).closeConnect();
        RoomTests.logIn("10003", "陪玩小鹿");
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer seated = RoomTests.join("10002", "502");
        PwServer.Peer other = RoomTests.join("10001", "502");
        seated.send("up_mic", "{\"room_id\":\"502\",\"location\":\"2\"}");
        other.send("up_mic", "{\"room_id\":\"502\",\"location\":\"3\"}");
        PwServer.waitUntil(() -> "10002".equals(seat(room, 2)) && "10001".equals(seat(room, 3)), "10002 and 10001 seated");
        long diamonds = diamonds("10003");
        // the panel as the room's gift button opens it (the button is a GifImageView, whose decoder is native: not under Robolectric)
        GiftListBean list = RetrofitEngine.getInstence().API().getChatRoomGiftNew(PwServer.params("g_type", "3", "source", "android", "room_id", "502"))
                .blockingFirst().getData();
        Intent panel = new Intent().putExtra("gift", list).putExtra("roomBean", IApp.getInstance().roomEngine.roomBean);
        GiftDialogActivity gifts = RoomTests.open(GiftDialogActivity.class, panel);
        gifts.findViewById(R.id.layout_allmai).performClick();
        RoomTests.pickGift(gifts, "玫瑰");
        ((EditText) gifts.findViewById(R.id.tv_addnum)).setText("1");
        gifts.findViewById(R.id.tv_ds).performClick();
        JsonObject gift = seated.next("user_defined");
        if (!"gift".equals(State.str(gift, "child_action"))) gift = seated.next("user_defined");  // after the hot score
        assertEquals("10003", State.str(gift, "userid"));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("10001", "10002")),
                new java.util.HashSet<>(java.util.Arrays.asList(State.str(gift, "pw_uid").split(","))));
        assertEquals("玫瑰", State.str(gift, "gift_name"));
        assertEquals(diamonds - 2, diamonds("10003"));
        RoomTests.quit("502", seated, other);
    }

    /** Another user's big turntable prize shows as a line (awardType 1) and as a banner over the room (awardType 2). */
    @Test
    public void anotherUsersTurntablePrizeShowsAsALineAndABanner() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer winner = RoomTests.join("10003", "502");
        for (String type : new String[]{"1", "2"})  // a prize of 1314 or more sends both, as the turntable does
            winner.send("user_defined", "{\"child_action\":\"turntable_result\",\"room_id\":\"502\",\"awardType\":\"" + type
                    + "\",\"uid\":\"10003\",\"nickName\":\"陪玩小鹿\",\"awardName\":\"城堡\",\"awardPrice\":\"1314\",\"awardNum\":\"1\"}");
        assertTrue("the prize line", until(() -> line(room, LuckyTurntableRoomMsgBean.class, "陪玩小鹿 抽中 城堡 X1")));
        assertTrue("the prize banner", until(() -> shows(room, R.id.tv_content, "抽中 城堡 X1")));
        RoomTests.quit("502", winner);
    }

    /** Another user's gift worth 1314 or more, in another room, shows here as the appointed-gift banner; its 去看看 takes this user to that room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anotherUsersDearGiftShowsItsBannerWhichLeadsToItsRoom() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer giver = RoomTests.join("10003", "503");
        JsonObject me = server.state.find("users", "user_id", "10003");
        synchronized (server.state) {
            me.addProperty("diamond", String.valueOf(diamonds("10003") + 1400));  // what the gift takes
        }
        assertEquals(1, api("10003", "v3/send_gift.json", "gift_id", "2", "pw_uid", "10002", "number", "14", "room_id", "503").get("code").getAsInt());  // 跑车 (100) x14
        assertTrue("the banner", until(() -> shows(room, R.id.tv_plane, "陪玩小鹿  送给  小雨  14个") && shows(room, R.id.bt_plane, "去看看")));
        layOut(room.getWindow().getDecorView());
        tap(room.findViewById(R.id.bt_plane));
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        PwServer.waitUntil(() -> engine.isRunning() && "503".equals(engine.roomBean.room_id), "the giver's room");
        RoomTests.quit("503", giver);
    }

    /** This user's red packet reaches the others; another user's grab shows here; a tap on the packet grabs the last share and the others learn it is gone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRedPacketReachesTheRoomAndIsGrabbedFromItsLine() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer other = RoomTests.join("10002", "502");
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, new Intent().putExtra("roomId", "502")).setup().get();
        TextView balance = send.findViewById(R.id.tv_user_money);
        assertTrue("balance", until(() -> balance.getText().toString().startsWith("当前余额")));
        ((EditText) send.findViewById(R.id.ed_red_money)).setText("2");
        ((EditText) send.findViewById(R.id.ed_red_num)).setText("2");
        send.findViewById(R.id.btn_send).performClick();
        JsonObject packet = other.next("send_red_packet");
        assertEquals("10001", State.str(packet, "userid"));
        String order = State.str(packet, "red_order_id");
        assertTrue("the packet line", until(() -> line(room, SendRedPacketRoomMsgBean.class, "阿明")));

        assertEquals(1, api("10002", "v2/pickRedPacket.json", "order_id", order, "f_uid", "10001").get("code").getAsInt());
        other.send("receive_red_packet", "{\"room_id\":\"502\",\"red_order_id\":\"" + order + "\",\"f_uid\":\"10001\",\"f_nickname\":\"阿明\","
                + "\"t_uid\":\"10002\",\"t_nickname\":\"小雨\",\"data_msg\":\"" + State.str(packet, "message") + "\",\"money\":\"2\"}");
        assertTrue("the grab line", until(() -> line(room, PickRedPacketRoomMsgBean.class, "小雨领取了你的红包")));

        RecyclerView lines = room.findViewById(R.id.recycler_message);
        List<BaseRoomMsgBean> shown = ((RoomMsgAdapter) lines.getAdapter()).getData();
        int at = -1;
        for (int i = 0; i < shown.size(); i++) if (shown.get(i) instanceof SendRedPacketRoomMsgBean) at = i;
        layOut(lines);
        lines.scrollToPosition(at);
        layOut(lines);
        tap(lines.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.layout_red_packet));
        assertTrue("the grab window", until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.img_open_packet) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.img_open_packet).performClick();
        assertEquals(order, State.str(other.next("red_packet_gone"), "red_order_id"));
        assertTrue("the gone line", until(() -> line(room, RedPacketGoneRoomMsgBean.class, "你的红包已经被领完")));
        Intent[] result = new Intent[1];
        assertTrue("the result screen", until(() -> {
            result[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return result[0] != null && LedRedPacketActivity.class.getName().equals(result[0].getComponent().getClassName());
        }));
        // its rows say when each share was grabbed, as a date and time
        Activity grabs = Robolectric.buildActivity(LedRedPacketActivity.class, result[0]).setup().get();
        layOut(grabs.getWindow().getDecorView());
        String when = text(grabs, R.id.tv_item_pick_time);
        assertTrue(when, when.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // the packet is all grabbed: one row, the largest share (the first of equal ones), is the luck king
        RecyclerView picks = grabs.findViewById(R.id.recycle_view);
        assertEquals(2, picks.getChildCount());
        assertTrue(picks.getChildAt(0).findViewById(R.id.tv_lucky_king).isShown());
        assertFalse(picks.getChildAt(1).findViewById(R.id.tv_lucky_king).isShown());
        RoomTests.quit("502", other);
    }

    /** In the radio room: another user's guard for the host and their treasure-box prize show as lines. */
    @Test
    public void anotherUsersGuardAndTreasureBoxShowInTheRadioRoom() throws Exception {
        Activity room = RoomTests.enterRadioRoom();
        PwServer.Peer buyer = RoomTests.join("10003", "504");
        long diamonds = diamonds("10003");
        assertEquals(1, api("10003", "v2/guard.json", "pw_uid", "10002", "guard_id", "1", "room_id", "504", "source", "1").get("code").getAsInt());
        assertEquals(diamonds - 30, diamonds("10003"));
        buyer.send("user_defined", "{\"child_action\":\"guard_msg\",\"guard_nickname\":\"小雨\",\"guard_num\":\"1\",\"guard_id\":\"1\",\"room_id\":\"504\",\"uid\":\"10003\"}");
        assertTrue("the guard line", until(() -> line(room, GuardRoomMsgBean.class, "小雨")));

        JsonObject prize = api("10003", "v3/grabBox.json", "box_log_id", "7001", "room_id", "504").getAsJsonObject("data");
        String won = State.str(prize, "relate_name") + " X" + State.str(prize, "num");
        buyer.send("user_defined", "{\"child_action\":\"treasure_box\",\"room_id\":\"504\",\"box_type\":\"1\",\"uid\":\"10003\",\"nickname\":\"陪玩小鹿\","
                + "\"relate_name\":\"" + State.str(prize, "relate_name") + "\",\"num\":\"" + State.str(prize, "num") + "\"}");
        assertTrue("the box line", until(() -> line(room, TreasureBoxMsgBean.class, "陪玩小鹿 打开宝箱获得 " + won)));
        synchronized (server.state) {  // the box as found, for the run's other tests
            server.state.find("treasure_boxes", "box_log_id", "7001").getAsJsonArray("grabbed").remove(new JsonPrimitive("10003"));
        }
        RoomTests.quit("504", buyer);
    }

    /** The gift as the sender's app sends it: send_gift.json, then the hot score and the gift (a combo for one receiver). */
    private static void give(PwServer.Peer giver, String to, boolean combo) throws Exception {
        JsonObject sent = api("10003", "v3/send_gift.json", "gift_id", "1", "pw_uid", to, "number", "1", "room_id", "502", "source", "2").getAsJsonObject("data");
        giver.send("user_defined", "{\"child_action\":\"hotScore\",\"room_id\":\"502\",\"hotScore\":\"" + State.str(sent, "hot_score") + "\"}");
        giver.send("user_defined", "{\"child_action\":\"gift\",\"room_id\":\"502\",\"gift_name\":\"玫瑰\",\"gift_path\":\"\",\"user_nickname\":\"陪玩小鹿\","
                + "\"play_pic_path\":\"\",\"gift_numbers\":\"1\",\"pw_uid\":\"" + to + "\",\"g_alias\":\"rose\",\"nickname\":\"陪玩小鹿\",\"price\":\"1\","
                + "\"recipient_uid\":\"" + to + "\",\"donor_uid\":\"10003\",\"order_id\":\"" + State.str(sent, "orderid") + "\",\"combo\":1,"
                + "\"isCombo\":\"" + (combo ? 1 : 0) + "\",\"comboFinish\":\"0\",\"is_free\":0,\"diamond\":\"" + State.str(sent, "diamond") + "\"}");
    }

    /** A peiwan API call as another phone's app makes it (its own token). */
    private static JsonObject api(String uid, String path, String... kv) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(server.url() + PeiwanApi.PREFIX + path).newBuilder().addQueryParameter("token", "pw-" + uid);
        for (int i = 0; i < kv.length; i += 2) url.addQueryParameter(kv[i], kv[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static long diamonds(String uid) {
        synchronized (server.state) {
            return (long) Double.parseDouble(State.str(server.state.find("users", "user_id", uid), "diamond"));
        }
    }

    private static String seat(Activity room, int location) {
        MemberInfo m = (MemberInfo) ((GridView) room.findViewById(R.id.grid_seat)).getAdapter().getItem(location - 1);
        return m == null ? null : m.uid;
    }

    /** Whether the room's message list holds a line of that kind whose text contains text. */
    private static boolean line(Activity room, Class<? extends BaseRoomMsgBean> kind, String text) {
        return line(((RoomMsgAdapter) ((RecyclerView) room.findViewById(R.id.recycler_message)).getAdapter()).getData(), kind, text);
    }

    private static boolean line(List<BaseRoomMsgBean> shown, Class<? extends BaseRoomMsgBean> kind, String text) {
        for (BaseRoomMsgBean m : shown)
            if (m.getClass() == kind && m.getContentSpan().toString().contains(text)) return true;
        return false;
    }

    /** Whether a view with that id anywhere on the screen shows text. */
    private static boolean shows(Activity room, int id, String text) {
        return shows(room.getWindow().getDecorView(), id, text);
    }

    private static boolean shows(View v, int id, String text) {
        if (v.getId() == id && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), id, text)) return true;
        return false;
    }

    /** The room's reminder that another user's red packet is not all grabbed shows as a line with their name whole by its icon. */
    @Test
    public void aRedPacketNotAllGrabbedShowsItsGiversNameWhole() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer giver = RoomTests.join("10002", "502");
        JsonObject warn = JsonParser.parseString("{\"room_id\":\"502\",\"userid\":\"10002\",\"nickname\":\"小雨\","
                + "\"red_order_id\":\"RP1\",\"message\":\"恭喜发财\",\"money\":\"2\"}").getAsJsonObject();
        server.socket.sendTo("10001", "red_packet_warn", warn);  // as the server reminds the room
        assertTrue("the line, the name whole", until(() -> {
            for (BaseRoomMsgBean m : ((RoomMsgAdapter) ((RecyclerView) room.findViewById(R.id.recycler_message)).getAdapter()).getData())
                if (m instanceof RedPacketWornRoomMsgBean && seen(m.getContentSpan()).contains("小雨的红包还没有领完")) return true;
            return false;
        }));
        RoomTests.quit("502", giver);
    }

    /** A line's text as it shows: a picture (ImageSpan) in place of each character it covers. */
    private static String seen(Spanned line) {
        StringBuilder out = new StringBuilder(line);
        for (ImageSpan icon : line.getSpans(0, line.length(), ImageSpan.class))
            for (int i = line.getSpanStart(icon); i < line.getSpanEnd(icon); i++) out.setCharAt(i, '\u25a1');
        return out.toString();
    }

    /** Another user's upgrade, whose banner frames this phone lacks, holds back no gift that flies to the seats after it. */
    @Test
    public void anUpgradeWithoutItsFramesHoldsBackNoGiftAfterIt() throws Exception {
        java.io.File picture = new java.io.File(Constants.ZIP_DOWNPATH + "gift/img/rose.png");  // the rose's picture as downloaded, for its flight
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        try {
            Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
            PwServer.Peer seated = RoomTests.join("10002", "502");
            PwServer.Peer giver = RoomTests.join("10003", "502");
            seated.send("up_mic", "{\"room_id\":\"502\",\"location\":\"2\"}");
            seated.send("admin_pw_mic", "{\"room_id\":\"502\",\"pw_uid\":\"10001\",\"location\":\"5\"}");
            PwServer.waitUntil(() -> "10002".equals(seat(room, 2)) && "10001".equals(seat(room, 5)), "10002 and 10001 seated");
            server.socket.sendTo("10001", "user_upgrade", JsonParser.parseString("{\"room_id\":\"502\",\"donor_uid\":\"10003\","
                    + "\"nickname\":\"陪玩小鹿\",\"after\":\"国王\",\"after_noble_id\":\"8\"}"));  // as the server tells the room
            java.lang.reflect.Field bean = RoomTests.field(PlayRoomActivity2.class, "bean");
            PwServer.waitUntil(() -> {
                try {
                    return "8".equals(((com.callenix.peiwan.mvp.chatroom.bean.RoomBean) bean.get(room)).member_list.get("10003").noble_id);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }, "the upgrade here");
            layOut(room.getWindow().getDecorView());
            List<View> flown = new java.util.ArrayList<>();  // the gift's copies laid over the room, flying to the seats
            ((ViewGroup) room.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child.getClass() == android.widget.ImageView.class) flown.add(child);
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
            give(giver, "10002,10001", false);
            assertTrue("the gift flies to the seats", until(() -> flown.size() == 2));
            RoomTests.quit("502", seated, giver);
        } finally {
            picture.delete();
        }
    }

    /** A dear gift's animated plane, whose frames this phone lacks, holds back no later plane: the next gift's plane flies over the room. */
    @Test
    public void aDearGiftsPlaneWithoutItsFramesHoldsBackNoLaterPlane() throws Exception {
        new java.io.File(Constants.ZIP_DOWNPATH + "gift/gfitPlane/").mkdirs();  // the gift plane's folder as downloaded (no frames); the dear gift's is not there
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        List<View> flown = RoomTests.planesOver(room);
        server.socket.sendTo("10001", "accept_room_push_gift", JsonParser.parseString("{\"uid\":10003,\"pw_uid\":\"10002\",\"gift_id\":3,"
                + "\"nickname\":\"陪玩小鹿\",\"pw_nickname\":\"小雨\",\"number\":1,\"g_alias\":\"castle\",\"room_id\":\"503\","
                + "\"animation_type\":\"animate\",\"animation\":\"castle_plane\",\"explain\":\"去看看\"}"));
        server.socket.sendTo("10001", "plane_show", JsonParser.parseString("{\"room_id\":\"503\",\"nickname\":\"阿杰\","
                + "\"pw_nickname\":\"小雨\",\"g_alias\":\"car\",\"number\":14}"));  // as the server flies them to every room
        PwServer.waitUntil(() -> !flown.isEmpty(), "the gift's plane");
        assertEquals("阿杰 赠送 小雨14个", ((TextView) flown.get(0).findViewById(R.id.tv_content)).getText().toString());
    }

    /** Another user's emoji on their seat, the room closed before it ends: the seat and the emoji are let go with the room. */
    @Test
    public void anEmojiOnASeatIsLetGoWhenTheRoomClosesBeforeItEnds() throws Exception {
        Activity room = RoomTests.enter("502", PlayRoomActivity2.class);
        PwServer.Peer seated = RoomTests.join("10002", "502");
        seated.send("up_mic", "{\"room_id\":\"502\",\"location\":\"2\"}");
        PwServer.waitUntil(() -> "10002".equals(seat(room, 2)), "10002 on seat 2");
        java.util.Map<?, ?> shown = (java.util.Map<?, ?>) RoomTests.field(EmojiAnimHelper.class, "viewMap").get(null);
        seated.send("chat", "{\"room_id\":\"502\",\"message\":\"[爆灯]\",\"type\":\"emoji\",\"bubble\":0}");
        View[] seat = new View[1];
        PwServer.waitUntil(() -> shown.containsKey(seat[0] = ((GridView) room.findViewById(R.id.grid_seat)).getChildAt(1).findViewById(R.id.iv_seat)),
                "the emoji on seat 2");
        RoomTests.quit("502", seated);
        RoomTests.leave();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(shown.containsKey(seat[0]));
    }
}
