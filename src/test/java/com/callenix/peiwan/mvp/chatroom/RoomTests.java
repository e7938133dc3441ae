/*
 * Holds shared helpers for the voice-room tests, built on the stub server's PwServer. A test calls
 * logIn first, which signs in, connects the room socket and clears statics left by earlier tests.
 * It then calls enter (or enterRadioRoom) to join through the app's room engine and build the
 * screen from the intent the engine started. Every screen built is recorded in OPENED, so leave()
 * in teardown can close the engine, finish those screens and wait out the banner timer. Other
 * helpers join or quit peer phones and read views: error bars, gift rows, translucent sheets,
 * added planes and a pager's shown page.
 */
package com.callenix.peiwan.mvp.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.ActivityUtils;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.PwServer;
import com.callenix.peiwan.mvp.chatroom.anim.ChatRoomAnimHelper;
import com.callenix.peiwan.mvp.chatroom.ui.RadioRoomActivity;
import com.callenix.peiwan.mvp.chatroom.view.ChatRoomLoadingDialog;
import com.callenix.peiwan.mvp.chatroom.view.RoomInputPasswordDialog;
import com.callenix.peiwan.mvp.login.bean.LoginBean;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;
import com.hss01248.dialog.ActivityStackManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** For the voice-room tests: a user on the app's room socket, entering rooms through the app's ChatRoomEngine. */
public final class RoomTests {
    /**
     * Static, so it outlives a single test; leave() empties it after finishing each screen.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * The user signed in and its socket connected. Robolectric runs every test in one process, each with a new
     * application and main looper, so what a new process would start empty is emptied here: the peiwan activity
     * stack and the shared loading dialog (PwServer.signIn re-opens ButterKnife's click gate).
     */
    public static void logIn(String uid, String nickname) {
        PwServer.signIn(uid);
        LoginBean user = LoginUtils.getmLoginBean();
        // The nickname is set on the stored login bean and written back so the app shows it.
        user.nickname = nickname;
        LoginUtils.setmLoginBean(user);
        WebSocketManage.getInstance(RuntimeEnvironment.getApplication()).startConnect();
        // Connect status 1 is waited for because frames cannot be sent before it.
        PwServer.waitUntil(() -> WebSocketManage.getInstance(RuntimeEnvironment.getApplication()).getConnectStatus() == 1, "the room socket");
        try {
            ((List<?>) field(ActivityStackManager.class, "activities").get(ActivityStackManager.getInstance())).clear();
            field(ChatRoomLoadingDialog.class, "instance").set(null, new ChatRoomLoadingDialog());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Joins through the engine as the host app does and opens the screen it starts. */
    public static <T extends Activity> T enter(String roomId, Class<T> screen) {
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        // joinRoom must accept the room before the engine is waited on.
        assertTrue(engine.joinRoom(roomId, false));
        PwServer.waitUntil(() -> engine.isRunning() && roomId.equals(engine.roomBean.room_id), "entered room " + roomId);
        // Robolectric records but does not launch the started activity, so the test takes the
        // intent and builds that screen itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup() drives create, start and resume; the screen gets the parcelled copy of the
        // intent.
        ActivityController<T> activity = Robolectric.buildActivity(screen, delivered(started)).setup();
        OPENED.add(activity);
        // Runs the work the screen posted while starting.
        ShadowLooper.idleMainLooper();
        return activity.get();
    }

    /** Opens a screen of the room (the gift panel...) as started with intent; leave() ends it with the room's. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> activity = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(activity);
        return activity.get();
    }

    /** A started screen's intent as a phone delivers it, through a Parcel: the room it carries is the screen's own copy. */
    public static Intent delivered(Intent sent) {
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Reading must start at offset 0, since writing left the position at the end.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The radio room 504 entered with its password as the user types it; its screen. */
    public static RadioRoomActivity enterRadioRoom() {
        // Gives the top activity a fragment manager in which the password dialog can show.
        Robolectric.buildActivity(FragmentActivity.class).setup();  // the screen the user enters from
        ChatRoomEngine engine = IApp.getInstance().roomEngine;
        engine.joinRoom("504", false);
        DialogFragment[] dialog = new DialogFragment[1];
        // Polls the top activity's fragments until a RoomInputPasswordDialog has its Dialog
        // created.
        PwServer.waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager().getFragments())
                if (f instanceof RoomInputPasswordDialog && ((DialogFragment) f).getDialog() != null) dialog[0] = (DialogFragment) f;
            return dialog[0] != null;
        }, "the password dialog");
        assertTrue(StubServerTests.shows(dialog[0].getDialog().getWindow().getDecorView(), "请输入房间密码"));
        ViewGroup boxes = dialog[0].getDialog().findViewById(R.id.verificationcodeinput);
        // Each of the four boxes is tapped, then given one digit of "1234" in order.
        for (int i = 0; i < 4; i++) {
            StubServerTests.tap(boxes.getChildAt(i));
            ((EditText) boxes.getChildAt(i)).setText("1234".substring(i, i + 1));
        }
        PwServer.waitUntil(() -> engine.isRunning() && "504".equals(engine.roomBean.room_id), "entered 504");
        // Drains every intent started, skipping any other screen, and throws if none is the radio
        // room.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (!RadioRoomActivity.class.getName().equals(next.getComponent().getClassName())) continue;
            ActivityController<RadioRoomActivity> room = Robolectric.buildActivity(RadioRoomActivity.class, delivered(next)).setup();
            OPENED.add(room);
            ShadowLooper.idleMainLooper();
            return room.get();
        }
        throw new AssertionError("the radio room did not open");
    }

    /** The text of an error bar (ErrorToast: a TextView laid on the screen's content) the room shows once its entry
     * animation has started (500 ms in), or null. */
    public static String errorBar(Activity room) {
        // Idles 600 ms so the entry animation, which starts at 500 ms, is under way.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ViewGroup content = room.findViewById(android.R.id.content);
        String[] bar = new String[1];
        StubServerTests.until(() -> {
            // The last visible TextView among the content's children wins; none found leaves null.
            for (int i = 0; i < content.getChildCount(); i++)
                if (content.getChildAt(i) instanceof TextView && content.getChildAt(i).getVisibility() == View.VISIBLE)
                    bar[0] = ((TextView) content.getChildAt(i)).getText().toString();
            return bar[0] != null;
        }, 1500);
        return bar[0];
    }

    /** Taps the gift of that name in the gift panel's grid, as a user does (the panel laid out at a phone's size). */
    public static void pickGift(Activity panel, String name) {
        View screen = panel.getWindow().getDecorView();
        // Two passes are needed: the first lets the pager create its pages, the second lays out
        // their rows.
        StubServerTests.layOut(screen);  // the pager makes its pages
        ShadowLooper.idleMainLooper();
        StubServerTests.layOut(screen);  // and the pages their rows
        View row = row(screen, name);
        assertTrue("the gift " + name + " in the grid", row != null && row.performClick());
    }

    /** Whether a sheet over the room (gift panel, member card, dispatch) lets the room show above it: its window is
     * translucent and has no background of its own. */
    public static boolean overTheRoom(Activity sheet) {
        // Reads windowIsTranslucent from the sheet's theme, defaulting to false, and recycles the
        // array after.
        TypedArray theme = sheet.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = theme.getBoolean(0, false);
        theme.recycle();
        Drawable background = sheet.getWindow().getDecorView().getBackground();
        return translucent && (background == null || background.getOpacity() == PixelFormat.TRANSPARENT);
    }

    /** The page a pager (a banner) shows, laid out at a phone's size. */
    /** The gift planes laid over the room from now on, as they are added. */
    public static List<View> planesOver(Activity room) {
        // The list is live and grows as views are added; setting this listener replaces any the
        // content view already had.
        List<View> flown = new ArrayList<>();
        ((ViewGroup) room.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only children holding both tv_content and tv_see are counted as planes.
                if (child.findViewById(R.id.tv_content) != null && child.findViewById(R.id.tv_see) != null) flown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return flown;
    }

    public static View shownPage(ViewPager pager) {
        StubServerTests.layOut(pager);
        // The page whose left edge equals the scroll offset is the one in view. At w360dp xhdpi a
        // page is 720 px wide, so at scrollX 1440 the third page is shown.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        throw new AssertionError("no page shown");
    }

    /** The list row (a RecyclerView's child) holding a shown text, or null. */
    private static View row(View v, String text) {
        // Depth-first search. A matching shown TextView climbs to the ancestor whose parent is a
        // RecyclerView, or gives null if none is.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = row(((ViewGroup) v).getChildAt(i), text);
            if (row != null) return row;
        }
        return null;
    }

    /** Another user's phone (PwServer.Peer) in the room: logged in on the socket and joined. */
    public static PwServer.Peer join(String uid, String roomId) throws Exception {
        PwServer.Peer peer = new PwServer.Peer(uid);
        peer.send("join_room", "{\"room_id\":\"" + roomId + "\"}");
        // Returns only once the server has confirmed the join.
        peer.next("join_room_succeed");
        return peer;
    }

    /** The peers leave their room (seats and members as found) and hang up. */
    public static void quit(String roomId, PwServer.Peer... peers) throws Exception {
        for (PwServer.Peer peer : peers) {
            // Each peer's quit is confirmed before its socket is closed.
            peer.send("quit_room", "{\"room_id\":\"" + roomId + "\"}");
            peer.next("quit_room_succeed");
            peer.close();
        }
    }

    /**
     * Leaves the room and finishes the room screens entered, as a phone does (else they would keep listening to the
     * message bus in later tests); their pending layout passes run now, while this test's application still stands.
     * A banner's timer (ChatRoomAnimHelper's, static) ends on its next tick once its screen is finishing, emptying
     * the banner queue: waited for, so that no tick of it puts the next test's banner on this screen or drops it.
     */
    public static void leave() {
        // The engine is closed before the screens are finished.
        IApp.getInstance().roomEngine.close("");
        // Screens already destroyed are skipped; the rest are finished and then taken down through
        // pause, stop and destroy.
        for (ActivityController<?> screen : OPENED) if (!screen.get().isDestroyed()) {
            screen.get().finish();
            screen.pause().stop().destroy();
        }
        OPENED.clear();
        // Runs the finished screens' pending posts now, while this test's application stands.
        ShadowLooper.idleMainLooper();
        PwServer.waitUntil(() -> ChatRoomAnimHelper.disposable == null, "the banner timer's end");
    }

    /**
     * Used by tests in this package to reach private fields; setAccessible lifts the access check.
     */
    static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Static helpers only; never instantiated.
     */
    private RoomTests() {
    }
}
