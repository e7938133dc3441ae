/*
 * Holds only the order id that the server returns after payment.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * Result of paying a room red packet: its order id, announced next on the room socket.
 */
public class RedPacketSendBean extends BaseBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
