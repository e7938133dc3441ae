// Stand-in for the cloud-game SDK (com.privilin.hmcp): the status messages sent to HmcpPlayerListener.HmcpPlayerStatusCallback, as {"status":n,"data":".."}.
package com.privilin.hmcp.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";

    public static String getCallbackData(int status, String data) {
        JSONObject object = new JSONObject();
        try {
            object.put(STATUS, status);
            object.put(DATA, data == null ? "" : data);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
