/*
 * Shows topic entries from MyTopicDynamicViewModel in a list with pull-to-refresh and paging,
 * using DynamicListAdapter with isMine true and isCollect false. onViewCreated builds the status
 * layout and refresh control, attaches observers and starts the first load. dynamicData results
 * are routed to updateList. showError brings up the error layout, and its retry click reloads the
 * list. Voice playback stops when the fragment pauses and on pull-to-refresh.
 */
package com.callenix.app.hy.mine.topic.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentMyTopicListBinding
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.home.ui.adapter.DynamicListAdapter
import com.callenix.app.hy.mine.topic.viewmodel.MyTopicDynamicViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.libbase.widget.CituanRefreshHeader
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

class MyTopicDynamicFragment : TemplateBaseFragment(){
    private var fragment:MyTopicDynamicFragment = this
    private lateinit var viewModel:MyTopicDynamicViewModel
    private lateinit var binding: FragmentMyTopicListBinding
    private lateinit var statusLayoutManager: StatusLayoutManager
    private var mAdapter:DynamicListAdapter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment = this
        // The view model is obtained in onAttach, ahead of the view, so the observers in
        // initViewModel can be attached right away.
        viewModel = ViewModelProviders.of(this).get(MyTopicDynamicViewModel::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_topic_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order is required: the observers and refreshData both use statusLayoutManager, which
        // initUI assigns.
        initUI()
        initViewModel()
        initData()
    }

    override fun onPause() {
        super.onPause()
        // mAdapter stays null until data first arrives, so an early pause does nothing.
        mAdapter?.onStopVoicePlay()
    }

    private fun initData() {
        refreshData()
    }

    private fun refreshData() {
        // The loading layout is shown only on this path, which covers the initial load and error
        // retry; a pull gesture relies on the header spinner instead.
        statusLayoutManager.showLoadingLayout()
        viewModel.refreshData()
    }
    private fun initViewModel(): MyTopicDynamicViewModel {
        setupWithViewModel(viewModel)
        viewModel.showError.observe(fragment, Observer { statusLayoutManager.showErrorLayout() })
        viewModel.dynamicData.observe(fragment, Observer { updateList(it) })
        return viewModel
    }
    private fun updateList(it: DynamicList?): FragmentMyTopicListBinding {
        // The null-safe chain falls back to 0, so a missing list or data is handled the same as an
        // empty one.
        var size = it?.data?.size?:0
        if (size == 0) {
            statusLayoutManager.showEmptyLayout()
            binding.refresh.finishRefresh().finishLoadMore()
        } else {
            statusLayoutManager.showSuccessLayout()
            // The refresh and load-more spinners are stopped on both branches; an empty result
            // stops them above.
            binding.refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
            // The first non-empty result creates the adapter and sets its flags once. For example,
            // 5 items arriving first build it with isCollect false, and any later result goes
            // through set(null, it). The host activity must be a TemplateBaseActivity for the cast
            // to succeed.
            if (mAdapter == null) {
                mAdapter = DynamicListAdapter(activity as TemplateBaseActivity,null,it)
                mAdapter?.isMine = true
                mAdapter?.isCollect = false
                binding.recycler.adapter = mAdapter
            } else {
                mAdapter?.set(null,it)
            }
        }
        return binding
    }

    private fun initUI(): FragmentMyTopicListBinding {
        statusLayoutManager = HYStatusLayoutManagerBuilder(binding.refresh)
            .setOnStatusChildClickListener(object :DefaultOnStatusChildClickListener(){
                override fun onErrorChildClick(view: View) {
                    refreshData()
                }
            }).build()
        binding.recycler.setBackgroundResource(android.R.color.white)
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        // Load-more starts disabled, and only a non-empty result in updateList can turn it on.
        binding.refresh.setEnableLoadMore(false).setOnRefreshListener {
            mAdapter?.onStopVoicePlay()
            viewModel.refreshData()
        }.setOnLoadMoreListener {
            viewModel.loadMoreData()
        }
        // The safe cast leaves any header other than CituanRefreshHeader unstyled.
        val header = binding.refresh.refreshHeader as? CituanRefreshHeader
        header?.setGrayStyle()
        return binding
    }
}
