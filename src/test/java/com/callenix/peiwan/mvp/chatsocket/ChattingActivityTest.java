/*
 * Tests the private chat screen and its message store with the app as 10001 and a peer socket as
 * 10002 on one stub server. setUp starts the server, connects the app, turns off the notification
 * ringtone preference and clears stored history with 10002, because LitePal's data lives across
 * tests in the same JVM. Tests send and receive one_chat messages, then check the server's state
 * lists (chats, orders, uploads, charm_gift_claims) and the rows DBManage stores. A status of 11
 * marks a row as sent and 12 as failed. Screens opened with open, or added by hand to opened, are
 * destroyed in tearDown before the peer and the app's socket close.
 */
package com.callenix.peiwan.mvp.chatsocket;

import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.peiwan.mvp.PwServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.app.hy.mine.message.ui.MessageActivity;
import com.callenix.app.hy.mine.message.ui.MessageChatListFragment;
import com.callenix.peiwan.R;
import com.callenix.peiwan.db.DBManage;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.popup.CommonPopupWindow;
import com.callenix.peiwan.widget.SimpleUserEmoticonsKeyBoard;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The private chat: 阿明 (10001) runs the app, 小雨 (10002) is another phone on the same chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChattingActivityTest {
    private StubServer server;
    private PwServer.Peer peer;
    /**
     * Every screen controller a test opens, so tearDown can destroy each one whatever the test
     * did.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = PwServer.start();
        PwServer.connect("10001");
        PwServer.onTop(ChattingActivity.class);
        // Robolectric has no system notification sound (RingtoneManager answers null)
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).put("ringtone", false);
        peer = new PwServer.Peer("10002");
        DBManage.deleteAll("10002");  // the store outlives a test here (LitePal keeps its database in the JVM)
    }

    @After
    public void tearDown() {
        // Destroys in opening order, then closes the peer before the app's socket.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        peer.close();
        WebSocketManage.getInstance(null).closeConnect();
    }

    /**
     * A chat with no order shows no order card; a text goes out, the server's receipt marks it sent; the
     * answer is stored, shown, read and acknowledged.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTextReachesThePeerAndTheAnswerIsStoredShownAndAcknowledged() throws Exception {
        ChattingActivity chat = open("10002");
        View screen = chat.getWindow().getDecorView();
        // Waits until the peer's name appears anywhere in the screen's view tree.
        waitUntil(() -> shows(screen, "小雨"), "the peer's info is loaded");
        assertFalse(chat.findViewById(R.id.layout_order_progress).isShown());
        SimpleUserEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_bar);
        keyboard.getEtChat().setText("晚上一起开黑吗");
        // Runs the main-looper work queued by setText before the send button is tapped.
        shadowOf(chat.getMainLooper()).idle();
        tap(keyboard.getBtnSend());
        JsonObject got = peer.next("one_chat");
        assertEquals("晚上一起开黑吗", got.get("content").getAsString());
        assertEquals("10001", got.get("userid").getAsString());
        // Status 11 is only reached once the server's receipt for this row arrives.
        waitUntil(() -> DBManage.findLast("10002").status == 11, "the receipt marks the row sent");

        // The peer's reply carries message_id 1, which the app's acknowledgement refers to.
        peer.send("one_chat", "{\"content\":\"好呀\",\"msg_type\":\"text\",\"to_uid\":\"10001\",\"message_id\":1}");
        waitUntil(() -> "好呀".equals(DBManage.findLast("10002").content), "the answer is stored");
        ChatBean answer = DBManage.findLast("10002");
        // itemType 0 is the kind this received text is stored as.
        assertEquals(0, answer.itemType);
        assertEquals(1, LitePal.find(ChatBean.class, answer.id).isRead);  // read at once: this chat is open
        // Row 1 because row 0 is this user's own sent text.
        assertEquals("好呀", ((TextView) row(chat, 1).findViewById(R.id.tv_content)).getText().toString());
        // lastChat reads the newest chat the server holds; its delivered flag turns true once the
        // app acknowledges the reply.
        waitUntil(() -> lastChat().get("delivered").getAsBoolean(), "the app acknowledges it");
    }

    /** Orders in the chat: a chat with an accepted order shows its card, whose 确认完成 completes the order on the server. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aChatWithAnAcceptedOrderShowsItsCardWhichCompletesIt() throws Exception {
        StubServerTests.start("hy-10001");  // the hy sign-in, through which the order is completed
        // A deep copy of fixture order PW1001 under a fresh id, so the fixture itself is left
        // unchanged.
        JsonObject order = server.state.find("orders", "order_id", "PW1001").deepCopy();
        order.addProperty("order_id", "PW" + server.state.newId());
        order.addProperty("cancel_order_status", "0");
        order.addProperty("order_status", "3");  // paid below, and accepted by the companion
        server.state.list("orders").add(order);
        // markPaid must return true, meaning it found and paid the new order.
        assertTrue(server.markPaid(order.get("order_id").getAsString()));
        // The chat is opened with 10003, whose order the card is expected to show.
        View card = open("10003").findViewById(R.id.layout_order_progress);
        waitUntil(card::isShown, "the order card");
        assertEquals("王者荣耀 2局", ((TextView) card.findViewById(R.id.tv_name)).getText() + " " + ((TextView) card.findViewById(R.id.tv_num)).getText());
        tap(card.findViewById(R.id.bt_complete));
        // Confirms the completion in the dialog the card opened, through its tv_right button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Reads the same object that was added to the server's list, so the server's in-place
        // change of order_status from 3 to 4 is visible here.
        waitUntil(() -> "4".equals(order.get("order_status").getAsString()), "the order is completed on the server");
        // Removed so later tests in this JVM do not see the extra order.
        server.state.list("orders").remove(order);
    }

    /** Images in the chat: a picked picture is uploaded first, then the peer gets its address on the image host. */
    @Test
    public void aPickedImageIsUploadedThenSent() throws Exception {
        ChattingActivity chat = open("10002");
        File picture = new File(chat.getCacheDir(), "shot.jpg");
        // Three bytes are enough, since only the file's presence and upload matter.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        MediaEntity media = new MediaEntity();
        media.setLocalPath(picture.getPath());
        // what the gallery screen answers to openSelect (request 1)
        Method result = ChattingActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(chat, 1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("PHOENIX_RESULT", new ArrayList<>(Collections.singletonList(media))));

        JsonObject got = peer.next("one_chat");
        assertEquals("image", got.get("msg_type").getAsString());
        JsonArray uploads = server.state.list("uploads");
        // The content must be the image host's base joined to the path of the latest upload, which
        // shows the upload happened before the send.
        assertEquals("http://img1.imagehost.example" + uploads.get(uploads.size() - 1).getAsString(), got.get("content").getAsString());
        waitUntil(() -> DBManage.findLast("10002").status == 11, "the receipt marks the row sent");
    }

    /** A received message is reported through its menu; an admin gift is claimed by a tap, once. */
    @Test
    public void aMessageIsReportedAndAnAdminGiftClaimed() throws Exception {
        ChattingActivity chat = open("10002");
        // Two incoming messages, a text and then an admin gift, so the adapter positions are 0 and
        // 1.
        peer.send("one_chat", "{\"content\":\"加我微信\",\"msg_type\":\"text\",\"to_uid\":\"10001\"}");
        peer.send("one_chat", "{\"content\":\"\",\"msg_type\":\"admin_gift\",\"to_uid\":\"10001\"}");
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2, "both messages shown");

        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        // A long press on the text opens the private popupWindow menu, read by reflection through
        // field.
        row(chat, 0).findViewById(R.id.tv_content).performLongClick();
        ((CommonPopupWindow) field(chat, "popupWindow")).getContentView().findViewById(R.id.tv_report).performClick();
        // The report is confirmed in the dialog that follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The server marks the chat it holds under this row's chat_id as reported.
        String reported = String.valueOf(adapter.getItem(0).chat_id);
        waitUntil(() -> server.state.find("chats", "chat_id", reported).has("reported"), "the report reaches the server");

        row(chat, 1).findViewById(R.id.admin_gift).performClick();
        ChatBean gift = adapter.getItem(1);
        // A claimed gift is stored with content "1", which is what stops a second claim.
        waitUntil(() -> "1".equals(LitePal.find(ChatBean.class, gift.id).content), "the gift is marked claimed");
        // The count of claims after the first tap; a second tap must leave it unchanged.
        int claims = server.state.list("charm_gift_claims").size();
        row(chat, 1).findViewById(R.id.admin_gift).performClick();  // claimed: no second request
        // Runs posted work so a second request, if one were made, would already be counted.
        shadowOf(chat.getMainLooper()).idle();
        assertEquals(claims, server.state.list("charm_gift_claims").size());
    }

    /** Hy's message centre lists the conversation with its last message and unread count, and opens it. */
    @Test
    public void theMessageCentreListsTheConversationAndOpensIt() {
        // The message arrives while MessageActivity is the top screen, so it is listed as unread.
        PwServer.onTop(MessageActivity.class);
        peer.send("one_chat", "{\"content\":\"在吗\",\"msg_type\":\"text\",\"to_uid\":\"10001\"}");
        waitUntil(() -> DBManage.findLast("10002") != null, "the message is stored");

        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class).setup();
        opened.add(centre);
        layOut(centre.get().getWindow().getDecorView());
        MessageChatListFragment[] made = new MessageChatListFragment[1];
        // The chat tab is added to the fragment manager after setup, so it is polled for.
        waitUntil(() -> {
            for (Object f : centre.get().getSupportFragmentManager().getFragments())
                if (f instanceof MessageChatListFragment) made[0] = (MessageChatListFragment) f;
            return made[0] != null;
        }, "the chat tab is made");
        MessageChatListFragment tab = made[0];
        waitUntil(() -> !tab.getAllList().isEmpty(), "the conversations are listed");
        // Other conversations may come first, so the loop searches for 10002's row; a missing row
        // ends the loop with an index error.
        int position = 0;
        while (!"10002".equals(tab.getAllList().get(position).getTouid())) position++;
        MessageListBean row = tab.getAllList().get(position);
        assertEquals("在吗", row.getNote());
        // Unread is held as a string; "1" counts the single message sent above.
        assertEquals("1", row.getUnread());
        assertEquals("小雨", row.getAuthor());

        RecyclerView list = tab.getView().findViewById(com.callenix.app.hy.R.id.recycler_view);
        layOut(list);
        // Tapping the row must start ChattingActivity for that conversation.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", next.getStringExtra("touid"));
    }

    /** The store's rules: history pages of 30 (newest page first, each oldest first); rows still sending fail at start. */
    @Test
    public void historyPagesThirtyRowsAndPendingRowsFailOnStart() {
        // 10009 is not used by any other test, so its rows are only these 45.
        DBManage.deleteAll("10009");
        // Forty-five rows numbered 0 to 44 in their content, all with status 10, a state that
        // changeSendFail later turns to failed.
        for (int i = 0; i < 45; i++) new ChatBean("第" + i + "条", "10009", "10001", 10, 1000L + i).save();
        assertEquals(30, DBManage.findByPage("10009", 1).size());
        // Page 1 holds the newest 30 rows, 15 to 44, in oldest-first order, so its first row is
        // number 15; page 2 holds rows 0 to 14, and page 0 is empty.
        assertEquals("第15条", DBManage.findByPage("10009", 1).get(0).content);
        assertEquals(15, DBManage.findByPage("10009", 2).size());
        assertEquals(0, DBManage.findByPage("10009", 0).size());
        DBManage.changeSendFail();  // as IApp.init does at every start
        // Every one of the 45 rows now has status 12, failed.
        assertEquals(45, LitePal.where("touid = ? and status = ?", "10009", "12").count(ChatBean.class));
    }

    /** Receipts: offline, a send fails at once; a message kept by the server arrives at the next login and is acknowledged. */
    @Test
    public void offlineASendFailsAndKeptMessagesArriveAtLogin() throws Exception {
        // Offline before the peer sends, so the server must hold the message for a later login.
        WebSocketManage.getInstance(null).closeConnect();
        peer.send("one_chat", "{\"content\":\"上线了告诉我\",\"msg_type\":\"text\",\"to_uid\":\"10001\",\"message_id\":2}");
        // The peer's return_receipt_status is consumed here, so the message is already held before
        // the app sends or reconnects.
        peer.next("return_receipt_status");
        ChattingActivity chat = open("10002");
        send(chat, "发不出去");
        // With no connection the row is failed at once (status 12) rather than left waiting for a
        // receipt.
        assertEquals(12, DBManage.findLast("10002").status);

        // Reconnecting is what delivers the held message, which the app then stores and
        // acknowledges.
        PwServer.connect("10001");
        waitUntil(() -> "上线了告诉我".equals(DBManage.findLast("10002").content), "the kept message arrives");
        waitUntil(() -> lastChat().get("delivered").getAsBoolean(), "the app acknowledges it");
    }

    /**
     * Builds the chat screen for touid through its full lifecycle and records its controller in
     * opened for tearDown.
     */
    private ChattingActivity open(String touid) {
        ActivityController<ChattingActivity> c = Robolectric.buildActivity(ChattingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class).putExtra("touid", touid)).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Unlike the first test, no looper idle runs between setText and the click.
     */
    private static void send(ChattingActivity chat, String text) {
        SimpleUserEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_bar);
        keyboard.getEtChat().setText(text);
        keyboard.getBtnSend().performClick();
    }

    /** The shown row at position, the list laid out at a phone's size. */
    private static View row(ChattingActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        layOut(list);
        // The holder exists only for laid-out positions; an unlaid position returns null and fails
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /**
     * Holds the state's lock so the size and the element read belong together; an empty chats list
     * throws.
     */
    private JsonObject lastChat() {
        synchronized (server.state) {
            return server.state.list("chats").get(server.state.list("chats").size() - 1).getAsJsonObject();
        }
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, not at its superclasses.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A message that comes while the app shows no screen (the system reports no task) is stored and notified. */
    @Test
    public void aMessageWhileNoScreenIsShownIsNotified() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty task list makes the app see no screen shown.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        peer.send("one_chat", "{\"content\":\"睡了吗\",\"msg_type\":\"text\",\"to_uid\":\"10001\"}");
        waitUntil(() -> DBManage.findLast("10002") != null && "睡了吗".equals(DBManage.findLast("10002").content), "the message is stored");
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message must be posted as notification id 2.
        waitUntil(() -> shadowOf(notices).getNotification(2) != null, "the message is notified");
    }
}
