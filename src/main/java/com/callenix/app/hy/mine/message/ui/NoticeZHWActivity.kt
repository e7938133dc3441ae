/*
 * Shows the notice list of NoticeZHWViewModel with an adapter made before any data: each
 * noticeZHWList post goes to adapter.update, then the spinners stop and load more follows
 * enableLoadMore. Unlike the other notice screens it watches errorMessage, not showError, to stop
 * the spinners on failure.
 */
package com.callenix.app.hy.mine.message.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.mine.message.ui.adapter.NoticeZHWListAdapter
import com.callenix.app.hy.mine.viewmodel.NoticeZHWViewModel

/**
 * /mine/notice_zhw: my rent (game account) notices, page by page.
 */
class NoticeZHWActivity : TemplateBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_system)
        val viewModel = ViewModelProviders.of(this).get(NoticeZHWViewModel::class.java)
        setupWithViewModel(viewModel)
        val refresh = initNoticeList(this, R.string.notice_zhw_title, viewModel::refreshData, viewModel::loadMoreData)
        // Unlike the order and follow screens, each post is passed in through update instead of
        // the adapter keeping the first list.
        val adapter = NoticeZHWListAdapter()
        findViewById<RecyclerView>(R.id.notice_recycler_view).adapter = adapter
        viewModel.noticeZHWList.observe(this, Observer {
            adapter.update(it)
            refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
        })
        viewModel.errorMessage.observe(this, Observer { refresh.finishRefresh().finishLoadMore() })
        viewModel.refreshData()
    }
}
