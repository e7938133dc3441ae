package com.callenix.peiwan.net;

import com.callenix.baselibrary.retrofit.response.BaseResponse;
import com.callenix.peiwan.bean.ChatToken;
import com.callenix.peiwan.bean.GiftList;
import com.callenix.peiwan.bean.GiftPrice;
import com.callenix.peiwan.bean.MoneyBean;
import com.callenix.peiwan.bean.PreviewInfoBean;
import com.callenix.peiwan.mvp.chatroom.bean.AgoraTokenBean;
import com.callenix.peiwan.mvp.chatroom.bean.ChatRoomListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GameBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.GrabBoxBean;
import com.callenix.peiwan.mvp.chatroom.bean.GuardCheckBean;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.peiwan.mvp.chatroom.bean.GuardRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.HostOperLogBean;
import com.callenix.peiwan.mvp.chatroom.bean.InnerRankList;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.bean.LoveWallListBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.OrderCenterBean;
import com.callenix.peiwan.mvp.chatroom.bean.OrderSetPushBean;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.PkRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketSendBean;
import com.callenix.peiwan.mvp.chatroom.bean.RondaBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomAllUserBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomConfigBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserDetail;
import com.callenix.peiwan.mvp.chatroom.bean.SendOrderBean;
import com.callenix.peiwan.mvp.chatroom.bean.ServiceBean;
import com.callenix.peiwan.mvp.chatroom.bean.SetHostBean;
import com.callenix.peiwan.mvp.chatroom.bean.ShowOrderBean;
import com.callenix.peiwan.mvp.chatroom.bean.SingleRecordBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserAllGuards;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.WeekStarRedPeopleBean;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter;
import com.callenix.peiwan.mvp.chatroom.roompk.PKPersonalData;
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean;
import com.callenix.peiwan.mvp.chatsocket.bean.SystemMessageBean;
import com.callenix.peiwan.mvp.guide.AppStartBean;
import com.callenix.peiwan.mvp.home.bean.HomeBean;
import com.callenix.peiwan.mvp.home.bean.PWListResponseBean;
import com.callenix.peiwan.mvp.login.bean.LoginBean;
import com.callenix.peiwan.mvp.main.bean.GifInfoBean;
import com.callenix.peiwan.mvp.main.bean.SearchBean;
import com.callenix.peiwan.mvp.message.bean.NoticeMessageBean;
import com.callenix.peiwan.mvp.my.bean.LoginStatusBean;
import com.callenix.peiwan.mvp.my.bean.UserInfoBean;
import com.callenix.peiwan.mvp.peiwan.bean.CommentsBean;
import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeGiftWallListBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeMedalWallListBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWServiceBean;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean;
import com.callenix.peiwan.mvp.sweet.bean.MyInfoBean;
import com.callenix.peiwan.mvp.sweet.bean.StakeBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetHeartResultBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkGiftListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkPropListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetMbkVipListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetRecordListBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetheartCatBean;
import com.callenix.peiwan.mvp.sweet.bean.VipUidRecordBean;
import com.callenix.peiwan.net.model.ArrayPageCommentsBean;
import com.callenix.peiwan.net.response.ArrayPageResponse;
import com.callenix.peiwan.net.response.ArrayResponse;
import com.callenix.peiwan.net.response.ChatRoomListResponse;
import com.callenix.peiwan.net.response.ModelResponse;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 自定义接口
 *
 */
public interface ApiService {


    /**
     * 用户登录
     */
    @POST("v1/doLogin.json")
    Observable<ModelResponse<LoginBean>> clientLogin(@QueryMap Map<String, String> params);

    /**
     * 退出登录
     */
    @POST("v1/removeJpush.json")
    Observable<BaseResponse<String>> logout(@QueryMap Map<String, String> params);

    /**
     * 修改用户信息
     */
    @POST("v2/editInfo.json")
    Observable<BaseResponse<String>> editUserInfo(@QueryMap Map<String, String> params);

    /**
     * 获取用户信息
     */
    @POST("v3/userInfo.json")
    Observable<ModelResponse<UserInfoBean>> userInfo(@QueryMap Map<String, String> params);

    /**
     * 首页
     */
    @POST("v3/index.json")
    Observable<ModelResponse<HomeBean>> home(@QueryMap Map<String, String> params);

    /**
     * 获取声音或者陪玩服务信息
     */
    @POST("v2/service.json")
    Observable<ModelResponse<ServiceBean>> getService(@QueryMap Map<String, String> params);

    /**
     * 删除服务（身份）
     */
    @POST("v1/delService.json")
    Observable<BaseResponse<String>> delService(@QueryMap Map<String, String> params);

    /**
     * 更新用户在线状态
     */
    @POST("v1/setStatus.json")
    Observable<ModelResponse<LoginStatusBean>> changeStatus(@QueryMap Map<String, String> params);

    /**
     * 获取指定分类下的列表
     */
    @POST("v3/seek.json")
    Observable<ModelResponse<PWListResponseBean>> pwList(@QueryMap Map<String, String> params);

    /**
     * 检测服务订单状态
     */
    @POST("v3/check_service.json")
    Observable<ModelResponse> checkServiceState(@QueryMap Map<String, String> params);

    /**
     * 赠送皇冠
     */
    @POST("v1/send_sponsor.json")
    Observable<BaseResponse<String>> sendCrown(@QueryMap Map<String, String> params);

    /**
     * 聊天记录举报
     */
    @POST("v2/chatReport.json")
    Observable<BaseResponse<String>> chatReport(@QueryMap Map<String, String> params);

    /**
     * 取消关注
     */
    @POST("v1/cancel_follow.json")
    Observable<BaseResponse<String>> cancelFollow(@QueryMap Map<String, String> params);

    /**
     * 关注
     */
    @POST("v1/follow.json")
    Observable<BaseResponse<String>> addFollow(@QueryMap Map<String, String> params);

    /**
     * 关注
     */
    @POST("v1/follow.json")
    Observable<BaseResponse<String>> follow(@QueryMap Map<String, String> params);


    /**
     * 检测用户是否被屏蔽
     */
    @POST("v2/checkId.json")
    Call<ResponseBody> chatUserInfo(@QueryMap Map<String, String> params);

    /**
     * 屏蔽用户
     */
    @POST("v2/addBlock.json")
    Observable<BaseResponse<String>> addBlock(@QueryMap Map<String, String> params);

    /**
     * 获取未读消息
     */
    @POST("v2/message/sync.json")
    Observable<JsonObject> newMsg(@QueryMap Map<String, String> params);

    /**
     * 获取未读消息数
     */
    @POST("v2/chat/newUnread.json")
    Observable<JsonObject> getUnreadMsg(@QueryMap Map<String, String> params);

    /**
     * 连接socket
     */
    @POST("v2/chat/token.json")
    Observable<ModelResponse<ChatToken>> getSocketToken(@QueryMap Map<String, String> params);

    /**
     * 获取钱包余额
     */
    @POST("v3/getMoney.json")
    Observable<ModelResponse<MoneyBean>> getMoneyDiamond(@QueryMap Map<String, String> params);

    /**
     * 金币兑钻石
     */
    @POST("v3/exchangeToDiamond.json")
    Observable<ModelResponse> exchangeToDiamond(@Query("token") String token);

    /**
     * 送心动类别列表
     */
    @POST("v2/sweet/index.json")
    Observable<ModelResponse<SweetheartCatBean>> getActivityInfo(@QueryMap Map<String, String> params);

    /**
     * 获取我的数据
     */
    @POST("v2/sweet/my.json")
    Observable<ModelResponse<MyInfoBean>> getMyInfo(@QueryMap Map<String, String> params);

    /**
     * 埋红包
     */
    @POST("v2/sweet/stake.json")
    Observable<ModelResponse<StakeBean>> setStake(@QueryMap Map<String, String> params);

    /**
     * 记录列表
     */
    @POST("v2/sweet/record.json")
    Observable<ArrayPageResponse<SweetRecordListBean>> getRecord(@QueryMap Map<String, String> params);

    /**
     * 结果
     */
    @POST("v2/sweet/result.json")
    Observable<ModelResponse<SweetHeartResultBean>> getResult(@QueryMap Map<String, String> params);

    /**
     * 礼物
     */
    @POST("v2/sweet/gift.json")
    Observable<ArrayPageResponse<SweetMbkGiftListBean>> getGift(@QueryMap Map<String, String> params);

    /**
     * 道具
     */
    @POST("v2/sweet/prop.json")
    Observable<ArrayPageResponse<SweetMbkPropListBean>> getProp(@QueryMap Map<String, String> params);

    /**
     * VIP
     */
    @POST("v2/sweet/vip.json")
    Observable<ArrayPageResponse<SweetMbkVipListBean>> getVip(@QueryMap Map<String, String> params);

    /**
     * VIP兑换码
     */
    @POST("v2/sweet/exchange.json")
    Observable<ModelResponse<String>> sweetExchange(@QueryMap Map<String, String> params);

    /**
     * 检查VIP兑换码
     */
    @POST("v2/sweet/getVip.json")
    Observable<ModelResponse<Map<String, String>>> checkVipCode(@QueryMap Map<String, String> params);

    /**
     * vip
     */
    @POST("v2/sweet/my_vip.json")
    Observable<ArrayPageResponse<VipUidRecordBean>> getMyVip(@QueryMap Map<String, String> params);

    /**
     * vip
     */
    @POST("v2/sweet/useVip.json")
    Observable<ModelResponse> useVipCode(@QueryMap Map<String, String> params);

    /**
     * 获取免费礼物
     */
    @POST("v1/gift.json")
    Observable<ModelResponse<GiftListBean>> getGiftList(@QueryMap Map<String, String> map);

    /**
     * 获取礼物墙列表
     */
    @POST("v2/giftwalldetail.json")
    Observable<ModelResponse<PWHomeGiftWallListBean>> getGiftWallDetail(@QueryMap Map<String, String> params);

    /**
     * 评论列表
     */
    @POST("v1/evaluation_lists.json")
    Observable<BaseResponse<ArrayPageCommentsBean<List<CommentsBean>>>> getCommentsList(@QueryMap Map<String, String> params);


    /**
     * 获取全局设置
     */
    @POST("v2/app_start.json")
    Observable<ModelResponse<AppStartBean>> djAppStart(@QueryMap Map<String, String> params);


    /**
     * 检测身份证号码
     */
    @POST("v1/getAuthName.json")
    Observable<JsonObject> getAuthName(@QueryMap Map<String, String> params);

    /**
     * 获取token
     */
    @POST("v2/getAgoraToken.json")
    Observable<ModelResponse<AgoraTokenBean>> getAgoraToken(@QueryMap Map<String, String> params);


    /**
     * 获取勋章墙列表
     */
    @POST("v2/medalwalldetail.json")
    Observable<ModelResponse<PWHomeMedalWallListBean>> getMedalWallDetail(@QueryMap Map<String, String> params);

    /**
     * 获取方式余额信息
     */
    @POST("v2/getMoney.json")
    Observable<ModelResponse<String>> getMoney(@QueryMap Map<String, String> params);

    /**
     * 获取房间背景列表
     */
    @POST("v2/wardrobe/lists.json")
    Observable<JsonObject> getWardrobeList(@QueryMap Map<String, String> params);

    /**
     * 获取直播点预览
     */
    @POST("v3/previewInfo.json")
    Observable<ModelResponse<PreviewInfoBean>> getv3PreviewInfo(@Query("token") String token);

    /**
     * 获取主播首页信息
     */
    @POST("v2/item.json")
    Observable<ModelResponse<PWHomeInfoBean>> getPWHomeInfo(@QueryMap Map<String, String> params);

    /**
     * 获取陪玩服务信息
     */
    @POST("v2/service_item.json")
    Observable<ModelResponse<PWServiceBean>> getPWSericeInfo(@QueryMap Map<String, String> params);

    /**
     * 首次登录赠送消息
     */
    @POST("v1/getfirstmsgwithmatchnum.json")
    Observable<ModelResponse<SystemMessageBean>> getfirstmsgwithmatchnum(@Query("token") String token);

    /**
     * 编辑个人相册
     */
    @POST("v2/editPhotoInfo.json")
    Observable<BaseResponse<String>> editPhotoInfo(@QueryMap Map<String, String> params);

    /**
     * 删除个人相册
     */
    @POST("v1/delMedia.json")
    Observable<BaseResponse<String>> delMedia(@QueryMap Map<String, String> params);

    /**
     * 删除个人动态
     */
    @POST("v1/delSns.json")
    Observable<BaseResponse<String>> deleteDynamic(@QueryMap Map<String, String> params);

    /**
     * 获取消息列表数据
     */
    @POST("v1/getFirstMsg.json")
    Observable<ArrayResponse<MessageListBean>> messageList(@QueryMap Map<String, String> params);

    /**
     * 获取小助手聊天室礼物列表
     */
    @POST("v2/assistant/gift_msg.json")
    Observable<ArrayPageResponse<NoticeMessageBean>> getAssistantGiftList(@QueryMap Map<String, String> params);

    /**
     * 删除评论
     */
    @POST("v3/delReply.json")
    Observable<BaseResponse<String>> deleteComment(@QueryMap Map<String, String> params);

    /**
     * 首次登录客服消息
     */
    @POST("v1/getTypeMsg.json")
    Observable<ArrayPageResponse<NoticeMessageBean>> noticeMessageList(@QueryMap Map<String, String> params);

    /**
     * 推送订单信息设置
     */
    @POST("v2/sendOrderLists.json")
    Observable<ModelResponse<OrderSetPushBean>> sendOrderLists(@QueryMap Map<String, String> params);

    /**
     * 下单列表
     */
    @POST("v1/getTypeMsg.json")
    Observable<ArrayPageResponse<OrderCenterBean>> sendOrderLog(@QueryMap Map<String, String> params);

    /**
     * 推送订单配置
     */
    @POST("v2/setSendOrder.json")
    Observable<BaseResponse<String>> setSendOrder(@QueryMap Map<String, String> params);

    /**
     * 修改推送订单状态
     */
    @POST("v2/modifySendOrderStatus.json")
    Observable<BaseResponse<String>> modifySendOrderStatus(@QueryMap Map<String, String> params);

    /**
     * 价格配置
     */
    @POST("v2/price/edit.json")
    Observable<BaseResponse<String>> priceEdit(@QueryMap Map<String, String> params);

    /**
     * 陪玩搜索
     */
    @POST("v1/search.json")
    Observable<ArrayPageResponse<SearchBean>> searchList(@QueryMap Map<String, String> params);

    /**
     * 发布动态
     */
    @POST("v3/pushSns.json")
    Observable<BaseResponse<String>> dynamicRelease(@QueryMap Map<String, String> params);

    /**
     * 更改消息已读状态
     */
    @POST("v1/updateStatus.json")
    Observable<BaseResponse<String>> updateStatus(@QueryMap Map<String, String> params);

    /**
     * 猜拳
     */
    @POST("v1/start_game.json")
    Observable<ModelResponse<RondaBean>> startGame(@QueryMap Map<String, String> params);

    /**
     * 圈子动态举报
     */
    @POST("v2/snsReport.json")
    Observable<BaseResponse<String>> accusationDynamic(@QueryMap Map<String, String> params);

    /**
     * 返回图片上传初始化信息
     */
    @POST("v3/uploadFile.json")
    Flowable<ModelResponse<Map<String, String>>> getFileID(@QueryMap Map<String, String> params);

    //下载assets多文件的文件
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 资源列表
     */
    @POST("v3/resource_list.json")
    Observable<ArrayResponse<GifInfoBean>> gifInfo(@QueryMap Map<String, String> params);

    /**
     * 设置用户位置
     */
    @POST("v3/setLocation.json")
    Observable<BaseResponse<String>> setUserLocation(@QueryMap Map<String, String> params);

    /**
     * 使用优惠券兑换码
     */
    @POST("v3/use_coupons_cdk.json")
    Observable<BaseResponse<String>> couponsSDK(@QueryMap Map<String, String> params);


    /**
     * 语聊房配置信息
     */
    @POST("v3/appRoomBanner.json")
    Observable<ModelResponse<RoomConfigBean>> roomBanner(@QueryMap Map<String, String> map);

    /**
     * 获取PK个人数据
     */
    @POST("v3/getPkUserInfo.json")
    Observable<ModelResponse<PKPersonalData>> getPKPersonalData(@QueryMap Map<String, String> map);

    /**
     * PK排行榜
     */
    @POST("v3/getPkRankList.json")
    Observable<ModelResponse<PkRankBean>> getPkRankList(@QueryMap Map<String, String> map);


    /**
     * 语聊房列表
     */
    @POST("v2/room_lists.json")
    Observable<ChatRoomListResponse<RoomListBean>> chatRoomLists(@QueryMap Map<String, String> map);

    /**
     * 陪玩点列表
     */
    @POST("v3/get_room_lists.json")
    Observable<ModelResponse<ChatRoomListBean>> roomLists(@QueryMap Map<String, String> map);

    /**
     * 获取语聊房用户详情
     */
    @POST("v2/getUserInfo.json")
    Observable<ModelResponse<RoomUserDetail>> getRoomUserDetail(@QueryMap Map<String, String> map);

    /**
     * 关系
     */
    @POST("v2/relation.json")
    Observable<ModelResponse<RoomUserDetail>> relation(@QueryMap Map<String, String> map);


    /**
     * 获取特殊房间
     */
    @GET("v3/getRoomId.json")
    Observable<JsonObject> getSpecialRoom(@QueryMap Map<String, String> map);

    /**
     * 保存用户行为
     */
    @GET("v3/user/saveBehavior.json")
    Observable<JsonObject> saveUserBehavior(@QueryMap Map<String, String> map);

    /**
     * 获取语聊房用户信息
     */
    @POST("v2/getRoomUserInfo.json")
    Observable<ModelResponse<MemberInfo>> getMemberInfo(@QueryMap Map<String, String> map);


    /**
     * 获取语聊房用户信息列表
     */
    @POST("v2/getRoomMemberInfo.json")
    Observable<ModelResponse<RoomAllUserBean>> getRoomInfo(@QueryMap Map<String, String> map);

    /**
     * 继承本次计费信息
     */
    @POST("v2/showRoomSendOrder.json")
    Observable<ModelResponse<ShowOrderBean>> showRoomSendOrder(@QueryMap Map<String, String> map);

    /**
     * 通知用户上麦
     */
    @POST("v2/noticeToUser.json")
    Call<ResponseBody> radioHostUpMic(@QueryMap Map<String, String> map);

    /**
     * 榜单
     */
    @POST("v2/app_love_rank.json")
    Observable<ModelResponse<LoveWallListBean>> getAppLoveRank(@QueryMap Map<String, String> map);

    /**
     * 魅力榜
     */
    @POST("v2/app_charm_rank.json")
    Observable<ModelResponse<VolvoRankBean>> getCharmRank(@QueryMap Map<String, String> map);

    /**
     * 贡献榜
     */
    @POST("v2/app_contribute_rank.json")
    Observable<ModelResponse<VolvoRankBean>> getContributeRank(@QueryMap Map<String, String> map);

    /***
     * 收藏房间
     */
    @POST("v2/collectionRoom.json")
    Observable<BaseResponse<String>> roomCollect(@QueryMap Map<String, String> map);

    /**
     * 设置自己计费信息
     */
    @POST("v2/setExpress.json")
    Observable<BaseResponse<String>> setExpress(@QueryMap Map<String, String> map);

    /**
     * 语聊房礼物列表
     */
    @POST("v1/app_gift.json")
    Observable<ModelResponse<GiftListBean>> getChatRoomGift(@QueryMap Map<String, String> map);

    /**
     * 语聊房转盘礼物列表
     */
    @POST("v3/getTurnTableGift.json")
    Observable<ModelResponse<GiftListBean>> getLotteryGift(@QueryMap Map<String, String> map);

    /***
     * 语聊房新活动礼物列表
     */
    @POST("v3/getCharGiftList.json")
    Observable<ModelResponse<GiftListBean>> getChatRoomGiftNew(@QueryMap Map<String, String> map);

    /**
     * 创建发送订单
     */
    @POST("v2/createSendOrder.json")
    Observable<ModelResponse<SendOrderBean>> createSendOrder(@QueryMap Map<String, String> map);

    /**
     * 全部皮肤装扮列表
     */
    @POST("v3/get_prop_all.json")
    Observable<ArrayResponse<PersonalityBean>> getPersonalityinfo(@QueryMap Map<String, String> map);

    /**
     * 保存皮肤装扮配置
     */
    @POST("v3/set_prop.json")
    Observable<BaseResponse<String>> savePersonality(@QueryMap Map<String, String> map);

    /**
     * 取消皮肤装扮配置
     */
    @POST("v3/cancel_prop.json")
    Observable<BaseResponse<String>> cancelPersonality(@QueryMap Map<String, String> map);

    /**
     * 我的皮肤装扮列表
     */
    @POST("v3/get_prop_my.json")
    Observable<ArrayResponse<PersonalityBean>> getMyPersonalityinfo(@QueryMap Map<String, String> map);

    /**
     * 幸运砸蛋
     */
    @POST("v2/smashLuckyGoldegg.json")
    Observable<ArrayResponse<BreakEggPresenter.Prize>> breakLuckyEgg(@QueryMap Map<String, String> map);

    /**
     * 砸蛋配置
     */
    @POST("v2/userGoldeggInfo.json")
    Observable<ModelResponse<BreakEggPresenter.Config>> getBreakEggConfig(@Query("token") String token);

    /***
     * 兑换余额
     */
    @POST("v3/exchangeOfGold.json")
    Observable<BaseResponse<String>> exchangeMyGoldBean(@Query("token") String token);

    /**
     * 举报用户
     */
    @POST("v2/report.json")
    Observable<BaseResponse<String>> accusation(@QueryMap Map<String, String> map);

    /**
     * 发红包
     */
    @POST("v2/pushRedPacket.json")
    Observable<ModelResponse<RedPacketSendBean>> pushRedPacket(@QueryMap Map<String, String> map);

    /**
     * 领取红包
     */
    @POST("v2/pickRedPacket.json")
    Observable<JsonObject> pickRedPacket(@QueryMap Map<String, String> map);


    /**
     * 排麦倒计时
     */
    @POST("v2/checkIsPick.json")
    Observable<JsonObject> checkIsPick(@QueryMap Map<String, String> map);


    /**
     * 设置欢迎语
     */
    @POST("v2/setWelcome.json")
    Observable<BaseResponse<String>> setMessage(@QueryMap Map<String, String> map);

    /**
     * 语聊房内编辑房间信息
     */
    @POST("v2/editRoomInfo.json")
    Observable<BaseResponse<String>> editRoomInfo(@QueryMap Map<String, String> params);

    /**
     * 房间送礼
     */
    @POST("v3/send_gift.json")
    Observable<ModelResponse<GiftSuccessBean>> sendGift(@QueryMap Map<String, String> map);


    /**
     * 查看送出，接收约玩单
     */
    @POST("v2/directSendOrderLog.json")
    Observable<ArrayPageResponse<SingleRecordBean>> directSendOrderLog(@QueryMap Map<String, String> map);

    /**
     * 举报
     */
    @POST("v2/report.json")
    Observable<BaseResponse<String>> roomReport(@QueryMap Map<String, String> map);

    /**
     * 购买守护
     */
    @POST("v2/guard.json")
    Observable<ModelResponse> buyGuard(@QueryMap Map<String, String> param);

    /**
     * 守护检查
     */
    @POST("v2/guard_check.json")
    Observable<ArrayResponse<GuardCheckBean>> guardCheck(@QueryMap Map<String, String> map);

    /***
     * 获取抽奖
     */
    @POST("v3/turntable.json")
    Observable<ArrayResponse<LotteryBean>> doLottery(@QueryMap Map<String, String> map);

    /***
     * 抽中送背包
     */
    @POST("v3/backpackGift.json")
    Observable<ArrayResponse<LotteryBean>>  bagGift(@QueryMap Map<String, String> map);

    /***
     * 送背包
     */
    @POST("v2/send_gift_turntable.json")
    Observable<ModelResponse<GiftSuccessBean>>  sendBagGift(@QueryMap Map<String, String> map);

    /***
     * 砸金蛋
     */
    @POST("v2/smashGoldegg.json")
    Observable<ArrayResponse<BreakEggPresenter.Prize>>  breakEgg(@QueryMap Map<String, String> map);

    /***
     * 获取每周之星头像列表
     */
    @POST("v2/weekStar.json")
    Observable<ArrayResponse<WeekStarRedPeopleBean>>  getWeekStarInfo(@QueryMap Map<String, String> map);

    /***
     * 当前用户房间守护列表
     */
    @POST("v2/user_room_guard.json")
    Observable<ArrayResponse<UserAllGuards>>  userAllGuards(@QueryMap Map<String, String> map);

    /***
     * 语聊房获取礼物转换信息
     */
    @POST("v1/gift_price.json")
    Observable<ModelResponse<GiftPrice>>  giftPrice(@Query("token") String token);

    /***
     * 语聊房礼物转换
     */
    @POST("v1/gift_exchange.json")
    Observable<BaseResponse<String>>  giftExchange(@QueryMap Map<String, String> map);

    /***
     * 背包列表
     */
    @POST("v2/gift_lists.json")
    Observable<ModelResponse<GiftList>>  giftLists(@Query("token") String token);

    /***
     * 设置维保
     */
    @POST("v2/bondSwitch.json")
    Observable<BaseResponse<String>>  setBondSwitch(@QueryMap Map<String, String> map);

    /***
     * 守护榜
     */
    @POST("v2/app_guard_rank.json")
    Observable<ArrayResponse<GuardRankBean>>  getGuardRank(@QueryMap Map<String, String> map);

    /***
     * 房间魅力榜
     */
    @POST("v3/roomCharm.json")
    Observable<ModelResponse<InnerRankList>>  receptionCharm(@QueryMap Map<String, String> map);

    /***
     * 房间贡献榜
     */
    @POST("v3/roomContribute.json")
    Observable<ModelResponse<InnerRankList>>  receptionContribute(@QueryMap Map<String, String> map);

    /***
     * 语聊房banner点击次数统计
     */
    @POST("v3/outside_promotion.json")
    Observable<BaseResponse<String>>  setExtension(@QueryMap Map<String, String> map);

    /***
     * 守护配置列表
     */
    @POST("v2/guard_pw.json")
    Observable<ModelResponse<GuardConfigCollection>>  getGuardConfigList(@QueryMap Map<String, String> map);

    /***
     * 当前房间守护列表
     */
    @POST("v3/roomGuard.json")
    Observable<ArrayResponse<GuardConfigCollection.GuardRecord>> getRadioGuardList(@QueryMap Map<String, String> map);

    /**
     * 守护收到记录
     */
    @POST("v2/guardReceive.json")
    Observable<ArrayPageResponse<GiftDetailBean>> getGuardReceiveList(@QueryMap Map<String, String> map);

    /**
     * 守护送出记录
     */
    @POST("v2/guardSend.json")
    Observable<ArrayPageResponse<GiftDetailBean>> getGuardSendList(@QueryMap Map<String, String> map);

    /**
     * 冠名收到记录
     */
    @POST("v2/sponsorReceive.json")
    Observable<ArrayPageResponse<GiftDetailBean>> getNamingReceiveList(@QueryMap Map<String, String> map);

    /**
     * 冠名送出记录
     */
    @POST("v2/sponsorSend.json")
    Observable<ArrayPageResponse<GiftDetailBean>> getNamingSendList(@QueryMap Map<String, String> map);

    /**
     * 语聊房、陪玩房房间管理列表
     */
    @POST("v2/getCompereList.json")
    Observable<ArrayResponse<SetHostBean>> getHostList(@QueryMap Map<String, String> map);

    /**
     * 添加房间管理
     */
    @POST("v2/addRoomCompere.json")
    Observable<BaseResponse<String>> addHost(@QueryMap Map<String, String> map);

    /**
     * 移除房间管理
     */
    @POST("v2/delRoomCompere.json")
    Observable<BaseResponse<String>> cancleHost(@QueryMap Map<String, String> map);

    /**
     * 获取房间管理操作记录
     */
    @POST("v2/roomCompereOperateLog.json")
    Observable<ArrayPageResponse<HostOperLogBean>> getHostOperList(@QueryMap Map<String, String> map);

    /**
     * 领取魅力礼物
     */
    @POST("v2/receive_charm_gift.json")
    Observable<BaseResponse<String>> adminGift(@QueryMap Map<String, String> map);

    /***
     * 语聊房统计分享
     */
    @POST("v3/share_count.json")
    Observable<ModelResponse> statisticShare(@QueryMap Map<String, String> map);

    /**
     * 结束送礼物
     */
    @POST("v2/end_of_combo.json")
    Observable<ModelResponse> endGiftCombo(@Query("token") String token, @Query("combo_orderid") String orderid);

    /**
     * 统计用户行为
     */
    @POST("v3/saveBehavior.json")
    Observable<ModelResponse> statisticsUserBehavior(@Query("code") String code);

    /**
     * 搜索语聊房
     */
    @POST("v3/searchRoom.json")
    Observable<ArrayPageResponse<RoomListBean>> searchChatRoom(@QueryMap Map<String, String> map);

    /**
     * 语聊房收藏列表
     */
    @POST("v3/collection_room_lists.json")
    Observable<ArrayPageResponse<RoomListBean>> collectionRoomLists(@QueryMap Map<String, String> map);

    /**
     * 语聊房节点券
     */
    @GET("v3/getNodeCoupon.json")
    Observable<JsonObject> getNodeCoupon(@QueryMap Map<String, String> map);

    /**
     * 语聊房NODE送礼
     */
    @GET("v3/send_node_gift.json")
    Observable<BaseResponse<String>> getNodeGift(@QueryMap Map<String, String> map);

    /**
     * 语聊房tag房间
     */
    @POST("v3/roomListsForTag.json")
    Observable<ArrayPageResponse<RoomListBean>> tagRooms(@QueryMap Map<String, String> map);

    /***
     * 游戏列表
     */
    @POST("v1/app_games.json")
    Observable<ArrayResponse<GameBean>> gameList(@QueryMap Map<String, String> map);

    /**
     * 加入PK队伍
     */
    @POST("v3/joinTeam.json")
    Observable<ModelResponse<Map<String, List<PKUpdateScoreBean.PKCapacity>>>> joinPKTeam(@QueryMap Map<String, String> map);

    /***
     * 免费礼物发送
     */
    @POST("v3/sendFreeGift.json")
    Observable<ModelResponse<GiftSuccessBean>> sendFreeGift(@QueryMap Map<String, String> map);

    /**
     * 设置密码
     */
    @POST("v3/setPwd.json")
    Observable<ModelResponse<String>> setRoomPassword(@QueryMap Map<String, String> map);

    /**
     * 取消密码
     */
    @POST("v3/cancelPwd.json")
    Observable<ModelResponse<String>> cancelRoomPassword(@QueryMap Map<String, String> map);

    /**
     * 验证密码
     */
    @POST("v3/verifyPwd.json")
    Observable<ModelResponse<String>> inputRoomPassword(@QueryMap Map<String, String> map);

    /**
     * 设置联系方式隐藏和展示
     */
    @POST("v3/set_hide_option.json")
    Observable<BaseResponse<String>> saveHideOption(@QueryMap Map<String, String> map);

    /**
     * 金币获取抢拍基础数据
     */
    @POST("v3/grabBox.json")
    Observable<ModelResponse<GrabBoxBean>> getGrabBox(@QueryMap Map<String, String> map);

    /**
     * 抢闪单
     */
    @POST("v3/robFlashOrder.json")
    Observable<BaseResponse<String>> robFlashOrder(@QueryMap Map<String, String> map);

    /**
     * 取消闪单
     */
    @POST("v3/cancelFlashOrder.json")
    Observable<BaseResponse<String>> cancelFlashOrder(@QueryMap Map<String, String> map);

    /**
     * 设置闪单
     */
    @POST("v3/setFlashOrder.json")
    Observable<BaseResponse<String>> setFlashOrder(@QueryMap Map<String, String> map);

    /**
     * 领取免单金额
     */
    @POST("v3/pickFreeOrderMoney.json")
    Observable<BaseResponse<String>> pickFreeOrderMoney(@QueryMap Map<String, String> map);

    /**
     * 获取发送余额礼物列表
     */
    @POST("v3/sendOfGold.json")
    Observable<ArrayPageResponse<GiftDetailBean>> getSendGoldBeanGiftList(@QueryMap Map<String, String> map);

    /**
     * 获取接收余额礼物列表
     */
    @POST("v3/receivedOfGold.json")
    Observable<ArrayPageResponse<GiftDetailBean>> getReceiveGoldBeanGiftList(@QueryMap Map<String, String> map);

    /**
     * 陪玩确认取消
     */
    @POST("v3/pw_confirm_cancel.json")
    Observable<ModelResponse<Object>> agreeRefund(@QueryMap Map<String, String> map);

    /**
     * 申诉订单
     */
    @POST("v3/user_appeal_order.json")
    Observable<ModelResponse> appealOrder(@QueryMap Map<String, String> map);

    /**
     * 拒绝订单
     */
    @POST("v3/pw_refuse_order.json")
    Observable<ModelResponse> refuseOrder(@QueryMap Map<String, String> map);

    /**
     * 短信开关
     */
    @POST("v3/vsmsswitch.json")
    Observable<BaseResponse<String>> setVsmsswitch(@QueryMap Map<String, String> map);

    /**
     * 续费短信
     */
    @POST("v3/vsmsrenew.json")
    Observable<BaseResponse<String>> setVsmsrenew(@QueryMap Map<String, String> map);
}
