/*
 * Android view that runs one cloud streaming session: it plays the remote audio and video through
 * the IjkVideoView base class, sends touch input as text over an instance WebSocket, and moves the
 * session forward from server messages and request callbacks. A session begins with play(Bundle)
 * followed by startPlay() or play(); these build the request, WebSocket and message managers in
 * initManager and ask HmcpRequest for a cloud service. Meta info then starts a bandwidth test,
 * while the stream URL (from handleMessage) and the cloud-service success callback meet in
 * syncSpeedVsPlay, where whichever arrives second starts start2Play. Three integer states steer
 * the lifecycle, network and message paths: the inherited mPlayerState, curConnectState and
 * curCloudServiceState. Retries run on three CountDownTimer subclasses, and teardown goes through
 * release, showRetryPrompt or stop.
 */
package com.privilin.hmcp.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.MotionEventCompat;

import com.alibaba.fastjson.JSON;
import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.R;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.CommonPayload;
import com.privilin.hmcp.beans.FrameDelayInfo;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.MessagePayload;
import com.privilin.hmcp.beans.PauseServicePayload;
import com.privilin.hmcp.beans.PlayStreamPayload;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.StopServicePayload;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.business.HmcpRequest;
import com.privilin.hmcp.business.HmcpRequestManager;
import com.privilin.hmcp.business.IMessage;
import com.privilin.hmcp.business.IWebSocket;
import com.privilin.hmcp.business.MessageManager;
import com.privilin.hmcp.business.SendSceneState;
import com.privilin.hmcp.business.VideoViewDelayReportManager;
import com.privilin.hmcp.business.WebSocketManager;
import com.privilin.hmcp.enums.MessageType;
import com.privilin.hmcp.enums.NetWorkState;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnSendMessageListener;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;
import com.privilin.hmcp.utils.CcallJava;
import com.privilin.hmcp.utils.ConfigUtil;
import com.privilin.hmcp.utils.CountlyUtil;
import com.privilin.hmcp.utils.FileDownloadUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.SpeedGather;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.utils.StringUtils;
import com.privilin.hmcp.utils.TimeUtil;
import com.privilin.hmcp.websocket.WebSocketCloseNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tv.privilin.ijk.media.player.IMediaPlayer;
import tv.privilin.ijk.media.player.IjkMediaPlayer;

/**
 * Implements OnHmcpSaasRequestListener so the HmcpRequest built in initManager, which is given
 * this view as its listener, can call back into it. OnClickListener serves the retry button, whose
 * click is turned into a handler message rather than handled inline.
 */
public class HmcpVideoView extends IjkVideoView implements HmcpRequestManager.OnHmcpSaasRequestListener, View.OnClickListener {

    private static final String TAG = "HmcpVideoView";

    /**
     * Always true, so every lifecycle entry point records analytics event 12301 carrying the
     * currentStatusInfo snapshot, and OPERATION_STREAM_URL stamps TimeUtil.StreamUrl.
     */
    private static final boolean IS_RECORD_LIFE_CYCLE_EVENT = true;

    /**
     * getCurrentNetType writes this flag as a side effect, the network receiver clears it on loss,
     * and the MSG_HMCP_REPLAY handler sets it back to true. The ws-server reconnect and the access
     * reconnect both skip their retry while it is false.
     */
    public boolean isNetworkOk = true;
    /**
     * Values used in this class are 0 (idle), 1 (stream URL received in playPreparation), 3
     * (playback started, or network type switched) and 5 (paused or stopped by the host). Value 5
     * is sticky: resetState, playPreparation and ReconnectAccess leave it alone, and only
     * restartGame, onRestart and onDestroy set it back to 0. Because STATE_GAME_OVER is also 5,
     * refresh paths that compare this field with STATE_GAME_OVER stop while the session is paused.
     */
    public int curConnectState = 0;
    /**
     * Set to 0 by resetState, to 2 when the cloud service is granted before the stream URL
     * arrives, and to 3 once playPreparation pairs the two; each change is mirrored to the host
     * through CloudStateSend.
     */
    protected int curCloudServiceState = 0;

    /**
     * The numeric order matters: rePlay gates compare mPlayerState <= STATE_PLAYING, so the states
     * from default through playing can be retried, while prompt and game over cannot.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_CONNECT_PREPARED = 1;
    public static final int STATE_CLOUD_SERVICE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_SHOW_PROMPT = 4;
    public static final int STATE_GAME_OVER = 5;

    /**
     * Singleton fetched in init and again in playInternal and startPlay; it supplies resolution
     * data and the ping and trace-route tools that onDestroy stops.
     */
    private HmcpManager mHmcpManager;
    /**
     * Used only by getClockDiffVideoLatencyInfo, to take the current frame-delay snapshot.
     */
    private CcallJava ccallJava;


    // refresh stoken params
    private static final int REFRESH_STOKEN_TASK = 0;
    /**
     * Counts refreshes scheduled since the last first frame. refreshStoken gives up once this
     * reaches REFRESH_STOKEN_MAX_TIMES, and onFirstFrameArrival sets it back to 0.
     */
    protected int mRefreshStokenCount = 0;
    /**
     * Counts access reconnect attempts. ReconnectAccess.onFinish increments it, an access
     * heartbeat (onResponse type 2) resets it, and onResponse gives up once it reaches
     * SAAS_WS_MAX_TIMES.
     */
    protected int mWsReconnectCount = 0;
    /**
     * Collects one "(count:reason)" piece per scheduled refresh, for example "(0:MediaPlayer
     * onError)(1:InstanceSocket connect lost)". It becomes the rootCause of the give-up error and
     * is cleared on first frame.
     */
    protected String mResfreshStokenReasons = "";
    protected final int REFRESH_STOKEN_MAX_TIMES = 5;
    /**
     * Seconds; reconnectAccess multiplies it by 1000, so an access reconnect waits 2000 ms.
     */
    protected final int REFRESH_STOKEN_DELAY = 2;
    private RefreshStokenTask mRefreshStokenTask;
    private static final int DELAY_TIME_TO_REFRESH_STOKEN = 5 * 1000;
    protected final int SAAS_WS_MAX_TIMES = 5;
    protected final int SAAS_WS_DELAY = 2;

    /**
     * The single live access-reconnect timer. startTimer(RECONNECT_ACCESS) replaces it, and
     * cancelRefreshStokenTask cancels it together with the refresh timer.
     */
    private ReconnectAccess mReconnectAccess;
    private static final int RECONNECT_ACCESS = 1;

    protected IMessage mMessageManager;

    private FileDownloadUtil mFileDownloadUtil;

    /**
     * What-codes understood by mHmcpHandler. CLICK_BUTTON_REPLAY (4) and TIMER_RUN (222), declared
     * further down, go through the same handler, so the values must stay distinct.
     */
    public static final int MSG_HMCP_REPLAY = 0;
    public static final int MSG_HMCP_STOP = 1;
    public static final int MSG_HMCP_GAMEOVER = 2;
    public static final int MSG_HMCP_REFRESH_STOKEN = 3;
    public static final int MSG_SET_SCREEN_BRIGHTNESS = 8;    // set screen brightness

    /**
     * connectWsServerCount starts at 1 and is post-incremented on each disconnect, so the ws
     * server is reconnected on disconnects 1 to 4, and the fifth consecutive disconnect ends the
     * retries.
     */
    public static final int MAX_CONNECT_WS_SERVER_COUNT = 5;

    /**
     * Speed supplied by the host under INTERNET_SPEED, or NO_SELF_TEST_SPEED (-1). With -1,
     * playInternal sends the measured mBitRate as the bit rate instead.
     */
    public float mInternetSpeed = -1;

    /**
     * Set when the server reports OPERATION_PAUSED_SAAS_SERVER and cleared when the instance
     * socket connects. While it is set, an instance disconnect does not trigger a refresh.
     */
    private boolean SASS_SERVER_MAINTENANCE = false;

    private int mAppId;

    /**
     * Last ConnectivityManager network type seen, or -1 when there is none. The receiver compares
     * it with the new type to detect wifi to mobile switches and back.
     */
    private int currentNetType = -1;

    /**
     * The single live stream-URL timeout timer, started by createTimer and cancelled by
     * cleanTimer.
     */
    private TimeOutTask mTimeOutTask;
    private static final int TIME_OUT_TASK = 2;

    private int mHPlayTime;
    private int mPriority;

    private String mAppChannel;

    protected String mToken;
    private String mExtraId;
    private String mProtoData;
    private String mPayStr;
    /**
     * Defaults to true when the ARCHIVED key is absent, and the internal play overload always sets
     * it to true.
     */
    private boolean mArchived;

    /**
     * Key under which getQRCodeData always places the encryption value from the stream payload.
     */
    public static final String CID_DATA = "encryption";

    /**
     * These five stream fields are filled by playPreparation from the stream payload. The
     * resolution becomes "" when the payload carries no resolution info.
     */
    protected String sreenResolution;
    protected String mVideoUrl;
    protected String mAudioUrl;
    protected String mVInputUrl;
    protected String screenUrl;

    protected String encryption;

    /**
     * Last speed-test result, after adjustment when a SpeedGather is present; it stays 0 until a
     * test succeeds. setResolutionBasedOnSpeed truncates it into mBitRate.
     */
    private float mSpeed = 0;
    protected int SHOW_MOUSE_TIME = 500;

    private String promptMsg;

    protected boolean morePointIsRun = false;

    protected IWebSocket mWebSocketManager;

    /**
     * Stays 0 until the instance socket reports its first clock difference;
     * getClockDiffVideoLatencyInfo treats 0 as "no data yet".
     */
    private long mClockDiffTime;
    private int mClockDiffUse;

    /**
     * Reset to 1 on each successful ws-server connect; see MAX_CONNECT_WS_SERVER_COUNT for the
     * retry trace.
     */
    private int connectWsServerCount = 1;

    /**
     * True from onGetCloudServiceSuccess until a prompt, a queue or a kick clears it. It decides
     * whether TIMER_RUN releases the session and which toast flag ReconnectAccess passes.
     */
    protected boolean isGetCloudServiceSuccess;

    public static final String JSON_TAG_ERROR_CODE = "errorCode";
    public static final String JSON_TAG_ERROR_MESSAGE = "errorMsg";
    public static final String JSON_TAG_MESSAGE = "msg";
    public static final String JSON_TAG_OPERATION = "operation";

    /**
     * Action numbers written into the "mouse:" text message. Up, pointer up and cancel all map to
     * 2, and both kinds of down map to 1.
     */
    private static final int ACTION_DOWN_TYPE = 1;
    private static final int ACTION_UP_TYPE = 2;
    private static final int ACTION_MOVE_TYPE = 3;

    /**
     * Maps a pointer id to the last point recorded for it, so an up event can tell whether a final
     * move must be sent first.
     */
    private HashMap<Integer, FPoint> mHistoryPoints;

    /**
     * Touch position normalized to the render view. equals compares the floats exactly, so any
     * change in the fourth decimal and beyond still counts as a different point.
     */
    static class FPoint {
        float x, y;

        public FPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public FPoint() {

        }

        @Override
        public boolean equals(Object obj) {
            boolean isSame = false;

            if (obj instanceof FPoint) {
                FPoint pointObj = (FPoint) obj;
                isSame = x == pointObj.x && y == pointObj.y;
            }

            return isSame;
        }

        @Override
        public String toString() {
            return "( x = " + x + " , y = " + y + ")";
        }
    }

    /**
     * Written on every play(Bundle) call, even when a session is already active, while
     * mOrientation is only written by the first call.
     */
    public ScreenOrientation screen;

    /**
     * Created lazily once the first clock difference arrives, and dropped by
     * stopReportClockDiffLatency.
     */
    public VideoViewDelayReportManager videoViewDelayReportManager;

    /**
     * Static, so every view instance shares one CloudPlayInfo. release and showRetryPrompt reset
     * it, and TimeOutTask reads its ping-pong health to choose the error code.
     */
    public static CloudPlayInfo cloudPlayInfo = new CloudPlayInfo();

    public static final int NO_SELF_TEST_SPEED = -1;

    /**
     * Set in start2Play only when the cloud service was obtained for the first time; each scene
     * stop and timeout message reports (now - startPlayTime) / 1000 as elapsed seconds.
     */
    private long startPlayTime;

    /**
     * Queue position from the last OPERATION_INTERVAL_TIME payload, inserted into the wait prompt.
     */
    private int waitingUsersNum;

    /**
     * True between onStop and onStart. While it is set, the receiver only refreshes the network
     * flag, and disconnect handlers, refreshStoken, onResponse reconnects and waitStreamUrl do
     * nothing.
     */
    private boolean isBackgrond = false;

    /**
     * Connectivity receiver registered while the view is attached. It reports wifi and mobile
     * switches, restarts play when the network returns, and tears playback down when the network
     * is lost.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // No app name means no session was requested, or stop() has cleared it, so
            // connectivity changes are ignored.
            if (TextUtils.isEmpty(mAppName)) {
                LogUtils.d(TAG, "networkReceiver appName isEmpty -----");
                return;
            }

            // In the background only the flags are refreshed: getCurrentNetType updates
            // isNetworkOk and may report NO_NETWORK, but nothing is restarted.
            if (isBackgrond) {
                getCurrentNetType();
                return;
            }

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectionManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectionManager.getActiveNetworkInfo();
                LogUtils.e(TAG, "currentNetType = " + currentNetType);

                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    int tmpNetType = activeNetInfo.getType();
                    LogUtils.e(TAG, "networkReceiver=>TYPE_WIFI== ok ===>" + tmpNetType);

                    // For example, currentNetType TYPE_MOBILE followed by a TYPE_WIFI broadcast
                    // reports callback 4; the reverse switch reports callback 5 with the
                    // tips_change_wifi_to_4g text. Any other transition, such as wifi to wifi,
                    // reports nothing here.
                    if (tmpNetType == ConnectivityManager.TYPE_WIFI && currentNetType == ConnectivityManager.TYPE_MOBILE) {
                        curConnectState = 3;
                        UiMessageSend(StatusCallbackUtil.getCallbackData(4, ""));

                        CountlyUtil.recordEvent("12018");

                        SendSceneState.networkCuts(mListener, NetWorkState.ISWIFI);
                    } else if (tmpNetType == ConnectivityManager.TYPE_MOBILE && currentNetType == ConnectivityManager.TYPE_WIFI) {
                        curConnectState = 3;
                        UiMessageSend(StatusCallbackUtil.getCallbackData(5, getMetaInfoByKey("tips_change_wifi_to_4g")));

                        CountlyUtil.recordEvent("12017");

                        SendSceneState.networkCuts(mListener, NetWorkState.NOTWIFI);
                    }

                    // The network has come back after a loss. The handler sees isNetworkOk still
                    // false at the time of posting, so it replays whatever the player state is,
                    // and then marks the network as ok.
                    if (!isNetworkOk) {
                        mHmcpHandler.sendEmptyMessage(0);
                    }

                    // A change of network type invalidates any speed test in progress, so it is
                    // told to stop.
                    if (currentNetType != tmpNetType) {
                        if (mFileDownloadUtil != null) {
                            mFileDownloadUtil.stopSpeedTest = true;
                        }
                    }

                    currentNetType = tmpNetType;
                    ConfigUtil.updateNetInfo(getContext());
                } else {
                    LogUtils.e(TAG, "networkReceiver=>TYPE_WIFI==not ok");
                    // isNetworkOk must be false before notifyNetworkChanged, which returns at once
                    // while the flag is true.
                    isNetworkOk = false;
                    notifyNetworkChanged();

                    if (mFileDownloadUtil != null) {
                        mFileDownloadUtil.stopSpeedTest = true;
                    }

                    SendSceneState.networkCuts(mListener, NetWorkState.NO_NETWORK);
                }
            }
        }
    };

    public static final String IS_SHOW_TIME = "isShowTime";

    public static final String PRIORITY = "priority";

    /**
     * Statistics periods taken from the play Bundle. onFirstFrameArrival passes them to the native
     * statistics, and getClockDiffVideoLatencyInfo uses the FPS and bandwidth periods as divisors.
     */
    private int mFPSPeriod;
    private int mBandWidthPeriod;
    private int mBandWidthPeak;
    private int mDecodeTimePeriod;
    /**
     * Bundle keys read by play(Bundle) and written again by playInternal for requestData.
     * BITE_RATE carries either the host speed or the measured mBitRate.
     */
    public static final String C_TOKEN = "cToken";
    public static final String EXTRA_ID = "extraId";
    public static final String PAY_STR = "payStr";
    public static final String INTERNET_SPEED = "internetSpeed";
    public static final String FPS_PERIOD = "fpsPeriod";
    public static final String BAND_WIDTH_PERIOD = "bandWidthPeriod";
    public static final String BAND_WIDTH_PEAK = "bandWidthPeak";
    public static final String DECODE_TIME_PERIOD = "decodeTimePeriod";
    public static final String BITE_RATE = "bitRate";
    public static final String ARCHIVED = "archived";
    public static final String PAY_PROTO_DATA = "protoData";

    public static final String APP_NAME = "appName";
    public static final String APP_CHANNEL = "appChannel";
    public static final String CLIENT_ISP = "clientISP";
    public static final String CLIENT_PROVINCE = "clientProvince";
    public static final String CLIENT_CITY = "clientCity";

    /**
     * Operation in a type-2 server message that delivers the stream URLs; handled in
     * handleMessage.
     */
    public static final int OPERATION_STREAM_URL = 5;

    /**
     * Handed to the request manager in playInternal right before requestData.
     */
    protected UserInfo mUserInfo;
    private String mConfigInfo;
    private String mUid;
    /**
     * Non-empty means a session has been requested: play(Bundle) and the internal play overload
     * refuse to start again while it is set. stop() nulls it, which also silences the receiver and
     * late speed-test results.
     */
    public String mAppName;

    /**
     * Bound to the main looper, so work posted from timers, the receiver or other threads (replay,
     * release, brightness) runs on the UI thread.
     */
    private Handler mHmcpHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HMCP_REPLAY:
                    // Replays while the player has not reached the prompt or game-over states, or
                    // unconditionally after a network loss.
                    if (mPlayerState <= STATE_PLAYING || !isNetworkOk) {
                        rePlay();
                    }
                    isNetworkOk = true;
                    break;
                case MSG_HMCP_STOP:
                    release(true);
                    break;
                case CLICK_BUTTON_REPLAY:
                    reconnection();
                    break;
                case MSG_SET_SCREEN_BRIGHTNESS:
                    setScreenBrightness((Float) msg.obj);
                    break;
                // Posted by TimeOutTask. The session is released with the timeout JSON only if a
                // cloud service had been obtained; otherwise the timeout has already been reported
                // and nothing else happens.
                case TIMER_RUN:
                    if (isGetCloudServiceSuccess) {
                        release(msg.obj.toString());
                        mPlayerState = STATE_SHOW_PROMPT;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by all three constructors: it picks up the manager singleton, the listener and the
     * touch history before anything else can run.
     */
    private void init(Context context) {
        LogUtils.d("HmcpUIManager", "HmcpVideoView.init");
        mHmcpManager = HmcpManager.getInstance();
        initView(context);
        ccallJava = new CcallJava();
    }

    /**
     * Installed by playInternal after requestData, so decoder errors during a session start a
     * delayed refresh.
     */
    protected void setErrorListener() {
        setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                LogUtils.i(TAG, "=====play======onError=====");
                // Clears the cloud and connect states (keeping a sticky 5) and drops the input
                // socket before retrying, so the retry starts from a disconnected instance.
                resetState();
                disconnectInput();

                // A 2000 ms delay. The call counts toward the five-refresh cap and is skipped in
                // the background or after game over.
                refreshStoken(2 * 1000, "MediaPlayer onError");
                // Returning true tells the player the error was handled here.
                return true;
            }

            @Override
            public boolean onErrorMsg(IMediaPlayer mp, int what, int extra, String msg) {
                return false;
            }
        });

    }

    /**
     * Takes the hosting context as listener when it implements HmcpPlayerListener; otherwise
     * setHmcpPlayerListener must supply one before any callback fires.
     */
    private void initView(Context context) {
        if (context instanceof HmcpPlayerListener) {
            mListener = (HmcpPlayerListener) context;
        } else {
            LogUtils.e(TAG, "Notice：SDK Need Implement HmcpPlayerListenerD");
        }

        setBackgroundColor(Constants.LOADING_BG);
        mHistoryPoints = new HashMap<>();
    }

    public void setHmcpPlayerListener(HmcpPlayerListener listener) {
        mListener = listener;
    }

    /**
     * Builds fresh managers on each play. The request and message managers share the one
     * WebSocketManager, so all three see the same connections.
     */
    private void initManager() {
        LogUtils.i(TAG, "====initManager====");
        mWebSocketManager = new WebSocketManager(getContext());
        mRequestManager = new HmcpRequest(getContext(), this, mWebSocketManager);
        mMessageManager = new MessageManager(getContext(), mWebSocketManager);

        // cloudPlayInfo is static, so the most recently initialized view's socket manager is the
        // one it tracks.
        cloudPlayInfo.setWebSocketManager((WebSocketManager) mWebSocketManager);
    }

    public HmcpVideoView(Context context) {
        super(context);
        init(context);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HmcpVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Ties the connectivity receiver to window attachment; onDetachedFromWindow removes it again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.i(TAG, "=====onAttachedToWindow===========");

        registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i(TAG, "=====onDetachedFromWindow===========");

        unregisterReceiver();
    }

    /**
     * Host-driven pause: it reports callback 35, mutes, releases the wake lock, marks
     * curConnectState 5 so refresh paths stop, and then releases the session.
     */
    public void pauseGame() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("pauseGame");
        }

        UiMessageSend(StatusCallbackUtil.getCallbackData(35, ""));

        turnOffSound();
        if (mWakeLock != null) {
            mWakeLock.release();
        }

        curConnectState = 5;
        release(true);
    }

    /**
     * Host-driven resume after pauseGame. It clears the sticky 5, passes the new play time to the
     * request manager, and replays only if the player has not reached a prompt or game over.
     */
    public void restartGame(int playTime) {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("restartGame");
        }

        curConnectState = 0;
        if (mRequestManager != null) {
            mRequestManager.setmPlayTime(playTime);
        }

        if (mPlayerState <= STATE_PLAYING) {
            rePlay();
        }
        turnOnSound();
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    /**
     * One-line dump of the key state, appended to lifecycle, stop and error analytics events.
     */
    private String currentStatusInfo() {
        return "mCloudId = " + mCloudId + "; isBackgrond = " + isBackgrond
                + "; isNetworkOk = " + isNetworkOk + "; currentNetType = " + currentNetType
                + "; closeStream = " + closeStream + "; mPlayerState = " + mPlayerState
                + "; curConnectState = " + curConnectState + "; curCloudServiceState = " + curCloudServiceState
                + "; mRefreshStokenCount = " + mRefreshStokenCount + "; mAppName = " + mAppName
                + "; mWebSocketManager = " + mWebSocketManager + "; mRequestManager = " + mRequestManager
                + "; mMessageManager = " + mMessageManager + "; ";
    }

    private void recordLifeCycleEvent(String extraInfo) {
        CountlyUtil.recordEvent("12301", extraInfo + " ; " + currentStatusInfo());
    }

    /**
     * Acts only when the inherited closeStream flag is set; it otherwise mirrors restartGame
     * without touching sound or the wake lock.
     */
    public void onRestart(int playTime) {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onRestart");
        }

        if (!closeStream) {
            return;
        }

        LogUtils.i(TAG, "===onRestart ====" + mPlayerState);
        curConnectState = 0;
        if (mRequestManager != null) {
            mRequestManager.setmPlayTime(playTime);
        }
        if (mPlayerState <= STATE_PLAYING) {
            rePlay();
        }
    }

    /**
     * Clears the background flag so the receiver, disconnect handlers and timers act again.
     */
    public void onStart() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onStart");
        }

        isBackgrond = false;

        CountlyUtil.recordEvent("12040");
    }

    /**
     * Like onPause and onRestart, it does nothing unless closeStream is set.
     */
    public void onResume() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onResume");
        }

        if (!closeStream) {
            return;
        }
        LogUtils.i(TAG, "===onResume====");
        turnOnSound();
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    /**
     * Reports callback 35, mutes and drops the wake lock, but keeps the session connected.
     */
    public void onPause() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onPause");
        }

        if (!closeStream) {
            return;
        }
        LogUtils.i(TAG, "===onPause====");

        UiMessageSend(StatusCallbackUtil.getCallbackData(35, ""));

        turnOffSound();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    /**
     * The background flag is set before the closeStream check, so it is set every time; only with
     * closeStream is the session also marked 5 and released.
     */
    public void onStop() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onStop");
        }

        isBackgrond = true;
        CountlyUtil.recordEvent("12041");

        if (!closeStream) {
            return;
        }
        LogUtils.i(TAG, "===onStop====");
        curConnectState = 5;
        release(true);
        cleanTimer();

    }

    /**
     * Final teardown: stop() clears mAppName, unregisters the receiver and drops all managers,
     * after which this view needs initManager again to play.
     */
    public void onDestroy() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onDestroy");
        }

        curConnectState = 0;
        cleanTimer();
        stop();

        if (mHmcpManager != null) {
            mHmcpManager.stopTraceRoute();
            mHmcpManager.stopNetPing();
        }
    }

    /**
     * networkReceiver is a field initializer, so the null check always passes; the receiver
     * listens only for CONNECTIVITY_ACTION.
     */
    private void registerReceiver() {
        if (networkReceiver != null) {
            LogUtils.i(TAG, "=====registerReceiver===========");

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * Both onDetachedFromWindow and stop() unregister, and Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, hence the catch.
     */
    private void unregisterReceiver() {
        if (networkReceiver != null) {
            try {
                LogUtils.i(TAG, "=====unregisterReceiver===========");

                getContext().unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                LogUtils.e(TAG, "==unregisterReceiver==" + e.toString());
            }
        }
    }

    /**
     * Copies the user id into CountlyUtil.mUID so later analytics events carry it, and keeps the
     * UserInfo for playInternal.
     */
    public void setUserInfo(UserInfo userInfo) {
        LogUtils.i(TAG, "===setUserInfo====" + userInfo.toString());
        if (userInfo == null) {
            throw new RuntimeException(getContext().toString()
                    + " must set userInfo");
        }

        mUid = userInfo.userId;
        CountlyUtil.mUID = mUid;
        mUserInfo = userInfo;
    }

    public void setConfigInfo(String configInfo) {
        LogUtils.i(TAG, "===setConfigInfo====" + configInfo);
        mConfigInfo = configInfo;
    }

    /**
     * Skips the cloud-service request entirely: it builds managers and starts playback straight
     * from the given URLs, using whatever screenUrl is already set for the ws-server connection.
     */
    public void playForTesting(ScreenOrientation orientation, String videoUrl, String audioUrl, String inputUrl) {
        LogUtils.i(TAG, "===playForTesting====");
        initManager();
        UiMessageSend(StatusCallbackUtil.getCallbackData(34, ""));
        mVideoUrl = videoUrl;
        mAudioUrl = audioUrl;
        mVInputUrl = inputUrl;
        mOrientation = orientation;
        // Resets the shared flag that setResolutionBasedOnSpeed uses to pair a speed result with a
        // play start.
        Constants.PLAY_PREPARE = false;
        start2Play();
    }

    /**
     * Convenience overloads that default speed to -1 (NO_SELF_TEST_SPEED) and payStr to "".
     */
    private void play(ScreenOrientation orientation, int playTime, int priority, int appId,
                      String appName, String token, String extraId) {
        play(orientation, playTime, priority, appId, appName, token, extraId, -1, "");
    }

    private void play(ScreenOrientation orientation, int playTime, int priority, int appId,
                      String appName, String token, String extraId, float speed) {
        play(orientation, playTime, priority, appId, appName, token, extraId, speed, "");
    }

    private void play(ScreenOrientation orientation, int playTime, int priority, int appId, String appName,
                      String token, String extraId, String payStr) {
        play(orientation, playTime, priority, appId, appName, token, extraId, -1, payStr);
    }

    public static final String ORIENTATION = "orientation";
    public static final String PLAY_TIME = "playTime";
    public static final String USER_ID = "userid";
    public static final String SCREEN_RESOLUTION = "screenResolution";
    public static final String SCREEN_SHOT_URL = "screenShotUrl";
    public static final String INPUT_URL = "inputUrl";
    public static final String APP_ID = "appId";

    /**
     * Stores the session parameters from the Bundle and announces the title screen (callback 1);
     * it sends no request, so startPlay() or play() must follow.
     */
    public void play(Bundle args) {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("play_bundle");
        }

        if (args != null) {
            screen = (ScreenOrientation) args.getSerializable(ORIENTATION);
            LogUtils.i("MiguLoadingView", "mOrientation=" + mOrientation);
        }

        // A second call while a session is requested changes only the screen field above.
        if (!TextUtils.isEmpty(mAppName)) {
            return;
        }

        if (args != null) {
            mOrientation = (ScreenOrientation) args.getSerializable(ORIENTATION);
            mHPlayTime = args.getInt(PLAY_TIME);
            mPriority = args.getInt(PRIORITY);
            mAppId = args.getInt(APP_ID);
            mAppName = args.getString(APP_NAME);
            mAppChannel = args.getString(APP_CHANNEL);
            CountlyUtil.setAppInfo(mAppName, mAppChannel);

            mToken = args.getString(C_TOKEN);
            mExtraId = args.getString(EXTRA_ID);
            mProtoData = args.getString(PAY_PROTO_DATA);

            // Defaults to true; OPERATION_GAME_TIME_HIGHLIGHT is forwarded only while it is set.
            isShowTime = args.getBoolean(IS_SHOW_TIME, true);

            // Static fields, so the client location applies to every request manager.
            HmcpRequestManager.clientISP = args.getString(CLIENT_ISP, "");
            HmcpRequestManager.clientProvince = args.getString(CLIENT_PROVINCE, "");
            HmcpRequestManager.clientCity = args.getString(CLIENT_CITY, "");

            if (args.containsKey(PAY_STR)) {
                mPayStr = args.getString(PAY_STR);
            } else {
                mPayStr = "";
            }

            // Absent speed becomes NO_SELF_TEST_SPEED, which makes playInternal send the measured
            // bit rate; a supplied 12 is sent as 12.
            if (args.containsKey(INTERNET_SPEED)) {
                mInternetSpeed = args.getInt(INTERNET_SPEED);
            } else {
                mInternetSpeed = NO_SELF_TEST_SPEED;
            }

            if (args.containsKey(ARCHIVED)) {
                mArchived = args.getBoolean(ARCHIVED);
            } else {
                mArchived = true;
            }

            mFPSPeriod = args.getInt(FPS_PERIOD);
            mBandWidthPeriod = args.getInt(BAND_WIDTH_PERIOD);
            mBandWidthPeak = args.getInt(BAND_WIDTH_PEAK);
            mDecodeTimePeriod = args.getInt(DECODE_TIME_PERIOD);

            LogUtils.e(TAG, args.toString());

            UiMessageSend(StatusCallbackUtil.getCallbackData(1, ""));

            showVideoDialog();
        }
    }

    /**
     * Sets the session fields directly and starts the request. The guard on mAppName is why
     * startPlay blanks the name before calling this.
     */
    private void play(ScreenOrientation orientation, int playTime, int priority, int appId,
                      String appName, String token, String extraId, float speed, String payStr) {
        if (!TextUtils.isEmpty(mAppName)) {
            return;
        }
        mOrientation = orientation;
        mHPlayTime = playTime;
        mPriority = priority;
        mAppId = appId;
        mAppName = appName;
        mToken = token;
        mExtraId = extraId;
        mPayStr = payStr;
        mInternetSpeed = speed;
        mArchived = true;

        playInternal();
    }

    /**
     * Starts a request for a cloud service. It fails fast through onPlayerError when the SDK is
     * not initialized, stops any running speed test, builds new managers and then sends
     * requestData with the session Bundle.
     */
    private void playInternal() {
        if (!HmcpManager.getInstance().INIT_SUCCESS) {
            mListener.onPlayerError("100000003", getResources().getString(R.string.Error_000003));
            return;
        }

        mHmcpManager = HmcpManager.getInstance();
        if (HmcpManager.IsSpeedTesting) {
            LogUtils.e(TAG, "network speed is testing, to stop");
            mHmcpManager.stopSpeedTesting();
        }

        // Bumps the shared sequence number and records the caller's stack trace, so each play
        // attempt can be told apart in analytics.
        CountlyUtil.mSEQ++;
        CountlyUtil.recordEvent("10012", StringUtils.replaceSpecialStr(Log.getStackTraceString(new Throwable())));
        LogUtils.i(TAG, "timeframe=====play======sdk current version =====master-4.9.1-72648bab");
        initManager();
        CountlyUtil.mExtraId = mExtraId;
        Constants.PLAY_PREPARE = false;

        LogUtils.e(TAG, "currentNetType = getCurrentNetType()");

        // Also refreshes isNetworkOk; with no network the request is still sent and only a log
        // line marks it.
        currentNetType = getCurrentNetType();
        if (!isNetworkOk) {
            LogUtils.i(TAG, "===play Network unavailable====");
        }

        HmcpManager.getInstance().stopAdvertDownload();

        if (mRequestManager != null) {
            Bundle args = new Bundle();
            args.putSerializable(ORIENTATION, mOrientation);
            args.putInt(PLAY_TIME, mHPlayTime);
            args.putInt(PRIORITY, mPriority);
            args.putInt(APP_ID, mAppId);
            args.putString(APP_NAME, mAppName);
            args.putString(APP_CHANNEL, mAppChannel);
            args.putString(C_TOKEN, mToken);
            args.putString(EXTRA_ID, mExtraId);
            args.putString(PAY_STR, mPayStr);
            // For example, mInternetSpeed -1 with mBitRate 8 sends 8, and mInternetSpeed 12 sends
            // 12.
            args.putInt(BITE_RATE, mInternetSpeed == NO_SELF_TEST_SPEED ? mBitRate : (int) mInternetSpeed);
            args.putBoolean(ARCHIVED, mArchived);
            args.putString(PAY_PROTO_DATA, mProtoData);
            // The resolution id last recorded in CountlyUtil is the starting choice passed to the
            // request manager.
            currenteResolutionID = CountlyUtil.mResolutionID;
            mRequestManager.setResolutionID(currenteResolutionID);

            mRequestManager.setUserInfo(mUserInfo);
            mRequestManager.setConfigInfo(mConfigInfo);

            mRequestManager.requestData(args);
        } else {
            CountlyUtil.recordErrorEvent("playInternal() " + Log.getStackTraceString(new Throwable()));
        }

        setErrorListener();
    }

    /**
     * Asks for a new cloud service for the same app after an error, retry or network return. It
     * bails if the previous request is still pending, if there is no network (callback 29 with
     * 100099011), or if no app name is set.
     */
    @Override
    protected void rePlay() {
        LogUtils.e(TAG, "===rePlay ====");

        if (mRequestManager != null && mRequestManager.isGetCloudServiceRequestV2Requesting()) {
            LogUtils.d(TAG, "replay cancel because last 211 not response");
            return;
        }

        if (getCurrentNetType() < 0) {
            object = new JSONObject();
            try {
                object.put("errorCode", "100099011");
                object.put("errorMessage", getResources().getString(R.string.privilin_hmcp_net_error));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UiMessageSend(StatusCallbackUtil.getCallbackData(29, object.toString()));
            return;
        }

        if (TextUtils.isEmpty(mAppName)) {
            LogUtils.e(TAG, "===rePlay mAppName==null ==");
            return;
        }

        // Without a WebSocket manager (after stop or before any play) nothing is requested.
        if (mWebSocketManager != null) {
            LogUtils.e(TAG, "===rePlay mWebSocketManager====" + mWebSocketManager.isConnect(WebSocketManager.WebSocketType.TYPE_ACCESS)
                    + ":" + mWebSocketManager.isConnect(WebSocketManager.WebSocketType.TYPE_INSTANCE)
                    + ":" + mWebSocketManager.isConnect(WebSocketManager.WebSocketType.TYPE_INSTANCE_WS_SERVER));

            // Clears the cloud and connect states, returns the player to default and drops the
            // input socket so the new service starts a fresh instance connection.
            resetState();
            mPlayerState = STATE_DEFAULT;
            isNeedShowSwitchSuccess = false;
            disconnectInput();

            if (mRequestManager != null) {
                mRequestManager.getReCloudServiceRequestV2();
            }
        }
    }

    // refresh stoken
    protected void refreshStoken(int offset, String reason) {
        // Schedules a new cloud-service request after offset ms, counting toward a cap. For
        // example, with the count at 4, this call records "(4:reason)" and schedules refresh
        // number five; the next call finds 5 >= 5 and reports error 100099010, suffixed with
        // "-cloudId" when one is known, through release and callback 23.
        LogUtils.i(TAG, "===start refresh stoken====");

        if (isBackgrond || (mRequestManager != null && mRequestManager.isStopPlay)) {
            return;
        }

        // A running game is stopped before waiting for the refresh, so stale frames are not shown.
        if (isGameStart) {
            stopPlay();
        }

        // STATE_GAME_OVER is 5, so this also stops refreshes while the host has paused or stopped
        // the session.
        if (mPlayerState == STATE_GAME_OVER || curConnectState == STATE_GAME_OVER) {
            LogUtils.e(TAG, "===game over no refresh ====");
            cleanTimer();
            return;
        }

        if (mRefreshStokenCount >= REFRESH_STOKEN_MAX_TIMES) {
            String errorCode = "100099010";
            if (mRequestManager != null && !TextUtils.isEmpty(mRequestManager.getCloudId())) {
                errorCode = errorCode + "-" + mRequestManager.getCloudId();
            }

            object = new JSONObject();
            try {
                object.put("errorCode", errorCode);
                object.put("status", 23);
                object.put("errorMessage", getResources().getString(R.string.privilin_hmcp_net_timeout));
                object.put("rootCause", mResfreshStokenReasons);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            release(object.toString());
            UiMessageSend(StatusCallbackUtil.getCallbackData(23, object.toString()));

            mPlayerState = STATE_SHOW_PROMPT;

        } else {
            // Reason and counter are recorded before the timer starts, so the first scheduled
            // refresh is logged as number 0.
            mResfreshStokenReasons += "(" + mRefreshStokenCount + ":" + reason + ")";

            mRefreshStokenCount++;
            // An offset of 0 asks for no delay, as used by the instance-disconnect and
            // access-refresh paths.
            startTimer(offset, offset, REFRESH_STOKEN_TASK, reason);
        }
    }

    /**
     * Cancels both retry timers; the stream-URL timeout is left to cleanTimer.
     */
    protected void cancelRefreshStokenTask() {
        LogUtils.i(TAG, "===cancelRefreshStokenTask====");

        cancelTimer(mRefreshStokenTask);
        cancelTimer(mReconnectAccess);
    }

    /**
     * Posting through the main handler lets the retry run after the click dispatch has finished.
     */
    @Override
    public void onClick(View v) {
        LogUtils.i(TAG, "onClick");

        if (v.getId() == R.id.btnRetry) {
            mHmcpHandler.sendEmptyMessage(CLICK_BUTTON_REPLAY);
        }
    }

    /**
     * Schedules ReconnectAccess after REFRESH_STOKEN_DELAY seconds; a newer call replaces a
     * pending one.
     */
    protected void reconnectAccess(String reason) {
        LogUtils.e(TAG, "===reconnectAccess ====");
        startTimer(REFRESH_STOKEN_DELAY * 1000, REFRESH_STOKEN_DELAY * 1000,
                RECONNECT_ACCESS, reason);
    }

    /**
     * Host request to change resolution. It is allowed only once playback is running, meaning
     * either state field is 3 and the player is PLAYING; otherwise a failed scene-cred message is
     * sent.
     */
    public void onSwitchResolution(String resolutionId) {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onSwitchResolution_resId");
        }

        if (!(curCloudServiceState == STATE_PLAYING || curConnectState == STATE_PLAYING)) {
            sendSceneCredError();
            LogUtils.i(TAG, "onSwitchResolution ConnectState not playing");
            return;
        }

        if (mPlayerState != STATE_PLAYING) {
            sendSceneCredError();
            LogUtils.i(TAG, "onSwitchResolution playState not playing");
            return;
        }

        switchResolutionId(resolutionId, true);
    }

    /**
     * Switching by id reuses setResolutionList with a null list, which keeps the current
     * resolution list.
     */
    protected void switchResolutionId(String resolutionId, boolean switchType) {
        setResolutionList(null, resolutionId, switchType);
    }

    /**
     * Replaces the stored list only with a non-empty one, chooses mSetResolution from the stored
     * list by the default id, and reports callback 20 with the switch type, the id and whether a
     * new list was supplied.
     */
    protected void setResolutionList(List<ResolutionInfo> resolutionList, String defaultChoiceId, boolean switchType) {
        if (resolutionList != null && resolutionList.size() > 0) {
            mResolutionList = resolutionList;
        }
        mSetResolution = getResolution(mResolutionList, null, defaultChoiceId);

        JSONObject data = new JSONObject();
        try {
            data.put("switchResolution", switchType);
            data.put("defaultChoiceId", defaultChoiceId);
            data.put("resolutionList", resolutionList == null ? false : true);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        UiMessageSend(StatusCallbackUtil.getCallbackData(20, data.toString()));
    }

    /**
     * Drops only the instance input socket; the access and ws-server connections stay up.
     */
    protected void disconnectInput() {
        if (mWebSocketManager != null) {
            mWebSocketManager.disconnect2Instance();
        }
    }

    /**
     * Tells the host that the user is leaving, using a type-4 message with code 100 and the user
     * id, delivered through the same onMessage path as server messages.
     */
    @Override
    public void onExitGame() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onExitGame");
        }

        if (mListener != null) {
            com.privilin.hmcp.beans.Message message = new com.privilin.hmcp.beans.Message();
            message.type = 4;
            MessagePayload messagePayload = new MessagePayload();
            messagePayload.code = 100;
            messagePayload.uid = mUid;
            messagePayload.description = "Exit Privilin cloud";
            message.payload = messagePayload.toString();

            mListener.onMessage(message);
        }
    }

    /**
     * In portrait the view is forced to a square whose side is the screen height; other
     * orientations keep the size the parent measured.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mOrientation == ScreenOrientation.PORTRAIT) {
            int defaultDisplay = ConfigUtil.getScreenHeight(getContext());
            setMeasuredDimension(defaultDisplay, defaultDisplay);

        }
    }

    /**
     * Permanent stop. Clearing mAppName blocks new plays and makes the receiver and late speed
     * results bail; the access reconnect is disallowed before the sockets and managers are torn
     * down.
     */
    private void stop() {
        LogUtils.i(TAG, "timeframe====stop======");

        // prevent play again
        mAppName = null;

        CountlyUtil.recordEvent("12053", "0 ; " + currentStatusInfo());
        CountlyUtil.recordEvent("13053", "stop by app");

        if (mRequestManager != null) {
            // Disallowing access connects first keeps the request manager from reconnecting while
            // quitManager is shutting it down.
            mRequestManager.isAllowConnect2Access(false);
        }

        if (mFileDownloadUtil != null) {
            mFileDownloadUtil.stopSpeedTest = true;
        }
        unregisterReceiver();
        stopPlay();
        quitManager();

        if (mHandler != null) {
            mHandler.removeCallbacks(null);
        }

    }

    /**
     * Native statistics start only when the FPS, bandwidth and peak periods are all non-negative;
     * the decode period is passed as given.
     */
    public void startStastics(int fpsTime, int bandWidthTime, int bandWidthPeak, int decodeTimeTime) {
        if (fpsTime < 0 || bandWidthTime < 0 || bandWidthPeak < 0) {
            return;
        }

        IjkMediaPlayer.native_startStastics(fpsTime, bandWidthTime, bandWidthPeak, decodeTimeTime);
    }

    /**
     * Zeroing the periods also makes getClockDiffVideoLatencyInfo skip the FPS and bit-rate
     * figures.
     */
    public void stopStastics() {
        mFPSPeriod = 0;
        mBandWidthPeriod = 0;
        mBandWidthPeak = 0;
        mDecodeTimePeriod = 0;
        IjkMediaPlayer.native_startStastics(0, 0, 0, 0);
    }

    /**
     * Stops the cloud service and message retries, disconnects every socket, then nulls each
     * manager; later calls into this class take their null branches and record error events.
     */
    private void quitManager() {
        LogUtils.i(TAG, "====quitManager======");

        if (mRequestManager != null) {
            LogUtils.i(TAG, "====quitHmcpRequestManager==");
            mRequestManager.stopCloudService();
            mRequestManager.clearNetText();
            mRequestManager = null;
        }

        if (mMessageManager != null) {
            LogUtils.i(TAG, "====quitMessageManager==");
            mMessageManager.stopRetrySendMessage();
            mMessageManager = null;
        }

        if (mWebSocketManager != null) {
            LogUtils.i(TAG, "====quitWebSocketManager==");
            mWebSocketManager.disconnect();
            mWebSocketManager = null;
        }
    }

    /**
     * Sends an app message tagged with the current cloud id (empty when there is no request
     * manager) and the user id; the listener learns the result from the message manager.
     */
    public void sendMessage(String msgType, MessageType contentType, OnSendMessageListener listener) {
        LogUtils.i(TAG, "====sendMessage=====");

        if (mMessageManager != null) {
            String cloudId = "";

            if (mRequestManager != null) {
                cloudId = mRequestManager.getCloudId();
            }

            mMessageManager.sendMessage(msgType, cloudId, mUid, contentType, listener);

        } else {
            CountlyUtil.recordErrorEvent("sendMessage() mMessageManager == null; " + currentStatusInfo() + Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Asks the instance to bring the session's app to the front, for mAppName "a.b" sending
     * udcmd:"call=startapp&pkgname=a.b" on the instance socket.
     */
    public void backToGame() {
        LogUtils.i(TAG, "====backToGame=====");
        bringForeground(mAppName);
    }

    private void bringForeground(String packageName) {
        LogUtils.i(TAG, "====bringForeground=====");
        if (mWebSocketManager != null) {
            String status = "udcmd:\"call=startapp&pkgname=" + packageName + "\"";
            mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, status);
        } else {
            CountlyUtil.recordErrorEvent("bringForeground() mWebSocketManager == null : " + Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * First decoded frame: it cancels the stream-URL timeout, marks PLAYING, clears the refresh
     * counter and reasons so later failures get a fresh five attempts, starts statistics, pings
     * the socket and applies any configured brightness.
     */
    @Override
    public void onFirstFrameArrival() {
        cleanTimer();
        mPlayerState = STATE_PLAYING;
        mRefreshStokenCount = 0;
        mResfreshStokenReasons = "";

        startStastics(mFPSPeriod, mBandWidthPeriod, mBandWidthPeak, mDecodeTimePeriod);
        ((WebSocketManager) mWebSocketManager).sendPing2();

        sendScreenBrightness();

        super.onFirstFrameArrival();
    }

    /**
     * Starts decoding the stream URLs, tells the host the session succeeded, and opens the
     * instance (input) and ws-server sockets unless each is already connected. Requires
     * initManager to have run; otherwise only an error event is recorded.
     */
    private void start2Play() {
        LogUtils.i(TAG, "====start2Play=====");

        // start play
        if (mWebSocketManager != null) {
            startPlay(mVideoUrl, mAudioUrl);

            // Only the first cloud service of a session sets the start time, so replays keep
            // counting from the original start.
            if (mIsFirstGetCloudService) {
                startPlayTime = System.currentTimeMillis();
            }

            mListener.onSuccess();
            // isGameStart makes refreshStoken stop playback and lets onResponse type 1 report a
            // reconnecting state.
            isGameStart = true;

            // connect input
            if (mWebSocketManager.isConnect(WebSocketManager.WebSocketType.TYPE_INSTANCE)) {
                LogUtils.i(TAG, "====start2Play====already connect start play==");
            } else {
                LogUtils.i(TAG, "====start2Play====start connect instance==");

                CountlyUtil.recordEvent("12085");

                // Captured once, so connect and failure reports measure elapsed time from the same
                // start.
                final long time = System.currentTimeMillis();

                if (mRequestManager != null) {
                    mRequestManager.setStartNetData("input", mVInputUrl, time);
                }

                mWebSocketManager.connect2Instance(mVInputUrl, new WebSocketManager.SimpleInstanceConnectionHandler() {
                    @Override
                    public void onTextMessage(String content) {
                        if (mListener != null) {
                            mListener.onInputMessage(content);
                        }
                        // Input socket text goes first to the host listener and then to the
                        // onInputMessage hook for subclasses.
                        onInputMessage(content);
                    }

                    @Override
                    public void onConnect(boolean success) {
                        LogUtils.i(TAG, "====start2Play====onConnect==Success");

                        if (mRequestManager != null) {
                            mRequestManager.setResultNetData("input", "success", "", time);
                        }

                        // Subclass hook, run before the connect time is recorded.
                        onInstanceConnected();

                        CountlyUtil.recordEvent("10021", System.currentTimeMillis() - time + "");

                        // A successful connect means the service is back, so later disconnects may
                        // refresh again.
                        SASS_SERVER_MAINTENANCE = false;
                    }

                    @Override
                    public void onFirstDiffClockSuccess(long diffTime) {
                        // The first clock difference enables latency reporting; later changes only
                        // update the stored values.
                        mClockDiffTime = diffTime;

                        startReportClockDiffLatency();
                    }

                    @Override
                    public void onClockDiffChange(long diffTime, int use) {
                        mClockDiffTime = diffTime;
                        mClockDiffUse = use;
                    }

                    @Override
                    public void onDisconnect(WebSocketCloseNotification code, String reason, boolean wasClean) {
                        LogUtils.i(TAG, "====start2Play===onDisconnect===");

                        // Disconnects while in the background are ignored; play resumes through
                        // the lifecycle calls instead.
                        if (isBackgrond) {
                            return;
                        }

                        reason = StringUtils.replaceSpecialStr(reason);

                        if (mRequestManager != null) {
                            mRequestManager.setResultNetData("input", "fail", code + ":" + reason, time);
                        }

                        CountlyUtil.recordEvent("10022", code + reason);

                        CountlyUtil.recordEvent("12049");

                        // During server maintenance or after game over a lost input socket is left
                        // down; otherwise the states are reset and a refresh is requested with no
                        // delay.
                        if (!SASS_SERVER_MAINTENANCE && mPlayerState != STATE_GAME_OVER) {
                            resetState();
                            refreshStoken(0, "InstanceSocket connect lost");
                        }
                    }

                    @Override
                    public void onHeartBeatSuccess() {

                    }
                });
            }

            // connect ws server
            if (mWebSocketManager.isConnect(WebSocketManager.WebSocketType.TYPE_INSTANCE_WS_SERVER)) {
                LogUtils.i(TAG, "====start2Play====already connect start play==");
            } else {
                connectWsServer();
            }

        } else {
            CountlyUtil.recordErrorEvent("start2Play() mWebSocketManager == null" + Log.getStackTraceString(new Throwable()));
        }
    }


    /**
     * Opens the ws-server socket to screenUrl from the stream payload; the shared handler below
     * reconnects on drops.
     */
    private void connectWsServer() {
        LogUtils.i(TAG, "====connectWsServer====");

        CountlyUtil.recordEvent("12301");

        mWebSocketManager.connect2InstanceWsServer(this.screenUrl, simpleInstanceWsServerConnectionHandler);
    }


    /**
     * One handler instance reused across reconnects, so connectWsServerCount spans the attempts.
     */
    private WebSocketManager.SimpleInstanceConnectionHandler simpleInstanceWsServerConnectionHandler = new WebSocketManager.SimpleInstanceConnectionHandler() {
        @Override
        public void onTextMessage(String content) {
            onInputMessageWsServer(content);
        }

        @Override
        public void onClockDiffChange(long diffTime, int use) {

        }

        @Override
        public void onFirstDiffClockSuccess(long diffTime) {

        }

        @Override
        public void onConnect(boolean success) {
            // A successful connect resets the retry budget to four further reconnects.
            connectWsServerCount = 1;
            LogUtils.i(TAG, "====connectWsServer onConnect====");

            CountlyUtil.recordEvent("12302");
        }

        @Override
        public void onDisconnect(WebSocketCloseNotification code, String reason, boolean wasClean) {
            LogUtils.i(TAG, "====connectWsServer onDisconnect====");

            if (isBackgrond) {
                return;
            }
            // The counter advances even when the network is down, so disconnects while offline
            // still use up attempts.
            if (connectWsServerCount++ < MAX_CONNECT_WS_SERVER_COUNT) {
                CountlyUtil.recordEvent("12303");
                if (isNetworkOk) {
                    CountlyUtil.recordEvent("12304");
                    connectWsServer();
                } else {
                    CountlyUtil.recordEvent("12305");
                }
            }
        }

        @Override
        public void onHeartBeatSuccess() {

        }
    };

    /**
     * Error exit that stays retryable from the UI: it cancels all timers, stops playback and
     * sockets, clears service success and cloudPlayInfo, stops the cloud service, and reports
     * callback 29 with the error code and message.
     */
    @Override
    public void showRetryPrompt(String promptKey, String errorCode, String promptMsg) {
        LogUtils.i(TAG, "====showRetryPrompt===" + "mOrientation = " + mOrientation);

        mPlayerState = STATE_SHOW_PROMPT;

        if (mFileDownloadUtil != null) {
            mFileDownloadUtil.stopSpeedTest = true;
        }

        CountlyUtil.recordEvent("12053", "2 ; " + currentStatusInfo());

        cancelRefreshStokenTask();

        resetState();

        stopPlay();
        disconnectWebSocket();
        isNeedShowSwitchSuccess = false;
        isGetCloudServiceSuccess = false;
        cloudPlayInfo.reset();

        cleanTimer();
        if (mRequestManager != null) {
            mRequestManager.stopCloudService();
        }

        // A missing server message falls back to the prompt_hmcp_error meta text.
        if (TextUtils.isEmpty(promptMsg)) {
            this.promptMsg = getMetaInfoByKey("prompt_hmcp_error");
        } else {
            this.promptMsg = promptMsg;
        }

        object = new JSONObject();
        try {
            object.put("errorCode", errorCode);
            object.put("errorMessage", this.promptMsg);
            object.put("status", 29);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CountlyUtil.recordEvent("13053", object.toString());
        UiMessageSend(StatusCallbackUtil.getCallbackData(29, object.toString()));

        // Reports a scene stop with the seconds since startPlayTime.
        sendSceneStopMessage((System.currentTimeMillis() - startPlayTime) / 1000, getContext().getString(R.string.privilin_hmcp_scene_request_err));

    }

    /**
     * CLICK_BUTTON_REPLAY is also a what-code of mHmcpHandler and must not collide with the MSG_
     * values.
     */
    public static final int CLICK_BUTTON_REPLAY = 4;    // replay
    public static final int CLICK_BUTTON_NOINPUT = 6;   // game no input

    public static final String TIPS_MSG = "message";

    /**
     * Operation numbers carried in type-2 server payloads and dispatched in handleMessage.
     */
    public static final int OPERATION_INTERVAL_TIME = 1;
    public static final int OPERATION_KICKED = 2;
    public static final int OPERATION_GAME_OVER = 4;
    public static final int OPERATION_GAME_CRASH = 18;
    public static final int OPERATION_GAME_RESTART = 19;
    public static final int OPERATION_HMCP_ERROR = 3;
    public static final int OPERATION_QUEUE = 6;
    public static final int OPERATION_REFUSE_QUEUE = 7;
    public static final int OPERATION_INSTANCE_CRASH = 8;
    public static final int OPERATION_OPEN_MORE_SAME_GAME = 21;

    public static final int OPERATION_FORCED_OFFLINE = 22;
    public static final int OPERATION_GAME_ARCHIVING = 32;
    public static final int OPERATION_WAITING = 9;
    public static final int OPERATION_INSTANCE_INITIATING = 10;
    public static final int OPERATION_REFRESH_STOKEN = 11;
    public static final int OPERATION_SWITCHING_RESOLUTION = 12;
    public static final int OPERATION_RESUME_SAAS_SERVER = 13;
    public static final int OPERATION_READY_PAUSE_SAAS_SERVER = 14;
    public static final int OPERATION_PAUSE_SAAS_SERVER = 15;
    public static final int OPERATION_PAUSED_SAAS_SERVER = 16;
    public static final int OPERATION_GAME_TIME_COUNT_DOWN = 35;
    public static final int OPERATION_GAME_TIME_UPDATE = 36;
    public static final int OPERATION_GAME_TIME_HIGHLIGHT = 37;

    public static final int OPERATION_QUEUING = 1000; //排队
    public static final int OPERATION_NETWORK_ERROR = 999; //网络异常

    public static final int OPERATION_TOAST_NO_INPUT = 50;
    public static final int OPERATION_TOAST_TIMEOUT = 99;

    public static final int OPERATION_DEBUG_SWITCH = 100;

    public static final int OPERATION_NET_TRACE_ROUTE = 45;

    /**
     * What-code that TimeOutTask posts to mHmcpHandler with the timeout JSON as obj.
     */
    public static final int TIMER_RUN = 222;

    /**
     * Dispatch for server messages arriving as JSON strings. Type 2 carries an operation that
     * drives state, prompts and teardown; any other type is forwarded to the application. Any
     * parse or JSON failure is caught at the bottom and only logged.
     */
    @Override
    public void handleMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            // fastjson maps the string onto Message; the payload is itself a JSON string parsed
            // again per operation.
            com.privilin.hmcp.beans.Message message = JSON.parseObject(msg, com.privilin.hmcp.beans.Message.class);
            LogUtils.e(TAG, "handleMessage: " + msg);

            if (message.type == 2) {
                String payloadStr = message.payload;
                com.alibaba.fastjson.JSONObject payloadObj = com.alibaba.fastjson.JSONObject.parseObject(payloadStr);

                // Type-2 payloads without an operation key are dropped silently.
                if (payloadObj.containsKey("operation")) {
                    Integer operation = payloadObj.getInteger("operation");
                    String errorCode = payloadObj.getString(JSON_TAG_ERROR_CODE);
                    String msgTxt = payloadObj.getString(JSON_TAG_MESSAGE);
                    String errorMsg = payloadObj.getString(JSON_TAG_ERROR_MESSAGE);

                    LogUtils.e(TAG, "error code: " + errorCode + "  msg: " + errorMsg);

                    // Records every operation received as "2:operation", for example "2:5" for a
                    // stream URL.
                    CountlyUtil.recordEvent("12054", 2 + ":" + operation);

                    switch (operation) {
                        // Queued: no service yet, so the player returns to default and any
                        // stream-URL timeout is cancelled. The toast_wait_choose prompt is filled
                        // with the queue index and sent as callback 7 with the queue list, or an
                        // empty list when there is none.
                        case OPERATION_QUEUE:
                            SendSceneState.needWait(getContext(), mListener);
                            mPlayerState = STATE_DEFAULT;
                            isGetCloudServiceSuccess = false;
                            cleanTimer();

                            CommonPayload commonPayload = JSON.parseObject(payloadStr, CommonPayload.class);
                            if (commonPayload != null && commonPayload.data != null) {
                                String msgQueue = getMetaInfoByKey("toast_wait_choose", commonPayload.data.index + "");

                                object = new JSONObject();
                                object.put(TIPS_MSG, msgQueue);
                                if (commonPayload.data.queues != null) {
                                    object.putOpt("queues", JSON.toJSONString(commonPayload.data.queues));
                                } else {
                                    object.putOpt("queues", new ArrayList<String>());
                                }

                                UiMessageSend(StatusCallbackUtil.getCallbackData(7, object.toString()));
                                mPlayerState = STATE_SHOW_PROMPT;
                            }
                            break;
                        // The server refreshes the token itself: callback 8 and a wait scene are
                        // reported, and the current resolution is forgotten so it is read again.
                        case OPERATION_REFRESH_STOKEN:
                            mPlayerState = STATE_DEFAULT;
                            UiMessageSend(StatusCallbackUtil.getCallbackData(8, ""));

                            sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_wait), null);

                            mCurResolution = null;
                            break;
                        // Queue refused: the service flag and timeout are cleared, the server
                        // message (or toast_wait_tooMany) is sent as callback 10 with the queues,
                        // and the sockets are closed.
                        case OPERATION_REFUSE_QUEUE:
                            mPlayerState = STATE_SHOW_PROMPT;
                            isGetCloudServiceSuccess = false;
                            cleanTimer();
                            String msgQueue;
                            CommonPayload refuseQueue = JSON.parseObject(payloadStr, CommonPayload.class);
                            msgQueue = chooseMsg(errorMsg, getMetaInfoByKey("toast_wait_tooMany"));

                            object = new JSONObject();
                            object.put(TIPS_MSG, msgQueue);
                            if (refuseQueue.data != null && refuseQueue.data.queues != null) {
                                object.putOpt("queues", JSON.toJSONString(refuseQueue.data.queues));
                            } else {
                                object.putOpt("queues", new ArrayList<String>());
                            }

                            UiMessageSend(StatusCallbackUtil.getCallbackData(10, object.toString()));
                            disconnectWebSocket();
                            break;
                        // Instance being applied for: the prompt is shown, a wait scene is
                        // reported, and the resolution is forgotten.
                        case OPERATION_WAITING:
                            mPlayerState = STATE_SHOW_PROMPT;

                            promptMsg = chooseMsg(errorMsg, getMetaInfoByKey("toast_instance_apply"));
                            UiMessageSend(StatusCallbackUtil.getCallbackData(16, promptMsg));

                            sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_wait), null);

                            mCurResolution = null;
                            break;
                        case OPERATION_INSTANCE_INITIATING:
                            LogUtils.d(TAG, "timeframe--OPERATION_INSTANCE_INITIATING---10");

                            sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_wait), null);
                            mCurResolution = null;
                            break;
                        // Queue-wait update: with a time string the prompt_wait_man_time text gets
                        // the position and the time inserted; without one prompt_wait_message gets
                        // only the position. A server message always wins over either text.
                        case OPERATION_INTERVAL_TIME:
                            SendSceneState.startWait(getContext(), mListener);
                            CommonPayload intervalTimePayload = JSON.parseObject(payloadStr, CommonPayload.class);
                            if (intervalTimePayload != null && intervalTimePayload.data != null) {
                                String timeStr = intervalTimePayload.data.timeStr;
                                String payloadString = "";

                                waitingUsersNum = intervalTimePayload.data.index;

                                if (!TextUtils.isEmpty(timeStr)) {
                                    payloadString = getMetaInfoByKey("prompt_wait_man_time", String.valueOf(waitingUsersNum));
                                    payloadString = chooseMsg(errorMsg, payloadString);
                                    payloadString = StringUtils.replaceString(payloadString, timeStr);
                                } else {
                                    payloadString = getMetaInfoByKey("prompt_wait_message", String.valueOf(waitingUsersNum));
                                    payloadString = chooseMsg(errorMsg, payloadString);
                                }

                                mPlayerState = STATE_SHOW_PROMPT;
                                cleanTimer();

                                object = new JSONObject();
                                object.put(TIPS_MSG, payloadString);
                                if (intervalTimePayload.data.queues != null) {
                                    object.putOpt("queues", JSON.toJSONString(intervalTimePayload.data.queues));
                                } else {
                                    object.putOpt("queues", new ArrayList<String>());
                                }

                                UiMessageSend(StatusCallbackUtil.getCallbackData(13, object.toString()));
                            }
                            break;
                        // Kicked: the session is released with status 11 and the server error, the
                        // host gets callback 11, states are reset and a scene stop is reported.
                        case OPERATION_KICKED:
                            mPlayerState = STATE_SHOW_PROMPT;
                            isGetCloudServiceSuccess = false;

                            object = new JSONObject();
                            object.put("status", 11);
                            object.put("errorCode", errorCode);
                            object.put("errorMessage", errorMsg);

                            release(object.toString());
                            UiMessageSend(StatusCallbackUtil.getCallbackData(11, object.toString()));
                            resetState();

                            sendSceneStopMessage((System.currentTimeMillis() - startPlayTime) / 1000, getContext().getString(R.string.privilin_hmcp_scene_no_operation));
                            break;
                        // Server-side error: it is recorded for error-code checks and ends in the
                        // retryable prompt.
                        case OPERATION_HMCP_ERROR:
                            LogUtils.d(TAG, "==OPERATION_HMCP_ERROR===");

                            CountlyUtil.recordCheckErrorCodeEvent("14005", "errorCode : " + errorCode
                                    + " errorMessage : " + errorMsg);

                            showRetryPrompt("prompt_hmcp_error", errorCode, errorMsg);

                            sendSceneStopMessage((System.currentTimeMillis() - startPlayTime) / 1000, getContext().getString(R.string.privilin_hmcp_scene_instance_err));

                            break;
                        // Game over: callback 15 always carries the message and finish flags. Only
                        // finishByServer releases the session and marks game over; otherwise a
                        // timeout scene is sent and playback continues.
                        case OPERATION_GAME_OVER:
                            PlayStreamPayloadData streamPayloadData = com.alibaba.fastjson.JSONObject.parseObject(payloadStr, PlayStreamPayload.class).data;
                            if (streamPayloadData == null) {
                                break;
                            }

                            promptMsg = chooseMsg(errorMsg, getMetaInfoByKey("prompt_game_over"));

                            object = new JSONObject();
                            object.put("errorMessage", promptMsg);
                            object.put("finishByServer", streamPayloadData.finishByServer);
                            object.put("finishTip", streamPayloadData.finishTip);

                            UiMessageSend(StatusCallbackUtil.getCallbackData(15, object.toString()));

                            if (streamPayloadData.finishByServer) {
                                mPlayerState = STATE_GAME_OVER;

                                // The same JSON already sent as callback 15 gains status and error
                                // code before being used as the release reason.
                                object.put("status", 15);
                                object.put("errorCode", errorCode);
                                release(object.toString());

                                sendSceneStopMessage((System.currentTimeMillis() - startPlayTime) / 1000, getContext().getString(R.string.privilin_hmcp_scene_time_limit));
                            } else {
                                sendSceneTimeoutMessage((System.currentTimeMillis() - startPlayTime) / 1000);
                            }
                            break;
                        case OPERATION_RESUME_SAAS_SERVER:
                            LogUtils.i(TAG, "===================OPERATION_RESUME_SAAS_SERVER===============");
                            break;
                        case OPERATION_SWITCHING_RESOLUTION:
                            LogUtils.e(TAG, "timeframe===================OPERATION_SWITCHING_RESOLUTION===============");
                            break;
                        // The same game is open elsewhere: it is marked game over so no refresh
                        // runs, then released with status 27.
                        case OPERATION_OPEN_MORE_SAME_GAME:
                            mPlayerState = STATE_GAME_OVER;

                            promptMsg = chooseMsg(errorMsg, getMetaInfoByKey("toast_open_same_game"));

                            object = new JSONObject();
                            object.put("errorMessage", promptMsg);
                            object.put("status", 27);
                            object.put("errorCode", errorCode);

                            release(object.toString());
                            UiMessageSend(StatusCallbackUtil.getCallbackData(27, object.toString()));

                            sendSceneStopMessage((System.currentTimeMillis() - startPlayTime) / 1000, getContext().getString(R.string.privilin_hmcp_scene_multi_inst));
                            break;
                        // Service about to pause: the prompt is always sent as callback 18, but a
                        // playing session keeps running and only non-playing ones switch to the
                        // prompt state.
                        case OPERATION_PAUSE_SAAS_SERVER:
                            promptMsg = chooseMsg(errorMsg, getMetaInfoByKey("tips_saas_to_stop"));

                            object = new JSONObject();
                            object.put("errorMessage", promptMsg);

                            UiMessageSend(StatusCallbackUtil.getCallbackData(18, object.toString()));

                            if (mPlayerState != STATE_PLAYING) {
                                mPlayerState = STATE_SHOW_PROMPT;
                                sendSceneMaitMessage(getContext().getString(R.string.privilin_hmcp_scene_soon));
                            }
                            break;
                        // Forced offline: it is marked game over, released with status 24 and
                        // reported as a token-expiry stop scene.
                        case OPERATION_FORCED_OFFLINE:
                            mPlayerState = STATE_GAME_OVER;
                            promptMsg = chooseMsg(errorMsg, getMetaInfoByKey("tips_forced_offline_action"));

                            object = new JSONObject();
                            object.put("errorMessage", promptMsg);
                            object.put("status", 24);
                            object.put("errorCode", errorCode);

                            release(object.toString());
                            UiMessageSend(StatusCallbackUtil.getCallbackData(24, object.toString()));
                            sendSceneStopMessage((System.currentTimeMillis() - startPlayTime) / 1000, getContext().getString(R.string.privilin_hmcp_scene_token_expire));

                            break;
                        // Pause warning: a playing session gets the toast_saas_ready_to_stop text
                        // with the time inserted; otherwise the server or tips_saas_to_stop text
                        // is shown and the player moves to the prompt state. Both cases use
                        // callback 17.
                        case OPERATION_READY_PAUSE_SAAS_SERVER:
                            PauseServicePayload readtToStopServicePayload = JSON.parseObject(payloadStr, PauseServicePayload.class);
                            String timeStr = "";
                            if (readtToStopServicePayload != null && readtToStopServicePayload.data != null) {
                                timeStr = readtToStopServicePayload.data.timeStr;
                            }

                            object = new JSONObject();
                            if (mPlayerState == STATE_PLAYING) {
                                String readyToStopMsg = getMetaInfoByKey("toast_saas_ready_to_stop", timeStr);
                                object.put("errorMessage", readyToStopMsg);
                                UiMessageSend(StatusCallbackUtil.getCallbackData(17, object.toString()));

                            } else {
                                promptMsg = chooseMsg(errorMsg, getMetaInfoByKey("tips_saas_to_stop"));
                                object.put("errorMessage", promptMsg);
                                UiMessageSend(StatusCallbackUtil.getCallbackData(17, object.toString()));

                                mPlayerState = STATE_SHOW_PROMPT;
                            }
                            sendSceneMaitMessage(getContext().getString(R.string.privilin_hmcp_scene_soon));
                            break;
                        // Service paused: the maintenance flag suppresses refresh on the coming
                        // instance disconnect, and playback stops once a payload with an end time
                        // arrives.
                        case OPERATION_PAUSED_SAAS_SERVER:
                            SASS_SERVER_MAINTENANCE = true;
                            StopServicePayload stopServicePayload = JSON.parseObject(payloadStr, StopServicePayload.class);
                            if (stopServicePayload != null && stopServicePayload.data != null) {
                                promptMsg = getMetaInfoByKey("tips_saas_already_stopped");
                                promptMsg = StringUtils.replaceString(promptMsg, stopServicePayload.data.endTimeText);
                                promptMsg = chooseMsg(errorMsg, promptMsg);

                                mPlayerState = STATE_SHOW_PROMPT;
                                UiMessageSend(StatusCallbackUtil.getCallbackData(19, promptMsg));
                                stopPlay();
                            }
                            sendSceneMaitMessage(getContext().getString(R.string.privilin_hmcp_scene_start));
                            break;
                        // Game crash and game restart both only report a restart scene; the stream
                        // keeps going.
                        case OPERATION_GAME_CRASH:
                            LogUtils.d(TAG, "==OPERATION_GAME_CRASH===");
                            sendSceneGameRestart();
                            break;
                        case OPERATION_GAME_RESTART:
                            LogUtils.d(TAG, "==OPERATION_GAME_RESTART===");
                            sendSceneGameRestart();
                            break;
                        // Instance crash: the state falls back to "service granted, waiting for
                        // stream" (2), so the next stream URL runs syncSpeedVsPlay again.
                        case OPERATION_INSTANCE_CRASH:
                            curCloudServiceState = STATE_CLOUD_SERVICE_PREPARED;
                            CloudStateSend(STATE_CLOUD_SERVICE_PREPARED);
                            cancelRefreshStokenTask();
                            stopPlay();
                            break;
                        // Stream URLs are ready: the timeout is cancelled, a preloaded session
                        // (apk type 1) is unmuted and switched to type 2, and playPreparation runs
                        // only from the idle connect state. Callback 14 reports the net and apk
                        // types.
                        case OPERATION_STREAM_URL:
                            if (IS_RECORD_LIFE_CYCLE_EVENT) {
                                TimeUtil.StreamUrl = System.currentTimeMillis();
                            }

                            cleanTimer();
                            object = new JSONObject();
                            object.put("currentNetType", currentNetType);
                            object.put("currentApkType", currentApkType);
                            PlayStreamPayload playStreamPayload = JSON.parseObject(payloadStr, PlayStreamPayload.class);
                            if (currentApkType == 1) {
                                turnOnSound();
                                turnOnVideo();
                                currentApkType = 2;
                                CountlyUtil.recordEvent("12045");
                                SendSceneState.firstFrameArrival(getContext(), mListener);

                                UiMessageSend(StatusCallbackUtil.getCallbackData(102, ""));
                            }

                            if (playStreamPayload != null && playStreamPayload.data != null) {
                                // Any other connect state (1, 3 or sticky 5) means the URLs were
                                // already taken or the session is paused.
                                if (curConnectState == STATE_DEFAULT) {
                                    playPreparation(2, playStreamPayload.data);
                                }
                            }
                            UiMessageSend(StatusCallbackUtil.getCallbackData(14, object.toString()));

                            break;

                        //USE FOR report game run time info
                        case OPERATION_GAME_TIME_COUNT_DOWN: {
                            // Count-down data for the host, sent as callback 30; a payload without
                            // data is ignored.
                            PlayStreamPayloadData streamPayloadDataForCountDown = com.alibaba.fastjson.JSONObject.parseObject(payloadStr, PlayStreamPayload.class).data;
                            if (streamPayloadDataForCountDown == null) {
                                break;
                            }

                            object = new JSONObject();
                            object.put("ahead", streamPayloadDataForCountDown.ahead);
                            object.put("countDown", streamPayloadDataForCountDown.countDown);
                            object.put("formatter", streamPayloadDataForCountDown.formatter);

                            UiMessageSend(StatusCallbackUtil.getCallbackData(30, object.toString()));
                            break;
                        }

                        // Only a non-empty tip is forwarded, as callback 31.
                        case OPERATION_GAME_TIME_UPDATE: {
                            PlayStreamPayloadData streamPayloadDataForTimeUpdate = com.alibaba.fastjson.JSONObject.parseObject(payloadStr, PlayStreamPayload.class).data;
                            if (streamPayloadDataForTimeUpdate == null) {
                                break;
                            }

                            if (!TextUtils.isEmpty(streamPayloadDataForTimeUpdate.tip)) {

                                object = new JSONObject();
                                object.put("tip", streamPayloadDataForTimeUpdate.tip);

                                UiMessageSend(StatusCallbackUtil.getCallbackData(31, object.toString()));
                            }
                            break;
                        }

                        // Play-time highlight is forwarded as callback 32 only when the host asked
                        // for the time display.
                        case OPERATION_GAME_TIME_HIGHLIGHT: {
                            if (!isShowTime) {
                                break;
                            }
                            PlayStreamPayloadData streamPayloadDataForHighLight = JSON.parseObject(payloadStr, PlayStreamPayload.class).data;
                            if (streamPayloadDataForHighLight == null) {
                                break;
                            }
                            object = new JSONObject();
                            object.put("playingTime", streamPayloadDataForHighLight.playingTime);

                            UiMessageSend(StatusCallbackUtil.getCallbackData(32, object.toString()));
                            break;
                        }

                        //USE FOR report game run time end

                        case OPERATION_NET_TRACE_ROUTE:
                            // Without a video URL this returns from the whole method; the target
                            // fields default to empty and 0 when the payload has no data.
                            if (TextUtils.isEmpty(mVideoUrl)) {
                                return;
                            }
                            PlayStreamPayload streamPayload = JSON.parseObject(payloadStr, PlayStreamPayload.class);
                            PlayStreamPayloadData payloadData = streamPayload.data;

                            String domainName = "";
                            int netPingCount = 0;
                            int netPingBigSize = 0;
                            int netTracertCount = 0;

                            if (payloadData != null) {
                                netTracertCount = payloadData.traceTimes;
                                domainName = payloadData.host;
                                netPingCount = payloadData.pingTimes;
                                netPingBigSize = payloadData.pingSize;
                            }

                            HmcpManager.getInstance().doNetPing(domainName, netPingCount, netPingBigSize, null);
                            HmcpManager.getInstance().doTraceRoute(mAppContext, mVideoUrl, netTracertCount, null);
                            break;
                        // Archiving is handled like a server error: retry prompt plus an
                        // instance-error stop scene.
                        case OPERATION_GAME_ARCHIVING:
                            LogUtils.d(TAG, "==OPERATION_GAME_ARCHIVING===");
                            showRetryPrompt("prompt_hmcp_error", errorCode, errorMsg);

                            sendSceneStopMessage((System.currentTimeMillis() - startPlayTime) / 1000, getContext().getString(R.string.privilin_hmcp_scene_instance_err));

                            break;
                        case OPERATION_DEBUG_SWITCH:
                            LogUtils.e(TAG, "===================OPERATION_DEBUG_SWITCH===============");
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Non-operation messages are recorded as "1:" plus the message text and passed on.
                CountlyUtil.recordEvent("12054", "1:" + message);

                forwardMessageToApplication(message);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * when player play , get video url and input url
     *
     * @param streamPayloadData
     */
    @Override
    public void playPreparation(int apkType, PlayStreamPayloadData streamPayloadData) {
        // A null payload marks the stream URL as missing in cloudPlayInfo and changes nothing
        // else. Otherwise it stores the URLs, moves connect state to 1 (unless it is a sticky 5),
        // and completes the rendezvous when the cloud service is already granted.
        if (streamPayloadData == null) {
            cloudPlayInfo.isGetStreamUrlSuccess = false;
            return;
        } else {
            cloudPlayInfo.isGetStreamUrlSuccess = true;
        }

        currentApkType = apkType;

        mVideoUrl = streamPayloadData.videoUrl;
        mAudioUrl = streamPayloadData.audioUrl;
        mVInputUrl = streamPayloadData.inputUrl;
        screenUrl = streamPayloadData.screenUrl;
        sreenResolution = streamPayloadData.resolutionInfo == null ? "" : streamPayloadData.resolutionInfo.resolution;
        encryption = streamPayloadData.encryption;

        CountlyUtil.recordEvent("12044", "videoUrl = " + mVideoUrl + "; apkType = " + apkType + "; " + currentStatusInfo());

        // State 1 is the signal onGetCloudServiceSuccess and syncSpeedVsPlay look for.
        if (curConnectState != 5) {
            curConnectState = 1;
        }
        LogUtils.e(TAG, "playPreparation() curCloudServiceState : " + curCloudServiceState + " apkType : " + apkType);

        // The cloud service arrived first (state 2), so both sides are now ready and playback may
        // start.
        if (curCloudServiceState == STATE_CLOUD_SERVICE_PREPARED) {
            CloudStateSend(STATE_PLAYING);
            curCloudServiceState = STATE_PLAYING;
            syncSpeedVsPlay();
        }

        // Apk type 1 keeps the stream connected but silent with video decoding off; type 2 ends
        // the wait for URLs by cancelling the timeout.
        if (apkType == 1) {
            turnOffSound();
            turnOffVideo();  //通知视频解码线程不要解码视频帧
        } else {
            cleanTimer();
        }
    }

    /**
     * Starts the stream-URL timeout, except in the background.
     */
    @Override
    public void waitStreamUrl(String aRootCause) {
        if (!isBackgrond) {
            createTimer(aRootCause);
        }
    }

    /**
     * Only the flag is set here; the decoder reads turnOffVideo.
     */
    protected void turnOffVideo() {
        turnOffVideo = true;
    }

    protected void turnOnVideo() {
        turnOffVideo = false;
    }

    @Override
    protected void onPlayerStop() {
        super.onPlayerStop();
    }

    /**
     * Wraps the progress text in a JSON object under the localized progress key and reports it as
     * a maintenance scene.
     */
    private void sendSceneMaitMessage(String progress) {
        com.alibaba.fastjson.JSONObject info = new com.alibaba.fastjson.JSONObject();

        info.put(getContext().getString(R.string.privilin_hmcp_scene_progress), progress);

        sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_mait), info.toJSONString());
    }

    private void sendSceneGameRestart() {
        sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_game_restart), "");
    }

    /**
     * Scene stop with elapsed seconds and a reason, both under localized keys; showRetryPrompt,
     * notifyNetworkChanged and several operations call it.
     */
    public void sendSceneStopMessage(long time, String reason) {
        com.alibaba.fastjson.JSONObject info = new com.alibaba.fastjson.JSONObject();

        info.put(getContext().getString(R.string.privilin_hmcp_scene_interval), time);
        info.put(getContext().getString(R.string.privilin_hmcp_scene_reason), reason);

        sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_stop), info.toJSONString());
    }

    private void sendSceneTimeoutMessage(long time) {
        com.alibaba.fastjson.JSONObject info = new com.alibaba.fastjson.JSONObject();

        info.put(getContext().getString(R.string.privilin_hmcp_scene_interval), time);

        sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_timeout), info.toJSONString());
    }

    /**
     * Reports a failed resolution change with result 0, the chosen resolution id and the current
     * peak bit rate, or "" when none is known. It reads mSetResolution.id without a check, so it
     * relies on a resolution having been chosen.
     */
    private void sendSceneCredError() {
        String bitrate = "";
        if (mCurResolution != null) {
            bitrate = mCurResolution.peakBitRate;
        }

        com.alibaba.fastjson.JSONObject info = new com.alibaba.fastjson.JSONObject();

        info.put(getContext().getString(R.string.privilin_hmcp_scene_result), 0);
        info.put(getContext().getString(R.string.privilin_hmcp_scene_cur_id), mSetResolution.id);
        info.put(getContext().getString(R.string.privilin_hmcp_scene_cur_rate), bitrate);

        sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_cred), info.toJSONString());
    }

    /**
     * Cancels only the stream-URL timeout; refresh and reconnect timers belong to
     * cancelRefreshStokenTask.
     */
    protected void cleanTimer() {
        cancelTimer(mTimeOutTask);
        LogUtils.e("mTimeOutTask", "cleanTimer");
    }

    /**
     * Timeout after Constants.VIDEO_URL_TIMER_INTVAL seconds; a second call restarts the count
     * from zero.
     */
    protected void createTimer(String rootCause) {
        LogUtils.e("mTimeOutTask", "schedule");
        startTimer(Constants.VIDEO_URL_TIMER_INTVAL * 1000, Constants.VIDEO_URL_TIMER_INTVAL * 1000, TIME_OUT_TASK, rootCause);
    }

    /**
     * A cloud service was granted. If the stream URL came first (connect state 1), playback can
     * start now; otherwise the state is set to 2 and waits for playPreparation.
     */
    @Override
    public void onGetCloudServiceSuccess(String msg, boolean isFirstGetCloudService, String resolutionID) {
        LogUtils.i(TAG, curConnectState + "==onGetCloudServiceSuccess===" + msg + "====isNeedShowToast===" + isFirstGetCloudService + " ===mBitRate = " + mBitRate);
        isGetCloudServiceSuccess = true;
        mIsFirstGetCloudService = isFirstGetCloudService;

        if (curConnectState == 1) {
            syncSpeedVsPlay();
        } else {
            curCloudServiceState = 2;
            CloudStateSend(2);
        }

        // A server-chosen resolution becomes the current id and the list is refreshed from
        // HmcpManager, reported as a non-switch callback 20.
        if (!TextUtils.isEmpty(resolutionID)) {
            currenteResolutionID = resolutionID;
            CountlyUtil.mResolutionID = currenteResolutionID;
            setResolutionList(mHmcpManager.getResolutionDatas(), currenteResolutionID, false);
        }
    }

    /**
     * Meta texts, tips and resolutions for the app. Only the one accepted code is processed; the
     * texts feed every getMetaInfoByKey prompt, and their arrival starts the speed test and
     * callback 33.
     */
    @Override
    public void onReceiveMetaInfos(int code, HashMap<String, String> mMap, List<TipsInfo> mList,
                                   List<ResolutionInfo> resolutionList, List<IntroImageInfo> introList) {
        LogUtils.i(TAG, "--------------onReceiveMetaInfos--------" + mAppName);
        // Any other code leaves the previous meta info in place.
        if (code != -16711936) {
            return;
        }

        mMetaInfos = mMap;
        mTipsInfo = mList;
        mResolutionList = resolutionList;

        // Only the first intro image is kept.
        if (introList != null && introList.size() > 0) {
            mIntroImageInfo = introList.get(0);
        }

        speedTest();

        UiMessageSend(StatusCallbackUtil.getCallbackData(33, ""));
    }

    /**
     * Status codes from the request layer for the access connection and the instance.
     */
    @Override
    public void onResponse(int type, String msg) {
        switch (type) {
            // access heartbeat succeeded
            case 2:
                LogUtils.e(TAG, "--------------connect2Access---------heartBeatSuccess--");
                mWsReconnectCount = 0;
                break;
            // access connection failed
            case -1:
                // Reconnects only with network and in the foreground. For example, with
                // mWsReconnectCount 4 one more reconnect is scheduled, and at 5 the session ends
                // in the retry prompt with error 100099001.
                if (isNetworkOk && !isBackgrond) {

                    if (mWsReconnectCount < SAAS_WS_MAX_TIMES) {
                        LogUtils.e(TAG, "--------------connect2Access---------refresh after 1s--" + mPlayerState + " mWsReconnectCount = " + mWsReconnectCount);
                        // Prompt and game-over states are not reconnected, and the counter is not
                        // increased for them.
                        if (mPlayerState <= STATE_PLAYING) {
                            reconnectAccess("access disconnect " + msg);
                        }
                    } else {

                        String errorCode = "100099001";
                        if (mRequestManager != null && !TextUtils.isEmpty(mRequestManager.getCloudId())) {
                            errorCode = errorCode + "-" + mRequestManager.getCloudId();
                        }

                        showRetryPrompt("prompt_hmcp_error", errorCode, getResources().getString(R.string.privilin_hmcp_net_timeout));

                        CountlyUtil.recordEvent("12050");
                    }
                }
                break;
            // refresh stoken
            case 0:
                LogUtils.e(TAG, "--------------connect2Access---------refreshStoken--");
                refreshStoken(0, "connect2Access Success type OPTYPE_REFRESH");
                break;
            // instance socket error
            case 1:
                if (isGameStart) {
                    UiMessageSend(StatusCallbackUtil.getCallbackData(8, ""));
                }
                break;
            // excessive code rate
            case 201:
                sendSceneCredError();
                break;
            // less than minimum code rate
            case 102:
                // Only the exact MINIMUM_BITRATE message ends the session start with the
                // low-bit-rate toast.
                if (!msg.equals(Constants.MINIMUM_BITRATE)) {
                    break;
                }
                UiMessageSend(StatusCallbackUtil.getCallbackData(26, getMetaInfoByKey("toast_speed_lower_bitrate")));
                sendSceneStopMessage(0, getContext().getString(R.string.privilin_hmcp_scene_start_less_minimum));
                break;
            default:
                break;
        }
    }

    /**
     * Release with the literal text "null" as the reason recorded in analytics.
     */
    public void release() {
        release("null");
    }

    /**
     * Ends the current cloud session but keeps the managers and the app name, so rePlay or
     * restartGame can start again. The msg is recorded as the release reason.
     */
    public void release(String msg) {
        cloudPlayInfo.reset();

        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("release: " + msg);
        }

        LogUtils.i(TAG, "==release===");

        CountlyUtil.recordEvent("12053", "1 ; " + currentStatusInfo());
        CountlyUtil.recordEvent("13053", msg);

        // Retry timers are cancelled before the sockets close, so a retry that was already pending
        // cannot start a new request after the teardown.
        cancelRefreshStokenTask();
        disconnectWebSocket();
        if (mRequestManager != null) {
            mRequestManager.stopCloudService();
        }

        cleanTimer();
        stopPlay();
    }

    /**
     * Returns the cloud state to 0 and reports it; the connect state goes to 0 unless it holds the
     * sticky 5.
     */
    protected void resetState() {
        LogUtils.i(TAG, "==resetState===");

        curCloudServiceState = 0;
        CloudStateSend(0);

        if (curConnectState != 5) {
            curConnectState = 0;
        }
    }

    /**
     * Closes every socket of the manager, unlike disconnectInput, which closes only the instance
     * one.
     */
    private void disconnectWebSocket() {
        if (mWebSocketManager != null) {
            LogUtils.i(TAG, "==disconnectWebSocket===");

            mWebSocketManager.disconnect();
        }
    }

    /**
     * ack 0 marks a new message for the host; any other value is the server echoing one this side
     * sent, so it is dropped from the message manager's resend list.
     */
    private void forwardMessageToApplication(com.privilin.hmcp.beans.Message message) {
        LogUtils.i(TAG, "forwardMessageToApplication==ack==> " + message.ack);
        if (message.ack == 0) {
            LogUtils.i(TAG, "notify application");
            mListener.onMessage(message);
        } else {
            LogUtils.i(TAG, "this message is send by server, remove message from resend list");
            if (mMessageManager != null) {
                mMessageManager.removeSendMessage(true, message);
            }
        }
    }

    /**
     * Converts touches into normalized "mouse:" messages on the instance socket. Move and cancel
     * send per pointer inside their loops; down, pointer down, up and pointer up send one event
     * after the switch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while not playing lets the touch fall through to views underneath.
        if (!isPlaying())
            return false;
        int action = MotionEventCompat.getActionMasked(event);
        int actionType = 0;
        FPoint point = null;

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                LogUtils.d(TAG, "ACTION_MOVE");
                try {
                    // Each pointer's move is sent and remembered; a failure part way through the
                    // loop is printed and the rest of the loop is skipped.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        int pointID = event.getPointerId(i);
                        point = calculatePoint(event, i);
                        sendMotionEvent(ACTION_MOVE_TYPE, point);
                        mHistoryPoints.put(pointID, point);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                actionType = ACTION_MOVE_TYPE;
                break;
            // Down only records the point; the send happens after the switch.
            case MotionEvent.ACTION_DOWN:
                LogUtils.d(TAG, "ACTION_DOWN");
                point = calculatePoint(event);
                Integer mPointID = event.getPointerId(event.getActionIndex());
                mHistoryPoints.put(mPointID, point);
                actionType = ACTION_DOWN_TYPE;
                break;
            // Up may first send a move to the lift-off point; see calculateUpPointer.
            case MotionEvent.ACTION_UP:
                LogUtils.d(TAG, "ACTION_UP");
                point = calculateUpPointer(event);
                actionType = ACTION_UP_TYPE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtils.d(TAG, "ACTION_POINTER_DOWN");
                point = calculatePoint(event);
                Integer mPointerID = event.getPointerId(event.getActionIndex());
                mHistoryPoints.put(mPointerID, point);
                actionType = ACTION_DOWN_TYPE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                LogUtils.d(TAG, "ACTION_POINTER_UP");
                point = calculateUpPointer(event);
                actionType = ACTION_UP_TYPE;
                break;
            // Cancel is sent as an up event for each pointer, so the remote side releases every
            // touch.
            case MotionEvent.ACTION_CANCEL:
                LogUtils.d(TAG, "ACTION_CANCEL " + MotionEventCompat.getActionIndex(event));
                for (int i = 0; i < event.getPointerCount(); i++) {
                    point = calculateUpPointer(event);
                    sendMotionEvent(ACTION_UP_TYPE, point);
                }
                actionType = ACTION_UP_TYPE;
                break;
            default:
                break;
        }

        // Move and cancel have already sent their events inside the switch.
        if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_CANCEL) {
            sendMotionEvent(actionType, point);
        }

        return true;
    }

    /**
     * Point for the pointer that was lifted. If it differs from the last recorded point, a move to
     * it is sent first so the remote cursor ends where the finger left; the history entry is then
     * removed.
     */
    private FPoint calculateUpPointer(MotionEvent event) {
        FPoint upPoint = calculatePoint(event);

        Integer pointID = event.getPointerId(event.getActionIndex());
        if (mHistoryPoints.containsKey(pointID)) {
            FPoint movePoint = mHistoryPoints.get(pointID);
            if (movePoint != null && !upPoint.equals(movePoint)) {
                sendMotionEvent(ACTION_MOVE_TYPE, upPoint);
                LogUtils.d(TAG, "lastUpPoint != movePoint send movePoint : " + upPoint);
            }

            mHistoryPoints.remove(pointID);
        }

        return upPoint;
    }

    /**
     * Maps a raw touch to 0..1 over the render view. For example, landscape with the view at
     * (0,0), 1920 by 1080, and a touch at (960, 270) gives (0.5, 0.25). Portrait swaps the axes:
     * touchX = (oriY - playerX) / width and touchY = (height - (oriX - playerY)) / height.
     */
    private FPoint calculatePoint(MotionEvent event, int index) {
        float oriX = MotionEventCompat.getX(event, index);
        float oriY = MotionEventCompat.getY(event, index);
        Point playerViewSize = new Point();
        playerViewSize.x = mRenderView.getView().getMeasuredWidth();
        playerViewSize.y = mRenderView.getView().getMeasuredHeight();
        float playerX = mRenderView.getView().getX();
        float playerY = mRenderView.getView().getY();
        LogUtils.d(TAG, playerX + ", " + playerY + ", " + oriX + ", " + oriY + ", " + playerViewSize.x + ", " + playerViewSize.y);
        float touchX, touchY;
        if (mOrientation == ScreenOrientation.PORTRAIT) {
            touchX = ((oriY - playerX) / playerViewSize.x) * 100 / 100;
            touchY = (playerViewSize.y - (oriX - playerY)) / playerViewSize.y * 100 / 100;
        } else {
            touchX = (oriX - playerX) / playerViewSize.x * 100 / 100;
            touchY = (oriY - playerY) / playerViewSize.y * 100 / 100;
        }
        FPoint point = new FPoint();
        point.x = formatValue(touchX);
        point.y = formatValue(touchY);
        return point;
    }

    /**
     * Clamps to [0, 0.9999]; for example -0.1 gives 0 and 1.2 gives 0.9999, so the formatted value
     * never reaches 1.0000.
     */
    private float formatValue(float value) {
        if (value < 0) {
            value = 0;
        } else if (value >= 1) {
            value = 0.9999f;
        }
        return value;
    }

    /**
     * Uses the pointer index of the current action, meaning the pointer that went down or up.
     */
    private FPoint calculatePoint(MotionEvent event) {
        return calculatePoint(event, MotionEventCompat.getActionIndex(event));
    }

    private void hideLoopTips() {

    }

    /**
     * Network-loss handling, run only while isNetworkOk is false. It reports callback 6 and
     * onPlayerError, stops playback, resets state, cancels retries and reports a network-off stop
     * scene, then leaves the player in the prompt state.
     */
    private void notifyNetworkChanged() {
        if (isNetworkOk) {
            return;
        }

        LogUtils.i(TAG, "===notifyNetworkChanged " + " showNetworkErrorPrompt " + " = " + getMetaInfoByKey("prompt_network_unavailable"));

        // For example, with cloud id C the code becomes "100099011-C" and the message ends in
        // "[100099011-C]".
        String errorCode = "100099011";
        if (mRequestManager != null && !TextUtils.isEmpty(mRequestManager.getCloudId())) {
            errorCode = errorCode + "-" + mRequestManager.getCloudId();
        }
        String errorMsg = getResources().getString(R.string.privilin_hmcp_net_timeout) + "[" + errorCode + "]";

        object = new JSONObject();
        try {
            object.put("errorMsg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UiMessageSend(StatusCallbackUtil.getCallbackData(6, object.toString()));
        mListener.onPlayerError(errorMsg, getResources().getString(R.string.privilin_hmcp_net_timeout));

        stopPlay();
        resetState();
        cancelRefreshStokenTask();
        sendSceneStopMessage((System.currentTimeMillis() - startPlayTime) / 1000, getContext().getString(R.string.privilin_hmcp_scene_network_off));
        mPlayerState = STATE_SHOW_PROMPT;
    }

    /**
     * Clamps both coordinates to [0, 1] and sends "mouse:type:x,y" with four decimals, for example
     * "mouse:1:0.5000,0.2500". Locale.US keeps the decimal point a dot whatever the device
     * language.
     */
    protected void sendMotionEvent(int actionType, FPoint point) {
        if (mWebSocketManager != null) {
            if (point.x > 1) {
                point.x = 1;
            }
            if (point.x < 0) {
                point.x = 0;
            }
            if (point.y > 1) {
                point.y = 1;
            }
            if (point.y < 0) {
                point.y = 0;
            }
            String sendEventContent = String.format(Locale.US, "mouse:%d:%.4f,%.4f", actionType, point.x, point.y);
            LogUtils.d(TAG, "==sendEventContent = " + sendEventContent);
            mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, sendEventContent);
        } else {
            CountlyUtil.recordErrorEvent("sendMotionEvent() mWebSocketManager == null; " + currentStatusInfo() + Log.getStackTraceString(new Throwable()));
        }

    }

    /**
     * Reports the title-screen scene; no dialog is created here.
     */
    private void showVideoDialog() {
        LogUtils.i(TAG, "timeframe==showVideoDialog = ");

        SendSceneState.startPlayingTitles(getContext(), mListener);
    }

    /**
     * Measures bandwidth by downloading the bw_check_large_file_url meta file; the result is
     * handed to setResolutionBasedOnSpeed on the handler thread. Without that URL or a request
     * manager no test runs.
     */
    private void speedTest() {
        LogUtils.i(TAG, "timeframe==start speedTest==== ");

        // "-1" marks that no resolution has been chosen yet; choiceMaxResolution records it in the
        // analytics text.
        currenteResolutionID = "-1";
        String largeFileUrl = getMetaInfoByKey("bw_check_large_file_url");

        if (TextUtils.isEmpty(largeFileUrl)) {
            LogUtils.i(TAG, "==speedTest url isEmpty = ");
            return;
        }

        if (mRequestManager != null) {
            SendSceneState.speedTestStart(getContext(), mListener);

            CountlyUtil.recordEvent("12030");
            mRequestManager.speedTest(largeFileUrl, 0, new FileDownloadUtil.OnSpeedTestCompletionListener() {
                @Override
                public void onCompletion(final float speed, final SpeedGather sg) {
                    // The result is posted through mHandler so it is processed on the view's
                    // handler thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // stop() has cleared the app name, so a late result is ignored.
                            if (mAppName == null) {
                                return;
                            }
                            setResolutionBasedOnSpeed(speed, sg);

                            SendSceneState.speedTestCompleted(getContext(), mListener, mSpeed);
                        }
                    });
                }
            });
        } else {
            CountlyUtil.recordErrorEvent("speedTest() mRequestManager == null : " + Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Returns the active network type, or -1 when none is available. It also updates isNetworkOk
     * and reports NO_NETWORK on loss, so callers change state just by calling it.
     */
    protected int getCurrentNetType() {
        int result = -1;
        ConnectivityManager connectionManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectionManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            result = activeNetInfo.getType();
            isNetworkOk = true;
        } else {
            isNetworkOk = false;

            SendSceneState.networkCuts(mListener, NetWorkState.NO_NETWORK);
        }
        return result;
    }

    /**
     * Turns the speed result into mBitRate and, when play has already started (PLAY_PREPARE true),
     * ends the session if that bit rate is too low. Returns true only when the test measured a
     * positive speed.
     */
    private synchronized boolean setResolutionBasedOnSpeed(float speed, SpeedGather sg) {
        boolean result = false;
        // speed test success
        if (speed > 0) {
            choiceMaxResolution(speed, sg);
            result = true;
        } else {
            CountlyUtil.recordEvent("12032");
            LogUtils.e(TAG, "CloudTest>> business(speed_test): " + System.currentTimeMillis() + ", 0");
        }
        // A failed test keeps the previous mSpeed, 0 at first; for example, 8.7 becomes mBitRate
        // 8.
        mBitRate = (int) mSpeed;
        LogUtils.e(TAG, "mBitRate = (int) mSpeed;" + mSpeed);
        // Whichever of play start and speed result comes first sets the flag; this second one
        // checks the bit rate. A bit rate of 0 skips the check.
        if (Constants.PLAY_PREPARE) {
            if (mBitRate != 0 && !ConfigUtil.isAllowedPlay(mBitRate)) {
                UiMessageSend(StatusCallbackUtil.getCallbackData(26, getMetaInfoByKey("toast_speed_lower_bitrate")));
                sendSceneStopMessage(0, getContext().getString(R.string.privilin_hmcp_scene_start_less_minimum));

                CountlyUtil.recordEvent("12046");
                mPlayerState = STATE_GAME_OVER;

                object = new JSONObject();
                try {
                    object.put("errorMessage", getMetaInfoByKey("toast_speed_lower_bitrate"));
                    object.put("errorCode", "100099003");
                    object.put("status", 26);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                release(object.toString());
            }
        } else {
            Constants.PLAY_PREPARE = true;
        }

        return result;
    }

    /**
     * Stores the speed, refined by the SpeedGather when one is given, and records the statistics.
     * With no SpeedGather the raw speed is used unchanged and the variance, median and quarter
     * stay 0.
     */
    private void choiceMaxResolution(float speed, SpeedGather sg) {
        mSpeed = speed;
        float variance = 0f;
        float median = 0f, quarter = 0f;
        String path = "";
        if (sg != null) {
            path = sg.getListString();
            variance = sg.myStd(speed);
            mSpeed = sg.getSpeed(speed, variance);
            median = sg.getMedian();
            quarter = sg.getQuarter();
        }
        // For example, raw 9.0, adjusted 8.5, no SpeedGather figures and id "-1" with an empty
        // path give "9.0,8.5,0.0,0.0,0.0,-1,," (the empty field comes from the doubled comma).
        String text = speed + "," + mSpeed + "," + variance + "," + median + "," + quarter + "," +
                currenteResolutionID + ",," + path;
        LogUtils.e(TAG, "CloudTest>> business(speed_test): " + System.currentTimeMillis() + ", " + (int) mSpeed);

        CountlyUtil.recordEvent("12031", text);
    }

    /**
     * Meeting point of the stream URL and the cloud service; it acts only with connect state 1 and
     * the game not over. Both playPreparation and onGetCloudServiceSuccess call it, whichever
     * completes the pair.
     */
    public void syncSpeedVsPlay() {
        LogUtils.i(TAG, mIsFirstGetCloudService + ":" + mPlayerState + "--------------- = syncSpeedVsPlay = " + mBitRate + "=curConnectState=" + curConnectState);

        if (curConnectState != 1) {
            return;
        }

        if (mPlayerState == STATE_GAME_OVER) {
            return;
        }

        // On the first service with a measured bit rate, the chosen resolution is requested first
        // instead of starting playback; otherwise playback starts and connect state becomes 3.
        if (mBitRate > 0 && mIsFirstGetCloudService) {
            onSwitchResolution(-16711936, mSetResolution, mBitRate);
        } else {
            start2Play();
            curConnectState = 3;
        }
    }

    /**
     * Prefers the server's message and falls back to the local meta text when it is null or empty.
     */
    public String chooseMsg(String msg, String msg1) {
        if (TextUtils.isEmpty(msg)) {
            return msg1;
        }

        return msg;
    }

    /**
     * Retry button path; rePlay decides whether a new service is actually requested.
     */
    public void reconnection() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("reconnection");
        }

        LogUtils.e(TAG, "===reconnection ====" + curConnectState);
        rePlay();
    }

    /**
     * Marks that the next successful switch should be announced, then forwards the id and bit rate
     * to the request manager.
     */
    private void onSwitchResolution(String resolutionID, int bitRate) {
        if (mRequestManager != null) {
            isNeedShowSwitchSuccess = true;
            mRequestManager.switchResolution(resolutionID, bitRate);
        } else {
            CountlyUtil.recordErrorEvent("onSwitchResolution() mRequestManager == null : " + Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Changes to the given resolution: it resets state, drops the input socket and requests the
     * switch, then reports a scene with the old and new peak bit rates and whether the switch was
     * automatic. A null choice does nothing.
     */
    @Override
    public void onSwitchResolution(int type, ResolutionInfo choice, int bitRate) {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("onSwitchResolution_level");
        }

        if (choice != null) {
            resetState();
            mSetResolution = choice;
            disconnectInput();
            onSwitchResolution(choice.id, bitRate);

            String beforeBitRate = "";
            String beforeResId = "";
            String beforePeakBitRate = "";

            if (mCurResolution != null) {
                beforeBitRate = mCurResolution.bitRate;
                beforeResId = mCurResolution.id;
                beforePeakBitRate = mCurResolution.peakBitRate;
            }

            com.alibaba.fastjson.JSONObject info = new com.alibaba.fastjson.JSONObject();

            info.put(getContext().getString(R.string.privilin_hmcp_scene_source), beforePeakBitRate);
            info.put(getContext().getString(R.string.privilin_hmcp_scene_des), choice.peakBitRate);

            info.put(getContext().getString(R.string.privilin_hmcp_scene_method), mSwitchAuto ? 1 : 0);

            sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_crst), info.toJSONString());

            // A manual switch takes the bit rate from getCurrentBitRate; the auto flag is cleared
            // so the next switch counts as manual unless it is set again.
            if (!mSwitchAuto) {
                mBitRate = getCurrentBitRate();
            }

            mSwitchAuto = false;
        }
    }

    /**
     * Starts the request with the parameters already stored, without re-initializing the manager.
     */
    public void play() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("play");
        }

        playInternal();
    }

    /**
     * Initializes the SDK and, on success, plays with the stored parameters and no self-test
     * speed. A failure is only logged.
     */
    public void startPlay() {
        if (IS_RECORD_LIFE_CYCLE_EVENT) {
            recordLifeCycleEvent("startPlay");
        }

        UiMessageSend(StatusCallbackUtil.getCallbackData(8, ""));
        if (mRequestManager == null) {
            initManager();
        }

        mHmcpManager = HmcpManager.getInstance();
        mHmcpManager.init(getContext(), new OnInitCallBackListener() {
            @Override
            public void success() {
                // The stored name is blanked because the play overload refuses to run while
                // mAppName is set; it is passed in again as appName.
                String appName = mAppName;
                mAppName = "";
                play(mOrientation, mHPlayTime, mPriority, mAppId, appName, mToken, mExtraId, NO_SELF_TEST_SPEED);
            }

            @Override
            public void fail(String error) {
                LogUtils.i(TAG, "HmcpManager.init fail " + error);
            }
        });
    }

    /**
     * Forwards to the request manager and, after success, adopts a new cToken from the Bundle so
     * later requests use it.
     */
    public void updateGameUID(final Bundle args, final OnUpdataGameUIDListener listener) {
        if (mRequestManager != null) {
            mRequestManager.updateGameUID(args, new OnUpdataGameUIDListener() {
                @Override
                public void success(boolean result) {
                    if (listener != null) {
                        listener.success(result);
                    }

                    // update token
                    if (!TextUtils.isEmpty(args.getString(C_TOKEN))) {
                        mToken = args.getString(C_TOKEN);
                    }
                }

                @Override
                public void fail(String error) {
                    if (listener != null) {
                        listener.fail(error);
                    }
                }
            });
        } else {
            CountlyUtil.recordErrorEvent("updateGameUID() mRequestManager == null : " + Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * JSON for a QR code: the screenshot, resolution and input URLs are included only when
     * Constants.GET_QR_CODE_DATA is set; the encryption value and an orientation flag (0
     * landscape, 1 otherwise) are always present.
     */
    public String getQRCodeData() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (Constants.GET_QR_CODE_DATA) {
                jsonObject.put(SCREEN_SHOT_URL, screenUrl);
                jsonObject.put(SCREEN_RESOLUTION, sreenResolution);
                jsonObject.put(INPUT_URL, mVInputUrl);
            }
            jsonObject.put(CID_DATA, encryption);
            jsonObject.put(ORIENTATION, mOrientation == ScreenOrientation.LANDSCAPE ? 0 : 1);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.getLocalizedMessage());
        }
        return jsonObject.toString();
    }

    /**
     * Returns null unless Constants.GET_INPUT allows exposing the input URL.
     */
    public String getInputUrl() {
        if (Constants.GET_INPUT) {
            return mVInputUrl;
        }
        return null;
    }

    /**
     * Asks for a cloud service in queue mode; queue outcomes arrive later as the OPERATION_QUEUE
     * family in handleMessage.
     */
    public void entryQueue() {
        if (mRequestManager != null) {
            mRequestManager.getCloudService(1, 0);
            CountlyUtil.recordEvent("12019");
        } else {
            CountlyUtil.recordErrorEvent("entryQueue() mRequestManager == null : " + Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * Only records an analytics event.
     */
    public void exitQueue() {
        CountlyUtil.recordEvent("10039");
    }

    /**
     * @param millisInFuture    表示从开始调用start()到倒计时完成并回调onFinish()方法的总毫秒数。
     * @param countDownInterval 回调onTick(long)的时间间隔
     */
    public void startTimer(long millisInFuture, long countDownInterval, int taskType, String taskResult) {
        // Keeps one timer per kind: the previous one is cancelled before the new one starts, so a
        // repeated call restarts the countdown. Unknown kinds are ignored.
        switch (taskType) {
            case TIME_OUT_TASK:
                cancelTimer(mTimeOutTask);
                mTimeOutTask = new TimeOutTask(millisInFuture, countDownInterval, taskResult);
                mTimeOutTask.start();
                break;
            case REFRESH_STOKEN_TASK:
                cancelTimer(mRefreshStokenTask);
                mRefreshStokenTask = new RefreshStokenTask(millisInFuture, countDownInterval);
                mRefreshStokenTask.start();
                break;
            case RECONNECT_ACCESS:
                cancelTimer(mReconnectAccess);
                mReconnectAccess = new ReconnectAccess(millisInFuture, countDownInterval);
                mReconnectAccess.start();
                break;
        }
    }

    /**
     * Null-safe cancel, so timers that never started need no checks.
     */
    public void cancelTimer(CountDownTimer cancelTask) {
        if (cancelTask != null) {
            cancelTask.cancel();
        }
    }

    /**
     * Rotates the view when the requested orientation differs from the session orientation (3
     * while landscape, 0 while portrait) and restores it for the matching one; other values are
     * ignored.
     */
    protected void switchOrientation(int orientation) {
        LogUtils.i(TAG, "====switchOrientation=====");
        if (mOrientation == ScreenOrientation.LANDSCAPE) {
            if (orientation == 3) {
                switchOrientationInternal();
            } else if (orientation == 0) {
                returnToInitialState();
            }
        } else {
            if (orientation == 0) {
                switchOrientationInternal();
            } else if (orientation == 3) {
                returnToInitialState();
            }
        }
    }

    /**
     * Rotates by 90 degrees (landscape) or -90 and scales so the rotated view fits; for example, a
     * 1920 by 1080 render view gives scale 1080 / 1920 = 0.5625. All three animations run together
     * for 260 ms.
     */
    private void switchOrientationInternal() {
        float width = mRenderView.getView().getMeasuredWidth();
        float scale = mRenderView.getView().getMeasuredHeight() / width;
        ObjectAnimator rotation = ObjectAnimator.ofFloat(this, "rotation",
                mOrientation == ScreenOrientation.LANDSCAPE ? 90f : -90f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", scale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotation).with(scaleX).with(scaleY);
        animatorSet.setDuration(260);
        animatorSet.start();
    }

    /**
     * Undoes switchOrientationInternal with the same 260 ms animation.
     */
    private void returnToInitialState() {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(this, "rotation", 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotation).with(scaleX).with(scaleY);
        animatorSet.setDuration(260);
        animatorSet.start();
    }

    /**
     * Sends "key:action" text on the instance socket; with no socket nothing is sent or recorded.
     */
    private void sendKeyboardEvent(String key, int action) {
        if (mWebSocketManager != null) {
            String content = key + ":" + action;
            LogUtils.d(TAG, "sendKeyboardEvent---" + content);
            mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, content);
        }
    }

    /**
     * Stream-URL timeout. Ticks are ignored; the finish reports error 23 and posts TIMER_RUN so
     * the release decision happens on the main handler.
     */
    class TimeOutTask extends CountDownTimer {

        private String rootCause = "";

        public TimeOutTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public TimeOutTask(long millisInFuture, long countDownInterval, String aRootCause) {
            super(millisInFuture, countDownInterval);

            rootCause = aRootCause;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        /**
         * After quitManager nothing is reported.
         */
        @Override
        public void onFinish() {
            if (mRequestManager == null) {
                return;
            }

            String errorCode = "100099009";
            // For example, unhealthy ping-pong with cloud id C gives "100099099-C"; healthy gives
            // "100099009-C".
            if (!cloudPlayInfo.isPingPongNormal()) {
                errorCode = "100099099";
            }

            if (!TextUtils.isEmpty(mRequestManager.getCloudId())) {
                errorCode = errorCode + "-" + mRequestManager.getCloudId();
            }

            object = new JSONObject();
            try {
                object.put("errorCode", errorCode);
                object.put("status", 23);
                object.put("errorMessage", getResources().getString(R.string.privilin_hmcp_net_timeout));
                object.put("rootCause", rootCause);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            UiMessageSend(StatusCallbackUtil.getCallbackData(23, object.toString()));

            // The JSON travels as the message obj and becomes the release reason in TIMER_RUN.
            if (mHmcpHandler != null) {
                Message message = mHmcpHandler.obtainMessage();
                message.what = TIMER_RUN;
                message.obj = object.toString();
                mHmcpHandler.sendMessage(message);
            }

            LogUtils.e(TAG, "imeOutTask extends TimerTask");
        }
    }


    /**
     * Delayed refresh scheduled by refreshStoken; its finish asks for a new cloud service unless
     * the game is over or the host has paused.
     */
    class RefreshStokenTask extends CountDownTimer {
        public RefreshStokenTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            LogUtils.i(TAG, "===RefreshStokenTask implements Runnable====");
            // The state is checked again at finish because pause or game over may have happened
            // during the delay.
            if (mPlayerState == STATE_GAME_OVER || curConnectState == STATE_GAME_OVER) {
                LogUtils.e(TAG, "===game over no refresh ====");
                return;
            }
            // Callback 8 reports a reconnecting state before the request goes out.
            if (mRequestManager != null) {
                UiMessageSend(StatusCallbackUtil.getCallbackData(8, ""));
                mRequestManager.getCloudService(0, 1);
            }
        }
    }

    /**
     * Delayed access reconnect scheduled by reconnectAccess; each finish counts one attempt toward
     * SAAS_WS_MAX_TIMES.
     */
    class ReconnectAccess extends CountDownTimer {

        public ReconnectAccess(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Only game over stops this; a paused session (connect state 5) still reconnects but
            // keeps its state.
            if (mPlayerState == STATE_GAME_OVER) {
                LogUtils.e(TAG, "===game over no ReconnectAccess ====");
                return;
            }
            LogUtils.e(TAG, "===ReconnectAccess  run====");
            if (curConnectState != 5) {
                curConnectState = 0;
            }
            // Tells the access connection whether a service had already been granted (1) or not
            // (0).
            int isNeedToast = isGetCloudServiceSuccess ? 1 : 0;
            mWsReconnectCount++;
            if (mRequestManager != null) {
                mRequestManager.connect2Access(isNeedToast);
            }
        }
    }

    /**
     * 获取当前视频延迟等信息
     *
     * @return 返回null 代表获取信息失败需要结合代码排查问题
     */
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {

        // Latency snapshot combining native frame delays with the clock difference. It returns
        // null without a request manager or before the first clock difference.
        if (mRequestManager == null) {
            return null;
        }

        if (mClockDiffTime == 0) {
            return null;
        }

        FrameDelayInfo frameDelayInfoNow = ccallJava.getFrameDelayInfoNow();
        LogUtils.d(TAG, "frameDelayInfo :" + frameDelayInfoNow);

        VideoDelayInfo videoDelayInfo = new VideoDelayInfo(frameDelayInfoNow, mClockDiffTime, mClockDiffUse);

        // Averages are included only for positive periods, which also prevents division by zero;
        // for example, a counter of 300 over a period of 10 gives 30.
        if (mFPSPeriod > 0) {
            videoDelayInfo.setVideoFps(mPlayerFPS / mFPSPeriod);
        }

        if (mBandWidthPeriod > 0) {
            videoDelayInfo.setBitRate(mPlayerBitRate / mBandWidthPeriod);
        }
        return videoDelayInfo;

    }

    /**
     * Starts periodic latency reports; the interval comes from the request manager, or -1 when
     * there is none.
     */
    private void startReportClockDiffLatency() {
        if (videoViewDelayReportManager == null) {
            videoViewDelayReportManager = new VideoViewDelayReportManager(this);
        }

        int reportFrameDelayInterval = -1;
        if (mRequestManager != null) {
            reportFrameDelayInterval = mRequestManager.getReportFrameDelayInterval();
        }
        videoViewDelayReportManager.startCollectionReport(reportFrameDelayInterval);
    }

    /**
     * Safe to call repeatedly; the manager is recreated on the next first clock difference.
     */
    public void stopReportClockDiffLatency() {
        if (videoViewDelayReportManager != null) {
            videoViewDelayReportManager.stopCollectionReport();
            videoViewDelayReportManager = null;
        }
    }

    /**
     * Network test texts from the request manager, or null after stop.
     */
    public ArrayList getNetText() {
        if (mRequestManager != null) {
            return mRequestManager.getNetText();
        }

        return null;
    }

    /**
     * Records the host's finish details as analytics event 15000, using the shared APP_CHANNEL key
     * name for the channel.
     */
    public void reportFinishInfo(int finishCode, String cid, String pkgName,
                                 String appChannel, String appVersion, String imei,
                                 String deviceId, String gameId) {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("finishCode", finishCode);
        object.put("cid", cid);
        object.put("pkgName", pkgName);
        object.put(APP_CHANNEL, appChannel);
        object.put("appVersion", appVersion);
        object.put("imei", imei);
        object.put("deviceId", deviceId);
        object.put("gameId", gameId);

        CountlyUtil.recordEvent("15000", object.toJSONString());
    }

    /**
     * Status code summarizing the shared cloudPlayInfo.
     */
    public String getCloudPlayStatusCode() {
        return cloudPlayInfo.toStatusCode();
    }

    /**
     * Applies the level to the window; a context that is not an Activity throws
     * ClassCastException, which is caught and printed.
     */
    private void setScreenBrightness(float level) {
        try {
            WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
            lp.screenBrightness = level;
            ((Activity) getContext()).getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies Constants.SCREEN_BRIGHTNESS only when it lies in (0, 1], through the main handler.
     */
    private void sendScreenBrightness() {
        if (Constants.SCREEN_BRIGHTNESS > 0.0f && Constants.SCREEN_BRIGHTNESS <= 1.0f) {
            Message message = Message.obtain();
            message.what = MSG_SET_SCREEN_BRIGHTNESS;
            message.obj = Constants.SCREEN_BRIGHTNESS;
            mHmcpHandler.sendMessage(message);
        }
    }

    /**
     * Reads the system setting on its 0 to 255 scale and scales it to 0..1, for example 128 gives
     * about 0.502. If reading fails the result is 0.
     */
    public float getScreenBrightness(Activity activity) {
        int screenBrightness = 0;
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            screenBrightness = android.provider.Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
            LogUtils.i(TAG, "setLight.screenBrightness = " + screenBrightness);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // system brightness 0..255 mapped to 0..1
        return 1 * screenBrightness / 255.0f;
    }

    /**
     * Subclass hooks for instance and ws-server text; here they only log.
     */
    protected void onInputMessage(String data) {
        LogUtils.i(TAG, "====onInputMessage=====" + data);
    }

    protected void onInputMessageWsServer(String data) {
        LogUtils.i(TAG, "====onInputMessageWsServer=====" + data);
    }

    /**
     * Subclass hook run when the instance socket connects; empty here.
     */
    public void onInstanceConnected() {

    }

}
