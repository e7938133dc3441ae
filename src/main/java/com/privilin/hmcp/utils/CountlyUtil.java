/*
 * Collects analytics events into maps built from shared static session fields and hands them to an
 * HttpCountly sender. init creates the sender once and sets mStart. Before that, recordEvent
 * queues only the events whose ids pass isCacheEvent, and init drains that queue on a background
 * thread. Callers set fields such as mDeviceID, mCloudID or mTransid, and recordEvent reads them
 * when it builds each map, so an event carries only the values current at that moment. closeCache
 * and unInit empty the queue, and the error helpers route request failures into fixed event ids.
 */
package com.privilin.hmcp.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.privilin.hmcp.Constants;
import com.privilin.hmcp.beans.BaseResult;
import com.privilin.hmcp.beans.PostJson;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CountlyUtil {
    private static final String TAG = CountlyUtil.class.getSimpleName();
    public static HttpCountly httpCountly;
    public static String mDeviceID;
    public static String mAccessKey;
    public static String mCloudID;
    public static String mNetworkType;
    public static String mNetStatus;
    public static String mChannelId;
    public static String mResolutionID;
    public static String mExtraId;
    public static String mUID;
    public static String mServerTimestamp;
    public static String mTransid;
    public static int mSEQ;
    public static String processName;
    /**
     * True between a successful init and unInit. It decides whether recordEvent sends directly or
     * queues, and it makes a second init do nothing.
     */
    public static boolean mStart;
    /**
     * When false, events recorded before init are dropped instead of queued.
     */
    private static boolean allowCache = true;
    /**
     * Segmentation maps waiting for init. The queue has no size limit, and entries stay until
     * sendCacheEvent polls them or the cache is cleared.
     */
    private static ConcurrentLinkedQueue<Map> eventQueue = new ConcurrentLinkedQueue<>();
    /**
     * Gates recordCheckErrorCodeEvent, and with it every request-error report. It is false by
     * default.
     */
    public static boolean isCheckErrorCode = false;

    public static void init(Context context, String serverURL_, String appKey) {
        LogUtils.i(TAG, "==init===" + serverURL_);
        try {
            // A null argument or an earlier successful init leaves everything unchanged, with no
            // error. mStart is set before sendCacheEvent, so events recorded during the drain go
            // straight to the sender instead of back into the queue.
            if (!mStart && null != context && null != serverURL_ && null != appKey) {
                httpCountly = new HttpCountly(context, serverURL_, appKey);
                mStart = true;
                sendCacheEvent();
                CountlyResendFailEventsManager.getInstance().startResend();
            }
        } catch (Exception e) {
            // If the HttpCountly constructor throws, mStart stays false and later events keep
            // being queued.
            LogUtils.e(TAG, e.toString());
        }
    }

    public static void closeCache() {
        allowCache = false;
        // Clearing drops the events already queued, not only future ones.
        clearCache();
    }

    public static void openCache() {
        // Events dropped by an earlier closeCache are not restored.
        allowCache = true;
    }

    private static void clearCache() {
        eventQueue.clear();
    }

    /**
     * Returns the id saved under the preference key "countly_device_id" when one exists. Otherwise
     * it reads the system ANDROID_ID and replaces it with a random 64-bit value in hex when it is
     * null, equals the one listed value, or is shorter than 15 characters. The chosen id is saved,
     * so later calls return the same value. A random 64-bit value prints as up to 16 hex digits,
     * and fewer when its leading bits are zero.
     */
    private static String getAndroidID(Context context) {
        String savedId = DataUtils.getSharedInstance(context).getPreferences("countly_device_id", "");
        if (!TextUtils.isEmpty(savedId)) {
            LogUtils.d(TAG, "getAndroidID in sp");
            return savedId;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.equals("9774d56d682e549c") || androidId.length() < 15) {
            SecureRandom sr = new SecureRandom();
            BigInteger randomAndroidDeviceID = new BigInteger(64, sr);
            androidId = randomAndroidDeviceID.toString(16);
        }
        LogUtils.d(TAG, "getAndroidID new id");
        DataUtils.getSharedInstance(context).putPreferences("countly_device_id", androidId);
        return androidId;
    }

    public static void unInit() {
        LogUtils.i(TAG, "==unInit===");
        // When not started, nothing happens, so events queued before any init stay queued.
        if (CountlyUtil.mStart) {

            // httpCountly is kept, and a later init builds a new sender because mStart is false
            // again.
            clearCache();
            mStart = false;
        }
    }

    public static void recordEvent(String eventId, String eventData) {
        // dur 0 makes the timeStamp the current time.
        recordEvent(eventId, eventData, 0);
    }

    public static void recordEvent(String eventId, int dur) {

        // The int becomes eventData text, not the dur argument, so the timestamp is still the
        // current time. Example: recordEvent("x", 250) sends eventData "250".
        recordEvent(eventId, dur + "", 0);
    }

    public static void recordEvent(String eventId) {
        recordEvent(eventId, null);
    }

    /**
     * dur, despite its name, replaces the timeStamp value when it is nonzero. Example: dur 1700
     * gives timeStamp "1700", and dur 0 gives the current epoch milliseconds.
     */
    public static void recordEvent(String eventId, String eventData, long dur) {
        LogUtils.i(TAG, "===recordEvent==" + eventId);
        String timestamp = "";
        if (dur != 0) {
            timestamp = dur + "";
        } else {
            timestamp = System.currentTimeMillis() + "";
        }

        // Only non-empty values are added, so unset session fields are absent from the map rather
        // than sent as null or "".
        Map segmentation = new HashMap();
        if (!TextUtils.isEmpty(eventId))
            segmentation.put("eventID", eventId);
        if (!TextUtils.isEmpty(timestamp))
            segmentation.put("timeStamp", timestamp);
        if (!TextUtils.isEmpty(mDeviceID))
            segmentation.put("deviceID", mDeviceID);
        if (!TextUtils.isEmpty(mCloudID))
            segmentation.put("cloudID", mCloudID);
        if (!TextUtils.isEmpty(mAccessKey))
            segmentation.put("accessKeyId", mAccessKey);
        if (!TextUtils.isEmpty(mNetworkType))
            segmentation.put("networkType", mNetworkType);
        if (!TextUtils.isEmpty(mNetStatus))
            segmentation.put("netStatus", mNetStatus);
        if (!TextUtils.isEmpty(mChannelId))
            segmentation.put("channel", mChannelId);
        if (!TextUtils.isEmpty(eventData))
            segmentation.put("eventData", eventData);
        if (!TextUtils.isEmpty(mExtraId))
            segmentation.put("extraId", mExtraId);
        if (!TextUtils.isEmpty(Constants.ANDROID_TYPE + ""))
            segmentation.put("key", Constants.ANDROID_TYPE + "");
        if (!TextUtils.isEmpty(mUID))
            segmentation.put("uid", mUID);
        if (!TextUtils.isEmpty(mServerTimestamp))
            segmentation.put("serverTimestamp", mServerTimestamp);
        if (!TextUtils.isEmpty(mTransid)) {
            // Example: mTransid "abc" with mSEQ 3 gives "abc.3", and mSEQ 0 or below gives "abc".
            segmentation.put("clientTransId", mTransid + (mSEQ > 0 ? "." + mSEQ : ""));
        }
        Map extension = getExtension();
        if (extension != null && extension.size() > 0) {
            // getExtension always puts sdkVersion, so this nested map is present on every event.
            segmentation.put("extension", extension);
        }

        // When started, the map is posted at once as a single-event request with count 1.
        // Exceptions thrown while building or queuing that request are only logged.
        if (mStart) {
            try {
                LogUtils.i(TAG, "===recordEvent==" + eventId + "==clientTransId==" + segmentation.get("clientTransId") + "==serverTimestamp==" + mServerTimestamp + "==timeStamp==" + timestamp
                        + "==did==" + mDeviceID + "==cid==" + mCloudID + "==accessKey==" + mAccessKey + "==networkType==" + mNetworkType + "==netStatus==" + mNetStatus + "==channel id" + "==extension==" + extension
                        + mChannelId + "==extra id==" + mExtraId + "==uid==" + mUID + "==eventData==" + eventData);

                httpCountly.postEventData("HMCPAndroidEvent", segmentation, 1);
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        } else {
            // Before init, an event is dropped when caching is off or its id is not in
            // isCacheEvent's list.
            if (!allowCache) return;
            if (isCacheEvent(eventId)) {
                eventQueue.add(segmentation);

            }

        }

    }

    public static void recordErrorEvent(String msg) {
        try {
            // The message is URL-encoded into eventData. If encoding throws, a fixed marker text
            // is sent instead, so an error event is still recorded.
            recordEvent("12200", URLEncoder.encode(msg, "utf-8"));
        } catch (Exception e) {
            recordEvent("12200", "URLEncoder.encode.error");
        }
    }

    public static void recordCheckErrorCodeEvent(String code, String msg) {
        // code is used as the event id, and nothing is recorded or logged unless isCheckErrorCode
        // is true.
        if (isCheckErrorCode) {
            recordEvent(code, msg);
            LogUtils.d("recordCheckErrorCodeEvent", "errorCode :" + code + " checkInfo : " + msg);
        }
    }

    public static void recordOnSuccessRequestEvent(PostJson actionBean, BaseResult bean) {
        // Only failures are reported: a null result or a nonzero code. Code 0 records nothing.
        if (bean == null) {
            recordErrorRequestEvent(actionBean, "result null");
        } else if (bean.code != 0) {
            recordErrorRequestEvent(actionBean, "resultCode : " + bean.code);
        }
    }

    public static void recordOnErrorRequestEvent(PostJson actionBean, int code, String msg) {
        // Example: code 500 with msg "timeout" gives "code : 500msg : timeout", with no separator
        // between the parts.
        recordErrorRequestEvent(actionBean, "code : " + code + "msg : " + msg);
    }

    private static void recordErrorRequestEvent(PostJson actionBean, String msg) {
        try {
            // Event 14000 goes through recordCheckErrorCodeEvent, so isCheckErrorCode gates it.
            // The whole request bean is serialized with fastjson. Any exception, such as one from
            // a null actionBean or action, is swallowed.
            recordCheckErrorCodeEvent("14000", "Action:" + actionBean.action.actionId + " Respone Error : " + msg + " Request :" + JSONObject.toJSONString(actionBean));
        } catch (Exception e) {

        }
    }

    // Events kept in the queue while reporting has not been started yet
    public static boolean isCacheEvent(String eventId) {
        // A flat chain of equality checks, so order does not matter, and a null eventId matches
        // nothing. Caching a new id means adding a branch.
        if ("10012".equals(eventId)) {
            return true;
        }
        if ("10039".equals(eventId)) {
            return true;
        }
        if ("12011".equals(eventId)) {
            return true;
        }
        if ("12012".equals(eventId)) {
            return true;
        }
        if ("12013".equals(eventId)) {
            return true;
        }
        if ("12014".equals(eventId)) {
            return true;
        }
        if ("12015".equals(eventId)) {
            return true;
        }
        if ("12016".equals(eventId)) {
            return true;
        }
        if ("12017".equals(eventId)) {
            return true;
        }
        if ("12018".equals(eventId)) {
            return true;
        }
        if ("12019".equals(eventId)) {
            return true;
        }
        if ("12020".equals(eventId)) {
            return true;
        }
        if ("12021".equals(eventId)) {
            return true;
        }
        if ("12024".equals(eventId)) {
            return true;
        }
        if ("12025".equals(eventId)) {
            return true;
        }
        if ("12026".equals(eventId)) {
            return true;
        }
        if ("12027".equals(eventId)) {
            return true;
        }
        if ("12028".equals(eventId)) {
            return true;
        }
        if ("12029".equals(eventId)) {
            return true;
        }
        if ("12030".equals(eventId)) {
            return true;
        }
        if ("12031".equals(eventId)) {
            return true;
        }
        if ("12032".equals(eventId)) {
            return true;
        }
        if ("12033".equals(eventId)) {
            return true;
        }
        if ("12034".equals(eventId)) {
            return true;
        }
        if ("12035".equals(eventId)) {
            return true;
        }
        if ("12036".equals(eventId)) {
            return true;
        }
        if ("12039".equals(eventId)) {
            return true;
        }
        if ("12040".equals(eventId)) {
            return true;
        }
        if ("12041".equals(eventId)) {
            return true;
        }
        if ("12060".equals(eventId)) {
            return true;
        }
        if ("12061".equals(eventId)) {
            return true;
        }
        if ("12062".equals(eventId)) {
            return true;
        }
        if ("12065".equals(eventId)) {
            return true;
        }
        if ("12064".equals(eventId)) {
            return true;
        }
        if ("12046".equals(eventId)) {
            return true;
        }
        if ("12063".equals(eventId)) {
            return true;
        }
        if ("12078".equals(eventId)) {
            return true;
        }
        if ("12084".equals(eventId)) {
            return true;
        }
        if ("12080".equals(eventId)) {
            return true;
        }
        if ("12081".equals(eventId)) {
            return true;
        }
        if ("12082".equals(eventId)) {
            return true;
        }
        if ("12072".equals(eventId)) {
            return true;
        }
        if ("12073".equals(eventId)) {
            return true;
        }
        if ("12088".equals(eventId)) {
            return true;
        }
        if ("12089".equals(eventId)) {
            return true;
        }
        if ("12090".equals(eventId)) {
            return true;
        }
        if ("12050".equals(eventId)) {
            return true;
        }
        if ("12083".equals(eventId)) {
            return true;
        }
        if ("12074".equals(eventId)) {
            return true;
        }
        if ("12075".equals(eventId)) {
            return true;
        }
        if ("12120".equals(eventId)) {
            return true;
        }
        if ("12121".equals(eventId)) {
            return true;
        }
        if ("12122".equals(eventId)) {
            return true;
        }
        if ("12044".equals(eventId)) {
            return true;
        }
        if ("12085".equals(eventId)) {
            return true;
        }
        if ("10021".equals(eventId)) {
            return true;
        }
        if ("10022".equals(eventId)) {
            return true;
        }
        if ("12049".equals(eventId)) {
            return true;
        }
        if ("12086".equals(eventId)) {
            return true;
        }
        if ("12087".equals(eventId)) {
            return true;
        }
        if ("12045".equals(eventId)) {
            return true;
        }
        if ("12091".equals(eventId)) {
            return true;
        }
        if ("12076".equals(eventId)) {
            return true;
        }
        if ("12077".equals(eventId)) {
            return true;
        }
        if ("12053".equals(eventId)) {
            return true;
        }
        if ("12054".equals(eventId)) {
            return true;
        }
        if ("12055".equals(eventId)) {
            return true;
        }
        if ("12200".equals(eventId)) {
            return true;
        }
        if ("13002".equals(eventId)) {
            return true;
        }
        if ("13005".equals(eventId)) {
            return true;
        }
        if ("13006".equals(eventId)) {
            return true;
        }
        if ("13003".equals(eventId)) {
            return true;
        }
        if ("13007".equals(eventId)) {
            return true;
        }
        if ("13008".equals(eventId)) {
            return true;
        }
        if ("13004".equals(eventId)) {
            return true;
        }
        if ("13009".equals(eventId)) {
            return true;
        }
        if ("13010".equals(eventId)) {
            return true;
        }
        if ("13011".equals(eventId)) {
            return true;
        }
        if ("13012".equals(eventId)) {
            return true;
        }
        if ("13013".equals(eventId)) {
            return true;
        }
        if ("13014".equals(eventId)) {
            return true;
        }
        if ("13015".equals(eventId)) {
            return true;
        }
        if ("13016".equals(eventId)) {
            return true;
        }
        if ("14001".equals(eventId)) {
            return true;
        }
        if ("14002".equals(eventId)) {
            return true;
        }
        if ("14003".equals(eventId)) {
            return true;
        }
        if ("14004".equals(eventId)) {
            return true;
        }
        if ("14005".equals(eventId)) {
            return true;
        }
        if ("14006".equals(eventId)) {
            return true;
        }
        if ("14011".equals(eventId)) {
            return true;
        }
        if ("14012".equals(eventId)) {
            return true;
        }
        if ("14000".equals(eventId)) {
            return true;
        }
        if ("15000".equals(eventId)) {
            return true;
        }
        // Reached for every id not listed above.
        return false;

    }

    /**
     * Drains the queue on a new thread, posting one request per event with a 50 ms pause between
     * sends. It reads httpCountly, so it must run only after init assigns it. Each event is polled
     * off the queue before it is sent, and interrupts are ignored so draining continues.
     */
    private static void sendCacheEvent() {//发送
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (!eventQueue.isEmpty()) {
                    Map segmentation = eventQueue.poll();
                    httpCountly.postEventData("HMCPAndroidEvent", segmentation, 1);
                    LogUtils.e(TAG, segmentation.toString());
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                }

            }
        }).start();
    }

    public static String pkgName;
    public static String appChannel;

    /**
     * getExtension reads these values on each recordEvent, so they affect only events built
     * afterwards. Maps already queued keep their old extension.
     */
    public static void setAppInfo(String pkgName, String appChannel) {
        CountlyUtil.pkgName = pkgName;
        CountlyUtil.appChannel = appChannel;
    }

    /**
     * Builds a new map per event with the fixed sdkVersion string, plus pkgName and appChannel
     * when they are set.
     */
    private static Map<String, String> getExtension() {
        Map<String, String> extension = new HashMap<>();
        if (!TextUtils.isEmpty("master-4.9.1-72648bab"))
            extension.put("sdkVersion", "master-4.9.1-72648bab");
        if (!TextUtils.isEmpty(pkgName))
            extension.put("pkgName", pkgName);
        if (!TextUtils.isEmpty(appChannel))
            extension.put("appChannel", appChannel);
        return extension;
    }
}
