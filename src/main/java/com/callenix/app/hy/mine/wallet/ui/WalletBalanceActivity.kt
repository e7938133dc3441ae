/*
 * Shows the account balance and its frozen part, with entry points to a top-up screen and to web
 * pages. The cached LoginManager user info fills both texts once, when the screen is created.
 * After that, updates come only from the userInfo LiveData observer, which resumes after the first
 * trigger through getUserInfo(true). The feedback, finance-details and top-up-record actions all
 * open one web-view route, each with a different URL from WebViewPath.
 */
package com.callenix.app.hy.mine.wallet.ui

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.ActivityWalletBalanceBinding
import com.callenix.app.hy.mine.viewmodel.MineViewModel
import com.callenix.app.hy.mine.wallet.ui.view.FrozenFundExplainDialog
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.template.BaseActivity

class WalletBalanceActivity : BaseActivity() {

    private lateinit var binding: ActivityWalletBalanceBinding
    private var resumedOnce: Boolean = false
    /**
     * This is assigned in onCreate before initUI. The frozen-fund dialog is built from it when its
     * button is clicked.
     */
    private lateinit var activity: Activity
    private lateinit var viewModel: MineViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_wallet_balance)
        activity = this
        viewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
        initUI()
    }

    override fun onResume() {
        super.onResume()

        // Refresh user info only when returning to this screen, not on the first resume
        if (resumedOnce)
            viewModel.getUserInfo(true)

        resumedOnce = true
    }

    private fun initUI(){
        initTitleLayout(binding.root)
        // The cache is read here only, not on resume, so later changes reach the screen only
        // through the observer below.
        LoginManager.userInfo?.apply {
            binding.tvBalanceValue.text = balance
            // The frozen amount, djbalance, is shown through the dj_balance_format string resource
            // rather than as a raw value.
            binding.tvBalanceBlocked.text = getString(R.string.dj_balance_format, djbalance)
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnBalanceBlockedQuestion.setOnClickListener {
            FrozenFundExplainDialog(activity).show()
        }

        binding.btnTopUp.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/balance/top_up").navigation()
        }

        // These three handlers are set as binding variables, so the layout decides which views
        // invoke them.
        binding.setOnFeedbackClickListener {
            ARouter.getInstance().build("/common/web_view_input_frame").withString("web_view_url", WebViewPath.getRentCustomerService()).navigation()
        }
        binding.setOnFinanceDetailsClickListener {
            ARouter.getInstance().build("/common/web_view_input_frame").withString("web_view_url", WebViewPath.getFinanceList()).navigation()
        }
        binding.setOnTopUpRecordClickListener {
            ARouter.getInstance().build("/common/web_view_input_frame").withString("web_view_url", WebViewPath.getRechargeList()).navigation()
        }

        // Each emission overwrites both texts, replacing the cached values set above.
        viewModel.userInfo.observe(this, Observer {
            binding.tvBalanceValue.text = it.balance
            binding.tvBalanceBlocked.text = getString(R.string.dj_balance_format, it.djbalance)
        })
    }
}
