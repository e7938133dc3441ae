// Stand-in for the cloud-game SDK (com.privilin.hmcp): the answer to HmcpVideoView.sendMessage.
package com.privilin.hmcp.listeners;

public interface OnSendMessageListener {
    void result(boolean success, String message);
}
