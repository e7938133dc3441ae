// Stand-in for the cloud-game SDK (com.privilin.hmcp): the answer to HmcpVideoView.updateGameUID.
package com.privilin.hmcp.listeners;

public interface OnUpdataGameUIDListener {
    void success(boolean result);

    void fail(String error);
}
