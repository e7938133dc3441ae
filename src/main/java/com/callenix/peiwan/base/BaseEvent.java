/*
 * Empty base type that event classes extend; it carries no fields or behaviour.
 */
package com.callenix.peiwan.base;

/**
 * 事件基础类
 */
public class BaseEvent {

    public BaseEvent() {

    }

}
