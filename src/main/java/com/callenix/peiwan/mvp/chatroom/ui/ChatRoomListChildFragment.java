/*
 * Lists chat rooms for one tab, loading the first page when the tab first becomes visible and
 * further pages as the list scrolls. The position argument picks the data source: "0" and "1" use
 * two fixed presenter calls, and any other value filters by tag_id. The page field is shared
 * between pull-to-refresh, load-more and the presenter callbacks, which reset, advance or roll it
 * back. Tapping a room requires a login and the RECORD_AUDIO permission before the room is joined
 * through the app's room engine.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callenix.app.libbase.widget.CituanRefreshHeader;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.ChatRoomListAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.ChatRoomTagsBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListGiftRankBean;
import com.callenix.peiwan.mvp.chatroom.contract.RoomListContract;
import com.callenix.peiwan.mvp.chatroom.presenter.RoomListPresenter;
import com.callenix.peiwan.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ChatRoomListChildFragment extends LazyMvpFragment<RoomListPresenter> implements RoomListContract.RoomListView {
    private ChatRoomListAdapter roomAdapter;
    /**
     * Tab selector read from the arguments; it is compared as a string, never parsed.
     */
    private String position;
    private String tag_id;
    /**
     * Page number starting at 1; reset to 1 on refresh and on first visibility, and incremented
     * before each load-more request.
     */
    private int page = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter position of the last tapped room, kept in a field so joinRoom can run again without
     * arguments after the permission result.
     */
    private int index;
    /**
     * Request code that links the permission request to the AfterPermissionGranted annotation on
     * joinRoom.
     */
    private final static int PRC_RECORD_AUDIO = 11;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatroom_list_child;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            position = getArguments().getString("position");
            tag_id = getArguments().getString("tag_id");
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setRefreshHeader(new CituanRefreshHeader(requireContext()).setGrayStyle());
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        roomAdapter = new ChatRoomListAdapter(new ArrayList<>());
        roomAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request is built, so the first load after page 1 asks for
            // page 2; loadMoreFail undoes the increment.
            page++;
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("page", page + "");
            // Same branching as getData, but each branch calls the load-more variant of the
            // presenter method.
            if (position.equals("0")) {
                mPresenter.attenLoadMore(map);
            } else if (position.equals("1")) {
                mPresenter.loadMoreList(map);
            } else {
                map.put("tag_id", tag_id);
                mPresenter.tagsLoadMore(map);
            }
        }, recyclerView);
        recyclerView.setAdapter(roomAdapter);
    }

    @Override
    protected void initListener() {
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!LoginUtils.isLogin()) {
                LoginUtils.goLogin(mContext);
                return;
            }
            // The lambda's position parameter shadows the tab field and is the item's index in the
            // adapter.
            index = position;
            joinRoom();
        });
    }

    /**
     * EasyPermissions calls this method again once PRC_RECORD_AUDIO is granted, which is why it
     * takes no arguments and reads index.
     */
    @AfterPermissionGranted(PRC_RECORD_AUDIO)
    private void joinRoom() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            //加入房间
            IApp.getInstance().roomEngine.joinRoom("" + Objects.requireNonNull(roomAdapter.getItem(index)).getRoom_id());
            return;
        }
        EasyPermissions.requestPermissions(this, "进入聊天室需要申请录音权限", PRC_RECORD_AUDIO, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls the annotated joinRoom when the
        // permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        // Any position other than "0" or "1" is treated as a tag tab and sends tag_id.
        switch (position) {
            case "0":
                mPresenter.attenRefresh(map);
                break;
            case "1":
                mPresenter.refreshList(map);
                break;
            default:
                map.put("tag_id", tag_id);
                mPresenter.tagsRefresh(map);
        }
    }


    @Override
    protected void onFirstUserVisible() {
        // The first page is fetched only on first visibility; onUserVisible does nothing, so
        // switching back to the tab does not reload it.
        page = 1;
        getData();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void refreshSuccess(List<RoomListBean> data) {
        // refreshLayout can be null once the view is unbound, so a late response then only updates
        // the adapter.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // setNewData replaces the list, discarding any pages loaded earlier.
        roomAdapter.setNewData(data);
    }

    @Override
    public void refreshNoData() {
        // Both an empty result and a failure clear the list and stop the refresh spinner, as
        // success does.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        roomAdapter.setNewData(null);
    }

    @Override
    public void refreshFail(ApiException e) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        roomAdapter.setNewData(null);
    }

    @Override
    public void loadMoreSuccess(List<RoomListBean> data) {
        roomAdapter.addData(data);
        // loadMoreComplete lets the adapter request the next page on further scrolling, while
        // loadMoreEnd stops further requests.
        roomAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        roomAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        // Rolls back the increment made in the load-more listener, so a retry asks for the same
        // page.
        page--;
        roomAdapter.loadMoreFail();
    }

    @Override
    public void onRankSuccess(RoomListGiftRankBean data) {

    }

    @Override
    public void onTagsSuccess(List<ChatRoomTagsBean> tagResultBean) {

    }

    @Override
    protected RoomListPresenter createPresenter() {
        return new RoomListPresenter(this);
    }
}
