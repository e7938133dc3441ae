/*
 * Empty marker class; its type alone serves as the event.
 */
package com.callenix.app.libbase.misc

class PWOrderEvent
