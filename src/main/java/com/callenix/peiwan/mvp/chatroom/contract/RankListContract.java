/*
 * getGx and getMl take a page number and a room id as strings, and each returns an InnerRankList
 * through its own callback. getGuardList takes only the room id and returns GuardRecord entries.
 * refreshFail is the only failure callback declared.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.peiwan.mvp.chatroom.bean.InnerRankList;

import java.util.List;

public interface RankListContract {
    interface RankListView extends IBaseView {
        void getGxSuccess(InnerRankList rankList);

        void refreshFail(String msg);

        void getGuardListSuccess(List<GuardConfigCollection.GuardRecord> list);

        void getMlSuccess(InnerRankList rankList);
    }

    interface RankListPresenter extends IBasePresenter {
        void getGx(String pageNum,String roomId);
        void getGuardList(String roomId);
        void getMl(String pageNum,String roomId);
    }
}
