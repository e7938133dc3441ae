package com.callenix.peiwan.mvp.message.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One notice or assistant gift message of the message list.
 */
public class NoticeMessageBean extends BaseBean {
}
