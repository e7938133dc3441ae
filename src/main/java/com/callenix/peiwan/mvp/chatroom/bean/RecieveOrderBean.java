package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * The orders_info of a send_orders socket message.
 */
public class RecieveOrderBean extends BaseBean {
}
