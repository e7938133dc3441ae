/*
 * Payload holding a single pw_uid string.
 */
package com.callenix.peiwan.socket.requestbean;

public class RecommendPW extends BaseRequestBean {
    public String pw_uid;

    public RecommendPW(String pw_uid) {
        this.pw_uid = pw_uid;
    }
}
