/*
 * Robolectric tests that start HtmlActivity the way its callers do, with "url" and "title" extras,
 * then check that the title bar shows the title, the web view loaded the url and JavaScript is on.
 * The second test drives the back key twice. The first press must call goBack because the web view
 * can go back, and the second must finish the activity once it cannot. The titleBar helper finds
 * the title bar by walking the decor view tree, not by id.
 */
package com.callenix.peiwan.mvp.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import com.callenix.baselibrary.witget.TitleBar;
import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.MWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An H5 page opens with the url and title its caller passes; back walks the page's history first. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {
    /**
     * The url is only handed over as an extra and compared with what the web view shadow recorded,
     * so no request is needed for the assertions.
     */
    private static final String URL = "http://h5.webapp.example/noble/explain";

    @Test
    public void opensTheGivenPageUnderItsTitle() {
        // as PrivilegeActivity and the room screens start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("url", URL).putExtra("title", "贵族特权");
        // setup() runs create, start and resume, so the activity has already read its extras and
        // called loadUrl by the time get() returns.
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();

        assertEquals("贵族特权", titleBar(activity.getWindow().getDecorView()).getTitleTextView().getText().toString());
        MWebView web = activity.findViewById(R.id.web_view);
        // The shadow keeps the last url passed to loadUrl, so this checks the extra reached the
        // web view unchanged.
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void backGoesBackInThePageBeforeClosing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("url", URL);
        ActivityController<HtmlActivity> controller = Robolectric.buildActivity(HtmlActivity.class, intent).setup();
        HtmlActivity activity = controller.get();
        MWebView web = activity.findViewById(R.id.web_view);
        shadowOf(web).setCanGoBack(true);  // the page followed a link

        activity.onBackPressed();
        // Exactly one goBack call, and the activity still open, shows the press was spent on the
        // page history.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Once the history is empty the same press falls through to the normal back handling and
        // finishes the activity.
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first, pre-order search that returns the first TitleBar found, or null if the tree has
     * none.
     */
    private static TitleBar titleBar(View view) {
        if (view instanceof TitleBar) return (TitleBar) view;
        // The instanceof check sits in the loop condition, so a leaf view ends the loop before any
        // cast to ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TitleBar found = titleBar(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
