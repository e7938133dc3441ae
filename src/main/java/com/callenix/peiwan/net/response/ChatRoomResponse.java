/*
 * Envelope typing data as the chat room main page bean, whose rooms field has type T.
 */
package com.callenix.peiwan.net.response;

import com.callenix.baselibrary.retrofit.response.BaseResponse;
import com.callenix.peiwan.net.model.ArrayOageChatRoomMainBean;

public class ChatRoomResponse<T> extends BaseResponse<ArrayOageChatRoomMainBean<T>> {
}
