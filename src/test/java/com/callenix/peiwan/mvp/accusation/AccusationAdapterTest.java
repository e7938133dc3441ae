/*
 * Builds a real RecyclerView inside a Robolectric activity, binds an AccusationAdapter over three
 * reasons, and reads each row's views back to check its label and which row shows the check icon.
 * After any adapter change, layout must run before assertChecked, because rows exist as children
 * only after a measure and layout pass.
 */
package com.callenix.peiwan.mvp.accusation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.peiwan.R;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The report reasons list: each reason is a row, the first starts checked, and a pick moves the one check mark. */
@RunWith(RobolectricTestRunner.class)
public class AccusationAdapterTest {
    @Test
    public void pickingAReasonMovesTheOnlyCheckMark() {
        // setup() takes the activity through create, start and resume, so setContentView attaches
        // the list to a live window.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        AccusationAdapter adapter = new AccusationAdapter(new ArrayList<>(Arrays.asList(
                new AccusationBean("spam"), new AccusationBean("abuse"), new AccusationBean("fraud"))));
        list.setAdapter(adapter);
        // Without this pass the list has no child rows, and getChildAt would return null.
        layout(list);
        assertEquals("abuse", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertChecked(list, 0);

        // This moves the pick to index 2, the third reason; the next layout rebinds the rows so
        // that only that row shows the icon.
        adapter.setCheckPostion(2);
        layout(list);
        assertChecked(list, 2);
    }

    private static void layout(RecyclerView list) {
        // Queued main-thread work, such as adapter notifications, runs first so the measure pass
        // sees the current data.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static void assertChecked(RecyclerView list, int checked) {
        // The loop bound matches the three reasons bound in the test, and an unchecked row must be
        // GONE, not merely INVISIBLE.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == checked ? View.VISIBLE : View.GONE,
                    list.getChildAt(i).findViewById(R.id.iv_check).getVisibility());
        }
    }
}
