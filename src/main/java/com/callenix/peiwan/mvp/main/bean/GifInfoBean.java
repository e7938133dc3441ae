package com.callenix.peiwan.mvp.main.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One animated gift resource listed by gifInfo.
 */
public class GifInfoBean extends BaseBean {
}
