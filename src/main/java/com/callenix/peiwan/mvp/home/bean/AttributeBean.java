package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One attribute filter offered over the companion list.
 */
public class AttributeBean extends BaseBean {
}
