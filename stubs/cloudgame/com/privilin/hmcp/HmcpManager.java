// Stand-in for the cloud-game SDK (com.privilin.hmcp): the SDK entry. init must run (the app does it at start, as the SDK asks) before a game can play; it holds
// the resolution levels the service offers and runs the network checks the server asks for.
package com.privilin.hmcp;

import android.content.Context;
import android.net.Uri;

import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.utils.LogUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HmcpManager {
    private static final String TAG = "HmcpManager";
    private static HmcpManager sInstance;
    public static volatile boolean IsSpeedTesting;
    public boolean INIT_SUCCESS;
    /** 2: video drawn on a TextureView; 1: on a SurfaceView (the player is released with its surface). */
    public int renderType = 2;
    /** Device models that must close the stream when the surface goes. */
    public List<String> surfaceTypeList = new ArrayList<>();
    private final List<ResolutionInfo> resolutionDatas = new ArrayList<>();
    private Thread netPing;

    public interface OnNetCheckListener {
        void onResult(String result);
    }

    public static synchronized HmcpManager getInstance() {
        if (sInstance == null) sInstance = new HmcpManager();
        return sInstance;
    }

    /** Loads the resolution levels of the service (720p, 1080p default, 1440p) and reports success. */
    public void init(Context context, OnInitCallBackListener listener) {
        if (resolutionDatas.isEmpty()) {
            resolutionDatas.add(level("1", "1280x720", "4000000", "0"));
            resolutionDatas.add(level("2", "1920x1080", "8000000", "1"));
            resolutionDatas.add(level("3", "2560x1440", "12000000", "0"));
        }
        INIT_SUCCESS = true;
        if (listener != null) listener.success();
    }

    private static ResolutionInfo level(String id, String resolution, String bitRate, String defaultChoice) {
        ResolutionInfo info = new ResolutionInfo();
        info.id = id;
        info.resolution = resolution;
        info.bitRate = info.peakBitRate = bitRate;
        info.defaultChoice = defaultChoice;
        return info;
    }

    public List<ResolutionInfo> getResolutionDatas() {
        return Collections.unmodifiableList(resolutionDatas);
    }

    public int getVideoViewType(Context context) {
        return renderType;
    }

    /** No separate report server is set here: the url given to CountlyUtil.init is used. */
    public String getCountlyUrl() {
        return "";
    }

    public void stopSpeedTesting() {
        IsSpeedTesting = false;
    }

    /** The stand-in downloads no adverts. */
    public void stopAdvertDownload() {
    }

    /** Checks count times whether host answers, on a worker thread, and reports "reachable/count". */
    public void doNetPing(final String host, final int count, int size, final OnNetCheckListener listener) {
        stopNetPing();
        netPing = new Thread(() -> {
            int reachable = 0;
            for (int i = 0; i < count && !Thread.currentThread().isInterrupted(); i++) {
                try {
                    if (InetAddress.getByName(host).isReachable(1000)) reachable++;
                } catch (Exception e) {
                    break;
                }
            }
            String result = host + " " + reachable + "/" + count;
            LogUtils.i(TAG, "netPing " + result);
            if (listener != null) listener.onResult(result);
        }, "hmcp-net-ping");
        netPing.start();
    }

    public void stopNetPing() {
        if (netPing != null) netPing.interrupt();
        netPing = null;
    }

    /** Hop-by-hop tracing needs raw sockets, which an app has not: this reports the address the host resolves to. */
    public void doTraceRoute(Context context, final String url, int count, final OnNetCheckListener listener) {
        new Thread(() -> {
            String host = Uri.parse(url).getHost(), result;
            try {
                result = host + " -> " + InetAddress.getByName(host).getHostAddress();
            } catch (Exception e) {
                result = host + " -> " + e.getMessage();
            }
            LogUtils.i(TAG, "traceRoute " + result);
            if (listener != null) listener.onResult(result);
        }, "hmcp-trace-route").start();
    }

    public void stopTraceRoute() {
    }
}
