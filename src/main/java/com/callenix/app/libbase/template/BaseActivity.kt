/*
 * Base activity that, during onCreate, requests a window feature, sets the orientation and makes
 * the status bar see-through. It then offers helpers that move a title view below that bar, and
 * thin wrappers over ToastUtil. Subclasses pick the status bar content style by overriding
 * isLightStatusBar, and may override the tips-dialog hooks, which do nothing here.
 */
package com.callenix.app.libbase.template

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libcommon.utils.LevelUtil
import com.callenix.app.libcommon.utils.ScreenUtil
import com.githang.statusbar.StatusBarCompat

open class BaseActivity : AppCompatActivity() {


    companion object {
        const val TAG = "BaseActivity"
    }

    var isTransparentStatusBar = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(1)
        // This assignment goes through the setRequestedOrientation override below, so the
        // translucent-window check also covers this first request.
        this.requestedOrientation = 1
        initStatusBar()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (LevelUtil.isO() && ScreenUtil.isTranslucentOrFloating(this)) {
            ScreenUtil.fixRequestOrientation(this)
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    protected open fun initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Content now draws under the status bar, which is what initTitleLayout and
            // initTitleLayoutMargin compensate for.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            StatusBarCompat.setStatusBarColor(
                this, Color.TRANSPARENT, isLightStatusBar())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            StatusBarCompat.setLightStatusBar(window, isLightStatusBar())
        }
        isTransparentStatusBar = true
    }

    open fun isLightStatusBar(): Boolean {
        return true
    }


    /**
     * 使 View 处于状态栏下方，避免状态栏遮住 View。
     *
     * @param layout 需要下移的 View
     */
    fun initTitleLayout(layout: View?) {
        // Padding is added to the current value, so repeated calls accumulate: a top padding of 8
        // with a bar height of 24 becomes 32, then 56.
        layout?.setPadding(
                layout.paddingLeft, layout.paddingTop + ScreenUtil.getTranslucentStatusBarHeight(this),
                layout.paddingRight, layout.paddingBottom)
    }


    /**
     * 使 View 处于状态栏下方，避免状态栏遮住 View。
     *
     * @param layout 需要下移的 View
     */
    fun initTitleLayoutMargin(layout: View?) {
        val params = layout?.layoutParams
        // Nothing changes for a null view or for params that are not MarginLayoutParams; the
        // margin is edited in place and also grows on each call.
        if (params != null && params is ViewGroup.MarginLayoutParams) {
            params.topMargin += ScreenUtil.getTranslucentStatusBarHeight(this)
        }
    }


    open fun showShortToast(msg: String) {
        ToastUtil.showShortToast(this, msg)
    }

    open fun showShortToast(msgID: Int) {
        ToastUtil.showShortToast(this, getString(msgID))
    }

    open fun showLongToast(msg: String) {
        ToastUtil.showLongToast(this, msg)
    }

    open fun showLongToast(msgID: Int) {
        ToastUtil.showLongToast(this, msgID)
    }

    open fun showTipsDialog(msgID: Int){

    }

    open fun showTipsDialog(msg: String){

    }

    open fun cancelTipsDialog(){

    }

}
