/*
 * Covers a topic area through TopicAreaActivity and its three view models. The tests cover the
 * header's follow button and the dynamic list, a match id resolved to its topic together with the
 * schedule, and the sort orders of a topic's dynamics. HomeServer.start hands back the running
 * server, so the screen test reads topic_follows and dynamics from its state. Earlier tests may
 * have changed that state, so expected counts and labels are worked out from it rather than fixed.
 */
package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.app.hy.home.HomeServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.home.model.vo.DynamicItem;
import com.callenix.app.hy.home.model.vo.TopicAreaResponse;
import com.callenix.app.hy.home.model.vo.TopicMatchResponse;
import com.callenix.app.hy.home.ui.DynamicDetailsActivity;
import com.callenix.app.hy.home.ui.TopicAreaActivity;
import com.callenix.app.hy.home.viewmodel.PublishDynamicViewModel;
import com.callenix.app.hy.home.viewmodel.TopicAreaDynamicViewModel;
import com.callenix.app.hy.home.viewmodel.TopicAreaMatchViewModel;
import com.callenix.app.hy.home.viewmodel.TopicAreaViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.List;
import kotlin.Pair;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A topic area: its dynamics and matches, following it, and posting to it. */
@RunWith(RobolectricTestRunner.class)
public class TopicAreaTest {
    /**
     * Starts the shared home server once for the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        HomeServer.start();
    }

    /** From the screen at a phone's size: the header's 关注 is counted by the server, and a row of the list opens its dynamic. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTopicsFollowButtonCountsTheFollowerAndARowOpensItsDynamic() throws Exception {
        HomeServer.login("10002");
        // Entries are "user:topic" strings. Topic 11's followers are those ending in ":11"; for
        // example, ["10001:11", "10002:11", "10003:12"] gives 2.
        JsonArray follows = HomeServer.start().state.list("topic_follows");
        boolean followed = follows.contains(new JsonPrimitive("10002:11"));
        int followers = 0;
        for (JsonElement f : follows) if (f.getAsString().endsWith(":11")) followers++;
        TopicAreaActivity screen = Robolectric.buildActivity(TopicAreaActivity.class, new Intent().putExtra("topic_id", "11")).setup().get();
        // The header binds the topic name only after the server answers, so the test waits for it.
        assertTrue(until(() -> screen.findViewById(R.id.tv_header_title) != null && "王者荣耀".equals(text(screen, R.id.tv_header_title))));
        assertEquals(followers + "人关注", text(screen, R.id.tv_header_concern_count));
        layOut(screen.getWindow().getDecorView());
        View follow = screen.findViewById(R.id.btn_header_follow);
        // the header fades as the app bar collapses: seen, not only inside the window
        for (View v = follow; v.getParent() instanceof View; v = (View) v.getParent()) assertTrue("faded out: " + v, v.getAlpha() > 0);
        tap(follow);
        // After the tap the label shows the opposite state: add_follow if user 10002 was
        // following, followed if not.
        String now = screen.getString(followed ? R.string.add_follow : R.string.followed);
        assertTrue(until(() -> now.equals(text(screen, R.id.btn_header_follow))));
        // follows is the list fetched before the tap, so this passes only while state.list hands
        // out the list the server changes.
        assertEquals(!followed, follows.contains(new JsonPrimitive("10002:11")));
        // The count moves by one the same way; for example, 2 followers and not followed reads
        // 3人关注.
        assertEquals((followed ? followers - 1 : followers + 1) + "人关注", text(screen, R.id.tv_header_concern_count));

        // A one-element array lets the lambda hand out the holder it finds. The list binds after
        // its data loads, so each poll lays out again.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        assertTrue(until(() -> {
            layOut(screen.getWindow().getDecorView());
            RecyclerView list = screen.findViewById(R.id.recycler_dynamic);
            return list != null && (row[0] = list.findViewHolderForAdapterPosition(0)) != null;
        }));
        tap(row[0].itemView);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The intent carries only the id, and the stored dynamic under that id must belong to
        // topic 11.
        assertEquals("11", HomeServer.start().state.find("dynamics", "id", details.getStringExtra("id")).get("topic_id").getAsString());
    }

    @Test
    public void aMatchOpensItsTopicWithTheSchedule() throws Exception {
        HomeServer.login("");
        TopicAreaViewModel vm = new TopicAreaViewModel();
        vm.setMatchId("7");
        // The page pairs the topic answer with the match answer.
        Pair<TopicAreaResponse, TopicMatchResponse> page = await(vm.getTopicAreaPage(), vm::getDynamicAndMatchData);
        // the topic id comes from the match answer
        assertEquals("11", vm.getTopicId());
        assertEquals("王者荣耀", page.getFirst().getTopic_name());
        assertEquals(1, page.getSecond().getList().getList().size());

        TopicAreaMatchViewModel matches = new TopicAreaMatchViewModel();
        matches.setMatchId("8");
        // Match 8's first group lists PEL first. One page holds the whole schedule, so load-more
        // stays off.
        assertEquals("PEL", await(matches.getMatchData(), matches::refreshData).get(0).getList().get(0).getTournamentTypeName());
        assertFalse(matches.getEnableLoadMore());
    }

    @Test
    public void postsInATopicSortByNewestOrHottest() throws Exception {
        HomeServer.login("10003");
        PublishDynamicViewModel publish = new PublishDynamicViewModel();
        // A fresh post in topic 11 gives the newest sort a known first item.
        await(publish.getUploadResult(), () -> publish.publish("11", "话题里的新帖", null));

        TopicAreaDynamicViewModel vm = new TopicAreaDynamicViewModel();
        vm.setTopicId("11");
        List<DynamicItem> newest = await(vm.getDynamicData(), () -> vm.resetDataBySortType("newest")).getData();
        assertEquals("话题里的新帖", newest.get(0).getContent());
        List<DynamicItem> hottest = await(vm.getDynamicData(), () -> vm.resetDataBySortType("hottest")).getData();
        // praise_points are strings, parsed as ints so that "10" ranks above "9", which string
        // order would not give.
        for (int i = 1; i < hottest.size(); i++)
            assertTrue(Integer.parseInt(hottest.get(i - 1).getPraise_points()) >= Integer.parseInt(hottest.get(i).getPraise_points()));
        assertFalse(vm.getEnableLoadMore());
    }
}
