// Stand-in for the cloud-game SDK (com.privilin.hmcp): the service requests of a session. No cloud-game service can be reached here, so this plays the
// service's part on this device: it answers the meta data (the levels HmcpManager.init loaded), grants an instance,
// sends its stream addresses as the service's "stream url" message, and ends the game when the bought play time is up.
package com.privilin.hmcp.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.Message;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;
import com.privilin.hmcp.utils.FileDownloadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class HmcpRequest {
    private static final int META_OK = -16711936;
    private static final int OPERATION_GAME_OVER = 4, OPERATION_STREAM_URL = 5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HmcpRequestManager.OnHmcpSaasRequestListener listener;
    private final WebSocketManager webSocket;
    private final ArrayList<String> netText = new ArrayList<>();
    public boolean isStopPlay;
    private boolean requesting, firstService = true, allowAccess = true;
    private String cloudId, resolutionId, configInfo, appName;
    private UserInfo userInfo;
    private int playTime;
    private final Runnable gameOver = () -> send(OPERATION_GAME_OVER, gameOverData());

    public HmcpRequest(Context context, HmcpRequestManager.OnHmcpSaasRequestListener listener, IWebSocket webSocket) {
        this.listener = listener;
        this.webSocket = (WebSocketManager) webSocket;
    }

    public void setResolutionID(String resolutionId) {
        this.resolutionId = resolutionId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void setmPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /** A session needs a game, a user and a client token; then meta data, access and an instance follow. */
    public void requestData(Bundle args) {
        appName = args.getString("appName");
        playTime = args.getInt("playTime");
        isStopPlay = false;
        if (TextUtils.isEmpty(appName) || userInfo == null || TextUtils.isEmpty(args.getString("cToken"))) {
            handler.post(() -> listener.showRetryPrompt("prompt_hmcp_error", "100099002", "game, user or token missing"));
            return;
        }
        handler.post(() -> listener.onReceiveMetaInfos(META_OK, new HashMap<>(), new ArrayList<TipsInfo>(),
                new ArrayList<>(HmcpManager.getInstance().getResolutionDatas()), new ArrayList<IntroImageInfo>()));
        connect2Access(0);
        getCloudService(0, 0);
    }

    /** The service socket; its heartbeat is answered at once. */
    public void connect2Access(int isNeedToast) {
        if (!allowAccess) return;
        webSocket.connect(WebSocketManager.WebSocketType.TYPE_ACCESS, "access://" + appName, new WebSocketManager.SimpleInstanceConnectionHandler() {
            @Override
            public void onConnect(boolean success) {
                listener.onResponse(2, "");
            }
        });
    }

    public void isAllowConnect2Access(boolean allow) {
        allowAccess = allow;
    }

    /** refresh 0 asks for a new instance, 1 for the same one again; the stream addresses follow the grant. */
    public void getCloudService(int queue, int refresh) {
        if (isStopPlay) return;
        if (cloudId == null || refresh == 0) cloudId = UUID.randomUUID().toString();
        requesting = true;
        listener.waitStreamUrl("getCloudService");
        handler.post(this::grant);
    }

    public void getReCloudServiceRequestV2() {
        getCloudService(0, 1);
    }

    public boolean isGetCloudServiceRequestV2Requesting() {
        return requesting;
    }

    private void grant() {
        requesting = false;
        if (isStopPlay) return;
        boolean first = firstService;
        firstService = false;
        ResolutionInfo level = level();
        listener.onGetCloudServiceSuccess("", first, level == null ? "" : level.id);
        PlayStreamPayloadData data = new PlayStreamPayloadData();
        String base = "hmcp://" + cloudId + "/";
        String query = "?app=" + appName + "&resolution=" + (level == null ? "" : level.id);
        data.videoUrl = base + "video" + query;
        data.audioUrl = base + "audio" + query;
        data.inputUrl = base + "input" + query;
        data.screenUrl = base + "screen" + query;
        data.encryption = cloudId;
        data.resolutionInfo = level;
        send(OPERATION_STREAM_URL, data);
        if (first && playTime > 0) handler.postDelayed(gameOver, playTime);
    }

    private ResolutionInfo level() {
        List<ResolutionInfo> levels = HmcpManager.getInstance().getResolutionDatas();
        for (ResolutionInfo level : levels) if (level.id.equals(resolutionId)) return level;
        for (ResolutionInfo level : levels) if ("1".equals(level.defaultChoice)) return level;
        return null;
    }

    private static PlayStreamPayloadData gameOverData() {
        PlayStreamPayloadData data = new PlayStreamPayloadData();
        data.finishByServer = true;
        data.finishTip = "";
        return data;
    }

    /** A service message: type 2, payload {"operation": n, "data": {..}}. */
    private void send(int operation, PlayStreamPayloadData data) {
        JSONObject payload = new JSONObject();
        payload.put("operation", operation);
        payload.put("data", data);
        Message message = new Message();
        message.type = 2;
        message.payload = payload.toJSONString();
        listener.handleMessage(JSON.toJSONString(message));
    }

    public void switchResolution(String resolutionId, int bitRate) {
        this.resolutionId = resolutionId;
        isStopPlay = false;
        handler.post(this::grant);
    }

    public String getCloudId() {
        return cloudId;
    }

    public void stopCloudService() {
        isStopPlay = true;
        requesting = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** The new user id ("userid") is taken for the rest of the session. */
    public void updateGameUID(Bundle args, OnUpdataGameUIDListener uidListener) {
        String userId = args == null ? null : args.getString("userid");
        if (TextUtils.isEmpty(userId) || userInfo == null) {
            handler.post(() -> uidListener.fail("userid missing"));
            return;
        }
        userInfo.userId = userId;
        handler.post(() -> uidListener.success(true));
    }

    public void speedTest(String fileUrl, int type, FileDownloadUtil.OnSpeedTestCompletionListener speedListener) {
        new FileDownloadUtil().speedTest(fileUrl, speedListener);
    }

    /** The stand-in service asks for no latency reports. */
    public int getReportFrameDelayInterval() {
        return 0;
    }

    public void setStartNetData(String type, String url, long startTime) {
        netText.add(type + " start " + url);
    }

    public void setResultNetData(String type, String result, String msg, long startTime) {
        netText.add(type + " " + result + " " + (System.currentTimeMillis() - startTime) + "ms " + msg);
    }

    public ArrayList<String> getNetText() {
        return new ArrayList<>(netText);
    }

    public void clearNetText() {
        netText.clear();
    }
}
