// Stand-in for the cloud-game SDK (com.privilin.hmcp): the payload of a message to the app, as JSON.
package com.privilin.hmcp.beans;

import com.alibaba.fastjson.JSON;

public class MessagePayload {
    public int code;
    public String uid;
    public String description;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
