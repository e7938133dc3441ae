package com.callenix.peiwan.mvp.sweet;

import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.peiwan.mvp.PwServer.await;
import static com.callenix.peiwan.mvp.PwServer.params;
import static com.callenix.peiwan.mvp.PwServer.view;
import static com.callenix.app.hy.common.StubServerTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.sweet.bean.MyInfoBean;
import com.callenix.peiwan.mvp.sweet.bean.StakeBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkGiftListBean;
import com.callenix.peiwan.mvp.sweet.contract.SweetHeartMBKContract;
import com.callenix.peiwan.mvp.sweet.presenter.SweetHeartMBKPresenter;
import com.callenix.peiwan.mvp.sweet.bean.SweetHeartResultBean;
import com.callenix.peiwan.mvp.sweet.contract.SweetheartCatContract;
import com.callenix.peiwan.mvp.sweet.presenter.SweetheartCatPresenter;
import com.callenix.peiwan.mvp.sweet.view.MbkPropGiveDialog;
import com.callenix.stubserver.PeiwanApi;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sweetheart event's page shows my gold beans; a bet moves them onto an award; the draw pays the winners; the exchange. */
@RunWith(RobolectricTestRunner.class)
public class SweetheartTest {
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        PwServer.start();
        PwServer.signIn("10002");
    }

    @Test
    public void aBetMovesGoldBeansAndTheDrawPaysTheWinningAward() {
        TextView gold = Robolectric.buildActivity(SweetheartCatActivity.class).setup().get().findViewById(R.id.ccl_my_gold_number);
        assertTrue("my gold beans", until(() -> gold.getText().toString().startsWith("我的金豆:")));
        int before = Integer.parseInt(gold.getText().toString().substring(5));

        SweetheartCatPresenter presenter = new SweetheartCatPresenter(view(SweetheartCatContract.SweetheartCatView.class, calls));
        presenter.stake(params("awardId", "1", "goldBean", "30"));
        StakeBean stake = (StakeBean) await(calls, "stakeSuccess", "stakeError")[1];
        assertEquals(before - 30, stake.getTotal());
        presenter.stake(params("awardId", "1", "goldBean", String.valueOf(before)));
        assertEquals("金豆不足", await(calls, "stakeSuccess", "stakeError")[1]);

        presenter.loadData(params());
        int period = ((com.callenix.peiwan.mvp.sweet.bean.SweetheartCatBean) await(calls, "loadSuccess", "loadFail")[1]).getPeriodId();
        presenter.getResult(params("periodId", String.valueOf(period)));
        SweetHeartResultBean result = (SweetHeartResultBean) await(calls, "getResultSuccess", "getResultError")[1];
        assertEquals(30, result.getTotalGoldBean());
        // award 1 pays twice the stake when it is drawn, nothing otherwise
        assertEquals(result.isWin() ? 60 : 0, result.getMagicBean());
    }

    /** The sweetheart event's exchange page opens on the dress-up items, each named as the dress-up list names it. */
    @Test
    public void theExchangePageNamesItsDressUpItems() {
        SweetheartCatActivity screen = Robolectric.buildActivity(SweetheartCatActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);  // swiped to the exchange
        assertTrue(until(() -> {
            StubServerTests.layOut(screen.getWindow().getDecorView());
            return StubServerTests.shows(screen.getWindow().getDecorView(), "金色头像框");
        }));
        assertTrue(StubServerTests.shows(screen.getWindow().getDecorView(), "30天"));
    }

    /**
     * On the screen: the socket's countdown of the running period shows; a stake placed by tapping an award is
     * taken before the last 10 s and refused in them.
     */
    @Test
    public void theCountdownShowsAndStakesStopInTheLast10Seconds() throws Exception {
        StubServer server = PwServer.start();
        PwServer.connect("10002");
        endPeriodIn(server, 60);
        ActivityController<SweetheartCatActivity> screen = Robolectric.buildActivity(SweetheartCatActivity.class).setup();
        TextView time = screen.get().findViewById(R.id.sweetheart_time_tv);
        TextView gold = screen.get().findViewById(R.id.ccl_my_gold_number);
        assertTrue("the countdown", until(() -> seconds(time) > 50 && gold.length() > 5));
        int before = Integer.parseInt(gold.getText().toString().substring(5));
        screen.get().findViewById(R.id.iv_grid_bg).performClick();
        Dialog[] input = new Dialog[1];
        assertTrue("the beans' dialog", until(() -> (input[0] = ShadowDialog.getLatestDialog()) != null && input[0].findViewById(R.id.et_gb) != null));
        ((EditText) input[0].findViewById(R.id.et_gb)).setText("10");
        input[0].findViewById(R.id.bt_ok).performClick();
        assertTrue("the stake", until(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "种豆成功")));
        assertEquals("我的金豆:" + (before - 10), gold.getText().toString());

        endPeriodIn(server, 12);
        assertTrue("the last 10 s", until(() -> seconds(time) <= 10));
        Dialog shown = ShadowDialog.getLatestDialog();
        screen.get().findViewById(R.id.iv_grid_bg).performClick();
        assertEquals("最后10秒停止种豆", ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowDialog.getLatestDialog());
        screen.pause().stop().destroy();
        // the period ends now and the next one opens in full
        JsonObject sweet = server.state.db.getAsJsonObject("sweet");
        int period = sweet.get("period_id").getAsInt();
        endPeriodIn(server, 0);
        assertTrue(until(() -> sweet.get("period_id").getAsInt() > period));
    }

    /** The running period ends in that many seconds (the stand-in's clock of the period). */
    private static void endPeriodIn(StubServer server, int seconds) {
        synchronized (server.state) {
            server.state.db.getAsJsonObject("sweet").addProperty("period_end", System.currentTimeMillis() + seconds * 1000L);
        }
    }

    /** The seconds a "mm:ss" label shows; 0 before it shows any. */
    private static int seconds(TextView label) {
        String t = label.getText().toString();
        return t.matches("\\d\\d:\\d\\d") ? Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3)) : 0;
    }

    /** The exchange: an item costs its beans and one of its stock; too few beans are refused. */
    @Test
    @SuppressWarnings("unchecked")
    public void anExchangeCostsTheItemsBeansAndStock() {
        SweetHeartMBKPresenter mbk = new SweetHeartMBKPresenter(view(SweetHeartMBKContract.SweetHeartMBKView.class, calls));
        mbk.getMyInfo(params());
        int gold = ((MyInfoBean) await(calls, "getMyInfoSuccess", "getMyInfoError")[1]).getGold_bean();
        mbk.getGift(params("page", "1"));
        SweetMbkGiftListBean rose = ((List<SweetMbkGiftListBean>) await(calls, "getGiftSuccess", "getGiftNoData", "getGiftError")[1]).get(0);
        mbk.sweetExchange(String.valueOf(rose.getId()), "");
        await(calls, "exchangeSuccess");
        mbk.getMyInfo(params());
        assertEquals(gold - rose.getBean_num(), ((MyInfoBean) await(calls, "getMyInfoSuccess")[1]).getGold_bean());
        mbk.getGift(params("page", "1"));
        assertEquals(rose.getStock() - 1, ((List<SweetMbkGiftListBean>) await(calls, "getGiftSuccess")[1]).get(0).getStock());
        mbk.sweetExchange("2", "10003");  // 100 magic beans, more than a new player has
        assertEquals("魔豆不足", await(calls, "exchangeSuccess", "exchangeError")[1]);
    }

    /** The exchange page as a user reaches the give dialog: swiped to, the dress-up item tapped, then 送出. */
    private static MbkPropGiveDialog openGive(SweetheartCatActivity screen) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        View decor = screen.getWindow().getDecorView();
        assertTrue(until(() -> {
            StubServerTests.layOut(decor);
            return shows(decor, "金色头像框");
        }));
        decor.findViewById(R.id.prop_bg_ll).performClick();
        screen.findViewById(R.id.mbk_give_iv).performClick();
        return giveDialog(screen);
    }

    private static MbkPropGiveDialog giveDialog(SweetheartCatActivity screen) {
        MbkPropGiveDialog[] shown = new MbkPropGiveDialog[1];
        assertTrue("the give dialog", until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof MbkPropGiveDialog && f.getView() != null && f.getView().isShown()) shown[0] = (MbkPropGiveDialog) f;
            return shown[0] != null;
        }));
        return shown[0];
    }

    /** Whether the latest dialog (the give's result) shows text. */
    private static boolean resultShows(String text) {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && shows(latest.getWindow().getDecorView(), text);
    }

    /** The user corrects the name: the late answer for the text typed on the way picks no recipient. */
    @Test
    @SuppressWarnings("unchecked")
    public void aLateSearchAnswerForEarlierTextPicksNoRecipient() throws Exception {
        StubServer server = PwServer.start();
        Field field = PeiwanApi.class.getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, PeiwanApi.Handler> routes = (Map<String, PeiwanApi.Handler>) field.get(server.peiwan);
        PeiwanApi.Handler search = routes.get("v1/search.json");
        boolean[] held = {true};
        routes.put("v1/search.json", (r, u) -> {  // the answer for "陪" comes after the later one
            try {
                while (held[0] && "陪".equals(r.param("key"))) server.state.wait(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return search.handle(r, u);
        });
        try {
            View give = openGive(Robolectric.buildActivity(SweetheartCatActivity.class).setup().get()).getView();
            EditText name = give.findViewById(R.id.sweet_et_search);
            name.setText("陪玩小鹿");
            assertTrue(until(() -> shows(give, "被赠送人昵称:陪玩小鹿")));
            name.setText("陪");
            name.setText("阿明");  // no companion
            assertTrue(until(() -> shows(give, "被赠送人昵称:")));
            synchronized (server.state) {
                held[0] = false;
            }
            assertFalse(until(() -> shows(give, "被赠送人昵称:陪玩小鹿"), 2000));
            give.findViewById(R.id.my_prize_record_commit).performClick();
            assertEquals("请先输入赠送人", ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (server.state) {
                held[0] = false;
            }
            routes.put("v1/search.json", search);
        }
    }

    /** The user closes the give dialog before the gift is answered: the answer still shows. */
    @Test
    public void aGiftAnsweredAfterTheDialogClosedShowsItsResult() throws Exception {
        StubServer server = PwServer.start();
        View give = openGive(Robolectric.buildActivity(SweetheartCatActivity.class).setup().get()).getView();
        ((EditText) give.findViewById(R.id.sweet_et_search)).setText("陪玩小鹿");
        assertTrue(until(() -> shows(give, "被赠送人昵称:陪玩小鹿")));
        synchronized (server.state) {  // the gift is answered once the dialog is closed
            give.findViewById(R.id.my_prize_record_commit).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            give.findViewById(R.id.my_prize_record_close).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertFalse(give.isShown());
        }
        assertTrue("the gift's result", until(() -> resultShows("魔豆不足")));  // 50 magic beans, more than a new player has
    }

    /** The give dialog, turned with the screen, still gives the dress-up item chosen. */
    @Test
    public void theGiveDialogTurnedWithTheScreenGivesTheChosenItem() {
        ActivityController<SweetheartCatActivity> screen = Robolectric.buildActivity(SweetheartCatActivity.class).setup();
        openGive(screen.get());
        screen.recreate();
        View give = giveDialog(screen.get()).getView();
        ((EditText) give.findViewById(R.id.sweet_et_search)).setText("陪玩小鹿");
        assertTrue(until(() -> shows(give, "被赠送人昵称:陪玩小鹿")));
        give.findViewById(R.id.my_prize_record_commit).performClick();
        assertTrue("the gift's result", until(() -> resultShows("魔豆不足")));  // the item, not "兑换物品不存在"
    }
}
