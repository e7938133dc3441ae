/*
 * Checks a dynamic's details page and a comment's reply thread against the stub HomeServer, which
 * is started once for the class and given a signed-in user at the start of each test. The
 * view-model tests start an action and use await to block until a LiveData emits. They then check
 * both the emitted value and a fresh read, so whatever is posted must come back from the server.
 * The screen tests build activities with Robolectric, poll with until for server-fed text, and
 * then tap or drag views. All tests share one server, so counts are read before acting and
 * asserted relative to that, and seeded rows added for one test are removed in a finally block.
 */
package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.drag;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.app.hy.home.HomeServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity;
import com.callenix.app.hy.home.model.vo.DynamicComment;
import com.callenix.app.hy.home.model.vo.DynamicDetailResponse;
import com.callenix.app.hy.home.ui.CommentDetailsActivity;
import com.callenix.app.hy.home.ui.DynamicDetailsActivity;
import com.callenix.app.hy.home.ui.entity.DynamicCommentHeaderEntity;
import com.callenix.app.hy.home.ui.entity.DynamicCommentItemEntity;
import com.callenix.app.hy.home.ui.entity.DynamicCommentTitleEntity;
import com.callenix.app.hy.home.viewmodel.CommentDetailsViewModel;
import com.callenix.app.hy.home.viewmodel.DynamicDetailsViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A dynamic's details with its comments and a comment's reply thread. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsTest {
    /**
     * Every test depends on the server's seeded users, dynamics and comments, so the server must
     * be running before any view model or activity sends a request.
     */
    @BeforeClass
    public static void server() throws Exception {
        HomeServer.start();
    }

    @Test
    public void detailsShowTheDynamicAndTakeACommentAndAReply() throws Exception {
        // All tests share one server, so each test sets its own user; the comment posted below
        // must carry this user's nickname.
        HomeServer.login("10002");
        DynamicDetailsViewModel vm = new DynamicDetailsViewModel();
        vm.setId("102");
        // await runs initData and returns the first details value. The total is read only after
        // that, so it counts the comments that exist before this test posts anything.
        DynamicDetailResponse details = await(vm.getDetailsData(), vm::initData);
        assertEquals("国服李白的连招教学", details.getDynamicDetail().getContent());
        int total = vm.getTotal();
        assertTrue(total >= 1);

        // The new comment must be at index 0, which means the list is newest first. The total is
        // checked relative to its earlier value because earlier tests may have added comments to
        // dynamic 102; for example 3 must become 4.
        List<DynamicComment> comments = await(vm.getCommentsData(), () -> vm.sendComment("说得好"));
        assertEquals("说得好", comments.get(0).getBody());
        assertEquals("小雨", comments.get(0).getUser().getNickname());
        assertEquals(total + 1, vm.getTotal());

        String commentId = String.valueOf(comments.get(0).getId());
        // The reply-success LiveData emits the id of the comment that was replied to. The next
        // check reads the list already returned above, so the reply must have been added to that
        // same list in place.
        assertEquals(commentId, await(vm.getSendReplySuccess(), () -> vm.sendReply(commentId, "谢谢")));
        assertEquals("谢谢", comments.get(0).getDynamicCommentReply().get(0).getBody());

        // what was posted comes back on the next read, newest first
        DynamicDetailResponse again = await(vm.getDetailsData(), vm::refreshData);
        assertEquals("说得好", again.getCommentList().getData().get(0).getBody());
        // The response holds the total as an Integer, so the expected value is boxed before equals
        // compares them.
        assertEquals(Integer.valueOf(total + 1), again.getCommentList().getTotal());
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        HomeServer.login("10002");
        DynamicDetailsViewModel vm = new DynamicDetailsViewModel();
        vm.setId("102");
        // A body of only spaces counts as empty. The error message must be emitted, and
        // sendCommentSuccess must never be set, so nothing is posted.
        assertEquals("评论内容不能为空", await(vm.getErrorMessage(), () -> vm.sendComment("  ")));
        assertNull(vm.getSendCommentSuccess().getValue());
    }

    @Test
    public void commentThreadListsRepliesAndTakesANewOneAfterTheTitle() throws Exception {
        HomeServer.login("10001");
        CommentDetailsViewModel vm = new CommentDetailsViewModel();
        vm.setId("501");
        vm.setDynamicId("102");
        // The rows are laid out as the header at 0, the title with its reply count at 1, and one
        // row per reply after that. This is why the reply count must equal rows.size() - 2.
        List<BaseAdapterEntity> rows = await(vm.getDetailsData(), vm::initData);
        assertEquals("学到了", ((DynamicCommentHeaderEntity) rows.get(0)).getComment().getBody());
        int replies = ((DynamicCommentTitleEntity) rows.get(1)).getReplyNum();
        assertEquals(rows.size() - 2, replies);

        // The reply must appear at index 2, right after the title, and the title's count must rise
        // within the same rows list, with no reload.
        assertEquals(Boolean.TRUE, await(vm.getSendReplySuccess(), () -> vm.sendReply("我也来", null)));
        assertEquals(replies + 1, ((DynamicCommentTitleEntity) rows.get(1)).getReplyNum());
        assertEquals("我也来", ((DynamicCommentItemEntity) rows.get(2)).getReply().getBody());

        // After a refresh the server's own order must also put the new reply first, and the view
        // model's total must count it too.
        List<BaseAdapterEntity> again = await(vm.getDetailsData(), vm::refreshData);
        assertEquals("我也来", ((DynamicCommentItemEntity) again.get(2)).getReply().getBody());
        assertEquals(replies + 1, vm.getTotal());
    }

    /** The reply thread opens with its panel shut (the input bar at the foot), and a reply typed and sent shows in it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theReplyThreadOpensWithThePanelShutAndTakesAReply() throws Exception {
        HomeServer.login("10001");
        // These extras carry the same comment and dynamic ids that setId and setDynamicId use in
        // the view-model test above.
        CommentDetailsActivity screen = Robolectric.buildActivity(CommentDetailsActivity.class,
                new Intent().putExtra("id", "501").putExtra("dynamic_id", "102")).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(until(() -> shows(root, "学到了")));
        assertFalse(screen.findViewById(R.id.root_panel).isShown());
        // The qualifiers fix the screen at 360x640dp, so these are real laid-out sizes. The send
        // button's bottom must equal the root's height, so the shut panel leaves no gap under the
        // input bar.
        assertEquals(screen.findViewById(R.id.layout_root).getHeight(), screen.findViewById(R.id.btn_send).getBottom());  // no band under 发送

        ((EditText) screen.findViewById(R.id.et_comment)).setText("我也学到了");
        tap(screen.findViewById(R.id.btn_send));
        assertTrue(until(() -> shows(root, "我也学到了")));
    }

    /**
     * Opens the details of a dynamic and returns once the author's name shows, which means the
     * details have loaded and the follow and share buttons are bound.
     */
    private static DynamicDetailsActivity details(String id, String author) {
        DynamicDetailsActivity screen = Robolectric.buildActivity(DynamicDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
        assertTrue(until(() -> author.equals(text(screen, R.id.tv_name))));
        return screen;
    }

    /** The author's follow button reads the follows that a follow writes; a tap follows (and a second unfollows). */
    @Test
    public void theAuthorsFollowButtonShowsWhomIFollowAndATapFollows() throws Exception {
        // With user 10001, the author of 101 is already followed and the author of 102 is not. The
        // second tap unfollows, which puts the shared follow state back as it was.
        HomeServer.login("10001");
        DynamicDetailsActivity followed = details("101", "小雨");
        assertEquals(followed.getString(R.string.followed), text(followed, R.id.btn_follow));

        DynamicDetailsActivity other = details("102", "陪玩小鹿");
        assertEquals(other.getString(R.string.add_follow), text(other, R.id.btn_follow));
        other.findViewById(R.id.btn_follow).performClick();
        assertTrue(until(() -> other.getString(R.string.followed).equals(text(other, R.id.btn_follow))));
        other.findViewById(R.id.btn_follow).performClick();
        assertTrue(until(() -> other.getString(R.string.add_follow).equals(text(other, R.id.btn_follow))));
    }

    /** Sharing from the details, a target picked in the share dialog, is counted by the server. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aShareFromTheDetailsIsCounted() throws Exception {
        HomeServer.login("10001");
        // The server's own JSON object is read, so polling it later sees the count that the server
        // increments when the share is recorded.
        JsonObject dynamic = HomeServer.start().state.find("dynamics", "id", "102");
        int shares = dynamic.get("share_number").getAsInt();
        DynamicDetailsActivity screen = details("102", "陪玩小鹿");
        tap(screen.findViewById(R.id.btn_share));
        Dialog share = ShadowDialog.getLatestDialog();
        // The share dialog is laid out only once it is showing, so its button is tapped only after
        // that.
        assertTrue(until(share::isShowing));  // laid out
        tap(share.findViewById(R.id.dialog_hy_weixin_friends_btn));
        assertTrue(until(() -> dynamic.get("share_number").getAsInt() == shares + 1));
    }

    /** On a thread longer than a page, the first drag up scrolls the details (the dynamic moves up) and loads nothing yet. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aDragUpScrollsTheDetailsBeforeItLoadsMoreComments() throws Exception {
        HomeServer.login("10001");
        JsonArray comments = HomeServer.start().state.list("comments");
        List<JsonObject> added = new ArrayList<>();
        // Adds 21 copies of comment 501, each with a fresh id and its own body, so that dynamic
        // 102 has more comments than fit on the first page.
        for (int i = 0; i < 21; i++) {
            JsonObject c = HomeServer.start().state.find("comments", "id", "501").deepCopy();
            c.addProperty("id", HomeServer.start().state.newId());
            c.addProperty("body", "第" + i + "楼");
            comments.add(c);
            added.add(c);
        }
        try {
            DynamicDetailsActivity screen = details("102", "陪玩小鹿");
            RecyclerView list = screen.findViewById(R.id.recycler_comment);
            // Waits for the first page to fill, which shows that one page holds 20 comments.
            assertTrue(until(() -> list.getAdapter().getItemCount() == 20));
            SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
            // A drag of -150 pixels on the dynamic's text must scroll the app bar up. The refresh
            // layout must stay in RefreshState.None, so no load-more starts.
            drag(screen.findViewById(R.id.tv_content), -150);  // on the dynamic (the list's middle is below the screen)
            assertEquals(RefreshState.None, refresh.getState());
            assertTrue(until(() -> screen.findViewById(R.id.app_bar).getTop() < 0));
        } finally {
            // The copies are removed even if an assertion fails, so other tests see the seeded
            // comment count.
            for (JsonObject c : added) comments.remove(c);
        }
    }
}
