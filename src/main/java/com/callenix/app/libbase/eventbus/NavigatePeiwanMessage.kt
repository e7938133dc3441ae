/*
 * Empty marker type with no fields; its class alone identifies it.
 */
package com.callenix.app.libbase.eventbus

class NavigatePeiwanMessage
