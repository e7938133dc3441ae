/*
 * Shows a small draggable overlay with the running call time while the call screen is hidden.
 * showWindow inflates and adds the view, and refreshWindow updates its text from any thread. The
 * touch listener moves the overlay, and a tap removes it and calls back onWindowClick on the
 * VoiceChatControlInf owner. cancleWindow removes it during teardown. Touch coordinates are shared
 * between events through fields.
 */
package com.callenix.peiwan.mvp.chatsocket.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.contract.VoiceChatControlInf;
import com.callenix.peiwan.util.NoDoubleClickListener;

/**
 * 悬浮窗管理
 */
class VoiceChatWindowManager {
    private WindowManager windowManager;
    private View windowView;
    private TextView tvWindowTimer;
    private VoiceChatControlInf chatManager;

    /**
     * 状态栏高度
     */
    private int statusBarHeight = -1;
    /**
     * Finger offset inside the view at ACTION_DOWN, kept so the window does not jump under the
     * finger while dragging.
     */
    private float x = 0;
    private float y = 0;
    /**
     * Screen position at ACTION_DOWN, compared against the touch slop to tell a drag from a tap.
     */
    private float downRawX = 0;
    private float downRawY = 0;
    private boolean dragged = false;
    /**
     * The same params object is mutated by drags and reapplied by every updateViewLayout.
     */
    private WindowManager.LayoutParams params;

    VoiceChatWindowManager(VoiceChatControlInf chatManager) {
        this.chatManager = chatManager;
    }


    /**
     * 显示悬浮窗
     *
     * @param callTime
     */
    void showWindow(String callTime) {
        createTouch(callTime);
    }


    /**
     * 刷新时间
     *
     * @param callTime
     */
    void refreshWindow(final String callTime) {
        // The owner's timer calls this from an io thread, so the text change is posted to the
        // view's own thread.
        tvWindowTimer.post(new Runnable() {
            @Override
            public void run() {
                tvWindowTimer.setText(callTime);
                windowManager.updateViewLayout(windowView, params);
            }
        });
    }


    /**
     * 取消悬浮窗显示
     */
    void cancleWindow() {
        // Returns quietly if showWindow never ran or the view was already removed, so repeated
        // calls do nothing.
        if (windowManager == null) return;
        if (windowView != null) {
            windowManager.removeView(windowView);
            windowView = null;
        }
    }


    /**
     * 构建悬浮窗界面
     *
     * @param callTime
     */
    private void createTouch(String callTime) {
        params = new WindowManager.LayoutParams();
        windowManager = (WindowManager) IApp.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O and TYPE_SYSTEM_ALERT before
        // it. Both need the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so input outside the small window still reaches whatever is underneath.
        // Top-left gravity makes x and y plain offsets from the screen corner.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;

        params.x = 0;
        params.y = 0;
        params.width = dimen(R.dimen.dp_60);
        params.height = dimen(R.dimen.dp_80);

        windowView = LayoutInflater.from(IApp.getInstance().getContext()).inflate(R.layout.window_call, null);
        windowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Status bar height is read from the platform dimen to correct raw y coordinates when
        // dragging.
        int id = IApp.getApplication().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBarHeight = IApp.getApplication().getResources().getDimensionPixelSize(id);
        }
        LogUtils.i("Window", "状态栏高度为:" + statusBarHeight);


        tvWindowTimer = windowView.findViewById(R.id.tv_timer);
        tvWindowTimer.setText(callTime);
        // The touch listener returns false, so the view's normal handling still delivers taps to
        // the click listener.
        windowView.setOnTouchListener(new WindowTouchListener());
        windowView.setOnClickListener(new WindowClickListener());
        windowManager.addView(windowView, params);
    }


    /**
     * 窗口移动触摸监听
     */
    class WindowTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    x = motionEvent.getX();
                    y = motionEvent.getY();
                    downRawX = motionEvent.getRawX();
                    downRawY = motionEvent.getRawY();
                    dragged = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.abs(motionEvent.getRawX() - downRawX) > slop
                            || Math.abs(motionEvent.getRawY() - downRawY) > slop) {
                        dragged = true;
                    }
                    // New corner = raw finger position − offset inside the view; y also subtracts
                    // the status bar. For example, raw (300,500), down offset (20,30) and a bar of
                    // 72 give (280,398).
                    params.x = (int) motionEvent.getRawX() - (int) x;
                    params.y = (int) motionEvent.getRawY() - (int) y - statusBarHeight;
                    windowManager.updateViewLayout(windowView, params);
                    break;
                case MotionEvent.ACTION_UP:
                    // A drag ends as a cancel so that releasing the window does not count as a tap.
                    if (dragged) {
                        motionEvent.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    break;
                default:
                    break;
            }
            // Not consuming the event lets the click fire on a tap. The drag's UP arrives as a
            // cancel and produces no click.
            return false;
        }
    }


    /**
     * 窗口点击监听
     */
    class WindowClickListener extends NoDoubleClickListener {
        @Override
        public void onNoDoubleClick(View view) {
            // Nulling the view after removal makes a later cancleWindow do nothing. The owner then
            // switches back to the full-screen call page.
            windowManager.removeView(windowView);
            windowView = null;
            chatManager.onWindowClick();
        }
    }

    private int dimen(int id) {
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(id);
    }
}
