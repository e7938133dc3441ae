/*
 * Loads the order notice list from NoticeOrderViewModel into activity_notice_system, the layout
 * the system notice screen also uses, with initNoticeList wiring refresh and load more to the view
 * model.
 */
package com.callenix.app.hy.mine.message.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.mine.message.ui.adapter.NoticeOrderListAdapter
import com.callenix.app.hy.mine.viewmodel.NoticeOrderViewModel

/**
 * /mine/notice_order: my order notices, page by page; a row opens the order's H5 detail.
 */
class NoticeOrderActivity : TemplateBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_system)
        val viewModel = ViewModelProviders.of(this).get(NoticeOrderViewModel::class.java)
        setupWithViewModel(viewModel)
        val refresh = initNoticeList(this, R.string.notice_order_title, viewModel::refreshData, viewModel::loadMoreData)
        val list = findViewById<RecyclerView>(R.id.notice_recycler_view)
        viewModel.noticeOrderData.observe(this, Observer {
            // the view model posts the same growing list each time
            if (list.adapter == null) list.adapter = NoticeOrderListAdapter(this, it) else list.adapter?.notifyDataSetChanged()
            // Runs after a refresh or a load more alike, stopping both spinners and setting load
            // more from enableLoadMore.
            refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
        })
        // An error only stops the spinners; the list and load-more setting stay.
        viewModel.showError.observe(this, Observer { refresh.finishRefresh().finishLoadMore() })
        viewModel.refreshData()
    }
}
