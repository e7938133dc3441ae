/*
 * The extension getCustomTabAt and its Java-facing twin fetch a tab's CustomTabItem, and give null
 * when the index has no tab or the tab holds another view. CustomTabHelper.init assigns a fragment
 * adapter to the pager and links the pager to the TabLayout. It then replaces each generated tab
 * with a CustomTabItem and keeps bold and size in step through a selection listener. The order
 * matters: setupWithViewPager creates the tabs that getTabAt returns, so it must run before the
 * custom views are set.
 */
package com.callenix.app.hy.misc.tab

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.callenix.app.hy.R
import com.callenix.app.hy.misc.util.ViewUtil
import com.callenix.app.hy.misc.util.dimen
import com.google.android.material.tabs.TabLayout

fun TabLayout.getCustomTabAt(i: Int): CustomTabItem? {
    return getTabAt(i)?.customView as? CustomTabItem
}

@JvmName("customTabAt")
fun getCustomTabAt(tabLayout: TabLayout, i: Int): CustomTabItem? = tabLayout.getCustomTabAt(i)

/**
 * Binds a TabLayout to a ViewPager of fragments, each tab drawn as a CustomTabItem whose title
 * grows by textLayoutScale while selected.
 */
object CustomTabHelper {
    fun init(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        items: Array<out Pair<String, Fragment>>,
        context: Context = tabLayout.context,
        fm: FragmentManager = (context as FragmentActivity).supportFragmentManager,
        itemWidth: Int? = null,
        tabMinWidth: Int? = null,
        textSize: Float = context.dimen(R.dimen.dp_16).toFloat(),
        textLayoutScale: Float = 1.125F,
        defaultIndex: Int = 0
    ) {
        // With the limit equal to the page count no page is torn down on swipe, while
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still resumes only the visible fragment.
        viewPager.offscreenPageLimit = items.size
        viewPager.adapter = object : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = items[position].second
            override fun getCount(): Int = items.size
            override fun getPageTitle(position: Int): CharSequence? = items[position].first
        }
        ViewUtil.setViewPagerScroller(viewPager, 150)
        // setupWithViewPager builds the tabs from getPageTitle, so it must follow the adapter
        // assignment.
        tabLayout.setupWithViewPager(viewPager)
        for (i in items.indices) {
            // getTabAt returns null for an index with no tab, and that index is then skipped.
            val tab = tabLayout.getTabAt(i) ?: continue
            // The starting tab is styled here because the listener is added only afterwards; with
            // the default scale of 1.125, a title sized 16dp becomes 18dp.
            tab.customView = CustomTabItem(context).setTitle(items[i].first)
                .setTabSelected(i == defaultIndex)
                .setTextSize(if (i == defaultIndex) textSize * textLayoutScale else textSize)
            // itemWidth is the room kept on each side of the title (the hint mark sits there)
            itemWidth?.let { tab.view.setPadding(it, 0, it, 0) }
            tabMinWidth?.let { tab.view.minimumWidth = it }
        }
        // On unselect the title returns to the base size, on select it is multiplied by
        // textLayoutScale, and reselecting changes nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? CustomTabItem)?.setTabSelected(false)?.setTextSize(textSize)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? CustomTabItem)?.setTabSelected(true)?.setTextSize(textSize * textLayoutScale)
            }
        })
        // When defaultIndex is not the pager's current page, this selects that tab, and the
        // listener reapplies the same styles set in the loop.
        viewPager.currentItem = defaultIndex
    }
}
