/*
 * Lists the callbacks that MarryRoomHandler fires once it has decoded a room message, covering
 * matchmaking rounds and choices, public results and CP events, scores and rankings, seat
 * switching, team fights and the wheel. Arguments arrive already converted: uid keyed maps,
 * 0-based seat indexes, beans built from the "data" object, or plain strings and ints.
 */
package com.callenix.peiwan.socket;

import com.callenix.peiwan.mvp.chatroom.bean.BestBean;
import com.callenix.peiwan.mvp.chatroom.bean.CPBean;
import com.callenix.peiwan.mvp.chatroom.bean.CPPlaneBean;
import com.callenix.peiwan.mvp.chatroom.bean.CapBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightResult;
import com.callenix.peiwan.mvp.chatroom.bean.FightScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightStartSuccess;
import com.callenix.peiwan.mvp.chatroom.bean.UserScoreBean;
import com.callenix.peiwan.socket.requestbean.SwitchRoomBean;
import com.callenix.peiwan.socket.requestbean.TurntableResult;

import java.util.Map;

/**
 * Some callbacks come in pairs from one message, such as updatePublicStatus followed by
 * updateChooseStatus, or fightQueueUpdate followed by fightUidUpdate, so implementations can rely
 * on that order.
 */
public interface MarryRoomInterface {
    //    游戏进行到第几轮
    void stepChange(int step);

    //    游戏失败
    void startLoveFail(String message);

    //    选择爱
    void chooseLove(String opUid, String toUid);

    //    取消选择爱
    void cancelChooseLove(String opUid, String toUid);

    //    更新选择爱的状态
    void updateChooseStatus(Map<String, Integer> chooseLoveMap);

    //    投票下来
    void selectLoveDown(String to_uid);

    //    更新投票数据
    void updatePublicStatus(Map<String, String> stringStringMap);

    //    公示数据
    void publicLove(int opUidLocation, int toUidLocation, Map<String, String> chooseLoveMap1);

    //    CP
    void cpSuccess(CPBean cpBean);

    //    CP飞机动画
    void cpPlane(CPPlaneBean cpPlaneBean);

    //    美丽值更新
    void resetMeiliValue(Map<String, UserScoreBean> resetMeiliValueBean);

    //    超级话筒
    void resetCap(CapBean capBean);

    //    排行榜
    void bestUpdate(BestBean best);

    //    调换无法进行
    void switchError(String message);

    //    调换位置
    void switchSuccess(SwitchRoomBean switchRoomBean);

    //    团战开始
    void fightStart(FightStartSuccess fightStartSuccess);

    //    团战结束
    void fightEnd(FightResult fightResult);

    //    延迟推送
    void delaySuccess(int countDown);

    //    实时取当前队列最后uid
    void fightUidUpdate(String uid);

    //    团战结果马上更新
    void fightScoreReset(FightScoreBean fightScoreReset);

//    转盘

    //    转盘动画开始
    void wheelStart(int result);

    //    转盘取消点击
    void wheelCancel();

    //    点击转盘
    void wheel();

    //    转盘结果开奖
    void turntableResult(TurntableResult turntableResult);


}
