package com.callenix.app.hy.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.mine.editprofile.viewmodel.EditProfileViewModel;
import com.callenix.app.hy.mine.integral.viewmodel.IntegralDetailViewModel;
import com.callenix.app.hy.mine.teamdata.viewmodel.TeamDataViewModel;
import com.callenix.app.hy.mine.viewmodel.BindIDViewModel;
import com.callenix.app.hy.mine.viewmodel.MessageConcernViewModel;
import com.callenix.app.hy.mine.viewmodel.MessageNoticeListViewModel;
import com.callenix.app.hy.mine.viewmodel.MineViewModel;
import com.callenix.app.hy.mine.viewmodel.ModifyLoginPasswordViewModel;
import com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel;
import com.callenix.app.hy.mine.viewmodel.NoticeOrderViewModel;
import com.callenix.app.hy.mine.viewmodel.NoticeSystemViewModel;
import com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel;
import com.callenix.app.hy.mine.model.vo.UserRealAgeResponse;
import com.callenix.app.libbase.util.AppUtil;
import com.callenix.stubserver.StubServer;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab's jobs (hy jobs 35-51) through their view models, against the stand-in server, as user 10001. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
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

    /** Job 35: the dashboard reads my info; job 36: a new nickname shows up in it. */
    @Test
    public void mineDashboardAndEditProfile() throws Exception {
        MineViewModel mine = new MineViewModel();
        mine.getUserInfo(true);
        until(() -> mine.getUserInfo().getValue() != null);
        assertEquals("阿明", mine.getUserInfo().getValue().getNickname());
        assertEquals("100.00", mine.getUserInfo().getValue().getBalance());

        EditProfileViewModel edit = new EditProfileViewModel();
        edit.updateNickname("阿明2", null);
        until(() -> Boolean.TRUE.equals(edit.getUpdateSuccess().getValue()));
        mine.getUserInfo().setValue(null);
        mine.getUserInfo(true);
        until(() -> mine.getUserInfo().getValue() != null);
        assertEquals("阿明2", mine.getUserInfo().getValue().getNickname());
        assertEquals("阿明2", LoginManager.INSTANCE.userInfo().getNickname());
    }

    /** Jobs 40-41: the message centre's notice counts, and the system, order and follow notice lists (as user 10003). */
    @Test
    public void noticesAndTheirLists() throws Exception {
        LoginManager.INSTANCE.token("hy-10003");
        MessageNoticeListViewModel counts = new MessageNoticeListViewModel();
        counts.userNotification();
        until(() -> counts.getNoticeResult().getValue() != null);
        assertEquals(Integer.valueOf(2), counts.getNoticeResult().getValue().getSystem_count());
        assertEquals(Integer.valueOf(0), counts.getNoticeResult().getValue().getOrder_count());
        assertEquals(Integer.valueOf(1), counts.getNoticeResult().getValue().getFollow_count());

        NoticeSystemViewModel system = new NoticeSystemViewModel();
        system.refreshData();
        until(() -> system.getNoticeSystemData().getValue() != null);
        assertEquals("欢迎", system.getNoticeSystemData().getValue().get(0).getTitle());
        assertFalse(system.getEnableLoadMore());

        LoginManager.INSTANCE.token("hy-10001");
        NoticeOrderViewModel order = new NoticeOrderViewModel();
        order.refreshData();
        until(() -> order.getNoticeOrderData().getValue() != null);
        assertEquals(1, order.getNoticeOrderData().getValue().size());

        // follow notices of 10003: fan 10002, not followed back; following back makes the two friends
        LoginManager.INSTANCE.token("hy-10003");
        MessageConcernViewModel follow = new MessageConcernViewModel();
        follow.refreshData();
        until(() -> follow.getFollowData().getValue() != null);
        assertEquals(1, follow.getFollowData().getValue().size());
        assertEquals(Integer.valueOf(0), follow.getFollowData().getValue().get(0).isFriend());
        follow.toggleFollow(0, "10002");
        until(() -> follow.getFollowStatus().getValue() != null);
        assertEquals(Integer.valueOf(2), follow.getFollowStatus().getValue().getSecond().getFollowStatus());
    }

    /** Job 43: real-name verification: an under-18 card is flagged, a good one binds, and the info then says verified. */
    @Test
    public void realNameVerification() throws Exception {
        BindIDViewModel bind = new BindIDViewModel();
        bind.checkUserRealAge("110101201801011234");
        until(() -> bind.getUserRealAge().getValue() != null);
        assertEquals(Integer.valueOf(UserRealAgeResponse.STATUS_UNDER_18), bind.getUserRealAge().getValue().getStatus());

        bind.bind("张三", "110101199001011234");
        until(() -> Boolean.TRUE.equals(bind.getAuthSuccess().getValue()));
        bind.getAuthInfo();
        until(() -> bind.getAuthedInfo().getValue() != null);
        assertEquals(Integer.valueOf(1), bind.getAuthedInfo().getValue().getAuth());
        assertEquals("张三", bind.getAuthedInfo().getValue().getName());
    }

    /** Job 44 and its rule: a new login password needs letters and digits (6-15); the old one must match. */
    @Test
    public void changeLoginPasswordAndItsRules() throws Exception {
        ModifyLoginPasswordViewModel vm = new ModifyLoginPasswordViewModel();
        vm.modifyPassword("abc123", "123456");  // digits only: refused before any request
        assertEquals("请输入6-20位密码", vm.getErrorMessage().getValue());

        vm.modifyPassword("wrong1", "abc456");
        until(() -> "原密码错误".equals(vm.getErrorMessage().getValue()));
        assertNull(vm.getModifySuccess().getValue());

        vm.modifyPassword("abc123", "abc456");
        until(() -> Boolean.TRUE.equals(vm.getModifySuccess().getValue()));
    }

    /**
     * Job 45 and its rules: payPass (what settings switches "set" / "modify" on) is 0 until a pay password is set,
     * then 1; a pay password is 6 digits typed twice alike; changing it needs the old one.
     */
    @Test
    public void payPasswordSetThenModify() throws Exception {
        MineViewModel mine = new MineViewModel();
        mine.getUserInfo(true);
        until(() -> mine.getUserInfo().getValue() != null);
        assertEquals(Integer.valueOf(0), mine.getUserInfo().getValue().getPayPass());

        SetPayPasswordViewModel set = new SetPayPasswordViewModel();
        set.modifyPassword("123456", "123457");
        assertEquals("两次输入的密码不一致", set.getErrorMessage().getValue());
        set.modifyPassword("12345a", "12345a");
        assertEquals("请输入6位数字支付密码", set.getErrorMessage().getValue());
        set.modifyPassword("123456", "123456");
        until(() -> Boolean.TRUE.equals(set.getSetPasswordSuccess().getValue()));

        mine.getUserInfo().setValue(null);
        mine.getUserInfo(true);
        until(() -> mine.getUserInfo().getValue() != null);
        assertEquals(Integer.valueOf(1), mine.getUserInfo().getValue().getPayPass());

        ModifyPayPasswordViewModel modify = new ModifyPayPasswordViewModel();
        modify.modifyPassword("654321", "111111");
        until(() -> "原支付密码错误".equals(modify.getErrorMessage().getValue()));
        modify.modifyPassword("123456", "111111");
        until(() -> Boolean.TRUE.equals(modify.getModifySuccess().getValue()));
    }

    /** Job 50: bind a PUBG role, then the team media: list, and delete one I own. */
    @Test
    public void teamDataBindAndMedia() throws Exception {
        LoginManager.INSTANCE.token("hy-10002");
        TeamDataViewModel vm = new TeamDataViewModel();
        vm.bindPubg("player-one");
        until(() -> Boolean.TRUE.equals(vm.getBindPubg().getValue()));
        vm.getPubgData_2();
        until(() -> vm.getPubgData().getValue() != null);
        assertEquals("player-one", vm.getPubgData().getValue().getAccountName());

        vm.getMediaList(false);
        until(() -> vm.getMediaList().getValue() != null);
        assertEquals(1, vm.getMediaList().getValue().size());
        vm.getMediaList().setValue(null);
        vm.deleteMedia("601");
        until(() -> vm.getMediaList().getValue() != null);
        assertTrue(vm.getMediaList().getValue().isEmpty());
    }

    /** Job 51: my points history, page 1. */
    @Test
    public void pointsHistory() throws Exception {
        IntegralDetailViewModel vm = new IntegralDetailViewModel();
        vm.getIntegralDetail("1", "20");
        until(() -> vm.getIntegralDetail().getValue() != null);
        assertEquals(2, vm.getIntegralDetail().getValue().getData().size());
        assertEquals("30", vm.getIntegralDetail().getValue().getIntegral_total());
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
