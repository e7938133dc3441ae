/*
 * Lists the dispatch orders of one room page by page, filtered by a start time, an end time and
 * the text typed into the search box. Every query builds the same map of token, room id, both
 * times, the trimmed search text and page, then sends it to the presenter's refreshList, or
 * loadMoreList for the next page. Swipe refresh, the search icon and picking an end time each
 * start again at page 1, and reaching the end of the list asks for page + 1. Presenter callbacks
 * replace or extend the adapter's rows and stop the refresh spinner.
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
import com.callenix.peiwan.mvp.chatroom.adapter.SingleLogAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.SingleRecordBean;
import com.callenix.peiwan.mvp.chatroom.contract.SingleLogContract;
import com.callenix.peiwan.mvp.chatroom.presenter.SingleLogPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 主播端派单记录界面
 */
public class SingleRecordActivity extends BaseMvpActivity<SingleLogPresenter> implements SingleLogContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ed_search)
    EditText etSearch;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.ll_starttime)
    RelativeLayout llStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_endtime)
    RelativeLayout llEndtime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    /**
     * Shared by every query: reset to 1 for a fresh query, raised by one for load more, lowered
     * again when that fails.
     */
    private int page = 1;
    /**
     * The adapter is created on this list; refreshSuccess also appends each first page to it.
     */
    private List<SingleRecordBean> listHost;
    private SingleLogAdapter adapter;
    //起始时间
    private String starttime = "";
    //结束时间
    private String endtime = "";
    //查询搜索UID
    private String uid = "";
    private String type = "";
    private String roomid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_singlerecord;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getString(R.string.host_send_order_record));
        // The room id is read from the "roomInfo" extra, so whoever starts this screen must put it
        // under that key.
        roomid = getIntent().getStringExtra("roomInfo");
        listHost = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //-------------------列表-------------------------------------------
        LinearLayoutManager ll = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(ll);
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        adapter = new SingleLogAdapter(listHost);
        // Registering with recyclerView lets the adapter call onLoadMoreRequested when the last
        // row comes into view.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // At start-up both times are still empty strings, so the first request carries them empty
        // along with the current search text.
        String trim = etSearch.getText().toString().trim();
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(trim);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("room_id", roomid);
        map.put("timeStart", starttime);
        map.put("timeEnd", endtime);
        // The uid key carries the trimmed search text as typed, also when it is empty.
        map.put("uid", trim);
        map.put("page", page + "");
        mPresenter.refreshList(map);
    }

    @Override
    public void initListener() {
        swipeContainer.setColorSchemeResources(R.color.colorTheme);
        // Pulling down repeats the query from page 1 with the current times and search text.
        swipeContainer.setOnRefreshListener(() -> {
            page = 1;
            String trim = etSearch.getText().toString().trim();
            String regex = "[\\u4e00-\\u9fa5]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(trim);
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("room_id", roomid);
            map.put("timeStart", starttime);
            map.put("timeEnd", endtime);
            map.put("uid", trim);
            map.put("page", page + "");
            mPresenter.refreshList(map);
        });
    }

    @OnClick({R.id.img_search, R.id.ll_starttime, R.id.ll_endtime})
    public void onClick(View v) {
        String trim = etSearch.getText().toString().trim();
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(trim);
        Map<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.img_search:
                page = 1;
                map.put("token", LoginUtils.getToken());
                map.put("room_id", roomid);
                map.put("timeStart", starttime);
                map.put("timeEnd", endtime);
                map.put("uid", trim);
                map.put("page", page + "");
                mPresenter.refreshList(map);
                break;
            case R.id.ll_starttime:
                setTime1(tvStarttime);
                break;
            case R.id.ll_endtime:
                setTime2(tvEndtime);
                break;
            default:
                break;
        }
    }

    @Override
    protected SingleLogPresenter createPresenter() {
        return new SingleLogPresenter(this);
    }

    /**
     * 加载日期选择框一
     */
    public void setTime1(final TextView tvType) {
        // Only the text view changes here; starttime takes this text later, when setTime2 runs
        // after an end time is picked, so choosing a start time alone sends no query.
        Calendar selectedDate = Calendar.getInstance();//选中的时间
        TimePickerView pvTime = new TimePickerView.Builder(mContext, (date, v) -> {
            // Gives yyyy-MM-dd HH:mm:ss on a 24-hour clock; this text is what later goes out as
            // timeStart or timeEnd.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            tvType.setText(TimeUtils.date2String(date, format));
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
        // The picker opens on the current moment.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * Like setTime1, but picking a date also runs the filtered query, with both times read back
     * from their text views.
     */
    public void setTime2(final TextView tvType) {
        Calendar selectedDate = Calendar.getInstance();//选中的时间
        TimePickerView pvTime = new TimePickerView.Builder(mContext, (date, v) -> {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            tvType.setText(TimeUtils.date2String(date, format));
            String trim = etSearch.getText().toString().trim();
            String regex = "[\\u4e00-\\u9fa5]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(trim);
            // Reading both views here is what applies a start time picked earlier in setTime1.
            starttime = tvStarttime.getText().toString();
            endtime = tvEndtime.getText().toString();
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("room_id", roomid);
            map.put("timeStart", starttime);
            map.put("timeEnd", endtime);
            map.put("uid", trim);
            // A new filtered query always starts again from page 1.
            page = 1;
            map.put("page", page + "");
            mPresenter.refreshList(map);
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. A failed load rolls it back, so the retry
        // asks for the same page.
        page = page + 1;
        String trim = etSearch.getText().toString().trim();
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(trim);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("room_id", roomid);
        map.put("timeStart", starttime);
        map.put("timeEnd", endtime);
        map.put("uid", trim);
        map.put("page", page + "");
        mPresenter.loadMoreList(map);
    }

    @Override
    public void refreshSuccess(List<SingleRecordBean> list) {
        listHost.addAll(list);
        swipeContainer.setRefreshing(false);
        // setNewData puts this first page in place of the adapter's rows from earlier queries.
        adapter.setNewData(list);
    }

    @Override
    public void refreshNoData() {
        // An empty first page clears the rows and shows the shared empty layout instead.
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_common);
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void refreshFail(ApiException e) {
        // A failed refresh keeps the current rows; only the spinner stops.
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void loadMoreSuccess(List<SingleRecordBean> list) {
        adapter.addData(list);
        // loadMoreComplete re-arms load more, so the next scroll to the end asks for the following
        // page.
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // Tells the adapter there are no more pages, so it stops calling onLoadMoreRequested.
        adapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        page = page - 1;
        // loadMoreFail puts the adapter's footer into its failed state, from which load more can
        // be asked for again.
        adapter.loadMoreFail();
    }
}
