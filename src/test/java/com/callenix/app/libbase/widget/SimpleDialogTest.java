/*
 * Builds SimpleDialog on a bare activity with a title, a content text and only a positive button,
 * shows it, then runs the main looper so the bound values reach the views. It then checks both
 * texts, that the button given no text is GONE, and that the action runs only on the click.
 */
package com.callenix.app.libbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.callenix.app.libbase.R;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's confirm dialog, bound through data binding: its texts show, an empty button hides, OK runs its action. */
@RunWith(RobolectricTestRunner.class)
public class SimpleDialogTest {
    @Test
    public void confirmDialogShowsItsTextsAndRunsThePositiveAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean confirmed = new AtomicBoolean();
        // Each setter returns the dialog for chaining; the action is a Kotlin function, so the
        // Java lambda returns Unit.INSTANCE.
        SimpleDialog dialog = new SimpleDialog(activity)
                .setTitleText("Title")
                .setContentText("Content")
                .setPositiveButton("OK", d -> { confirmed.set(true); return Unit.INSTANCE; });
        dialog.show();
        // Binding applies its values on the main looper, so reading the views before this could
        // see them empty.
        ShadowLooper.idleMainLooper();

        assertEquals("Title", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Content", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // No negative button was set, so it is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_negative).getVisibility());
        assertFalse(confirmed.get());
        // performClick returns true only when a click listener ran.
        assertTrue(dialog.findViewById(R.id.btn_positive).performClick());
        assertTrue(confirmed.get());
    }
}
