/*
 * Serializable holder for a chat token string, which stays null until setChat_token is called.
 */
package com.callenix.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * 语聊获取token接口
 */
public class ChatToken extends BaseBean {

    private String chat_token;

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }
}
