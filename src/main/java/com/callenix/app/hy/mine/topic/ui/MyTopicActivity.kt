/*
 * Builds a screen of three fragment pages in a ViewPager linked to a TabLayout, with the selected
 * tab's label in bold. onCreate binds the layout, then initUI wires the back button, the pager
 * adapter and the tab listener in that order.
 */
package com.callenix.app.hy.mine.topic.ui

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityMyTopicBinding
import com.callenix.app.hy.misc.util.ViewUtil
import com.google.android.material.tabs.TabLayout

class MyTopicActivity : TemplateBaseActivity() {

    private var activity: Activity? = null
    private lateinit var binding: ActivityMyTopicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_topic)

        initUI()
    }

    private fun initUI(): TabLayout {
        val b = binding
        initTitleLayout(b.layoutTitle)
        b.btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        b.viewPager.also {
            // The fragments are created once, and the adapter always returns these same instances.
            // The list order sets both the page order and the tab titles.
            val fragmentList = listOf(
                    Pair(getString(R.string.dynamic), MyTopicDynamicFragment()),
                    Pair(getString(R.string.reply), MyTopicReplyFragment()),
                    Pair(getString(R.string.collect), MyTopicCollectFragment())
            )

            it.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return fragmentList.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return fragmentList[position].first
                }

                override fun getItem(position: Int): Fragment {
                    return fragmentList[position].second
                }
            }
            ViewUtil.setViewPagerScroller(it, 150)
            // A limit of 3 is more than the two neighbours any of the three pages can have, so no
            // page is torn down while swiping.
            it.offscreenPageLimit = 3
        }
        return b.tabLayout.also {
            it.setupWithViewPager(b.viewPager)
            val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Child 1 of the tab view is treated as its label. If that child is not a
                    // TextView, the safe cast gives null and nothing changes.
                    val tabTextView: TextView? = (tab?.view?.getChildAt(1) as? TextView)
                    tabTextView?.typeface = Typeface.DEFAULT_BOLD
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabTextView: TextView? = (tab?.view?.getChildAt(1) as? TextView)
                    tabTextView?.typeface = Typeface.DEFAULT
                }
            }

            // This is called by hand before the listener is registered, because tab 0 is already
            // selected and adding a listener does not fire for it. It makes the first tab bold at
            // start.
            tabSelectedListener.onTabSelected(it.getTabAt(0))
            it.addOnTabSelectedListener(tabSelectedListener)
        }
    }
}
