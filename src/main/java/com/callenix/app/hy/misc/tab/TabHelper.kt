/*
 * Wires a TabLayout to a ViewPager whose pages and titles come from an array of title and fragment
 * pairs, then styles the tabs as selection changes. Two listeners are added after binding: one
 * scales the selected tab, and one switches its text between bold and normal. Each is first called
 * by hand on the tab at defaultIndex, because that tab is already selected when they are attached
 * and would otherwise keep its plain style.
 */
package com.callenix.app.hy.misc.tab

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.callenix.app.hy.misc.util.ViewUtil
import com.callenix.app.hy.misc.view.HomeTextViewTabSelectedListener
import com.google.android.material.tabs.TabLayout

object TabHelper {

    /**
     * If fm is not passed, context must be a FragmentActivity, or the default-value cast throws
     * ClassCastException.
     */
    fun init(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        tabDataArray: Array<Pair<String, Fragment>>,
        context: Context = tabLayout.context,
        fm: FragmentManager = (context as FragmentActivity).supportFragmentManager,
        tabSelectedScale: Float = 1.125F,
        defaultIndex: Int = 0
    ) {
        viewPager.offscreenPageLimit = tabDataArray.size
        viewPager.adapter = object : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabDataArray.size
            override fun getItem(position: Int): Fragment = tabDataArray[position].second
            override fun getPageTitle(position: Int): CharSequence? = tabDataArray[position].first
        }

        ViewUtil.setViewPagerScroller(viewPager, 150)

        //绑定
        tabLayout.setupWithViewPager(viewPager)

        //设置默认选中项
        val ls = HomeTextViewTabSelectedListener(defaultIndex, tabSelectedScale)
        ls.onTabSelected(tabLayout.getTabAt(defaultIndex))
        tabLayout.addOnTabSelectedListener(ls)
        val boldLs = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            // Child 1 of the tab view is treated as its label; if it is not a TextView, the safe
            // cast turns this into a no-op.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.view?.getChildAt(1) as? TextView)?.typeface = Typeface.DEFAULT
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.view?.getChildAt(1) as? TextView)?.typeface = Typeface.DEFAULT_BOLD
            }
        }
        boldLs.onTabSelected(tabLayout.getTabAt(defaultIndex))
        tabLayout.addOnTabSelectedListener(boldLs)
    }
}
