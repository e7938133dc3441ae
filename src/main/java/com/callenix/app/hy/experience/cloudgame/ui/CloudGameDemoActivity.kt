/*
 * Shows one cloud game's details and lets a logged-in user start a trial. onCreate reads the two
 * intent extras into CloudGameDemoViewModel, wires the buttons and the LiveData observers, and
 * only then calls getInfoData. The gameInfo result fills the title, trial count, tags, HTML
 * introduction and media tabs. A playGameOrder result navigates to the play screen with that
 * order. When play ends, a sticky CloudPlayOverMessage reports the order to StatisticsViewModel,
 * whose cloudGameReportSuccess result opens the winning dialog.
 */
package com.callenix.app.hy.experience.cloudgame.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.common.viewmodel.StatisticsViewModel
import com.callenix.app.hy.databinding.ActivityCloudGameDemoBinding
import com.callenix.app.hy.experience.cloudgame.ui.adapter.CloudGameTagAdapter
import com.callenix.app.hy.experience.cloudgame.ui.helper.CloudGameTabHelper
import com.callenix.app.hy.experience.cloudgame.ui.helper.CloudPlayWinningDialogHelper
import com.callenix.app.hy.experience.cloudgame.viewmodel.CloudGameDemoViewModel
import com.callenix.app.hy.experience.model.vo.CloudGameInfoResponse
import com.callenix.app.hy.experience.model.vo.CloudGameOrderResponse
import com.callenix.app.hy.misc.eventbus.CloudPlayOverMessage
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.libbase.misc.MessageBus
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 云游戏详情 (/experience/cloud_game/demo; game_id, game_icon_url): media tabs, tags, introduction
 * and the trial button, which creates an order and starts the game like the cloud-game home does.
 */
class CloudGameDemoActivity : TemplateBaseActivity() {

    private lateinit var binding: ActivityCloudGameDemoBinding
    /**
     * Both view models are scoped to this activity and created on first use, which happens inside
     * onCreate.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(CloudGameDemoViewModel::class.java) }
    private val statisticsViewModel by lazy { ViewModelProviders.of(this).get(StatisticsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cloud_game_demo)
        // getStringExtra returns null when an extra is absent, so either field can be null here.
        viewModel.gameId = intent.getStringExtra("game_id")
        viewModel.gameIconUrl = intent.getStringExtra("game_icon_url")
        initTitleLayout(binding.layoutTitle)
        binding.btnBack.setOnClickListener { finish() }
        // The order result arrives through the playGameOrder observer, not as a return value.
        binding.btnStartGame.setOnClickListener { LoginManager.checkLoginAndExecute { viewModel.createOrder() } }
        setupWithViewModel(viewModel, statisticsViewModel)
        viewModel.gameInfo.observe(this, Observer { bindDataToUI(it) })
        // A null order value is ignored, so no navigation happens without an order.
        viewModel.playGameOrder.observe(this, Observer { it?.let { startPlay(it) } })
        statisticsViewModel.cloudGameReportSuccess.observe(this, Observer { CloudPlayWinningDialogHelper.showDialog(this, it) })
        // Called last, so the observers above are already attached when the data arrives.
        viewModel.getInfoData()
    }

    override fun receiveBusMessage() = true

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun cloudPlayOver(message: CloudPlayOverMessage) {
        // orderNo is null if no order has been created in this activity.
        statisticsViewModel.gameOver(viewModel.playGameOrder.value?.orderNo, message.isError)
        // Removing the sticky message keeps it from being delivered again to a later subscriber.
        MessageBus.removeStickyEvent(message)
    }

    private fun bindDataToUI(info: CloudGameInfoResponse) = binding.apply {
        tvTitle.text = info.gameName
        tvGameName.text = info.gameName
        // A null trialNumber is shown as 0.
        tvTrialNum.text = getString(R.string.cloud_game_item_trial_count, (info.trialNumber ?: 0).toString())
        // Only the value 1 allows a trial. A null or any other value disables it.
        canTrial = info.isTrial == 1
        recyclerGameTag.adapter = CloudGameTagAdapter(this@CloudGameDemoActivity, info.tagList)
        // The introduction is loaded as an HTML string with no base URL.
        webViewIntro.loadDataWithBaseURL(null, info.introduce, "text/html", "utf-8", null)
        // Clearing first keeps repeated gameInfo emissions from stacking duplicate tabs.
        tabLayout.removeAllTabs()
        // With an empty media list no tabs are built, and showMedia(null) below falls back to the
        // game icon.
        if (info.media.isNotEmpty()) {
            CloudGameTabHelper.init(tabLayout, info.media)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A null tab is treated as position 0, and getOrNull yields null instead of
                // throwing when the position has no media.
                override fun onTabSelected(tab: TabLayout.Tab?) = showMedia(info.media.getOrNull(tab?.position ?: 0))
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }
        // Shows the first media item before any tab is selected.
        showMedia(info.media.firstOrNull())
    }

    /**
     * mediaType 2 plays the video in the banner player; anything else shows the picture.
     */
    private fun showMedia(media: CloudGameInfoResponse.Media?) {
        // A null media item or a null mediaType compares unequal to 2, so it counts as a picture.
        val isVideo = media?.mediaType == 2
        binding.showBannerVideo = isVideo
        if (isVideo) {
            binding.videoPlayer.setUp(media?.mediaUrl, true, "")
        } else {
            // When there is no media URL, the game icon from the intent is shown instead.
            ImageUtil.displayImage(this, binding.ivBanner, media?.mediaUrl ?: viewModel.gameIconUrl)
        }
    }

    private fun startPlay(response: CloudGameOrderResponse) {
        // Example: a trialTime converted to 5 is sent as play_time 300. The screen is always
        // opened in landscape, since is_portrait is false.
        ARouter.getInstance().build("/experience/cloud_game/game_play")
            .withString("app_package_name", response.packageName)
            .withString("order_num", response.orderNo)
            .withString("game_icon_url", viewModel.gameIconUrl)
            .withInt("play_time", response.trialTime.toIntOrZero() * 60)
            .withBoolean("is_portrait", false)
            .navigation()
    }
}
