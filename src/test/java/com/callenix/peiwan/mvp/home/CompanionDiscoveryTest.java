/*
 * Robolectric tests of how a signed-in user finds companions and rooms, run against one stub
 * server shared by the whole class. Presenters are built on a recording view from PwServer.view
 * that appends each callback to `calls`, and await waits for one of the named callbacks. The array
 * it returns holds the callback's name at index 0 and its arguments after it, so index 1 is the
 * first argument. Screens are fragments hosted in a bare AppCompatActivity and polled with until,
 * because the server answers off the main thread. One test changes the shared `pw_classes` list
 * and swaps it back in a finally block, so later tests see the seeded order again.
 */
package com.callenix.peiwan.mvp.home;

import static com.callenix.peiwan.mvp.PwServer.await;
import static com.callenix.peiwan.mvp.PwServer.params;
import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.peiwan.mvp.PwServer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.callenix.peiwan.IApp;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.ChatRoomEngine;
import com.callenix.peiwan.mvp.chatroom.RoomTests;
import com.callenix.peiwan.mvp.chatroom.ui.PlayRoomActivity2;
import com.callenix.peiwan.mvp.home.bean.HomeBean;
import com.callenix.peiwan.mvp.home.bean.PWListBean;
import com.callenix.peiwan.mvp.home.contract.HomeContract;
import com.callenix.peiwan.mvp.home.contract.PWListContract;
import com.callenix.peiwan.mvp.home.contract.SearchContract;
import com.callenix.peiwan.mvp.home.presenter.HomePresenter;
import com.callenix.peiwan.mvp.home.presenter.PWListPresenter;
import com.callenix.peiwan.mvp.home.presenter.SearchPresenter;
import com.callenix.peiwan.mvp.home.ui.ChatRoomListFragment;
import com.callenix.peiwan.mvp.home.ui.HomeFragmentChild;
import com.callenix.peiwan.mvp.home.ui.PWListActivity;
import com.callenix.peiwan.mvp.home.ui.RecommentListFragment;
import com.callenix.peiwan.mvp.home.ui.SearchActivity;
import com.callenix.stubserver.StubServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The companion home feed (its room banner), a category's companions, search, the room list; and the paging they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CompanionDiscoveryTest {
    /**
     * Static and started once, so changes a test makes to the server state stay there for every
     * later test in the class unless that test undoes them.
     */
    private static StubServer server;
    /**
     * An instance field, and JUnit builds a new instance for each test, so every test starts with
     * an empty record of callbacks.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = PwServer.start();
    }

    @Before
    public void signIn() {
        // Every test starts as user 10001; a test that needs another user calls signIn again
        // partway through.
        PwServer.signIn("10001");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeFeedShowsTheBannersAndCategories() {
        new HomePresenter(view(HomeContract.HomeView.class, calls)).loadData(params("page", "1"));
        // Index 1 is the list handed to servicesSuccess; the first category seeded on the server
        // is 王者荣耀.
        List<HomeBean.ServiceBean> services = (List<HomeBean.ServiceBean>) await(calls, "servicesSuccess")[1];
        assertEquals("王者荣耀", services.get(0).getName());
        List<HomeBean.SlideBean> slides = (List<HomeBean.SlideBean>) await(calls, "bannerSuccess")[1];
        // A slide's url is either a user id or a room target; the room banner test below pages to
        // index 1, the roomid502 slide, and expects to land in room 502.
        assertEquals("10003", slides.get(0).getUrl());
        assertEquals("roomid502", slides.get(1).getUrl());
    }

    /** The recommended tab: the yuewan home's first page of companions fills the list once it is shown. */
    @Test
    public void theRecommendedTabListsTheCompanions() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecommentListFragment tab = new RecommentListFragment();
        // commitNow runs the transaction at once, so getView is already non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // The adapter may not be attached, or may still be empty, until the feed's reply arrives,
        // so both are checked on each poll.
        assertTrue("recommended companions", until(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0));
    }

    /** The home room banner: swiped to and tapped on the companion home, it enters its room. */
    @Test
    public void theHomeRoomBannerEntersItsRoom() {
        // The room engine needs a logged-in user before a banner can enter a room.
        RoomTests.logIn("10001", "阿明");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentChild home = new HomeFragmentChild();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The banner widget's first child is the ViewPager that holds the slides.
        ViewPager slides = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        // The pages come from the server's reply, so the count is polled until the adapter holds
        // all three.
        assertTrue("the banner", until(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 3));
        // No smooth scroll, so page 1 (the roomid502 slide) is the shown page straight away and
        // shownPage finds it.
        slides.setCurrentItem(1, false);
        RoomTests.shownPage(slides).performClick();
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        // The engine joining a room only matches if room_id is "502", which shows the banner's
        // roomid502 target reached the right room.
        assertTrue("entered its room", until(() -> engine.isRunning() && "502".equals(engine.roomBean.room_id)));
        assertEquals(PlayRoomActivity2.class.getName(), shadowOf(host.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Leaves the room so the shared engine is not left running into later tests.
        RoomTests.leave();
    }

    /** The room list shows each room with its tag. */
    @Test
    public void theRoomListShowsTheRooms() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatRoomListFragment()).commitNow();
        View screen = host.getWindow().getDecorView();
        assertTrue("room rows", until(() -> {
            // Laid out again on each poll, because rows the adapter adds after the first layout
            // have no size until measured, and shows only finds text that is drawn.
            layOut(screen);
            // Checks the room name, its tag and its ID line together, so the test fails if a row
            // shows only part of its data.
            return shows(screen, "点单大厅") && shows(screen, "点单") && shows(screen, "ID:502");
        }));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCategoryListsItsCompanionsAndPagingEnds() {
        PWListPresenter presenter = new PWListPresenter(view(PWListContract.PWListView.class, calls));
        // Category 3 has exactly one companion, 10003, on its first page.
        presenter.refreshList(params("page", "1", "class_id", "3"));
        // await takes either outcome, so an empty reply returns the refreshNoData record and the
        // size check fails, instead of waiting until timeout.
        List<PWListBean> list = (List<PWListBean>) await(calls, "refreshSuccess", "refreshNoData")[1];
        assertEquals(1, list.size());
        assertEquals(10003, list.get(0).getUid());
        // Page 2 of a category with a single entry has nothing more, so the presenter reports
        // loadMoreEnd rather than success.
        presenter.loadMoreList(params("page", "2", "class_id", "3"));
        assertEquals("loadMoreEnd", await(calls, "loadMoreEnd", "loadMoreSuccess")[0]);
        // No companion offers category 2, so the refresh reports no data.
        presenter.refreshList(params("page", "1", "class_id", "2"));
        assertEquals("refreshNoData", await(calls, "refreshSuccess", "refreshNoData")[0]);
        // the category's screen, as AllServiceActivity opens it
        RecyclerView rows = Robolectric.buildActivity(PWListActivity.class, new Intent().putExtra("class_id", 3)
                .putExtra("class_name", "声优聊天")).setup().get().findViewById(R.id.recycler_view);
        // The screen is opened with the same class_id 3 extra, so it should list the same single
        // companion.
        assertTrue("category screen", until(() -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1));
    }

    /** The companion home's search: 小 lists 陪玩小鹿 (not 小雨, no companion), 离线 or 在线 as her chat socket is. */
    @Test
    public void searchFindsCompanionsByNameAndRefusesAnEmptyKey() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentChild home = new HomeFragmentChild();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The search button must have a size before tap can press inside it.
        layOut(host.getWindow().getDecorView());
        tap(home.getView().findViewById(R.id.search));
        // Tapping search starts SearchActivity through an intent; that intent is used to build the
        // activity here.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        View screen = search.getWindow().getDecorView();
        box.setText("小");
        // The IME search action is what triggers the query; typing alone does not.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No chat socket is open for 10003 yet, so her row reads 离线.
        assertTrue("陪玩小鹿 离线", until(() -> shows(screen, "陪玩小鹿") && shows(screen, "离线")));
        // 小雨 contains the key but is no companion, so the search must leave her out.
        assertFalse(shows(screen, "小雨"));
        PwServer.Peer her = new PwServer.Peer("10003");
        // The same key is searched again so the rows are fetched afresh with her socket now open.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("陪玩小鹿 在线", until(() -> shows(screen, "在线")));
        her.close();
        // Waits until the server has dropped her from its online map, so later tests that expect
        // her offline are not affected by this one.
        assertTrue("her socket closed", until(() -> !server.socket.online.containsKey("10003")));
        SearchPresenter presenter = new SearchPresenter(view(SearchContract.SearchView.class, calls));
        // An empty key is rejected with getInfoFail; an empty list would have come back as
        // getInfoNoData.
        presenter.getInfoList(params("key", "", "page", "1", "page_size", "15"));
        assertEquals("getInfoFail", await(calls, "getInfoSuccess", "getInfoNoData", "getInfoFail")[0]);
    }

    /** The companion home's tabs: 热门, then one a category; the grid's 全部分类 is no tab. */
    @Test
    public void theHomeTabsAreHotThenTheCategories() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentChild home = new HomeFragmentChild();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The indicator's first child holds one view per tab, and each tab's first child is its
        // TextView, as the loop below reads them.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.indicator_view)).getChildAt(0);
        // Only 热门 exists until the categories arrive, so the test waits for more than one tab.
        assertTrue("the tabs", until(() -> tabs.getChildCount() > 1));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) names.add(((android.widget.TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString());
        // 热门 comes first, then each category in server order; the grid's 全部分类 entry must not
        // become a tab.
        assertEquals(java.util.Arrays.asList("热门", "王者荣耀", "和平精英", "声优聊天"), names);
    }

    /** A category from the home tabs: the first category's tab lists only its companions (none offer 和平精英, put first). */
    @Test
    public void theFirstCategoryTabListsOnlyThatCategory() {
        // The shared category list is changed in place, so the swap below must be undone in the
        // finally block or later tests see the wrong tab order.
        com.google.gson.JsonArray classes = server.state.list("pw_classes");
        com.google.gson.JsonElement first = classes.get(0);
        // Swaps the first two categories so that 和平精英, which no companion offers, is the first
        // category tab.
        classes.set(0, classes.get(1));
        classes.set(1, first);
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            HomeFragmentChild home = new HomeFragmentChild();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.indicator_view)).getChildAt(0);
            assertTrue("the tabs", until(() -> tabs.getChildCount() > 1));
            layOut(host.getWindow().getDecorView());
            // Index 0 is 热门, so index 1 is the first category tab.
            tap(tabs.getChildAt(1));  // 和平精英
            RecyclerView list = RoomTests.shownPage(home.getView().findViewById(R.id.view_pager)).findViewById(R.id.recycler_view);
            // An item count above zero while the data is empty shows that the list has had its
            // reply and the reply was empty, not that it is still waiting.
            assertTrue("answered", until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
            assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        } finally {
            // Swapping the same two entries back restores the seeded order.
            com.google.gson.JsonElement back = classes.get(1);
            classes.set(1, classes.get(0));
            classes.set(0, back);
        }
    }
}
