/*
 * Request payload built from three strings, room_id, op_uid and type, all passed to the
 * constructor; it extends BaseRequestBean and adds no behavior beyond holding these values.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.socket.requestbean.BaseRequestBean;

public class ReceSendMsgBean extends BaseRequestBean {
    public String room_id ;
    public String op_uid ;
    public String type ;
//            "type" : "enable" // 能否发消息 disable 屏蔽     enable 解除
    public ReceSendMsgBean(String room_id,String op_uid,String type){
        this.room_id = room_id ;
        this.op_uid = op_uid ;
        this.type = type ;
    }
}
