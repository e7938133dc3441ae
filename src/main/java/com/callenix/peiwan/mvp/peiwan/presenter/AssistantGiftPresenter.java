/*
 * Loads the assistant gift list in pages and reports results to an IListBaseView.
 * getAssistantGiftList picks the path from the page number: page 1 goes through refreshList, any
 * other page through loadMoreList. Both call the same API through the static apiService, switch
 * threads with SchedulerTransformer, and subscribe a ListRefreshSubscriber whose isRefresh flag
 * chooses which view callbacks it fires. apply adds each subscriber to linkedList before it is
 * subscribed, so that list holds every subscriber this presenter has issued.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.peiwan.contract.AssistantGifContract;
import com.callenix.peiwan.net.ApiService;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;
import com.callenix.peiwan.util.LoginUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AssistantGiftPresenter extends BasePresenter<AssistantGifContract.AssistantGiftView> implements
        AssistantGifContract.AssistantGiftPresenter {
    /**
     * Static, so every instance of this presenter shares one ApiService obtained when the class
     * loads.
     */
    public static ApiService apiService= RetrofitEngine.getInstence().API();
    public AssistantGiftPresenter(AssistantGifContract.AssistantGiftView mView) {
        super(mView);
    }

    public void getAssistantGiftList(int page){
        // Page 1 means a fresh list; for example page 3 sends "3" and its results are appended
        // through loadMoreList.
        boolean isRefresh = page==1;
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page",String.valueOf(page));
        if (isRefresh) {
            refreshList(params);
        }else{
            loadMoreList(params);
        }
    }
    @Override
    public void refreshList(Map<String, String> data) {
        // mView is cast to the raw IListBaseView so the subscriber can call the list callbacks; a
        // view that does not implement that interface makes the cast throw ClassCastException.
        apiService.getAssistantGiftList(data)
                .compose(new SchedulerTransformer<>())  //线程处理
                .subscribe(
                        apply(
                                linkedList,
                                new ListRefreshSubscriber<>((IListBaseView) mView, true)
                        )
                );
    }

    @Override
    public void loadMoreList(Map<String, String> data) {
        // Same request as refreshList; only the false flag differs, which routes every outcome to
        // the load-more callbacks.
        apiService.getAssistantGiftList(data)
                .compose(new SchedulerTransformer<>())  //线程处理
                .subscribe(
                        apply(
                                linkedList,
                                new ListRefreshSubscriber<>((IListBaseView) mView, false)
                        )
                );
    }

    /**
     * 列表接口回调（刷新 / 加载更多）
     *
     * @param <T>
     */
    public static class ListRefreshSubscriber<T> extends ArrayPageSubscriber<T> {
        /**
         * Chooses between the refresh and load-more callbacks for each outcome reported by
         * ArrayPageSubscriber; the choice is fixed by isRefresh at construction.
         */
        private IListBaseView<T> mView;
        private boolean isRefresh;

        public ListRefreshSubscriber(IListBaseView<T> view, boolean refresh) {
            mView = view;
            isRefresh = refresh;
        }

        @Override
        public void onSuccess(List<T> beans) {
            if (isRefresh) {
                mView.refreshSuccess(beans);
            } else {
                mView.loadMoreSuccess(beans);
            }
        }

        @Override
        public void onNoData() {
            // An empty first page shows the no-data state, while an empty later page means the
            // list has ended.
            if (isRefresh) {
                mView.refreshNoData();
            } else {
                mView.loadMoreEnd();
            }
        }

        @Override
        public void onCodeError(int code, String msg) {
            // A server error code comes with no exception, so the message and code are wrapped in
            // an ApiException for the view.
            ApiException apiException = new ApiException(new Throwable(msg), code);
            if (isRefresh) {
                mView.refreshFail(apiException);
            } else {
                mView.loadMoreFail(apiException);

            }
            // Both error paths also show the message as a toast through the application context,
            // after the view callback.
            ToastUtil.showErrorToast(IApp.getInstance().getContext(), msg);
        }

        @Override
        public void onHttpError(ApiException e) {
            if (isRefresh) {
                mView.refreshFail(e);
            } else {
                mView.loadMoreFail(e);

            }
            ToastUtil.showErrorToast(IApp.getInstance().getContext(), e.getMessage());
        }
    }




    /**
     * Returns the same observer it was given, so it can be passed straight to subscribe while
     * being recorded in set.
     */
    public static <T extends DisposableObserver> T apply(LinkedList<DisposableObserver> set, T disposable) {
        set.add(disposable);
        return disposable;
    }
}
