/*
 * Holds the system notice screen and initNoticeList, the setup shared by the notice screens. The
 * screen gives its adapter the view model's noticeSystemList at once and treats each
 * noticeSystemData post only as a signal to redraw. initNoticeList finds the title bar, back
 * button, title text, list and refresh layout by id in the activity's layout, so any layout used
 * with it must hold all of them.
 */
package com.callenix.app.hy.mine.message.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityNoticeSystemBinding
import com.callenix.app.hy.mine.message.ui.adapter.NoticeSystemListAdapter
import com.callenix.app.hy.mine.viewmodel.NoticeSystemViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * /mine/notice_system: the system notices, page by page; a row opens /mine/message_detail.
 */
class NoticeSystemActivity : TemplateBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityNoticeSystemBinding>(this, R.layout.activity_notice_system)
        val viewModel = ViewModelProviders.of(this).get(NoticeSystemViewModel::class.java)
        setupWithViewModel(viewModel)
        val refresh = initNoticeList(this, R.string.notice_system_title, viewModel::refreshData, viewModel::loadMoreData)
        val list = findViewById<RecyclerView>(R.id.notice_recycler_view)
        // The adapter reads noticeSystemList directly, so new pages show only if the view model
        // changes that same list in place.
        list.adapter = NoticeSystemListAdapter(this, viewModel.noticeSystemList)
        viewModel.noticeSystemData.observe(this, Observer {
            // The posted value itself is not read.
            list.adapter?.notifyDataSetChanged()
            refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
        })
        viewModel.showError.observe(this, Observer { refresh.finishRefresh().finishLoadMore() })
        viewModel.refreshData()
    }
}

/**
 * The title bar, the list and its pull-to-refresh / load-more of a notice screen (activity_notice_system or
 * activity_message_concern).
 */
internal fun initNoticeList(activity: TemplateBaseActivity, titleId: Int, refresh: () -> Unit, loadMore: () -> Unit): SmartRefreshLayout {
    // The ids are looked up in the activity's current content, so setContentView must run first.
    activity.initTitleLayout(activity.findViewById(R.id.notice_title_layout))
    activity.findViewById<View>(R.id.notice_back_btn).setOnClickListener { activity.finish() }
    activity.findViewById<TextView>(R.id.notice_title_tv).setText(titleId)
    activity.findViewById<RecyclerView>(R.id.notice_recycler_view).layoutManager = LinearLayoutManager(activity)
    return activity.findViewById<SmartRefreshLayout>(R.id.notice_refresh_layout).apply {
        // Load more starts off; each screen turns it on from its view model's enableLoadMore once
        // a page arrives.
        setEnableLoadMore(false)
        // The listeners only call through; the screen's observers stop the spinners.
        setOnRefreshListener { refresh() }
        setOnLoadMoreListener { loadMore() }
    }
}
