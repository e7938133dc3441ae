/*
 * Handles JPush broadcasts by matching the intent action string against the SDK's action names,
 * logging every broadcast together with a readable dump of its extras. Registration, rich-push
 * callback and connection broadcasts are only logged. Received notifications post a
 * RefreshUnreadEvent on the default EventBus. Custom messages are parsed by processCustomMessage,
 * and opened notifications go to clickNotification, which chooses between a fresh launch through
 * SplashActivity and ClickNotificationHandler. All handling sits inside one try block, so an
 * exception is printed and never leaves onReceive.
 */
package com.callenix.app.hy.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.callenix.app.hy.main.MainActivity;
import com.callenix.app.hy.main.SplashActivity;
import com.callenix.app.libbase.misc.MessageBus;
import com.callenix.app.libbase.misc.PWOrderEvent;
import com.callenix.peiwan.mvp.chatsocket.event.RefreshUnreadEvent;
import com.hss01248.dialog.ActivityStackManager;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    public static final String TAG = "JIGUANG_RECEIVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Catches everything, including bad JSON or a failing startActivity, so a malformed
        // broadcast only prints a stack trace.
        try {
            Bundle bundle = intent.getExtras();
            // Logged before the null check; printBundle returns "" for a null bundle, so this line
            // cannot fail on missing extras.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // Every branch below reads its data from the extras, so a broadcast without extras
            // stops after logging.
            if (bundle == null) {
                return;
            }

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here and is not kept anywhere.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                // Only a signal is posted; the notification's content is not passed on.
                EventBus.getDefault().post(new RefreshUnreadEvent());
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                clickNotification(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Read straight from the intent with false as the default, so a missing flag is
                // logged as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (String key : bundle.keySet()) {
                switch (key) {
                    case "cn.jpush.android.NOTIFICATION_ID":
                        sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
                        break;
                    case "cn.jpush.android.CONNECTION_CHANGE":
                        sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
                        break;
                    case "cn.jpush.android.EXTRA":
                        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                            Log.i(TAG, "This message has no Extra data");
                            // This continue applies to the for loop, so an empty EXTRA adds
                            // nothing and the next key is processed.
                            continue;
                        }

                        String extra = bundle.getString("cn.jpush.android.EXTRA");
                        if (!TextUtils.isEmpty(extra)) {
                            // Non-JSON text throws here, and the catch below discards everything
                            // already appended for the other keys.
                            JSONObject json = new JSONObject(extra);
                            Iterator<String> it = json.keys();
                            while (it.hasNext()) {
                                String keyStr = it.next();
                                sb.append("\nkey:").append(key).append(", value: [").append(keyStr).append(" - ").append(json.optString(keyStr)).append("]");
                            }
                        }
                        break;
                    default:
                        sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
                        break;
                }
            }
            return sb.toString();
        } catch (Exception e) {
            return "Get message extra JSON error!";
        }

    }

    /**
     * Uses ActivityStackManager to tell a cold start from a running app. When MainActivity is not
     * alive, SplashActivity is started with the whole push bundle under "jpush_data"; otherwise
     * the bundle is passed to ClickNotificationHandler.
     */
    private void clickNotification(Context context, Bundle bundle) {
        if (!ActivityStackManager.getInstance().isActivityAlive(MainActivity.class)) {
            Intent lauch = new Intent(context, SplashActivity.class);
            // NEW_TASK is needed because the receiver's Context is not an Activity; CLEAR_TOP
            // removes activities above an existing SplashActivity in the task.
            lauch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                    .FLAG_ACTIVITY_CLEAR_TOP);

            lauch.putExtra("jpush_data", bundle);
            context.startActivity(lauch);
        } else {
            ClickNotificationHandler.INSTANCE.clickNotification(context, bundle);
        }
    }

    /**
     * Acts on only one case: when the EXTRA JSON has "tag" equal to "notification:order", a
     * PWOrderEvent is posted through MessageBus. A missing tag reads as "" through optString,
     * other tags are ignored, and malformed JSON is printed and dropped.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject json = new JSONObject(extra);
                String tag = json.optString("tag");
                if ("notification:order".equals(tag)) {
                    MessageBus.post(new PWOrderEvent());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
