/*
 * Hosts the five main tabs in a ViewPager. onCreate builds the pager, names the tabs from
 * main_tab_names, opens the default tab, reports later tab selections, and then handles the
 * intent. Intents arrive both through onCreate and through onNewIntent, and both go through
 * handleIntent. For the red packet, onResume requests it once after login when LoginManager's
 * check flag is set. redPacketDialogInfo then opens the dialog, the dialog's receive button
 * activates the packet, and redPacketActiveSuccess is passed back to the same dialog. Sticky bus
 * messages switch tabs.
 */
package com.callenix.app.hy.main

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.activity.ui.DownloadForGiftDialog
import com.callenix.app.hy.activity.viewmodel.ActivityViewModel
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.login.viewmodel.LoginViewModel
import com.callenix.app.hy.main.model.vo.StartAdvertResponse
import com.callenix.app.hy.main.ui.adapter.MainFragmentsAdapter
import com.callenix.app.hy.misc.eventbus.NavigateExpMessage
import com.callenix.app.hy.misc.util.ChatRoomUtil
import com.callenix.app.hy.push.ClickNotificationHandler
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.eventbus.NavigatePeiwanMessage
import com.callenix.app.libbase.report.EventValue
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.util.HYDeviceUtils
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity
import com.callenix.peiwan.util.LoginUtils
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen (/main/main): the five tabs of MainFragmentsAdapter, opened on the default tab
 * from api/v1/display/module. What the splash screen or a push hands on is opened on top of it,
 * and after a login the red packet waiting for the user (DownloadForGiftDialog).
 */
class MainActivity : TemplateBaseActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private val activityViewModel by lazy { ViewModelProviders.of(this).get(ActivityViewModel::class.java) }
    private var giftDialog: DownloadForGiftDialog? = null

    override fun receiveBusMessage() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewPager = ActivityCompat.requireViewById(this, R.id.main_view_pager)
        tabLayout = ActivityCompat.requireViewById(this, R.id.main_tab_layout)
        // Only the shown tab is resumed, because the tab pages load in onResume.
        viewPager.adapter = MainFragmentsAdapter(supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // With 4 off-screen pages, all five tabs stay created, while only the shown one is
        // resumed.
        viewPager.offscreenPageLimit = 4
        tabLayout.setupWithViewPager(viewPager)
        // Names are matched by index, so main_tab_names must follow the adapter's page order. A
        // name beyond the last tab is skipped because getTabAt returns null.
        resources.getStringArray(R.array.main_tab_names).forEachIndexed { i, name ->
            tabLayout.getTabAt(i)?.text = name
        }
        // An out-of-range stored index is clamped, so 7 opens tab 4 and -1 opens tab 0. The tab is
        // set before the listener is added, so this first selection is never reported.
        viewPager.setCurrentItem(AppManager.defaultTabIdx.coerceIn(0, 4), false)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Reporter.getInstance().onBottomTabClick(EventValue.getMainBottomTabName(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Runs last in setup, so any screen opened from the intent lands on top of the default
        // tab.
        handleIntent(intent)
        setupWithViewModel(activityViewModel)
        activityViewModel.redPacketDialogInfo.observe(this, Observer { info ->
            val packet = info.packet?.takeIf { (it.id ?: 0) > 0 } ?: return@Observer
            // The dialog is kept in giftDialog so the activation result can be passed to it later.
            giftDialog = DownloadForGiftDialog(this).setOnReceiveClickListener {
                activityViewModel.activeRedPacket(packet.id.toString(), HYDeviceUtils.commitUniqueID(this))
            }.apply { show() }
        })
        activityViewModel.redPacketActiveSuccess.observe(this, Observer { giftDialog?.receiveSuccess(it) })
        // peiwan keeps its login in memory only: a start with a saved login fills it (and connects the chat) as the
        // login screen does.
        if (LoginManager.isLogin() && !LoginUtils.isLogin()) {
            ViewModelProviders.of(this).get(LoginViewModel::class.java).getDJInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so the packet is requested once and not on every
        // return to this screen.
        if (LoginManager.isLogin() && LoginManager.isCheckDownloadForGift()) {
            LoginManager.setCheckDownloadForGift(false)
            activityViewModel.getRedPacketInfo()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent keeps getIntent in step with the latest one delivered.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * A push that was tapped, a deep link (its path with the "id" parameter), or the start ad that
     * was tapped; at most one of them is set.
     */
    private fun handleIntent(intent: Intent) {
        intent.getBundleExtra("jpush_data")?.let {
            ClickNotificationHandler.clickNotification(this, it)
        }
        // An empty path is ignored. The id extra may be null and is passed on as it is.
        intent.getStringExtra("outside_jump_path")?.takeIf { it.isNotEmpty() }?.let {
            ARouter.getInstance().build(it)
                .withString("id", intent.getStringExtra("outside_jump_id"))
                .navigation(this)
        }
        intent.getParcelableExtra<StartAdvertResponse.Advert>("start_ad")?.let { openStartAd(it) }
    }

    private fun openStartAd(advert: StartAdvertResponse.Advert) {
        // A jump type not listed below opens nothing.
        when (advert.jumpType) {
            StartAdvertResponse.Advert.JUMP_RENT -> ARouter.getInstance().build("/experience/rent_account/list")
                .withString("game_id", advert.relationId)
                .navigation(this)
            StartAdvertResponse.Advert.JUMP_CLOUD -> ARouter.getInstance().build("/experience/cloud_game/demo")
                .withString("game_id", advert.relationId)
                .navigation(this)
            // The companion page keeps the ad's id for the order report (PwDataReportManager).
            StartAdvertResponse.Advert.JUMP_PEIWAN -> startActivity(Intent(this, PWHomeActivity::class.java)
                .putExtra("id", advert.relationId)
                .putExtra("start_advert_id", advert.id?.toString()))
            StartAdvertResponse.Advert.JUMP_WEB -> ARouter.getInstance().build("/common/web_view_input_frame")
                .withString("web_view_url", advert.relationUrl)
                .navigation(this)
            // A missing relation id is passed as an empty string.
            StartAdvertResponse.Advert.JUMP_CHAT_ROOM -> ChatRoomUtil.checkAndEnterRoom(this, advert.relationId ?: "")
        }
    }

    /**
     * Left sticky for YuewanFragment, which opens the companion page and removes it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNavigatePeiwan(message: NavigatePeiwanMessage) {
        viewPager.currentItem = 2
    }

    /**
     * Left sticky for ExperienceFragment, which opens the rent or cloud game page and removes it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNavigateExp(message: NavigateExpMessage) {
        viewPager.currentItem = 1
    }
}
