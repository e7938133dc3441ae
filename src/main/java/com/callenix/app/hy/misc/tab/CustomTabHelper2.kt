/*
 * Variant of the tab binding that uses CustomTabItem2 views and changes title sizes through
 * ViewUtil.changeTextSize rather than setting them outright. Each style change from the selection
 * listener is posted to a main-looper handler, so it runs on a later loop pass and not inside the
 * TabLayout callback. The listener records the last selected index so that only the tab leaving
 * selection is shrunk. init styles the default tab by calling the listener by hand before
 * registering it, then sets every other title to the base size.
 */
package com.callenix.app.hy.misc.tab

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.callenix.app.hy.R
import com.callenix.app.hy.misc.util.ViewUtil
import com.callenix.app.hy.misc.util.dimen
import com.google.android.material.tabs.TabLayout

object CustomTabHelper2 {
    /**
     * tabItemWidth becomes the custom view's width (wrap-content by default) inside a full-height
     * frame anchored bottom-center, and both text sizes are in pixels.
     */
    fun init(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        tabDataArray: Array<Pair<String, Fragment>>,
        context: Context = tabLayout.context,
        fm: FragmentManager = (context as FragmentActivity).supportFragmentManager,
        tabItemWidth: Int = FrameLayout.LayoutParams.WRAP_CONTENT,
        tabTextSize: Float = context.dimen(R.dimen.dp_16).toFloat(),
        tabSelectedTextSize: Float = context.dimen(R.dimen.dp_20).toFloat(),
        defaultIndex: Int = 0
    ) {
        val handler = Handler(Looper.getMainLooper())
        viewPager.also {
            it.offscreenPageLimit = tabDataArray.size
        }.adapter = object : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = tabDataArray[position].second
            override fun getCount(): Int = tabDataArray.size
            override fun getPageTitle(position: Int): CharSequence? {
                return tabDataArray[position].first
            }
        }
        ViewUtil.setViewPagerScroller(viewPager, 150)
        tabLayout.setupWithViewPager(viewPager)
        for (i in tabDataArray.indices) {
            val tab = tabLayout.getTabAt(i) ?: continue
            tab.customView = CustomTabItem2(context).also {
                it.layoutParams = FrameLayout.LayoutParams(
                    tabItemWidth,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ).also { l -> l.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
                it.setTitle(tabDataArray[i].first)
                    .setTabSelected(i == 0)
                // Every title first gets the larger of the two sizes, so 16 and 20 give 20; the
                // loop at the end then sets every tab except the default one back to tabTextSize.
                it.setTextSize(kotlin.math.max(tabTextSize, tabSelectedTextSize))
            }
        }
        object : TabLayout.OnTabSelectedListener {
            /**
             * Starting at defaultIndex means an unselect of some other tab leaves that tab's size
             * alone.
             */
            private var lastSelectedIdx = defaultIndex
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The tab is read when the post runs, so its position is taken at that moment.
                handler.post {
                    val item = tab?.customView as? CustomTabItem2 ?: return@post
                    item.setTabSelected(false)
                    // Only the tab recorded as last selected is shrunk; tab 0 losing selection
                    // while defaultIndex is 2 keeps the size the final loop gave it.
                    if (tab.position == lastSelectedIdx) {
                        ViewUtil.changeTextSize(
                            item.textView, tabTextSize.toInt(), context.dimen(R.dimen.dp_1)
                        )
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                handler.post {
                    val item = tab?.customView as? CustomTabItem2 ?: return@post
                    item.setTabSelected(true)
                    ViewUtil.changeTextSize(
                        item.textView, tabSelectedTextSize.toInt(), 0
                    )
                    // Updated inside the post, after the size change for this tab has been
                    // requested.
                    lastSelectedIdx = tab.position
                }
            }
        }.also {
            // The layout selected its first tab before this listener existed, and with
            // defaultIndex 0 no selection change follows, so this direct call is then the only
            // styling of that tab.
            it.onTabSelected(tabLayout.getTabAt(defaultIndex))
            tabLayout.addOnTabSelectedListener(it)
            // Moving the pager after registration makes a non-zero defaultIndex fire unselect on
            // tab 0 and select on the default tab.
            viewPager.currentItem = defaultIndex
        }
        // This runs synchronously, before any posted callback, and gives each non-default title
        // the base size.
        for (i in tabDataArray.indices) {
            if (i == defaultIndex) {
                continue
            }
            (tabLayout.getTabAt(i)?.customView as? CustomTabItem2)?.setTextSize(tabTextSize)
        }
    }
}
