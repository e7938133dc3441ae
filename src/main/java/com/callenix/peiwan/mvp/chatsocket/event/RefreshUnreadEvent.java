/*
 * A marker event with no fields of its own, so only its type tells receivers anything.
 */
package com.callenix.peiwan.mvp.chatsocket.event;

import com.callenix.peiwan.base.BaseEvent;

public class RefreshUnreadEvent extends BaseEvent {
}
