package com.callenix.app.hy.yuewan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.misc.vo.UserFollowResponse;
import com.callenix.app.hy.yuewan.model.vo.ZuDuiItem;
import com.callenix.app.hy.yuewan.userdata.viewmodel.UserDataViewModel;
import com.callenix.app.hy.yuewan.viewmodel.ZuduiViewModel;
import com.callenix.app.libbase.util.AppUtil;
import com.callenix.stubserver.StubServer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Yuewan (hy jobs 22, 24): the team-up cards and a user's profile, against the stand-in server, as user 10001. */
@RunWith(RobolectricTestRunner.class)
public class YuewanJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // One stand-in server for the whole run, never stopped: the app's Retrofit keeps the first base URL it
        // reads. So the cases here change different users' data and do not depend on their order.
        StubServer.shared();
    }

    @Before
    public void logIn() {
        AppUtil.applicationContext = RuntimeEnvironment.getApplication();  // as HYApplication.onCreate does
        LoginManager.INSTANCE.token("hy-10001");
        LoginManager.INSTANCE.userInfo(null);
    }

    /** Job 22: the cards of others come in; a right swipe likes a card, and a like that makes a mutual follow carries the chat partner. */
    @Test
    public void swipeTeamUpCards() throws Exception {
        ZuduiViewModel vm = new ZuduiViewModel();
        vm.updateCardList("0", "0");
        until(() -> vm.getCardsList().getValue() != null);
        List<String> owners = owners(vm.getCardsList().getValue());
        assertEquals(List.of("10002", "10003"), owners);

        // 10003 already follows 10001, so liking 10003's card makes the follow mutual: the chat offer names 10003
        vm.follow(vm.getCardsList().getValue().get(1));
        until(() -> vm.getFollowResponse().getValue() != null);
        UserFollowResponse answer = vm.getFollowResponse().getValue();
        assertEquals(Integer.valueOf(2), answer.getFollowStatus());
        assertEquals("10003", answer.getExtra().getFollow_user_dj_uid());
    }

    /** The filter dialog's card type and gender go to the server and narrow the cards. */
    @Test
    public void cardFilterIsSentToTheServer() throws Exception {
        ZuduiViewModel vm = new ZuduiViewModel();
        vm.updateCardList("2", "0");  // game cards only
        until(() -> vm.getCardsList().getValue() != null);
        assertEquals(List.of("10002"), owners(vm.getCardsList().getValue()));

        vm.getCardsList().setValue(null);
        vm.updateCardList("0", "1");  // men only: none of the others
        until(() -> vm.getCardsList().getValue() != null);
        assertTrue(vm.getCardsList().getValue().isEmpty());
    }

    /** Without a card of my own the card status says so (the screen then offers to set one up); with one it does not. */
    @Test
    public void missingCardPath() throws Exception {
        ZuduiViewModel vm = new ZuduiViewModel();
        vm.getCardStatus_2();
        until(() -> vm.getCardStatus().getValue() != null);
        assertFalse(vm.getCardStatus().getValue().isSet());

        LoginManager.INSTANCE.token("hy-10002");
        vm.getCardStatus().setValue(null);
        vm.getCardStatus_2();
        until(() -> vm.getCardStatus().getValue() != null);
        assertTrue(vm.getCardStatus().getValue().isSet());
    }

    /** Job 24: a user's profile with the follow state; unfollow, follow again and like the card. */
    @Test
    public void viewAUsersProfileFollowAndLikeTheCard() throws Exception {
        UserDataViewModel vm = new UserDataViewModel();
        vm.setUserId("10002");
        vm.setCardId("501");
        vm.getUserInfoDetail_2();
        until(() -> vm.getUserInfoDetail().getValue() != null);
        assertEquals("小雨", vm.getUserInfoDetail().getValue().getNickname());
        assertEquals(Integer.valueOf(2), vm.getFollowStatus().getValue());

        vm.toggleFollow();
        until(() -> vm.getFollowUpdate().getValue() != null);
        assertEquals(Integer.valueOf(0), vm.getFollowStatus().getValue());

        vm.interestCard();
        until(() -> vm.getInterestStatus().getValue() != null);
        vm.getUserInfoDetail_2();
        until(() -> Integer.valueOf(2).equals(vm.getFollowStatus().getValue()));
    }

    private static List<String> owners(List<ZuDuiItem> cards) {
        List<String> out = new ArrayList<>();
        for (ZuDuiItem c : cards) out.add(c.getUser_id());
        return out;
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
