/*
 * Shows a wallet summary of four amounts: balance, diamonds, red packet and bean balance. On every
 * resume it fills them from the cached LoginManager user info, and it fills them again whenever
 * MineViewModel's userInfo LiveData emits. Resumes after the first also ask the view model to
 * fetch fresh data, which arrives through that observer. Each tile opens its own ARouter route.
 */
package com.callenix.app.hy.mine.wallet.ui

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.ActivityWalletBinding
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.hy.mine.viewmodel.MineViewModel
import com.callenix.app.hy.misc.util.takeIfNotEmpty
import com.callenix.app.libbase.template.BaseActivity
import android.os.Bundle

class WalletActivity : BaseActivity() {

    /**
     * Stays false until the end of the first onResume, so the first resume after creation does not
     * fetch, since the cached user info has just been shown.
     */
    private var onceResumed = false
    private lateinit var binding: ActivityWalletBinding
    private lateinit var viewModel: MineViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_wallet)
        viewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
        initUI()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        val userInfo = LoginManager.userInfo
        // When no user is cached, the bound values are left as they were, and only the observer
        // can fill them.
        userInfo?.apply {
            bindDataToUI(this)
        }
        // Refresh user info only when returning to this screen, not on the first resume
        if (onceResumed)
            viewModel.getUserInfo(true)
        // This is set after the check, so the very first resume skips the fetch and every later
        // one runs it.
        onceResumed = true
    }

    private fun initViewModel(){
        // The observer is tied to this activity's lifecycle, so a fetch that finishes while the
        // screen is stopped updates the UI on the next start.
        viewModel.userInfo.observe(this, Observer {
            bindDataToUI(it)
        })
    }

    private fun bindDataToUI(data: UserInfoResponse){
        // If takeIfNotEmpty yields null, the text is "0", so an empty balance shows as 0. The same
        // fallback applies to the three lines below.
        binding.balance = data.balance.takeIfNotEmpty() ?: "0"
        binding.diamond = data.diamond.takeIfNotEmpty() ?: "0"
        binding.packet = data.redPacket.takeIfNotEmpty() ?: "0"
        binding.bean = data.beanBalance.takeIfNotEmpty() ?: "0"
    }

    private fun initUI(){
        initTitleLayout(binding.layoutTitle)
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.layoutBalance.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/balance").navigation()
        }
        binding.layoutDiamond.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/diamond/top_up").navigation()
        }
        binding.layoutGift.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/diamond_gift").navigation()
        }
        binding.layoutRedPacket.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/red_packet").navigation()
        }
        binding.layoutIntegral.setOnClickListener {
            ARouter.getInstance().build("/mine/integral_detail").navigation()
        }
        binding.layoutHyBean.setOnClickListener {
            // The bean tile opens the same top-up route as the diamond tile, with the boolean
            // extra "hy_bean" set to true.
            ARouter.getInstance().build("/mine/wallet/diamond/top_up").withBoolean("hy_bean",true).navigation()
        }
    }
}
