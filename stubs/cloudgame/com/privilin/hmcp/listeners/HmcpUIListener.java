// Stand-in for the cloud-game SDK (com.privilin.hmcp): the listener of an SDK-drawn UI, which takes the status messages instead of HmcpPlayerListener.
package com.privilin.hmcp.listeners;

public interface HmcpUIListener {
    void CloudServiceState(int state);

    void HmcpPlayerStatus(String statusData);

    void onSceneChanged(String sceneMessage);
}
