/*
 * Shows a screen with a title bar, a back button and three tabs, each backed by a
 * HyBeanDetailListFragment built for one page type. onCreate inflates the layout through data
 * binding before calling initUI, because initUI reads the binding's title layout, back button, tab
 * layout and view pager.
 */
package com.callenix.app.hy.mine.wallet.ui

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityHyBeanDetailBinding
import com.callenix.app.hy.misc.tab.TabHelper

class HyBeanDetailActivity : TemplateBaseActivity() {


    private lateinit var binding: ActivityHyBeanDetailBinding
    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity = this
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_hy_bean_detail)
        this.activity = activity
        initUI()
    }

    private fun initUI() {
        initTitleLayout(binding.layoutTitle)
        binding.btnBack.setOnClickListener {
            finish()
        }

        // The list order sets the tab order; each pair holds a label string and a new fragment
        // from the matching factory.
        val tabs = listOf(
            Pair(getString(R.string.all), HyBeanDetailListFragment.getTotalPage()),
            Pair(getString(R.string.income), HyBeanDetailListFragment.getIncomePage()),
            Pair(getString(R.string.expand), HyBeanDetailListFragment.getExpandPage())
        )

        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        TabHelper.init(tabLayout, viewPager, tabs.toTypedArray())
    }
}
