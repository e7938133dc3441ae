/*
 * Loads chat-room lists for the room list screen in refresh and load-more pairs. refreshList calls
 * roomLists and splits one ChatRoomListBean into rank, room and tag callbacks. The other five
 * methods use ArrayPageSubscriber and send attention lists to collectionRoomLists and tag lists,
 * plus loadMoreList, to tagRooms. Refresh-style methods report through refreshSuccess,
 * refreshNoData and refreshFail, and load-more methods through loadMoreSuccess, loadMoreEnd and
 * loadMoreFail. Each method passes the caller's map through untouched, so paging and tag choice
 * rest entirely on its keys, and code errors are wrapped into ApiException so the view sees a
 * single error type.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.ChatRoomListBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;
import com.callenix.peiwan.mvp.chatroom.contract.RoomListContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class RoomListPresenter extends BasePresenter<RoomListContract.RoomListView> implements RoomListContract.RoomListPresenter {

    public RoomListPresenter(RoomListContract.RoomListView view) {
        super(view);
    }

    @Override
    public void refreshList(Map<String,String> map) {
        ModelSubscriber subscriber = new ModelSubscriber<ChatRoomListBean>() {
            @Override
            public void onSuccess(ChatRoomListBean chatRoomListBean) {
                // Rank is forwarded first and only when present; if it is missing, the rooms and
                // tags are still delivered.
                if (chatRoomListBean.getRank() != null) {
                    mView.onRankSuccess(chatRoomListBean.getRank());
                }
                // Rooms decide between refreshSuccess and refreshNoData, and both a null data list
                // and one of size 0 end in refreshNoData.
                if (chatRoomListBean.getRooms().getData() != null && chatRoomListBean.getRooms().getData().size() > 0) {
                    mView.refreshSuccess(chatRoomListBean.getRooms().getData());
                } else {
                    mView.refreshNoData();
                }
                // Tags are forwarded only when non-empty; otherwise onTagsSuccess is simply not
                // called.
                if (chatRoomListBean.getTags() != null && chatRoomListBean.getTags().size() > 0) {
                    mView.onTagsSuccess(chatRoomListBean.getTags());
                }

            }

            @Override
            public void onCodeError(int status, String msg) {
                // Status and message are wrapped in an ApiException so code errors reach
                // refreshFail in the same form as HTTP errors; e.g. status 500 with msg "busy"
                // becomes ApiException(Throwable("busy"), 500).
                mView.refreshFail(new ApiException(new Throwable(msg), status));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().roomLists(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Pages come from tagRooms, not roomLists, so the map must carry whatever tagRooms expects.
     */
    @Override
    public void loadMoreList(Map<String,String> map) {
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<RoomListBean>() {
            @Override
            public void onSuccess(List<RoomListBean> data) {
                mView.loadMoreSuccess(data);
            }

            // onNoData marks the end of paging through loadMoreEnd rather than as an empty
            // success.
            @Override
            public void onNoData() {
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int status, String msg) {
                mView.loadMoreFail(new ApiException(new Throwable(msg),status));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadMoreFail(e);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().tagRooms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * attenRefresh and attenLoadMore call the same collectionRoomLists endpoint and differ only in
     * their view callbacks, so the caller's map alone selects the page.
     */
    @Override
    public void attenRefresh(Map<String, String> map) {
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<RoomListBean>() {
            @Override
            public void onSuccess(List<RoomListBean> data) {
                mView.refreshSuccess(data);
            }

            // For a refresh, an empty page means the whole list is empty, so it maps to
            // refreshNoData rather than loadMoreEnd.
            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            @Override
            public void onCodeError(int status, String msg) {
                mView.refreshFail(new ApiException(new Throwable(msg),status));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().collectionRoomLists(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void attenLoadMore(Map<String, String> map) {
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<RoomListBean>() {
            @Override
            public void onSuccess(List<RoomListBean> data) {
                mView.loadMoreSuccess(data);
            }

            @Override
            public void onNoData() {
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int status, String msg) {
                mView.loadMoreFail(new ApiException(new Throwable(msg),status));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadMoreFail(e);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().collectionRoomLists(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * tagsRefresh and tagsLoadMore mirror the attention pair but target tagRooms, the same
     * endpoint loadMoreList uses.
     */
    @Override
    public void tagsRefresh(Map<String, String> map) {
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<RoomListBean>() {
            @Override
            public void onSuccess(List<RoomListBean> data) {
                mView.refreshSuccess(data);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            @Override
            public void onCodeError(int status, String msg) {
                mView.refreshFail(new ApiException(new Throwable(msg),status));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().tagRooms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void tagsLoadMore(Map<String, String> map) {
        ArrayPageSubscriber subscriber = new ArrayPageSubscriber<RoomListBean>() {
            @Override
            public void onSuccess(List<RoomListBean> data) {
                mView.loadMoreSuccess(data);
            }

            @Override
            public void onNoData() {
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int status, String msg) {
                mView.loadMoreFail(new ApiException(new Throwable(msg),status));
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadMoreFail(e);
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().tagRooms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
