/*
 * Shows search results for dynamic items in a list, reading them from a SearchViewModel scoped to
 * the host activity. Any fragment of that activity that gets SearchViewModel the same way shares
 * the same results and keyword. onViewCreated sets up the empty/success status layout and the
 * adapter before it registers the observer, because the observer uses both lateinit fields.
 * Pulling up to load more asks the model for the next page. The new list comes back through the
 * same observer.
 */
package com.callenix.app.hy.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.ui.adapter.SearchDynamicResultAdapter
import com.callenix.app.hy.home.viewmodel.SearchViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SearchDynamicFragment : TemplateBaseFragment() {

    /**
     * Lazy, so the activity is first looked up in onViewCreated; activity!! throws if this is read
     * while the fragment is detached.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SearchViewModel::class.java)
    }

    private lateinit var mAdapter : SearchDynamicResultAdapter

    /**
     * Built in onViewCreated because it needs the inflated view; rebuilt each time the view is
     * recreated, and only the observer touches it.
     */
    private lateinit var statusLayoutManager : StatusLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_dynamic_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusLayoutManager = HYStatusLayoutManagerBuilder(view.findViewById<SmartRefreshLayout>(R.id.refresh_dynamic))
            .setEmptyLayout(R.layout.layout_default_empty_search).build()

        view.findViewById<RecyclerView>(R.id.recycler_dynamic).apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = SearchDynamicResultAdapter(context)
            adapter = mAdapter
        }

        // Only starts the fetch; the loading footer is closed by the observer once a non-empty
        // list arrives.
        view.findViewById<SmartRefreshLayout>(R.id.refresh_dynamic).setOnLoadMoreListener {
            viewModel.loadMoreDynamicData()
        }

        viewModel.searchDynamicResult.observe(this, Observer<List<DynamicItem>> {
            // An empty list shows the empty layout and returns early. The adapter is not updated
            // and finishLoadMore is not called.
            if (it.isEmpty()){
                statusLayoutManager.showEmptyLayout()
                return@Observer
            }
            statusLayoutManager.showSuccessLayout()
            view.findViewById<SmartRefreshLayout>(R.id.refresh_dynamic).apply {
                finishLoadMore()
                // Load-more stays enabled only while the model reports enableLoadMoreDynamic as
                // true.
                setEnableLoadMore(viewModel.enableLoadMoreDynamic)
            }
            // The current keyword goes along with the items; keyword.value may be null if it was
            // never set.
            mAdapter.setData(it, viewModel.keyword.value)
        })

    }
}
