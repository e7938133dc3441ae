/*
 * Lists one chat room's host operation log with search, a time range, pull-to-refresh and paging.
 * Every request is a map of token, room id, start and end time, page, and either a type or a uid
 * taken from the search box. The search button, swipe refresh and end-time picker send it to the
 * presenter's refreshList with page 1, while load-more sends the next page to loadMoreList. The
 * presenter answers through the refresh and load-more callbacks, which update the adapter and the
 * refresh spinner.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.HostOperLogAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.HostOperLogBean;
import com.callenix.peiwan.mvp.chatroom.contract.HostOperLogContract;
import com.callenix.peiwan.mvp.chatroom.presenter.HostOperLogPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts both as the contract's view, receiving results, and as the adapter's load-more listener,
 * whose onLoadMoreRequested is called when the list end is reached.
 */
public class HostOperRecordActivity extends BaseMvpActivity<HostOperLogPresenter> implements HostOperLogContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private HostOperLogAdapter adapter;
    @BindView(2131427686)
    EditText etSearch;
    @BindView(2131427910)
    ImageView imgSearch;
    private List<HostOperLogBean> listHost;
    @BindView(2131428231)
    RelativeLayout llEndtime;
    @BindView(2131428248)
    RelativeLayout llStarttime;
    @BindView(2131428643)
    RecyclerView recyclerView;
    /**
     * One-based page number, reset to 1 for each new search and moved by one per load-more
     * request.
     */
    private int page = 1;
    /**
     * Taken from the roomInfo intent extra and sent as room_id with every request.
     */
    private String roomid;
    /**
     * Empty until an end time is picked, so earlier requests send both bounds as empty strings.
     */
    private String starttime = "";
    private String endtime = "";
    @BindView(2131428877)
    SwipeRefreshLayout swipeContainer;
    @BindView(2131429003)
    TextView tvEndtime;
    @BindView(2131429184)
    TextView tvStarttime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hostoperrecord;
    }

    @Override
    protected HostOperLogPresenter createPresenter() {
        return new HostOperLogPresenter(this);
    }

    @Override
    public void initData() {
        this.mTitleBar.setTitle(getString(R.string.host_operate_record));
        this.roomid = getIntent().getStringExtra("roomInfo");
        this.listHost = new ArrayList<>();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        // Replaces the manager set on the line above with a vertical, non-reversed one;
        // orientation 1 is RecyclerView.VERTICAL.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext, 1, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        this.adapter = new HostOperLogAdapter(this.listHost);
        // Registering with the RecyclerView lets the adapter trigger onLoadMoreRequested as the
        // user scrolls to the end.
        this.adapter.setOnLoadMoreListener(this, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        String obj2 = this.etSearch.getText().toString().trim();
        // Chinese text searches by operation type, anything else by user id
        Pattern compile = Pattern.compile("[一-龥]");
        Matcher matcher = compile.matcher(obj2);
        // The map is raw-typed and rebuilt for every request, and LoginUtils supplies the session
        // token.
        HashMap hashMap = new HashMap();
        hashMap.put("token", LoginUtils.getToken());
        hashMap.put("room_id", this.roomid);
        hashMap.put("timeStart", this.starttime);
        hashMap.put("timeEnd", this.endtime);
        if (matcher.matches()) {
            hashMap.put("type", obj2);
        } else {
            hashMap.put("uid", obj2);
        }
        hashMap.put("page", "" + this.page);
        // The first page loads on entry with whatever the search box holds at that point.
        this.mPresenter.refreshList(hashMap);
    }

    @Override
    public void initListener() {
        this.swipeContainer.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh starts over at page 1 with the current search text and the stored time
        // range, not the labels.
        this.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                HostOperRecordActivity.this.page = 1;
                String obj2 = HostOperRecordActivity.this.etSearch.getText().toString().trim();
                Pattern compile = Pattern.compile("[一-龥]");
                Matcher matcher = compile.matcher(obj2);
                HashMap hashMap = new HashMap();
                hashMap.put("token", LoginUtils.getToken());
                hashMap.put("room_id", HostOperRecordActivity.this.roomid);
                hashMap.put("timeStart", HostOperRecordActivity.this.starttime);
                hashMap.put("timeEnd", HostOperRecordActivity.this.endtime);
                // find() picks type when any character in the range appears; for example, 踢人 goes
                // as type while 123 goes as uid.
                if (matcher.find()) {
                    hashMap.put("type", obj2);
                } else {
                    hashMap.put("uid", obj2);
                }
                hashMap.put("page", "" + HostOperRecordActivity.this.page);
                HostOperRecordActivity.this.mPresenter.refreshList(hashMap);
            }
        });
    }

    @OnClick({2131427910, 2131428248, 2131428231})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_search) {
            this.page = 1;
            String obj2 = this.etSearch.getText().toString().trim();
            Pattern compile = Pattern.compile("[一-龥]");
            Matcher matcher = compile.matcher(obj2);
            HashMap hashMap = new HashMap();
            hashMap.put("token", LoginUtils.getToken());
            hashMap.put("room_id", this.roomid);
            hashMap.put("timeStart", this.starttime);
            hashMap.put("timeEnd", this.endtime);
            if (matcher.find()) {
                hashMap.put("type", obj2);
            } else {
                hashMap.put("uid", obj2);
            }
            hashMap.put("page", "" + this.page);
            this.mPresenter.refreshList(hashMap);
        } else if (id == R.id.ll_starttime) {
            // Picking a start time only changes its label; the starttime field is read from that
            // label when an end time is picked.
            setTime1(this.tvStarttime);
        } else if (id == R.id.ll_endtime) {
            setTime2(this.tvEndtime);
        }
    }

    public void setTime1(final TextView tv) {
        // Pickers open at the current moment each time, not at the previously chosen value.
        Calendar instance = Calendar.getInstance();
        TimePickerView build = new TimePickerView.Builder(this.mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The label holds yyyy-MM-dd HH:mm:ss text, and that text is what later goes into
                // timeStart.
                tv.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
        build.setDate(instance);
        build.show();
    }

    public void setTime2(final TextView tv) {
        Calendar instance = Calendar.getInstance();
        TimePickerView build = new TimePickerView.Builder(this.mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                tv.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)));
                String obj2 = HostOperRecordActivity.this.etSearch.getText().toString().trim();
                // Picking the end time applies the selected range as a new search
                HostOperRecordActivity.this.starttime = HostOperRecordActivity.this.tvStarttime.getText().toString();
                // Both bounds are read back from the labels, so a start label that was never
                // picked is sent as whatever text it shows.
                HostOperRecordActivity.this.endtime = HostOperRecordActivity.this.tvEndtime.getText().toString();
                HostOperRecordActivity.this.page = 1;
                Pattern compile = Pattern.compile("[一-龥]");
                Matcher matcher = compile.matcher(obj2);
                HashMap hashMap = new HashMap();
                hashMap.put("token", LoginUtils.getToken());
                hashMap.put("room_id", HostOperRecordActivity.this.roomid);
                hashMap.put("timeStart", HostOperRecordActivity.this.starttime);
                hashMap.put("timeEnd", HostOperRecordActivity.this.endtime);
                if (matcher.find()) {
                    hashMap.put("type", obj2);
                } else {
                    hashMap.put("uid", obj2);
                }
                hashMap.put("page", "" + HostOperRecordActivity.this.page);
                HostOperRecordActivity.this.mPresenter.refreshList(hashMap);
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
        build.setDate(instance);
        build.show();
    }

    @Override
    public void refreshSuccess(List<HostOperLogBean> datalist) {
        this.listHost.addAll(datalist);
        // Stops the spinner, and the adapter then shows only this result list.
        this.swipeContainer.setRefreshing(false);
        this.adapter.setNewData(datalist);
    }

    @Override
    public void refreshNoData() {
        // Clearing the data before setting the empty view makes the empty layout appear instead of
        // stale rows.
        this.adapter.setNewData(null);
        this.adapter.setEmptyView(R.layout.empty_view_common);
        this.swipeContainer.setRefreshing(false);
    }

    @Override
    public void refreshFail(ApiException exception) {
        // On failure only the spinner stops, and rows from an earlier load stay visible.
        this.swipeContainer.setRefreshing(false);
    }

    @Override
    public void loadMoreSuccess(List<HostOperLogBean> datalist) {
        // Appends to the rows already shown, then marks the load-more footer idle so the next
        // scroll to the end can fire again.
        this.adapter.addData(datalist);
        this.adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // Marks that no further pages exist, so the adapter stops calling onLoadMoreRequested.
        this.adapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException exception) {
        this.page--;
        this.adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page goes up before the request and is rolled back when loadMoreFail runs, so a
        // retry asks for the same page.
        this.page++;
        String obj2 = this.etSearch.getText().toString().trim();
        Pattern compile = Pattern.compile("[一-龥]");
        Matcher matcher = compile.matcher(obj2);
        HashMap hashMap = new HashMap();
        hashMap.put("token", LoginUtils.getToken());
        hashMap.put("room_id", this.roomid);
        hashMap.put("timeStart", this.starttime);
        hashMap.put("timeEnd", this.endtime);
        if (matcher.find()) {
            hashMap.put("type", obj2);
        } else {
            hashMap.put("uid", obj2);
        }
        hashMap.put("page", "" + this.page);
        // Goes to loadMoreList so results come back through loadMoreSuccess and are appended;
        // after page 1, the first scroll to the end sends page 2.
        this.mPresenter.loadMoreList(hashMap);
    }
}
