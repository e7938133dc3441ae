/*
 * Shared helpers for the Robolectric suites. start() binds the one process-wide StubServer and
 * sets the app-level singletons that screens read: the application context, the router and the
 * login state. until() is how answers are awaited: it idles the main looper so posted callbacks
 * run, then polls a condition every 20 ms up to a real-time deadline. The view helpers either walk
 * the hierarchy recursively (shows, clickText) or rely on window coordinates and visible
 * rectangles (tap, drag, top, onScreen), which only hold real values after layout; layOut() forces
 * that layout for popups and lists. readable() applies the WCAG luminance ratio to a button's
 * text.
 */
package com.callenix.app.hy.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.libbase.util.AppUtil;
import com.callenix.stubserver.StubServer;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/**
 * What the wallet and common tests share: one stand-in server for the test JVM (the app builds its
 * Retrofit clients once, on the first server's address, and a port is not free again at once after
 * a server stops), a signed-in user, and waiting on the main looper for answers to arrive. Where the manifest names
 * no HYApplication yet, the two things it starts that these screens read are started here.
 */
public final class StubServerTests {
    /**
     * Never instantiated; every member is static.
     */
    private StubServerTests() {
    }

    /**
     * Static so every test in the JVM reaches the same instance that StubServer.shared() returns.
     */
    private static StubServer server;

    /** The run's shared server, signed in as token; tests read its state as they find it. */
    public static StubServer start(String token) throws IOException {
        // shared() is reused rather than a new server, so state changed by one test is still there
        // for the next.
        server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // Only filled when empty, so a context already set by an earlier test is kept.
        if (AppUtil.applicationContext == null) AppUtil.applicationContext = app;
        ARouter.init(app);
        // The token is set first and the cached user info cleared, so screens load the profile for
        // this token instead of showing one left over from a previous test.
        LoginManager.INSTANCE.setToken(token);
        LoginManager.INSTANCE.setUserInfo(null);
        return server;
    }

    /** Runs the main looper until the condition holds; false after 15 s. */
    public static boolean until(BooleanSupplier condition) {
        return until(condition, 15_000);
    }

    /** The tests' one wait (PwServer's too): false if the condition never held within millis. */
    public static boolean until(BooleanSupplier condition, long millis) {
        // The deadline is in wall-clock time, and the sleep between polls gives work on other
        // threads time to post its answers to the looper.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Idling comes first, so callbacks already queued run before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a plain false, which the caller's assertTrue then
                // reports.
                return false;
            }
        }
        // Example: with millis 2_000 and a condition that never holds, about a hundred
        // idle-and-poll rounds of 20 ms run before this.
        return false;
    }

    /** Whether a shown TextView under root holds exactly text (an error bar, a row, a label). */
    public static boolean shows(View root, String text) {
        // isShown() is false when this view or any ancestor is not VISIBLE, so text inside a
        // hidden bar does not count; only a whole, exact match counts.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first; the search stops at the first match.
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Clicks the first TextView under root holding exactly text (a menu entry); whether there was one. */
    public static boolean clickText(View root, String text) {
        // Unlike shows(), visibility is not checked. A match whose performClick() returns false,
        // because it has no click listener, lets the parent's loop go on to its siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
            if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps view as a user does: it must be shown with a size, inside its window and its (scrolled) parents. */
    public static void tap(View view) {
        Rect seen = new Rect();
        // getGlobalVisibleRect is false, or the rectangle is empty, when the window or a scrolled
        // parent clips the view away entirely, so an off-screen view fails the test instead of
        // being clicked.
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || seen.isEmpty())
            throw new AssertionError("not on the screen: " + view + " at " + seen);
        // performClick bypasses touch dispatch; the visibility check above is what stands in for a
        // real finger.
        view.performClick();
    }

    /** A finger's drag by dy dp on view, in ten moves. */
    public static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The drag starts at the view's centre. step is the whole drag in px split into ten: dy
        // 100 at density 2 gives 200 px, so 20 px per move.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f, step = dy * view.getResources().getDisplayMetrics().density / 10;
        long t = SystemClock.uptimeMillis();
        // Events go to the root so parents, such as scrolling containers, can intercept them.
        // Moves come 16 ms apart (the last at t+160) and the up follows 16 ms after that.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
    }

    /** The top of view in its window, in px. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Index 1 is y, relative to the window rather than the screen.
        return at[1];
    }

    /** Whether the whole height of view is on the screen, shown, inside its window and its (scrolled) parents. */
    public static boolean onScreen(View view) {
        Rect seen = new Rect();
        // Comparing heights catches partial clipping: a view half below the bottom edge has a
        // shorter visible rectangle.
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    /** The test display's size for root (Robolectric lays out no popup or list by itself). */
    public static void layOut(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // EXACTLY specs force root to the full display whatever its layout params; layout() then
        // places it at the origin, so children get the positions the other helpers read.
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /**
     * Searches the activity's decor view, so any view in its window is found.
     */
    public static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the TextView id under root; null while it is not there (a loading layout stands in its place). */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Whether a button's text, as drawn, contrasts with its background's colour (WCAG's 4.5:1); a missing background is the white page. */
    public static boolean readable(TextView button) {
        Drawable back = button.getBackground();
        // Only a ColorDrawable, or a bitmap's top-left pixel, is read; any other drawable counts
        // as white.
        int colour = back instanceof ColorDrawable ? ((ColorDrawable) back).getColor()
                : back instanceof BitmapDrawable ? ((BitmapDrawable) back).getBitmap().getPixel(0, 0) : Color.WHITE;
        int ink = button.getCurrentTextColor();  // a faded colour blends with what is under it
        // Blends the text over the background channel by channel. For example, black ink at alpha
        // 128 over white gives 255 × (1 − 0.502), about 127, per channel.
        float a = Color.alpha(ink) / 255f;
        double text = Color.luminance(Color.rgb(Math.round(Color.red(ink) * a + Color.red(colour) * (1 - a)),
                Math.round(Color.green(ink) * a + Color.green(colour) * (1 - a)), Math.round(Color.blue(ink) * a + Color.blue(colour) * (1 - a))));
        double under = Color.luminance(colour);
        // The contrast ratio is (lighter + 0.05) / (darker + 0.05): black on white gives 1.05 /
        // 0.05 = 21 and white on white gives 1, against the 4.5 needed.
        return (Math.max(text, under) + 0.05) / (Math.min(text, under) + 0.05) >= 4.5;
    }
}
