/*
 * Shows a topic's match schedule, grouped by day, in a pull-to-refresh list backed by
 * TopicAreaMatchViewModel. Once the view exists, the refresh and load-more listeners are set and
 * the fragment observes matchData. initData then gives the view model the match id and any day
 * lists preloaded in the arguments. updateList toggles the empty and success layouts and ends the
 * spinners. It then either updates the existing TopicMatchAdapter or builds one whose round clicks
 * open the match web page through ARouter.
 */
package com.callenix.app.hy.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentTopicAreaMatchBinding
import com.callenix.app.hy.home.model.vo.MatchTotal
import com.callenix.app.hy.home.model.vo.TopicMatchResponse
import com.callenix.app.hy.home.ui.adapter.TopicMatchAdapter
import com.callenix.app.hy.home.viewmodel.TopicAreaMatchViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

/**
 * @name：TopicAreaMatchFragment
 * @function：主题页——赛程Fragment.
 */
class TopicAreaMatchFragment : TemplateBaseFragment() {

    private lateinit var binding: FragmentTopicAreaMatchBinding

    private val viewModel: TopicAreaMatchViewModel by lazy {
        ViewModelProviders.of(this).get(TopicAreaMatchViewModel::class.java)
    }
    private val fragment = this

    private var statusLayout: StatusLayoutManager? = null

    /**
     * Built around refreshMatch on first read and cached in statusLayout, so it wraps whichever
     * view was inflated at that moment.
     */
    private val statusLayoutManager: StatusLayoutManager
        get() = statusLayout ?: HYStatusLayoutManagerBuilder(binding.refreshMatch)
            .build()
            .also { statusLayout = it }

    private var matchAdapter: TopicMatchAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_topic_area_match,
                    container,
                    false
                )
        // A new view needs its own status layout and adapter.
        statusLayout = null
        matchAdapter = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
        initData()
    }

    private fun initData() {
        viewModel.run {
            setupWithViewModel(this)
            matchId = arguments?.getString("match_id")
            // The day list sits under list.list in the response; a null at any level skips
            // showData, and null entries are dropped, so [a, null, b] becomes [a, b].
            arguments?.getParcelable<TopicMatchResponse>("match_response")
                ?.list
                ?.list
                ?.let { showData(it.filterNotNull()) }
        }
    }

    private fun initUI() {
        binding.refreshMatch.apply {
            // Load-more is off until a non-empty update reads viewModel.enableLoadMore.
            setEnableLoadMore(false)
            setOnRefreshListener { viewModel.refreshData() }
            setOnLoadMoreListener { viewModel.loadMoreData() }
        }
    }

    private fun initViewModel() {
        viewModel.matchData.observe(fragment, Observer { updateList(it) })
    }


    private fun updateList(list: List<MatchTotal.MatchDaily>) {
        // An empty list shows the empty layout and leaves the adapter and the spinners as they
        // are.
        if (list.isEmpty()) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            binding.refreshMatch.apply {
                finishRefresh()
                finishLoadMore()
                setEnableLoadMore(viewModel.enableLoadMore)
            }
            // An existing adapter gets a mutable copy of the list; only when matchAdapter is null
            // does the elvis branch build a new adapter.
            matchAdapter?.run {
                update(list.toMutableList())
            } ?: kotlin.run {
                // activity!! throws if the fragment is detached when the first non-empty list
                // arrives.
                matchAdapter =
                        TopicMatchAdapter(activity!!, list.toMutableList()).apply {
                            // Opens the match page in a web view with the input frame shown
                            onMatchRoundClickListener = {
                                ARouter.getInstance()
                                    .build("/common/web_view_input_frame")
                                    .withString(
                                        "web_view_url",
                                        WebViewPath.getMatchUrl(it.id.toString())
                                    )
                                    .withBoolean("show_input_frame", true)
                                    .navigation()
                            }
                        }
                // The adapter is attached here rather than in initUI, because none exists until
                // the first non-empty list.
                binding.recyclerMatch.adapter = matchAdapter
            }
        }
    }


}
