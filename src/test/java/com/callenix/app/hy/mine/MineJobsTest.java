package com.callenix.app.hy.mine;

import static com.callenix.app.hy.common.StubServerTests.drag;
import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.onScreen;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.SimpleGalleryActivity;
import com.callenix.app.hy.common.ui.SimpleWebViewFragment;
import com.callenix.app.hy.home.viewmodel.ShareViewModel;
import com.callenix.app.hy.main.ui.MineFragment;
import com.callenix.app.hy.mine.editprofile.ui.EditProfileActivity;
import com.callenix.app.hy.mine.editprofile.ui.EditProfileNicknameActivity;
import com.callenix.app.hy.mine.editprofile.viewmodel.EditProfileViewModel;
import com.callenix.app.hy.mine.integral.viewmodel.IntegralDetailViewModel;
import com.callenix.app.hy.mine.message.ui.MessageActivity;
import com.callenix.app.hy.mine.message.ui.MessageNoticeListFragment;
import com.callenix.app.hy.mine.message.ui.NoticeZHWActivity;
import com.callenix.app.hy.mine.teamdata.viewmodel.TeamDataViewModel;
import com.callenix.app.hy.mine.topic.viewmodel.MyTopicCollectViewModel;
import com.callenix.app.hy.mine.topic.viewmodel.MyTopicDynamicViewModel;
import com.callenix.app.hy.mine.topic.viewmodel.MyTopicReplyViewModel;
import com.callenix.app.hy.mine.ui.MineDressUpActivity;
import com.callenix.app.hy.mine.ui.ModifyPayPasswordActivity;
import com.callenix.app.hy.mine.ui.SetPayPasswordActivity;
import com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel;
import com.callenix.app.hy.mine.viewmodel.BindIDViewModel;
import com.callenix.app.hy.mine.viewmodel.MessageConcernViewModel;
import com.callenix.app.hy.mine.viewmodel.MessageNoticeListViewModel;
import com.callenix.app.hy.mine.viewmodel.MineViewModel;
import com.callenix.app.hy.mine.viewmodel.ModifyLoginPasswordViewModel;
import com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel;
import com.callenix.app.hy.mine.viewmodel.NoticeOrderViewModel;
import com.callenix.app.hy.mine.viewmodel.NoticeSystemViewModel;
import com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel;
import com.callenix.app.hy.mine.model.vo.NoticeZHWItemResponse;
import com.callenix.app.hy.mine.model.vo.UserRealAgeResponse;
import com.callenix.app.hy.misc.eventbus.LoginStatusMessage;
import com.callenix.app.libbase.AppManager;
import com.callenix.app.libbase.util.AppUtil;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.stubserver.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Mine tab's jobs through their view models, against the stand-in server, as user 10001. */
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

    /**
     * The dashboard reads my info; from the Mine tab, the edit-profile screen saves a new nickname (on
     * its own screen) and sex (in its dialog), and shows them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mineDashboardAndEditProfile() throws Exception {
        MineViewModel mine = new MineViewModel();
        mine.getUserInfo(true);
        assertTrue(until(() -> mine.getUserInfo().getValue() != null));
        assertEquals("阿明", mine.getUserInfo().getValue().getNickname());
        // the balance the server holds now (other jobs' tests spend and earn from it)
        JsonObject me = StubServer.shared().state.find("users", "user_id", "10001");
        assertEquals(me.get("balance").getAsString(), mine.getUserInfo().getValue().getBalance());

        // the Mine tab goes idle once laid out (the main looper runs a bounded number of tasks), its avatar and
        // nickname on the screen with the header expanded, and after a drag up its services has collapsed it
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MineFragment tab = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue(looper.isIdle());
        View screen = tab.getView();
        assertTrue(until(() -> shows(screen, "阿明")));
        avatarAndNameOnScreen(screen);
        drag(screen.findViewById(R.id.recycler_service), -300);
        assertTrue(until(() -> screen.findViewById(R.id.headImg).getScaleX() == 0.5f));  // fully collapsed
        avatarAndNameOnScreen(screen);
        // a drag down opens it again, 关注 and 粉丝 whole on the screen, and pulls no refresh on the way
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_mine);
        drag(screen.findViewById(R.id.recycler_service), 200);
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(until(() -> screen.findViewById(R.id.headImg).getScaleX() == 1f));
        avatarAndNameOnScreen(screen);
        for (int id : new int[] {R.id.followButton, R.id.fansButton}) assertTrue(onScreen(screen.findViewById(id)));
        tap(screen.findViewById(R.id.editImg));
        Intent next = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        // fully open, the next drag down pulls the refresh, which nothing here reloads: it ends by itself
        drag(screen.findViewById(R.id.recycler_service), 200);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        looper.idleFor(Duration.ofSeconds(1));  // the header opens, shows 刷新完成 for half a second and closes
        assertEquals(RefreshState.None, refresh.getState());
        host.pause().stop().destroy();
        JsonElement gender = me.get("gender");
        try {
            EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
            assertEquals("阿明", text(edit, R.id.tv_nickname));

            edit.findViewById(R.id.layout_nickname).performClick();
            ShadowActivity.IntentForResult named = shadowOf(edit).getNextStartedActivityForResult();
            EditProfileNicknameActivity nickname = Robolectric.buildActivity(EditProfileNicknameActivity.class, named.intent).setup().get();
            // an empty nickname is refused with the server's message, which the screen shows; nothing is stored
            ((TextView) nickname.findViewById(R.id.et_input)).setText("");
            nickname.findViewById(R.id.btn_save).performClick();
            assertTrue(until(() -> "昵称不能为空".equals(ViewModelProviders.of(nickname).get(EditProfileViewModel.class).getErrorMessage().getValue())));
            assertFalse(nickname.isFinishing());
            assertEquals("阿明", me.get("nickname").getAsString());
            ((TextView) nickname.findViewById(R.id.et_input)).setText("阿明2");
            nickname.findViewById(R.id.btn_save).performClick();
            assertTrue(until(nickname::isFinishing));
            shadowOf(edit).receiveResult(named.intent, shadowOf(nickname).getResultCode(), null);
            assertTrue(until(() -> "阿明2".equals(text(edit, R.id.tv_nickname))));
            assertEquals("阿明2", me.get("nickname").getAsString());

            edit.findViewById(R.id.layout_sex).performClick();
            Dialog sex = ShadowDialog.getLatestDialog();
            sex.findViewById(R.id.btn_space_female).performClick();
            sex.findViewById(R.id.btn_confirm).performClick();
            assertTrue(until(() -> edit.getString(R.string.female).equals(text(edit, R.id.tv_sex))));
            assertEquals("2", me.get("gender").getAsString());
        } finally {
            me.addProperty("nickname", "阿明");  // back, for the other areas' tests
            me.add("gender", gender);
        }
    }

    /** The message centre's notice counts, and the system, order and follow notice lists (as user 10003). */
    @Test
    public void noticesAndTheirLists() throws Exception {
        LoginManager.INSTANCE.token("hy-10003");
        MessageNoticeListViewModel counts = new MessageNoticeListViewModel();
        counts.userNotification();
        assertTrue(until(() -> counts.getNoticeResult().getValue() != null));
        assertEquals(Integer.valueOf(2), counts.getNoticeResult().getValue().getSystem_count());
        assertEquals(Integer.valueOf(0), counts.getNoticeResult().getValue().getOrder_count());
        assertEquals(Integer.valueOf(1), counts.getNoticeResult().getValue().getFollow_count());

        NoticeSystemViewModel system = new NoticeSystemViewModel();
        system.refreshData();
        assertTrue(until(() -> system.getNoticeSystemData().getValue() != null));
        assertEquals("欢迎", system.getNoticeSystemData().getValue().get(0).getTitle());
        assertFalse(system.getEnableLoadMore());

        LoginManager.INSTANCE.token("hy-10001");
        NoticeOrderViewModel order = new NoticeOrderViewModel();
        order.refreshData();
        assertTrue(until(() -> order.getNoticeOrderData().getValue() != null));
        assertEquals(1, order.getNoticeOrderData().getValue().size());

        // rent notices of 10001: the message centre's row named for them opens their list
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class).setup();
        try {
            assertTrue(until(() -> rentRow(centre.get()) != null && rentRow(centre.get()).hasOnClickListeners()));
            rentRow(centre.get()).performClick();
            Intent next = shadowOf(centre.get()).getNextStartedActivity();
            NoticeZHWActivity rent = Robolectric.buildActivity(NoticeZHWActivity.class, next).setup().get();
            assertEquals(rent.getString(R.string.notice_zhw_title), text(rent, R.id.notice_title_tv));
            RecyclerView list = rent.findViewById(R.id.notice_recycler_view);
            assertTrue(until(() -> list.getAdapter().getItemCount() == 2));
            layOut(list);
            assertTrue(shows(list, "2026-12-08 10:00:00"));
        } finally {
            centre.pause().stop().destroy();
        }

        // follow notices of 10003: fan 10002, not followed back; following back makes the two friends
        LoginManager.INSTANCE.token("hy-10003");
        MessageConcernViewModel follow = new MessageConcernViewModel();
        follow.refreshData();
        assertTrue(until(() -> follow.getFollowData().getValue() != null));
        assertEquals(1, follow.getFollowData().getValue().size());
        assertEquals(Integer.valueOf(0), follow.getFollowData().getValue().get(0).isFriend());
        follow.toggleFollow(0, "10002");
        assertTrue(until(() -> follow.getFollowStatus().getValue() != null));
        assertEquals(Integer.valueOf(2), follow.getFollowStatus().getValue().getSecond().getFollowStatus());
    }

    /** The notice lists on their screens: an order notice shows its notification and opens its order; a system notice shows when it came. */
    @Test
    public void noticeRowsShowTheirNotificationAndTime() throws Exception {
        Activity orders = open(ARouter.getInstance().build("/mine/notice_order"));
        RecyclerView orderList = orders.findViewById(R.id.notice_recycler_view);
        assertTrue(until(() -> {
            layOut(orders.getWindow().getDecorView());
            return shows(orderList, "订单已完成");
        }));
        assertTrue(shows(orderList, "您的陪玩订单已完成，快去评价吧"));
        orderList.getChildAt(0).performClick();
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra("web_view_url").endsWith("?order_id=4"));

        Activity system = open(ARouter.getInstance().build("/mine/notice_system"));
        RecyclerView systemList = system.findViewById(R.id.notice_recycler_view);
        assertTrue(until(() -> {
            layOut(system.getWindow().getDecorView());
            return shows(systemList, "欢迎");
        }));
        assertTrue(shows(systemList, "2026-12-01 09:00:00"));
    }

    /** Real-name verification: an under-18 card is flagged, a good one binds, and the info then says verified. */
    @Test
    public void realNameVerification() throws Exception {
        BindIDViewModel bind = new BindIDViewModel();
        bind.checkUserRealAge("110101201801011234");
        assertTrue(until(() -> bind.getUserRealAge().getValue() != null));
        assertEquals(Integer.valueOf(UserRealAgeResponse.STATUS_UNDER_18), bind.getUserRealAge().getValue().getStatus());

        bind.bind("张三", "110101199001011234");
        assertTrue(until(() -> Boolean.TRUE.equals(bind.getAuthSuccess().getValue())));
        bind.getAuthInfo();
        assertTrue(until(() -> bind.getAuthedInfo().getValue() != null));
        assertEquals(Integer.valueOf(1), bind.getAuthedInfo().getValue().getAuth());
        assertEquals("张三", bind.getAuthedInfo().getValue().getName());
    }

    /** The login password and its rule: a new login password needs letters and digits (6-15); the old one must match; its reset screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void changeLoginPasswordAndItsRules() throws Exception {
        ModifyLoginPasswordViewModel vm = new ModifyLoginPasswordViewModel();
        vm.modifyPassword("abc123", "123456");  // digits only: refused before any request
        assertEquals("请输入6-15位字母和数字", vm.getErrorMessage().getValue());

        vm.modifyPassword("wrong1", "abc456");
        assertTrue(until(() -> "原密码错误".equals(vm.getErrorMessage().getValue())));
        assertNull(vm.getModifySuccess().getValue());

        // the password the server holds now (the login tests reset it)
        vm.modifyPassword(StubServer.shared().state.find("users", "user_id", "10001").get("password").getAsString(), "abc456");
        assertTrue(until(() -> Boolean.TRUE.equals(vm.getModifySuccess().getValue())));
        resetScreenFromForgetPassword("/mine/modify_login_password", R.string.password_hint);
    }

    /**
     * The pay password and its rules: payPass (what settings switches "set" / "modify" on) is 0 until a pay password is
     * set, then 1; a pay password is 6 digits typed twice alike; changing it needs the old one; its reset screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void payPasswordSetThenModify() throws Exception {
        MineViewModel mine = new MineViewModel();
        mine.getUserInfo(true);
        assertTrue(until(() -> mine.getUserInfo().getValue() != null));
        assertEquals(Integer.valueOf(0), mine.getUserInfo().getValue().getPayPass());

        SetPayPasswordViewModel set = new SetPayPasswordViewModel();
        set.modifyPassword("123456", "123457");
        assertEquals("两次输入的密码不一致", set.getErrorMessage().getValue());
        set.modifyPassword("12345a", "12345a");
        assertEquals("请输入6位数字支付密码", set.getErrorMessage().getValue());
        set.modifyPassword("123456", "123456");
        assertTrue(until(() -> Boolean.TRUE.equals(set.getSetPasswordSuccess().getValue())));

        mine.getUserInfo().setValue(null);
        mine.getUserInfo(true);
        assertTrue(until(() -> mine.getUserInfo().getValue() != null));
        assertEquals(Integer.valueOf(1), mine.getUserInfo().getValue().getPayPass());

        ModifyPayPasswordViewModel modify = new ModifyPayPasswordViewModel();
        modify.modifyPassword("654321", "111111");
        assertTrue(until(() -> "原支付密码错误".equals(modify.getErrorMessage().getValue())));
        modify.modifyPassword("123456", "111111");
        assertTrue(until(() -> Boolean.TRUE.equals(modify.getModifySuccess().getValue())));
        resetScreenFromForgetPassword("/mine/modify_pay_password", R.string.pay_password_error_hint);
    }

    /** Bind a PUBG role, then the team media: list, and delete one I own. */
    @Test
    public void teamDataBindAndMedia() throws Exception {
        LoginManager.INSTANCE.token("hy-10002");
        TeamDataViewModel vm = new TeamDataViewModel();
        vm.bindPubg("player-one");
        assertTrue(until(() -> Boolean.TRUE.equals(vm.getBindPubg().getValue())));
        vm.getPubgData_2();
        assertTrue(until(() -> vm.getPubgData().getValue() != null));
        assertEquals("player-one", vm.getPubgData().getValue().getAccountName());

        vm.getMediaList(false);
        assertTrue(until(() -> vm.getMediaList().getValue() != null));
        assertEquals(1, vm.getMediaList().getValue().size());
        vm.getMediaList().setValue(null);
        vm.deleteMedia("601");
        assertTrue(until(() -> vm.getMediaList().getValue() != null));
        assertTrue(vm.getMediaList().getValue().isEmpty());
    }

    /** A picture from the phone, picked through the team media tab's upload cell, is uploaded and listed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void teamPictureUploadedFromTheScreen() throws Exception {
        JsonArray media = StubServer.shared().state.list("media");
        int before = media.size();
        File photo = new File(app().getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FragmentActivity page = open(ARouter.getInstance().build("/mine/team_data"));
        ViewPager pager = page.findViewById(R.id.view_pager_team_data);
        assertTrue(until(() -> {
            // the screen opens on the pictures tab and turns back to the first 100 ms later (the clock steps as the
            // user waits); the list is in the window once the status layout has turned from loading to success
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView list = page.findViewById(R.id.recycler_pic_video);
            return pager.getCurrentItem() == 0 && list != null && list.getChildCount() == 9 && list.getChildAt(0).hasOnClickListeners();
        }));
        tap(((TabLayout) page.findViewById(R.id.tab_layout_team_data)).getTabAt(1).view);  // the pictures tab
        RecyclerView cells = page.findViewById(R.id.recycler_pic_video);
        assertTrue(until(() -> {
            // no frames are drawn here: each turn stands for one, whose computeScroll moves the pager on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
            Rect seen = new Rect();
            return cells.getChildAt(0).getGlobalVisibleRect(seen) && seen.width() == cells.getChildAt(0).getWidth();
        }));
        tap(cells.getChildAt(0));
        View upload = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        assertTrue(until(() -> upload.hasOnClickListeners() && upload.isLaidOut()));
        tap(upload);
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SimpleGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        MediaEntity picked = new MediaEntity();  // as the gallery answers
        picked.setLocalPath(photo.getPath());
        picked.setMimeType("image/png");
        picked.setFileType(MimeType.ofImage());
        try {
            shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
                    new Intent().putExtra("PHOENIX_RESULT", new ArrayList<>(Collections.singletonList(picked))));
            assertTrue(until(() -> media.size() == before + 1));
            JsonObject added = media.get(before).getAsJsonObject();
            assertEquals("10001", added.get("user_id").getAsString());
            assertEquals(1, added.get("media_type").getAsInt());
            assertTrue(until(() -> {
                layOut(cells);
                return cells.getChildAt(0).findViewById(R.id.iv_pic) != null;
            }));
        } finally {
            while (media.size() > before) media.remove(before);
        }
    }

    /** My points history, page 1, and the points screen's total from it. */
    @Test
    public void pointsHistory() throws Exception {
        IntegralDetailViewModel vm = new IntegralDetailViewModel();
        vm.getIntegralDetail("1", "20");
        assertTrue(until(() -> vm.getIntegralDetail().getValue() != null));
        assertEquals(2, vm.getIntegralDetail().getValue().getData().size());
        assertEquals("30", vm.getIntegralDetail().getValue().getIntegral_total());

        Activity page = open(ARouter.getInstance().build("/mine/integral_detail"));
        assertTrue(until(() -> {
            // the list is in the window once the status layout has turned from loading to success
            RecyclerView list = page.findViewById(R.id.my_integral_detail_recycler_view);
            if (list == null) return false;
            layOut(list);
            return list.getChildCount() == 3 && "30".equals(text(list.getChildAt(0), R.id.integral_detail_tv));
        }));
    }

    /** Follows and fans, two H5 tabs; "page_fans" opens on the fans tab. */
    @Test
    public void followsAndFans() throws Exception {
        FragmentActivity page = open(ARouter.getInstance().build("/mine/my_follow_and_fans").withString("page", "page_fans"));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
        List<String> urls = webPages(page);
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("fans-list?")) && urls.stream().anyMatch(u -> u.contains("focus-list?")));
    }

    /** My orders, rent and companion H5 tabs; a tab click turns the pager. */
    @Test
    public void myOrders() throws Exception {
        FragmentActivity page = open(ARouter.getInstance().build("/mine/my_order"));
        List<String> urls = webPages(page);
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("zh-order?")) && urls.stream().anyMatch(u -> u.contains("pw-order?")));
        page.findViewById(R.id.rb_yuewan).performClick();
        assertTrue(until(() -> ((RadioButton) page.findViewById(R.id.rb_yuewan)).isChecked()));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** My dynamics, my comments and my collections, the three tabs of my topics. */
    @Test
    public void myDynamicsRepliesAndCollections() throws Exception {
        FragmentActivity page = open(ARouter.getInstance().build("/mine/my_topic"));
        MyTopicDynamicViewModel dynamics = tab(page, MyTopicDynamicViewModel.class);
        MyTopicReplyViewModel replies = tab(page, MyTopicReplyViewModel.class);
        assertTrue(until(() -> dynamics.getDynamicData().getValue() != null && replies.getCommentData().getValue() != null));
        assertTrue(dynamics.getDynamicData().getValue().getData().stream().anyMatch(d -> "103".equals(d.getId())));
        assertTrue(replies.getCommentData().getValue().stream().anyMatch(c -> "学到了".equals(c.getDynamciComments().getComment())));

        ShareViewModel share = new ShareViewModel();
        share.collect("104");
        assertTrue(until(() -> share.getCollectResult().getValue() != null));
        MyTopicCollectViewModel collects = tab(page, MyTopicCollectViewModel.class);
        collects.getDynamicData().setValue(null);
        collects.refreshData();
        assertTrue(until(() -> collects.getDynamicData().getValue() != null));
        assertTrue(collects.getDynamicData().getValue().getData().stream().anyMatch(d -> "104".equals(d.getId())));
    }

    /**
     * The settings and rules: the pay password row opens "set" while payPass is 0 and "modify" once it is 1; a version
     * check with no update clears the tip; logout clears the token and the cached user (as 10003, restored after).
     */
    @Test
    public void settingsPayPasswordSwitchVersionAndLogout() throws Exception {
        LoginManager.INSTANCE.token("hy-10003");
        MineViewModel mine = new MineViewModel();
        mine.getUserInfo(true);
        assertTrue(until(() -> LoginManager.INSTANCE.getUserInfo() != null));
        AppManager.INSTANCE.setHasNewVersion(true);
        Activity page = open(ARouter.getInstance().build("/mine/setting"));
        assertEquals("138****0003", ((TextView) page.findViewById(R.id.bind_phone_tv)).getText().toString());

        LoginManager.INSTANCE.getUserInfo().setPayPass(0);
        page.findViewById(R.id.pay_password_btn).performClick();
        assertEquals(SetPayPasswordActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        LoginManager.INSTANCE.getUserInfo().setPayPass(1);
        page.findViewById(R.id.pay_password_btn).performClick();
        assertEquals(ModifyPayPasswordActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.check_update_btn).performClick();
        assertTrue(until(() -> page.findViewById(R.id.tips_update_tv).getVisibility() == View.GONE));
        assertFalse(AppManager.INSTANCE.getHasNewVersion());

        JsonObject me = StubServer.shared().state.find("users", "user_id", "10003");
        try {
            page.findViewById(R.id.sign_out_btn).performClick();
            assertTrue(until(page::isFinishing));
            assertEquals("", LoginManager.INSTANCE.getToken());
            assertNull(LoginManager.INSTANCE.getUserInfo());
            assertTrue(until(() -> "".equals(me.get("token").getAsString())));
        } finally {
            me.addProperty("token", "hy-10003");
            EventBus.getDefault().removeStickyEvent(LoginStatusMessage.class);
        }
    }

    /** Binding a phone (as far as the code goes): a code by SMS type 5 to a valid phone; "bind" re-reads my info and closes OK. */
    @Test
    public void bindAPhone() throws Exception {
        StubServer server = StubServer.shared();
        Activity page = open(ARouter.getInstance().build("/mine/bind_phone"));
        BindPhoneViewModel vm = ViewModelProviders.of((FragmentActivity) page).get(BindPhoneViewModel.class);
        vm.getCode("2380000004");
        assertEquals(page.getString(R.string.phone_valid_tips), vm.getErrorMessage().getValue());
        vm.getCode("13900000046");
        assertTrue(until(() -> server.smsCode("13900000046") != null));
        vm.bindPhone("13900000046", server.smsCode("13900000046"));
        assertTrue(until(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertNotNull(LoginManager.INSTANCE.getUserInfo());
    }

    /** Customer service, the rent (type 1) and companion (type 2) H5 pages. */
    @Test
    public void contactCustomerService() throws Exception {
        Activity page = open(ARouter.getInstance().build("/mine/contact_customer"));
        page.findViewById(R.id.customer_rent_account_TextView).performClick();
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra("web_view_url").contains("customer-service?type=1"));
        page.findViewById(R.id.customer_play_with_TextView).performClick();
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra("web_view_url").contains("customer-service?type=2"));
    }

    /** Noble privileges: my progress (30 of 120) from peiwan's previewInfo, and the fixed privilege grid. */
    @Test
    public void noblePrivileges() throws Exception {
        PwServer.signIn("10001");
        JsonObject me = StubServer.shared().state.find("users", "user_id", "10001");
        me.addProperty("current_noble_value", 30);
        me.addProperty("next_noble_value", 120);
        me.addProperty("noble", "骑士");
        Activity page = open(ARouter.getInstance().build("/mine/mine_privilege"));
        assertTrue(until(() -> page.findViewById(R.id.levelExperience) != null
                && "90经验".equals(((TextView) page.findViewById(R.id.levelExperience)).getText().toString())));
        assertEquals("25%", ((TextView) page.findViewById(R.id.levelSpeed)).getText().toString());
        assertEquals("骑士", ((TextView) page.findViewById(R.id.levelTextView)).getText().toString());
        assertEquals(12, ((RecyclerView) page.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    /** The dress-up shop, a tab per item type (2), and my own items (1 type), through its "mine" link. */
    @Test
    public void dressUpShopAndMyItems() throws Exception {
        PwServer.signIn("10001");
        Activity shop = open(ARouter.getInstance().build("/mine/personality_dress_up"));
        assertTrue(until(() -> ((TabLayout) shop.findViewById(R.id.tab_layout)).getTabCount() == 2));
        shop.findViewById(R.id.myTextView).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        Activity mine = Robolectric.buildActivity(MineDressUpActivity.class, next).setup().get();
        assertTrue(until(() -> ((ViewPager) mine.findViewById(R.id.view_pager)).getAdapter() != null));
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** The avatar and the nickname each whole (as scaled) inside the window, apart. */
    private static void avatarAndNameOnScreen(View screen) {
        Rect avatar = new Rect(), name = new Rect();
        View head = screen.findViewById(R.id.headImg), nickname = screen.findViewById(R.id.nameText);
        assertTrue(head.isShown() && head.getGlobalVisibleRect(avatar) && avatar.width() == Math.round(head.getWidth() * head.getScaleX()));
        assertTrue(nickname.isShown() && nickname.getGlobalVisibleRect(name) && name.width() == nickname.getWidth());
        assertTrue(avatar.height() == Math.round(head.getHeight() * head.getScaleY()) && name.height() == nickname.getHeight());
        assertFalse(Rect.intersects(avatar, name));
    }

    /**
     * 忘记密码？ on the modify screen opens the reset screen: each field says what goes in it, each control is whole on
     * the screen, the password stays masked until 显示密码, and back sits at the top, above the fields.
     */
    @SuppressWarnings("unchecked")
    private static void resetScreenFromForgetPassword(String modifyRoute, int passwordHint) throws Exception {
        Activity modify = open(ARouter.getInstance().build(modifyRoute));
        tap(modify.findViewById(R.id.forgetPasswordTextView));
        Intent next = shadowOf(modify).getNextStartedActivityForResult().intent;
        Activity reset = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        layOut(reset.getWindow().getDecorView());
        EditText phone = reset.findViewById(R.id.phoneEditText), password = reset.findViewById(R.id.password_edit_text);
        assertEquals(reset.getString(R.string.login_phone_hint), String.valueOf(phone.getHint()));
        assertEquals(reset.getString(R.string.login_code_hint), String.valueOf(((EditText) reset.findViewById(R.id.code_edit_text)).getHint()));
        assertEquals(reset.getString(passwordHint), String.valueOf(password.getHint()));
        Rect seen = new Rect(), back = new Rect();
        for (int id : new int[] {R.id.phoneEditText, R.id.code_edit_text, R.id.codeTextView, R.id.password_edit_text, R.id.ok_button})
            assertTrue(onScreen(reset.findViewById(id)));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(reset.findViewById(R.id.passwordInvisibleCheckBox));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        reset.findViewById(R.id.backImageView).getGlobalVisibleRect(back);
        phone.getGlobalVisibleRect(seen);
        assertTrue(back + " above " + seen, back.bottom <= seen.top);
        tap(reset.findViewById(R.id.backImageView));
        assertTrue(reset.isFinishing());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Follows a route as the app does (ARouter, from the application) and starts the screen it opened. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Postcard route) throws Exception {
        route.navigation();
        Intent next = shadowOf(app()).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** The message centre's notice row named for rent notices, once the tab has made it. */
    private static View rentRow(FragmentActivity centre) {
        layOut(centre.getWindow().getDecorView());
        for (Fragment f : centre.getSupportFragmentManager().getFragments())
            if (f instanceof MessageNoticeListFragment && f.getView() != null) {
                RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
                for (int i = 0; i < rows.getChildCount(); i++)
                    if (shows(rows.getChildAt(i), centre.getString(R.string.notice_zhw_title))) return rows.getChildAt(i);
            }
        return null;
    }

    /** The loaded URL of each H5 tab (SimpleWebViewFragment) the page holds. */
    private static List<String> webPages(FragmentActivity page) throws InterruptedException {
        assertTrue(until(() -> page.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() instanceof WebView).count() == 2));
        List<String> urls = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof SimpleWebViewFragment) urls.add(shadowOf((WebView) f.getView()).getLastLoadedUrl());
        return urls;
    }

    /** The view model of the page's tab fragment that holds one of that type. */
    private static <T extends ViewModel> T tab(FragmentActivity page, Class<T> type) throws InterruptedException {
        assertTrue(until(() -> page.getSupportFragmentManager().getFragments().size() >= 3));
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            String name = f.getClass().getSimpleName().replace("Fragment", "ViewModel");
            if (name.equals(type.getSimpleName())) return ViewModelProviders.of(f).get(type);
        }
        throw new AssertionError("no tab with " + type.getSimpleName());
    }

    /** Noble privileges at the top grade: no next grade (its value 0) shows my progress page, not a crash. */
    @Test
    public void noblePrivilegesAtTopGrade() throws Exception {
        PwServer.signIn("10001");
        JsonObject me = StubServer.shared().state.find("users", "user_id", "10001");
        JsonElement current = me.get("current_noble_value"), next = me.get("next_noble_value");
        me.addProperty("current_noble_value", 30);
        me.addProperty("next_noble_value", 0);
        try {
            Activity page = open(ARouter.getInstance().build("/mine/mine_privilege"));
            assertTrue(until(() -> page.findViewById(R.id.levelSpeed) != null
                    && "0%".equals(((TextView) page.findViewById(R.id.levelSpeed)).getText().toString())));
        } finally {
            if (current == null) me.remove("current_noble_value"); else me.add("current_noble_value", current);
            if (next == null) me.remove("next_noble_value"); else me.add("next_noble_value", next);
        }
    }

    /** My orders after the screen is recreated (as on a turn): a tab click still reloads the order page it shows. */
    @Test
    @SuppressWarnings("unchecked")
    public void myOrdersTabReloadsAfterRecreate() throws Exception {
        ARouter.getInstance().build("/mine/my_order").navigation();
        Intent next = shadowOf(app()).getNextStartedActivity();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity((Class<FragmentActivity>) Class.forName(next.getComponent().getClassName()), next).setup();
        webPages(controller.get());
        FragmentActivity page = controller.recreate().get();
        webPages(page);
        page.findViewById(R.id.rb_yuewan).performClick();
        assertTrue(until(() -> ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem() == 1));
        WebView shown = (WebView) page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SimpleWebViewFragment
                && shadowOf((WebView) f.getView()).getLastLoadedUrl().contains("pw-order?")).findFirst().get().getView();
        assertEquals(1, shadowOf(shown).getReloadInvocations());
    }

    /** The notice overview carries my rent-order notices as items, with their own fields. */
    @Test
    public void noticeOverviewHoldsRentNoticeItems() throws Exception {
        MessageNoticeListViewModel counts = new MessageNoticeListViewModel();
        counts.userNotification();
        assertTrue(until(() -> counts.getNoticeResult().getValue() != null));
        Object first = counts.getNoticeResult().getValue().getZhw_order().get(0);
        assertTrue(first instanceof NoticeZHWItemResponse);
        assertEquals(Integer.valueOf(9101), ((NoticeZHWItemResponse) first).getRelation_id());
    }
}
