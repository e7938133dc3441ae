/*
 * Supplies two search-result tabs to a fragment pager: position 0 creates a SearchDynamicFragment
 * and every other position a SearchTopicFragment.
 */
package com.callenix.app.hy.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.callenix.app.hy.home.ui.SearchDynamicFragment
import com.callenix.app.hy.home.ui.SearchTopicFragment

class SearchResultPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(
        fm,
        behavior
    ) {

    /**
     * Tab titles in page order; their count also fixes how many pages the pager shows.
     */
    private val mTitles = arrayOf("动态", "话题")
    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> SearchDynamicFragment()
            else -> {
                SearchTopicFragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles.get(position)
    }
}
