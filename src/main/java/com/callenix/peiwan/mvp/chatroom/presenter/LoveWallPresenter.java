/*
 * Loads the love-wall ranking and sends love confessions for a chat room. Each request builds a
 * subscriber that turns the server reply into calls on the view, adds it to the inherited
 * linkedList, and runs the API call on the io scheduler. Results are delivered on the Android main
 * thread, so the view callbacks run on the UI thread.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.chatroom.bean.LoveWallListBean;
import com.callenix.peiwan.mvp.chatroom.contract.LoveWallContract;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.net.subscreber.MsgSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoveWallPresenter extends BasePresenter<LoveWallContract.LoveWallView> implements LoveWallContract.LoveWallPersenter {

    public LoveWallPresenter(LoveWallContract.LoveWallView tLoveWallView) {
        super(tLoveWallView);
    }

    @Override
    public void refreshList(Map<String,String> data) {

        // The spinner shown here is hidden in onAfter below, not in the individual success or
        // error branches.
        mView.showLoading();
       ModelSubscriber subscriber = new ModelSubscriber<LoveWallListBean>(){

           @Override
           public void onSuccess(LoveWallListBean loveWallListBean) {
               // The rank header is pushed before the list checks, so the view gets getLove() even
               // when the reply has no list entries, and that value may be null.
               mView.LoveRankSuccess(loveWallListBean.getLove());
               // A null list and an empty list both end in refreshNoData; only a non-empty list
               // reaches refreshSuccess.
               if (loveWallListBean.getLists() != null ){
                   if (loveWallListBean.getLists().size() > 0){
                       // Flag passed to the view: true when the reply carries no love entry, e.g.
                       // a reply with three list items and love null gives b = true.
                       boolean b = loveWallListBean.getLove() == null ;
                       mView.refreshSuccess(loveWallListBean.getLists(),loveWallListBean.getLove_lists_diamond(),loveWallListBean.getLove_max_diamond(),b);
                   }else {
                       mView.refreshNoData();
                   }
               }else {
                   mView.refreshNoData();
               }
           }

           @Override
           public void onCodeError(int code, String msg) {
                mView.refreshFail(msg);
            }

           @Override
           public void onAfter() {
               mView.hideLoading();
           }

           @Override
           public void onHttpError(ApiException value) {
               mView.refreshFail(value.getMessage());
           }
       } ;
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().getAppLoveRank(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String,String> data) {

    }

    @Override
    public void setExpress(Map<String, String> data) {
       MsgSubscriber subscriber = new MsgSubscriber(){

           @Override
           public void onSuccess(String msg) {
               mView.loveExpressSuccess(msg);
           }

           @Override
           public void onCodeError(int code, String msg) {
               mView.loveExpressError(msg);
           }

           @Override
           public void onHttpError(ApiException value) {
               // Transport failures show a fixed network-error text instead of the exception
               // message, while server code errors pass the server's msg through.
               mView.loveExpressError("网络异常");
           }
       } ;
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().setExpress(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
