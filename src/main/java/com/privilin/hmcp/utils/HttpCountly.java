/*
 * Sends analytics events to a collection server as a form-style POST body through a Volley request
 * queue. The server URL comes from HmcpManager's countly URL when that is non-empty, and otherwise
 * from the constructor argument. postEventData turns a queue of segmentation maps into a JSON
 * array of event objects. Each object gets its own strictly increasing timestamp, the local hour
 * and the day of week. Error responses and non-success results hand the events to
 * CountlyResendFailEventsManager and increment errorCount.
 */
package com.privilin.hmcp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.privilin.hmcp.HmcpManager;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

public class HttpCountly {
    /**
     * Shared across instances and incremented on each failed or non-success response. Nothing here
     * resets it.
     */
    public static int errorCount =0;
    private static final String TAG = "HttpCountly";
    /**
     * The last value returned by currentTimestampMs. It is static so timestamps stay unique across
     * instances.
     */
    private static long lastTsMs;
    private final String appKey;
    private final String serverURL_;
    private RequestQueue mRequestQueue;

    public HttpCountly(Context context, String serverURL_, String appKey) {
        if (TextUtils.isEmpty(HmcpManager.getInstance().getCountlyUrl())) {
            if (TextUtils.isEmpty("")) {
                this.serverURL_ = serverURL_;
            } else {
                this.serverURL_ = "";
            }
        } else {
            this.serverURL_ = HmcpManager.getInstance().getCountlyUrl();
        }
        this.appKey = appKey;
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }


    public boolean postEventData(final String keyName, ConcurrentLinkedQueue<Map> segmentations, int dur) {
        // The body takes the form "app_key=...&events=[...]".
        String url = serverURL_ + "/i?";
        final String eventData = getEventDatas(keyName, segmentations, dur);
        CountlyRequest request = new CountlyRequest(Request.Method.POST, url, eventData, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response must be JSON with a "result" field. A missing field yields
                    // null, and the resulting exception is only logged, with no resend.
                    String result = JSONObject.parseObject(response).getString("result");
                    if (result.toLowerCase().equals("success")) {
                        LogUtils.d(TAG, "request : " + eventData + " response : " + response.toString());
                    }else{
                        // The whole queue from this request is handed over, so one failed request
                        // resends all of its events together.
                        CountlyResendFailEventsManager.getInstance().addEvents(segmentations);
                        errorCount++;
                    }
                } catch (Exception e) {
                    LogUtils.d(TAG, "postEventData error :" + e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CountlyResendFailEventsManager.getInstance().addEvents(segmentations);
                errorCount++;
            }
        });

        // Returns true once the request is queued. The outcome arrives later through the
        // listeners.
        mRequestQueue.add(request);
        return true;
    }

    public boolean postEventData(String keyName, Map<String, String> segmentation, int dur) {
        ConcurrentLinkedQueue<Map> segmentations = new ConcurrentLinkedQueue<>();
        // Wraps a single map so both overloads share one encoding path.
        segmentations.add(segmentation);
        return postEventData(keyName, segmentations, dur);
    }

    // Returns a timestamp strictly greater than the previously returned one
    static synchronized long currentTimestampMs() {
        long ms = System.currentTimeMillis();
        while (lastTsMs >= ms) ++ms;
        lastTsMs = ms;
        return ms;
    }

    static int currentHour() {
        // Field 11 is HOUR_OF_DAY, 0 to 23, in the default time zone.
        return Calendar.getInstance().get(11);
    }

    static int currentDayOfWeek() {
        int adjusted = 0;
        // Field 7 is DAY_OF_WEEK, Sunday 1 to Saturday 7, mapped here to Sunday 0 through Saturday
        // 6.
        switch (Calendar.getInstance().get(7)) {
            case 2:
                adjusted = 1;
                break;
            case 3:
                adjusted = 2;
                break;
            case 4:
                adjusted = 3;
                break;
            case 5:
                adjusted = 4;
                break;
            case 6:
                adjusted = 5;
                break;
            case 7:
                adjusted = 6;
                break;
            case 1:
                adjusted = 0;
        }

        return adjusted;
    }
    public double sum;
    public double dur;
    private static final String SUM_KEY = "sum";
    private static final String KEY_KEY = "key";
    private static final String SEGMENTATION_KEY = "segmentation";
    private static final String COUNT_KEY = "count";
    private static final String TIMESTAMP_KEY = "timestamp";
    private static final String HOUR = "hour";
    private static final String DAY_OF_WEEK = "dow";
    private static final String DUR_KEY = "dur";

    /**
     * count receives the dur argument from getEventDatas. sum is always written, while dur is
     * written only when positive. A JSONException leaves the object partly filled.
     */
    org.json.JSONObject toJSON(String key, int count, final long timestamp, final int hour, int dow, Map segmentation) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put(KEY_KEY, key);
            json.put(COUNT_KEY, count);
            json.put(TIMESTAMP_KEY, timestamp);
            json.put(HOUR, hour);
            json.put(DAY_OF_WEEK, dow);
            if (segmentation != null) {
                json.put(SEGMENTATION_KEY, new org.json.JSONObject(segmentation));
            }

            json.put(SUM_KEY, this.sum);
            if (this.dur > 0.0D) {
                json.put(DUR_KEY, this.dur);
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "Got exception converting an Event to JSON", e);
        }

        return json;
    }

    /**
     * Copies the input so that polling does not empty the caller's queue, which the response
     * listeners may later pass on for resend. Events are joined with commas. Example: two maps
     * give events=[{...},{...}].
     */
    private String getEventDatas(String key, ConcurrentLinkedQueue<Map> segmentations, int dur) {
        ConcurrentLinkedQueue<Map> segs = new ConcurrentLinkedQueue<>();
        segs.addAll(segmentations);
        String content = "";
        while (!segs.isEmpty()) {
            Map segmentation = segs.poll();
            org.json.JSONObject event = toJSON(key, dur, currentTimestampMs(), currentHour(), currentDayOfWeek(), segmentation);
            if (segs.size() == 0) {
                content += event;
            } else {
                content += event + ",";
            }
        }
        StringUtils.replaceSpecialStr(content);
        String params = "app_key=" + appKey + "&events=[" + content + "]";
        return params;
    }
}
