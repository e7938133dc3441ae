/*
 * Shows the cloud game home list and drives the flow from browsing a game to playing it and
 * reporting the result. The home data view model supplies the list through homeData, or an error
 * through showError, and the status layout swaps between loading, error, empty and content states
 * to match. Tapping play stores the game icon and asks the view model for an order, and the order
 * arriving through playGameOrder starts the play screen. A sticky play-over bus event then reports
 * the game end through the statistics view model, whose success response opens the winning dialog.
 * The adapter's onStart and onStop follow the fragment's resume and pause.
 */
package com.callenix.app.hy.experience.cloudgame.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.common.viewmodel.StatisticsViewModel
import com.callenix.app.hy.databinding.FragmentCloudGameHomeBinding
import com.callenix.app.hy.experience.cloudgame.ui.adapter.CloudGameHomeAdapter
import com.callenix.app.hy.experience.cloudgame.ui.helper.CloudPlayWinningDialogHelper
import com.callenix.app.hy.experience.cloudgame.viewmodel.CloudGameHomeViewModel
import com.callenix.app.hy.experience.model.vo.CloudGameOrderResponse
import com.callenix.app.hy.misc.eventbus.CloudPlayOverMessage
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.report.Reporter
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CloudGameHomeFragment : TemplateBaseFragment() {

    companion object {
        const val TAG = "CloudGameHomeFragment"
    }

    private var fragment: CloudGameHomeFragment = this
    private lateinit var binding: FragmentCloudGameHomeBinding
    internal lateinit var viewModel: CloudGameHomeViewModel
    private lateinit var statisticsViewModel: StatisticsViewModel
    private var homeAdapter: CloudGameHomeAdapter? = null
    private var isLoaded = false

    private lateinit var statusLayoutManager: StatusLayoutManager

    /**
     * Both view models are scoped to this fragment and are created at attach time, so they exist
     * before any view or observer is set up and before a bus event can read playGameOrder.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment = this
        viewModel = ViewModelProviders.of(this).get(CloudGameHomeViewModel::class.java)
        statisticsViewModel = ViewModelProviders.of(this).get(StatisticsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cloud_game_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initViewModel()
    }

    /**
     * The event is sticky, so a play-over posted while this fragment was not listening is still
     * delivered; removing it afterwards keeps it from being handled a second time. The order
     * number is null if no order has been created.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun cloudPlayOver(cloudPlayOverMessage: CloudPlayOverMessage) {
        val playOrder = viewModel.playGameOrder.value
        statisticsViewModel.gameOver(playOrder?.orderNo, cloudPlayOverMessage.isError)
        MessageBus.removeStickyEvent(cloudPlayOverMessage)
    }

    /**
     * Data is fetched only until one result has been bound, so going back to this screen does not
     * reload it. An error never sets isLoaded, so the next resume tries again.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            initData()
        }
        startAdapter()
    }

    override fun onPause() {
        super.onPause()
        stopAdapter()
    }

    private fun initUI() {
        statusLayoutManager = HYStatusLayoutManagerBuilder(binding.refreshCloud)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    // Retrying shows loading first; the new result comes back through the homeData
                    // or showError observers.
                    override fun onErrorChildClick(view: View?) {
                        statusLayoutManager.showLoadingLayout()
                        viewModel.getHomeData_2()
                    }
                })
                .build()
    }

    private fun initData() {
        statusLayoutManager.showLoadingLayout()
        viewModel.getHomeData_2()
    }

    private fun initViewModel() {
        setupWithViewModel(viewModel)
        viewModel.homeData.observe(viewLifecycleOwner, Observer {
            bindDataToUI(it)
        })
        viewModel.showError.observe(viewLifecycleOwner, Observer {
            statusLayoutManager.showErrorLayout()
        })
        // An order or report from before this view was created is not acted on again
        val lastOrder = viewModel.playGameOrder.value
        viewModel.playGameOrder.observe(viewLifecycleOwner, Observer {
            if (it !== lastOrder) startPlay(it)
        })
        setupWithViewModel(statisticsViewModel)
        val lastReport = statisticsViewModel.cloudGameReportSuccess.value
        statisticsViewModel.cloudGameReportSuccess.observe(viewLifecycleOwner, Observer { response ->
            context?.let {
                if (response !== lastReport) CloudPlayWinningDialogHelper.showDialog(it, response)
            }
        })
    }

    /**
     * Each emission of homeData builds a new adapter for the list. An empty list shows the empty
     * layout and creates no adapter.
     */
    private fun bindDataToUI(data: List<BaseAdapterEntity>) = binding.apply {
        isLoaded = true
        if (data.isEmpty()) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
            recyclerCloud.run {
                homeAdapter = CloudGameHomeAdapter(fragment, data)
                        .setOnGameClickListener {
                            Reporter.getInstance().onExpGameDetailClick()
                            navigateToDetailPage(it.id.orZero(), it.gameIcon)
                        }
                        .setOnPlayClickListener {
                            // The icon URL is cached before the order is created because startPlay
                            // reads it when the order response arrives.
                            LoginManager.checkLoginAndExecute {
                                viewModel.cacheGameIconUrl = it.gameIcon
                                viewModel.createOrder(it.id.orZero())
                            }
                            Reporter.getInstance().onExpStartGameClick("cloud_game")
                        }
                        .setOnBannerClickListener {
                            // 1: open the banner's web page, 2: open the linked game's detail page
                            when (it.bannerType) {
                                1 -> {
                                    ARouter.getInstance().build("/common/web_view_input_frame")
                                            .withString("web_view_url", it.relationUrl)
                                            .withBoolean("show_input_frame", false).navigation()
                                }
                                2 -> {
                                    navigateToDetailPage(it.relationId.orZero(), null)
                                }
                                else -> {
                                }
                            }
                        }
                // Starting the adapter in a posted call lets it check visible items after layout.
                adapter = homeAdapter
                // Started once laid out, as the adapter starts the banner only when it is the first visible item
                post { startAdapter() }
            }
        }
    }

    /**
     * The game id is passed as a string. Banner clicks pass no icon.
     */
    private fun navigateToDetailPage(gameId: Int, gameIconUrl: String?) {
        ARouter.getInstance().build("/experience/cloud_game/demo")
                .withString("game_id", gameId.toString())
                .withString("game_icon_url", gameIconUrl)
                .navigation()
    }

    /**
     * trialTime is converted to seconds for play_time. For example, a trialTime of 5 gives 300,
     * and a value that cannot be read as a number gives 0.
     */
    private fun startPlay(response: CloudGameOrderResponse) {
        ARouter.getInstance().build("/experience/cloud_game/game_play")
                .withString("app_package_name", response.packageName)
                .withString("order_num", response.orderNo)
                .withString("game_icon_url", viewModel.cacheGameIconUrl)
                .withInt("play_time", response.trialTime.toIntOrZero() * 60)
                .withBoolean("is_portrait", false)
                .navigation()
    }

    /**
     * The isResumed check covers the posted call in bindDataToUI running after the fragment has
     * been paused. Without it, the adapter could start while the screen is not in front.
     */
    private fun startAdapter() {
        if (isResumed) {
            homeAdapter?.onStart()
        }
    }

    /**
     * This undoes startAdapter on every pause, so whatever the adapter runs is stopped while the
     * fragment is not resumed.
     */
    private fun stopAdapter() {
        homeAdapter?.onStop()
    }

    override fun receiveBusMessage(): Boolean = true

}
