/*
 * Drives the gift wallet screen under Robolectric against a stub server and checks the exchange
 * end to end through the server's own state. The test reads the user's diamond balance first,
 * waits with until while the gift list loads, then opens the exchange sheet and confirms it. It
 * then checks that the balance rose by the offered amount, that the received gifts were removed,
 * and that the success toast appeared. The pictures helper tells gift images apart by their
 * colour, without needing their sources.
 */
package com.callenix.app.hy.mine.wallet;

import static com.callenix.app.hy.common.StubServerTests.shows;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondGiftActivity;
import com.callenix.app.hy.mine.wallet.ui.view.DiamondGiftExchangeDialog;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A companion's received gifts, their worth, and their exchange into diamonds (peiwan's API). */
@RunWith(RobolectricTestRunner.class)
public class WalletDiamondGiftActivityTest {
    /**
     * Set inside the test itself rather than in shared setup, so each test starts its own server.
     */
    private StubServer server;

    @Test
    public void giftsExchangedForDiamonds() throws Exception {
        // Server and token must both be in place before the activity is built, because setup()
        // starts the screen's loading.
        server = StubServerTests.start("hy-10003");
        LoginUtils.setToken("pw-10003");
        // Baseline read before any UI, so the later check compares the increase rather than an
        // absolute balance.
        long before = server.state.find("users", "user_id", "10003").get("diamond").getAsLong();
        WalletDiamondGiftActivity gifts = Robolectric.buildActivity(WalletDiamondGiftActivity.class).setup().get();
        // Waiting for "× 3" ensures the list has been filled before its cells are inspected.
        assertTrue(until(() -> shows(gifts.getWindow().getDecorView(), "× 3")));
        RecyclerView cells = gifts.findViewById(R.id.recycler_gift);
        assertTrue("each cell shows its gift's picture, a colour of its own (玫瑰 and 守护)", until(() -> pictures(cells).size() == 2));
        assertNotNull("the diamond beside a cell's price", ((ImageView) cells.findViewById(R.id.iv_diamond)).getDrawable());
        gifts.findViewById(R.id.btn_exchange_balance).performClick();
        // The latest dialog must be the exchange sheet and showing before its views are read.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof DiamondGiftExchangeDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull("the diamond beside the sheet's total", ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_diamond)).getDrawable());
        // 130 worth of gifts less the 50% cut: the sheet offers 65 diamonds, and the exchange credits them
        assertEquals("65钻石", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_exchange_diamond_amount)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exchange).performClick();
        // Polled because the credit reaches the server state after the click returns.
        assertTrue(until(() -> before + 65 == server.state.find("users", "user_id", "10003").get("diamond").getAsLong()));
        assertNull(server.state.find("received_gifts", "pw_uid", "10003"));
        assertTrue(until(() -> ShadowToast.getLatestToast() != null
                && "兑换成功".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString())));
    }

    /** The distinct colours of the cells' loaded pictures (an empty picture counts as none). */
    private static Set<Integer> pictures(RecyclerView cells) {
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            ImageView picture = cells.getChildAt(i).findViewById(R.id.iv_gift);
            // Cells without iv_gift, or whose drawable is not a bitmap, add nothing, so pictures
            // that have not loaded are not counted.
            if (picture != null && picture.getDrawable() instanceof BitmapDrawable)
                colours.add(((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        }
        return colours;
    }
}
