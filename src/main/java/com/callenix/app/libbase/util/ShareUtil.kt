/*
 * Both public functions forward to one private builder and differ only in the SHARE_MEDIA target.
 * The builder wraps the link in a UMWeb, sets its title, description and optional thumbnail, then
 * hands it to a ShareAction with the caller's listener.
 */
package com.callenix.app.libbase.util

import android.app.Activity

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Shares a web link to WeChat through Umeng.
 */
object ShareUtil {

    @JvmStatic
    fun shareWeixinLink(activity: Activity, title: String?, content: String?, linkUrl: String?, thumbnailUrl: String?,
                        description: String?, listener: UMShareListener?) =
        shareLink(SHARE_MEDIA.WEIXIN, activity, title, content, linkUrl, thumbnailUrl, description, listener)

    @JvmStatic
    fun shareWeixinCircleLink(activity: Activity, title: String?, content: String?, linkUrl: String?, thumbnailUrl: String?,
                              description: String?, listener: UMShareListener?) =
        shareLink(SHARE_MEDIA.WEIXIN_CIRCLE, activity, title, content, linkUrl, thumbnailUrl, description, listener)

    private fun shareLink(platform: SHARE_MEDIA, activity: Activity, title: String?, content: String?, linkUrl: String?,
                          thumbnailUrl: String?, description: String?, listener: UMShareListener?) {
        val web = UMWeb(linkUrl ?: "")
        web.setTitle(title ?: "")
        // A non-null description wins even if empty; only a null one falls back to content, e.g.
        // description null, content "Hi" gives "Hi", and both null gives "".
        web.setDescription(description ?: content ?: "")
        // A null or empty thumbnailUrl leaves the link without a thumbnail.
        if (!thumbnailUrl.isNullOrEmpty()) web.setThumb(UMImage(activity, thumbnailUrl))
        // The listener is passed on even when null.
        ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share()
    }
}
