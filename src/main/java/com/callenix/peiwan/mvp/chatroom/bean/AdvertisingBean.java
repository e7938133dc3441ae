package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * 聊天室列表页的广告位；列表回调原样交出，字段由使用方读取。
 */
public class AdvertisingBean extends BaseBean {
}
