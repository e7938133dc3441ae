package com.callenix.peiwan.mvp.peiwan.contract;

import android.content.Context;

import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.peiwan.bean.CommentsBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWServiceBean;

import java.util.Map;

public interface PWServiceContrat {

    /**
     * Extends the list view for the comments list, and adds the service page load, follow state,
     * voice download and header figures.
     */
    interface PWServiceView extends IListBaseView<CommentsBean> {

        /**
         * 请求成功
         * @param data
         */
        void loadSuccess(PWServiceBean data);

        /**
         * 请求失败
         * @param msg
         */
        void loadFail(String msg);

        /**
         * 请求异常
         * @param e
         */
        void loadError(ApiException e);

        /**
         * 取消关注成功
         */
        void cancelFollowSuccess();

        /**
         * 添加关注成功
         */
        void addFollowSuccess();

        /**
         * 下载成功
         * @param path
         */
        void downloadSuccess(String path);

        /**
         * 下载失败
         * @param e
         */
        void downloadFail(ApiException e);

        /**
         * 显示评论条数
         * @param comment_number
         */
        void getCommentsNumber(int comment_number);

        /**
         * 显示评分
         * @param rating
         */
        void getRating(String rating);
    }

    /**
     * The list methods from the base presenter page the comments; loadContent loads the service
     * details.
     */
    interface PWServicePresenter extends IListBasePresenter {
        /**
         * 加载数据
         * @param params 参数
         */
        void loadContent(Map<String, String> params);

        /**
         * 取消关注
         * @param params
         */
        void cancelFollow(Map<String,String> params);

        /**
         * 添加关注
         */
        void addFollow(Map<String,String> params);

        /**
         * 下载语音
         * @param mContext
         * @param url
         * @param fileName
         * @param mParentName
         */
        void downloadMp3 (Context mContext , String url, String fileName, String mParentName);
    }
}
