/*
 * Base for countdown values: hour, minute and second shown by getTimeText.
 */
package com.callenix.peiwan.widget.countdown;

public abstract class BaseCountdownTime {

    protected int hour;

    protected int minute;

    protected int second;


    abstract String getTimeText();

}
