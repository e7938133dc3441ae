/*
 * Each page is a pair of title and factory: getCount is the list size, getPageTitle the pair's
 * title, and getItem calls the factory, so a page's fragment is built only when the pager asks for
 * it.
 */
package com.callenix.app.hy.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The child pages of a main tab: a title and the fragment to make for each. Only the page shown is
 * resumed, since the child fragments load in onResume.
 */
class ChildPagesAdapter(fm: FragmentManager, private val pages: List<Pair<String, () -> Fragment>>)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        // Every call builds a new fragment; FragmentPagerAdapter asks only when its manager holds
        // none for this position.
        return pages[position].second()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].first
    }
}
