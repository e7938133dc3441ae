/*
 * Lists every game of one category, mobile or client, chosen by the "type" extra that the
 * companion starters put on the intent. onCreate stores the type on RentIndexViewModel before
 * anything else reads it, then observes and loads. indexData delivers a pair: the hot games, shown
 * as a header section above the lettered index, and the full list, handed to RentIndexAdapter.
 * Pull-to-refresh repeats the same load. A tap in either the hot header or the lettered list goes
 * through openGame to the rent-account list.
 */
package com.callenix.app.hy.experience.rent.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityRentIndexBinding
import com.callenix.app.hy.experience.rent.RentDataConstant
import com.callenix.app.hy.experience.rent.RentRoutePath
import com.callenix.app.hy.experience.rent.ui.adapter.RentIndexAdapter
import com.callenix.app.hy.experience.rent.ui.adapter.RentIndexHeaderAdapter
import com.callenix.app.hy.experience.rent.ui.entity.RentIndexEntity
import com.callenix.app.hy.experience.rent.viewmodel.RentIndexViewModel

/**
 * 全部手游/端游: every game of one category in letter order, the hot ones above; a game opens its
 * rent-account list.
 */
class RentIndexActivity : TemplateBaseActivity() {

    companion object {
        private const val EXTRA_TYPE = "type"

        fun startMobileGame(fragment: Fragment) = start(fragment, RentDataConstant.CATEGORY_MOBILE_GAME)

        fun startClientGame(fragment: Fragment) = start(fragment, RentDataConstant.CATEGORY_CLIENT_GAME)

        /**
         * Does nothing when the fragment is detached, because fragment.context is null then and no
         * intent can be built.
         */
        private fun start(fragment: Fragment, type: Int) {
            val context = fragment.context ?: return
            fragment.startActivity(Intent(context, RentIndexActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }

    private lateinit var binding: ActivityRentIndexBinding
    private val viewModel: RentIndexViewModel by lazy {
        ViewModelProviders.of(this).get(RentIndexViewModel::class.java)
    }
    private val adapter by lazy { RentIndexAdapter(this) }
    private var headerAdapter: RentIndexHeaderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_index)
        // This must run before initUI, which picks the title from the type. A missing extra falls
        // back to mobile games.
        viewModel.type = intent.getIntExtra(EXTRA_TYPE, RentDataConstant.CATEGORY_MOBILE_GAME)
        initUI()
        initViewModel()
        viewModel.getIndexData()
    }

    private fun initUI() = binding.run {
        initTitleLayout(layoutTitle)
        btnBack.setOnClickListener { finish() }
        tvTitle.setText(if (viewModel.type == RentDataConstant.CATEGORY_CLIENT_GAME) R.string.client_game else R.string.mobile_game)
        // Only pull-to-refresh is offered. The whole index arrives in one load, so there is no
        // paging.
        refreshIndex.setEnableLoadMore(false)
        refreshIndex.setOnRefreshListener { viewModel.getIndexData() }
        indexableLayout.setAdapter(adapter)
        adapter.setOnItemContentClickListener { _, _, _, entity -> entity?.let { openGame(it) } }
    }

    private fun initViewModel() = viewModel.run {
        setupWithViewModel(this)
        indexData.observe(this@RentIndexActivity, Observer {
            binding.refreshIndex.finishRefresh()
            // The previous hot header is removed first. Without this, every refresh would stack
            // another hot section above the index.
            headerAdapter?.let { old -> binding.indexableLayout.removeHeaderAdapter(old) }
            val hot = it?.first.orEmpty()
            // When there are no hot games, no header is added for this load.
            if (hot.isNotEmpty()) {
                headerAdapter = RentIndexHeaderAdapter(this@RentIndexActivity, getString(R.string.rent_index_hot), hot).apply {
                    onItemClickListener = { _, _, entity -> openGame(entity) }
                    binding.indexableLayout.addHeaderAdapter(this)
                }
            }
            adapter.setDatas(it?.second)
        })
        // A failed load still stops the refresh spinner, and the list keeps what it already
        // showed.
        showError.observe(this@RentIndexActivity, Observer {
            binding.refreshIndex.finishRefresh()
        })
    }

    /**
     * Both the lettered list and the hot header open a game here with its title and id. A missing
     * data part passes nulls.
     */
    private fun openGame(entity: RentIndexEntity) {
        ARouter.getInstance().build(RentRoutePath.RENT_ACCOUNT_LIST)
            .withString("title", entity.data?.title)
            .withString("game_id", entity.data?.id)
            .navigation()
    }
}
