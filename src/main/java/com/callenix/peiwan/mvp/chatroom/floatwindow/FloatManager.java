/*
 * Shows a draggable floating overlay window for a chat room, built lazily from a layout and kept
 * in one shared FloatManager instance. Callers run init, then showWindow, which checks the overlay
 * permission, inflates the views on first use and attaches them through WindowManager. The touch
 * listener moves the window by changing the layout params, and sends a tap to the registered
 * listener only if the finger barely moved. updateText fills the title, room label and avatar
 * while the window is shown, and releaseWindow detaches the window and clears the context so the
 * next show inflates the views again.
 */
package com.callenix.peiwan.mvp.chatroom.floatwindow;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.floatwindow.permission.FloatingPermissionCompat;
import com.callenix.peiwan.util.PermissionCheckUtil;

public class FloatManager {
    private static FloatManager manager;
    private boolean showWindow = false;
    private WindowManager windowManager;
    private LinearLayout touchLayout;
    private ImageView closeImage, headerView;
    private TextView titleView, ownerView;
    private WindowManager.LayoutParams params;
    /**
     * The window position saved at the end of the last drag; each move adds the finger offset to
     * it, and params.x/params.y carry the live value.
     */
    private float translationX, translationY;
    private Context context;
    private float downX, downY;
    private boolean move;
    private final int slop = 4;
    private OnFloatWindowClickListener clickListener;
    /**
     * True once createWindow has built the params and views; releaseWindow resets it so they are
     * built again.
     */
    private boolean created = false;
    private long touchTimeMillis = 0;
    private Handler mHandler = new Handler();

    private FloatManager() {
    }

    public static FloatManager getManager() {
        if (manager == null) {
            manager = new FloatManager();
        }
        return manager;
    }

    /**
     * Keeps the application context so the singleton does not hold an activity; until this runs,
     * checkPermission gets null and showWindow returns without doing anything.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private void createWindow() {
        created = true;
        params = new WindowManager.LayoutParams();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.format = PixelFormat.RGBA_8888;
        // The overlay never takes key focus, so key input keeps going to the window below it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        touchLayout = (LinearLayout) (LayoutInflater.from(context).inflate(R.layout.view_float, null));
        closeImage = touchLayout.findViewById(R.id.image_window_close);
        headerView = touchLayout.findViewById(R.id.image_owner_header);
        titleView = touchLayout.findViewById(R.id.tv_window_title);
        ownerView = touchLayout.findViewById(R.id.tv_window_owner);
        touchLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        initListener();
    }

    private void initListener() {
        touchLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    touchLayout.setBackgroundResource(R.drawable.shape_float_light);
                    downX = event.getRawX();
                    downY = event.getRawY();
                    move = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getRawX() - downX;
                    float moveY = event.getRawY() - downY;
                    params.x = (int) (translationX + moveX);
                    params.y = (int) (translationY + moveY);
                    // The layout update is posted to mHandler, which is bound to the looper of the
                    // thread that created the manager.
                    mHandler.post(() -> windowManager.updateViewLayout(touchLayout, params));
                    // With slop 4, a drag of 3 px on each axis is still treated as a tap, while 5
                    // px on either axis counts as a move.
                    if (Math.abs(moveX) > slop || Math.abs(moveY) > slop) {
                        move = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchLayout.setBackgroundResource(R.drawable.shape_float_dark);
                    // Saves the final position so the next drag starts from where the window was
                    // dropped.
                    translationX = params.x;
                    translationY = params.y;
                    // treat as a click only when not dragged and at most once per second
                    if (!move&&System.currentTimeMillis()-touchTimeMillis>1000){
                        // touchTimeMillis starts at 0, so the first tap always passes; a second
                        // tap 800 ms later is ignored.
                        touchTimeMillis = System.currentTimeMillis();
                        if (clickListener != null) {
                            clickListener.onFloatWindowClick();
                        }
                    }
                    break;
            }
            return false;
        });
        closeImage.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCloseWindow();
            }
            hideWindow();
        });
    }

    public static boolean checkPermission(Context context) {
        if (context == null) {
            return false;
        }
        // Uses the overlay check for API 23 and above, or when the brand string matches; on other
        // older devices the permission is taken as granted.
        if (Build.BRAND.toLowerCase().contains("xiaomi")||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            return PermissionCheckUtil.canDrawOverlays(context, false);
        } else {
            return true;
        }
    }

    @SuppressLint("NewApi")
    public static void requestPermission(Context context, DialogInterface.OnClickListener cancelListener) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.remind)
                .setMessage(R.string.float_window_permission_hint)
                .setPositiveButton(R.string.go_set, (dialog, which) -> {
                    // Opening the settings screen is left to FloatingPermissionCompat; the Cancel
                    // button runs the caller's listener.
                    FloatingPermissionCompat.get().apply(context);
                })
                .setNegativeButton(R.string.cancel, cancelListener)
                .show();
    }

    public void showWindow() {
        if (!checkPermission(context)) {
            return;
        }
        if (!created) {
            createWindow();
        }
        // The flag stops a second addView of a view that is already attached, which WindowManager
        // rejects.
        if (showWindow || touchLayout == null) {
            return;
        }
        showWindow = true;
        // Each show puts the window back at a fixed spot, measured from the top-left because of
        // the gravity setting; on a 1080x1920 screen this is x=432, y=1536.
        translationX = (int) (getScreenWidth(context) * 0.4F);
        translationY = (int) (getScreenHeight(context) * 0.8F);
        params.x = (int) (translationX);
        params.y = (int) (translationY);
        windowManager.addView(touchLayout, params);
    }

    public void hideWindow() {
        if (!checkPermission(context)) {
            return;
        }
        if (!showWindow || touchLayout == null) {
            return;
        }
        showWindow = false;
        // Only detaches when the view was added, so calling hide twice does nothing.
        windowManager.removeView(touchLayout);
    }

    public void releaseWindow(){
        hideWindow();
        // After this, showWindow returns early because checkPermission gets null, until init is
        // called again.
        context = null;
        created = false;
    }

    public void updateText(String titleText, String owner, String imageUrl) {
        // Text sent while the window is hidden is dropped and not stored for later.
        if (!showWindow) {
            return;
        }
        mHandler.post(() -> {
            if (touchLayout != null) {
                touchLayout.setVisibility(View.VISIBLE);
            }
            if (titleView != null) {
                if (titleText!=null){
                    // A title of 10 characters shows as its first 5 characters plus "..", and a
                    // title of 7 characters is shown in full.
                    if (titleText.length()>7){
                        titleView.setText(titleText.substring(0,5)+"..");
                    }else {
                        titleView.setText(titleText);
                    }
                }
            }
            parseRoomType(ownerView, owner);
            if (headerView != null) {
                DFImage.getInstance().display(headerView, imageUrl);
            }
        });
    }

    /**
     * Turns the room type codes "1" to "5" into string resources; any other code clears the text,
     * and a null code keeps the old text.
     */
    private void parseRoomType(TextView textView, String roomType) {
        if (textView==null){
            return;
        }
        if (roomType==null){
            return;
        }
        switch (roomType) {
            case "1":
                textView.setText(context.getString(R.string.reception_hall));
                break;
            case "2":
                textView.setText(context.getString(R.string.send_order_hall));
                break;
            case "3":
                textView.setText(context.getString(R.string.entertainment_hall));
                break;
            case "4":
                textView.setText(context.getString(R.string.dating_hall));
                break;
            case "5":
                textView.setText(context.getString(R.string.radio_hall));
                break;
            default:
                textView.setText("");
        }
    }

    public interface OnFloatWindowClickListener {
        void onCloseWindow();

        void onFloatWindowClick();
    }

    public void setClickListener(OnFloatWindowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
