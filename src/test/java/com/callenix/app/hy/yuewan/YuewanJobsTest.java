/*
 * Drives the Yuewan team-up cards and user profiles under Robolectric against the shared
 * StubServer, first through ZuduiViewModel and UserDataViewModel and then through the real
 * screens. Every case signs in as 10001 in logIn, starts an asynchronous request and waits with
 * until, which runs the main looper until a LiveData value or a view state shows up or its time
 * runs out. The screen cases build a host through yuewan(), then tap the SwipeDeck, its dialogs
 * and buttons, and check the intents the application records. Where a count can change during the
 * run, the expected value is read from the server's state rather than written in.
 */
package com.callenix.app.hy.yuewan;

import static com.callenix.app.hy.common.StubServerTests.drag;
import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.onScreen;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.top;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.SwipeDeck;
import com.callenix.app.hy.mine.teamdata.ui.TeamDataActivity;
import com.callenix.app.hy.yuewan.ui.PeiwanFragment;
import com.callenix.app.hy.yuewan.ui.YuewanFragment;
import com.callenix.app.hy.yuewan.userdata.ui.UserDataActivity;
import com.callenix.app.hy.yuewan.userdata.ui.UserDataReportActivity;
import com.callenix.app.libbase.AppManager;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.home.bean.HomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.misc.vo.UserFollowResponse;
import com.callenix.app.hy.yuewan.model.vo.ZuDuiItem;
import com.callenix.app.hy.yuewan.userdata.viewmodel.UserDataViewModel;
import com.callenix.app.hy.yuewan.viewmodel.ZuduiViewModel;
import com.callenix.app.libbase.util.AppUtil;
import com.callenix.stubserver.State;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Yuewan: the team-up cards and a user's profile, against the stand-in server, as user 10001. */
@RunWith(RobolectricTestRunner.class)
public class YuewanJobsTest {
    /**
     * Runs once, before any case of the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // One stand-in server for the whole run, never stopped: the app's Retrofit keeps the first base URL it
        // reads. So the cases here change different users' data and do not depend on their order.
        StubServer.shared();
    }

    @Before
    public void logIn() {
        AppUtil.applicationContext = RuntimeEnvironment.getApplication();  // as HYApplication.onCreate does
        // The server picks the signed-in user from this token, "hy-" plus the user id;
        // missingCardPath switches it to act as 10002.
        LoginManager.INSTANCE.token("hy-10001");
        // Drops any user info cached by an earlier case, so each case starts from the token alone.
        LoginManager.INSTANCE.userInfo(null);
    }

    /** The cards of others come in; a right swipe likes a card, and a like that makes a mutual follow carries the chat partner. */
    @Test
    public void swipeTeamUpCards() throws Exception {
        ZuduiViewModel vm = new ZuduiViewModel();
        // The arguments are the card type and the gender filter; "0", "0" asks for every card,
        // while the next case uses "2" for game cards and gender "1" for men.
        vm.updateCardList("0", "0");
        // The answer is posted later, so the check polls while the main looper runs instead of
        // reading the value right away.
        assertTrue(until(() -> vm.getCardsList().getValue() != null));
        List<String> owners = owners(vm.getCardsList().getValue());
        // The signed-in user's own card never appears; the seed returns the other two in this
        // order.
        assertEquals(List.of("10002", "10003"), owners);

        // 10003 already follows 10001, so liking 10003's card makes the follow mutual: the chat offer names 10003
        vm.follow(vm.getCardsList().getValue().get(1));
        assertTrue(until(() -> vm.getFollowResponse().getValue() != null));
        UserFollowResponse answer = vm.getFollowResponse().getValue();
        // A status of 2 is the mutual follow; the extra names the user the chat is offered with.
        assertEquals(Integer.valueOf(2), answer.getFollowStatus());
        assertEquals("10003", answer.getExtra().getFollow_user_dj_uid());
    }

    /** The filter dialog's card type and gender go to the server and narrow the cards. */
    @Test
    public void cardFilterIsSentToTheServer() throws Exception {
        ZuduiViewModel vm = new ZuduiViewModel();
        vm.updateCardList("2", "0");  // game cards only
        assertTrue(until(() -> vm.getCardsList().getValue() != null));
        assertEquals(List.of("10002"), owners(vm.getCardsList().getValue()));

        // Cleared first, or the wait below would pass at once on the previous list.
        vm.getCardsList().setValue(null);
        vm.updateCardList("0", "1");  // men only: none of the others
        assertTrue(until(() -> vm.getCardsList().getValue() != null));
        assertTrue(vm.getCardsList().getValue().isEmpty());
    }

    /** Without a card of my own the card status says so (the screen then offers to set one up); with one it does not. */
    @Test
    public void missingCardPath() throws Exception {
        ZuduiViewModel vm = new ZuduiViewModel();
        // Starts the request; its answer lands in getCardStatus.
        vm.getCardStatus_2();
        assertTrue(until(() -> vm.getCardStatus().getValue() != null));
        assertFalse(vm.getCardStatus().getValue().isSet());

        // The same view model then asks as 10002, who has a card of his own.
        LoginManager.INSTANCE.token("hy-10002");
        // Reset so the wait below sees only the new answer.
        vm.getCardStatus().setValue(null);
        vm.getCardStatus_2();
        assertTrue(until(() -> vm.getCardStatus().getValue() != null));
        assertTrue(vm.getCardStatus().getValue().isSet());
    }

    /** A user's profile with the follow state; unfollow, follow again and like the card. */
    @Test
    public void viewAUsersProfileFollowAndLikeTheCard() throws Exception {
        UserDataViewModel vm = new UserDataViewModel();
        vm.setUserId("10002");
        vm.setCardId("501");
        // Loads 10002's profile for card 501; the answer fills the detail and the follow status.
        vm.getUserInfoDetail_2();
        assertTrue(until(() -> vm.getUserInfoDetail().getValue() != null));
        assertEquals("小雨", vm.getUserInfoDetail().getValue().getNickname());
        // 10001 and 10002 follow each other in the seed, so the status starts at 2.
        assertEquals(Integer.valueOf(2), vm.getFollowStatus().getValue());

        // From the mutual state the toggle unfollows, and the status falls to 0.
        vm.toggleFollow();
        assertTrue(until(() -> vm.getFollowUpdate().getValue() != null));
        assertEquals(Integer.valueOf(0), vm.getFollowStatus().getValue());

        // Liking the card follows its owner again, so reloading the profile brings the status back
        // to 2.
        vm.interestCard();
        assertTrue(until(() -> vm.getInterestStatus().getValue() != null));
        vm.getUserInfoDetail_2();
        // The status already has a value, so the wait is for it to equal 2, not merely to be set.
        assertTrue(until(() -> Integer.valueOf(2).equals(vm.getFollowStatus().getValue())));
    }

    /** The team-up cards on the screen: the like button swipes the top card right; the mutual follow offers the chat with its owner. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void swipingACardRightOnAMutualFollowOpensTheChat() throws Exception {
        // yuewan() returns only once the deck holds at least one card view.
        SwipeDeck deck = yuewan().getView().findViewById(R.id.yuewan_team_swipe_stack);
        assertEquals("10002", topCardOwner(deck));  // 10002 follows 10001 (seed): a like makes it mutual
        tap(deck.getRootView().findViewById(R.id.yuewan_team_like_btn));
        // Dialogs are told apart by a view they contain; dialogWith returns null until one holding
        // the chat button is showing.
        assertTrue(until(() -> dialogWith(R.id.dialog_go_chat_btn) != null));
        dialogWith(R.id.dialog_go_chat_btn).findViewById(R.id.dialog_go_chat_btn).performClick();
        // The application shadow hands back the next intent that was started and removes it from
        // its queue.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("touid"));
        // 陪玩小鹿's card comes up next, with both of its counts as the server keeps them
        assertTrue(until(() -> "10003".equals(topCardOwner(deck))));
        // The counts are read from the server's record of 10003 instead of fixed numbers, so
        // follows made by other cases do not break the check.
        com.google.gson.JsonObject owner = StubServer.shared().state.find("users", "user_id", "10003");
        // The top card is the deck's last child, as in aProfileOpensOnItsTabChatsAndLikesTheCard.
        View card = deck.getChildAt(deck.getChildCount() - 1);
        assertEquals(owner.get("follow_number").getAsString() + "/" + owner.get("fans_number").getAsString(),
                text(card, R.id.team_profile_item_attention_count_tv) + "/" + text(card, R.id.team_profile_item_fans_count_tv));
    }

    /** The filter control opens the filter dialog, whose choice reloads the deck; after ten swipes, a user with no card of his own is offered to set one up. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFilterNarrowsTheDeckAndTenSwipesWithoutACardOfferToSetOneUp() throws Exception {
        SwipeDeck deck = yuewan().getView().findViewById(R.id.yuewan_team_swipe_stack);
        // Opens the filter dialog, which is then found by its confirm button.
        click(deck.getRootView(), R.id.yuewan_filter_btn);
        Dialog filter = dialogWith(R.id.dialog_zudui_filter_confirm_btn);
        View game = filter.findViewById(R.id.dialog_zudui_filter_card_game);
        assertTrue(until(() -> game.getWidth() > 0));  // the dialog laid out
        tap(game);
        tap(filter.findViewById(R.id.dialog_zudui_filter_confirm_btn));
        // With only game cards, 10002's card is the single item left in the adapter.
        assertTrue(until(() -> deck.getAdapter().getCount() == 1));  // game cards only: 10002's

        // Each pass swipes the top card left with the unlike button; 10001 has no card (see
        // missingCardPath), so after ten swipes the set-up offer appears.
        for (int i = 0; i < 10; i++) {  // the deck refills itself when it runs out
            assertTrue(until(() -> deck.getChildCount() > 0));
            click(deck.getRootView(), R.id.yuewan_team_unlike_btn);
            // Moves the looper clock on by 700 ms, so the swipe animation ends before the next
            // tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        assertTrue(until(() -> dialogWith(R.id.dialog_set_card_instantly_btn) != null));
        // Accepting the offer starts TeamDataActivity, where the user sets up a card.
        dialogWith(R.id.dialog_set_card_instantly_btn).findViewById(R.id.dialog_set_card_instantly_btn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeamDataActivity.class.getName(), next.getComponent().getClassName());
    }

    /** With the companions flag on, Yuewan's second tab is peiwan's home with its categories. */
    @Test
    public void theCompanionsTabShowsPeiwansHome() throws Exception {
        // Sets the nav flag that gives Yuewan its second page before the fragment is built.
        AppManager.INSTANCE.putNavData("dj_play", "1");
        YuewanFragment yuewan = yuewan();
        ViewPager pager = yuewan.getView().findViewById(R.id.yuewan_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Without smooth scrolling, the pager makes the second page at once.
        pager.setCurrentItem(1, false);
        // classes returns null until PeiwanFragment's list exists, and its data stays empty until
        // the categories arrive, so both are waited for.
        assertTrue(until(() -> classes(yuewan) != null && !classes(yuewan).getData().isEmpty()));
        List<?> data = classes(yuewan).getData();
        // The first and last names expected for the seeded category list.
        assertEquals("王者荣耀", ((HomeBean.ServiceBean) data.get(0)).getName());
        assertEquals("全部分类", ((HomeBean.ServiceBean) data.get(data.size() - 1)).getName());
    }

    /** A user's profile on the screen: the top card's avatar opens its owner's profile, whose three tabs open on the card's kind; chat with the user; liking the card returns to the deck. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aProfileOpensOnItsTabChatsAndLikesTheCard() throws Exception {
        SwipeDeck deck = yuewan().getView().findViewById(R.id.yuewan_team_swipe_stack);
        assertEquals("10002", topCardOwner(deck));
        // Taps the avatar on the top card, the deck's last child.
        tap(deck.getChildAt(deck.getChildCount() - 1).findViewById(R.id.team_profile_item_avatar_iv));  // the top card's
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The profile is started with the id of the card whose avatar was tapped.
        assertEquals("501", intent.getStringExtra("card_id"));
        // The recorded intent is used to build the profile screen, and setup takes it through
        // create, start and resume.
        UserDataActivity page = Robolectric.buildActivity(UserDataActivity.class, intent).setup().get();
        // the pager is in the page, which the loading layout stands in for until the profile comes
        assertTrue(until(() -> page.findViewById(R.id.view_pager) != null));
        ViewPager pager = page.findViewById(R.id.view_pager);
        // The adapter is set only after the profile has loaded.
        assertTrue(until(() -> pager.getAdapter() != null));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());  // card 501 has pictures and game data (card_type 3): the dynamics tab

        // The chat button starts the chat with the profile's owner, named in the touid extra.
        page.findViewById(R.id.btn_chat).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("touid"));

        // Liking the card closes the page with RESULT_OK and is_card_like set, which the checks
        // below read.
        page.findViewById(R.id.fab_interest_yes).performClick();
        assertTrue(until(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("is_card_like", false));
    }

    /** Another user's page offers 私聊 at its foot only while the follow is mutual; its 动态 rows show their author and comment count; a drag up collapses the header under the title bar, where the name fades in; a drag down on the 动态 list opens it again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aProfileOffersChatOnlyToAMutualFollowAndItsHeaderCollapses() throws Exception {
        // ARouter starts the page through the application, whose shadow records the intent used on
        // the next line.
        ARouter.getInstance().build("/user/user_data").withString("user_id", "10002").navigation();  // as a feed avatar does
        UserDataActivity page = Robolectric.buildActivity(UserDataActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(until(() -> page.findViewById(R.id.view_pager) != null && ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter() != null));
        View chat = page.findViewById(R.id.btn_chat), pages = page.findViewById(R.id.coordinator_layout);
        // The chat button sits in its own container at the foot of the page, not inside the pages.
        assertSame(page.findViewById(R.id.container_btn_chat), chat.getParent());
        assertTrue(until(() -> onScreen(chat) && top(chat) >= top(pages) + pages.getHeight()));  // under the pages: 10001 and 10002 follow each other (seed)

        RecyclerView rows = page.findViewById(R.id.recycler_dynamic);
        assertTrue(until(() -> rows.findViewHolderForAdapterPosition(0) != null));
        // Keeps the last of 10002's dynamics in the server's list, the one expected in the first
        // row.
        JsonObject newest = null;  // 小雨's, the first row
        for (JsonElement d : StubServer.shared().state.list("dynamics")) if (State.str((JsonObject) d, "user_id").equals("10002")) newest = (JsonObject) d;
        // Counts the server's comments whose dynamic_id matches that dynamic; if three do, the row
        // must show "3".
        int comments = 0;
        for (JsonElement c : StubServer.shared().state.list("comments")) if (State.str((JsonObject) c, "dynamic_id").equals(State.str(newest, "id"))) comments++;
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小雨", text(row, R.id.home_recommend_item_name_tv));
        assertEquals(String.valueOf(comments), text(row, R.id.home_recommend_item_comment_count_tv));

        View follow = page.findViewById(R.id.btn_follow_header);
        tap(follow);  // unfollow: 10002 still follows 10001, which is no longer mutual
        // Once the follow is no longer mutual, the chat button is hidden.
        assertTrue(until(() -> !chat.isShown()));
        tap(follow);  // mutual again
        assertTrue(until(chat::isShown));

        AppBarLayout bar = page.findViewById(R.id.app_bar);
        // Drags the header 300 pixels upward.
        drag(bar, -300);
        // The header is fully collapsed when its top equals minus its scroll range; with a range
        // of 200 the top must be -200.
        assertTrue(until(() -> bar.getTotalScrollRange() > 0 && bar.getTop() == -bar.getTotalScrollRange()));
        // The title fades in as the header collapses and must reach full opacity.
        assertTrue(until(() -> page.findViewById(R.id.tv_title).getAlpha() > 0.99f));

        SmartRefreshLayout dynamics = page.findViewById(R.id.refresh_dynamic);  // the 动态 page
        drag(page.findViewById(R.id.recycler_dynamic), 300);  // down on the list: the header opens, the list does not refresh
        // None means the downward drag opened the header rather than starting a pull-to-refresh.
        assertEquals(RefreshState.None, dynamics.getState());
        assertTrue(until(() -> bar.getTop() == 0 && onScreen(follow)));
    }

    /** A report needs a reason and a description; then it is (as the app does it) accepted after a second. */
    @Test
    public void aReportNeedsAReasonAndADescription() throws Exception {
        // Built without an intent: only the form is under test here.
        UserDataReportActivity page = Robolectric.buildActivity(UserDataReportActivity.class).setup().get();
        View submit = page.findViewById(R.id.btn_submit);
        // No reason is picked yet, so submitting only shows the reason hint.
        submit.performClick();
        assertEquals(page.getString(R.string.user_data_report_reason_hint), lastToast());
        RecyclerView reasons = page.findViewById(R.id.recycler_reason);
        // Lays the window out so the list creates its row holders before one is clicked.
        layOut(page.getWindow().getDecorView());
        // Picks the second reason by clicking its cell's container.
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        layOut(page.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();  // the picked cell shows its fill and check, the others their frame
        ViewGroup picked = (ViewGroup) reasons.findViewHolderForAdapterPosition(1).itemView, other = (ViewGroup) reasons.findViewHolderForAdapterPosition(0).itemView;
        // Child 0 is the frame, 1 the fill and 2 the check: the picked cell hides its frame and
        // shows the other two.
        assertTrue(!picked.getChildAt(0).isShown() && picked.getChildAt(1).isShown() && picked.getChildAt(2).isShown());
        assertTrue(other.getChildAt(0).isShown() && !other.getChildAt(1).isShown() && !other.getChildAt(2).isShown());
        // A reason alone is not enough; the description hint follows.
        submit.performClick();
        assertEquals(page.getString(R.string.user_data_report_describe_hint), lastToast());
        ((TextView) page.findViewById(R.id.et_reason_input)).setText("  发广告  ");
        // The padded text passes, and the screen closes only after a delay.
        submit.performClick();
        assertFalse(page.isFinishing());
        // Advancing the clock one second runs the delayed close and its success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.user_data_report_submit_success), lastToast());
    }

    /** The Yuewan tab in a host screen, once the team-up cards have come in. */
    private static YuewanFragment yuewan() throws Exception {
        // A bare activity hosts the fragment, standing in for the app's real home screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        YuewanFragment yuewan = new YuewanFragment();
        // commitNow attaches the fragment right away, so getView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, yuewan).commitNow();
        View screen = host.getWindow().getDecorView();
        // Each poll asks the window to lay out again; without that, the pager never makes its
        // pages and the deck stays empty.
        assertTrue(until(() -> {
            screen.requestLayout();  // the window lays it out again, so that the pager makes its pages
            SwipeDeck deck = yuewan.getView().findViewById(R.id.yuewan_team_swipe_stack);
            return deck != null && deck.getChildCount() > 0;
        }));
        return yuewan;
    }


    private static String topCardOwner(SwipeDeck deck) {
        // The deck's current index points into its adapter, so the item there is the top card's
        // data.
        return ((ZuDuiItem) deck.getAdapter().getItem(deck.getCurrentIndex())).getUser_id();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /**
     * Looks through every dialog shown so far, skips the dismissed ones, and returns null if none
     * holds the view, which lets it serve as a wait condition.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /**
     * Looks for the PeiwanFragment among Yuewan's child fragments and returns its category list's
     * adapter, or null while it has none.
     */
    private static BaseQuickAdapter<?, ?> classes(YuewanFragment yuewan) {
        for (Fragment f : yuewan.getChildFragmentManager().getFragments()) {
            RecyclerView list = f instanceof PeiwanFragment && f.getView() != null ? f.getView().findViewById(R.id.recycler_classification) : null;
            if (list != null) return (BaseQuickAdapter<?, ?>) list.getAdapter();  // none while the loading layout shows
        }
        return null;
    }

    /**
     * Reads the text of the newest toast, assuming its view is a TextView.
     */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Reduces cards to their owners' ids, in list order, for compact comparisons.
     */
    private static List<String> owners(List<ZuDuiItem> cards) {
        List<String> out = new ArrayList<>();
        for (ZuDuiItem c : cards) out.add(c.getUser_id());
        return out;
    }
}
