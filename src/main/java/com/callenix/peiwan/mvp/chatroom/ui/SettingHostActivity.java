/*
 * Lists the hosts of a chat room and lets the owner add or remove them. initData builds the list
 * and asks the presenter for the hosts of the room id from the intent; refreshSuccess appends the
 * result to listHost and shows it. The title bar's add action opens a dialog that talks to the
 * presenter directly; on addHostSuccess the list is emptied and fetched again. Tapping a row's
 * action view opens a cancel dialog for that host's uid, and on cancleHostSuccess only that row's
 * label is changed, without reloading. The remembered position and the two dialog fields connect
 * each dialog to its success callback.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.HostListAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.SetHostBean;
import com.callenix.peiwan.mvp.chatroom.contract.SetHostContract;
import com.callenix.peiwan.mvp.chatroom.presenter.SetHostPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.othershe.nicedialog.BaseNiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:  设置主持人页面
 */
public class SettingHostActivity extends BaseMvpActivity<SetHostPresenter> implements SetHostContract.View {

    @BindView(R.id.sethost_rcy)
    RecyclerView sethostRcy;
    private String roomid;

    @Override
    protected SetHostPresenter createPresenter() {
        return new SetHostPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settinghost;
    }

    private List<SetHostBean> listHost;
    private HostListAdapter adapter;

    @Override
    public void initData() {
        mTitleBar.setTitle(getString(R.string.set_host));
        roomid = getIntent().getStringExtra("roomInfo");
        listHost = new ArrayList<>();
        sethostRcy.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        sethostRcy.setLayoutManager(layoutManager);
        // One-pixel-dimension light grey line between rows, with no left or right inset.
        sethostRcy.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        adapter = new HostListAdapter(listHost);
        sethostRcy.setAdapter(adapter);
        //进来刷新一次
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("room_id", roomid);
        mPresenter.refreshList(params);
    }

    private BaseNiceDialog addDialog;

    @Override
    public void initListener() {
        mTitleBar.setRightText(getString(R.string.add), v -> {
            Map<String, String> params = new HashMap<>();
            params.put("token", LoginUtils.getToken());
            params.put("room_id", roomid);
            // The dialog is kept so addHostSuccess can dismiss it once the presenter reports
            // success.
            addDialog = DialogUtils.addHostDialog(getSupportFragmentManager(), mPresenter, params,this);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.sethost_item_cz) {
                TextView tvName = (TextView) adapter.getViewByPosition(sethostRcy, position, R.id.sethost_item_cz);
                // Saved so cancleHostSuccess knows which row to mark after the request returns.
                pos = position;
                Map<String, String> params = new HashMap<>();

                params.put("token", LoginUtils.getToken());
                params.put("room_id", roomid);
                // The uid is turned into a string by concatenating it with "", because the params
                // map holds only strings.
                params.put("uid", listHost.get(position).getUid() + "");
                cancleDialog = DialogUtils.cancleHostDialog(listHost.get(position).getNickname(), getSupportFragmentManager(), getPresenter(), params, mContext);
            }
        });
    }

    /**
     * Paging callbacks do nothing; the list is only filled through refreshSuccess.
     */
    @Override
    public void loadMoreSuccess(List<SetHostBean> data) {

    }

    @Override
    public void loadMoreFail(ApiException e) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void refreshSuccess(List<SetHostBean> data) {
        // Empty or null results leave the current list as it is.
        if (data != null && data.size() > 0) {
            Log.e("主持列表", data.toString());
            // Results are appended, so callers that reload must clear listHost first, as
            // addHostSuccess does.
            listHost.addAll(data);
            adapter.setNewData(listHost);
        }
    }

    @Override
    public void refreshFail(ApiException e) {

    }

    @Override
    public void refreshNoData() {
        // Null data makes the adapter show no rows; listHost itself is not cleared here.
        adapter.setNewData(null);
    }

    @Override
    public void addHostSuccess() {
        if (addDialog != null) {
            addDialog.dismiss();
        }
        // Clearing before the new request avoids duplicate rows, since refreshSuccess appends.
        listHost.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("room_id", roomid);
        mPresenter.refreshList(params);
    }

    private int pos;
    private BaseNiceDialog cancleDialog;

    @Override
    public void cancleHostSuccess() {
        if (cancleDialog != null) {
            cancleDialog.dismiss();
        }
        // The row is looked up by the saved position; if it is not on screen, the lookup returns
        // null and no label is changed.
        TextView tvName = (TextView) adapter.getViewByPosition(sethostRcy, pos, R.id.sethost_item_cz);
        if (tvName != null) {
            // The row stays in the list but shows the canceled text and can no longer be tapped.
            tvName.setText(R.string.canceled);
            tvName.setEnabled(false);
        }
    }
}
