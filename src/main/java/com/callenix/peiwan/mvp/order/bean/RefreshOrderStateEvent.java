package com.callenix.peiwan.mvp.order.bean;

import com.callenix.peiwan.base.BaseEvent;

/**
 * 刷新状态
 */
public class RefreshOrderStateEvent extends BaseEvent {
}
