/*
 * Shows one page of red packet records, income or consume, picked by the Int stored in arguments
 * by the factory methods. onAttach obtains MyRedPacketViewModel. onViewCreated then builds the
 * status layout, the refresh control and the adapter, subscribes to showError and redPacketData,
 * and last sets listType and starts the first load. initUI must run first, because the observers
 * and refreshData use statusLayoutManager and redPacketAdapter. Pull-to-refresh and load-more go
 * straight to the view model. Each emitted list either shows the empty layout or is handed to the
 * adapter.
 */
package com.callenix.app.hy.mine.wallet.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentMyRedPacketListBinding
import com.callenix.app.hy.mine.wallet.ui.adapter.RedPacketListAdapter
import com.callenix.app.hy.mine.wallet.ui.entity.RedPacketItemEntity
import com.callenix.app.hy.mine.wallet.viewmodel.MyRedPacketViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

/**
 * 我的红包列表
 */
class MyRedPacketListFragment : TemplateBaseFragment() {

    /**
     * The Int stored here is mapped by initData to the string listType: 1 becomes "1" and 2
     * becomes "2".
     */
    companion object {
        private const val PAGE_TYPE = "page_type"
        private const val PAGE_TYPE_INCOME = 1
        private const val PAGE_TYPE_CONSUME = 2
        fun getIncomePage() = MyRedPacketListFragment().apply { arguments = bundleOf(PAGE_TYPE to PAGE_TYPE_INCOME) }
        fun getConsumePage() = MyRedPacketListFragment().apply { arguments = bundleOf(PAGE_TYPE to PAGE_TYPE_CONSUME) }
    }

    private lateinit var binding: FragmentMyRedPacketListBinding
    private lateinit var viewModel: MyRedPacketViewModel
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var redPacketAdapter: RedPacketListAdapter
    private var fragment: MyRedPacketListFragment = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment = this
        // Scoped to this fragment, so the income page and the consume page each get their own view
        // model and their own list state.
        viewModel = ViewModelProviders.of(this).get(MyRedPacketViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_red_packet_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
        initData()
    }

    private fun initData() {
        // With no arguments the result is null, and with the key absent getInt returns 0; both
        // fall to "". Example: getConsumePage stores 2, which gives "2".
        val type = when(arguments?.getInt(PAGE_TYPE)) {
            PAGE_TYPE_INCOME -> "1"
            PAGE_TYPE_CONSUME -> "2"
            else -> ""
        }
        // Set before refreshData so the first request already carries this page's type.
        viewModel.listType = type
        refreshData()
    }

    private fun refreshData() {
        statusLayoutManager.showLoadingLayout()
        viewModel.refreshData()
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(viewModel)

        // Replaces the page with the error layout; tapping it reloads through refreshData.
        showError.observe(fragment, Observer {
            statusLayoutManager.showErrorLayout()
        })

        redPacketData.observe(fragment, Observer {
            updateList(it)
        })
    }

    private fun updateList(it: List<RedPacketItemEntity>) {
        if (it.isEmpty()) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            // Ends any running refresh or load-more animation, then allows or blocks further
            // paging according to enableLoadMore.
            binding.refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
            // pageIndex 1 means a first page has just loaded, so the list jumps to the top; later
            // pages keep the scroll position.
            if (viewModel.pageIndex == 1) binding.recycler.scrollToPosition(0)
            redPacketAdapter.update(it)
        }
    }

    private fun initUI() = with(binding) {
        // Error and empty clicks both go through refreshData, so the loading layout is shown again
        // before the new request.
        statusLayoutManager = HYStatusLayoutManagerBuilder(refresh)
            .setEmptyLayout(R.layout.layout_red_packet_empty)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onErrorChildClick(view: View?) {
                    refreshData()
                }
                override fun onEmptyChildClick(view: View?) {
                    refreshData()
                }
            }).build()

        refresh.setOnRefreshListener {
            viewModel.refreshData()
        }.setOnLoadMoreListener {
            viewModel.loadMoreData()
        }

        recycler.apply {
            // The adapter starts with an empty list; rows arrive only through updateList.
            redPacketAdapter = RedPacketListAdapter(context, mutableListOf())
            adapter = redPacketAdapter
        }
    }

}
