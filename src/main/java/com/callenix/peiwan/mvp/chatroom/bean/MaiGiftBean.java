/*
 * Wraps one MemberInfo with a selection flag and a position index, built through one of two
 * constructors and changed afterwards through setters.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class MaiGiftBean extends BaseBean {
    //是否选中
    private boolean isCheck;
    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * memberInfo keeps the reference passed in, so later changes to that MemberInfo object show
     * through this bean.
     */
    private MemberInfo memberInfo;
    private int position;
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    public MaiGiftBean(boolean isCheck, MemberInfo memberInfo, int position) {
        this.isCheck = isCheck;
        this.memberInfo = memberInfo;
        this.position = position;
    }

    /**
     * This overload takes no position argument, so position stays 0 unless setPosition is called
     * afterwards.
     */
    public MaiGiftBean(boolean isCheck, MemberInfo memberInfo) {
        this.isCheck = isCheck;
        this.memberInfo = memberInfo;
        this.position = position;
    }


}
