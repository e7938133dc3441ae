/*
 * Lists the current user's VIP exchange codes in pages and lets the user copy an unused code. The
 * constructor sets the size and requests page 1. convertView builds the adapter, registers this
 * class for load-more, and handles child clicks. A click copies the row's code to the clipboard
 * when use_status is 0, and otherwise shows a toast saying the code has been used. Every
 * successful page, the first included, is appended to the adapter. A failed load-more rolls page
 * back and marks the load as failed.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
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
import com.callenix.peiwan.mvp.sweet.adapter.VipUidRecordAdapter;
import com.callenix.peiwan.mvp.sweet.bean.VipUidRecordBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.widget.LoadMoreHide;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 获取vip uid
 */

public class VipUidRecordDialog extends BaseNiceDialog implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.my_prize_record_close)
    TextView myPrizeRecordClose;
    @BindView(R.id.my_prize_record_rv)
    RecyclerView myPrizeRecordRv;

    private VipUidRecordAdapter adapter;
    /**
     * Holds only the most recently received page. The adapter holds all rows shown.
     */
    private List<VipUidRecordBean> vipUidRecordBeanList;
    private Context mContext;
    /**
     * One-based page number; it is raised before each load-more request.
     */
    private int page = 1;

    public VipUidRecordDialog(Context context) {
        mContext = context;
        setWidth((int) (SizeUtils.px2dp(ScreenUtils.getScreenWidth()) * 0.8));
        setHeight(265);
        getHttpRecordInfo(false);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sweetheart_vipuid_record;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        ButterKnife.bind(this, holder.getConvertView());
        myPrizeRecordRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new VipUidRecordAdapter();
        adapter.setLoadMoreView(new LoadMoreHide());
        adapter.setOnLoadMoreListener(this, myPrizeRecordRv);
        myPrizeRecordRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter by position and cast to the bean type this
                // list shows.
                VipUidRecordBean bean = (VipUidRecordBean) adapter.getItem(position);
                // A use_status of 0 is treated as unused; any other value counts as already used.
                if (bean.getUse_status() == 0) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "text" is only the clip's label; the content is the row's exchange code.
                    ClipData mClip = ClipData.newPlainText("text", bean.getVip_exchange());
                    cmb.setPrimaryClip(mClip);
                    ToastUtils.show("兑换码已复制到剪贴板");
                } else {
                    ToastUtils.show("兑换码已被使用");
                }
            }
        });
    }

    /**
     * @param loadMore 是否为加载更多
     */
    private void getHttpRecordInfo(final Boolean loadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        ArrayPageSubscriber<VipUidRecordBean> subscriber = new ArrayPageSubscriber<VipUidRecordBean>() {
            @Override
            public void onSuccess(List<VipUidRecordBean> bean) {
                vipUidRecordBeanList = bean;
                // addData appends, so the first page is also added onto whatever the adapter
                // already holds.
                adapter.addData(bean);
                // Only a load-more reply marks loading as complete.
                if (loadMore) {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onNoData() {
                if (loadMore) {
                    adapter.loadMoreEnd();
                } else {
                    // A first load with no data clears the list and shows the empty-code layout.
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.empty_view_vip_exchange);
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                if (getActivity() != null) {
                    ToastUtil.showErrorToast(getActivity(), msg);
                }
                // Only a load-more failure rolls page back, so the retry asks for the same page. A
                // failed first load only shows a toast.
                if (loadMore) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onHttpError(ApiException e) {
                if (getActivity() != null) {
                    // Shows the exception's own message, not a fixed network-error text.
                    ToastUtil.showErrorToast(getActivity(), e.getMessage());
                }
                if (loadMore) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        };
        RetrofitEngine.getInstence()
                .API().getMyVip(params)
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
        // Page is raised before the request and lowered again if the load-more fails.
        page++;
        getHttpRecordInfo(true);
    }
}
