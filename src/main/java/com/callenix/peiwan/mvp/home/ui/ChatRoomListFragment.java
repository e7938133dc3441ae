/*
 * Lists chat rooms in a two-column grid that loads one page at a time. The first page is fetched
 * only when the fragment first becomes visible. Later pages are fetched when the adapter reaches
 * the end of the list and calls onLoadMoreRequested. The field page is shared by the first load,
 * the load-more requests and the failure handling. The presenter reports results through view
 * callbacks that replace, append to or empty the adapter's data. Tapping a room needs a login and
 * a socket status of 1 before the room engine joins it.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.RoomListAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.ChatRoomTagsBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListGiftRankBean;
import com.callenix.peiwan.mvp.chatroom.contract.RoomListContract;
import com.callenix.peiwan.mvp.chatroom.presenter.RoomListPresenter;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomListFragment extends LazyMvpFragment<RoomListPresenter> implements RoomListContract.RoomListView, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    private RoomListAdapter roomAdapter;

    /**
     * page holds the number of the page last requested, starting at 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initData() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setBackgroundColor(Color.parseColor("#f3f5f9"));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        roomAdapter = new RoomListAdapter(new ArrayList<>());
        // Registering load-more with the recycler view lets the adapter call onLoadMoreRequested
        // when the list is scrolled to its end.
        roomAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(roomAdapter);
    }

    @Override
    protected void initListener() {
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            //进入聊天室需要 登录信息和连接状态
            if (!LoginUtils.isLogin()) {
                LoginUtils.goLogin(mContext);
                return;
            }
            // Only a connect status of exactly 1 lets the join go ahead. Any other value shows the
            // disconnect toast.
            if (WebSocketManage.getInstance(mContext).getConnectStatus() != 1) {
                showErrorToast(getString(R.string.disconnect_from_server));
                return;
            }
            // The room id is turned into a String by concatenating it with an empty string.
            IApp.getInstance().roomEngine.joinRoom(roomAdapter.getItem(position).getRoom_id() + "");
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Glide image requests are paused while the list is moving and resumed once it is
                // idle, so scrolling does not start new loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with((Context) mContext).resumeRequests();
                } else {
                    Glide.with((Context) mContext).pauseRequests();
                }
            }
        });

    }

    @Override
    protected RoomListPresenter createPresenter() {
        return new RoomListPresenter(this);
    }

    @Override
    protected void onFirstUserVisible() {
        //首次显示再加载数据
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        // The first request sends the current page, which is still 1 at this point.
        mPresenter.refreshList(params);
        LogUtils.iTag("LazyFragment", "首页聊天室请求了接口");
    }

    @Override
    public void onTagsSuccess(List<ChatRoomTagsBean> listDatas) {

    }

    @Override
    public void onRankSuccess(RoomListGiftRankBean o) {

    }

    @Override
    public void refreshSuccess(List<RoomListBean> listDatas) {
        // setNewData replaces the whole list, so a refresh drops any pages added by load-more.
        roomAdapter.setNewData(listDatas);
    }

    @Override
    public void refreshNoData() {
        // The data is cleared first, so the common empty layout shows instead of stale rooms.
        roomAdapter.setNewData(null);
        roomAdapter.setEmptyView(R.layout.empty_view_common);
    }

    @Override
    public void refreshFail(ApiException e) {
        roomAdapter.setNewData(null);
        // A failed refresh clears the data and shows the error layout rather than the common empty
        // one.
        roomAdapter.setEmptyView(R.layout.empty_view_error);
    }

    @Override
    public void loadMoreSuccess(List<RoomListBean> listDatas) {
        roomAdapter.addData(listDatas);
        // The parent fragment is notified after each successful page. This fragment must be hosted
        // inside a HomeFragmentChild, or the cast throws.
        roomAdapter.loadMoreComplete();
        ((HomeFragmentChild) getParentFragment()).onChildLoadMoreSuccess();
    }

    @Override
    public void loadMoreEnd() {
        // Marks the list as fully loaded, so the adapter stops asking for more pages.
        roomAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        page--;
        // loadMoreFail shows the adapter's failed footer, and tapping it triggers
        // onLoadMoreRequested again.
        roomAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request and lowered again on failure, so a retry asks for
        // the same page.
        page++;
        // Example: after the first load page is 1, so the first load-more sends page 2. If that
        // fails, page drops back to 1 and the retry sends 2 again.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        mPresenter.loadMoreList(params);
    }
}
