/*
 * Logs the results of JPush tag, tag-check, alias and mobile-number operations, which the SDK
 * delivers to the four overridden callbacks. Each callback first runs the base
 * JPushMessageReceiver handling and then writes jPushMessage.toString() to the debug log. Nothing
 * is stored or acted on beyond that logging.
 */
package com.callenix.app.hy.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Same string as MyReceiver.TAG, so one logcat filter shows the output of both push receivers.
     */
    private static final String TAG = "JIGUANG_RECEIVER";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.d(TAG, "[MyJPushMessageReceiver] onTagOperatorResult : " + jPushMessage.toString());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.d(TAG, "[MyJPushMessageReceiver] onCheckTagOperatorResult : " + jPushMessage.toString());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.d(TAG, "[MyJPushMessageReceiver] onAliasOperatorResult : " + jPushMessage.toString());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Log.d(TAG, "[MyJPushMessageReceiver] onMobileNumberOperatorResult : " + jPushMessage.toString());
    }


}
