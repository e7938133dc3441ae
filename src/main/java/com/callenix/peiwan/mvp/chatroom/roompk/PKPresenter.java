/*
 * Runs the room PK requests and passes their results to the view. Each request starts from the
 * token map built by generalParams, then adds its own ids. It is sent through the shared API
 * service with the scheduler transformer, and its subscriber is passed with linkedList through
 * AssistantGiftPresenter.apply. The subscriber's callbacks show and hide loading on the IPKView
 * and report data or errors to it. After a successful team join, joinTeam also sends an
 * "update_pk_room_user" socket message with the room and PK ids.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.PKEndBean;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PKPresenter extends BasePresenter<IPKView> {
    public PKPresenter(IPKView baseView) {
        super(baseView);
    }

    /**
     * @Title: joinTeam
     * @Description: 加入PK组，成功后通过 socket 通知房间更新PK用户
     */
    public void joinTeam(String pkId, String roomId) {
        Map<String, String> generalParams = generalParams();
        generalParams.put("pk_id", pkId);
        generalParams.put("room_id", roomId);
        AssistantGiftPresenter.apiService.joinPKTeam(generalParams)
                .compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber<Map<String, List<PKUpdateScoreBean.PKCapacity>>>() {
                    @Override
                    public void onHttpError(ApiException e) {
                        mView.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Map<String, List<PKUpdateScoreBean.PKCapacity>> repBody) {
                        mView.showJoinTeamSuccess(repBody);
                        // The socket message is sent only from onSuccess, after the view has the
                        // new team data, so a failed join never tells the room to refresh its PK
                        // users.
                        WebSocketManage.getInstance(IApp.getApplication()).send(new BaseSocketRequest("update_pk_room_user", new PKEndBean(roomId, pkId)));
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        // In joinTeam a code error is shown with ToastUtils directly, not through
                        // the view, and the loading indicator is left for onAfter to clear.
                        ToastUtils.show(msg);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        mView.showLoading();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * @param pkId   没有的话填null
     * @Title: getPKPersonalData
     * @Description:  获取个人的PK数据
     */
    public void getPKPersonalData(String uid, String pkId, String roomId) {
        Map<String, String> generalParams = generalParams();
        generalParams.put("uid", uid);
        // A null pkId leaves the pk_id key out of the request entirely rather than sending it with
        // an empty value.
        if (pkId != null) {
            generalParams.put("pk_id", pkId);
        }
        generalParams.put("room_id", roomId);
        AssistantGiftPresenter.apiService.getPKPersonalData(generalParams)
                .compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber<PKPersonalData>() {
                    @Override
                    public void onHttpError(ApiException e) {
                        mView.showErrorToast(e.getMessage());
                        // Loading is hidden here, in onCodeError and in onComplete, so the
                        // indicator is cleared whichever of these callbacks ends the request.
                        mView.hideLoading();
                    }

                    @Override
                    public void onSuccess(PKPersonalData repBody) {
                        mView.showPKPersonalData(repBody);
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        mView.showErrorToast(msg);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        mView.showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * @Title: generalParams
     * @Description: 填充字段
     */
    public static Map<String, String> generalParams() {
        // A new map is built on each call, so keys one request adds never reach another. Each map
        // starts with only the current login token.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        return map;
    }
}
