// Stand-in for the cloud-game SDK (com.privilin.hmcp): the scene messages of a session's start (titles, queue, speed test, first frame) and its network changes.
package com.privilin.hmcp.business;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.privilin.hmcp.R;
import com.privilin.hmcp.enums.NetWorkState;
import com.privilin.hmcp.listeners.HmcpPlayerListener;

public class SendSceneState {
    private static void send(Context context, HmcpPlayerListener listener, String sceneId, JSONObject extra) {
        if (listener == null) return;
        JSONObject scene = new JSONObject();
        scene.put(context.getString(R.string.privilin_hmcp_scene_id), sceneId);
        scene.put(context.getString(R.string.privilin_hmcp_scene_extra_info), extra == null ? "" : extra.toJSONString());
        listener.onSceneChanged(scene.toJSONString());
    }

    public static void startPlayingTitles(Context context, HmcpPlayerListener listener) {
        send(context, listener, context.getString(R.string.privilin_hmcp_scene_start), null);
    }

    public static void needWait(Context context, HmcpPlayerListener listener) {
        send(context, listener, context.getString(R.string.privilin_hmcp_scene_wait), null);
    }

    public static void startWait(Context context, HmcpPlayerListener listener) {
        send(context, listener, context.getString(R.string.privilin_hmcp_scene_soon), null);
    }

    public static void speedTestStart(Context context, HmcpPlayerListener listener) {
        send(context, listener, "speedTestStart", null);
    }

    public static void speedTestCompleted(Context context, HmcpPlayerListener listener, float speed) {
        JSONObject extra = new JSONObject();
        extra.put("speed", speed);
        send(context, listener, "speedTestCompleted", extra);
    }

    public static void firstFrameArrival(Context context, HmcpPlayerListener listener) {
        send(context, listener, "firstFrameArrival", null);
    }

    public static void networkCuts(HmcpPlayerListener listener, NetWorkState state) {
        if (listener != null) listener.onNetworkChanged(state);
    }
}
