/*
 * Sets up the shared notice list scaffold through initNoticeList, then draws the follow list from
 * MessageConcernViewModel's live data. The first followData post creates the adapter with its
 * click handlers; later posts only notify it. A follow toggle goes to the view model with the
 * row's position, and the answer comes back through followStatus to update that row. Every outcome
 * of a page load, data or error, stops the refresh and load-more spinners.
 */
package com.callenix.app.hy.mine.message.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityMessageConcernBinding
import com.callenix.app.hy.mine.message.ui.adapter.MessageConcernListAdapter
import com.callenix.app.hy.mine.viewmodel.MessageConcernViewModel

/**
 * /mine/notice_follow: who followed me, page by page; follow back from a row, or open the fan's profile.
 */
class NoticeFollowActivity : TemplateBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned binding is not kept; every view is reached by id, here and in
        // initNoticeList.
        DataBindingUtil.setContentView<ActivityMessageConcernBinding>(this, R.layout.activity_message_concern)
        val viewModel = ViewModelProviders.of(this).get(MessageConcernViewModel::class.java)
        setupWithViewModel(viewModel)
        val refresh = initNoticeList(this, R.string.notice_follow_title, viewModel::refreshData, viewModel::loadMoreData)
        val list = findViewById<RecyclerView>(R.id.notice_recycler_view)
        viewModel.followData.observe(this, Observer {
            // the view model posts the same growing list each time
            if (list.adapter == null) list.adapter = MessageConcernListAdapter(this, it).apply {
                // A null userId is passed on as null.
                onConcernClickListener = { position, item -> viewModel.toggleFollow(position, item.userId?.toString()) }
                onAvatarClickListener = { _, item ->
                    ARouter.getInstance().build("/user/user_data").withString("user_id", item.userId?.toString()).navigation()
                }
            } else list.adapter?.notifyDataSetChanged()
            // Both spinners stop whichever one was running, and load more follows the view model's
            // flag after each page.
            refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
        })
        // followStatus carries the row position and the answer; a null answer sets status 0.
        viewModel.followStatus.observe(this, Observer {
            (list.adapter as? MessageConcernListAdapter)?.updateFollowStatus(it.first, it.second?.followStatus ?: 0)
        })
        // An error stops the spinners but keeps the list and the load-more setting.
        viewModel.showError.observe(this, Observer { refresh.finishRefresh().finishLoadMore() })
        // The first page is requested only after all observers are registered.
        viewModel.refreshData()
    }
}
