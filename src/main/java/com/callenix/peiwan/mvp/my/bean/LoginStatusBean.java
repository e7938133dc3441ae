package com.callenix.peiwan.mvp.my.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * Answer of changeStatus, the companion's online status switch.
 */
public class LoginStatusBean extends BaseBean {
}
