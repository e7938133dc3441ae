/*
 * Opens GiftDialog on a bare activity as user 10003 giving to 10002, sends gifts through the
 * panel's views and reads the sender's diamonds straight from the server's state. Views are found
 * by type and text with a depth-first search, not by id, and each step polls until the server's
 * answer shows. The second send asks for more than any balance holds, so the balance must stay put
 * and a top-up dialog must open, then close when its right button is tapped.
 */
package com.callenix.peiwan.util.dialog;

import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.stubserver.State;
import com.callenix.stubserver.StubServer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The gift panel of a companion's profile and chat; a gift costs its price x number, too few diamonds offers a top-up. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {
    @Test
    public void aGiftCostsDiamondsAndTooFewLeadsToTheTopUp() throws Exception {
        StubServer server = PwServer.start();
        PwServer.signIn("10003");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        long before = diamonds(server);
        View panel = open(host);
        // Gift pictures are ImageViews whose grandparent is the grid, and the first one found
        // belongs to the first gift.
        ImageView picture = (ImageView) find(panel, v -> v instanceof ImageView && v.getParent().getParent() instanceof GridView);
        // A BitmapDrawable means the picture has loaded before the count is entered.
        assertTrue("a gift's picture", until(() -> picture.getDrawable() instanceof BitmapDrawable));
        ((EditText) find(panel, v -> v instanceof EditText)).setText("2");  // the first gift: 1 diamond
        find(panel, v -> v instanceof TextView && "赠送".contentEquals(((TextView) v).getText())).performClick();
        // 1 diamond × 2 = 2 diamonds taken from 10003's balance.
        assertTrue("gift sent", until(() -> diamonds(server) == before - 2));

        panel = open(host);
        GridView grid = (GridView) find(panel, v -> v instanceof GridView);
        // Position 2 selects the third of the three gifts; the clicked view is passed as null.
        grid.performItemClick(null, 2, 2);  // 500 diamonds, 9999 of them: more than any user here holds
        ((EditText) find(panel, v -> v instanceof EditText)).setText("9999");
        find(panel, v -> v instanceof TextView && "赠送".contentEquals(((TextView) v).getText())).performClick();
        assertTrue("too few diamonds", until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null));
        Dialog tooFew = ShadowDialog.getLatestDialog();
        assertEquals("钻石不足，请先充值", ((TextView) tooFew.findViewById(R.id.tv_content)).getText().toString());
        // The refused send took nothing, so the balance is still the one left after the first
        // gift.
        assertEquals(before - 2, diamonds(server));
        tooFew.findViewById(R.id.tv_right).performClick();  // "recharge" (the host's top-up screen)
        assertFalse(tooFew.isShowing());
    }

    /** The panel for user 10002, once its gifts came in. */
    private static View open(AppCompatActivity host) {
        Map<String, String> to = new HashMap<>();
        to.put("pw_uid", "10002");
        to.put("nick", "小雨");
        GiftDialog.createBuilder(host).show(to);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        GridView grid = (GridView) find(panel, v -> v instanceof GridView);
        // All three gifts must be in the grid before the panel is used, so a selection by position
        // hits a real item.
        assertTrue("the gifts", until(() -> grid.getAdapter().getCount() == 3));
        return panel;
    }

    /**
     * Searches depth-first, checking the view itself before each child's subtree in order, and
     * returns null when nothing matches.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static long diamonds(StubServer server) {
        // Reads 10003's diamond field under the state's lock, since the server changes the same
        // state; the field is parsed from its string form.
        synchronized (server.state) {
            return Long.parseLong(State.str(server.state.find("users", "user_id", "10003"), "diamond"));
        }
    }
}
