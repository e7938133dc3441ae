package com.callenix.peiwan.mvp.main.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * The best friend shown on a personality card.
 */
public class BestFriendBean extends BaseBean {
}
