// Stand-in for the cloud-game SDK (com.privilin.hmcp): sending messages to the game's server until it confirms them.
package com.privilin.hmcp.business;

import com.privilin.hmcp.beans.Message;
import com.privilin.hmcp.enums.MessageType;
import com.privilin.hmcp.listeners.OnSendMessageListener;

public interface IMessage {
    void sendMessage(String payload, String cloudId, String uid, MessageType contentType, OnSendMessageListener listener);

    void removeSendMessage(boolean confirmed, Message message);

    void stopRetrySendMessage();
}
