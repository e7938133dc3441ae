/*
 * Supplies the five fixed pages of the main pager by position. Position 3 shows either the square
 * page or a placeholder, depending on AppManager.displaySquare().
 */
package com.callenix.app.hy.main.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.callenix.app.hy.home.ui.PlaceHolderFragment
import com.callenix.app.hy.main.ui.ExperienceFragment
import com.callenix.app.hy.main.ui.HomeFragment
import com.callenix.app.hy.main.ui.MineFragment
import com.callenix.app.hy.main.ui.SquareFragment
import com.callenix.app.hy.yuewan.ui.YuewanFragment
import com.callenix.app.libbase.AppManager

/**
 * 首页的viewpager对应的adapter，控制首页的5个fragment
 */
class MainFragmentsAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        // This must match getItem, where positions 0 to 3 are explicit and position 4 falls to
        // else.
        return 5
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> ExperienceFragment()
            2 -> YuewanFragment()
            3 -> {
                // The flag is read only when this fragment is first created. FragmentPagerAdapter
                // then reuses that fragment, so a later change of the flag does not swap it.
                if (!AppManager.displaySquare()) {
                    PlaceHolderFragment().apply {
                        val args = Bundle()
                        // 广场，子频道5
                        args.putString("index_id", "5")
                        args.putInt("index", position)
                        arguments = args
                    }
                } else {
                    SquareFragment()
                }
            }
            else -> MineFragment()
        }
    }
}
