/*
 * A serializable container that pairs a list of MessageListBean entries with a MatchNum of count
 * figures. Both are exposed through plain getters and setters.
 */
package com.callenix.peiwan.mvp.chatsocket.bean;

import java.io.Serializable;
import java.util.List;

public class SystemMessageBean implements Serializable {


    private List<MessageListBean> msg;
    private MatchNum matchNum;

    public void setMsg(List<MessageListBean> msg) {
        this.msg = msg;
    }

    public List<MessageListBean> getMsg() {
        return msg;
    }


    public void setMatchNum(MatchNum matchNum) {
        this.matchNum = matchNum;
    }

    public MatchNum getMatchNum() {
        return matchNum;
    }

    /**
     * MatchNum is a non-static inner class, so each instance holds a reference to an enclosing
     * SystemMessageBean. Serializing a MatchNum therefore also writes that outer object.
     */
    public class MatchNum implements Serializable {
        private int countNum;
        private int availableTimes;
        private int useTimes;

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setAvailableTimes(int availableTimes) {
            this.availableTimes = availableTimes;
        }

        public int getAvailableTimes() {
            return availableTimes;
        }

        public void setUseTimes(int useTimes) {
            this.useTimes = useTimes;
        }

        public int getUseTimes() {
            return useTimes;
        }
    }
}
