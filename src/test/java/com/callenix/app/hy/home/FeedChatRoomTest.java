package com.callenix.app.hy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.login.ui.LoginActivity;
import com.callenix.app.hy.misc.util.ChatRoomUtil;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.ChatRoomEngine;
import com.callenix.peiwan.mvp.login.bean.LoginBean;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hy job 21: a chat-room banner or ad in the feed enters peiwan's voice room, after login and once the socket is up. */
@RunWith(RobolectricTestRunner.class)
public class FeedChatRoomTest {
    @BeforeClass
    public static void server() throws Exception {
        HomeServer.start();
    }

    @Test
    public void enteringARoomAsksForLoginThenWaitsForTheSocket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        WebSocketManage socket = WebSocketManage.getInstance(app);
        socket.closeConnect();

        HomeServer.login("");
        ChatRoomUtil.checkAndEnterRoom(feed, "501");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // signed in while the socket is down: a headless fragment waits for it, then joins the room
        HomeServer.login("10001");
        ChatRoomUtil.checkAndEnterRoom(feed, "501");
        feed.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(feed.getSupportFragmentManager().findFragmentByTag("CHAT_ROOM_TAG"));
        LoginBean user = new LoginBean();
        user.ky_uid = "10001";
        user.token = "pw-10001";
        user.chat_token = "chat-10001";
        LoginUtils.setmLoginBean(user);
        socket.startConnect();
        HomeServer.idleUntil(() -> "501".equals(engine.roomId));
        assertEquals("501", engine.roomId);
        assertNull(feed.getSupportFragmentManager().findFragmentByTag("CHAT_ROOM_TAG"));
        engine.close("");
        socket.closeConnect();
    }
}
