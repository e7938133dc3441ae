/*
 * Routes a tap on a push notification to a screen chosen from the JSON extras in the bundle.
 * Logged-out users are always sent to the main route. A "tag" field picks a notice-list screen
 * first. If no tag matches, the "type" field chooses between joining a room, opening a profile, a
 * chat or a web page, or going to the main route, with "txt" carrying the id or URL. Malformed
 * JSON is logged and the tap does nothing.
 */
package com.callenix.app.hy.push

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.peiwan.IApp
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity
import com.callenix.peiwan.mvp.other.HtmlActivity
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity
import com.callenix.peiwan.util.LogUtil
import com.callenix.peiwan.util.LoginUtils

import org.json.JSONException
import org.json.JSONObject

object ClickNotificationHandler {

    //extras参数处理
    fun clickNotification(context: Context, bundle: Bundle?) = bundle?.let {
            try {
                if (!LoginUtils.isLogin()) {
                    ARouter.getInstance().build("/main/main").navigation(context)
                    return@let
                }
                // A missing extra parses as an empty object, so tag and type read as "" and the
                // tap ends at the main route.
                val extras = JSONObject(bundle.getString("cn.jpush.android.EXTRA") ?: "{}")
                //消息通知类型
                val type = extras.optString("tag")
                if (type != null) {
                    // Only these three tags return here; "notification:zhw_order" and any unknown
                    // tag fall through to the type dispatch below.
                    when (type) {
                        //关注消息
                        "notification:follow" -> {
                            ARouter.getInstance().build("/mine/notice_follow").navigation(context)
                            return@let
                        }
                        //系统消息
                        "notification:system" -> {
                            ARouter.getInstance().build("/mine/notice_system").navigation(context)
                            return@let
                        }
                        "notification:zhw_order" -> {
                        }
                        //订单消息
                        "notification:order" -> {
                            ARouter.getInstance().build("/mine/notice_order").navigation(context)
                            return@let
                        }
                    }
                }
                // One Intent is shared by the branches that start an activity, and each branch
                // sets its own target class.
                val intent = Intent()

                val txt = extras.optString("txt")
                when (extras.optString("type")) {
                    "flash_notice", "dispatch_notice", "order", "sweet" -> {

                    }
                    "chat_room" -> {
                        val isLogin = LoginUtils.isLogin()

                        if (isLogin) {
                            IApp.getInstance().roomEngine.joinRoom(txt)
                        }
                    }
                    "item" -> {
                        intent.setClass(context, PWHomeActivity::class.java)
                        intent.putExtra("id", txt)
                        intent.putExtras(bundle)
                        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP
                        // reuses an existing instance by clearing the activities above it.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context.startActivity(intent)
                    }
                    "one_chat" -> {
                        val isLogin = LoginUtils.isLogin()
                        if (isLogin) {
                            intent.setClass(context, ChattingActivity::class.java)
                            intent.putExtra("touid", txt)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            context.startActivity(intent)
                        }
                    }
                    "activity" -> {
                        intent.setClass(context, HtmlActivity::class.java)
                        val url = if (LoginUtils.isLogin()) {
                            // Example: txt "/event" with token T becomes "/event?token=T".
                            txt + "?token=" + LoginUtils.getToken()
                        } else {
                            txt
                        }
                        intent.putExtra("url", url)
                        intent.putExtra("title", context.getString(R.string.activity))
                        intent.putExtras(bundle)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context.startActivity(intent)
                    }
                    else -> ARouter.getInstance().build("/main/main").navigation(context)
                }
            } catch (e: JSONException) {
                // Only JSONException is caught, and the logged text is fixed and leaves out the
                // cause.
                LogUtil.e("JIGUANG_RECEIVER", "Get message extra JSON error!")
            }
    }
}
