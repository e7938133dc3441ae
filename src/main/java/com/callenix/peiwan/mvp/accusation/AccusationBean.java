/*
 * One report reason; its text is displayed in the list and is also sent as content for dynamic
 * reports.
 */
package com.callenix.peiwan.mvp.accusation;

public class AccusationBean {

    public AccusationBean(String content) {
        this.content = content;
    }

    public String content;


}
