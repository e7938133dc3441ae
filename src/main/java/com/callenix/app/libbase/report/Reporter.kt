/*
 * Builds analytics events for pages, tabs, buttons, banners, follows and login, and hands them to
 * an IReporter, here a UMReporter, through a single process-wide instance. Callers must run
 * initContext before the first getInstance, which otherwise throws. The first getInstance then
 * builds the instance from the stored application context. Each public method either forwards
 * straight to the reporter or fills a map with the device id, read once at construction, plus
 * event-specific keys, and sends it under a fixed event ID. Some maps drop null arguments, while
 * others keep them as null values.
 */
package com.callenix.app.libbase.report

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.DeviceUtils

/**
 * 友盟操作记录收集
 */
class Reporter private constructor(
        context: Context
) {

    /**
     * 获取全局 [appContext]
     */
    private val appContext: Context = context

    /**
     * 获取定义的 [IReporter]
     */
    private val reporter: IReporter = UMReporter(context)

    /**
     * 获取全局 [deviceID]
     */
    private val deviceID = DeviceUtils.getUniqueDeviceId()

    /**
     * Holds the application context set by initContext and the lazily built instance; both live
     * for the whole process.
     */
    companion object {

        /**
         * 获取全局 [context]
         */
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        // Volatile so that a thread which reads a non-null instance outside the lock also sees it
        // fully constructed.
        @Volatile
        private var sInstance: Reporter? = null

        @JvmStatic
        fun getInstance(): Reporter {
            // 判空
            if (context == null) {
                // Thrown whenever initContext has not run yet, because there is no context to
                // build the reporter from.
                throw NullPointerException("Call init context first!")
            }
            // 返回
            return sInstance ?: synchronized(this) {
                // Second null check inside the lock: when two threads pass the first check
                // together, only the first to take the lock builds the instance, and the other
                // returns it.
                sInstance ?: Reporter(context!!).apply {
                    // Assigned inside apply, so it is set only after the constructor has built the
                    // reporter and read the device id.
                    sInstance = this
                }
            }
        }

        fun initContext(p: Context) {
            // Keeps the application context rather than the one passed in, so an Activity given
            // here is not held by the static field. Calling this after the instance exists changes
            // the stored context but not the reporter already built.
            context = p.applicationContext
        }

    }

    /* ***************************************************
     * * 页面
     * ****************************************************/

    /**
     * 页面统计-页面开始
     */
    fun onPageStart(name: String) {
        // Page events are forwarded by name only; no map and no device id are attached.
        reporter.onPageStart(name)
    }

    /**
     * 页面统计-页面结束
     */
    fun onPageEnd(name: String) {
        reporter.onPageEnd(name)
    }

    /* ***************************************************
     * * 底部 Tab
     * ****************************************************/

    /**
     * 点击底部 Tab
     */
    fun onBottomTabClick(tabName: String) {
        // 获取 Map
        val map = HashMap<String, Any>().apply {
            put("name", tabName)
            put("device_unique_id", deviceID)
        }
        // Sent as click_tab_main, so tabName "home" gives {name=home, device_unique_id=deviceID}.
        reporter.onEvent("click_tab_main", map)
    }

    /* ***************************************************
     * * 主页
     * ****************************************************/

    /**
     * 按钮点击事件
     */
    private fun onButtonClickEvent(eventID: String, scene: String? = null) {
        // 获取 Map
        val map = HashMap<String, Any>().apply {
            // Shared by most button and result events: the map always has device_unique_id and has
            // scene only when one is given. onMainSearchBtnClick therefore sends just the device
            // id, while onMoreBtnClick("feed") adds scene=feed.
            put("device_unique_id", deviceID)
            if (scene != null) {
                put("scene", scene)
            }
        }
        reporter.onEvent(eventID, map)
    }

    /**
     * 页面点击按钮
     */
    private fun onPageButtonClickEvent(
            eventID: String,
            buttonID: String?
    ) {
        // 获取 Map
        val map = HashMap<String, Any>().apply {
            put("device_unique_id", deviceID)
            // Same pattern as onButtonClickEvent, but the optional key is button_id; a null
            // buttonID leaves only the device id.
            if (buttonID != null) {
                put("button_id", buttonID)
            }
        }
        reporter.onEvent(eventID, map)
    }

    /**
     * 点击搜索按钮
     */
    fun onMainSearchBtnClick() {
        onButtonClickEvent("click_btn_main_search")
    }

    /**
     * 点击消息按钮
     */
    fun onMainMessageBtnClick() {
        onButtonClickEvent("click_btn_main_message")
    }

    /**
     * 点击发布按钮
     */
    fun onMainPublishBtnClick() {
        onButtonClickEvent("click_btn_main_publish")
    }

    /**
     * 发布动态成功
     */
    fun onPublishDynamic() {
        // Goes through the button helper although it records a publish result; with no scene, the
        // map holds only the device id.
        onButtonClickEvent("api_main_publish")
    }

    /**
     * 点击 Nav 按钮
     */
    fun onMainNavClick(id: String?, name: String?, index: String?) {
        // 获取 Map
        val map = HashMap<String, Any?>().apply {
            // Unlike the helper methods, this map is typed Any? and stores every key even when its
            // value is null, so a null name still appears as name=null.
            put("device_unique_id", deviceID)
            put("name", name)
            put("index", index)
            put("hy_id", id)
        }
        reporter.onEvent("click_nav_main", map)
    }

    /**
     * 广告位事件
     *
     * @param scene 事件发生场景
     * @param id 统计标记id
     * @param title 标签标题
     * @param type 广告类型
     */
    private fun onBannerEvent(
            scene: String,
            clickEvent: Boolean,
            id: String?,
            title: String?,
            type: String?
    ) {
        // 获取 Map
        val map = HashMap<String, Any?>().apply {
            // All five keys are stored even when id, title or type is null.
            put("device_unique_id", deviceID)
            put("hy_id", id)
            put("title", title)
            put("type", type)
            put("scene", scene)
        }

        // The flag is the only difference between a click and a swipe: true sends click_banner,
        // false sends switch_banner, with the same map.
        if (clickEvent) {
            reporter.onEvent("click_banner", map)
        } else {
            reporter.onEvent("switch_banner", map)
        }
    }

    /**
     * 广告位点击事件
     *
     * @param scene 事件发生场景
     * @param id 统计标记id
     * @param title 标签标题
     * @param type 广告类型
     */
    fun onBannerClick(
            scene: String,
            id: String?,
            title: String?,
            type: String?
    ) {
        onBannerEvent(scene, true, id, title, type)
    }

    /**
     * 广告位滑动切换事件
     *
     * @param scene 事件发生场景
     * @param id 统计标记id
     * @param title 标签标题
     * @param type 广告类型
     */
    fun onBannerSwitch(
            scene: String,
            id: String?,
            title: String?,
            type: String?
    ) {
        onBannerEvent(scene, false, id, title, type)
    }

    /**
     * 更多按钮点击事件
     *
     * @param scene 事件场景
     */
    fun onMoreBtnClick(scene: String) {
        // The scene methods from here on each send their fixed event ID through
        // onButtonClickEvent; scene is non-null, so it is always in the map.
        onButtonClickEvent("click_btn_more", scene)
    }

    /**
     * 屏蔽按钮点击事件
     *
     * @param scene 事件场景
     */
    fun onShieldBtnClick(scene: String) {
        onButtonClickEvent("click_btn_shield", scene)
    }

    /**
     * 举报按钮点击事件
     *
     * @param scene 事件场景
     */
    fun onReportBtnClick(scene: String) {
        onButtonClickEvent("click_btn_report", scene)
    }

    /**
     * 取消按钮点击事件
     *
     * @param scene 事件场景
     */
    fun onCancelBtnClick(scene: String) {
        onButtonClickEvent("click_btn_cancel", scene)
    }

    /**
     * 头像按钮点击事件
     *
     * @param scene 事件场景
     */
    fun onAvatarBtnClick(scene: String) {
        onButtonClickEvent("click_btn_avatar", scene)
    }

    /**
     * 媒体按钮点击事件
     *
     * @param scene 事件场景
     */
    fun onMediaBtnClick(scene: String) {
        onButtonClickEvent("click_btn_medias", scene)
    }

    /**
     * 点击话题按钮
     *
     * @param scene 事件场景
     */
    fun onTopicLabelClick(scene: String) {
        onButtonClickEvent("click_btn_topic_label", scene)
    }

    /**
     * 点击动态详情页
     *
     * @param scene 事件场景
     */
    fun onDynamicDetailClick(scene: String) {
        onButtonClickEvent("click_btn_post_detail", scene)
    }

    /**
     * 点击分享
     *
     * @param scene 事件场景
     */
    fun onDynamicShareClick(scene: String) {
        onButtonClickEvent("api_share", scene)
    }

    /**
     * 点击评论
     *
     * @param scene 事件场景
     */
    fun onDynamicReplyClick(scene: String) {
        onButtonClickEvent("click_btn_reply", scene)
    }

    /**
     * 点击点赞
     *
     * @param scene 事件场景
     */
    fun onDynamicPraiseClick(scene: String) {
        onButtonClickEvent("click_btn_praise", scene)
    }

    /**
     * 点击游戏体验中心
     *
     * @param scene 事件场景（导航 | 浮窗）
     */
    fun onExpNavClick(scene: String) {
        onButtonClickEvent("click_nav_exp", scene)
    }

    /**
     * 点击开始游戏
     *
     * @param scene 事件场景（导航 | 浮窗）
     */
    fun onExpStartGameClick(scene: String) {
        onButtonClickEvent("click_btn_exp_start_game", scene)
    }

    /**
     * 点击游戏详情
     */
    fun onExpGameDetailClick() {
        // No scene parameter here or in the game result methods below, so their maps carry only
        // device_unique_id.
        onButtonClickEvent("click_btn_exp_game_detail")
    }

    /**
     * 开始游戏成功
     */
    fun onExpStartGameSuccess() {
        onButtonClickEvent("api_exp_start_game_success")
    }

    /**
     * 开始游戏失败
     */
    fun onExpStartGameFailure() {
        onButtonClickEvent("api_exp_start_game_failure")
    }

    /**
     * 结束游戏-正常结束
     */
    fun onExpEndGameNormal() {
        onButtonClickEvent("api_exp_end_game_normal")
    }

    /**
     * 结束游戏-手动结束
     */
    fun onExpEndGameManual() {
        onButtonClickEvent("api_exp_end_game_manual")
    }

    /**
     * 点击关注
     */
    fun onFollowClick(
            scene: String,
            isSlide: Boolean = false
    ) {
        // 获取 Map
        val map = HashMap<String, Any?>().apply {
            put("device_unique_id", deviceID)
            put("scene", scene)
            // isSlide picks op: onFollowClick("feed") sends op=click, and onFollowClick("feed",
            // true) sends op=slide, both under click_btn_follow.
            if (isSlide) {
                put("op", "slide")
            } else {
                put("op", "click")
            }
        }
        reporter.onEvent("click_btn_follow", map)
    }

    /**
     * 点击取消关注
     */
    fun onUnFollowClick(
            scene: String,
            isSlide: Boolean = false
    ) {
        // 获取 Map
        val map = HashMap<String, Any?>().apply {
            put("device_unique_id", deviceID)
            put("scene", scene)
            if (isSlide) {
                put("op", "slide")
            } else {
                put("op", "click")
            }
        }
        // Same map as onFollowClick; only the event ID click_btn_unfollow differs.
        reporter.onEvent("click_btn_unfollow", map)
    }

    /**
     * 点击筛选
     */
    fun onFilterCLick(scene: String) {
        onButtonClickEvent("click_btn_filter", scene)
    }

    /**
     * 展示弹框
     */
    fun onShowDialog(scene: String) {
        // Records a dialog being shown through the button helper, as show_dialog with the scene.
        onButtonClickEvent("show_dialog", scene)
    }

    /**
     * 点击首页-陪玩邀请 ICON
     */
    fun onPwIconClick(id: String?, name: String?) {
        // 获取 Map
        val map = HashMap<String, Any?>().apply {
            put("device_unique_id", deviceID)
            // hy_id and name are stored even when null, as in onMainNavClick.
            put("hy_id", id)
            put("name", name)
        }

        // 调用
        reporter.onEvent("click_btn_pw_icon", map)
    }

    /**
     * 在陪玩页面添加事件
     */
    fun onPwHomeClick(buttonID: String) {
        // buttonID is non-null here, so button_id is always in the map.
        onPageButtonClickEvent("click_btn_pw_home", buttonID)
    }

    /**
     * 在广场列表页面添加事件
     */
    fun onPwSquareListClick(id: String?, name: String?) {
        // 获取 Map
        val map = HashMap<String, Any>().apply {
            put("device_unique_id", deviceID)
            // Null id or name is skipped, so onPwSquareListClick(null, "x") sends only
            // device_unique_id and name=x.
            if (id != null) {
                put("hy_id", id)
            }
            if (name != null) {
                put("name", name)
            }
        }

        // 调用
        reporter.onEvent("click_btn_square_list", map)
    }

    /* ***************************************************
     * * 用户
     * ****************************************************/

    /**
     * 登录成功
     */
    fun onUserLoginSuccess(userID: String?) {
        // 获取 Map
        val map = HashMap<String, Any>().apply {
            put("device_unique_id", deviceID)
            // user_id is added only when known; a null userID still reports the login, with the
            // device id alone.
            if (userID != null) {
                put("user_id", userID)
            }
        }

        // 调用
        reporter.onEvent("api_login_success", map)
    }

    /* ***************************************************
     * * 其他
     * ****************************************************/

    fun onEvent(eventID: String, map: Map<String, Any?>? = null) {
        // Passes the caller's map, or null, straight to the reporter without adding
        // device_unique_id.
        reporter.onEvent(eventID, map)
    }

}
