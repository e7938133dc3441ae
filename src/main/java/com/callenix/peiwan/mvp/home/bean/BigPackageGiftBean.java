package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One gift, prop or gold bean item of the big gift package.
 */
public class BigPackageGiftBean extends BaseBean {
}
