package com.callenix.app.hy.home;

import static com.callenix.app.hy.home.HomeServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callenix.app.hy.home.model.vo.DynamicItem;
import com.callenix.app.hy.home.model.vo.TopicAreaResponse;
import com.callenix.app.hy.home.model.vo.TopicMatchResponse;
import com.callenix.app.hy.home.viewmodel.PublishDynamicViewModel;
import com.callenix.app.hy.home.viewmodel.TopicAreaDynamicViewModel;
import com.callenix.app.hy.home.viewmodel.TopicAreaMatchViewModel;
import com.callenix.app.hy.home.viewmodel.TopicAreaViewModel;
import java.util.List;
import kotlin.Pair;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A topic area: its dynamics and matches, following it, and posting to it (hy job 19). */
@RunWith(RobolectricTestRunner.class)
public class TopicAreaTest {
    @BeforeClass
    public static void server() throws Exception {
        HomeServer.start();
    }

    @Test
    public void topicAreaShowsItsDynamicsAndFollowingCountsTheFollower() throws Exception {
        HomeServer.login("10002");
        TopicAreaViewModel vm = new TopicAreaViewModel();
        vm.setTopicId("11");
        Pair<TopicAreaResponse, TopicMatchResponse> page = await(vm.getTopicAreaPage(), vm::getDynamicAndMatchData);
        TopicAreaResponse area = page.getFirst();
        assertEquals("王者荣耀", area.getTopic_name());
        assertNull(page.getSecond());
        for (DynamicItem d : area.getList().getData()) assertEquals("11", d.getTopic_id());
        int followers = Integer.parseInt(area.getTopic_follow_number());
        boolean followed = "true".equals(area.is_follow());

        assertNotNull(await(vm.getFollowOrCancel(), vm::followOrCancel));
        TopicAreaResponse after = await(vm.getTopicAreaPage(), vm::getDynamicAndMatchData).getFirst();
        assertEquals(followed ? followers - 1 : followers + 1, Integer.parseInt(after.getTopic_follow_number()));
        assertEquals(String.valueOf(!followed), after.is_follow());
    }

    @Test
    public void aMatchOpensItsTopicWithTheSchedule() throws Exception {
        HomeServer.login("");
        TopicAreaViewModel vm = new TopicAreaViewModel();
        vm.setMatchId("7");
        Pair<TopicAreaResponse, TopicMatchResponse> page = await(vm.getTopicAreaPage(), vm::getDynamicAndMatchData);
        // the topic id comes from the match answer
        assertEquals("11", vm.getTopicId());
        assertEquals("王者荣耀", page.getFirst().getTopic_name());
        assertEquals(1, page.getSecond().getList().getList().size());

        TopicAreaMatchViewModel matches = new TopicAreaMatchViewModel();
        matches.setMatchId("8");
        assertEquals("PEL", await(matches.getMatchData(), matches::refreshData).get(0).getList().get(0).getTournamentTypeName());
        assertFalse(matches.getEnableLoadMore());
    }

    @Test
    public void postsInATopicSortByNewestOrHottest() throws Exception {
        HomeServer.login("10003");
        PublishDynamicViewModel publish = new PublishDynamicViewModel();
        await(publish.getUploadResult(), () -> publish.publish("11", "话题里的新帖", null));

        TopicAreaDynamicViewModel vm = new TopicAreaDynamicViewModel();
        vm.setTopicId("11");
        List<DynamicItem> newest = await(vm.getDynamicData(), () -> vm.resetDataBySortType("newest")).getData();
        assertEquals("话题里的新帖", newest.get(0).getContent());
        List<DynamicItem> hottest = await(vm.getDynamicData(), () -> vm.resetDataBySortType("hottest")).getData();
        for (int i = 1; i < hottest.size(); i++)
            assertTrue(Integer.parseInt(hottest.get(i - 1).getPraise_points()) >= Integer.parseInt(hottest.get(i).getPraise_points()));
        assertFalse(vm.getEnableLoadMore());
    }
}
