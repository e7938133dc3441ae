/*
 * Shows one paged feed of banners and list items for the category named by the "index_id"
 * argument, with HomeItemViewModel fetching the pages. Arguments are read in onAttach and the
 * observers are registered once in onCreate. The list and pull-to-refresh layout are built in
 * onCreateView, and onResume loads the first page or later reloads page one when needed. Refresh
 * and load-more set pageIndex before each request, and the dynamicList observer uses that same
 * pageIndex to decide between creating the adapter, replacing its content or appending. Scroll
 * callbacks record the visible range for video auto-play, and pausing stops video, banner
 * animation and voice playback.
 */
package com.callenix.app.hy.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.home.ui.adapter.DynamicListAdapter
import com.callenix.app.hy.home.viewmodel.HomeItemViewModel
import com.callenix.app.hy.misc.util.ChatRoomUtil
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.misc.util.VideoAutoPlayHelper
import com.callenix.app.libcommon.utils.LOG
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class HomeItemFragment : TemplateBaseFragment() {

    /**
     * Read from the arguments and used here only in log messages.
     */
    private var index = 0
    /**
     * Stays null when the arguments lack "index_id"; initData then shows the empty layout instead
     * of requesting.
     */
    internal var indexID : String? = null
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var refreshLayout: SmartRefreshLayout
    internal lateinit var viewModel: HomeItemViewModel
    internal var multiTypeAdapter: DynamicListAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Lazy so it is first built after initUI has assigned refreshLayout, which it wraps to swap
     * loading, empty, error and success views; the error view's retry requests the current
     * pageIndex again.
     */
    private val statusLayoutManager: StatusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(refreshLayout)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onErrorChildClick(view: View?) {
                    showLoadingLayout()
                    viewModel.getHomeList(indexID!!, pageIndex)
                }
            }).build()
    }
    /**
     * Both stay -1 until the first onScrolled, then hold the range that stop hands to the
     * auto-play helper.
     */
    private var firstVisibleIdx = -1
    private var lastVisibleIdx = -1
    /**
     * Set by the first dynamicList delivery; until then onResume does a full load behind the
     * loading layout, afterwards only a conditional reload.
     */
    private var isLoaded = false
    /**
     * One-based page of the latest request; the observers compare it with 1 to choose between
     * replacing and appending.
     */
    var pageIndex = 1

    /**
     * Without a bundle, indexID stays null and index stays 0.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        if (null != bundle) {
            indexID = bundle.getString("index_id")
            index = bundle.getInt("index")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed once for the fragment's life, so a recreated view gets no second observers
        // and no replay of values already handled.
        viewModel = ViewModelProviders.of(this).get(HomeItemViewModel::class.java)
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        LOG.d(TAG,"onResume() index = $index")
        if (isLoaded.not()) {
            initData()
        } else {
            refreshFirstPageIfNeed()
        }
        // Runs on every resume, so banner animation restarts after stop paused it.
        start()
    }

    override fun onPause() {
        LOG.d(TAG,"onPause() index = $index")
        stop()
        super.onPause()
    }

    /**
     * Uses the last recorded visible range, pauses the shared GSYVideoManager and stops banner and
     * voice playback; pull-to-refresh also calls it before page one replaces the content.
     */
    private fun stop() {
        LOG.d(TAG,"stopAnimation()")
        autoPlayHelper.onPause(recyclerView, firstVisibleIdx, lastVisibleIdx)
        GSYVideoManager.onPause()
        multiTypeAdapter?.apply {
            onStopBannerAnim()
            onStopVoicePlay()
        }
    }

    private fun start() {
        LOG.d(TAG,"startAnimation()")
        multiTypeAdapter?.apply {
            onStartBannerAnim()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_recommend, container, false)
        initUI(view)
        // When only the view is recreated, the surviving adapter is attached to the new
        // RecyclerView, so loaded items reappear without a request.
        multiTypeAdapter?.let { recyclerView.adapter = it }
        return view
    }

    private fun initData() {
        if (indexID == null) {
            statusLayoutManager.showEmptyLayout()
        } else {
            showLoadingLayout()
            viewModel.getHomeList(indexID!!, pageIndex)
        }
    }

    /**
     * Reloads page one only when the list sits at its top, has no adapter or is empty; a user who
     * left at item 10 comes back to the same place with no request.
     */
    private fun refreshFirstPageIfNeed() {
        if (linearLayoutManager.findFirstVisibleItemPosition() == 0
            || multiTypeAdapter == null
            || multiTypeAdapter?.itemCount == 0) {
            // Resetting to 1 makes the observer call set instead of add and re-evaluates load-more
            // from the first page.
            pageIndex = 1
            viewModel.getHomeList(indexID!!, pageIndex)
        }
    }

    internal fun showLoadingLayout() {
        statusLayoutManager.showLoadingLayout()
    }

    private fun initUI(view: View) {
        refreshLayout = view.findViewById(R.id.home_recommend_refresh_layout)
        // Each callback sends a request only when indexID is non-null.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                stop()
                pageIndex = 1
                indexID?.apply {
                    viewModel.getHomeList(this, pageIndex)
                }
            }
        }).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // pageIndex is advanced before the request and is rolled back by the showError
                // observer when the request fails.
                pageIndex++
                indexID?.apply {
                    viewModel.getHomeList(this, pageIndex)
                }
            }
        })

        recyclerView = view.findViewById(R.id.home_recommend_recycler_view)
        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // onScrolled keeps the visible range current; both callbacks feed the adapter and the
        // auto-play helper.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                firstVisibleIdx = linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleIdx = linearLayoutManager.findLastVisibleItemPosition()
                multiTypeAdapter?.onScroll(dx, dy)
                autoPlayHelper.onScrolled(recyclerView, firstVisibleIdx, lastVisibleIdx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                LOG.d(TAG, "onScrollStateChanged() newState = $newState")
                multiTypeAdapter?.onScrollStateChanged(newState)
                autoPlayHelper.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Observers use the fragment itself as lifecycle owner, so they keep working across view
     * recreation and touch the latest recyclerView and refreshLayout.
     */
    private fun initViewModel(): HomeItemViewModel {
        setupWithViewModel(viewModel)
        viewModel.showError.observe(this, Observer {
            // The error layout replaces the list only before any data arrived; once the adapter
            // exists, a failed request leaves the shown items in place, and a failed load-more gives
            // its page back and closes the footer.
            if (multiTypeAdapter == null) {
                statusLayoutManager.showErrorLayout()
            } else if (pageIndex > 1 && refreshLayout.state == RefreshState.Loading) {
                pageIndex--
                refreshLayout.finishLoadMore()
            }
        })
        viewModel.dynamicList.observe(this, Observer { it ->
            LOG.d(TAG,"recommendList onChanged() $it")
            isLoaded = true
            // Only page one may show the empty layout, and only when both banners and items are
            // missing; an empty later page goes to the else branch and appends nothing.
            if (pageIndex == 1 && (it.banner?.size ?: 0) == 0 && (it.list?.data?.size ?: 0) == 0) {
                statusLayoutManager.showEmptyLayout()
            } else {
                statusLayoutManager.showSuccessLayout()
                // Both indicators are closed because either a refresh or a load-more may be
                // running.
                refreshLayout.finishRefresh().finishLoadMore()
                context?.apply {
                    // The adapter and its banner click handler are created once, on the first
                    // non-empty result; later results go to set or add.
                    if (multiTypeAdapter == null) {
                        multiTypeAdapter = DynamicListAdapter(
                            context as TemplateBaseActivity, it.banner, it.list
                        )
                        recyclerView.adapter = multiTypeAdapter
                        // Dispatches on banner_type; a type not listed here does nothing.
                        multiTypeAdapter?.onBannerClickListener = { it ->
                            when (it.banner_type) {
                                "pw"->{
                                    val newPrsionnal =
                                        Intent(
                                            context, PWHomeActivity::class.java
                                        )
                                            .putExtra("id", it.relation_id)
                                    this@HomeItemFragment.startActivity(newPrsionnal)
                                }
                                "cloud" -> {
                                    // 云游戏
                                    ARouter.getInstance().build("/experience/cloud_game/demo")
                                        .withString("game_id", it.relation_id)
                                        .navigation()
                                }
                                "zhw" -> {
                                    // 租号玩
                                    ARouter.getInstance().build("/experience/rent_account/list")
                                        .withString("game_id", it.relation_id)
                                        .navigation()
                                }
                                "link" -> {
                                    ARouter.getInstance().build("/common/web_view_input_frame")
                                        .withString("web_view_url", it.relation_url)
                                        .navigation()
                                }
                                "topic" -> {
                                    // Topic and dynamic banners need a lookup first; navigation
                                    // happens in the navigateBannerTopic and navigateBannerDynamic
                                    // observers below.
                                    viewModel.getBannerForTopic(it.id)
                                }
                                "dynamic" -> {
                                    viewModel.getBannerForDynamic(it.id)
                                }
                                "chat_room" -> {
                                    activity?.run {
                                        // A null relation_id is passed on as an empty string.
                                        ChatRoomUtil.checkAndEnterRoom(this, it.relation_id ?: "")
                                    }
                                }
                            }
                        }
                    } else {
                        if (pageIndex == 1) {
                            // Page one replaces both the banners and the list.
                            multiTypeAdapter!!.set(it.banner, it.list)
                        } else {
                            multiTypeAdapter!!.add(it.list?.data ?: listOf())
                        }

                    }
                }
                // Example: with totalPage 3, load-more stays on at pageIndex 2 and turns off at 3;
                // a missing totalPage counts as 0 and turns it off.
                refreshLayout.setEnableLoadMore(
                    pageIndex < (it.list?.totalPage?.toInt() ?: 0)
                )
            }
        })

        viewModel.navigateBannerTopic.observe(this, Observer {
            // Opens the topic area with the topic id and its tournament type id, both passed as
            // strings.
            ARouter.getInstance().build("/topic/topic_area")
                .withString("topic_id", it.list?.topic?.id.toString())
                .withString("match_id", it.list?.topic?.matchTournamentTypeId.toString())
                .navigation()
        })

        viewModel.navigateBannerDynamic.observe(this, Observer {
            // Opens the dynamic detail page with the item's id and cover image.
            ARouter.getInstance().build("/dynamic/details")
                .withString("id", it.id.toString())
                .withString("share_thumbnail", it.coverImg)
                .navigation()
        })

        // Closes the refresh and load-more indicators only; pageIndex and the shown layout stay as
        // they are.
        viewModel.refreshError.observe(this, Observer {
            if (it == true) {
                refreshLayout.finishRefresh().finishLoadMore()
            }
        })

        return viewModel
    }

    companion object {
        const val TAG = "HomeItemFragment"
    }

    // Auto-play area: a band of 200dp above and below the screen's vertical center
    private val autoPlayHelper: VideoAutoPlayHelper by lazy {
        // Example: a 1920 px screen at density 3 gives a center of 960 and an offset of 600, so
        // the band runs from 360 to 1560 px.
        val halfScreenHeight = CommonUtil.getScreenHeight(context) / 2
        val offset = CommonUtil.dip2px(context, 200f)
        VideoAutoPlayHelper(handler,
            R.id.home_recommend_item_av_layout,
            halfScreenHeight - offset,
            halfScreenHeight + offset);
    }

}
