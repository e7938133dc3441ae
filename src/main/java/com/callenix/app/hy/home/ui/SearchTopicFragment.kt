/*
 * Shows topic search results from a SearchViewModel shared with the hosting activity, so the
 * result list and keyword come from whatever screen drives the search. onCreateView only inflates
 * the layout. onViewCreated wraps the refresh layout in a status layout manager, wires the list
 * adapter and the load-more listener, then starts observing the results. Load-more asks the view
 * model for the next page. Each emitted list either switches to the empty layout, or shows
 * content, ends the load-more spinner and hands the list and keyword to the adapter.
 */
package com.callenix.app.hy.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.home.ui.adapter.SearchTopicResultAdapter
import com.callenix.app.hy.home.viewmodel.SearchViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 发现-搜索-话题结果页面
 */
class SearchTopicFragment : Fragment() {

    /**
     * Scoped to the activity rather than this fragment, so it is shared with the activity's other
     * fragments. activity!! throws if read while detached; the first read is in onViewCreated.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this@SearchTopicFragment.activity!!).get(SearchViewModel::class.java)
    }

    /**
     * Built in onViewCreated because it needs the view; rebuilt each time the view is recreated,
     * and only the observer below touches it.
     */
    private lateinit var statusLayoutManager: StatusLayoutManager

    private lateinit var mAdapter: SearchTopicResultAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_topic_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusLayoutManager = HYStatusLayoutManagerBuilder(view.findViewById<SmartRefreshLayout>(R.id.refresh_topic))
            .setEmptyLayout(R.layout.layout_default_empty_search)
            .build()

        requireView().apply {
            findViewById<RecyclerView>(R.id.recycler_topic).apply {
                layoutManager = LinearLayoutManager(context)
                // Created here because it needs the view's context, and the observer registered
                // below relies on it already being set.
                mAdapter = SearchTopicResultAdapter(context)
                adapter = mAdapter
            }

            findViewById<SmartRefreshLayout>(R.id.refresh_topic).apply {
                setOnLoadMoreListener {
                    viewModel.loadMoreTopicData()
                }
            }
        }
        // Registered after the status manager and adapter exist, since the observer uses both. An
        // empty list only shows the empty layout, without finishing load-more or touching the
        // adapter.
        viewModel.searchTopicResult.observe(this, Observer {
            if (it.isEmpty()) {
                statusLayoutManager.showEmptyLayout()
            } else {
                statusLayoutManager.showSuccessLayout()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_topic)
                    .finishLoadMore()
                    .setEnableLoadMore(viewModel.enableLoadMoreTopic)
                mAdapter.setData(it, viewModel.keyword.value)
            }
        })
    }
}
