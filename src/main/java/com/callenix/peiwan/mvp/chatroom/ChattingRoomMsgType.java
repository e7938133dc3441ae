package com.callenix.peiwan.mvp.chatroom;

/**
 * Message type codes; the values are not in numeric order, and 14 is not used.
 */
public interface ChattingRoomMsgType {
    //文字聊天消息
    int chat = 1;
    //进入/离开/关注房间消息
    int joinOrLeave = 2;
    //送礼消息
    int sendGift = 3;
    //欢迎语消息
    int welcoming = 4;
    //推送发送红包
    int sendRedPacket = 5;
    //推送领取红包
    int pickRedPacket = 6;
    //推送红包领完
    int redPacketGone = 7;
    //推送红包警告
    int redPacketWarn = 8;
    //推送麦位禁言/关闭
    int micOnOrOff = 9;
    //推送布局居中
    int layoutCenter = 10;
    //骰子
    int gameSezi = 11;
    //猜拳
    int gameShitou = 12;
    //开牌
    int gamePuke = 13;
    //表情
    int emoji = 16;
    //图片
    int image = 15;
    //守护推送
    int guardMsg = 18;
    //转盘抽奖
    int luckTurntable = 17;
    //摇一摇
    int shake = 19;
    int notice = 20;
    //宝箱领奖
    int treasurebox = 21;
    int breakEgg = 22;


}
