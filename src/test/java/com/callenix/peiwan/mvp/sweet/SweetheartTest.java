package com.callenix.peiwan.mvp.sweet;

import static com.callenix.app.hy.common.StubServerTests.until;
import static com.callenix.peiwan.mvp.PwServer.await;
import static com.callenix.peiwan.mvp.PwServer.params;
import static com.callenix.peiwan.mvp.PwServer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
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
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Peiwan job 44: the sweetheart event's page shows my gold beans; a bet moves them onto an award; the draw pays the winners; the exchange. */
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

    /** Job 44's exchange page opens on the dress-up items, each named as the dress-up list names it. */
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

    /** Job 44's exchange: an item costs its beans and one of its stock; too few beans are refused. */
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
}
