// Stand-in for the cloud-game SDK (com.privilin.hmcp): the sockets of a session: the service (access), the game instance (input) and its screen server.
package com.privilin.hmcp.business;

public interface IWebSocket {
    void connect2Instance(String url, WebSocketManager.SimpleInstanceConnectionHandler handler);

    void connect2InstanceWsServer(String url, WebSocketManager.SimpleInstanceConnectionHandler handler);

    boolean isConnect(WebSocketManager.WebSocketType type);

    boolean sendTextMessage(WebSocketManager.WebSocketType type, String text);

    void disconnect2Instance();

    void disconnect();
}
