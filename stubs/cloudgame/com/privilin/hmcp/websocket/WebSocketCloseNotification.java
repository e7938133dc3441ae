// Stand-in for the cloud-game SDK (com.privilin.hmcp): why a socket closed.
package com.privilin.hmcp.websocket;

public enum WebSocketCloseNotification {
    CANNOT_CONNECT
}
