/*
 * Extends the list view and presenter for RoomListBean. The presenter adds paired refresh and
 * load-more requests named atten and tags, each taking a string map. The view adds callbacks for a
 * tag list and a gift rank result.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.ChatRoomTagsBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListGiftRankBean;

import java.util.List;
import java.util.Map;

public interface RoomListContract {
    interface RoomListView extends IListBaseView<RoomListBean> {
        void onTagsSuccess(List<ChatRoomTagsBean> data);

        void onRankSuccess(RoomListGiftRankBean data);
    }

    interface RoomListPresenter extends IListBasePresenter {

        void attenRefresh(Map<String, String> map);

        void attenLoadMore(Map<String, String> map);

        void tagsRefresh(Map<String, String> map);

        void tagsLoadMore(Map<String, String> map);
    }
}
