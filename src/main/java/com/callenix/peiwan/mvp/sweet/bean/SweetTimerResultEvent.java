/*
 * An event extending BaseEvent that carries the public ints second and result.
 */
package com.callenix.peiwan.mvp.sweet.bean;

import com.callenix.peiwan.base.BaseEvent;

public class SweetTimerResultEvent extends BaseEvent {
    public int second;
    public int result;
}
