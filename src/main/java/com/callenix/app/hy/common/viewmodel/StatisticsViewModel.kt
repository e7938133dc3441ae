/*
 * Forwards statistics reports to StatisticsRepository. Both game-over reports share one observer,
 * which copies a non-null response into cloudGameReportSuccess. The three click reports send only
 * an id and return nothing to the caller.
 */
package com.callenix.app.hy.common.viewmodel

import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.common.model.StatisticsRepository
import com.callenix.app.hy.experience.model.vo.CloudGameReportResponse
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver

class StatisticsViewModel : BaseViewModel() {

    val cloudGameReportSuccess = MutableLiveData<CloudGameReportResponse>()

    /**
     * One instance serves both gameOver paths, so observers of cloudGameReportSuccess cannot tell
     * a normal report from an error report.
     */
    private val gameOverCallback = object : TemplateObserver<CloudGameReportResponse>(this, false, false) {
        override fun onSuccess(data: CloudGameReportResponse?) {
            data?.let { cloudGameReportSuccess.value = it }
        }
    }

    /**
     * A null orderNum is sent as an empty string.
     */
    fun gameOver(orderNum: String?, isError: Boolean) {
        if (isError) {
            StatisticsRepository.gameOverError(orderNum ?: "", gameOverCallback)
        } else {
            StatisticsRepository.gameOver(orderNum ?: "", gameOverCallback)
        }
    }

    fun reportHomeBannerClick(id: String) {
        StatisticsRepository.reportHomeBannerClick(id)
    }

    fun reportDynamicClick(id: String) {
        StatisticsRepository.reportDynamicClick(id)
    }

    fun reportHomePopupClick(id: String) {
        StatisticsRepository.reportHomePopupClick(id)
    }
}
