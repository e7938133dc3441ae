/*
 * Tracks chat messages awaiting a server reply in a static map keyed by message id. add registers
 * a message, delete settles one as sent, and error settles every pending one as failed. Each
 * settlement writes a status to the stored ChatBean row through LitePal and posts an EventBus
 * event.
 */
package com.callenix.peiwan.socket;

import android.content.ContentValues;

import com.callenix.peiwan.mvp.chatsocket.MessageSendFail;
import com.callenix.peiwan.mvp.chatsocket.MessageSendSuccess;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 发送队列可靠消息
 */
public class ChatQueue {

    /**
     * LinkedHashMap keeps insertion order; adding an id already present replaces the bean but
     * keeps its first position.
     */
    public static Map<Integer, ChatBean> queue = new LinkedHashMap<>();


    public static void add(ChatBean chatBean) {
        queue.put(chatBean.id, chatBean);
    }

    /**
     * Removes through the iterator, so the map is not changed behind the loop; an unknown id
     * updates no row and posts nothing.
     */
    public static void delete(int id) {
        Iterator iter = queue.keySet().iterator();
        while (iter.hasNext()) {
            int key = (int) iter.next();
            if (key == id) {
                iter.remove();
                ContentValues locationLog = new ContentValues();
                locationLog.put("status", 11);
                LitePal.update(ChatBean.class, locationLog, id);
                EventBus.getDefault().post(new MessageSendSuccess(id));
            }
        }

    }

    /**
     * Entries stay in the map, so a later delete of the same id still sets status 11 and posts
     * success.
     */
    public static void error() {
        for (Integer id : queue.keySet()) {
            ContentValues locationLog = new ContentValues();
            locationLog.put("status", 12);
            LitePal.update(ChatBean.class, locationLog, (int) id);
            EventBus.getDefault().post(new MessageSendFail(id));
        }
    }


}
