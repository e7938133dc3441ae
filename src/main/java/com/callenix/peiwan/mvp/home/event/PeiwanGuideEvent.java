/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.callenix.peiwan.mvp.home.event;

public class PeiwanGuideEvent {
}
