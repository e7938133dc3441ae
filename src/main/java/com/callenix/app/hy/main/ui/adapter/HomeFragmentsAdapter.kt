/*
 * Turns a list of index menu entries into fragment pager pages, one per entry, each titled by its
 * menu_name. The fragment for a page is chosen by comparing menu_name with fixed labels, and it
 * receives the entry id and its position as arguments.
 */
package com.callenix.app.hy.main.ui.adapter

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.callenix.app.hy.home.model.vo.IndexResponse
import com.callenix.app.hy.home.ui.HomeItemFragment
import com.callenix.app.hy.home.ui.MatchFragment

class HomeFragmentsAdapter(fm: FragmentManager, behavior: Int,
                           private val data: List<IndexResponse>)
    : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Only the second label yields a MatchFragment, while the first, third and default branches
     * build the same HomeItemFragment with identical arguments. FragmentPagerAdapter calls this
     * only when no fragment exists yet for the position.
     */
    override fun getItem(position: Int): Fragment {
        val response = data[position]
        val indexName = response.menu_name
        val args = Bundle()
        // TextUtils.equals returns false for a null against a label, so a null menu_name falls to
        // the default branch.
        return if (TextUtils.equals(indexName, "推荐")) {
            HomeItemFragment().apply {
                args.putString("index_id", response.id)
                args.putInt("index", position)
                arguments = args
            }
        } else if (TextUtils.equals(indexName, "比赛")) {
            MatchFragment().apply {
                args.putString("index_id", response.id)
                args.putInt("index", position)
                arguments = args
            }
        } else if (TextUtils.equals(indexName, "关注")) {
            HomeItemFragment().apply {
                args.putString("index_id", response.id)
                args.putInt("index", position)
                arguments = args
            }
        } else {
            HomeItemFragment().apply {
                args.putString("index_id", response.id)
                args.putInt("index", position)
                arguments = args
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].menu_name
    }
}
