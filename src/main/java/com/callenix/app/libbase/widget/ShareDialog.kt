/*
 * Provides a bottom share dialog. Callers fill the public share fields and the collect state
 * before showing it. onCreate inflates the layout and wires the buttons. onStart applies the
 * collect button's visibility and selection each time the dialog starts. The WeChat buttons pass
 * the stored fields to ShareUtil and then cancel, and the collect button calls the stored
 * callback.
 */
package com.callenix.app.libbase.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import com.callenix.app.libbase.R
import com.callenix.app.libbase.util.ShareUtil
import com.umeng.socialize.UMShareListener
import kotlinx.android.synthetic.main.dialog_hy_share.*

/**
 * 分享弹窗
 */
class ShareDialog(context: Context): CommonBottomDialog(context) {

    var id: String? = null

    //分享
    var shareTitle: String? = null
    var shareContent: String? = null
    var linkUrl: String? = null
    var thumbnailUrl: String? = null
    var description: String? = null
    // Required by both share buttons; while it is null their clicks do nothing and the dialog
    // stays open.
    var activity: Activity? = null
    var umShareListener: UMShareListener? = null
    // Defaults to true, so the collect button is hidden unless the caller sets this to false.
    var hideCollectButton = true   //为true自动隐藏收藏按钮 false显示

    //收藏
    private var isCollected = false
    private var onCollectBtnClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hy_share)
        initUI()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so changes made between shows take effect on the next show but not
        // while the dialog is visible.
        if (hideCollectButton) {
            dialog_hy_collect_btn.visibility = View.GONE
        } else {
            dialog_hy_collect_btn.visibility = View.VISIBLE
            dialog_hy_collect_btn.isSelected = isCollected
        }
    }

    private fun initUI() {
        // Fields are read at click time, so they can still be changed after onCreate.
        dialog_hy_weixin_friends_btn.setOnClickListener {
            activity?.let {
                ShareUtil.shareWeixinLink(it, shareTitle, shareContent, linkUrl, thumbnailUrl, description,umShareListener)
                cancel()
            }
        }
        dialog_hy_weixin_circle_btn.setOnClickListener {
            activity?.let {
                ShareUtil.shareWeixinCircleLink(it, shareTitle, shareContent, linkUrl, thumbnailUrl, description,umShareListener)
                cancel()
            }
        }
        // The callback is looked up at click time, and a null callback makes the click do nothing.
        dialog_hy_collect_btn.setOnClickListener { onCollectBtnClick?.invoke() }
        dialog_hy_share_cancel_btn.setOnClickListener { cancel() }
    }


    // Only stores the flag, and the button's selected state is updated in onStart.
    fun isCollected(collected: Boolean) {
        isCollected = collected
    }

    fun setCollectButtonClickCb(callback: (() -> Unit)?) {
        onCollectBtnClick = callback
    }
}
