// Stand-in for the cloud-game SDK (com.privilin.hmcp): the client token: HMAC-SHA256 (hex) of the game and user fields, keyed with the access key.
package com.privilin.hmcp.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static String generateCToken(String packageName, String userId, String userToken, String bid, String channelId, String accessKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(accessKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sign = mac.doFinal((packageName + userId + userToken + bid + channelId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : sign) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            LogUtils.e("CryptoUtils", "generateCToken", e);
            return "";
        }
    }
}
