/*
 * Runs the splash screen's startup requests and holds the live data the splash screen watches to
 * know when each is done. The start ad and the nav list store their results, startAdData and the
 * AppManager nav flags, before setting their finish flag, so an observer reacting to the flag
 * reads the new values. The default tab index is set only when the server sends a whole number.
 * postAgreeInitCollect sends a set of device values in one request.
 */
package com.callenix.app.hy.main.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.callenix.app.hy.experience.model.ExperienceRepository
import com.callenix.app.hy.experience.model.vo.NavItem
import com.callenix.app.hy.main.model.SystemRepository
import com.callenix.app.hy.main.model.vo.DefaultTabIndexResponse
import com.callenix.app.hy.main.model.vo.StartAdvertResponse
import com.callenix.app.hy.misc.util.CollectDeviceUtilsOldQ
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.HYDeviceUtils

/**
 * The splash screen's requests. The start ad and the nav list each end in a "finish" flag that is
 * set on success and on failure alike, so a failed request never holds the splash.
 */
class SplashViewModel : BaseViewModel() {
    /**
     * The two finish flags are only ever set to true, on success or failure alike, and carry no
     * other value.
     */
    val startAdFinish = MutableLiveData<Boolean>()
    val navListFinish = MutableLiveData<Boolean>()
    val defaultTabIndex = MutableLiveData<Int>()

    /** The ad to show, or null when there is none. */
    var startAdData: StartAdvertResponse.Advert? = null

    /**
     * startAdData is assigned before startAdFinish, so a reader on the finish signal sees the new
     * ad; on error it keeps what it held, null unless an earlier call succeeded.
     */
    fun getStartAdData_2() {
        SystemRepository.getStartAdvert(object : TemplateObserver<StartAdvertResponse>(this, false, false) {
            override fun onSuccess(data: StartAdvertResponse?) {
                // Only the first advert is kept; a null response, a null list or an empty list all
                // give null.
                startAdData = data?.data?.firstOrNull()
                startAdFinish.value = true
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                startAdFinish.value = true
            }
        })
    }

    /**
     * Each nav entry becomes a flag in AppManager: its symbol (square, zhw, cloud_game, dj_play)
     * with its status.
     */
    fun getTabList() {
        ExperienceRepository.getCloudNavList(object : TemplateObserver<List<NavItem>>(this, false, false) {
            override fun onSuccess(data: List<NavItem>?) {
                // A null list stores nothing; entries without a symbol are skipped and a null
                // status is passed as null. Two entries with the same symbol both reach
                // putNavData, the later one last.
                data?.forEach { item ->
                    item.symbol?.let { AppManager.putNavData(it, item.status?.toString()) }
                }
                navListFinish.value = true
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                navListFinish.value = true
            }
        })
    }

    /**
     * A missing or non-numeric index leaves the default tab as it is.
     */
    fun getDefaultTabIdx() {
        SystemRepository.getDefaultTabIdx(object : TemplateObserver<DefaultTabIndexResponse>(this, false, false) {
            override fun onSuccess(data: DefaultTabIndexResponse?) {
                // There is no onError override, so a failed request never sets a value. The index
                // goes through toIntOrNull: "2" sets 2, while "x" or a null index sets nothing.
                data?.index?.toIntOrNull()?.let { defaultTabIndex.value = it }
            }
        })
    }

    /**
     * Sent once, when the user agrees to the agreement; the answer is not used.
     */
    fun postAgreeInitCollect(context: Context) {
        // The observer has an empty body. The eight device values follow it in order: SIM serial,
        // IMEI, unique ID, manufacturer, model, OS version, MAC address and the network type as a
        // string, each read when this call is made.
        SystemRepository.postAgreeInitCollect(object : TemplateObserver<Any>(this, false, false) {},
            HYDeviceUtils.getSimSerialNumber(context),
            CollectDeviceUtilsOldQ.getImeiId(context),
            HYDeviceUtils.commitUniqueID(context),
            CollectDeviceUtilsOldQ.getManufacturer(),
            CollectDeviceUtilsOldQ.getModel(),
            CollectDeviceUtilsOldQ.getOsVersion(),
            HYDeviceUtils.getMacAddress(context),
            CollectDeviceUtilsOldQ.getNetworkType(context).toString())
    }
}
