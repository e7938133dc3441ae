/*
 * Shows a pull-to-refresh list of bean items filtered by a page type stored in the fragment's
 * arguments. The view model is fetched in onAttach. onViewCreated then builds the status layout
 * and adapter, subscribes to the view model's LiveData, and finally sets the sign filter and
 * starts the first load. Refresh and load-more gestures call the view model, and its hyBeanData
 * results reach updateList, which picks the empty or success layout. showError switches to the
 * error layout.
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
import com.callenix.app.hy.databinding.FragmentHyBeanDetailListBinding
import com.callenix.app.hy.mine.model.vo.UserBeansResponse
import com.callenix.app.hy.mine.wallet.ui.adapter.HyBeanDetailAdapter
import com.callenix.app.hy.mine.wallet.viewmodel.HyBeanDetailViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

class HyBeanDetailListFragment : TemplateBaseFragment() {

    private var fragment: HyBeanDetailListFragment = this

    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var viewModel: HyBeanDetailViewModel
    private lateinit var binding: FragmentHyBeanDetailListBinding
    private lateinit var hyBeamAdapter: HyBeanDetailAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.fragment = this
        // The view model is scoped to this fragment, so each tab gets its own instance and sign.
        this.viewModel = ViewModelProviders.of(this).get(HyBeanDetailViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_hy_bean_detail_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first, because the observers and refreshData use the lateinit
        // statusLayoutManager and hyBeamAdapter, which throw if read unset.
        initUI()
        initViewModel()
        initData()
    }

    private fun initData() {
        val pageType = arguments?.getInt(PAGE_TYPE)
        // Maps the page type to the sign string the view model filters by. For example,
        // getIncomePage stores 2, which gives "+". Missing or unknown arguments give an empty
        // sign.
        viewModel.sign = when (pageType) {
            PAGE_TYPE_TOTAL -> "all"
            PAGE_TYPE_INCOME -> "+"
            PAGE_TYPE_EXPAND -> "-"
            else -> ""
        }
        refreshData()
    }

    /**
     * Used for the first load and for taps on the error or empty views. A swipe refresh calls the
     * view model directly and shows no loading layout.
     */
    private fun refreshData() {
        statusLayoutManager.showLoadingLayout()
        viewModel.refreshData()
    }

    private fun initViewModel(): HyBeanDetailViewModel {
        setupWithViewModel(viewModel)
        viewModel.showError.observe(fragment, Observer {
            statusLayoutManager.showErrorLayout()
        })
        viewModel.hyBeanData.observe(fragment, Observer {
            updateList(it)
        })
        return viewModel
    }

    /**
     * An empty list only switches to the empty layout. The refresh header and the adapter are left
     * as they are.
     */
    private fun updateList(list: List<UserBeansResponse.BeanItem>) {
        if (list.isEmpty()) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            binding.refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
            // pageIndex 1 marks a fresh load, so the list jumps back to the top before the adapter
            // receives the new items.
            if (viewModel.pageIndex == 1) binding.recycler.scrollToPosition(0)
            hyBeamAdapter.update(list)
        }
    }

    private fun initUI(): FragmentHyBeanDetailListBinding {
        statusLayoutManager = HYStatusLayoutManagerBuilder(binding.refresh)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onErrorChildClick(view: View) {
                    refreshData()
                }

                override fun onEmptyChildClick(view: View) {
                    refreshData()
                }
            })
            .build()

        // Both gestures only call the view model. Their results come back through hyBeanData or
        // showError.
        binding.refresh
            .setOnRefreshListener {
                viewModel.refreshData()
            }.setOnLoadMoreListener {
                viewModel.loadMoreData()
            }

        binding.recycler.apply {
            adapter = HyBeanDetailAdapter(binding.recycler.context, mutableListOf()).also {
                hyBeamAdapter = it
            }
        }
        return binding
    }

    companion object {
        private const val PAGE_TYPE = "page_type"
        private const val PAGE_TYPE_TOTAL = 1
        private const val PAGE_TYPE_INCOME = 2
        private const val PAGE_TYPE_EXPAND = 3

        /**
         * Each factory returns a new instance whose arguments carry the page type that initData
         * reads later.
         */
        fun getTotalPage(): HyBeanDetailListFragment {
            return HyBeanDetailListFragment().apply {
                arguments = bundleOf(PAGE_TYPE to PAGE_TYPE_TOTAL)
            }
        }

        fun getIncomePage(): HyBeanDetailListFragment {
            return HyBeanDetailListFragment().apply {
                arguments = bundleOf(PAGE_TYPE to PAGE_TYPE_INCOME)
            }
        }

        fun getExpandPage(): HyBeanDetailListFragment {
            return HyBeanDetailListFragment().apply {
                arguments = bundleOf(PAGE_TYPE to PAGE_TYPE_EXPAND)
            }
        }
    }
}
