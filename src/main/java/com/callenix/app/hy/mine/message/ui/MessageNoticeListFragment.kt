/*
 * Shows the notice tab in a plain RecyclerView: a click on the follow area routes to the follow
 * screen, and a click on a row routes by its position through itemRoutes. Rows get their kind
 * title as they attach, from their adapter position and itemTitles. The view model comes from the
 * hosting activity, and onResume asks it for the counts each time the tab comes back.
 */
package com.callenix.app.hy.mine.message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.mine.message.ui.adapter.MessageNoticeListAdapter
import com.callenix.app.hy.mine.viewmodel.MessageNoticeListViewModel
import com.callenix.app.libbase.template.BaseFragment
import kotlinx.android.synthetic.main.fragment_message_pager_item.view.*

/**
 * Notice tab of the message center: the follow entry and one row per notice kind, each opening its
 * list. The notice counts are fetched on every resume into the activity's view model, which
 * drives the tab's hint mark.
 */
class MessageNoticeListFragment : BaseFragment() {

    // Parallel arrays: entry i of itemRoutes opens the notice kind whose title is entry i of
    // itemTitles.
    private val itemRoutes = arrayOf("/mine/notice_system", "/mine/notice_order", "/mine/notice_zhw")
    private val itemTitles = intArrayOf(R.string.notice_system_title, R.string.notice_order_title, R.string.notice_zhw_title)

    private lateinit var viewModel: MessageNoticeListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_message_pager_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here and first used in onResume, which always follows onViewCreated, so the lateinit
        // is ready in time.
        viewModel = ViewModelProviders.of(requireActivity()).get(MessageNoticeListViewModel::class.java)
        view.recycler_view.layoutManager = LinearLayoutManager(activity)
        view.recycler_view.adapter = MessageNoticeListAdapter().apply {
            onItemClickListener = object : MessageNoticeListAdapter.OnItemClickListener {
                override fun onConcernLayoutClick(v: View) {
                    ARouter.getInstance().build("/mine/notice_follow").navigation(activity)
                }

                override fun onItemClick(v: View, position: Int) {
                    // getOrNull ignores a position outside 0 to 2, so such a click opens nothing.
                    itemRoutes.getOrNull(position)?.let { ARouter.getInstance().build(it).navigation(activity) }
                }
            }
        }
        // the notice rows share one layout and binding: each is named by its place, as onItemClick opens it
        view.recycler_view.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // A row without a tv_notice_kind view is left as it is.
                val kind = child.findViewById<TextView>(R.id.tv_notice_kind) ?: return
                // The title index is the adapter position minus 2: position 2 gets the system
                // title, position 4 the zhw title, and positions below 2 or above 4 get none. The
                // title is set on every attach, so a recycled row takes the title of its new
                // position.
                itemTitles.getOrNull(view.recycler_view.getChildAdapterPosition(child) - 2)?.let { kind.setText(it) }
            }

            override fun onChildViewDetachedFromWindow(child: View) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first included, so the counts refresh after coming back from a
        // notice list.
        viewModel.userNotification()
    }
}
