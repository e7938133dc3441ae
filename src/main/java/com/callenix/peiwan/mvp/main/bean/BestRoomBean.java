package com.callenix.peiwan.mvp.main.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * The favourite room shown on a personality card, e.g. {"room_name":"...","room_id":59}.
 */
public class BestRoomBean extends BaseBean {
}
