/*
 * Loads a service's details, pages through its comments, downloads an audio file and follows or
 * unfollows, reporting each outcome to the view passed to the constructor. Each public method
 * builds a subscriber whose callbacks call into mView, adds it to the inherited linkedList, and
 * then subscribes it to one RetrofitEngine API call. All requests run on Schedulers.io(). Results
 * reach the Android main thread, except for the download, which stays on an IO thread. refreshList
 * and loadMoreList hit the same comments endpoint and differ only in how they report empty or
 * missing pages.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import android.content.Context;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.observer.BaseSubscriber;
import com.callenix.baselibrary.retrofit.response.BaseResponse;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.mvp.peiwan.bean.CommentsBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWServiceBean;
import com.callenix.peiwan.mvp.peiwan.contract.PWServiceContrat;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.callback.DownloadProgressCallBack;
import com.callenix.peiwan.net.model.ArrayPageCommentsBean;
import com.callenix.peiwan.net.subscreber.DownloadSubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PWServicePresenter extends BasePresenter<PWServiceContrat.PWServiceView> implements PWServiceContrat.PWServicePresenter {

    /**
     * The view goes to BasePresenter, and every callback below reads it back through the inherited
     * mView field.
     */
    public PWServicePresenter(PWServiceContrat.PWServiceView mView) {
        super(mView);
    }

    @Override
    public void loadContent(Map<String, String> map) {
        ModelSubscriber<PWServiceBean> subscriber = new ModelSubscriber<PWServiceBean>() {
            @Override
            public void onSuccess(PWServiceBean pwServiceBean) {
                mView.loadSuccess(pwServiceBean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // A server error code both shows a toast and reports the message through loadFail,
                // while an HTTP failure goes only to loadError, with no toast.
                mView.showErrorToast(msg);
                mView.loadFail(msg);
            }

            @Override
            public void onHttpError(ApiException error) {
                mView.loadError(error);
            }
        };
        // Each subscriber is added to the inherited linkedList before it is subscribed, the same
        // order every request method in these presenters follows.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getPWSericeInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void downloadMp3(Context context, String destFileDir, String destFileName, String url) {
        // The subscriber is given the target directory and file name. onStart and update are left
        // empty, so no progress reaches the view; only completion and errors are forwarded.
        DownloadSubscriber subscriber = new DownloadSubscriber<>(context, destFileDir, destFileName, new DownloadProgressCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(String path) {
                // The finished file's path is logged under this tag and then handed to the view
                // unchanged.
                LogUtils.iTag("PWServicePresenter", path);
                mView.downloadSuccess(path);
            }

            @Override
            public void onError(ApiException error) {
                mView.downloadFail(error);
            }

            @Override
            public void update(long read, long count, boolean done) {

            }
        });

        linkedList.add(subscriber);
        // observeOn(Schedulers.io()) keeps both callbacks off the main thread, so downloadSuccess
        // and downloadFail run on an IO thread and the view has to switch threads itself before
        // touching UI.
        RetrofitEngine.getInstence().API().downloadFile(url).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(subscriber);

    }

    @Override
    public void refreshList(Map<String, String> map) {
        BaseSubscriber<BaseResponse<ArrayPageCommentsBean<List<CommentsBean>>>> subscriber = new BaseSubscriber<BaseResponse<ArrayPageCommentsBean<List<CommentsBean>>>>() {
            @Override
            public void onNext(BaseResponse<ArrayPageCommentsBean<List<CommentsBean>>> listBaseResponse) {
                super.onNext(listBaseResponse);
                // The total count and the score are pushed whenever a page object is present, even
                // when the code marks a failure, so these two view calls can come before
                // refreshFail.
                if (listBaseResponse.getData()!=null){
                    mView.getCommentsNumber(listBaseResponse.getData().getTotal());
                    mView.getRating(listBaseResponse.getData().getScoring());
                }

                // With code 1, an empty list shows the no-data state and three comments go to
                // refreshSuccess as that three-item list. Code 1 with no page object falls through
                // to refreshFail, unlike in loadMoreList.
                if (listBaseResponse.getCode() == 1 && listBaseResponse.getData() !=null) {
                    if (listBaseResponse.getData().getData().size() == 0) {
                        mView.refreshNoData();
                    } else {
                        mView.refreshSuccess(listBaseResponse.getData().getData());
                    }
                } else {
                    // A code other than 1 is wrapped in an ApiException that carries the server
                    // message and code, so the view gets the same type as for HTTP errors.
                    mView.refreshFail(new ApiException(new Throwable(listBaseResponse.getMsg()), listBaseResponse.getCode()));
                }
            }

            @Override
            public void onHttpError(ApiException error) {
                mView.refreshFail(error);
            }
        };

        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getCommentsList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> map) {
        BaseSubscriber<BaseResponse<ArrayPageCommentsBean<List<CommentsBean>>>> subscriber = new BaseSubscriber<BaseResponse<ArrayPageCommentsBean<List<CommentsBean>>>>() {
            @Override
            public void onNext(BaseResponse<ArrayPageCommentsBean<List<CommentsBean>>> listBaseResponse) {
                super.onNext(listBaseResponse);
                // A missing page object, like an empty page, ends paging. This assumes the inner
                // list is non-null whenever the page object is.
                if (listBaseResponse.getCode() == 1) {
                    if (listBaseResponse.getData() == null || listBaseResponse.getData().getData().size() == 0) {
                        mView.loadMoreEnd();
                    } else {
                        mView.loadMoreSuccess(listBaseResponse.getData().getData());
                    }
                } else {
                    mView.loadMoreFail(new ApiException(new Throwable(listBaseResponse.getMsg()), listBaseResponse.getCode()));
                }
            }

            @Override
            public void onHttpError(ApiException error) {
                mView.loadMoreFail(error);
            }
        };

        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getCommentsList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void addFollow(Map<String, String> map) {
        // The loading indicator is hidden only in onAfter; neither the success callback nor the
        // error callbacks hide it.
        mView.showLoading();
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String s) {
                // On success the view updates its follow state first, then shows the server
                // message s as a toast.
                mView.addFollowSuccess();
                mView.msgToast(s);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException error) {
                mView.showErrorToast(error.getMessage());
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }
        };

        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().addFollow(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void cancelFollow(Map<String, String> map) {
        // Follows the same flow as addFollow, with the cancelFollow endpoint and
        // cancelFollowSuccess in place of the follow ones.
        mView.showLoading();
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String s) {
                mView.cancelFollowSuccess();
                mView.msgToast(s);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.showErrorToast(msg);
            }

            @Override
            public void onHttpError(ApiException error) {
                mView.showErrorToast(error.getMessage());
            }

            @Override
            public void onAfter() {
                mView.hideLoading();
            }
        };
        linkedList.add(msgSubscriber);
        RetrofitEngine.getInstence().API().cancelFollow(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(msgSubscriber);
    }

}
