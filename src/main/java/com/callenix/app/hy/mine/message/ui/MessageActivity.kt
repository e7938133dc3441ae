package com.callenix.app.hy.mine.message.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.mine.model.vo.NoticeResponse
import com.callenix.app.hy.mine.viewmodel.MessageNoticeListViewModel
import com.callenix.app.hy.mine.viewmodel.MessageViewModel
import com.callenix.app.hy.misc.tab.CustomTabHelper
import com.callenix.app.hy.misc.tab.CustomTabItem
import com.callenix.app.hy.misc.tab.getCustomTabAt
import com.callenix.app.hy.misc.util.NoticeCountHelper
import com.callenix.app.hy.misc.util.dimen
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean
import com.callenix.peiwan.mvp.chatsocket.event.RefreshUnreadEvent
import com.callenix.peiwan.mvp.chatsocket.event.StatusChangeEvent
import com.callenix.peiwan.socket.WebSocketManage
import com.callenix.peiwan.util.LoginUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageActivity : TemplateBaseActivity() {

    private val viewModel: MessageViewModel by lazy {
        ViewModelProviders.of(this).get(MessageViewModel::class.java)
    }
    private val noticeViewModel: MessageNoticeListViewModel by lazy {
        ViewModelProviders.of(this).get(MessageNoticeListViewModel::class.java)
    }

    /**
     * Once the user closes the hint, it stays hidden for the life of this activity even if
     * notifications are still off.
     */
    private var notificationShow = true

    private val mMessageChatListFragment: MessageChatListFragment by lazy {
        MessageChatListFragment()
    }

    private val mMessageNoticeListFragment: MessageNoticeListFragment by lazy {
        MessageNoticeListFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        initUI()
        initViewModel()
        // Registered after the view models are observed, so an unread refresh arriving at once
        // finds its observers in place; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        setNotificationSettingVisibility()
        // Uses the socket's current status so the bar is right before the first StatusChangeEvent
        // arrives.
        setNotificationBarVisibility(WebSocketManage.getInstance(this).getConnectStatus())
    }

    private fun initViewModel() {
        // The tab badge follows the unread count: any unread chat shows the hint, none hides it.
        viewModel.chatList.observe(this, Observer<ArrayList<MessageListBean>> { list ->
            hasNewMessage(0, NoticeCountHelper.getUnreadChatCount(list) > 0)
        })
        noticeViewModel.noticeResult.observe(this, Observer<NoticeResponse> { response ->
            hasNewMessage(1, NoticeCountHelper.getUnreadNoticeCount(response) > 0)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUnread(event: RefreshUnreadEvent) {
        refreshChatList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun statusChange(event: StatusChangeEvent) {
        setNotificationBarVisibility(event.connectStatus)
    }

    private fun hasNewMessage(index: Int, hasNewMessage: Boolean): CustomTabItem? {
        // Index 0 is the chat tab and 1 the notice tab, matching the order given to
        // CustomTabHelper.init; a missing tab yields null and nothing happens.
        return getCustomTabAt(findViewById(R.id.tab_layout_message), index)
                ?.run {
                    if (hasNewMessage)
                        showNotifyHint() else hideNotifyHint()
                }
    }


    private fun initUI() {
        initTitleLayout(findViewById(R.id.layout_title))
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            finish()
        }
        CustomTabHelper.init(
            findViewById(R.id.tab_layout_message)
            , findViewById(R.id.view_pager_message)
            , arrayOf(
                getString(R.string.chat) to mMessageChatListFragment,
                getString(R.string.notice) to mMessageNoticeListFragment
            ), itemWidth = dimen(com.callenix.app.hy.R.dimen.dp_16), textLayoutScale = 1.25F
        )

        findViewById<ImageButton>(R.id.btn_setting_close).setOnClickListener {
            findViewById<LinearLayout>(R.id.layout_setting_hint).visibility = View.GONE
            notificationShow = false
        }

        findViewById<LinearLayout>(R.id.layout_setting_hint).setOnClickListener {
            // Some devices may have no activity for this action; the failure is only logged so the
            // tap does nothing.
            try {
                var intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The string form of the app details settings action, with the package URI
                // selecting this app's page.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun refreshChatList() {
        if (!LoginUtils.isLogin()) {
            return
        }
        // A logged-in state with an empty uid is treated like logged out, and no chat list is
        // requested.
        if ("" == LoginUtils.getUid()) {
            return
        }
        viewModel.loadChatList()
    }


    private fun setNotificationBarVisibility(connectStatus: Int) {
    }

    private fun setNotificationSettingVisibility() {
        // Respects a hint the user already closed in this activity.
        if (!notificationShow) return
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            findViewById<LinearLayout>(R.id.layout_setting_hint).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_setting_hint).visibility = View.GONE
        }
    }
}
