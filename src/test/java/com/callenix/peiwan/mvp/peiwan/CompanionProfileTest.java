/*
 * Robolectric tests that drive the companion pages' presenters and activities against one stub
 * server shared by the whole class. Each presenter gets a proxy view from `view`, which records
 * the view's callbacks into `calls`. `await` then hands back one recorded call, which the tests
 * read as the callback's name at [0] and its first argument at [1]. The server's `state` is read
 * under its own lock, and any count that earlier tests can change, such as gifts sent in rooms, is
 * worked out from that state rather than fixed. Tests that change seeded data undo it, by
 * unfollowing, unequipping or restoring in `finally`.
 */
package com.callenix.peiwan.mvp.peiwan;

import static com.callenix.peiwan.mvp.PwServer.await;
import static com.callenix.peiwan.mvp.PwServer.params;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.peiwan.mvp.PwServer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity;
import com.callenix.peiwan.mvp.peiwan.adapter.PersonalityDataCardAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeGiftWallListBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeMedalWallListBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWServiceBean;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean;
import com.callenix.peiwan.mvp.peiwan.contract.GiftDetailContract;
import com.callenix.peiwan.mvp.peiwan.contract.GiftWallContract;
import com.callenix.peiwan.mvp.peiwan.contract.MedalWallContract;
import com.callenix.peiwan.mvp.peiwan.contract.MyPersonalityDressContract;
import com.callenix.peiwan.mvp.peiwan.contract.PWHomeContract;
import com.callenix.peiwan.mvp.peiwan.contract.PWServiceContrat;
import com.callenix.peiwan.mvp.peiwan.contract.PersonalityDressFragmentContract;
import com.callenix.peiwan.mvp.peiwan.presenter.GiftDetailPresenter;
import com.callenix.peiwan.mvp.peiwan.presenter.GiftWallPresenter;
import com.callenix.peiwan.mvp.peiwan.presenter.MedalWallPresenter;
import com.callenix.peiwan.mvp.peiwan.presenter.MyPersonalityDressPresenter;
import com.callenix.peiwan.mvp.peiwan.presenter.PWHomePresenter;
import com.callenix.peiwan.mvp.peiwan.presenter.PWServicePresenter;
import com.callenix.peiwan.mvp.peiwan.presenter.PersonalityDressFragmentPresenter;
import com.callenix.peiwan.mvp.peiwan.ui.DiamondDetailActivity;
import com.callenix.peiwan.mvp.peiwan.ui.GiftDetailActivity;
import com.callenix.peiwan.mvp.peiwan.ui.GiftExplainActivity;
import com.callenix.peiwan.mvp.peiwan.ui.GiftWallActivity;
import com.callenix.peiwan.mvp.peiwan.ui.PWServiceActivity;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.stubserver.StubServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.stubserver.State;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The companion pages (with the skill and history screens): a companion's profile with follow and unfollow, the skill page, the walls, dress-up, gift history. */
@RunWith(RobolectricTestRunner.class)
public class CompanionProfileTest {
    /**
     * Started once for the class and never reset, so anything one test writes is still there for
     * the tests that run after it.
     */
    private static StubServer server;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list and `await`
     * cannot pick up another test's callbacks.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class; the per-test setup only changes which user is signed in.
        server = PwServer.start();
    }

    @Before
    public void signIn() {
        // Every test starts as user 10001; tests that need the companion's own view sign in as
        // 10003 partway through, and later presenter calls then act as that user.
        PwServer.signIn("10001");
    }

    @Test
    public void followingFromTheProfileTurnsItAndCountsAFan() {
        PWHomePresenter presenter = new PWHomePresenter(view(PWHomeContract.PWHomeView.class, calls));
        presenter.loadContent(params("pw_uid", "10003"));
        // The first load has to show 10003 as not followed, because every other test leaves it
        // that way; the 2 is the number of seeded services.
        PWHomeInfoBean before = (PWHomeInfoBean) await(calls, "loadSuccess", "loadFail")[1];
        assertFalse(before.getPw_info().isIs_follow());
        assertEquals(2, before.getPw_service().size());

        presenter.addFollow(params("followuid", "10003"));
        // Waiting for the follow to succeed before reloading makes sure the reload sees it;
        // without the wait the two requests could be answered in either order.
        await(calls, "addFollowSuccess");
        presenter.loadContent(params("pw_uid", "10003"));
        PWHomeInfoBean after = (PWHomeInfoBean) await(calls, "loadSuccess", "loadFail")[1];
        assertTrue(after.getPw_info().isIs_follow());
        // The fan count has to rise by exactly one; for example, if the first load reports 5, the
        // second must report 6.
        assertEquals(before.getPw_info().getFollow_num() + 1, after.getPw_info().getFollow_num());

        // Unfollowing again puts the shared state back as it was for later tests, and the last
        // load checks that the flag is cleared.
        presenter.cancelFollow(params("followuid", "10003"));
        await(calls, "cancelFollowSuccess");
        presenter.loadContent(params("pw_uid", "10003"));
        assertFalse(((PWHomeInfoBean) await(calls, "loadSuccess")[1]).getPw_info().isIs_follow());
    }

    @Test
    public void followRulesAndAMissingCompanion() {
        // Signed in as the companion, so the follow below targets the user's own uid.
        PwServer.signIn("10003");
        PWHomePresenter presenter = new PWHomePresenter(view(PWHomeContract.PWHomeView.class, calls));
        presenter.addFollow(params("followuid", "10003"));
        // The server refuses following yourself, so the error toast arrives and its message is the
        // call's first argument.
        assertEquals("不能关注自己", await(calls, "showErrorToast", "addFollowSuccess")[1]);
        presenter.loadContent(params("pw_uid", "99999"));
        // An unknown uid goes to the fail callback; only which callback was called is checked.
        assertEquals("loadFail", await(calls, "loadSuccess", "loadFail")[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSkillPageShowsTheServiceAndItsReviews() {
        PWServicePresenter presenter = new PWServicePresenter(view(PWServiceContrat.PWServiceView.class, calls));
        // Class 1 is a service the companion offers; its name and price come back formatted as
        // shown.
        presenter.loadContent(params("pw_uid", "10003", "class_id", "1"));
        PWServiceBean service = (PWServiceBean) await(calls, "loadSuccess", "loadFail")[1];
        assertEquals("王者荣耀", service.getName());
        assertEquals("10.00", service.getPrice());
        presenter.refreshList(params("pw_uid", "10003", "page", "1"));
        // Either callback counts as a finished refresh, so the test does not depend on how many
        // reviews exist.
        await(calls, "refreshNoData", "refreshSuccess");
        presenter.loadContent(params("pw_uid", "10003", "class_id", "2"));
        // Class 2 is not offered by 10003, so loading it fails.
        assertEquals("loadFail", await(calls, "loadSuccess", "loadFail")[0]);
    }

    @Test
    public void giftAndMedalWallsPage() {
        new GiftWallPresenter(view(GiftWallContract.GiftWallView.class, calls))
                .refreshList(params("pw_uid", "10003", "page", "1", "page_size", "10"));
        PWHomeGiftWallListBean gifts = (PWHomeGiftWallListBean) await(calls, "refreshSuccess", "refreshFail")[1];
        // There are 2 gifts on the wall in all, and the companion holds 1 of them.
        assertEquals(2, gifts.getCount());
        assertEquals(1, gifts.getHaveCount());
        MedalWallPresenter medals = new MedalWallPresenter(view(MedalWallContract.MedalWallView.class, calls));
        medals.refreshList(params("pw_uid", "10003", "page", "1", "page_size", "1"));
        assertEquals(1, ((PWHomeMedalWallListBean) await(calls, "refreshSuccess", "refreshFail")[1]).getData().size());
        // With one medal per page, page 3 comes back empty, so the companion has fewer than three
        // medals; this goes through `loadContent`, the load-more path.
        medals.loadContent(params("pw_uid", "10003", "page", "3", "page_size", "1"));
        assertEquals(0, ((PWHomeMedalWallListBean) await(calls, "loadSuccess", "loadFail")[1]).getData().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void equippingAnOwnedItemReplacesTheOneInUse() {
        PersonalityDressFragmentPresenter dress = new PersonalityDressFragmentPresenter(
                view(PersonalityDressFragmentContract.PersonalityDressFragmentView.class, calls));
        // Equipping an owned frame succeeds.
        dress.savePersonalityInfo(params("prop_type", "1", "prop_alias", "frame_gold"));
        await(calls, "savePersonalityInfoSuccess");
        // The red car is not owned, so equipping it is refused with this toast.
        dress.savePersonalityInfo(params("prop_type", "2", "prop_alias", "car_red"));
        assertEquals("未拥有该装扮", await(calls, "showErrorToast", "savePersonalityInfoSuccess")[1]);
        new MyPersonalityDressPresenter(view(MyPersonalityDressContract.MyPersonalityDressView.class, calls))
                .getMyPersonalityInfo(params());
        List<PersonalityBean> mine = (List<PersonalityBean>) await(calls, "MyPersonalityInfoSuccess")[1];
        assertEquals(1, mine.size());
        for (PersonalityListBean item : mine.get(0).getData())
            assertEquals(item.getAlias(), "frame_gold".equals(item.getAlias()) ? 1 : 0, item.getUse_status());
        // Unequipping the frame leaves the dress-up state as the next test expects it.
        dress.cancelPersonality(params("prop_type", "1", "prop_alias", "frame_gold"));
        await(calls, "cancelPersonalitySuccess");
    }

    /** The skill and history screens: the skill page shows the companion; gift and diamond history list the rows. */
    @Test
    public void theSkillAndHistoryScreensShowTheServersRows() {
        PWServiceActivity skill = Robolectric.buildActivity(PWServiceActivity.class, new Intent()
                .putExtra("uid", "10003").putExtra("class_id", "1")).setup().get();
        TextView nick = skill.findViewById(R.id.tv_nick);
        // Waits until the service page has loaded the companion's nickname.
        until(() -> "陪玩小鹿".contentEquals(nick.getText()));
        // Repeated after the wait so that, if the wait timed out, the failure shows the text that
        // was actually on screen.
        assertEquals("陪玩小鹿", nick.getText().toString());
        PwServer.signIn("10003");
        // The list shows one page of at most 10 rows; for example, 13 received gifts give 10 rows
        // and 4 give 4.
        int gifts = Math.min(records("to_uid", "10003").size(), 10);  // the seeded gifts and earlier tests' room gifts, a page
        RecyclerView received = Robolectric.buildActivity(GiftDetailActivity.class).setup().get().findViewById(R.id.recyclerView);
        assertTrue("gifts received", until(() -> rows(received) == gifts));
        RecyclerView diamonds = Robolectric.buildActivity(DiamondDetailActivity.class).setup().get().findViewById(R.id.recycler_view);
        int held = 0;  // the user's diamond changes: the seeded one and what earlier tests' gifts wrote; a page of them at least
        // Counted under the state lock, because server threads write the same list.
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.list("pw_diamond_records"))
                if ("10003".equals(com.callenix.stubserver.State.str(e.getAsJsonObject(), "uid"))) held++;
        }
        int page = Math.min(held, 10);
        // Uses `>=` rather than `==`, so extra rows beyond a page still pass; for example, 3
        // records need at least 3 rows.
        assertTrue("diamond rows", until(() -> rows(diamonds) >= page));
    }

    /** The gift explanation lists the diamond gifts with the cut they pay, or the gold-bean ones when asked. */
    @Test
    public void theGiftExplanationListsTheGiftsOfItsKind() {
        RecyclerView diamond = Robolectric.buildActivity(GiftExplainActivity.class).setup().get().findViewById(R.id.recycle_view);
        // With no extra, the screen lists the diamond gifts, and there are 5 of them.
        assertTrue("diamond gifts", until(() -> rows(diamond) == 5));
        // A layout pass is needed before `shows` can find the commission text in the bound rows.
        StubServerTests.layOut(diamond.getRootView());
        assertTrue(StubServerTests.shows(diamond, "抽成：50%"));
        RecyclerView bean = Robolectric.buildActivity(GiftExplainActivity.class, new Intent()
                .putExtra(GiftExplainActivity.EXTRA_GIFT_TYPE, GiftExplainActivity.GIFT_GOLD_BEAN)).setup().get().findViewById(R.id.recycle_view);
        // The gold-bean extra switches the list to the single gold-bean gift.
        assertTrue("gold-bean gifts", until(() -> rows(bean) == 1));
    }

    /** On a 360x640 phone: the data tab shows the companion's birthday and its 礼物墙 opens the wall; 关注 reads on
     * its button; the title bar's own name, age and follow wait hidden while the header is open; 离线, as the companion
     * has no chat socket. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theProfileShowsTheCompanionsBirthday() {
        // The profile screen takes the companion's uid under the extra "id", not "uid".
        PWHomeActivity home = Robolectric.buildActivity(PWHomeActivity.class, new Intent().putExtra("id", "10003")).setup().get();
        View root = home.getWindow().getDecorView();
        // The birthday label appears only after the profile has loaded, so the wait comes before
        // the other checks.
        assertTrue(until(() -> StubServerTests.shows(root, "生日： 2005-03-08")));
        assertEquals("离线", StubServerTests.text(home, R.id.tv_login));
        StubServerTests.layOut(root);
        assertTrue("关注 reads", StubServerTests.readable(home.findViewById(R.id.iv_follow)));
        // Each of the three title-bar copies has to be hidden while the header is expanded.
        for (int copy : new int[]{R.id.topNamingView, R.id.top_age, R.id.top_follow}) assertFalse(home.findViewById(copy).isShown());
        StubServerTests.tap(home.findViewById(R.id.pwhome_gift_rl));
        // Robolectric records started intents instead of launching them, so the tap's target is
        // read from the next started activity.
        assertEquals(GiftWallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void giftHistoryListsWhatWasSentAndReceived() {
        GiftDetailPresenter presenter = new GiftDetailPresenter(view(GiftDetailContract.GiftDetailView.class, calls));
        // each side's rows, a page, newest first: the seeded gifts and the room gifts of earlier tests
        presenter.refreshList(Api.WALLET_GIFT_SEND, params("type", "1", "page", "1"));
        List<GiftDetailBean> sent = (List<GiftDetailBean>) await(calls, "refreshSuccess", "refreshNoData", "refreshFail")[1];
        // Newest first, so the first record is the one that should match the first row.
        List<JsonObject> mine = records("from_uid", "10001");
        assertEquals(Math.min(mine.size(), 10), sent.size());
        // Sent rows show the recipient's nickname in `pw_nickname`; received rows, further down,
        // show the sender's nickname in `nickname`.
        assertEquals(nickname(State.str(mine.get(0), "to_uid")), sent.get(0).pw_nickname);
        // From here the same presenter acts as the companion, so the received list is the
        // companion's.
        PwServer.signIn("10003");
        presenter.refreshList(Api.WALLET_GIFT_RECEIVED, params("type", "1", "page", "1"));
        List<GiftDetailBean> received = (List<GiftDetailBean>) await(calls, "refreshSuccess", "refreshNoData", "refreshFail")[1];
        List<JsonObject> got = records("to_uid", "10003");
        assertEquals(Math.min(got.size(), 10), received.size());
        assertEquals(nickname(State.str(got.get(0), "from_uid")), received.get(0).nickname);
    }

    /** uid's gift records on that side ("from_uid", "to_uid") as the server holds them, newest first. */
    private static List<JsonObject> records(String side, String uid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.list("pw_gift_records"))
                if (uid.equals(State.str(e.getAsJsonObject(), side))) out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    private static String nickname(String uid) {
        synchronized (server.state) {
            // Looks up the user row by `user_id` and reads its nickname, under the same lock as
            // the writers.
            return State.str(server.state.find("users", "user_id", uid), "nickname");
        }
    }

    private static int rows(RecyclerView list) {
        // Returns -1 before an adapter is attached, so a wait for 0 rows cannot pass too early;
        // the cast requires a `BaseQuickAdapter`.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The profile's photos: with a video after them, tapping the second photo previews the second photo. */
    @Test
    public void aPhotoBeforeAVideoPreviewsItself() {
        JsonObject profile = server.state.find("pw_profiles", "uid", "10003");
        com.google.gson.JsonElement seeded = profile.get("pw_img");
        // Two photos followed by one video replace the seeded images; the `finally` block puts the
        // seeded value back for other tests.
        profile.add("pw_img", com.google.gson.JsonParser.parseString("[{\"path\":\"http://img.example/1.jpg\",\"ext\":\"jpg\"},"
                + "{\"path\":\"http://img.example/2.jpg\",\"ext\":\"jpg\"},{\"path\":\"http://img.example/3.mp4\",\"ext\":\"mp4\"}]"));
        try {
            PWHomeActivity home = Robolectric.buildActivity(PWHomeActivity.class, new Intent().putExtra("id", "10003")).setup().get();
            // A one-element array lets the lambda hand the pager it found back to the test.
            androidx.viewpager.widget.ViewPager[] shown = new androidx.viewpager.widget.ViewPager[1];
            assertTrue("the photos", until(() -> (shown[0] = home.findViewById(R.id.banner_viewPager)) != null
                    && shown[0].getAdapter() != null && shown[0].getAdapter().getCount() == 3));
            androidx.viewpager.widget.ViewPager photos = shown[0];
            // Without smooth scrolling the second page becomes current at once, with no animation
            // to wait for.
            photos.setCurrentItem(1, false);
            com.callenix.peiwan.mvp.chatroom.RoomTests.shownPage(photos).performClick();
            android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The preview's indicator counts only the two photos, not the video, with the second
            // one marked.
            assertTrue(StubServerTests.shows(preview.getWindow().getDecorView(), "○●"));  // the second of the two photos
        } finally {
            profile.add("pw_img", seeded);
        }
    }

    /** An order placed from the skill page: the order screen comes back done, so the page closes with RESULT_OK for its opener. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOrderPlacedFromTheSkillPageTellsItsOpener() {
        PWServiceActivity skill = Robolectric.buildActivity(PWServiceActivity.class, new Intent()
                .putExtra("uid", "10003").putExtra("class_id", "1")).setup().get();
        assertTrue(until(() -> "陪玩小鹿".equals(StubServerTests.text(skill, R.id.tv_nick))));
        StubServerTests.layOut(skill.getWindow().getDecorView());
        // The layout pass before the tap gives the buy button a size, so the tap can land on it.
        StubServerTests.tap(skill.findViewById(R.id.tv_buy));
        Intent order = shadowOf(skill).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        // Delivers the order screen's result as if it had returned RESULT_OK.
        shadowOf(skill).receiveResult(order, Activity.RESULT_OK, null);
        skill.finish();
        // The page has to have set RESULT_OK for its opener by the time it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(skill).getResultCode());
    }

    /** A data-card list moved from the 头衔 type to another draws its rows as the layout has them: no title frame or side tag. */
    @Test
    public void aDataCardListLeavingTheTitleTypeDropsTheTitleLayout() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        // A two-column grid, the layout manager these cards are drawn with.
        list.setLayoutManager(new GridLayoutManager(host, 2));
        PersonalityDataCardAdapter adapter = new PersonalityDataCardAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        List<PersonalityListBean> items = new ArrayList<>();
        for (String title : new String[]{"卡一", "卡二"}) {
            PersonalityListBean item = new PersonalityListBean();
            item.setTitle(title);
            item.setPath("http://img.example/card.png");
            // Empty tags, so the only thing that could put a tag on a row is the title layout.
            item.setProp_tag("");
            item.setRight_tag("");
            items.add(item);
        }
        // Binding first as the title type, then switching the type on the same adapter, checks
        // that the rows drop the title layout rather than keep it.
        adapter.setNewData("头衔", items);
        StubServerTests.layOut(list.getRootView());
        adapter.setNewData("资料卡", items);
        StubServerTests.layOut(list.getRootView());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertFalse(row.findViewById(R.id.personality_left_tag_iv).isShown());
        // The first row has no top padding once it is out of the title type.
        assertEquals(0, row.findViewById(R.id.item_personality_rl).getPaddingTop());
    }

    /** A skill page whose service is not there: its 陪玩主页 and picture, still on the screen, do nothing when tapped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSkillPageThatFailedToLoadIgnoresItsProfileAndPicture() {
        PWServiceActivity skill = Robolectric.buildActivity(PWServiceActivity.class, new Intent()
                .putExtra("uid", "10003").putExtra("class_id", "2")).setup().get();
        View root = skill.getWindow().getDecorView();
        // Class 2 fails to load, so the empty-state text shows.
        assertTrue(until(() -> StubServerTests.shows(root, "暂无数据")));
        StubServerTests.layOut(root);
        StubServerTests.tap(skill.findViewById(R.id.ll_person));
        shadowOf(skill.getMainLooper()).idle();  // lets the next tap through the click debounce
        StubServerTests.tap(skill.findViewById(R.id.iv_pic));
        // Null means neither tap started any activity.
        assertEquals(null, shadowOf(skill).getNextStartedActivity());
    }
}
