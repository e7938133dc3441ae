/*
 * Wraps a payload of type T with the action name, chat token, device id and terminal type, and
 * turns the whole envelope into JSON through toString. Gson writes each field under its own field
 * name, so the payload's fields appear nested under the key "data". Renaming a field here or in a
 * payload class changes the wire format.
 */
package com.callenix.peiwan.socket.request;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.callenix.peiwan.socket.SocketAction;
import com.callenix.peiwan.socket.requestbean.BaseRequestBean;
import com.callenix.peiwan.util.LoginUtils;
import com.google.gson.Gson;

public class BaseSocketRequest<T extends BaseRequestBean> implements SocketAction {

    protected T data;
    protected String action;
    protected String token;
    protected String device_id;
    protected String termtyp;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getTermtyp() {
        return termtyp;
    }

    public void setTermtyp(String termtyp) {
        this.termtyp = termtyp;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only action and data come from the caller. Device id and token are read once here, so a
     * request built before the token changes keeps the old one. termtyp is always "android".
     */
    public BaseSocketRequest(String action, T data) {
        setAction(action);
        setData(data);
        setDevice_id(DeviceUtils.getAndroidID());
        setToken(LoginUtils.getChatToken());
        setTermtyp("android");
    }

    @Override
    public String toString() {
        // the serialized request carries the token, so only the action is logged
        LogUtils.iTag("WebSocket", "action: " + action);
        // A new Gson is built on every call, and with its default settings any field still null is
        // left out of the JSON.
        return new Gson().toJson(this);
    }
}
