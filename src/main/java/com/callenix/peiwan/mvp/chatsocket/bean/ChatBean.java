/*
 * Represents one chat message that is stored locally through LitePal, shown by a multi-type list
 * adapter and sorted by time. Socket JSON goes through createBeanBySocket, which builds the bean
 * and, as a side effect, upserts the sender's ChatUserBean keyed by pw_uid. itemType encodes both
 * direction and kind: values below 10 are the other party's messages, values of 10 and up are this
 * user's own, and -1 marks location 3 records. save refuses a bean that is missing either uid.
 */
package com.callenix.peiwan.mvp.chatsocket.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import org.litepal.crud.LitePalSupport;

public class ChatBean extends LitePalSupport implements MultiItemEntity, Comparable<ChatBean> {
    public int id;

    public String touid; //我接收方
    public String uid;  //我自己
    public long time;
    public String path; //本地内容
    public String file;
    public int voiceSecond;

    public long chat_id;
    public long sequence_id;
    public String session_id;
    /**
     * Stays -1 for received messages. The constructor sets 10 for own messages, and
     * createBeanBySocket sets 11 for own messages loaded from the server.
     */
    public int status = -1; //发送状态,T收到，我会先保存 send状态  leave留言状态X
    /**
     * 0 for received messages, -1 for own messages and for location 3 records.
     */
    public int isRead;
    public String content;

    /**
     * Returned by getItemType, so it selects the adapter layout for the row.
     */
    public int itemType;

    public ChatBean(String content, String touid, String uid, int type, long time) {
        this.content = content;
        this.itemType = type;

        this.touid = touid;
        this.uid = uid;
        this.time = time;

        // For example, type 11 gets status 10 and isRead -1. Type 1 keeps status -1 and isRead 0.
        if (type >= 10) { //发送的默认成功
            status = 10;
            isRead = -1;
        }
    }

    public ChatBean() {

    }

    public static ChatBean createBeanBySocket(String msg) {
        ChatBean bean = null;
        ServerChatBean biBean = new Gson().fromJson(msg, ServerChatBean.class);

        //todo 这里先作为bean工厂，保存用户信息
        new ChatUserBean(biBean.getUserid(), biBean.getNickname(), biBean.getAvatar()).saveOrUpdate("pw_uid=?", biBean.getUserid());


        bean = new ChatBean();
        bean.chat_id = biBean.getChat_id();
        bean.sequence_id = biBean.getSequence_id();
        bean.session_id = biBean.getSession_id();
        bean.content = biBean.getContent();

        //这个是发送给我的，我一定是收方
        bean.uid = biBean.getTo_uid();
        // The sender goes into touid and the receiver into uid, so for incoming messages touid
        // holds the other party.
        bean.touid = biBean.getUserid();

        // A missing or non-positive timestamp falls back to the local clock. Otherwise seconds
        // become milliseconds, so 1500 gives 1500000, and the cast makes the multiplication happen
        // in long.
        if (biBean.getTimestamp() <= 0)
            bean.time = System.currentTimeMillis();
        else
            bean.time = (long) biBean.getTimestamp() * 1000;

        if (biBean.getLocation() == 1) { //自己查到的 对方发送的
            bean.isRead = 0;
            switch (biBean.getMsg_type()) {
                case "text":
                    bean.itemType = 0;
                    break;
                case "image":
                    bean.itemType = 1;
                    break;
                case "voice":
                    bean.itemType = 2;
                    break;
                case "phone":
                    // Any content from the server is replaced with fixed text for phone messages.
                    bean.content = "未接来电";
                    bean.itemType = 3;
                    break;
                case "gift":
                    bean.itemType = 4;
                    break;
                case "admin_gift":
                    bean.itemType = 5;
                    break;
                case "chat_room":
                    bean.itemType = 6;
                // Adds nothing. A chat_room message runs into this case and keeps itemType 6,
                // while a task message keeps the default itemType 0.
                case "task":

                    break;
                default:
                    bean.itemType = 0;
                    break;
            }
        }

        // Own messages get status 11. A phone message still gets itemType 3, the same value as an
        // incoming phone message.
        if (biBean.getLocation() == 2) { //自己查到的 自己发送的

            bean.isRead = -1;
            bean.status = 11;
            switch (biBean.getMsg_type()) {
                case "text":
                    bean.itemType = 10;
                    break;
                case "image":
                    bean.itemType = 11;
                    break;
                case "voice":
                    bean.itemType = 12;
                    break;
                case "phone":
                    bean.content = "未接来电";
                    bean.itemType = 3;
                    break;
                case "gift":
                    bean.itemType = 14;
                    break;
                case "admin_gift":
                    bean.itemType = 15;
                    break;
                case "chat_room":
                    bean.itemType = 16;
                    break;
                case "task":
                    // An own task message yields null instead of a bean, so callers must handle a
                    // null result.
                    return null;
                default:
                    bean.itemType = 10;
                    break;
            }
        }

        // Any location other than 1, 2 or 3 leaves itemType 0, isRead 0 and status -1.
        if (biBean.getLocation() == 3) {
            bean.isRead = -1;
            bean.itemType = -1;
        }

        return bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int compareTo(ChatBean chatBean) {
        // Sorts in ascending order of time, oldest first.
        return Long.compare(time, chatBean.time);
    }

    @Override
    public boolean save() {
        // The non-short-circuit | evaluates both checks and returns false without writing if
        // either uid is null.
        if (touid == null | uid == null) return false;
        return super.save();
    }
}
