/*
 * Lists gifts in a status-managed list and runs an exchange flow from it. onCreate binds the
 * layout, sets `activity`, wires views in initUI, subscribes to the view model's LiveData, then
 * starts the first load. initUI must run before the observers because the list observer updates
 * the adapter created there. Tapping the exchange button requests a price, which opens a dialog; a
 * successful exchange shows a toast and reloads the list.
 */
package com.callenix.app.hy.mine.wallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityWalletDiamondGiftBinding
import com.callenix.app.hy.mine.wallet.ui.adapter.DiamondGiftAdapter
import com.callenix.app.hy.mine.wallet.ui.view.DiamondGiftExchangeDialog
import com.callenix.app.hy.mine.wallet.viewmodel.WalletDiamondGiftViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.misc.util.toDoubleOrZero
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.peiwan.mvp.peiwan.ui.GiftExplainActivity

class WalletDiamondGiftActivity : TemplateBaseActivity() {
    /**
     * Assigned in onCreate before initUI and initViewModel, which both read it; earlier access
     * throws.
     */
    lateinit var activity: FragmentActivity
    private lateinit var binding: ActivityWalletDiamondGiftBinding

    private var diamondGiftAdapter: DiamondGiftAdapter? = null

    private val viewModel: WalletDiamondGiftViewModel by lazy {
        ViewModelProviders.of(this).get(WalletDiamondGiftViewModel::class.java)
    }

    /**
     * Lazy so that `binding` is assigned by setContentView before the builder reads it.
     */
    private val statusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(binding.refreshGift).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_diamond_gift)
        activity = this
        initUI()
        initViewModel()
        refreshData()
    }

    private fun refreshData() {
        // The loading layout stays until giftList emits.
        statusLayoutManager.showLoadingLayout()
        viewModel.loadGiftList()
    }

    private fun initViewModel() {
        viewModel.run {
            setupWithViewModel(viewModel)
            giftList.observe(activity, Observer {
                // An empty result shows the empty layout and leaves the adapter holding its
                // previous items.
                if (it.isEmpty()) {
                    statusLayoutManager.showEmptyLayout()
                    return@Observer
                }

                statusLayoutManager.showSuccessLayout()
                diamondGiftAdapter?.update(it)
            })
            // Each price emission builds a new dialog. The diamond value is price times 10,
            // truncated: "1.25" gives 12.5, then 12.
            giftPrice.observe(activity, Observer { giftPrice ->
                DiamondGiftExchangeDialog(activity)
                    .setGiftValue(giftPrice.diamond.toIntOrZero())
                    .setDiamondValue((giftPrice.price.toDoubleOrZero() * 10).toInt())
                    .setOnExplainClickListener {
                        startActivity(Intent(activity, GiftExplainActivity::class.java))
                    }
                    .setOnExchangeClickListener {
                        // Resolves on the view model through the run receiver.
                        exchangeToDiamond()
                    }
                    .show()
            })
            exchangeSuccess.observe(activity, Observer {
                showShortToast(R.string.exchange_success)
                // Goes back to the loading layout until the reloaded list arrives.
                refreshData()
            })
        }
    }

    private fun initUI(): ActivityWalletDiamondGiftBinding {
        initTitleLayout(binding.layoutTitle)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnDetails.setOnClickListener { ARouter.getInstance().build("/dj/gift_detail").navigation() }
        binding.recyclerGift.adapter = DiamondGiftAdapter(activity, binding.recyclerGift).also {
            diamondGiftAdapter = it
        }
        binding.btnExchangeBalance.setOnClickListener {
            viewModel.loadGiftPrice()
        }
        return binding
    }

}
