/*
 * Shows the current user's prize records as a paged list. The constructor sets the size and
 * requests page 1. convertView binds the views and builds the adapter over recordBeanList, and
 * registers this class as its load-more listener. onLoadMoreRequested raises page and requests the
 * next page. A first-load reply replaces the list, a load-more reply is appended, and the
 * adapter's load-more state is set to complete, ended or failed to match.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.adapter.MyPrizeRecordAdapter;
import com.callenix.peiwan.mvp.sweet.bean.SweetRecordListBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.LoadMoreHide;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 我的奖品记录
 */

public class MyPrizeRecordDialog extends BaseNiceDialog implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.my_prize_record_close)
    TextView myPrizeRecordClose;
    @BindView(R.id.my_prize_record_rv)
    RecyclerView myPrizeRecordRv;
    /**
     * One-based page number that goes to the server; it is raised for each load-more.
     */
    private int page = 1;
    private MyPrizeRecordAdapter adapter;
    /**
     * On the first load this is the list object from the reply; later pages are added into that
     * same list.
     */
    private List<SweetRecordListBean> recordBeanList;
    private Context mContext;

    public MyPrizeRecordDialog(Context context) {
        mContext = context;
        setWidth((int) (SizeUtils.px2dp(ScreenUtils.getScreenWidth()) * 0.8));
        setHeight(265);
        getHttpRecordInfo(false);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sweetheart_my_prize_record;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        ButterKnife.bind(this, holder.getConvertView());
        myPrizeRecordRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with whatever recordBeanList holds at the moment the view is built.
        adapter = new MyPrizeRecordAdapter(recordBeanList);
        adapter.setLoadMoreView(new LoadMoreHide());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // near the end.
        adapter.setOnLoadMoreListener(this, myPrizeRecordRv);
        myPrizeRecordRv.setAdapter(adapter);
    }

    /**
     * isLode is true for a load-more request and false for the first page.
     */
    private void getHttpRecordInfo(final boolean isLode) {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        ArrayPageSubscriber<SweetRecordListBean> subscriber = new ArrayPageSubscriber<SweetRecordListBean>() {
            @Override
            public void onSuccess(List<SweetRecordListBean> bean) {
                adapter.loadMoreComplete();
                // An empty first page shows the empty layout and stops further load-more attempts.
                if (page == 1 && bean.size() == 0){
                    adapter.setEmptyView(R.layout.empty_view_prize_record);
                    adapter.loadMoreEnd();
                }
                if (isLode) {
                    // Load-more adds the new rows to the existing list and then hands that same
                    // list back to the adapter.
                    recordBeanList.addAll(bean);
                    adapter.setNewData(recordBeanList);
                } else {
                    recordBeanList = bean;
                    adapter.setNewData(recordBeanList);
                }
            }

            @Override
            public void onNoData() {
                // No data during load-more means the last page has been reached. On the first
                // load, the list is cleared and the empty layout is shown instead.
                if (isLode) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.empty_view_prize_record);
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                if (getActivity() != null) {
                    ToastUtil.showErrorToast(getActivity(), msg);
                }
                // Unlike a network failure, a server error does not roll back page, and it ends
                // load-more.
                adapter.loadMoreEnd();
            }

            @Override
            public void onHttpError(ApiException e) {
                if (getActivity() != null) {
                    ToastUtil.showErrorToast(getActivity(), "网络异常");
                }
                if (isLode) {
                    // The page number goes back down so that the next load-more asks for the page
                    // that failed.
                    page--;
                }
                adapter.loadMoreFail();
            }
        };
        RetrofitEngine.getInstence()
                .API().getRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @OnClick(R.id.my_prize_record_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is raised before the request and lowered again on a network failure, so a retry
        // asks for the same page number.
        page++;
        getHttpRecordInfo(true);
    }
}
