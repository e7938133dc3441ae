// Stand-in for the cloud-game SDK (com.privilin.hmcp): what the current session has reached (stream url, video, audio, server pings), as a status code.
package com.privilin.hmcp.beans;

import com.privilin.hmcp.business.WebSocketManager;

public class CloudPlayInfo {
    public boolean isGetStreamUrlSuccess;
    public boolean isVideoConnectSuccess;
    public boolean isAudioConnectSuccess;
    private WebSocketManager webSocketManager;

    public void setWebSocketManager(WebSocketManager webSocketManager) {
        this.webSocketManager = webSocketManager;
    }

    public boolean isPingPongNormal() {
        return webSocketManager != null && webSocketManager.isPingPongNormal();
    }

    public void reset() {
        isGetStreamUrlSuccess = isVideoConnectSuccess = isAudioConnectSuccess = false;
    }

    /** One digit per step: stream url, video, audio, ping-pong (1 reached, 0 not). */
    public String toStatusCode() {
        return (isGetStreamUrlSuccess ? "1" : "0") + (isVideoConnectSuccess ? "1" : "0")
                + (isAudioConnectSuccess ? "1" : "0") + (isPingPongNormal() ? "1" : "0");
    }
}
