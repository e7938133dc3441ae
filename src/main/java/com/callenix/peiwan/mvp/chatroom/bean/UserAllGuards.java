/*
 * Pairs a pw_uid with a list of GuardBean entries, each holding uid, pw_uid, guard_cfg_id and
 * max_end_time. All access goes through plain getters and setters with no parsing or checking, so
 * the values are only whatever a caller sets.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import java.util.List;

public class UserAllGuards extends BaseBean {

    private int pw_uid;
    private List<GuardBean> guard;

    public int getPw_uid() {
        return pw_uid;
    }

    public void setPw_uid(int pw_uid) {
        this.pw_uid = pw_uid;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean; it is
     * null until setGuard is called.
     */
    public List<GuardBean> getGuard() {
        return guard;
    }

    public void setGuard(List<GuardBean> guard) {
        this.guard = guard;
    }

    /**
     * Declared static, so entries can be created without an enclosing UserAllGuards instance, for
     * example by code that builds the list first and then calls setGuard.
     */
    public static class GuardBean {

        private int uid;
        private int pw_uid;
        private int guard_cfg_id;
        private long max_end_time;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getPw_uid() {
            return pw_uid;
        }

        public void setPw_uid(int pw_uid) {
            this.pw_uid = pw_uid;
        }

        public int getGuard_cfg_id() {
            return guard_cfg_id;
        }

        public void setGuard_cfg_id(int guard_cfg_id) {
            this.guard_cfg_id = guard_cfg_id;
        }

        public long getMax_end_time() {
            return max_end_time;
        }

        public void setMax_end_time(int max_end_time) {
            this.max_end_time = max_end_time;
        }
    }
}
