// Stand-in for the cloud-game SDK (com.privilin.hmcp): what the player view tells the app.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.Message;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    void onError(ErrorType errorType, String errorInfo);

    void onSuccess();

    void onExitQueue();

    void onMessage(Message message);

    void onSceneChanged(String sceneMessage);

    void onNetworkChanged(NetWorkState state);

    void onPlayStatus(int status, long value, String data);

    void HmcpPlayerStatusCallback(String statusData);

    void onPlayerError(String errorCode, String errorMsg);

    void onInputMessage(String message);
}
