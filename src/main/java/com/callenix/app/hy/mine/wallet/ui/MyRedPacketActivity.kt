/*
 * Shows the user's red packet balance above a two-page pager, with income records at index 0 and
 * consume records at index 1. onCreate binds the layout and then builds the pager. It links the
 * pager with rg in both directions: a page change calls rg.checkByIndex, and rg's change listener
 * sets the pager's current item. It then shows the amount from LoginManager's cached user info and
 * asks MineViewModel to reload it. Each userInfo emission re-reads LoginManager instead of using
 * the emitted value.
 */
package com.callenix.app.hy.mine.wallet.ui

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityMyRedPacketBinding
import com.callenix.app.hy.mine.viewmodel.MineViewModel
import com.callenix.app.hy.misc.util.ViewUtil
import com.callenix.app.hy.misc.util.checkByIndex
import com.callenix.app.hy.misc.util.checkedIndex
import com.callenix.app.hy.misc.util.takeIfNotEmpty
import com.callenix.app.libbase.misc.WebViewPath

/**
 * 我的红包页面
 */
class MyRedPacketActivity : TemplateBaseActivity() {

    private lateinit var activity: Activity
    private lateinit var binding: ActivityMyRedPacketBinding
    private lateinit var viewModel: MineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        // binding must be set before initUI and initData run, since both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_red_packet)
        initUI()
        initData()
    }

    /**
     * 数据层初始化
     */
    private fun initData() {
        viewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
        viewModel.userInfo.observe(this, Observer {
            LoginManager.getUserInfo()?.let { binding.tvAmount.text = it.redPacket.takeIfNotEmpty() ?: "0" }
        })
        // Fills the amount at once from the cached user info, before the reload below answers;
        // when takeIfNotEmpty yields null, "0" is shown.
        LoginManager.getUserInfo()?.let { binding.tvAmount.text = it.redPacket.takeIfNotEmpty() ?: "0" }
        // The observer above is registered before this call, so it is already listening when the
        // request is made.
        viewModel.getUserInfo(true)
    }

    /**
     * UI初始化
     */
    private fun initUI() = with(binding) {

        initTitleLayout(layoutTitle)

        btnBack.setOnClickListener { finish() }
        btnFeedback.setOnClickListener {
            ARouter.getInstance().build("/common/web_view_input_frame")
                .withString("web_view_url", WebViewPath.getRentCustomerService())
                .navigation()
        }
        // Must be assigned before the adapter is created, because getItem and getCount read it.
        pageList = listOf(MyRedPacketListFragment.getIncomePage(), MyRedPacketListFragment.getConsumePage())
        // With this behavior only the visible page reaches RESUMED; the other page stays at
        // STARTED.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pageList[position]
            override fun getCount(): Int = pageList.size
        }
        ViewUtil.setViewPagerScroller(viewPager, 150)
        // A limit equal to the page count keeps both pages attached, so switching tabs does not
        // rebuild a list fragment and start its first load again.
        viewPager.offscreenPageLimit = pageList.size
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                rg.checkByIndex(position)
            }
        })
        // Swiping calls checkByIndex, which fires this listener and sets currentItem to the page
        // already shown. ViewPager ignores a same-item set, so the loop stops there.
        rg.setOnCheckedChangeListener { group, _ ->
            viewPager.currentItem = group.checkedIndex()
        }
        // Posted so the first selection runs after onCreate returns; through the listener above it
        // shows page 0.
        rg.post { rg.checkByIndex(0) }
    }

    /**
     * Declared below initUI but assigned at its start, before anything reads it.
     */
    private lateinit var pageList: List<Fragment>
}
