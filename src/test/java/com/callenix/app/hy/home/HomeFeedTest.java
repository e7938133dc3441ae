/*
 * Tests the home tab against a stub server in two ways: view models are driven directly, each
 * request paired through await with the LiveData it answers on; and HomeItemFragment or
 * MatchFragment is hosted in a Robolectric activity, then laid out, dragged and tapped.
 * HomeServer.login picks the user whose data each request reads or changes, so a case logs in
 * again whenever a helper has switched users. Cases that need extra dynamics copy dynamic 101 into
 * the server's "dynamics" list under a fresh id and remove the copies in a finally block, so later
 * cases still see the seeded feed.
 */
package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.drag;
import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.app.hy.home.HomeServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.home.model.vo.DynamicItem;
import com.callenix.app.hy.home.model.vo.DynamicListResponse;
import com.callenix.app.hy.home.model.vo.DynamicWithResponse;
import com.callenix.app.hy.home.model.vo.HomeMatchListResponse;
import com.callenix.app.hy.home.model.vo.IndexBannerResponse;
import com.callenix.app.hy.home.model.vo.MatchTotal;
import com.callenix.app.hy.home.model.vo.PostItem;
import com.callenix.app.hy.home.ui.HomeItemFragment;
import com.callenix.app.hy.home.ui.MatchFragment;
import com.callenix.app.hy.home.viewmodel.HomeItemViewModel;
import com.callenix.app.hy.home.viewmodel.MatchViewModel;
import com.callenix.app.hy.home.viewmodel.PublishDynamicViewModel;
import com.callenix.app.hy.home.viewmodel.ShareViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

/** Home tab: the feed with its banners, the match schedule, and acting on a dynamic. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class; the cases below reach the same server state through
        // HomeServer.start().state.
        HomeServer.start();
    }

    /**
     * Linear scan by id that returns null when the id is absent, which is how hidden and deleted
     * dynamics are asserted.
     */
    private static DynamicItem find(List<DynamicItem> items, String id) {
        for (DynamicItem d : items) if (id.equals(d.getId())) return d;
        return null;
    }

    private static List<DynamicItem> feed(String userId) throws Exception {
        // Logging in here changes the user for every view model that follows, so callers that go
        // on acting as another user log in again afterwards.
        HomeServer.login(userId);
        HomeItemViewModel vm = new HomeItemViewModel();
        // Reads page 1 with a page size of 100, so the dynamics that cases look up by id fall on
        // the single page read.
        return await(vm.getDynamicList(), () -> vm.getHomeList("1", 1, 100)).getList().getData();
    }

    @Test
    public void feedTabShowsItsBannersAndPagesDynamicsNewestFirst() throws Exception {
        HomeServer.login("");
        HomeItemViewModel vm = new HomeItemViewModel();
        // Page size 2: the first page carries the 4 banners along with the first two dynamics.
        DynamicListResponse first = await(vm.getDynamicList(), () -> vm.getHomeList("1", 1, 2));
        assertEquals(4, first.getBanner().size());
        List<DynamicItem> page1 = first.getList().getData();
        assertEquals(2, page1.size());
        // Ids are compared as numbers, and a higher id is the newer post.
        assertTrue(Long.parseLong(page1.get(0).getId()) > Long.parseLong(page1.get(1).getId()));
        assertTrue(page1.get(0).getUser().getNickname().length() > 0);

        DynamicListResponse second = await(vm.getDynamicList(), () -> vm.getHomeList("1", 2, 2));
        // Banners come only with page 1; later pages return an empty banner list.
        assertTrue(second.getBanner().isEmpty());
        // Page 2 starts below the last id of page 1, so the two pages do not overlap.
        assertTrue(Long.parseLong(second.getList().getData().get(0).getId()) < Long.parseLong(page1.get(1).getId()));
        // past the last page: an empty page, no error
        DynamicListResponse end = await(vm.getDynamicList(), () -> vm.getHomeList("1", 99, 2));
        assertTrue(end.getList().getData().isEmpty());
        // A page past the end still counts as a successful read, so the refresh error stays FALSE.
        assertEquals(Boolean.FALSE, vm.getRefreshError().getValue());
    }

    /** A pull down on the feed reads it again, and a dynamic posted since the feed opened shows at its top. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPullOnTheFeedShowsWhatWasPostedSinceItOpened() throws Exception {
        // The tab opens before the copy is added, so its first load holds the feed without it.
        FeedTargetsTest.Host host = feedTab("10001");
        RecyclerView list = host.findViewById(R.id.home_recommend_recycler_view);
        JsonArray dynamics = HomeServer.start().state.list("dynamics");
        JsonObject posted = HomeServer.start().state.find("dynamics", "id", "101").deepCopy();
        // A fresh id from the server makes the copy the newest dynamic, so a refresh puts it
        // first.
        posted.addProperty("id", HomeServer.start().state.newId());
        posted.addProperty("content", "刚发的动态");
        dynamics.add(posted);
        try {
            layOut(host.getWindow().getDecorView());
            // Before the pull the list still shows the first load, which proves the copy only
            // arrives through the refresh.
            assertFalse(shows(list, "刚发的动态"));
            // A positive drag of 200 is a pull down, which starts the refresh.
            drag(list, 200);
            // No frames are drawn, so each poll lays the window out again before it looks for the
            // text.
            assertTrue(until(() -> {
                layOut(host.getWindow().getDecorView());
                return shows(list, "刚发的动态");
            }));
        } finally {
            dynamics.remove(posted);
        }
    }

    /** A like tapped on a row keeps its 赞 and shows the liked icon in the plain one's place; the row's more button has
     *  its icon and opens the shield sheet on a panel of its own, which the dimmed feed does not show through. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLikeTappedOnARowKeepsItsWordAndShowsTheLikedIcon() throws Exception {
        JsonArray dynamics = HomeServer.start().state.list("dynamics");
        // Added before the tab opens, so the first load already places this copy at the top.
        JsonObject posted = HomeServer.start().state.find("dynamics", "id", "101").deepCopy();  // a single-media row
        posted.addProperty("id", HomeServer.start().state.newId());
        dynamics.add(posted);
        try {
            FeedTargetsTest.Host host = feedTab("10001");
            RecyclerView list = host.findViewById(R.id.home_recommend_recycler_view);
            layOut(host.getWindow().getDecorView());
            View row = list.findViewHolderForAdapterPosition(1).itemView;  // the newest, under the banner
            ArrayList<View> more = new ArrayList<>();
            // The more button has no id to search by, so it is found through its 更多 content
            // description.
            row.findViewsWithText(more, "更多", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertNotNull(((ImageView) more.get(0)).getDrawable());

            View like = row.findViewById(R.id.home_recommend_item_dz_btn);
            tap(like);
            // After the tap the button still carries the word 赞; only its icon changes.
            assertTrue(shows(like, "赞"));
            ImageView liked = row.findViewById(R.id.home_recommend_item_single_dz_animation);
            assertTrue(liked.isShown() && liked.getDrawable() != null);

            tap(more.get(0));
            // The sheet is the newest dialog, and its panel is the first child of the dialog's
            // content frame.
            View panel = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            Drawable back = panel.getBackground();
            assertTrue(shows(panel, "屏蔽此动态") && back != null && back.getOpacity() == PixelFormat.OPAQUE);
        } finally {
            dynamics.remove(posted);
        }
    }

    /** The first feed tab in a screen of the app's kind, signed in as userId, once its list shows. */
    static FeedTargetsTest.Host feedTab(String userId) {
        // Login comes before the activity is built, so the fragment's first request goes out as
        // userId.
        HomeServer.login(userId);
        FeedTargetsTest.Host host = Robolectric.buildActivity(FeedTargetsTest.Host.class).setup().get();
        HomeItemFragment tab = new HomeItemFragment();
        Bundle args = new Bundle();
        // index_id "1" picks the home menu entry whose feed this tab loads.
        args.putString("index_id", "1");
        tab.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views and its first request exist
        // once this call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(until(() -> host.findViewById(R.id.home_recommend_recycler_view) != null));  // the loading layout gone
        return host;
    }

    @Test
    public void bannersLeadToTheirTopicOrDynamic() throws Exception {
        HomeItemViewModel vm = new HomeItemViewModel();
        // Banner "1" is a topic banner and resolves to topic 11.
        IndexBannerResponse topic = await(vm.getNavigateBannerTopic(), () -> vm.getBannerForTopic("1"));
        assertEquals("11", topic.getList().getTopic().getId());
        assertEquals("topic", topic.getBanner().getBannerType());

        // a dynamic banner takes two requests: the banner for the id, then the dynamic itself
        DynamicWithResponse dynamic = await(vm.getNavigateBannerDynamic(), () -> vm.getBannerForDynamic("2"));
        // The dynamic's id comes back as an Integer, unlike the String ids in the feed.
        assertEquals(Integer.valueOf(102), dynamic.getId());
        assertEquals("陪玩小鹿", dynamic.getUser().getNickname());
        assertEquals(1, dynamic.getDetail().size());
    }

    @Test
    public void matchScheduleListsDaysFromThePickedDate() throws Exception {
        MatchViewModel vm = new MatchViewModel();
        // Id "2" picks the match menu entry, the same id the match tab receives as index_id.
        vm.setId("2");
        Pair<HomeMatchListResponse.TopInfo, List<MatchTotal.MatchDaily>> all = await(vm.getMatchData(), vm::refreshData);
        assertEquals("KPL", all.getFirst().getTournamentType().getTournamentTypeName());
        assertEquals(2, all.getSecond().size());
        // Both days arrive in one load, so load-more is switched off.
        assertFalse(vm.getEnableLoadMore());

        Pair<HomeMatchListResponse.TopInfo, List<MatchTotal.MatchDaily>> fromDate =
                await(vm.getMatchData(), () -> vm.resetData(LocalDate.of(2026, 12, 15)));
        assertEquals(1, fromDate.getSecond().size());
        assertEquals("2026-12-15", fromDate.getSecond().get(0).getTime());
    }

    @Test
    public void likeCollectShareAndHideADynamic() throws Exception {
        HomeServer.login("10002");
        ShareViewModel vm = new ShareViewModel();
        // The baseline count is read as 10002, the same user who likes the dynamic next.
        int likes = Integer.parseInt(find(feed("10002"), "101").getPraise_points());

        assertEquals(Boolean.TRUE, await(vm.getPraiseResult(), () -> vm.praise("101")));
        DynamicItem liked = find(feed("10002"), "101");
        assertEquals(Boolean.TRUE, liked.isPraise());
        assertEquals(likes + 1, Integer.parseInt(liked.getPraise_points()));
        // Likes are tracked per user: 10001 does not see 10002's like.
        assertEquals(Boolean.FALSE, find(feed("10001"), "101").isPraise());

        // The feed read in the line above left 10001 logged in, so the view model must act as
        // 10002 again.
        HomeServer.login("10002");
        assertEquals(Boolean.TRUE, await(vm.getCollectResult(), () -> vm.collect("101")).is_follow());
        // Collect toggles: the second call undoes the first, which leaves 101 as it was for other
        // cases.
        assertEquals(Boolean.FALSE, await(vm.getCollectResult(), () -> vm.collect("101")).is_follow());

        int shares = Integer.parseInt(find(feed("10002"), "101").getShare_number());
        // The device id and channel are simply passed along; only the share count is checked.
        await(vm.getShareResult(), () -> vm.shareSuccess("101", "device-1", "wechat"));
        assertEquals(shares + 1, Integer.parseInt(find(feed("10002"), "101").getShare_number()));

        HomeServer.login("10002");
        // Hiding is per user: 103 leaves 10002's feed but stays in 10001's.
        assertEquals(Boolean.TRUE, await(vm.getUnInterestResult(), () -> vm.unInterest("103")));
        assertNull(find(feed("10002"), "103"));
        assertTrue(find(feed("10001"), "103") != null);
    }

    @Test
    public void onlyTheAuthorDeletesADynamic() throws Exception {
        HomeServer.login("10001");
        ShareViewModel vm = new ShareViewModel();
        // 10001 is not the author of 101, so the server refuses with this message and the remove
        // result is never set.
        assertEquals("只能删除自己的动态", await(vm.getErrorMessage(), () -> vm.removeDynamic("101")));
        assertNull(vm.getRemoveResult().getValue());
        assertTrue(find(feed("10001"), "101") != null);

        PublishDynamicViewModel publish = new PublishDynamicViewModel();
        // The published dynamic gets the newest id, which puts it first in the feed read below.
        await(publish.getUploadResult(), () -> publish.publish("12", "马上删掉", null));
        DynamicItem mine = feed("10001").get(0);
        assertEquals("马上删掉", mine.getContent());
        assertEquals(Boolean.TRUE, await(vm.getRemoveResult(), () -> vm.removeDynamic(mine.getId())));
        // The check uses another user's feed, which shows the dynamic is gone for everyone.
        assertNull(find(feed("10002"), mine.getId()));
    }

    /** A feed tab the home pager takes off and puts back (its view made anew) shows the list it had. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFeedTabPutBackShowsTheListItHad() throws Exception {
        JsonArray dynamics = HomeServer.start().state.list("dynamics");
        // Forty copies give the tab more than one page to load.
        List<JsonObject> added = post(40);
        try {
            FeedTargetsTest.Host host = feedTab("10001");
            RecyclerView list = host.findViewById(R.id.home_recommend_recycler_view);
            pullUp(host, list);
            // 1 banner row plus page 1 makes 21 items, so a count above 21 means page 2 has
            // arrived.
            assertTrue(until(() -> list.getAdapter().getItemCount() > 21));
            int rows = list.getAdapter().getItemCount();
            Fragment tab = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
            // what the pager does to a tab two away from the shown one, and when the user comes back to it
            host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
            // Looked up again because attaching inflates a new RecyclerView.
            RecyclerView shown = host.findViewById(R.id.home_recommend_recycler_view);
            assertTrue(until(() -> {
                layOut(host.getWindow().getDecorView());
                return shown.getChildCount() > 0;
            }));
            // The same item count shows that the new view took the already loaded pages instead of
            // reloading page 1 alone.
            assertEquals(rows, shown.getAdapter().getItemCount());
        } finally {
            for (JsonObject d : added) dynamics.remove(d);
        }
    }

    /** A feed's load-more that fails closes its footer, and the next one brings the page that failed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLoadMoreThatFailedBringsItsPageOnTheNextTry() throws Exception {
        JsonArray dynamics = HomeServer.start().state.list("dynamics");
        List<JsonObject> added = post(40);
        // The tab asks for its feed by this menu id, so renaming the entry breaks its requests.
        JsonObject menu = HomeServer.start().state.find("home_menu", "id", "1");
        try {
            FeedTargetsTest.Host host = feedTab("10001");
            RecyclerView list = host.findViewById(R.id.home_recommend_recycler_view);
            SmartRefreshLayout refresh = host.findViewById(R.id.home_recommend_refresh_layout);
            menu.addProperty("id", "gone");  // the tab's next page fails
            pullUp(host, list);
            // A failed load-more still ends in LoadFinish, which closes the footer instead of
            // leaving it spinning.
            assertTrue(until(() -> refresh.getState() == RefreshState.LoadFinish));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the footer closes
            // Restored before the retry, so the retry asks again for the page that failed.
            menu.addProperty("id", "1");
            pullUp(host, list);
            assertTrue(until(() -> list.getAdapter().getItemCount() > 21));
            // Position 21 is 1 banner row plus the 20 rows of page 1.
            list.scrollToPosition(21);  // the first row of page 2, under the banner and page 1
            layOut(host.getWindow().getDecorView());
            // Of the forty copies, 第39条 to 第20条 fill page 1 (newest first), so page 2 opens with
            // 第19条.
            assertTrue(shows(list, "第19条"));
        } finally {
            // Restored again here in case an assertion failed while the id was still "gone".
            menu.addProperty("id", "1");
            for (JsonObject d : added) dynamics.remove(d);
        }
    }

    /** n copies of dynamic 101 posted now, 第0条 the oldest; the caller removes them. */
    private static List<JsonObject> post(int n) throws Exception {
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each copy comes from 101, so every row uses the same single-media layout.
            JsonObject d = HomeServer.start().state.find("dynamics", "id", "101").deepCopy();
            d.addProperty("id", HomeServer.start().state.newId());
            // Ids increase with i, so the higher the number in the text, the newer the post.
            d.addProperty("content", "第" + i + "条");
            HomeServer.start().state.list("dynamics").add(d);
            added.add(d);
        }
        return added;
    }

    /** A finger's drag up at the end of the list. */
    private static void pullUp(FeedTargetsTest.Host host, RecyclerView list) {
        // Laid out first so the adapter has rows, then scrolled, then laid out again so the last
        // row is attached before the drag.
        layOut(host.getWindow().getDecorView());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(host.getWindow().getDecorView());
        // A negative drag moves the finger up, which at the end of the list starts load-more.
        drag(list, -300);
    }

    /** The match tab the home pager takes off and puts back (its view made anew) shows its schedule again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aMatchTabPutBackShowsItsScheduleAgain() throws Exception {
        HomeServer.login("10001");
        FeedTargetsTest.Host host = Robolectric.buildActivity(FeedTargetsTest.Host.class).setup().get();
        MatchFragment tab = new MatchFragment();
        Bundle args = new Bundle();
        args.putString("index_id", "2");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(until(() -> {
            RecyclerView list = host.findViewById(R.id.recycler_match);
            // An adapter on the list means the schedule has loaded and replaced the loading
            // layout.
            return list != null && list.getAdapter() != null;
        }));
        // The same detach and attach the pager applies to a tab it takes off and brings back.
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // Looked up after attaching because the old view was destroyed.
        RecyclerView list = host.findViewById(R.id.recycler_match);
        assertTrue(until(() -> {
            layOut(host.getWindow().getDecorView());
            // Rows in the new list show that the schedule was bound again, not just that the view
            // exists.
            return list.getChildCount() > 0;
        }));
    }

    /** A post item read from JSON keeps its author's avatar and nickname and its text. */
    @Test
    public void aPostItemReadsFromJson() {
        // The JSON also carries a tag; only the author fields and the content are checked.
        PostItem post = new Gson().fromJson("{\"avatar\":\"a.png\",\"nickname\":\"阿明\",\"content\":\"开黑\",\"tag\":\"热\"}", PostItem.class);
        assertEquals("a.png", post.getAvatar());
        assertEquals("阿明", post.getNickname());
        // The content field is read back through getContentText.
        assertEquals("开黑", post.getContentText());
    }
}
