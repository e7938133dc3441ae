/*
 * Shows the user's topic replies in a list with pull-to-refresh, load-more and loading, error and
 * empty status layouts. The view model is obtained in onAttach. Once the view exists, the UI, the
 * observers and the first load are set up in that order. Lists from commentData go to updateList,
 * which picks the status layout, ends the refresh and load-more animations and passes the items to
 * the adapter.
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

import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentMyTopicListBinding
import com.callenix.app.hy.mine.model.vo.UserCommentResponse
import com.callenix.app.hy.mine.topic.ui.adapter.MyTopicReplyAdapter
import com.callenix.app.hy.mine.topic.viewmodel.MyTopicReplyViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.libbase.widget.CituanRefreshHeader
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

class MyTopicReplyFragment : TemplateBaseFragment() {


    private lateinit var binding : FragmentMyTopicListBinding
    private lateinit var statusLayoutManager : StatusLayoutManager
    private lateinit var viewModel: MyTopicReplyViewModel
    private var fragment : MyTopicReplyFragment = this
    private lateinit var commentAdapter : MyTopicReplyAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment = this
        viewModel = ViewModelProviders.of(this).get(MyTopicReplyViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_topic_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first because the observers and refreshData use statusLayoutManager and
        // commentAdapter, lateinit fields that throw if read before they are set.
        initUI()
        initViewModel()
        initData()
    }

    private fun initData() {
        refreshData()
    }

    /**
     * Used for the first load and for status-layout retries. Pull-to-refresh calls the view model
     * directly, so no loading layout covers the list then.
     */
    private fun refreshData() {
        statusLayoutManager.showLoadingLayout()
        viewModel.refreshData()
    }

    private fun initViewModel() {
        setupWithViewModel(viewModel)
        viewModel.showError.observe(fragment, Observer {
            statusLayoutManager.showErrorLayout()
        })
        viewModel.commentData.observe(fragment, Observer {
            updateList(it)
        })
    }

    private fun updateList(it: List<UserCommentResponse.CommentData>) {
        if (it.isEmpty()) {
            statusLayoutManager.showEmptyLayout()
            // An empty result stops both animations but leaves the load-more setting unchanged.
            binding.refresh.finishRefresh().finishLoadMore()
        } else {
            statusLayoutManager.showSuccessLayout()
            // Load-more stays enabled only while the view model's enableLoadMore flag is true.
            binding.refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
            // A pageIndex of 1 means a fresh first page, so the list jumps back to the top. Later
            // pages keep the scroll position.
            if (viewModel.pageIndex == 1) {
                binding.recycler.scrollToPosition(0)
            }
            commentAdapter.update(it)

        }
    }

    private fun initUI() {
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


        binding.refresh.setOnRefreshListener {
            viewModel.refreshData()
        }.setOnLoadMoreListener {
            viewModel.loadMoreData()
        }
        (binding.refresh.refreshHeader as? CituanRefreshHeader)?.setGrayStyle()
        // The adapter is also stored in commentAdapter so updateList can pass new items to it.
        binding.recycler.adapter = MyTopicReplyAdapter(fragment).also {
            commentAdapter = it
        }


    }
}
