/*
 * Runs the app end to end under Robolectric against a local StubServer and saves an image of each
 * screen. The server starts once for the class, and its URL goes into a system property before the
 * application is created. The test then walks through the splash, the agreement dialog, the start
 * ad and the main screen, pumping the main looper with settle and idleFor so that network answers
 * and timers run. png lays out a view tree and draws it to a numbered file, and printViews dumps
 * the final tree.
 */
package com.callenix.app.hy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.callenix.app.hy.main.MainActivity;
import com.callenix.app.hy.main.SplashActivity;
import com.callenix.stubserver.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test of the suite: the stand-in server, then the app under
 * Robolectric with its own HYApplication from the splash screen through the agreement and the
 * start ad to the main screen. Each screen is written to target/screens/*.png; the last one's
 * views are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private static StubServer server;
    /**
     * Counter behind the file numbers, so the images sort in the order taken: 01-agreement,
     * 02-splash-ad, 03-main when all three appear.
     */
    private static int shot;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the application is made, so every base URL points at the stand-in server.
        server = new StubServer().start();
        System.setProperty(StubServer.PROPERTY, server.url());
        System.out.println("stand-in server: " + server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Granted through the shadow, so the app's permission checks find both storage permissions
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One real second for the splash screen to load and put up its agreement dialog, if it
        // shows one.
        settle(1000);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // If the dialog is absent or already dismissed, the walk carries on without it.
        if (agreement != null && agreement.isShowing()) {
            png(agreement.getWindow().getDecorView(), "agreement");
            agreement.findViewById(R.id.btn_positive).performClick();
            System.out.println("agreed to the agreement");
        }
        // The start ad shows while its countdown runs; the countdown ends at the main screen.
        Intent next = null;
        boolean adShot = false;
        // At most 200 rounds; each adds 500 ms of looper time, so the countdown gets up to 100 s
        // of simulated time to reach the main screen.
        for (int i = 0; i < 200 && next == null; i++) {
            settle(50);
            // Captured once, in the first round in which the skip button is visible, which shows
            // that the ad is on screen.
            if (!adShot && splash.findViewById(R.id.splash_jump_next_btn).getVisibility() == View.VISIBLE) {
                ImageView ad = splash.findViewById(R.id.splash_content_iv);
                for (int j = 0; j < 60 && ad.getDrawable() == null; j++) settle(50);  // its picture arrives
                png(splash.getWindow().getDecorView(), "splash-ad");
                adShot = true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Polls for the intent the splash screen started; a non-null value ends the loop.
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Saves the last splash frame and its view tree before failing.
        if (next == null) {
            png(splash.getWindow().getDecorView(), "splash");
            printViews(splash.getWindow().getDecorView(), "");
            throw new AssertionError("the splash screen did not go on to the main screen");
        }
        // Built from the intent the splash screen sent, so its extras reach MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Three seconds for the main screen's requests to come back and render.
        settle(3000);
        png(main.getWindow().getDecorView(), "main");
        // Only a dialog that is still showing is saved, so the dismissed agreement dialog is
        // skipped.
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) png(popup.getWindow().getDecorView(), "popup");
        System.out.println("screen: " + main.getClass().getName());
        printViews(main.getWindow().getDecorView(), "");
    }

    /** Lets answers from the server arrive and runs what they post to the main thread. */
    private static void settle(long millis) throws InterruptedException {
        // Uses the wall clock, not the looper clock, because answers come from other threads in
        // real time.
        long end = System.currentTimeMillis() + millis;
        // A do-while, so even 0 ms runs the queue once.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void png(View root, String name) throws Exception {
        // A view that was never laid out has no size, so it is measured to exactly the screen
        // width and at most the screen height, then laid out at the origin.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels;
            int h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));  // a first frame starts the pictures' cross-fades, as a phone's frames do
        // Lets the fades advance 400 ms before the frame that is kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; ++shot makes the first file
        // 01-<name>.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }

    /** One line a visible view: its class, id, text and bounds. */
    private static void printViews(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        // Empty text is left out; any other text is printed in quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Left and top are relative to the parent, not to the screen.
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two more spaces, so the printout shows the nesting.
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
