/*
 * Shows the user's follow and fans lists as two tabs, each a web view fragment built through
 * ARouter and loaded from a WebViewPath URL. CustomTabHelper2 ties the tabs to the view pager, and
 * pageArray keeps the fragments so that selecting a tab can reload its page. An intent extra can
 * open the fans tab first.
 */
package com.callenix.app.hy.mine.ui

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.SimpleWebViewFragment
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityMyFollowAndFansBinding
import com.callenix.app.hy.misc.tab.CustomTabHelper2
import com.callenix.app.libbase.misc.WebViewPath
import com.google.android.material.tabs.TabLayout

class MyFollowAndFansActivity : TemplateBaseActivity() {

    private lateinit var activity: Activity
    private lateinit var binding: ActivityMyFollowAndFansBinding
    /**
     * Tab titles paired with their fragments in tab order: index 0 is follow, index 1 is fans.
     */
    private lateinit var pageArray: Array<Pair<String, Fragment>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_follow_and_fans)
        activity = this
        initUI()

        // Runs after initUI so the pager already has its pages; false skips the scroll animation.
        if (intent.getStringExtra("page") == "page_fans") {
            binding.viewPager.setCurrentItem(1, false)
        }
    }

    private fun initUI() = with(binding) {
        initTitleLayout(layoutTitle)
        btnBack.setOnClickListener { finish() }
        CustomTabHelper2.init(tabLayout, viewPager, arrayOf(
                getString(R.string.follow) to ARouter.getInstance()
                        .build("/common/web_view_fragment")
                        .withString("web_view_url", WebViewPath.getFollowList())
                        .navigation() as Fragment,
                getString(R.string.fans) to ARouter.getInstance()
                        .build("/common/web_view_fragment")
                        .withString("web_view_url", WebViewPath.getFansList())
                        .navigation() as Fragment
        ).also {
            // Kept for the tab listener, which looks up fragments by tab position.
            pageArray = it
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Each selection reloads that tab's page, and the safe cast skips any fragment that is
            // not a SimpleWebViewFragment.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (pageArray[tabLayout.selectedTabPosition].second as? SimpleWebViewFragment)?.reload()
            }
        })
    }
}
