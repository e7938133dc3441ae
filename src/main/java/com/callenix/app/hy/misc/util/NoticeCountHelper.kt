package com.callenix.app.hy.misc.util

import com.callenix.app.hy.mine.model.vo.NoticeResponse
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean
import com.callenix.peiwan.util.LoginUtils

import io.reactivex.Observable

import org.litepal.LitePal

/**
 * Unread counts for the message badges: private chats come from the local chat store, notices
 * from the notice overview.
 */
object NoticeCountHelper {

    /** One row per chat partner, newest first, with its unread count (as in the peiwan chat list). */
    @JvmStatic
    fun getChatList(): Observable<ArrayList<MessageListBean>> = Observable.fromCallable {
        val list = ArrayList<MessageListBean>()
        val uid = LoginUtils.getUid()
        if (!LoginUtils.isLogin() || uid.isNullOrEmpty()) return@fromCallable list
        val cursor = LitePal.findBySQL("select * from ChatBean where uid = ? group by touid order by time desc", uid)
        cursor?.use {
            while (it.moveToNext()) {
                val bean = MessageListBean()
                bean.note = it.getString(it.getColumnIndex("content"))
                bean.touid = it.getString(it.getColumnIndex("touid"))
                bean.dateline = (it.getLong(it.getColumnIndex("time")) / 1000).toInt()
                bean.type = "chat"
                val user = LitePal.where("pw_uid=?", bean.touid).findFirst(ChatUserBean::class.java)
                bean.avatar = user?.avatar ?: ""
                bean.author = user?.pw_nick ?: "未知用户"
                bean.unread = unreadOf(bean.touid, uid).toString()
                list.add(bean)
            }
        }
        list
    }

    @JvmStatic
    fun getUnreadChatCount(list: List<MessageListBean>?): Int = list?.sumBy { it.unread?.toIntOrNull() ?: 0 } ?: 0

    @JvmStatic
    fun getUnreadNoticeCount(response: NoticeResponse?): Int = response?.run {
        (order_count ?: 0) + (system_count ?: 0) + (follow_count ?: 0) + (zhw_order_count ?: 0)
    } ?: 0

    /** Unread private chat messages of the signed-in user. */
    @JvmStatic
    fun getTotalUnreadCount(): Int {
        val uid = LoginUtils.getUid()
        if (!LoginUtils.isLogin() || uid.isNullOrEmpty()) return 0
        return LitePal.where("uid = ? and isRead = ?", uid, "0").count(ChatBean::class.java)
    }

    private fun unreadOf(touid: String?, uid: String): Int =
        LitePal.where("touid = ? and uid = ? and isRead = ?", touid, uid, "0").count(ChatBean::class.java)
}
