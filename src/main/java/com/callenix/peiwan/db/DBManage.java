package com.callenix.peiwan.db;

import android.content.ContentValues;

import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

/**
 * 类描述: 数据库管理类
 */
public class DBManage {
    /**
     * 通过条件查询
     */
    public static ChatBean where(String... str) {
        return LitePal.where(str).findFirst(ChatBean.class);
    }

    /**
     * 通过id查询
     */
    public static ChatBean find(long id) {
        return LitePal.find(ChatBean.class, id);
    }

    /**
     * 查询全部聊天信息
     */
    public static List<ChatBean> findAll(String touid) {
        // Every chat query is scoped to the logged-in uid, so another account's local history on
        // the same device is never returned.
        return LitePal.where("uid=? and touid = ?", LoginUtils.getUid(), touid).find(ChatBean.class);
    }

    /**
     * 分页查询聊天信息
     * 每次30条，按时间倒序取当前页，再排序返回
     */
    public static List<ChatBean> findByPage(String touid, int page) {
        // A page number below 1 would give a negative offset, so it returns an empty list instead
        // of querying.
        if (page < 1) {
            return new ArrayList<>();
        }
        // Page n skips (n-1)*30 rows of the newest-first order, so page 1 is the 30 latest
        // messages and page 2 is rows 31 to 60.
        List<ChatBean> chatBeanList = LitePal.where("uid=? and touid = ?", LoginUtils.getUid(), touid).order("time desc").limit(30).offset((page - 1) * 30).find(ChatBean.class);
        // The page is fetched newest first and then re-sorted by ChatBean's own ordering before it
        // is returned.
        Collections.sort(chatBeanList);
        return chatBeanList;
    }


    /**
     * 查询最后一条聊天记录
     */
    public static ChatBean findLast(String touid) {
        // Returns null when the conversation has no stored rows.
        return LitePal.where("uid=? and touid = ?", LoginUtils.getUid(), touid).findLast(ChatBean.class);
    }

    /**
     * 查询limit条聊天记录，时间倒序
     */
    public static List<ChatBean> findLimit(String touid, int limit) {
        // Gives the newest limit rows, newest first; unlike findByPage the result is not
        // re-sorted.
        return LitePal.where("uid=? and touid = ?", LoginUtils.getUid(), touid).order("time desc").limit(limit).find(ChatBean.class);
    }

    /**
     * 查找未读消息
     */
    public static List<ChatBean> findUnread() {
        // isRead is stored as the string "0" or "1"; "1" is written by changeHasRead.
        return LitePal.where("uid=? and isRead = ?", LoginUtils.getUid(), "0").order("time desc").find(ChatBean.class);
    }

    public static int findUnreadSum() {
        return LitePal.where("uid=? and isRead = ?", LoginUtils.getUid(), "0").count(ChatBean.class);
    }

    /**
     * 单个用户的未读消息
     */
    public static List<ChatBean> findUnread(String touid) {
        return LitePal.where("uid=? and isRead = ? and touid=?", LoginUtils.getUid(), "0", touid).order("time desc").find(ChatBean.class);
    }

    /**
     * 删除某个聊天的所有聊天类容
     */
    public static void deleteAll(String touid) {
        LitePal.deleteAll(ChatBean.class, "uid=? and touid = ?", LoginUtils.getUid(), touid);
    }

    /**
     * 通过id删除某一条
     */
    public static void delete(long id) {
        LitePal.delete(ChatBean.class, id);
    }

    /**
     * 查询保存的用户nick
     */
    public static String findUserNick(String pwUid) {
        // findFirst returns null when no ChatUserBean is saved for pwUid, so reading pw_nick then
        // throws a NullPointerException.
        return LitePal.where("pw_uid=?", pwUid).findFirst(ChatUserBean.class).pw_nick;
    }


    /**
     * 查询保存的用户avatar
     */
    public static String findUserAvatar(String pwUid) {
        // Throws a NullPointerException in the same way when no user row exists.
        return LitePal.where("pw_uid=?", pwUid).findFirst(ChatUserBean.class).avatar;
    }


    /**
     * 通过touid改变之前所有消息已读状态
     */
    public static void changeHasRead(String touid) {
        ContentValues values = new ContentValues();
        values.put("isRead", "1");
        // Only rows of the current uid are marked read, whatever their time.
        LitePal.updateAll(ChatBean.class, values, "touid = ? and uid = ?", touid, LoginUtils.getUid());
    }


    /**
     * 修改之前消息转圈的消息状态
     */
    public static void changeSendFail() {
        ContentValues values = new ContentValues();
        values.put("status", "12");
        // Every row with status 10 becomes 12, for all users, because the filter has no uid
        // condition.
        LitePal.updateAll(ChatBean.class, values, "status = ?", "10");
    }



    /**
     * 更新语音文件路径
     */
    public static void updateVoicePath(String content, String filePath) {
        ContentValues values = new ContentValues();
        values.put("file", filePath);
        // Matches on content, so every message with the same content gets the same file path.
        LitePal.updateAll(ChatBean.class, values, "content = ?", content);
    }
}
