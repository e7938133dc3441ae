/*
 * Sends cloud-game end reports and home-screen click reports (banner, dynamic item, popup) to the
 * statistics service, with the token from LoginManager attached to each request. Each request runs
 * on the IO scheduler and is delivered on the Android main thread. Only the game-over reports can
 * pass the response to a caller's Observer.
 */
package com.callenix.app.hy.common.model

import com.callenix.app.hy.ApiServiceCenter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.experience.model.vo.CloudGameReportResponse
import com.callenix.app.libbase.network.model.BaseResponse

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @Description: 数据统计相关
 */
class StatisticsRepository private constructor() {
    /**
     * The private constructor means these companion functions are the only way in.
     */
    companion object {

        /**
         * Both gameOver and gameOverError use this. They differ only in the type code they send:
         * "1" for a normal end and "2" for an abnormal one.
         */
        private fun reportGameOver(orderNum: String, type: String, callback: Observer<BaseResponse<CloudGameReportResponse>>?) {
            ApiServiceCenter.getInstance().getStatisticsService().reportGameOver(LoginManager.getToken(), orderNum, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .let {
                    // A given Observer receives the subscription, the response and any error.
                    if (callback != null) {
                        it.subscribe(callback)
                    } else {
                        // With no callback the chain is still subscribed, so the report is sent
                        // but no handler sees the outcome.
                        it.subscribe()
                    }
                }
        }

        /**
         * 云游戏 游戏正常结束
         */
        fun gameOver(orderNum: String, callback: Observer<BaseResponse<CloudGameReportResponse>>? = null) {
            reportGameOver(orderNum, "1", callback)
        }

        /**
         * 云游戏 游戏异常结束
         */
        fun gameOverError(orderNum: String, callback: Observer<BaseResponse<CloudGameReportResponse>>? = null) {
            reportGameOver(orderNum, "2", callback)
        }

        /**
         * 首页banner点击上报
         * @param id banner的ID
         */
        fun reportHomeBannerClick(id: String){
            // The empty lambdas throw away both the response and any error. The dynamic and popup
            // reports below work the same way.
            ApiServiceCenter.getInstance().getStatisticsService().postIndexBannerClick(LoginManager.getToken(), id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        }

        /**
         * 动态点击上报
         * @param id 动态的id
         */
        fun reportDynamicClick(id: String){
            ApiServiceCenter.getInstance().getStatisticsService().postIndexDynamicReport(LoginManager.getToken(), id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        }

        /**
         * 首页弹窗点击上报
         * @param id 弹窗的ID
         */
        fun reportHomePopupClick(id: String){
            ApiServiceCenter.getInstance().getStatisticsService().postIndexPopupReport(LoginManager.getToken(), id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        }
    }
}
