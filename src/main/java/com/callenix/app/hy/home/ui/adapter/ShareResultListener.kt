/*
 * Reacts to share events from the UMeng share SDK for one feed item. onStart reports the share to
 * the adapter's view model with the item id, the device's unique id and a platform label. onResult
 * shows a success toast, raises the item's share count in place and rewrites the count label
 * inside the given view. Cancel and error do nothing.
 */
package com.callenix.app.hy.home.ui.adapter

import android.view.View
import android.widget.TextView
import com.callenix.app.hy.R
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.misc.util.toIntOrZero
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.HYDeviceUtils
import com.callenix.app.libcommon.utils.StringUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareResultListener(
    private val item: DynamicItem,
    private val adapter: DynamicListAdapter,
    private val linkUrl: String,
    private val position: Int,
    private val view: View,
    private val dynamicId: String
) : UMShareListener {
    override fun onResult(media: SHARE_MEDIA?) {
        ToastUtil.showSuccessToast(adapter.context, adapter.context.getString(R.string.share_success_tips))
        //更新信息流中的分享变化
        item?.apply {
            // share_number is kept as a string and converted with toIntOrZero, so "12" becomes
            // "13".
            share_number = (share_number.toIntOrZero() + 1).toString()
            //更新ui
            val view = view?.findViewById<TextView>(R.id.home_recommend_item_share_count_tv)
            view?.let {
                it.text = StringUtil.convertToKW(item.share_number, false)
            }

        }

    }

    override fun onStart(media: SHARE_MEDIA?) {
        // Only WeChat and WeChat Moments get a platform label, and any other media, null included,
        // sends an empty one.
        val platform = when (media) {
            SHARE_MEDIA.WEIXIN -> {
                "wechat"//分享到微信
            }
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                "friend"//分享到朋友圈
            }
            else -> ""

        }

        //上报后台数据
        adapter.viewModel.shareSuccess(
            dynamicId,
            HYDeviceUtils.commitUniqueID(adapter.context),
            platform
        )

    }

    override fun onCancel(media: SHARE_MEDIA?) {
    }

    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
    }
}
