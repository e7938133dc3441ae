/*
 * Event carrying an unread count; as a data class it compares by value.
 */
package com.callenix.app.libbase.eventbus

data class UpdateUnreadUI(val unreadCount: Int)
