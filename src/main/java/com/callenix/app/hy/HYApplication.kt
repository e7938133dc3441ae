package com.callenix.app.hy

import android.app.Application
import android.content.pm.ApplicationInfo
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.experience.misc.CloudGameConstant
import com.callenix.app.hy.misc.HYExternalCall
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.AppUtil
import com.callenix.app.libcommon.utils.ScreenUtil
import com.callenix.peiwan.IApp
import com.privilin.hmcp.HmcpManager
import com.privilin.hmcp.utils.CountlyUtil
import com.umeng.socialize.UMShareAPI
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.litepal.LitePal

/**
 * Starts what the rest of the code reads without starting it: the static context, the router,
 * the peiwan module and its database, the reporter, the channel header, the push and share SDKs and
 * the cloud-game SDK with its event reports.
 */
class HYApplication : Application() {

    /**
     * Requests made on behalf of the peiwan module (HYExternalCall) live as long as the process.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        AppUtil.applicationContext = this
        // the success toast's view and place, which ToastUtil inflates (unset, each success toast threw)
        ToastUtil.initToast(this, R.layout.layout_toast_success, ScreenUtil.getStatusBarHeight(this), resources.getDimensionPixelSize(R.dimen.dp_20))
        // utilcodex's own manifest provider does this on a device; here no library provider starts.
        com.blankj.utilcode.util.Utils.init(this)
        ARouter.init(this)
        LitePal.initialize(this)
        // peiwan reads isDebug while it initialises (log switches), so it is set first.
        IApp.isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        IApp.getInstance().init(this)
        IApp.getInstance().setExternalCall(HYExternalCall(this))
        Reporter.initContext(this)
        // The channel that a packaging tool writes into the APK (walle); none here, so null.
        AppManager.channel = IApp.getInstance().walleChannel()
        // Share and third-party sign-in, then the push registration id that login binds.
        UMShareAPI.get(this)
        JPushInterface.getRegistrationID(this)
        // The cloud-game SDK must be ready before a game is played; its reports go to the app's host.
        HmcpManager.getInstance().init(this, null)
        CountlyUtil.init(this, ApiConstant.BASE_URL.trimEnd('/'), CloudGameConstant.accessKey)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
