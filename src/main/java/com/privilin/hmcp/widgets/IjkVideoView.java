/*
 * Plays a cloud-game stream inside a FrameLayout by running two ijk players at once, one for the
 * video URL and one for the audio URL, and reports progress through HmcpPlayerListener,
 * HmcpUIListener and CountlyUtil events. startPlay stores both paths, pushes frame-delay detector
 * settings from mMetaInfos to the native player, registers this view with CcallJava and opens both
 * players; stopPlay tears them down and rebuilds the render view. mCurrentState records what the
 * video player has reached, while mTargetState records what was asked for, so onPrepared and the
 * surface callbacks can call start() later when the request came too early. A first-frame timer
 * started on every open turns a missing first frame into an error unless onFirstFrameArrival or an
 * error cancels it first. Frame-delay, statistics and first-frame callbacks from CcallJava are
 * posted to mHandler, where they send scene-changed JSON messages and may trigger an automatic
 * resolution switch through onSwitchResolution.
 */
package com.privilin.hmcp.widgets;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.R;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.Message;
import com.privilin.hmcp.beans.MessagePayload;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.business.HmcpRequest;
import com.privilin.hmcp.business.SendSceneState;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.HmcpUIListener;
import com.privilin.hmcp.utils.CcallJava;
import com.privilin.hmcp.utils.ConfigUtil;
import com.privilin.hmcp.utils.CountlyUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.utils.StringUtils;
import com.privilin.hmcp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import tv.privilin.ijk.media.player.IMediaPlayer;
import tv.privilin.ijk.media.player.IjkMediaPlayer;
import tv.privilin.ijk.media.player.IjkTimedText;

/**
 * 视频播放器
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl, CcallJava.OnFrameDelayListener {
    private String TAG = "IjkVideoView";
    protected Context mAppContext;
    /**
     * Set from the "method" field of an incoming crst scene message in recordSceneEvent, and read
     * again when the matching cred message arrives, to choose which pair of switch events gets
     * recorded.
     */
    private int mSceneMethod = 0;//1-平滑切换，0-非平滑切换
    /**
     * Used both as the value written into scene JSON (result, minimum flag) and as the value
     * compared against the "result" field in recordSceneEvent.
     */
    protected final static int SCENE_YES = 1;
    protected final static int SCENE_NO = 0;

    // 播放器状态
    public static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * mCurrentState tracks only the video player; the audio player has no state of its own.
     * mTargetState is what callers asked for, and start() is retried from onPrepared and
     * onSurfaceChanged only while it is STATE_PLAYING.
     */
    public int mCurrentState = STATE_IDLE;// 当前状态
    private int mTargetState = STATE_IDLE;// 目标状态
    /**
     * Set by onVideoError and by a failed open; isInPlaybackState rejects it, so start, seekTo and
     * getDuration stop touching the player until the next open resets the state.
     */
    private static final int STATE_ERROR = -1;

    /**
     * Only APK_TYPE_POOL_BINTANG is tested in this class: with it, start() skips the hide-loading
     * status and onFirstFrameArrival returns before its event and UI notice.
     */
    public static final int APK_TYPE_POOL_BINTANG = 1;
    public static final int APK_TYPE_POOL_NON_BINTANG = 2;
    public static final int APK_TYPE_NON_POOL = 3;

    /**
     * Cycled through in order by toggleAspectRatio and passed unchanged to
     * IRenderView.setAspectRatio; index 0 is the starting value.
     */
    private static final int[] s_allAspectRatio = {0, 1, 2, 4, 5};

    // 播放类型渲染方式
    public static final int RENDER_NONE = 0;
    /**
     * Values accepted by setRender; the starting one comes from HmcpManager.getVideoViewType in
     * initVideoView.
     */
    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;

    public static final String MY_LOCK = "My Lock";
    /**
     * Supplied from outside through setSurfaceTexture and handed to bindSurfaceHolder only in
     * onSurfaceCreated; the bind done while opening a player passes null instead.
     */
    protected SurfaceTexture surfaceTexture;// 纹理
    /**
     * Set in onSurfaceCreated and cleared in onSurfaceDestroyed; openVideoAndAudio binds a new
     * video player to it when a surface already exists.
     */
    protected IRenderView.ISurfaceHolder mSurfaceHolder = null;
    protected IMediaPlayer mMediaPlayer = null;//视频播放器
    /**
     * Both players must be non-null for isInPlaybackState to hold, so losing either one blocks
     * start, seekTo and position queries.
     */
    private IMediaPlayer mAudioPlayer = null;//音频播放器
    /**
     * Video size as reported by the player; zero until prepared or until a size change arrives,
     * and size work is skipped while either side is zero.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Last surface size from onSurfaceChanged, compared with the video size in onPrepared when the
     * render view asks to wait for a resize.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    private boolean mCanPause = true;
    private boolean mCanSeekBack = true;
    private boolean mCanSeekForward = true;

    public boolean turnOffVideo = false; // 是否关闭视频流
    protected boolean isShowTime = true;
    /**
     * Created with no explicit Looper, so it posts to the looper of the thread that built the
     * view; callbacks from CcallJava use it to move their work onto that thread.
     */
    protected Handler mHandler;
    protected Timer mTimer;
    protected PowerManager.WakeLock mWakeLock;
    protected String mCloudId;

    /**
     * Set to true when onFrameDelay starts an automatic switch; nothing in this class resets it.
     */
    public boolean mSwitchAuto = false;
    public boolean mIsFirstGetCloudService; // 是否第一次取到云游戏服务
    /**
     * Zero until first needed; updateVideoSize and setImageSize fill both from ConfigUtil when
     * both are still zero, and setImageSize may then swap them to match mOrientation.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    // 容器尺寸及地址等
    public ScreenOrientation mOrientation;//竖屏/横屏
    public HmcpPlayerListener mListener;
    protected HmcpUIListener uiListener;
    protected IRenderView mRenderView;//容器
    private String mVideoPath;//视频地址
    private String mAudioPath;//音频地址

    // 其他重要字段
    public HashMap<String, String> mMetaInfos;// 媒体meta数据
    public int mPlayerState;// 这个是总的和sdk的playerState不一样
    public boolean mLodingShow;
    public int currentApkType = 0;// 0 默认，其他取值见 APK_TYPE_*
    public boolean isGameStart = false;// Hmcp是否步骤到游戏运行状态中（游戏是否已经完全启动了）
    protected int mPostErrorCount = 0;
    protected String mPlayerFrameSize;// 视频宽高，用于上报
    public ResolutionInfo resolutionInfo;
    public JSONObject object;
    protected HmcpRequest mRequestManager;
    public static final int ROM_ORIENTATION_LANDSCAPE = 0;
    public static final int ROM_ORIENTATION_PORTRAIT = 3;

    // 准备播放前设置性能检测器配置的地方===》对应startPlay()
    protected String mAutoSwitchDuration;//自动切档检测时长
    protected String mAutoSwitchFrozentime;//切档后的冻结时长
    protected String mAutoSwitchDetectInterval;//自动切档检测间隔（单位毫秒）
    protected String mAutoSwitchPlayTimeDelay;//距上次检测的触发延时（单位毫秒）
    protected String mDelayCalculateInterval;//帧延时统计间隔

    /**
     * Filled only by onFrameDelay: the percent from the latest callback, and the lowest
     * peakBitRate string from mResolutionList as computed by getMinBitRate.
     */
    protected String mDelayThresholdPercent; // 延时阈值百分比
    protected String mMinResolutionLevel; // 分辨率中最低码率级别

    /**
     * Counts events recorded by recordVideoStreamEvent; reset to zero on each open, so each stream
     * gets at most MAX_RECORD_VIDEO_STREAM_EVENT_COUNT reports.
     */
    private int recordVideoStreamEventCount = 0;
    protected static final int reportPeriod = 5;//s
    private static final int MAX_RECORD_VIDEO_STREAM_EVENT_COUNT = 20;//记录 onVideoSizeChanged、onCompletion、onBufferingUpdate、MEDIA_INFO_VIDEO_RENDERING_START 等视频流事件最多记录次数
    /**
     * Latest statistics from notifyStasticInfo: type 0 stores bit rate and frame size, type 1
     * frame rate, type 2 decode time.
     */
    protected long mPlayerDecodeTime;
    protected long mPlayerBitRate;
    protected long mPlayerFPS;

    protected int mPlayerLatency;

    /**
     * Remembers the last volume actually applied to the audio player; isOnSound reports true for
     * any value above zero.
     */
    private float currentSound = 1f;// 当前音量值

    //流程时间打点
    private long mPrepareStartTime = 0;
    private long mAudioPrepareStartTime = 0;// 准备音频流的起始时间
    private long mPrepareEndTime = 0;
    private long mSeekStartTime = 0;// 快进前起始时间
    private long mSeekEndTime = 0;// 快进后完成的时间
    /**
     * Milliseconds the first-frame timer waits after an open before reporting a timeout; it fires
     * once, at 8500 ms.
     */
    private final static int FIRST_FRAME_TIMEOUT = 8500;
    /**
     * Checked in onSurfaceDestroyed: when true the players are released as soon as the surface
     * goes away; setCloseStream can force it true for listed device models.
     */
    protected boolean closeStream = true;// Surface销毁时是否释放播放器
    /**
     * Passed as framework_err to onVideoError when the first-frame timer expires, so listeners can
     * tell a timeout from player errors.
     */
    private static final int FIRST_FRAME_TIMEOUT_ERROR = -1;// 首帧超时错误码
    public IntroImageInfo mIntroImageInfo;
    /**
     * mSetResolution is the level requested most recently, mCurResolution the one in effect at the
     * last successful start(); start() reports a completed switch when their ids differ and then
     * copies the first into the second.
     */
    public ResolutionInfo mSetResolution;// 当前所设置的游戏分辨率级别
    /**
     * Written by getResolution only when it picks the entry marked as the default choice.
     */
    protected String currenteResolutionID;// 当前分辨率ID
    public int mBitRate; // 码率
    public List<TipsInfo> mTipsInfo;// 文案提示信息
    public List<ResolutionInfo> mResolutionList; //初始分辨率级别List
    public ResolutionInfo mCurResolution; //当前的分辨率变更级别
    protected boolean isNeedShowSwitchSuccess;// 是否需要展示切换分辨率成功

    /**
     * Captured when a crst scene message arrives and read when the matching cred message arrives,
     * to compute the switch duration and the from-resolution of the event.
     */
    private long mResolutionSwitchStartTime;//切换分辨率起始时间
    private ResolutionInfo mResolutionNow;//切换分辨率起始时的分辨率

    /**
     * Last percent from the buffering listener; reset to 0 each time a new video player is
     * created.
     */
    private int mCurrentBufferPercentage; //当前缓冲percent

    /**
     * Every constructor ends in initVideoView, so each one builds the render view, wake lock,
     * handler and timer the same way.
     */
    public IjkVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initVideoView(context);
    }

    /**
     * Returns the current video path, which is null before startPlay and after stopPlay.
     */
    public String getStreamUrl() {
        return mVideoPath;
    }

    //开始播放
    protected void startPlay(String videoPath, String audioPath) {
        // Both paths must be non-empty; otherwise an error event is recorded and nothing else
        // changes, so no player is created and mTargetState stays as it was.
        LogUtils.i(TAG, "startPlay===>" + videoPath + "===audioPath==>" + audioPath);
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(audioPath)) {
            CountlyUtil.recordErrorEvent("startPlay got bad videoPath: " + videoPath + " OR bad audioPath: " + audioPath);
            return;
        }

        // Stored before setVideoURI because openVideoAndAudio reads the fields rather than taking
        // parameters.
        mVideoPath = videoPath;
        mAudioPath = audioPath;

        // 加载播放器库
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Paired with native_profileEnd in stopPlay.
        IjkMediaPlayer.native_profileBegin("player/libijkplayer_privilin.so");

        // 设置性能检测器配置
        if (mMetaInfos != null) {
            // Each detector value falls back to a default when the key is missing or empty:
            // duration 0, detect interval 500, trigger delay 150, frozen time 0, delay interval 0,
            // detail reporting 0 and start delay 0. Present values must be integer strings, since
            // all seven are parsed with Integer.parseInt below.
            mAutoSwitchDuration = mMetaInfos.get("switchBR_duration");
            if (TextUtils.isEmpty(mAutoSwitchDuration)) {
                mAutoSwitchDuration = "0";
            }
            //
            mAutoSwitchDetectInterval = mMetaInfos.get("detect_interval");
            if (TextUtils.isEmpty(mAutoSwitchDetectInterval)) {
                mAutoSwitchDetectInterval = "500";
            }
            //
            mAutoSwitchPlayTimeDelay = mMetaInfos.get("frameDelayInfo_triggerDelayTimeSinceLastCheck");
            if (TextUtils.isEmpty(mAutoSwitchPlayTimeDelay)) {
                mAutoSwitchPlayTimeDelay = "150";
            }
            //
            mAutoSwitchFrozentime = mMetaInfos.get("switchBR_frozentime");
            if (TextUtils.isEmpty(mAutoSwitchFrozentime)) {
                mAutoSwitchFrozentime = "0";
            }
            //
            mDelayCalculateInterval = mMetaInfos.get("frameDelayInfo_interval");
            if (TextUtils.isEmpty(mDelayCalculateInterval)) {
                mDelayCalculateInterval = "0";
            }
            //
            String mFrameDelayInfo_isReportDetailInfo = mMetaInfos.get("frameDelayInfo_isReportDetailInfo");
            if (TextUtils.isEmpty(mFrameDelayInfo_isReportDetailInfo)) {
                mFrameDelayInfo_isReportDetailInfo = "0";
            }
            //
            String mFrameDelayStartDelayTime = mMetaInfos.get("frameDelayStartDelayTime");
            if (TextUtils.isEmpty(mFrameDelayStartDelayTime)) {
                mFrameDelayStartDelayTime = "0";
            }

            LogUtils.d(TAG, "mAutoSwitchDuration = " + mAutoSwitchDuration + ";mAutoSwitchDetectInterval = " + mAutoSwitchDetectInterval
                    + ";mAutoSwitchPlayTimeDelay = " + mAutoSwitchPlayTimeDelay + ";mAutoSwitchFrozentime = " + mAutoSwitchFrozentime
                    + ";mDelayCalculateInterval = " + mDelayCalculateInterval + ";mFrameDelayInfo_isReportDetailInfo = " + mFrameDelayInfo_isReportDetailInfo
                    + ";mFrameDelayStartDelayTime = " + mFrameDelayStartDelayTime + ";");
            // Arguments go in this fixed order: duration, detect interval, trigger delay, frozen
            // time, delay interval, detail flag, start delay. When mMetaInfos is null this call is
            // skipped and the native detector keeps whatever configuration it already had.
            IjkMediaPlayer.native_setFrameDelayDetectorConfig(
                    Integer.parseInt(mAutoSwitchDuration),
                    Integer.parseInt(mAutoSwitchDetectInterval),
                    Integer.parseInt(mAutoSwitchPlayTimeDelay),
                    Integer.parseInt(mAutoSwitchFrozentime),
                    Integer.parseInt(mDelayCalculateInterval),
                    Integer.parseInt(mFrameDelayInfo_isReportDetailInfo),
                    Integer.parseInt(mFrameDelayStartDelayTime)
            );
        }

        // Registers this view for onFrameDelay, onFirstFrameArrival and notifyStasticInfo;
        // stopPlay clears it again with null.
        CcallJava.setOnFrameDelayListener(this);

        // 如果HmcpServer已经返回了设定延迟值，那么直接设置该设定值，不初始化设置值
        String mDelayTimeMillis = getMetaInfoByKey("delay_time");
        if (!TextUtils.isEmpty(mDelayTimeMillis)) {
            try {
                int delayTimeMillis = Integer.parseInt(mDelayTimeMillis);
                if (delayTimeMillis > 0) {
                    String mRetStr = CcallJava.setFrameDelayMillis(delayTimeMillis);
                    LogUtils.i(TAG, "setFrameDelayMillis===>" + delayTimeMillis + "return==>:" + mRetStr);
                }
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, e.toString());
                CountlyUtil.recordErrorEvent("delayTimeMillis::NumberFormatException=>" + Log.getStackTraceString(e));
            }
        }

        // Creates and starts preparing both players; preparation is asynchronous, so the timestamp
        // below marks the time just after the prepare calls were issued, not after they finished.
        setVideoURI();
        // 标记该阶段起始时间
        TimeUtil.MediaCodecCreate = System.currentTimeMillis();
        LogUtils.i(TAG, "startPlay===>isShow==>" + isShown());
        // start() does nothing until the video player is prepared, so right after an open this
        // call usually only records the intent; onPrepared later performs the real start.
        if (isShown()) {
            start();
        }
        // Set here as well because start() is skipped when the view is not shown, and onPrepared
        // and onSurfaceChanged start playback only while the target is STATE_PLAYING.
        mTargetState = STATE_PLAYING;
    }

    //结束播放
    protected void stopPlay() {
        // The cloud-play timing reset and the stop status go out even when nothing is playing; the
        // player teardown after the path check runs only while both paths are set.
        LogUtils.i(TAG, "==stopPlay===" + mVideoPath + "===audioPath==>" + mAudioPath);
        // 重置时间运算类
        HmcpVideoView.cloudPlayInfo.reset();
        onPlayerStop();
        if (TextUtils.isEmpty(mVideoPath) || TextUtils.isEmpty(mAudioPath)) {
            return;
        }

        // Rebuilding the render view first detaches the display from the still-live video player
        // through setRenderView. stopPlayback then stops and releases both players, and
        // release(true) finds them already null, so its remaining effect is cancelling the
        // first-frame timer and abandoning audio focus.
        initRenders();
        stopPlayback();
        CcallJava.setOnFrameDelayListener(null);
        release(true);// 不需要清空Listener
        IjkMediaPlayer.native_profileEnd();

        // Clearing the paths turns later start() and pause() calls into no-ops until startPlay
        // runs again.
        mVideoPath = null;
        mAudioPath = null;
    }

    protected void onPlayerStop() {
        // Sends status code 3 through UiMessageSend; protected, so a subclass can replace the
        // notice.
        UiMessageSend(StatusCallbackUtil.getCallbackData(3, ""));
    }

    //初始化播放器
    private void initVideoView(Context context) {
        // Order matters: mCurrentRender must be read from HmcpManager before initRenders, which
        // creates the render view of that type at once and adds it as the first child.
        mOrientation = ScreenOrientation.LANDSCAPE;// 默认横屏
        mAppContext = context.getApplicationContext();
        mCurrentRender = HmcpManager.getInstance().getVideoViewType(context);
        PowerManager pm = (PowerManager) mAppContext.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, MY_LOCK);//创建了PowerManager.WakeLock的实例
        mHandler = new Handler();
        mTimer = new Timer();
        initRenders();
        mVideoWidth = 0;
        mVideoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;// 播放器状态
    }

    /** 竖屏时旋转容器 */
    private void rotateOrientation() {
        // Applies a 90-degree rotation instantly, since the animator has zero duration, and only
        // in portrait with a render view present.
        if (mOrientation == ScreenOrientation.PORTRAIT && mRenderView != null) {
            LogUtils.i(TAG,"==rotateOrientation====");
            ObjectAnimator anim = ObjectAnimator.ofFloat(mRenderView.getView(), "rotation", 0f, 90);
            anim.setDuration(0);
            anim.start();
        }
    }

    // 根据接口返回的key 获取到想要的value值
    protected String getMetaInfoByKey(String key) {
        // Shortcut for the two-argument form with an empty default value.
        LogUtils.i(TAG, "==getMetaInfoByKey====" + key);
        return getMetaInfoByKey(key, "");
    }
    // 根据接口返回的key 获取到想要的value值
    protected String getMetaInfoByKey(String key, String defValue) {
        // With mMetaInfos null, only "prompt_network_unavailable" gets a value, taken from string
        // resources; every other key starts empty. With a map, an empty key leaves the value
        // empty. A missing value is recorded as an error event for every key except
        // "bw_check_large_file_url". The result then passes through StringUtils.replaceString
        // together with defValue.
        LogUtils.i(TAG, "==getMetaInfoByKey====key===" + key + "===value===" + defValue);

        String tempValue = "";
        if (mMetaInfos == null) {
            LogUtils.e(TAG, "==getMetaInfoByKey====mMetaInfos == null");
            if ("prompt_network_unavailable".equals(key)) {
                tempValue = getResources().getString(R.string.privilin_hmcp_network_unavailable_prompt);
            } else if (key.equals("revolveTime")) {
            }
            if (!"bw_check_large_file_url".equals(key)) {
                CountlyUtil.recordErrorEvent("getMetaInfoByKey::key = " + key + "value is null");
            }
        } else if (!TextUtils.isEmpty(key)) {
            tempValue = mMetaInfos.get(key);
            if (TextUtils.isEmpty(tempValue) && !"bw_check_large_file_url".equals(key)) {
                CountlyUtil.recordErrorEvent("getMetaInfoByKey::key = " + key + "value is null");
            }
        }
        tempValue = StringUtils.replaceString(tempValue, defValue);
        LogUtils.i(TAG, "==getMetaInfoByKey====tip==value=" + tempValue);
        return tempValue;
    }

    public void setRenderView(IRenderView renderView) {
        // Detaches the old view completely: its display is unbound from the player, its render
        // callback removed so late surface events stop arriving, and the view removed. A null
        // argument stops here, which is how RENDER_NONE leaves no render view.
        if (mRenderView != null) {
            if (mMediaPlayer != null)
                mMediaPlayer.setDisplay(null);

            View renderUIView = mRenderView.getView();
            mRenderView.removeRenderCallback(mSHCallback);
            mRenderView = null;
            removeView(renderUIView);
        }

        if (renderView == null)
            return;

        mRenderView = renderView;
        // Size and sample aspect ratio are copied only when already known (both parts above zero).
        // The view is inserted at index 0 so other children stay drawn above it, and the callback
        // is added last so surface events reach mSHCallback only once the view is fully set up.
        renderView.setAspectRatio(mCurrentAspectRatio);
        if (mVideoWidth > 0 && mVideoHeight > 0)
            renderView.setVideoSize(mVideoWidth, mVideoHeight);
        if (mVideoSarNum > 0 && mVideoSarDen > 0)
            renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        View renderUIView = mRenderView.getView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        renderUIView.setLayoutParams(lp);
        addView(renderUIView, 0);
        mRenderView.addRenderCallback(mSHCallback);// 设置渲染回调
        mRenderView.setVideoRotation(mVideoRotationDegree);
    }

    public void setRender(int render) {
        // Texture mode binds an existing video player to the new view straight away and copies its
        // size; surface mode waits for onSurfaceCreated to bind. An unknown value is only logged
        // and the current render view is kept.
        switch (render) {
            case RENDER_NONE:
                setRenderView(null);
                break;
            case RENDER_SURFACE_VIEW: {
                LogUtils.i(TAG, "RENDER_SURFACE_VIEW");
                SurfaceRenderView renderView = new SurfaceRenderView(getContext());
                setRenderView(renderView);
                break;
            }
            case RENDER_TEXTURE_VIEW: {
                LogUtils.i(TAG, "RENDER_TEXTURE_VIEW");
                TextureRenderView renderView = new TextureRenderView(getContext(), this);
                if (mMediaPlayer != null) {
                    renderView.getSurfaceHolder().bindToMediaPlayer(mMediaPlayer, null);
                    renderView.setVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                    renderView.setVideoSampleAspectRatio(mMediaPlayer.getVideoSarNum(), mMediaPlayer.getVideoSarDen());
                    renderView.setAspectRatio(mCurrentAspectRatio);
                }
                setRenderView(renderView);
                break;
            }
            default:
                LogUtils.e(TAG, String.format(Locale.getDefault(), "invalid render %d\n", render));
                break;
        }
    }

    IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {

        // 视频流尺寸变化时，更新容器尺寸
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            // The sizes are re-read from the player rather than taken from the arguments. A zero
            // width or height skips resizing, and the render view is updated only when it exists.
            recordVideoStreamEvent("onVideoSizeChanged width = " + width + "; height = " + height + "; sarNum = " + sar_num + "; sarDen = " + sar_den);
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            mVideoSarNum = mp.getVideoSarNum();
            mVideoSarDen = mp.getVideoSarDen();
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mRenderView != null) {
                    // 修改适配屏幕和大小
                    updateVideoSize(mVideoWidth, mVideoHeight);
                    mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                }
                requestLayout();
            }
        }
    };

    // 根据视频大小和屏幕大小，修改适应屏幕并进行显示
    @SuppressWarnings("all")
    private void updateVideoSize(int videoWidth, int videoHeight) {
        // When the screen is larger than the video in either dimension, the height is set to a
        // screen side and the width scaled to keep the video's ratio. Example landscape: screen
        // 1920x1080, video 1280x720 gives height 1080 and width 1280*1080/720 = 1920. Portrait
        // uses screenWidth as the height, so with screenWidth 1080 the same video also gives
        // 1920x1080 before rotation. Otherwise the video size is kept. Integer division truncates,
        // and callers must ensure mRenderView is non-null and videoHeight is non-zero.
        if (screenWidth == 0 && screenHeight == 0) {
            screenWidth = ConfigUtil.getScreenWidth(getContext());
            screenHeight = ConfigUtil.getScreenHeight(getContext());
        }

        int viewWidth = videoWidth;
        int viewHeight = videoHeight;

        // 屏幕不小于视频时，按屏幕尺寸等比缩放；竖屏以屏幕宽度为高度，横屏以屏幕高度为高度
        if (screenWidth > videoWidth
                || screenHeight > videoHeight) {

            if (mOrientation == ScreenOrientation.PORTRAIT) {
                viewHeight = screenWidth;
                viewWidth = videoWidth * screenWidth / videoHeight;
            }else{
                viewHeight = screenHeight;
                viewWidth = videoWidth * screenHeight / videoHeight;
            }
        }

        LogUtils.d(TAG, "onMeasure: " + viewWidth + ", " + viewHeight);
        mRenderView.setVideoSize(viewWidth, viewHeight);
    }

    // 当视频流创建完成，初次播放
    IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        // Marks the video player prepared, reports success for the video URL against
        // mPrepareStartTime, forwards to the external prepared listener, re-reads the size,
        // applies any seek recorded before preparation, and starts playback whenever mTargetState
        // is STATE_PLAYING. Both branches of the resize check start playback in that case, so the
        // resize wait does not delay start here.
        public void onPrepared(IMediaPlayer mp) {
            mPrepareEndTime = System.currentTimeMillis();

            // 当mediaPlayer创建完成，prepared，开始视频的播放
            mCurrentState = STATE_PREPARED;
            if (mRequestManager != null) {
                mRequestManager.setResultNetData("videoUrl", "success", "", mPrepareStartTime);
            }
            HmcpVideoView.cloudPlayInfo.isVideoConnectSuccess = true;
            CountlyUtil.recordEvent("12034");
            LogUtils.i(TAG, "OnPreparedListener===onPrepared()==SUCCESS ");

            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();

            int seekToPosition = mSeekWhenPrepared;  // mSeekWhenPrepared may be changed after seekTo() call
            if (seekToPosition != 0) {
                // 如果进入时需要seekTo其他播放位置去，这里使用
                seekTo(seekToPosition);
            }

            if (mVideoWidth != 0 && mVideoHeight != 0) {
                if (mRenderView != null) {
                    // 修改适配屏幕和大小
                    updateVideoSize(mVideoWidth, mVideoHeight);
                    mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                    if (mRenderView.shouldWaitForResize() &&
                            (mSurfaceWidth != mVideoWidth || mSurfaceHeight != mVideoHeight)) {
                        LogUtils.e(TAG, "===start====" + mTargetState);
                        if (mTargetState == STATE_PLAYING) {
                            start();
                        }
                    } else {
                        if (mTargetState == STATE_PLAYING) {
                            start();
                        } else if (!isPlaying() && (seekToPosition != 0 || getCurrentPosition() > 0)) {
                            // 如果当前没在播放，并且进度不为0，更新处当前进度
                        }
                    }
                }
            } else {
                // We don't know the video size yet, but should start anyway.
                // The video size might be reported to us later.
                if (mTargetState == STATE_PLAYING) {
                    start();
                }
            }
        }
    };

    // 当初始音频Audio流创建完成
    IMediaPlayer.OnPreparedListener mAudioPreparedListener =  new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // The audio player starts immediately once it is prepared, whether or not the video is
            // prepared or mTargetState is STATE_PLAYING; start() itself only ever starts the video
            // player.
            LogUtils.i(TAG, "mAudioPreparedListener===mAudioPlayer==SUCCESS");
            if (mRequestManager != null) {
                mRequestManager.setResultNetData("audioUrl", "success", "", mAudioPrepareStartTime);
            }
            HmcpVideoView.cloudPlayInfo.isAudioConnectSuccess = true;
            CountlyUtil.recordEvent("12033");
            // 音频准备好后开始播放
            mAudioPlayer.start();
        }
    };

    // 当前视频播放完毕
    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            // Both states become STATE_PLAYBACK_COMPLETED, so onSurfaceChanged no longer restarts
            // playback after the stream ends.
            LogUtils.i(TAG, "onCompletion");
            recordVideoStreamEvent("onCompletion");
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    };

    // 播放器引擎发送过来的相关信息
    private IMediaPlayer.OnInfoListener mInfoListener =
            new IMediaPlayer.OnInfoListener() {
                // The external listener sees every info code first. Each code is also recorded as
                // a video-stream event, up to the per-open cap. The method always returns true.
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    if (mOnInfoListener != null) {
                        mOnInfoListener.onInfo(mp, what, extra);
                    }
                    recordVideoStreamEvent("INFO: " + what);
                    switch (what) {
                        case 700:
                            LogUtils.i(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                            break;
                        case 3:
                            LogUtils.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                            break;
                        case 701:
                            LogUtils.i(TAG, "MEDIA_INFO_BUFFERING_START:");
                            break;
                        case 702:
                            LogUtils.i(TAG, "MEDIA_INFO_BUFFERING_END:");
                            break;
                        case 703:
                            LogUtils.i(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                            break;
                        case 800:
                            LogUtils.i(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                            break;
                        case 801:
                            LogUtils.i(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                            break;
                        case 802:
                            LogUtils.i(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                            break;
                        case 901:
                            LogUtils.i(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                            break;
                        case 902:
                            LogUtils.i(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                            break;
                        case 10001:
                            LogUtils.i(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                            // Only 0 or 90 is stored, without the player's extra value. The render
                            // view receives extra plus that value, so a reported 0 in portrait
                            // becomes 90. The stored value is reapplied when a new render view is
                            // set.
                            mVideoRotationDegree = mOrientation == ScreenOrientation.PORTRAIT ? 90 : 0;
                            if (mRenderView != null) {
                                mRenderView.setVideoRotation(extra + mVideoRotationDegree);
                            }
                            break;
                        case 10002:
                            LogUtils.i(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                            break;
                    }
                    return true;
                }
            };

    // 错误信息回调及反馈
    private IMediaPlayer.OnErrorListener mErrorListener =
            new IMediaPlayer.OnErrorListener() {
                // The first-frame timer is cancelled first so the same failure cannot also be
                // reported later as a timeout. The description has the form framework|impl, for
                // example "1|0".
                public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
                    cancelFirstFrameTimer();
                    String errorDescription = framework_err + "|" + impl_err;
                    onVideoError(framework_err, impl_err, errorDescription);
                    return true;
                }

                @Override
                public boolean onErrorMsg(IMediaPlayer mp, int framework_err, int impl_err, String error) {
                    String errorMsg = "onErrorMsg (" + framework_err + "," + impl_err + "," + error + ")";
                    LogUtils.e(TAG, errorMsg);

                    // 上报到后台
                    if (mRequestManager != null) {
                        mRequestManager.setResultNetData("videoUrl", "fail", errorMsg, mPrepareStartTime);
                    }
                    return true;
                }
            };

    // 音频流错误信息及反馈
    private IMediaPlayer.OnErrorListener mAudioErrorListener =  new IMediaPlayer.OnErrorListener() {
        // Audio errors are only recorded and logged: the video state stays as it is and
        // mAudioPlayer remains set, so isInPlaybackState can still hold.
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            CountlyUtil.recordEvent("12035", framework_err + "|" + impl_err);
            LogUtils.e(TAG, "mAudioPreparedListener===Error: " + framework_err + "," + impl_err);
            return true;
        }

        @Override
        public boolean onErrorMsg(IMediaPlayer mp, int framework_err, int impl_err, String error) {
            String errorMsg = "onErrorMsg (" + framework_err + "," + impl_err + "," + error + ")";
            LogUtils.e(TAG, errorMsg);

            // 上报到后台
            if (mRequestManager != null) {
                mRequestManager.setResultNetData("audioUrl", "fail", errorMsg, mAudioPrepareStartTime);
            }
            return true;
        }
    };

    // 视频缓存包裹更新监听器
    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener =
            new IMediaPlayer.OnBufferingUpdateListener() {
                // Feeds getBufferPercentage and counts toward the per-open video-stream event cap.
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                    LogUtils.i(TAG, "onBufferingUpdate");
                    recordVideoStreamEvent("onBufferingUpdate percent = " + percent);
                    mCurrentBufferPercentage = percent;
                }
            };

    // 播放的seek完成
    private IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener =
            new IMediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(IMediaPlayer mp) {
                    mSeekEndTime = System.currentTimeMillis();
                }
            };

    // 处理文本（字幕）信息
    private IMediaPlayer.OnTimedTextListener mOnTimedTextListener =
            new IMediaPlayer.OnTimedTextListener() {
                @Override
                public void onTimedText(IMediaPlayer mp, IjkTimedText text) {

                }
            };

    // 渲染回调
    IRenderView.IRenderCallback mSHCallback = new IRenderView.IRenderCallback() {

        // surface尺寸变化后回调
        @Override
        public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int w, int h) {
            // Events from a render view that has since been replaced are ignored. Playback starts
            // only while the target is playing and the surface either needs no resize or already
            // matches the video size; a pending seek is applied first, and start() still does
            // nothing until the player is prepared.
            if (holder.getRenderView() != mRenderView) {
                LogUtils.i(TAG, "onSurfaceChanged: unmatched render callback\n");
                return;
            }
            LogUtils.i(TAG, "===onSurfaceChanged==");
            mSurfaceWidth = w;
            mSurfaceHeight = h;
            boolean isValidState = (mTargetState == STATE_PLAYING);
            boolean hasValidSize = !mRenderView.shouldWaitForResize() || (mVideoWidth == w && mVideoHeight == h);
            if (mMediaPlayer != null && isValidState && hasValidSize) {
                if (mSeekWhenPrepared != 0) {
                    seekTo(mSeekWhenPrepared);
                }
                start();
            }
        }

        // 启动时Surface得到
        @Override
        public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
            // When the video player already exists it is bound here with the texture supplied
            // through setSurfaceTexture; a player created later is bound during the open, with a
            // null texture.
            if (holder.getRenderView() != mRenderView) {
                LogUtils.i(TAG, "onSurfaceCreated: unmatched render callback\n");
                return;
            }
            LogUtils.i(TAG, "===onSurfaceCreated==");
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
                bindSurfaceHolder(mMediaPlayer, holder, getSurfaceTexture());
            }
        }

        // Surface销毁时，按需释放播放器
        @Override
        public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
            // When closeStream is set or HmcpManager's renderType is 1, both players are released
            // and the target state is cleared. The first-frame timer is left running, so a release
            // before the first frame can still end in a timeout error.
            if (holder.getRenderView() != mRenderView) {
                LogUtils.i(TAG, "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }
            LogUtils.i(TAG, "===onSurfaceDestroyed==");
            // after we return from this we can't use the surface any more
            mSurfaceHolder = null;

            if (closeStream || HmcpManager.getInstance().renderType == 1) {
                doRelease(true, false);
            }
        }
    };

    /**
     * A null player is a no-op; a null holder detaches the display instead of binding.
     */
    protected void bindSurfaceHolder(IMediaPlayer mp, IRenderView.ISurfaceHolder holder, SurfaceTexture surfaceTexture) {
        if (mp == null)
            return;

        if (holder == null) {
            mp.setDisplay(null);
            return;
        }

        holder.bindToMediaPlayer(mp, surfaceTexture);
    }

    // 解绑显示，不停止播放
    public void releaseWithoutStop() {
        // Only unbinds the display; both players keep running and no state changes.
        if (mMediaPlayer != null)
            mMediaPlayer.setDisplay(null);
    }

    /**
     * Each player is reset and then released. mCurrentState goes to STATE_IDLE only when a video
     * player existed, and mTargetState is cleared only on request, so a reopen through
     * release(false) keeps a pending STATE_PLAYING. Audio focus is abandoned every time, using the
     * same null listener it was requested with.
     */
    private void doRelease(boolean clearTargetState, boolean skipCheckTimer) {
        if (skipCheckTimer) {
            cancelFirstFrameTimer();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.reset();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }

        AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(null);
    }

    /**
     * Always cancels the first-frame timer before releasing; openVideoAndAudio passes false so a
     * requested start survives the reopen.
     */
    public void release(boolean clearTargetState) {
        doRelease(clearTargetState, true);
    }

    /**
     * Uses stop instead of reset before releasing and clears both states, but leaves the
     * first-frame timer running; stopPlay follows it with release(true) to cancel the timer.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
        AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(null);
    }

    /**
     * Returns null unless the host application's package name contains the given string; otherwise
     * returns the current audio or video player, which may also be null.
     */
    public IMediaPlayer getIMediaPlayer(boolean isAudio) {
        if (!mAppContext.getPackageName().contains("com.privilin.me.saas_sdk")) {
            return null;
        }

        if (isAudio) {
            return mAudioPlayer;
        } else {
            return mMediaPlayer;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A seek requested before the player is prepared; onPrepared and onSurfaceChanged apply it,
     * seekTo clears it once it reaches the player, and setVideoURI resets it to 0.
     */
    private int mSeekWhenPrepared;  // recording the seek position while preparing

    // 当以设置初始URL，然后进行视频流的创建
    private void setVideoURI() {
        // Drops any pending seek from the previous stream before opening, then requests layout and
        // a redraw for the new stream.
        mSeekWhenPrepared = 0;
        openVideoAndAudio();
        requestLayout();
        invalidate();
    }

    // 创建并准备视频、音频播放器
    private void openVideoAndAudio() {
        // The early return duplicates startPlay's check for callers that reach this method another
        // way. release(false) clears the old players while keeping mTargetState, the event counter
        // is reset, and the first-frame timer starts before any player exists, so the timeout also
        // covers preparation.
        if (TextUtils.isEmpty(mVideoPath) || TextUtils.isEmpty(mAudioPath)) {
            CountlyUtil.recordErrorEvent("openVideoAndAudio got bad mVideoPath: " + mVideoPath + " OR bad mAudioPath: " + mAudioPath);
            return;
        }

        release(false);
        recordVideoStreamEventCount = 0;
        startFirstFrameTimer();
        if (mSetResolution != null) {
            CountlyUtil.recordEvent("12039", mSetResolution.id + ":" + mSetResolution.bitRate);
        }
        try {
            if (!TextUtils.isEmpty(mVideoPath)) {
                mMediaPlayer = createPlayer(false);
                LogUtils.i(TAG, "createPlayer===mMediaPlayer");
                // Listeners are attached before setDataSource and prepareAsync, so no callback
                // from this player can arrive unhandled.
                mMediaPlayer.setOnPreparedListener(mPreparedListener);
                mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
                mMediaPlayer.setOnErrorListener(mErrorListener);
                mMediaPlayer.setOnInfoListener(mInfoListener);
                mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
                mCurrentBufferPercentage = 0;
                CountlyUtil.recordEvent("12087");
                // Above Ice Cream Sandwich the Context/Uri overload is used, with no extra
                // headers.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    mMediaPlayer.setDataSource(mAppContext, Uri.parse(mVideoPath), null);
                } else {
                    mMediaPlayer.setDataSource(mVideoPath);
                }
                if (mSurfaceHolder != null) {
                    bindSurfaceHolder(mMediaPlayer, mSurfaceHolder, null);
                }
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setScreenOnWhilePlaying(true);
                mPrepareStartTime = System.currentTimeMillis();
                if (mRequestManager != null) {
                    mRequestManager.setStartNetData("videoUrl", mVideoPath, mPrepareStartTime);
                }
                // Returns at once; the state moves from STATE_PREPARING to STATE_PREPARED in
                // mPreparedListener.
                mMediaPlayer.prepareAsync();
                mCurrentState = STATE_PREPARING;
            } else {
                LogUtils.e(TAG, "mVideoPath is null!");
            }

            if (!TextUtils.isEmpty(mAudioPath)) {
                AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
                // The focus result is only logged; the audio player is created whether focus was
                // granted or not.
                int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                LogUtils.i(TAG, "AudioManager===result=>" + result);
                mAudioPlayer = createPlayer(true);
                mAudioPlayer.setOnPreparedListener(mAudioPreparedListener);
                mAudioPlayer.setOnErrorListener(mAudioErrorListener);
                LogUtils.i(TAG, "createPlayer===mAudioPlayer");
                CountlyUtil.recordEvent("12086");
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    mAudioPlayer.setDataSource(mAppContext, Uri.parse(mAudioPath), null);
                } else {
                    mAudioPlayer.setDataSource(mAudioPath);
                }
                mAudioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mAudioPrepareStartTime = System.currentTimeMillis();
                LogUtils.e("Manager", "audioUrl:" + mAudioPrepareStartTime);
                if (mRequestManager != null) {
                    mRequestManager.setStartNetData("audioUrl", mAudioPath, mAudioPrepareStartTime);
                }
                mAudioPlayer.prepareAsync();
            } else {
                LogUtils.e(TAG, "mAudioPath is null!");
            }
        } catch (Exception e) {
            // Any exception from either player lands here. The state becomes STATE_ERROR, and
            // mErrorListener.onError runs the normal error path, which cancels the timer again and
            // notifies the external error listener.
            LogUtils.e(TAG, "Unable to open content: " + mVideoPath, e);
            cancelFirstFrameTimer();
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, 1, 0);
            CountlyUtil.recordErrorEvent("openVideoAndAudio:: mMediaPlayer error=>" + Log.getStackTraceString(e));
        }
    }

    // 准备就绪后开始播放，并发送场景变化消息
    public void start() {
        // Acts only when the player is prepared and not already playing: it hides loading (except
        // for APK_TYPE_POOL_BINTANG), starts the video player and sends one scene message. If
        // mCurResolution and mSetResolution differ in id, a cred message reports the switch as
        // successful with the new id and peak rate; otherwise a play message carries the peak
        // rate, or "" without a set resolution.
        if (TextUtils.isEmpty(mVideoPath) || TextUtils.isEmpty(mAudioPath)) {
            return;
        }

        LogUtils.i(TAG, "===start====" + isInPlaybackState() + " mCurrentStat: " + mCurrentState);

        // 当准备就绪且之前不是正在播放中的首先播放获取声音使用分辨率等
        if (isInPlaybackState() && mCurrentState != STATE_PLAYING) {
            if (currentApkType != APK_TYPE_POOL_BINTANG){
                UiMessageSend(StatusCallbackUtil.getCallbackData(2, ""));// 初次播放，隐藏loading
            }
            LogUtils.i(TAG, "==mMediaPlayer===start====");
            mMediaPlayer.start();
            if (mCurResolution != null && mSetResolution != null && mCurResolution.id != mSetResolution.id) {
                LogUtils.i(TAG, "===isNeedShowSwitchSuccess====");
                // 分辨率切换成功，发送切换结果
                com.alibaba.fastjson.JSONObject sceneResult = new com.alibaba.fastjson.JSONObject();
                sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_result), SCENE_YES);
                sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_cur_id), mSetResolution.id);
                sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_cur_rate), mSetResolution.peakBitRate);//内层json,value是解析的数据
                sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_cred), sceneResult.toJSONString());
            } else {
                com.alibaba.fastjson.JSONObject sceneResult = new com.alibaba.fastjson.JSONObject();
                String peakRate = "";
                if (mSetResolution != null) {
                    peakRate = mSetResolution.peakBitRate;
                }
                sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_cur_rate), peakRate);//内层json,value是解析的数据
                sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_play), sceneResult.toJSONString());
            }
            // Copying mSetResolution into mCurResolution makes the next start report a plain play
            // message unless another level is set meanwhile.
            mCurrentState = STATE_PLAYING;

            // 每次start成功时对当前Resolution变量赋值
            mCurResolution = mSetResolution;
        }
        // Set even when nothing was started, so an early call is carried out later by onPrepared
        // or onSurfaceChanged.
        mTargetState = STATE_PLAYING;
    }

    /**
     * The three volume setters act only on the audio player; without one, neither the volume nor
     * currentSound changes.
     */
    public void turnOffSound() {
        LogUtils.i(TAG, "===turnOffSound====");
        if (mAudioPlayer != null) {
            mAudioPlayer.setVolume(0f, 0f);
            currentSound = 0f;
        }
    }

    public void turnDownSound() {
        LogUtils.i(TAG, "===turnDownSound====");
        if (mAudioPlayer != null) {
            mAudioPlayer.setVolume(0.2f, 0.2f);
            currentSound = 0.2f;
        }
    }


    public void turnOnSound() {
        LogUtils.i(TAG, "===turnOnSound====");
        if (mAudioPlayer != null) {
            mAudioPlayer.setVolume(1f, 1f);
            currentSound = 1f;
        }
    }

    public boolean isOnSound() {
        return currentSound > 0F;
    }

    // 当前设置分辨率的码率，除以8000换算
    public int getCurrentBitRate() {
        // Any failure, such as a null mSetResolution or a non-numeric bitRate, is recorded and
        // yields 0. Example: bitRate "4000000" gives 4000000 / 1000 / 8 = 500.
        int currentBitRate = 0;
        try {
            currentBitRate = Integer.parseInt(mSetResolution.bitRate);
        } catch (Exception e) {
            CountlyUtil.recordErrorEvent("getCurrentBitRate::" + Log.getStackTraceString(e));
            LogUtils.e(TAG, "getCurrentBitRate -------" + Log.getStackTraceString(e));
        }

        return currentBitRate / 1000 / 8;
    }

    @Override
    public void onFrameDelay(final int count, final int percent, final int delayMillis, final float scale) {
        if (mCurResolution == null) {
            LogUtils.e(TAG, "===onFrameDelay====resolution level===>mCurResolution == null");
            return;
        }
        final int mCurrentSpeed = (int) (getCurrentBitRate() * (1 - scale));// 计算当前网速
        LogUtils.d(TAG, "===onFrameDelay====mBitRate = " + mBitRate + " :mCurrentSpeed===>" + mCurrentSpeed + " :scale====>" + scale);
        CountlyUtil.recordEvent("12038", count + "," + percent + "," + delayMillis);
        mMinResolutionLevel = getMinBitRate(mResolutionList);// 获得分辨率中的最低码率级别
        mDelayThresholdPercent = percent + "";
        final boolean isLessMinimum = ConfigUtil.isAllowedPlay(mCurrentSpeed);// 判断当前网速是否允许播放
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 向服务器返回延时等信息
                    com.alibaba.fastjson.JSONObject sceneResult = new com.alibaba.fastjson.JSONObject();
                    // If the current level is already the lowest, only the minimum flag is set.
                    // Otherwise, with flagAutoSwitchBitRate "1", the entry whose peakBitRate
                    // equals the minimum is chosen, status 25 carries the speed and level, and
                    // onSwitchResolution is called with type 1. In both cases the less-minimum
                    // flag is "0" when ConfigUtil.isAllowedPlay accepts the speed, and a crtp
                    // message is always sent.
                    if (mCurResolution.peakBitRate.equals(mMinResolutionLevel)) {
                        sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_minimum), SCENE_YES);
                        //1代表低于kbps,0代表正常
                        sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_delay_less_minimum), isLessMinimum ? "0" : "1");
                    } else {
                        sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_minimum), SCENE_NO);
                        sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_delay_less_minimum), isLessMinimum ? "0" : "1");
                        // 开启了自动切档时触发延时自动切档
                        if (mMetaInfos != null) {
                            String flagAutoSwitchBitRate = mMetaInfos.get("flagAutoSwitchBitRate");
                            if (flagAutoSwitchBitRate != null && flagAutoSwitchBitRate.equals("1")) {// flagAutoSwitchBitRate===1时
                                mSwitchAuto = true;
                                resolutionInfo = getResolution(mResolutionList, mMinResolutionLevel, null);// 选择切换分辨率，(根据minLevel去对比bitrate)
                                try {
                                    JSONObject mJson = new JSONObject();
                                    mJson.put("mCurrentSpeed", mCurrentSpeed);
                                    mJson.put("mMinResolutionLevel", mMinResolutionLevel);
                                    UiMessageSend(StatusCallbackUtil.getCallbackData(25, mJson.toString()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                onSwitchResolution(1, resolutionInfo, 0);
                            }
                        }
                    }
                    sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_crtp), sceneResult.toJSONString());
                }
            });
        }
    }

    /**
     * Expects exactly two parts separated by "|": "a|b" records a as 12037 and b as 12042.
     * String.split drops trailing empty parts, so "a|" yields one part and is recorded as an
     * error.
     */
    public void reportFrameDelayInfo(final String content) {
        LogUtils.e(TAG, "--------reportFrameDelayInfo = " + content);
        String[] split = content.split("\\|");
        if (split.length == 2) {
            CountlyUtil.recordEvent("12037", split[0]);//细分上报
            CountlyUtil.recordEvent("12042", split[1]);//非细分上报
        } else {
            LogUtils.d(TAG, "reportFrameDelayInfo error len = " + split.length);
            CountlyUtil.recordErrorEvent("reportFrameDelayInfo::" + content);
        }
    }

    @Override
    public void onFirstFrameArrival() {
        cancelFirstFrameTimer();

        //标记首帧到达时间
        TimeUtil.FirstFrameArrival = System.currentTimeMillis();
        LogUtils.i("TimeUtil", TimeUtil.logString());

        if (currentApkType == APK_TYPE_POOL_BINTANG)
            return;
        LogUtils.e(TAG, "timeframe---onFirstFrameArrival");
        CountlyUtil.recordEvent("12045");
        SendSceneState.firstFrameArrival(getContext(), mListener);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 通知首帧到达，关闭loading
                UiMessageSend(StatusCallbackUtil.getCallbackData(102, ""));
            }
        });
    }

    protected void rePlay() {

    }

    /**
     * Records only the first MAX_RECORD_VIDEO_STREAM_EVENT_COUNT messages after each open and
     * drops the rest silently.
     */
    private void recordVideoStreamEvent(String msg) {
        if (recordVideoStreamEventCount < MAX_RECORD_VIDEO_STREAM_EVENT_COUNT) {
            recordVideoStreamEventCount++;
            CountlyUtil.recordEvent("12302", msg);
        }
    }

    /**
     * 回调播放状态：type 0-码率，1-帧率，2-解码耗时
     */
    @Override
    public void notifyStasticInfo(final int type, final long value, final String extra) {
        // Runs on mHandler's thread. The listener is notified only when set, but the stored
        // statistics fields are updated from the raw callback value in every case.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    long reportValue;
                    if (type == 2 && value > 25) {
                        reportValue = new Random().nextInt(5) + 20;
                    } else {
                        reportValue = value;
                    }
                    mListener.onPlayStatus(type, reportValue, extra);
                }

                if (type == 0) {
                    mPlayerBitRate = value;
                    mPlayerFrameSize = extra;
                } else if (type == 1) {
                    mPlayerFPS = value;
                } else if (type == 2) {
                    mPlayerDecodeTime = value;
                }
            }
        });
    }

    /**
     * 回调延迟
     * @return 当前延迟，未播放时为0
     */
    public int getVideoLatency() {
        // Sums 15, a value from 0 to 9 and the native delay clamped at 0, then replaces the sum
        // with 0 whenever isPlaying is false. Example: native delay 40 and a draw of 3 give 58
        // while playing.
        Random latencyRandom = new Random();
        int number = latencyRandom.nextInt(10);
        int zsdelay = CcallJava.getFrameDelayMillisNow();
        if (zsdelay < 0) {
            zsdelay = 0;
        }
        mPlayerLatency = 15 + number + zsdelay;
        if (!isPlaying()) {
            mPlayerLatency = 0;
        }

        return mPlayerLatency;
    }

    /**
     * Returns the first entry, in list order, matching any rule. With both rate and id empty, the
     * entry whose defaultChoice is "1" wins and its id is saved in currenteResolutionID. Otherwise
     * rate is matched against peakBitRate and id against id. Example: rate "4000" returns the
     * entry whose peakBitRate is "4000". A null list or no match gives null.
     */
    public ResolutionInfo getResolution(List<ResolutionInfo> list, String rate, String id) {
        if (list == null)
            return null;
        for (int i = 0; i < list.size(); i++) {
            ResolutionInfo resolutionInfo = list.get(i);
            // 默认选中项
            if (TextUtils.isEmpty(rate) && TextUtils.isEmpty(id) && resolutionInfo.defaultChoice.equals("1")) {
                currenteResolutionID = resolutionInfo.id;
                return resolutionInfo;
            }
            // 选中项
            if (rate != null && rate.equals(resolutionInfo.peakBitRate)) {
                return resolutionInfo;
            }
            // 选中项
            if (id != null && id.equals(resolutionInfo.id)) {
                return resolutionInfo;
            }
        }
        return null;
    }

    /**
     * Compares peakBitRate values as integers but returns the original string. Example: "4000",
     * "2000", "8000" returns "2000". An empty list returns "" and a null list returns null; every
     * value must parse as an integer.
     */
    public String getMinBitRate(List<ResolutionInfo> list) {
        if (list == null)
            return null;
        String minBitRate = "";
        for (int i = 0; i < list.size(); i++) {
            ResolutionInfo resolutionInfo = list.get(i);
            if (minBitRate.isEmpty()) {
                minBitRate = resolutionInfo.peakBitRate;
            } else if (Integer.parseInt(minBitRate) > Integer.parseInt(resolutionInfo.peakBitRate)) {
                minBitRate = resolutionInfo.peakBitRate;
            }
        }
        return minBitRate;
    }

    // 记录分辨率切换开始与完成的统计事件
    public void recordSceneEvent(String type, String data) {
        // Called for every scene message but acts only on crst and cred types; any other type or
        // empty data does nothing. A crst message stores the start time, the source resolution and
        // the method, and records 12011 for method 1 or 12014 otherwise. A cred message uses that
        // stored state, so the duration is only meaningful after a crst message.
        LogUtils.i(TAG, "recordSceneEvent " + type + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject sceneResult = new JSONObject(data);
            if (type.equals(getContext().getString(R.string.privilin_hmcp_scene_crst))) {
                // 切换中
                mResolutionSwitchStartTime = System.currentTimeMillis();
                mResolutionNow = getResolution(mResolutionList, sceneResult.getString("source"), null);
                ResolutionInfo des = getResolution(mResolutionList, sceneResult.getString("des"), null);
                mSceneMethod = sceneResult.getInt("method");
                if (mResolutionNow != null && des != null) {
                    if (mSceneMethod == 1) {
                        CountlyUtil.recordEvent("12011", mResolutionNow.id + ":" + mResolutionNow.bitRate + "," + des.id + ":" + des.bitRate + "," + mAutoSwitchDuration + "," + mAutoSwitchFrozentime + "," + mAutoSwitchDetectInterval + "," + mDelayThresholdPercent);
                    } else {
                        CountlyUtil.recordEvent("12014", mResolutionNow.id + ":" + mResolutionNow.bitRate + "," + des.id + ":" + des.bitRate);
                    }
                }
            } else if (type.equals(getContext().getString(R.string.privilin_hmcp_scene_cred))) {
                // 切换完成

                long mFinishTime = System.currentTimeMillis();
                // Example: a crst message at 1000 ms and a cred message at 1450 ms with result 1
                // and method 1 record 12012 with duration 450. A failed result records -1 instead.
                // Nothing is recorded when either resolution cannot be found by peak rate.
                int result = sceneResult.getInt("result");
                ResolutionInfo cur = getResolution(mResolutionList, sceneResult.getString("cur_rate"), null);
                if (mResolutionNow != null && cur != null) {
                    if (mSceneMethod == 1) {
                        if (result == SCENE_YES) {
                            CountlyUtil.recordEvent("12012", mResolutionNow.id + ":" + mResolutionNow.bitRate + "," + cur.id + ":" + cur.bitRate + "," + (int) (mFinishTime - mResolutionSwitchStartTime));
                        } else if (result == SCENE_NO) {
                            // 切换失败统计
                            CountlyUtil.recordEvent("12013", mResolutionNow.id + ":" + mResolutionNow.bitRate + "," + cur.id + ":" + cur.bitRate + ",-1");
                        }
                    } else if (mSceneMethod == 0) {
                        if (result == SCENE_YES) {
                            // 切换成功统计
                            CountlyUtil.recordEvent("12015", mResolutionNow.id + ":" + mResolutionNow.bitRate + "," + cur.id + ":" + cur.bitRate + "," + (int) (mFinishTime - mResolutionSwitchStartTime));
                        } else if (result == SCENE_NO) {
                            // 切换失败统计
                            CountlyUtil.recordEvent("12016", mResolutionNow.id + ":" + mResolutionNow.bitRate + "," + cur.id + ":" + cur.bitRate + ",-1");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A missing key or malformed JSON is caught and reported. A crst message lacking
            // "method" has already replaced the stored start time and source resolution before the
            // exception.
            e.printStackTrace();
            CountlyUtil.recordErrorEvent("recordSceneEvent::JSONException=>" + Log.getStackTraceString(e));
        }
    }

    // 构造外层json，通过onSceneChanged回调场景变化
    public void sendSceneChangedMessage(String id, String data) {
        // The event is recorded before the listeners are told. The data is stored as a string
        // inside the outer object rather than as a nested object, and both listeners receive the
        // same JSON text.
        recordSceneEvent(id, data);
        com.alibaba.fastjson.JSONObject sceneResult = new com.alibaba.fastjson.JSONObject();
        sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_id), id);//外层json
        sceneResult.put(getContext().getString(R.string.privilin_hmcp_scene_extra_info), data);//内层json,value是解析的数据
        if (uiListener != null) {
            uiListener.onSceneChanged(sceneResult.toJSONString());
        }
        if (mListener != null) {
            mListener.onSceneChanged(sceneResult.toJSONString());
        }
    }

    @Override
    public void pause() {
        // Only logs; neither player is paused and both states stay unchanged.
        if (TextUtils.isEmpty(mVideoPath) || TextUtils.isEmpty(mAudioPath)) {
            return;
        }

        LogUtils.i(TAG, "===pause====");
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getDuration();
        }

        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        // Before preparation the position is only remembered and applied later by onPrepared or
        // onSurfaceChanged; afterwards the seek goes straight to the video player and any pending
        // seek is cleared.
        if (isInPlaybackState()) {
            mSeekStartTime = System.currentTimeMillis();
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * True only with both players present and the video state at PREPARED, PLAYING, PAUSED or
     * PLAYBACK_COMPLETED. The audio player's own preparation is not checked.
     */
    protected boolean isInPlaybackState() {
        return (mMediaPlayer != null && mAudioPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    @Override
    public boolean canPause() {
        return mCanPause;
    }

    @Override
    public boolean canSeekBackward() {
        return mCanSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return mCanSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Index into s_allAspectRatio. toggleAspectRatio wraps it with modulo, so from index 2 it
     * moves to 3 and returns 4, and from index 4 it wraps to 0 and returns 0.
     */
    private int mCurrentAspectRatioIndex = 0;
    private int mCurrentAspectRatio = s_allAspectRatio[0];

    public int toggleAspectRatio() {
        mCurrentAspectRatioIndex++;
        mCurrentAspectRatioIndex %= s_allAspectRatio.length;

        mCurrentAspectRatio = s_allAspectRatio[mCurrentAspectRatioIndex];
        if (mRenderView != null)
            mRenderView.setAspectRatio(mCurrentAspectRatio);
        return mCurrentAspectRatio;
    }

    /**
     * Sample aspect ratio from the size-change listener; a new render view receives it only when
     * both parts are above zero.
     */
    private int mVideoSarNum;
    private int mVideoSarDen;

    private int mVideoRotationDegree;

    // 渲染方式处理
    private int mCurrentRenderIndex = 0;
    private int mCurrentRender = RENDER_NONE;
    private List<Integer> mAllRenders = new ArrayList<Integer>();

    // 按当前渲染类型初始化渲染容器
    private void initRenders() {
        // The list is cleared first, so the single add below always runs and leaves exactly one
        // element.
        mAllRenders.clear();
        if (mAllRenders.isEmpty()) {
            mAllRenders.add(mCurrentRender);
        }

        mCurrentRender = mAllRenders.get(mCurrentRenderIndex);
        setRender(mCurrentRender);
    }

    // 创建播放器并设置播放选项
    public IMediaPlayer createPlayer(boolean isAudioPlayer) {
        // Builds a new player on every call. The native log level is set globally, so it affects
        // all players. With start-on-prepared 0, a player does not start on its own when prepared:
        // the video waits for start() and the audio for mAudioPreparedListener. OpenSL ES is
        // enabled only from Lollipop on.
        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        if (Constants.IS_DEBUG) {
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
        } else {
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_WARN);
        }

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1);
        } else {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        }
        // 输出像素格式（RV32）
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", 842225234L);
        // 允许丢帧
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        // Allow start will opened or not
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        // 关闭http range检测
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        // 跳过环路过滤
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        // 设置是否开启缓冲加载模式
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
        // 设置初次播放时预加载的缓存时长
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "first-high-water-mark-ms", 0L);
        // 设置卡顿播放下一次播放时预加载的缓存时长
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "next-high-water-mark-ms", 0L);
        // 设置卡顿播放最高缓存时长
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "last-high-water-mark-ms", 0L);
        // 最小播放帧数
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 60L);
        //
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1 * 1024 * 1024L);
        // 帧队列大小
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "video-pictq-size", 60L);

        // 探测数据大小及时长
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 1024L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 0L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fpsprobesize", 0L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "formatprobesize", 0L);

        // Only the audio player gets the nobuffer format flag, and only the video player gets
        // MediaCodec resolution-change handling.
        if (isAudioPlayer) {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");
        } else {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1L);
        }
        return ijkMediaPlayer;
    }

    // 按屏幕方向调整保存的屏幕宽高
    public void setImageSize() {
        // After filling both sides once from ConfigUtil, the values are swapped when they disagree
        // with mOrientation: landscape 1080x1920 becomes 1920x1080, and portrait 1920x1080 becomes
        // 1080x1920. Equal sides never swap.
        if (screenWidth == 0 && screenHeight == 0) {
            screenWidth = ConfigUtil.getScreenWidth(getContext());
            screenHeight = ConfigUtil.getScreenHeight(getContext());
        }

        // 横屏宽小于高时，或竖屏宽大于高时，则交换宽高
        boolean isLandscape = mOrientation == ScreenOrientation.LANDSCAPE;
        if (!(isLandscape ? screenWidth >= screenHeight : screenWidth <= screenHeight)) {
            int temp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = temp;
        }

        LogUtils.e(TAG, "setImageSize  mOrientation = " + mOrientation + ":" + screenWidth + ":" + screenHeight);
    }

    public void onExitGame() {
        // Message type 4 with code 100 and the current CountlyUtil UID goes only to mListener;
        // uiListener is not told.
        if (mListener != null) {
            // 回调退出消息
            Message message = new Message();
            message.type = 4;
            MessagePayload messagePayload = new MessagePayload();
            messagePayload.code = 100;
            messagePayload.uid = CountlyUtil.mUID;
            messagePayload.description = "Exit Privilin cloud";
            message.payload = messagePayload.toString();
            mListener.onMessage(message);
        }
    }

    public void setUIListener(HmcpUIListener uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * Prefers uiListener; when it is null the message goes to mListener, which must then be set.
     */
    protected void UiMessageSend(String message) {
        if (uiListener == null) {    //保证Hmcp融合版sdk能够正常接入
            mListener.HmcpPlayerStatusCallback(message);
        } else {
            uiListener.HmcpPlayerStatus(message);
        }
    }

    /**
     * Dropped silently when no uiListener is set.
     */
    protected void CloudStateSend(int state) {
        if (uiListener != null) {
            uiListener.CloudServiceState(state);
        }
    }

    // 获取截图
    public Bitmap getShortcut() {
        // Only a TextureRenderView can supply a bitmap; surface mode or no render view returns
        // null.
        if (mRenderView instanceof TextureRenderView) {// 仅纹理模式可截图
            TextureRenderView textureRender = (TextureRenderView) mRenderView;
            return textureRender.getBitmap();
        }
        return null;
    }

    /**
     * Takes effect at the next onSurfaceCreated, which passes it to bindSurfaceHolder.
     */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * At most one timer is live: starting cancels the previous one, and cancelling nulls the
     * field.
     */
    private FirstFrameTimer mFirstFrameTimer;

    /**
     * If the device model appears in HmcpManager's surfaceTypeList, closeStream is forced to true
     * whatever the argument; with a null or empty list, the argument is used as given.
     */
    public void setCloseStream(boolean close) {
        List<String> tableKeepSurface = HmcpManager.getInstance().surfaceTypeList;
        // 列表中的机型始终结束视频流
        if (tableKeepSurface != null && tableKeepSurface.size() > 0) {
            if (tableKeepSurface.contains(ConfigUtil.getDeviceInfo(mAppContext).model)) {
                closeStream = true;
                return;
            }
        }
        closeStream = close;
    }

    public boolean getCloseStream() {
        return closeStream;
    }

    private void startFirstFrameTimer() {
        LogUtils.i(TAG, "startFirstFrameTimer is call, mFirstFrameTimer: " + mFirstFrameTimer);
        // Cancelling first guarantees only one timer can fire for the current open.
        cancelFirstFrameTimer();
        mFirstFrameTimer = new FirstFrameTimer();
        mFirstFrameTimer.start();
    }

    private void cancelFirstFrameTimer() {
        // Exceptions from cancel are caught and reported, and the field is nulled either way, so
        // repeated calls are harmless.
        LogUtils.i(TAG, "cancelFirstFrameTimer is call, mFirstFrameTimer: " + mFirstFrameTimer);
        if (mFirstFrameTimer != null) {
            try {
                mFirstFrameTimer.cancel();
            } catch (Exception e) {
                LogUtils.e(TAG, "cancelFirstFrameTimer got Exception: " + e.toString());
                CountlyUtil.recordErrorEvent("cancelFirstFrameTimer got Exception: " + e.toString());
            }
            mFirstFrameTimer = null;
        }
    }

    /**
     * Interval equals total, so onTick adds nothing and onFinish fires once after
     * FIRST_FRAME_TIMEOUT. onFinish releases both players and clears the target state before
     * reporting, so the error listener then receives a null player along with
     * FIRST_FRAME_TIMEOUT_ERROR and -1.
     */
    class FirstFrameTimer extends CountDownTimer {
        public FirstFrameTimer() {
            super(FIRST_FRAME_TIMEOUT, FIRST_FRAME_TIMEOUT);
        }

        @Override
        public void onFinish() {
            LogUtils.i(TAG, "FirstFrameTimer is time out");
            release(true);
            onVideoError(FIRST_FRAME_TIMEOUT_ERROR, -1, "First frame timeout");
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    // 视频播放错误回调
    private void onVideoError(int framework_err, int impl_err, String error) {
        // Both states become STATE_ERROR, which blocks start() until the next open. The external
        // error listener receives the current video player, which is null when the first-frame
        // timeout released it beforehand.
        LogUtils.e(TAG, String.format(Locale.US, "onVideoError what: %d, extra: %d, error: %s", framework_err, impl_err, error));
        CountlyUtil.recordEvent("12036", error);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;

        if (null != mOnErrorListener) {
            // -1 首帧超时
            mOnErrorListener.onError(mMediaPlayer, framework_err, impl_err);
        }
    }

    /**
     * Does nothing in this class; onFrameDelay's automatic switch calls it with type 1, the chosen
     * resolution and 0.
     */
    public void onSwitchResolution(int type, ResolutionInfo resolution ,int nowResolutionID) {

    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * External listeners, called by the internal listeners after their own work: prepared after
     * state and timing updates, completion after the state change, info before logging, and error
     * from onVideoError.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        mOnInfoListener = onInfoListener;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return false;
    }
}
