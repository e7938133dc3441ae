/*
 * Calls onLoadMore when a downward scroll brings the adapter's last item into view. Subclasses
 * supply pageSize, the loading flag and the start state. Each scroll recomputes from the item
 * count whether the data has ended, and the load is posted to the RecyclerView instead of running
 * inside the scroll callback.
 */
package com.callenix.app.hy.misc

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener : RecyclerView.OnScrollListener() {

    private var loadEnd: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = recyclerView.adapter ?: return
        // A partial last page means the end: with pageSize 20, 40 items give remainder 0 and
        // loading can continue, while 45 give 5, so loading stops. A pageSize of 0 makes this
        // throw ArithmeticException.
        loadEnd = adapter.itemCount % pageSize > 0
        // 处于起始状态时不视为加载结束
        if (isStart()) {
            loadEnd = false
        }

        // 向上滑动、正在加载或者数据已经加载结束时不继续加载
        if (dy < 0 || isDataLoading() || loadEnd) {
            return
        }
        //真正的线性布局管理器
        val layoutManager =
            recyclerView.layoutManager as LinearLayoutManager? ?: return

        recyclerView.scrollState

        //对最后一个条目进行判断,列表有子View,并且最后一个View显示了
        val isLastRowShow = layoutManager.childCount > 0
                && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1

        //达到加载更多的要求,距离底部开始加载数据
        if (isLastRowShow) {
            //加载数据
            recyclerView.post(loadMoreRunnable)
        }
    }

    abstract fun onLoadMore()

    abstract val pageSize: Int

    abstract fun isDataLoading(): Boolean

    abstract fun isStart(): Boolean

    private val loadMoreRunnable = Runnable { onLoadMore() }
}
