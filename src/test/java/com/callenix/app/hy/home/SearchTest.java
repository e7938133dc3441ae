/*
 * Exercises topic and dynamic search against the home stub server. One test goes through the
 * screens: it opens search from HomeFragment's search box and types as a keyboard would. The other
 * tests call SearchViewModel directly and await its LiveData. The history tests call cleanHistory
 * first so that words left from earlier tests don't shift the expected order.
 */
package com.callenix.app.hy.home;

import static com.callenix.app.hy.common.StubServerTests.layOut;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.app.hy.home.HomeServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import com.callenix.app.hy.R;

import com.callenix.app.hy.home.model.vo.TopicResultItem;
import com.callenix.app.hy.home.ui.SearchResultActivity;
import com.callenix.app.hy.home.viewmodel.SearchViewModel;
import com.callenix.app.hy.main.ui.HomeFragment;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Searching topics and dynamics from the home screen's search box, with the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Starts the shared home server once for the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        HomeServer.start();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHomeScreensSearchBoxOpensTheSearchWhichFindsADynamic() throws Exception {
        HomeServer.login("");
        // HomeFragment needs a host activity with a support fragment manager, which
        // FeedTargetsTest.Host provides. commitNow attaches the fragment at once, so the search
        // frame exists for the click.
        FeedTargetsTest.Host host = Robolectric.buildActivity(FeedTargetsTest.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        host.findViewById(R.id.home_search_frame_layout).performClick();
        // The click only starts an activity. SearchResultActivity is built from that same intent,
        // so its extras reach the screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        EditText box = search.findViewById(R.id.search_edit_text);
        tap(box);
        // as the keyboard does: it types into the box, and its enter key runs the box's action unless the box asks for new lines
        EditorInfo field = new EditorInfo();
        InputConnection keyboard = box.onCreateInputConnection(field);
        keyboard.commitText("连招", 1);
        // An unset IME_FLAG_NO_ENTER_ACTION means enter runs the action. IME_MASK_ACTION picks the
        // action id out of imeOptions, and that id is sent.
        assertEquals(0, field.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        keyboard.performEditorAction(field.imeOptions & EditorInfo.IME_MASK_ACTION);
        View screen = search.getWindow().getDecorView();
        // Results arrive later, so each poll lays the screen out again before looking for the
        // dynamic's text.
        assertTrue(until(() -> {
            layOut(screen);
            return shows(screen, "国服李白的连招教学");
        }));
    }

    @Test
    public void searchFindsTopicsAndDynamicsAndRemembersTheWord() throws Exception {
        SearchViewModel vm = new SearchViewModel();
        vm.cleanHistory();
        vm.setKeyword("王者");
        List<TopicResultItem> topics = await(vm.getSearchTopicResult(), vm::searchByKeyword);
        assertEquals("王者荣耀", topics.get(0).getTopic_name());
        // This topic carries tournament_id "7", the match id that TopicAreaTest resolves back to
        // topic 11.
        assertEquals("7", topics.get(0).getTournament_id());
        // The searched word is placed first in the history.
        assertEquals("王者", vm.getSearchHistory().getValue().get(0));
        // one page holds everything: no more to load
        assertFalse(vm.getEnableLoadMoreTopic());

        vm.setKeyword("连招");
        assertEquals("国服李白的连招教学", await(vm.getSearchDynamicResult(), vm::searchByKeyword).get(0).getContent());
        assertFalse(vm.getEnableLoadMoreDynamic());
        // The result list turns visible once results exist.
        assertEquals(Boolean.TRUE, vm.isVisibleList().getValue());
    }

    @Test
    public void nothingFoundShowsTheEmptyPage() throws Exception {
        SearchViewModel vm = new SearchViewModel();
        vm.setKeyword("没有这个词");
        // A word matching no topic and no dynamic sets the whole-page empty flag.
        assertEquals(Boolean.TRUE, await(vm.getShowTotalEmpty(), vm::searchByKeyword));
    }

    @Test
    public void historyKeepsTheTenLatestWordsOnce() throws Exception {
        SearchViewModel vm = new SearchViewModel();
        vm.cleanHistory();
        // Eleven words, 词1 to 词11, leave 词11 down to 词2, with 词1 dropped. Searching 词5 again
        // neither adds a copy nor moves it, since 词11 stays first and 词2 last.
        for (int i = 1; i <= 11; i++) {
            String word = "词" + i;
            vm.setKeyword(word);
            await(vm.getShowTotalEmpty(), vm::searchByKeyword);
        }
        vm.setKeyword("词5");
        await(vm.getShowTotalEmpty(), vm::searchByKeyword);
        List<String> history = vm.getSearchHistory().getValue();
        assertEquals(10, history.size());
        assertEquals("词11", history.get(0));
        assertEquals("词2", history.get(9));
        assertTrue(history.indexOf("词5") == history.lastIndexOf("词5"));

        // An empty keyword shows the history, and clearing the history hides it again.
        vm.setKeyword("");
        assertEquals(Boolean.TRUE, vm.isVisibleHistory().getValue());
        vm.cleanHistory();
        assertEquals(Boolean.FALSE, vm.isVisibleHistory().getValue());
    }
}
