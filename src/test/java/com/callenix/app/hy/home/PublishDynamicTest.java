package com.callenix.app.hy.home;

import static com.callenix.app.hy.home.HomeServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callenix.app.hy.home.model.vo.DynamicItem;
import com.callenix.app.hy.home.model.vo.TopicItem;
import com.callenix.app.hy.home.viewmodel.HomeItemViewModel;
import com.callenix.app.hy.home.viewmodel.PublishDynamicViewModel;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Publishing a dynamic (hy job 17) into a topic picked from the label lists (job 18). */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {
    @BeforeClass
    public static void server() throws Exception {
        HomeServer.start();
    }

    private static DynamicItem newestInFeed() throws Exception {
        HomeItemViewModel feed = new HomeItemViewModel();
        return await(feed.getDynamicList(), () -> feed.getHomeList("1", 1, 20)).getList().getData().get(0);
    }

    @Test
    public void aPublishedTextDynamicComesFirstInTheFeed() throws Exception {
        HomeServer.login("10002");
        PublishDynamicViewModel vm = new PublishDynamicViewModel();
        assertEquals("11", await(vm.getDefaultPublishInfo(), vm::loadDefaultPublishInfo).getDefault_topic().getId());

        assertEquals(Boolean.TRUE, await(vm.getUploadResult(), () -> vm.publish("12", "今天也要上分", null)));
        DynamicItem first = newestInFeed();
        assertEquals("今天也要上分", first.getContent());
        assertEquals("小雨", first.getUser().getNickname());
        assertEquals("和平精英", first.getTopic().getTopic_name());
        assertTrue(first.getDetail().isEmpty());
    }

    @Test
    public void uploadedImagesGoWithTheDynamic() throws Exception {
        HomeServer.login("10001");
        PublishDynamicViewModel vm = new PublishDynamicViewModel();
        List<String> urls = Arrays.asList("http://cdn.example/u/1.jpg", "http://cdn.example/u/2.jpg");
        await(vm.getUploadResult(), () -> vm.publish("11", "两张截图", urls));
        DynamicItem first = newestInFeed();
        assertEquals(2, first.getDetail().size());
        assertEquals("http://cdn.example/u/2.jpg", first.getDetail().get(1).getMedia_url());
        assertEquals("0", first.getDetail().get(0).getMedia_type());
    }

    @Test
    public void publishingNeedsContentAndATopic() throws Exception {
        HomeServer.login("10001");
        PublishDynamicViewModel vm = new PublishDynamicViewModel();
        assertEquals("请输入内容", await(vm.getErrorMessage(), () -> vm.publish("11", " ", null)));
        assertEquals("请选择话题", await(vm.getErrorMessage(), () -> vm.publish("", "没有话题", null)));
        assertNull(vm.getUploadResult().getValue());
    }

    @Test
    public void topicsArePickedByLabelOrFromTheFollowedOnes() throws Exception {
        HomeServer.login("10003");
        PublishDynamicViewModel vm = new PublishDynamicViewModel();
        assertEquals("手游", await(vm.getLabelList(), vm::loadLabelList).getList().get(0).getLabel_name());

        List<TopicItem> games = await(vm.getTopicList(), () -> vm.getTopicList("1", "1", "20")).getList().getData();
        assertEquals(2, games.size());
        assertEquals("王者荣耀", games.get(0).getTopic_name());
        List<TopicItem> events = await(vm.getTopicList(), () -> vm.getTopicList("2", "1", "20")).getList().getData();
        assertEquals("KPL春季赛", events.get(0).getTopic_name());

        assertTrue(await(vm.getTopicList(), () -> vm.getConcernedTopicList("1", "20")).getList().getData().isEmpty());
    }
}
