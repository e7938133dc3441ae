// Stand-in for the cloud-game SDK (com.privilin.hmcp): the answer to HmcpManager.init.
package com.privilin.hmcp.listeners;

public interface OnInitCallBackListener {
    void success();

    void fail(String error);
}
