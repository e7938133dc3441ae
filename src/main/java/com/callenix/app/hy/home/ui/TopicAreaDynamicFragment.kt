/*
 * Shows a topic's dynamic feed in a pull-to-refresh list backed by TopicAreaDynamicViewModel. Once
 * the view exists, the list and refresh callbacks are wired and the fragment starts observing
 * dynamicData. It then gives the view model the topic id, the sort type and any response preloaded
 * in the arguments. Each DynamicList that arrives goes to updateList, which switches the status
 * layout between empty and success, ends the refresh and load-more spinners, and creates or
 * refills the adapter. Voice playback in the adapter is stopped on pause and before each
 * pull-to-refresh.
 */
package com.callenix.app.hy.home.ui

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
import com.callenix.app.hy.databinding.FragmentTopicAreaDynamicBinding
import com.callenix.app.hy.home.model.vo.DynamicList
import com.callenix.app.hy.home.model.vo.TopicAreaResponse
import com.callenix.app.hy.home.ui.adapter.DynamicListAdapter
import com.callenix.app.hy.home.viewmodel.TopicAreaDynamicViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

/**
 * @name：TopicAreaDynamicFragment
 * @function：主题页——动态Fragment.
 */
class TopicAreaDynamicFragment : TemplateBaseFragment() {

    private lateinit var binding: FragmentTopicAreaDynamicBinding

    private val viewModel: TopicAreaDynamicViewModel by lazy {
        ViewModelProviders.of(this).get(TopicAreaDynamicViewModel::class.java)
    }
    private val fragment = this

    private var mAdapter: DynamicListAdapter? = null

    /**
     * Built on first read around the current refreshDynamic and cached in
     * statusLayoutManagerOrNull, so binding must already be inflated when it is first used.
     */
    private val statusLayoutManager: StatusLayoutManager
        get() = statusLayoutManagerOrNull ?: HYStatusLayoutManagerBuilder(binding.refreshDynamic)
            .build().also { statusLayoutManagerOrNull = it }

    private var statusLayoutManagerOrNull: StatusLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_topic_area_dynamic,
                    container,
                    false
                )
        // Clears the manager built for any earlier view, so the getter wraps this freshly inflated
        // refreshDynamic rather than a detached one.
        statusLayoutManagerOrNull = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
        initData()
    }

    override fun onPause() {
        super.onPause()
        mAdapter?.onStopVoicePlay()
    }

    private fun initData() {
        viewModel.run {
            topicId = arguments?.getString("topic_id")
            sortType = arguments?.getString("sort_type")
            // A preloaded response is handed to the view model straight away; if the response or
            // its list is null, return@let skips showData.
            arguments?.getParcelable<TopicAreaResponse?>("dynamic_response")
                ?.let { showData(it.list ?: return@let) }
        }
    }

    /**
     * Called from outside the fragment to change the sort order; the work is left to the view
     * model, and results come back only through dynamicData.
     */
    fun resetDataBySortType(sortType: String) {
        viewModel.resetDataBySortType(sortType)
    }

    private fun initUI() {
        binding.run {
            recyclerDynamic.layoutManager = LinearLayoutManager(context)
            // On the first view mAdapter is still null, so the list has no adapter until
            // updateList creates one; on a recreated view the kept adapter is attached again.
            recyclerDynamic.adapter = mAdapter
            refreshDynamic.apply {
                // Load-more stays off until a non-empty update enables it from
                // viewModel.enableLoadMore.
                setEnableLoadMore(false)
                setOnRefreshListener {
                    // Stops any voice clip from the current items before they are reloaded.
                    mAdapter?.onStopVoicePlay()
                    viewModel.refreshData()
                }
                setOnLoadMoreListener { viewModel.loadMoreData() }
            }
        }
    }

    private fun initViewModel() {
        viewModel.run {
            setupWithViewModel(this)
            dynamicData.observe(fragment, Observer { updateList(it) })
        }
    }

    private fun updateList(it: DynamicList) {
        // A null data list counts as empty: null gives size 0, so the empty layout is shown.
        if ((it.data?.size ?: 0) == 0) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            binding.refreshDynamic.apply {
                finishRefresh()
                finishLoadMore()
                setEnableLoadMore(viewModel.enableLoadMore)
            }
            // The adapter is created once, from the first non-empty list, with topic-area display
            // flags; later lists go to set() on the same instance.
            if (mAdapter == null) {
                // activity is cast to TemplateBaseActivity, so the host activity must be one.
                mAdapter = DynamicListAdapter(
                    activity as TemplateBaseActivity, null, it
                ).apply {
                    isMine = false
                    isCollect = false
                    isTopicArea = true
                }

                binding.recyclerDynamic.adapter = mAdapter
            } else {

                mAdapter?.set(null, it)
            }
        }
    }

}
