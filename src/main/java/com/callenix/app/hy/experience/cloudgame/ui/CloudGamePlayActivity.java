/*
 * Runs one cloud game session full screen: it reads the game and session settings from the
 * launching intent, starts the remote stream in an HmcpVideoView and registers itself as that
 * view's player listener. A loading animation covers the stream until the player reports success
 * or an error dialog replaces it. A small back layout with the game icon slides partly off screen
 * after three seconds, and tapping the icon slides it back. Status codes and scene changes from
 * the player can set the reportError flag, and onDestroy combines that flag with mFinishPressed to
 * choose which end event is reported and what CloudPlayOverMessage is posted.
 */
package com.callenix.app.hy.experience.cloudgame.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.experience.misc.CloudGameConstant;
import com.callenix.app.hy.misc.eventbus.CloudPlayOverMessage;
import com.callenix.app.hy.misc.util.ImageUtil;
import com.callenix.app.libbase.misc.MessageBus;
import com.callenix.app.libbase.report.Reporter;
import com.callenix.app.libbase.widget.SimpleDialog;
import com.callenix.app.libcommon.utils.LOG;
import com.callenix.app.libcommon.utils.ScreenUtil;
import com.privilin.hmcp.beans.Message;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.enums.NetWorkState;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.utils.CryptoUtils;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.widgets.HmcpVideoView;
import com.maning.imagebrowserlibrary.utils.immersionbar.NotchUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudGamePlayActivity extends AppCompatActivity implements HmcpPlayerListener, View.OnSystemUiVisibilityChangeListener {
    private static final String TAG = CloudGamePlayActivity.class.getSimpleName();
    private HmcpVideoView hmcpVideoView;
    private LottieAnimationView loadingView;
    private boolean isPlayBackHide;
    private View backButton;
    private FrameLayout playBackLayout;
    private View bgView;
    private ImageView gameImageView;
    private ValueAnimator playBackAnimator;
    private TextView loadingTipsTv;
    private CountDownTimer playBackHideTimer;
    private String curGamePackageName;
    private String gameIconUrl;
    private int playTime;
    private boolean isLandscape;
    private String orderNum;
    private SimpleDialog mTipsDialog;
    /**
     * Set only by the back key and the back button, so onDestroy can tell a user exit from any
     * other finish().
     */
    private boolean mFinishPressed = false;
    /**
     * Set by every failure status or scene; in onDestroy it takes precedence over mFinishPressed.
     */
    private boolean reportError = false;

    //用于区分点击手机返回键有关闭容器终止云玩操作
    @Override
    public void onBackPressed() {
        // super.onBackPressed() only starts finishing, and onDestroy runs later, so setting the
        // flag afterwards is still seen there.
        super.onBackPressed();
        mFinishPressed = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The listener registered next reapplies the full hide flags each time the system UI
        // visibility changes.
        window.getDecorView().setSystemUiVisibility(2);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(this);
        // The intent must be read before initUI and startPlay, which use the icon URL, package
        // name, play time and orientation it fills in.
        getIntentData();
        setContentView(R.layout.activity_cloud_game_play);
        initUI();
        startPlay();
        // Runs after initUI because the timer's onFinish starts playBackAnimator, which initUI
        // creates.
        countDownPlayBackLayout();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Without extras, every field keeps its default (null strings, 0 play time, false
        // orientation flag), and startPlay still runs with those values.
        if (bundle != null) {
            curGamePackageName = bundle.getString("app_package_name");
            gameIconUrl = bundle.getString("game_icon_url");
            playTime = bundle.getInt("play_time");
            // The field takes the "is_portrait" extra as it is; startPlay maps true to PORTRAIT
            // and false to LANDSCAPE.
            isLandscape = bundle.getBoolean("is_portrait");
            orderNum = bundle.getString("order_num");
        }
        LOG.d(TAG, "curGamePackageName = " + curGamePackageName);
    }

    private void initUI() {
        hmcpVideoView = findViewById(R.id.gameView);
        loadingView = findViewById(com.callenix.app.cituan.R.id.animation_view_loading);
        loadingTipsTv = findViewById(R.id.tv_loading_tips);
        gameImageView = findViewById(R.id.cloud_game_play_game_iv);
        bgView = findViewById(R.id.animation_view_bg_view);
        playBackLayout = findViewById(R.id.cloud_game_play_back_layout);
        backButton = findViewById(R.id.cloud_game_play_back_btn);

        ImageUtil.displayCircleImage(this, gameImageView, gameIconUrl);
        backButton.setOnClickListener(v -> {
            mFinishPressed = true;
            finish();
        });

        initButtonAnimate();
    }

    private void initButtonAnimate() {
        // The offset stays 0 on screens without a notch; on notched screens a notch height of 0 or
        // less falls back to the status bar height.
        int statusBarHeight = 0;
        if (NotchUtils.hasNotchScreen(this)) {
            int notchHeight = NotchUtils.getNotchHeight(this);
            if (notchHeight <= 0) {
                statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            } else {
                statusBarHeight = notchHeight;
            }
        }
        // Shifts the layout right by the offset once, so the animator below starts from this
        // shifted margin.
        updateButtonLeftMargin(getLeftMargin(playBackLayout) + statusBarHeight);

        gameImageView.setOnClickListener(v -> {
            togglePlayBackLayout();
        });
        // Animates the left margin from its current value to half the icon height minus the layout
        // width plus the offset; for example a margin of 40 (offset 40), an icon height of 80 and
        // a width of 120 move the margin from 40 to 40 - 120 + 40 = -40, pushing part of the
        // layout off screen.
        playBackAnimator = ValueAnimator.ofInt(getLeftMargin(playBackLayout)
                , gameImageView.getLayoutParams().height / 2
                        - playBackLayout.getLayoutParams().width + statusBarHeight)
                .setDuration(100);
        playBackAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        playBackAnimator.addUpdateListener(valueAnimator -> {
            updateButtonLeftMargin((Integer) valueAnimator.getAnimatedValue());
        });
        playBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Where only this one-argument callback fires, the current flag gives the
                // direction: a run that began while hidden was the reverse.
                onAnimationEnd(animation, isPlayBackHide);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // A forward run leaves the layout hidden; a reverse run shows it again and
                // restarts the three-second auto-hide.
                isPlayBackHide = !isReverse;
                if (isReverse) {
                    countDownPlayBackLayout();
                }
            }
        });
    }

    private int getLeftMargin(View view) {
        // The cast requires the view's parent to give it MarginLayoutParams, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return layoutParams.leftMargin;
    }

    private void updateButtonLeftMargin(int leftMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playBackLayout.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        // setLayoutParams is what makes the changed margin take effect in a new layout pass.
        playBackLayout.setLayoutParams(layoutParams);
    }

    private void togglePlayBackLayout() {
        if (isPlayBackHide) {
            playBackAnimator.reverse();
        } else {
            playBackAnimator.start();
            // Stops a pending auto-hide so the timer cannot start the animator again once it is
            // already hiding.
            playBackHideTimer.cancel();
        }
    }

    private void countDownPlayBackLayout() {
        // Only one countdown may be pending, so any earlier timer is cancelled before a new one
        // replaces it.
        if (playBackHideTimer != null) {
            playBackHideTimer.cancel();
        }
        // Interval and total are both 3000 ms, so the timer only serves as a single delay; onTick
        // does nothing.
        playBackHideTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                playBackAnimator.start();
            }
        };
        playBackHideTimer.start();
    }

    private void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingTipsTv.setVisibility(View.VISIBLE);
        loadingView.playAnimation();
        bgView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);
        loadingTipsTv.setVisibility(View.GONE);
        bgView.setVisibility(View.GONE);
    }

    private void startPlay() {
        // Guards against the layout lacking the game view; without it nothing is played and the
        // loading view never shows.
        if (hmcpVideoView != null) {
            Log.e(TAG, "startPlay");
            hmcpVideoView.setHmcpPlayerListener(this);
            UserInfo info = new UserInfo();
            info.userId = CloudGameConstant.USER_ID;
            info.userToken = CloudGameConstant.USER_TOKEN;
            hmcpVideoView.setUserInfo(info);
            hmcpVideoView.setConfigInfo(CloudGameConstant.config);

            Bundle bundle = new Bundle();
            // The cToken is derived from the game package name and the same user and channel
            // constants set on the view above.
            String cToken = CryptoUtils.generateCToken(
                    curGamePackageName,
                    CloudGameConstant.USER_ID,
                    CloudGameConstant.USER_TOKEN,
                    CloudGameConstant.mBid,
                    CloudGameConstant.mChannelID,
                    CloudGameConstant.accessKey);
            bundle.putSerializable("orientation", isLandscape ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE);
            // The play time from the intent is multiplied by 1000, so 60 becomes 60000.
            bundle.putInt("playTime", playTime * 1000);
            bundle.putInt("priority", Integer.parseInt("0"));
            bundle.putString("appName", curGamePackageName);
            bundle.putString("appChannel", "");
            bundle.putString("cToken", cToken);
            bundle.putString("extraId", CloudGameConstant.mExtraID);
            // Shown before play() so the stream stays covered until onSuccess or an error dialog
            // hides it.
            showLoadingView();
            hmcpVideoView.play(bundle);
        }
    }

    private void showSingleButtonDialog(String title, String content) {
        LOG.d(TAG, "showSingleButtonDialog() title = " + title + " content = " + content);
        hideLoadingView();
        // One dialog is created lazily and reused for every later message.
        if (mTipsDialog == null) {
            mTipsDialog = new SimpleDialog(this);
        }
        // Not cancelable, so only the positive button closes it, and that button also finishes the
        // activity, which leads to the report in onDestroy.
        mTipsDialog.setCancelable(false);
        mTipsDialog.setTitleText(title);
        mTipsDialog.setContentText(content);
        mTipsDialog.setDefaultPositiveButton((dialog) -> {
            cancelDialog();
            finish();
            return null;
        });
        mTipsDialog.show();
    }

    private void showTwoButtonDialog(String title, String content) {
        LOG.d(TAG, "showTwoButtonDialog() title = " + title + " content = " + content);
        hideLoadingView();
        if (mTipsDialog == null) {
            mTipsDialog = new SimpleDialog(this);
        }
        mTipsDialog.setCancelable(false);
        mTipsDialog.setTitleText(title);
        mTipsDialog.setContentText(content);
        mTipsDialog.show();
    }

    private void cancelDialog() {
        LOG.d(TAG, "cancelDialog()");
        if (mTipsDialog != null) {
            mTipsDialog.cancel();
        }
    }

    @Override
    public void onError(ErrorType errorType, String s) {
        LOG.d(TAG, "onError() errorType = " + errorType.toString() + ", s = " + s);
    }

    @Override
    public void onSuccess() {
        LOG.d(TAG, "onSuccess()");
        // Removes the loading cover once the player reports a successful start.
        hideLoadingView();
        
        Reporter.getInstance().onExpStartGameSuccess();
    }

    @Override
    public void onExitQueue() {
        // Ends without setting either flag, so onDestroy reports a normal end.
        finish();
    }

    @Override
    public void onMessage(Message message) {
        LOG.e(TAG, "onMessage: " + message.payload);
    }

    @Override
    public void onSceneChanged(String s) {
        LOG.d(TAG, "onSceneChanged() s = " + s);
        switch (s) {
            case SCENE_STOP:
                // The same string serves as title and body.
                showSingleButtonDialog(getString(R.string.game_stop), getString(R.string.game_stop));
                break;
            case SCENE_MAIT:
                // Marks the session failed before the dialog, so closing it reports a failure.
                reportError = true;
                showSingleButtonDialog("云玩维护", "云玩维护");
                break;
        }
    }

    @Override
    public void onNetworkChanged(NetWorkState netWorkState) {
        LOG.d(TAG, "onNetworkChanged() netWorkState = " + netWorkState.toString());
    }

    @Override
    public void onPlayStatus(int i, long l, String s) {
        LOG.d(TAG, "onPlayStatus() s = " + s);
    }

    @Override
    public void HmcpPlayerStatusCallback(String s) {
        LOG.d(TAG, "HmcpPlayerStatusCallback() s = " + s);
        try {
            // A payload that is not JSON or lacks the status key throws JSONException, which is
            // only printed, so no dialog appears.
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt(StatusCallbackUtil.STATUS);
            switch (status) {
                //视频开始播放
                case 1:
                    // Calls the no-argument play() on the view already started with the bundle in
                    // startPlay.
                    hmcpVideoView.play();
                    break;
                //游戏结束
                case 28:
                    // Unlike the other dialog cases, this leaves reportError unchanged, so closing
                    // it reports a normal end.
                    showSingleButtonDialog(getString(R.string.game_over),
                            getString(R.string.code_format, String.valueOf(status)));
                    break;
                //排队拒绝
                case 10:
                    reportError = true;
                    showSingleButtonDialog(getString(R.string.refuse_queue),
                            getString(R.string.code_format, String.valueOf(status)));
                    break;

                //基础服务出错
                case 17:

                // Statuses 17, 18 and 19 fall through to the same failure dialog.
                case 18:

                case 19:
                    reportError = true;
                    showSingleButtonDialog(getString(R.string.pause_saas_server),
                            getString(R.string.code_format, String.valueOf(status)));
                    break;
                //手机网络不可用
                case 6:
                    reportError = true;
                    showSingleButtonDialog(getString(R.string.network_unavailable),
                            getString(R.string.code_format, String.valueOf(status)));
                    break;
                //游戏到期
                case 15:
                    reportError = true;
                    showSingleButtonDialog(getString(R.string.game_over_time_reason),
                            getString(R.string.code_format, String.valueOf(status)));
                    break;
                // Codes not listed here are only logged.
                case 22:
                    reportError = true;
                    showSingleButtonDialog(getString(R.string.media_player_error),
                            getString(R.string.code_format, String.valueOf(status)));
                    break;
                case 23:
                    reportError = true;
                    showSingleButtonDialog(getString(R.string.get_stream_address_timeout),
                            getString(R.string.code_format, String.valueOf(status)));
                    break;
                case 9:
                    reportError = true;
                    showSingleButtonDialog(getString(R.string.reconnect_fail),
                            getString(R.string.code_format, String.valueOf(status)));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayerError(String s, String s1) {
        LOG.d(TAG, "onPlayerError() s = " + s + "sl = " + s1);
    }

    @Override
    public void onInputMessage(String s) {
        LOG.d(TAG, "onInputMessage() s = " + s);
    }

    @Override
    protected void onStart() {
        // Each lifecycle callback is passed to the video view before the superclass call.
        hmcpVideoView.onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        hmcpVideoView.onRestart(1000);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        hmcpVideoView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        hmcpVideoView.onPause();
        Log.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        hmcpVideoView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (hmcpVideoView != null) {
            // The view is released first; the animator and timer are cancelled so neither fires
            // after the activity is gone.
            hmcpVideoView.onDestroy();
        }
        if (playBackAnimator != null) {
            playBackAnimator.cancel();
        }
        if (playBackHideTimer != null) {
            playBackHideTimer.cancel();
        }
        // A failure outranks a user exit: an error reports failure and posts true, otherwise the
        // end is manual when mFinishPressed is set and normal when not, and false is posted.
        if (reportError) {
            Reporter.getInstance().onExpStartGameFailure();
            MessageBus.postSticky(new CloudPlayOverMessage(true));
        } else {
            if (mFinishPressed) {
                Reporter.getInstance().onExpEndGameManual();
            }else {
                Reporter.getInstance().onExpEndGameNormal();
            }
            MessageBus.postSticky(new CloudPlayOverMessage(false));
        }
        LOG.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Whatever the system changed, the full set of hide flags is applied again.
        setHideVirtualKey();
    }

    private void setHideVirtualKey() {
        int uiOptions;
        // The flag value depends on whether the device runs KITKAT or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = 5894;
        } else {
            uiOptions = 1799;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Scene names compared with the string from onSceneChanged.
     */
    private static final String SCENE_STOP = "stop";
    private static final String SCENE_WAIT = "wait";
    private static final String SCENE_FIRST_FRAME_ARRIVAL = "firstFrameArrival";
    private static final String SCENE_MAIT = "mait";
}
