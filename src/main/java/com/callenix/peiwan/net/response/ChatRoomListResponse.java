/*
 * Envelope typing data as a paged chat room bean holding a list of T, the shape that
 * ChatRoomListSubscriber unpacks.
 */
package com.callenix.peiwan.net.response;

import com.callenix.baselibrary.retrofit.response.BaseResponse;
import com.callenix.peiwan.net.model.ArrayPageChatRoomBean;

import java.util.List;

public class ChatRoomListResponse<T> extends BaseResponse<ArrayPageChatRoomBean<List<T>>> {
}
