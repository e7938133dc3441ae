/*
 * View contract for room PK, with callbacks for joining a team and showing a user's PK data.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;

import java.util.List;
import java.util.Map;

public interface IPKView extends IBaseView {
    void showJoinTeamSuccess(Map<String, List<PKUpdateScoreBean.PKCapacity>> map);

    void showPKPersonalData(PKPersonalData teamMemberBean);
}
