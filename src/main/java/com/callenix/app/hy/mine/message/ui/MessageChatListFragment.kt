/*
 * Shows the user's chat conversations in a RecyclerView, using the list published by a
 * MessageViewModel that is scoped to the host activity. A status layout switches between an empty
 * view and the list. onViewCreated builds the UI before it observes the view model, so the adapter
 * and status layout already exist when the first list arrives. Tapping a row opens
 * ChattingActivity for that row's touid. Long-pressing a "chat" row asks for confirmation, then
 * deletes that conversation's stored records and removes the row.
 */
package com.callenix.app.hy.mine.message.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.callenix.app.hy.R
import com.callenix.app.hy.mine.message.ui.adapter.MessageChatListAdapter
import com.callenix.app.hy.mine.viewmodel.MessageViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.libbase.eventbus.NavigatePeiwanMessage
import com.callenix.app.libbase.template.BaseFragment
import com.callenix.peiwan.db.DBManage
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity
import com.callenix.peiwan.util.dialog.PWDialog
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import kotlinx.android.synthetic.main.fragment_message_pager_item.view.*

import org.greenrobot.eventbus.EventBus

class MessageChatListFragment : BaseFragment() {
    private lateinit var viewModel: MessageViewModel
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * The adapter holds this exact list, so each update clears and refills it rather than
     * assigning a new one.
     */
    val allList = arrayListOf<MessageListBean>()
    private var chatList = arrayListOf<MessageListBean>()
    /**
     * Set on the first emission, so a recreated view of this same fragment does not trigger
     * another loadChatList.
     */
    private var flagInited = false
    private var adapter: MessageChatListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_message_pager_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
        initViewModel()
        if (!flagInited) {
            viewModel.loadChatList()
        }
    }

    private fun initViewModel() {
        // Uses the activity as the scope, so other fragments in that activity share the same
        // chatList; throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity ?: throw NullPointerException()).get(MessageViewModel::class.java)
        viewModel.chatList.observe(this, Observer {
            flagInited = true
            // An emission that compare finds equal to the last one accepted is ignored, so the
            // list is not re-sorted or redrawn.
            if (!chatList.isEmpty()) {
                val compare = compare(chatList, it)
                if (compare)
                    return@Observer
            }
            chatList = it
            allList.clear()
            allList.addAll(chatList)
            // Newest dateline first: with o1 at 100 and o2 at 200 the comparator returns 100, so
            // the entry at 200 sorts ahead.
            allList.sortWith(Comparator { o1, o2 -> (o2.dateline - o1.dateline).toInt() })
            if (allList.isEmpty()) {
                statusLayoutManager?.showEmptyLayout()
            } else {
                statusLayoutManager?.showSuccessLayout()
                adapter?.notifyDataSetChanged()
            }
        })

    }

    private fun initUI(view: View) {
        statusLayoutManager = HYStatusLayoutManagerBuilder(view.swipe_container)
            .setEmptyLayout(R.layout.layout_default_empty_chat)
            .setEmptyClickViewID(R.id.btn_default_refresh)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onEmptyChildClick(emptyView: View) {
                    // Sticky, so a subscriber that registers after this activity finishes still
                    // receives the navigation event.
                    EventBus.getDefault().postSticky(NavigatePeiwanMessage())
                    activity?.finish()
                }
            }).build()

        view.recycler_view.layoutManager = LinearLayoutManager(activity)
        adapter = MessageChatListAdapter(allList)
        view.recycler_view.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.setClass(activity ?: throw NullPointerException(), ChattingActivity::class.java)
            // The position indexes allList, the sorted list that the adapter displays.
            val messageListBean = allList[position]
            intent.putExtra("touid", messageListBean.touid)
            startActivity(intent)
        }
        adapter?.setOnItemLongClickListener { adapter, view, position ->
            val data = allList[position]
            // delete chat list
            if (data.type == "chat") {
                val dialog = PWDialog(activity)
                dialog.setContent("是否删除本条聊天记录？")
                dialog.setListener(object : PWDialog.OnClickListener {
                    override fun onRight() {
                        // Reads the entry again when deletion is confirmed, using the position
                        // captured at the long press.
                        val data = allList[position]
                        val touid = data.touid
                        DBManage.deleteAll(touid)
                        adapter.remove(position)
                    }

                    override fun onLeft() {
                    }
                })
                dialog.show()
            }
            false
        }
    }

    /**
     * 判断当前数据与原数据是否相同
     * @param a 原数据
     * @param b 当前数据
     * @return true:相同, false:不同
     */
    private fun compare(a: List<MessageListBean>, b: List<MessageListBean>): Boolean {
        // Compares entries position by position in the unsorted order, checking only unread and
        // note. A null in the old list counts as a change, so e.g. two 3-item lists whose second
        // unread is 0 versus 2 give false.
        if (a.size != b.size)
            return false
        a.indices.forEach {
            if (a[it].unread == null)
                return false
            if (a[it].unread != b[it].unread)
                return false
            if (a[it].note == null)
                return false
            if (a[it].note != b[it].note)
                return false
        }
        return true
    }
}
