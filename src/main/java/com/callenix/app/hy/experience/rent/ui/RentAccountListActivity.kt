/*
 * Shows a paged list of rentable accounts for one game, narrowed by three drop-down filters: game,
 * platform/region/server, and sort order. Each filter choice is written into fields of
 * RentAccountListViewModel, and then refreshData reloads the list. Results come back through the
 * LiveData observers registered in initViewModel, which fill either a popup or the list adapter.
 * The popups are created lazily and read binding and activity, so onCreate must assign both before
 * any popup is touched. The platform/region/server popup remembers its chain of choices in three
 * fields, and changing an upper level clears the levels below it.
 */
package com.callenix.app.hy.experience.rent.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityRentAccountListBinding
import com.callenix.app.hy.experience.model.vo.ZhwAccountListResponse
import com.callenix.app.hy.experience.model.vo.ZhwFilter
import com.callenix.app.hy.experience.model.vo.ZhwGameFilterResponse
import com.callenix.app.hy.experience.model.vo.ZhwGameMoreResponse
import com.callenix.app.hy.experience.rent.ui.adapter.RentAccountAdapter
import com.callenix.app.hy.experience.rent.viewmodel.RentAccountListViewModel
import com.callenix.app.hy.experience.rent.widget.FilterGroupPopup
import com.callenix.app.hy.experience.rent.widget.FilterListPopup
import com.callenix.app.hy.experience.rent.widget.entity.FilterGroup
import com.callenix.app.hy.experience.rent.widget.entity.FilterItem
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener

/**
 * 租号列表
 */
class RentAccountListActivity : TemplateBaseActivity() {
    /**
     * Assigned first in onCreate; the lazy status layout and every popup read it.
     */
    private lateinit var binding: ActivityRentAccountListBinding
    /**
     * Same object as this, used as lifecycle owner for observers and as context for popups and
     * toasts.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Assigned inside initUI, so initUI must run before the first accountData value reaches
     * updateList.
     */
    private lateinit var mAccountAdapter: RentAccountAdapter
    /**
     * True only when the last filter response held a non-empty platform list; it makes picking a
     * platform a precondition for region and server.
     */
    private var mHasPlatform = false

    /**
     * Chain of choices in the server popup: a new platform clears zone and server, and a new zone
     * clears only the server.
     */
    private var mSelectPlatformFilter: FilterItem<ZhwFilter>? = null
    private var mSelectZoneFilter: FilterItem<ZhwFilter>? = null
    private var mSelectServerFilter: FilterItem<ZhwFilter>? = null

    /**
     * Starts from the intent, is replaced on game selection, and, if still blank, is filled from
     * the first account that carries a game name.
     */
    private var mTitle: String? = null

    private val viewModel: RentAccountListViewModel by lazy {
        ViewModelProviders.of(this).get(RentAccountListViewModel::class.java)
    }

    /**
     * Both the error and empty retry views call refreshData, which shows the loading layout before
     * requesting again.
     */
    private val statusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(binding.refreshAccount)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onErrorChildClick(view: View) {
                        refreshData()
                    }

                    override fun onEmptyChildClick(view: View) {
                        refreshData()
                    }
                }).build()
    }

    private val mGamePopup by lazy {
        // Group positions are fixed: 0 hot, 1 mobile, 2 client. They must match the request switch
        // below and the indices passed to updateGameSelectData in initViewModel.
        val groups :Array<FilterGroup<ZhwGameMoreResponse.GameData>> = arrayOf(
                FilterGroup(getString(R.string.hot_recommend), arrayListOf()),
                FilterGroup(getString(R.string.mobile_game), arrayListOf()),
                FilterGroup(getString(R.string.client_game), arrayListOf())
        )
        FilterGroupPopup(activity, ArrayList(groups.toList())).apply {
            // filterId is set to 1, 2 or 3 when a popup opens and goes back to 0 when it closes.
            setOnDismissListener { binding.filterId = 0 }

            // 选择分组
            onGroupSelectListener = { position, group ->
                if (group != null && group.list.isEmpty()) {
                    // Items are fetched only while the group is empty, so each group loads once;
                    // updateGameSelectData ends the loading state via showItemSuccess.
                    showItemLoading()
                    when (position) {
                        0 -> viewModel.getHotSelectData()
                        1 -> viewModel.getGameSelectData(1)
                        2 -> viewModel.getGameSelectData(2)
                    }
                }
            }

            // 选择游戏
            onItemSelectListener = { _, _, _, item ->
                if (viewModel.gameId != item?.entity?.id) {
                    // Runs only for a different game id. Server filters are cleared before the new
                    // gameId is set, because platform, zone and server ids belong to the previous
                    // game. Then the list is refreshed and that game's filter data is fetched.
                    mTitle = item?.text.toString()
                    binding.tvTitle.text = item?.text
                    clearServerFilterData()
                    viewModel.gameId = item?.entity?.id
                    refreshData()
                    viewModel.fetchAccountFilterData()
                }
            }
        }
    }
    /**
     * Resets the server label, the popup and the three remembered choices, and nulls the matching
     * view-model ids so the next request is unfiltered.
     */
    private fun clearServerFilterData(){
        binding.tvServer.setText(R.string.server)
        mServerPopup.clear()
        mSelectPlatformFilter = null
        mSelectZoneFilter = null
        mSelectServerFilter = null
        viewModel.zoneId = null
        viewModel.serverId = null
        viewModel.adapterSystem=null
    }
    /**
     * Empties only the server group and keeps the platform and region groups; needed because
     * updateServerFilterData appends rather than replaces.
     */
    private fun clearServerGroup() {
        val group = mServerPopup.list.firstOrNull {
            it.text == getString(R.string.server)
        }
        group?.list?.clear()
    }

    private val mServerPopup by lazy {
        FilterGroupPopup<ZhwFilter>(activity, arrayListOf()).apply {
            setOnDismissListener { binding.filterId = 0 }

            // Returns true after a hint toast when platforms exist but none is chosen; without a
            // platform group it always passes.
            fun checkPlatform(): Boolean {
                return if (mHasPlatform && mSelectPlatformFilter == null) {
                    ToastUtil.showShortToast(activity, getString(R.string.rent_select_platform_hint))
                    true
                } else {
                    false
                }
            }

            fun checkZone(): Boolean {
                return if (mSelectZoneFilter == null) {
                    ToastUtil.showShortToast(activity, getString(R.string.rent_select_zone_hint))
                    true
                } else {
                    false
                }
            }

            // 选择前提判断
            onGroupClickInterceptor = { _, group ->
                when (group?.text) {
                    // Groups are matched by their localized titles, which must equal the titles
                    // built in updateAccountFilterData. Returning true after a hint toast marks a
                    // missing prerequisite; otherwise the group's remembered choice is put back
                    // into selectItem and false is returned.
                    getString(R.string.platform) -> {
                        selectItem = mSelectPlatformFilter
                        false
                    }

                    getString(R.string.large_region) -> {
                        if (!checkPlatform()) {
                            selectItem = mSelectZoneFilter
                            false
                        } else {
                            true
                        }
                    }

                    getString(R.string.server) -> {
                        // Short-circuit evaluation means that with no platform chosen only the
                        // platform toast appears, not the zone toast too.
                        if (!checkPlatform() && !checkZone()) {
                            selectItem = mSelectServerFilter
                            false
                        } else {
                            true
                        }
                    }

                    else -> false
                }
            }

            // A platform or region pick moves on to the next group (groupPosition + 1) and returns
            // true. That relies on the group order platform, region, server.
            onItemClickInterceptor = { groupPosition, group, _, item ->
                when (group?.text) {
                    getString(R.string.platform) -> {
                        mSelectPlatformFilter = item
                        mSelectZoneFilter = null
                        mSelectServerFilter = null
                        clearServerGroup()
                        selectGroup(groupPosition + 1)

                        true
                    }

                    getString(R.string.large_region) -> {
                        mSelectZoneFilter = item
                        mSelectServerFilter = null
                        clearServerGroup()
                        // The entry with id "0" stands for all regions. No server list is fetched,
                        // and returning false lets the pick finish in the region branch of
                        // onItemSelectListener.
                        if (item?.entity?.id == "0") {

                            // 全部大区
                            false
                        } else {
                            selectGroup(groupPosition + 1)
                            // The loading state ends in updateServerFilterData once
                            // serverFilterData arrives for this zone.
                            showItemLoading()
                            viewModel.getServerFilterData(mSelectZoneFilter?.entity?.id)
                            true
                        }
                    }

                    else -> false
                }
            }

            // 选择完成
            onItemSelectListener = { _, group, _, item ->
                when (group?.text) {
                    // A finished region pick applies only the platform, with zoneId and serverId
                    // null, so the list is filtered by platform alone.
                    getString(R.string.large_region) -> {
                        binding.tvServer.text = item?.text
                        viewModel.adapterSystem=mSelectPlatformFilter?.entity?.value
                        viewModel.serverId = null
                        viewModel.zoneId = null
                        refreshData()
                    }

                    // A finished server pick sends platform value, server id and the remembered
                    // zone id together.
                    getString(R.string.server) -> {
                        mSelectServerFilter = item
                        binding.tvServer.text = item?.text
                        viewModel.adapterSystem=mSelectPlatformFilter?.entity?.value
                        viewModel.serverId = item?.entity?.id
                        viewModel.zoneId = mSelectZoneFilter?.entity?.id
                        refreshData()
                    }
                }
            }
        }
    }

    /**
     * Options map to orderType codes "t", "s" and "p". Only the two price options set orderWay, so
     * after choosing synthesize or sales the previous orderWay stays in the view model.
     */
    private val mSortPopup by lazy {
        FilterListPopup<Unit>(activity, listOf(
                getString(R.string.synthesize),
                getString(R.string.sales_volume),
                getString(R.string.price_descending),
                getString(R.string.price_ascending)
        ).map { FilterItem<Unit>(it) }).apply {
            setOnDismissListener { binding.filterId = 0 }
            onItemSelectListener = { _, item ->
                if (binding.tvSort.text != item.text) {
                    binding.tvSort.text = item.text
                    when (item.text) {
                        getString(R.string.synthesize) -> {
                            viewModel.orderType = "t"
                        }
                        getString(R.string.sales_volume) -> {
                            viewModel.orderType = "s"
                        }
                        getString(R.string.price_descending) -> {
                            viewModel.orderType = "p"
                            viewModel.orderWay = "DESC"
                        }
                        getString(R.string.price_ascending) -> {
                            viewModel.orderType = "p"
                            viewModel.orderWay = "ASC"
                        }
                    }
                    refreshData()
                }
            }
        }
    }


    /**
     * Order matters: binding before initUI, intent data before initUI so the title shows, adapter
     * creation before observers, and the first requests last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_account_list)
        activity = this
        getIntentData()
        initUI()
        initViewModel()
        initData()
    }

    private fun getIntentData() {
        mTitle = intent.getStringExtra("title")
        viewModel.gameId = intent.getStringExtra("game_id")
    }

    /**
     * The first page and the filter options are requested together; each arrives through its own
     * observer.
     */
    private fun initData() {
        refreshData()
        viewModel.fetchAccountFilterData()
    }

    /**
     * Pull-to-refresh calls viewModel.refreshData directly instead, so it does not replace the
     * content with the loading layout.
     */
    private fun refreshData() {
        statusLayoutManager.showLoadingLayout()
        viewModel.refreshData()
    }

    private fun initViewModel() {
        setupWithViewModel(viewModel)

        // Any error replaces the content with the error layout, whose retry calls refreshData.
        viewModel.showError.observe(activity, Observer {
            statusLayoutManager.showErrorLayout()
        })

        viewModel.accountData.observe(activity, Observer {
            run { updateList(it) }
        })

        // Indices 0, 1 and 2 must match the group order in mGamePopup.
        viewModel.gameHotSelectData.observe(activity, Observer {
            updateGameSelectData(it, 0)
        })
        viewModel.gameMobileSelectData.observe(activity, Observer {
            updateGameSelectData(it, 1)
        })
        viewModel.gameClientSelectData.observe(activity, Observer {
            updateGameSelectData(it, 2)
        })

        viewModel.accountFilterData.observe(activity, Observer {
            updateAccountFilterData(it)
        })
        viewModel.serverFilterData.observe(activity, Observer {
            updateServerFilterData(it)
        })

    }

    /**
     * Replaces the items of the group at position; an out-of-range position is ignored through
     * getOrNull. If nothing is selected yet, the entry whose id equals viewModel.gameId is
     * preselected. For example, opening with game_id from the intent marks that game once its
     * group loads.
     */
    private fun updateGameSelectData(data: List<ZhwGameMoreResponse.GameData>?, position: Int) {
        mGamePopup.showItemSuccess()
        mGamePopup.list.getOrNull(position)?.list?.apply {
            clear()
            addAll((data ?: emptyList()).map { FilterItem(it.title as CharSequence, it) })

            if (mGamePopup.selectItem == null) {
                firstOrNull { it.entity?.id == viewModel.gameId }?.let {
                    mGamePopup.selectItem = it
                }
            }
            mGamePopup.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the groups from scratch. The platform group is added only when non-empty, the
     * region group whenever the zone list is non-null (even if empty), and the server group always
     * starts empty, to be filled after a region is chosen.
     */
    private fun updateAccountFilterData(data: ZhwGameFilterResponse?) {
        val list = mutableListOf<FilterGroup<ZhwFilter>>()
        mHasPlatform = false

        data?.zhpt?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { platforms ->
            val items = platforms.map {
                // A missing name becomes empty text rather than being dropped.
                FilterItem(it.name ?: "", it)
            }
            list.add(FilterGroup(getString(R.string.platform)
                    , ArrayList(items)))

            mHasPlatform = true
        }

        data?.zone?.filterNotNull()?.let { zones ->
            val items = zones.map {
                FilterItem(it.name ?: "", it)
            }

            list.add(FilterGroup(getString(R.string.large_region)
                    , ArrayList(items)))
        }

        list.add(FilterGroup(getString(R.string.server)
                , arrayListOf<FilterItem<ZhwFilter>>()))
        // Refills the popup's existing list in place instead of assigning a new one.
        mServerPopup.list.clear()
        mServerPopup.list.addAll(list)
        mServerPopup.notifyDataSetChanged()

    }

    /**
     * Ends the loading state even for a null response, which adds no items. Items are appended to
     * the server group found by title.
     */
    private fun updateServerFilterData(serverFilter: List<ZhwFilter>?) {
        mServerPopup.showItemSuccess()
        val items = serverFilter?.map { FilterItem(
                it.name ?: "", it) }
        mServerPopup.list.firstOrNull {
            it.text == getString(R.string.server)
        }?.list?.apply {
            addAll(items ?: emptyList())
        }
        mServerPopup.notifyDataSetChanged()
    }

    private fun updateList(list: List<ZhwAccountListResponse.Account>?) {
        // A null or empty result shows the empty layout and returns at once.
        if (list.isNullOrEmpty()) {
            statusLayoutManager.showEmptyLayout()
            return
        }

        statusLayoutManager.showSuccessLayout()
        // Stops both the refresh and load-more indicators and lets the view model decide whether
        // more pages can be loaded.
        binding.refreshAccount.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)

        // 返回顶部
        if (viewModel.pageIndex == 1) {
            // Page 1 means a fresh result, so the list jumps back to the top.
            binding.recyclerAccount.scrollToPosition(0)
        }

        mAccountAdapter.update(list)

        // Fallback for a missing intent title: the first account with a non-blank game name
        // supplies it.
        if (mTitle.isNullOrBlank()) {
            list.firstOrNull { !it.gameName.isNullOrBlank() }?.run {
                mTitle = gameName
                binding.tvTitle.text = mTitle
            }
        }
    }

    private fun initUI() {
        binding.apply {
            tvTitle.text = mTitle
            initTitleLayout(root)
            btnBack.setOnClickListener { finish() }
            // One listener serves all three filter buttons and picks a popup by comparing the
            // clicked view.
            setOnFilterClickListener(View.OnClickListener {
                when (it) {
                    btnGame -> showGamePopup(it)
                    btnServer -> showServerPopup(it)
                    btnSort -> showSortPopup(it)
                }
            })
            refreshAccount.setOnRefreshListener {
                viewModel.refreshData()
            }.setOnLoadMoreListener {
                viewModel.loadMoreData()
            }

            recyclerAccount.adapter = RentAccountAdapter(activity).apply {
                mAccountAdapter = this
                // Opens the details route, passing the account id as "act_id".
                onItemClickListener = { _, _, t ->
                    ARouter.getInstance().build("/experience/rent_account/details")
                            .withString("act_id", t?.id).navigation()
                }
            }
        }
    }

    private fun showGamePopup(v: View) {
        binding.filterId = 1
        mGamePopup.apply {
            showAsDropDown(v)
            // A negative position means no group is selected yet, so the first one is selected on
            // first open.
            if (selectGroupPosition < 0) {
                selectGroup(0)
            }
        }
    }

    private fun showServerPopup(v: View) {
        binding.filterId = 2

        mServerPopup.apply {
            showAsDropDown(v)
            if (selectGroupPosition < 0) {
                selectGroup(0)
            }
        }
    }

    private fun showSortPopup(v: View) {
        // Marks the sort popup as open until its dismiss listener resets filterId to 0.
        binding.filterId = 3
        mSortPopup.showAsDropDown(v)

    }
}
