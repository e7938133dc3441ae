/*
 * Builds H5 page URLs by joining the base from getBASE with a page path and query parameters. Most
 * builders add a time parameter from System.currentTimeMillis, and share builders add isShare=1.
 * The var fields are computed once, when the companion initialises, while the functions and
 * getters call getBASE every time.
 */
package com.callenix.app.libbase.misc

class WebViewPath private constructor() {

    companion object {

        private const val BASE_TEST = "http://test6.webapp.example/"

        private const val BASE_ONLINE = "http://h5.webapp.example/"

        private const val BASE_PRO_ONLINE = "http://uat.h5.webapp.example/"

        var RENT_ORDER_DETAIL = getBASE() + "zh-order-detail"//跳转到订单详情
        var PEIWAN_ORDER_DETAIL = getBASE() + "pw-order-detail"//跳转到订单详情
        const val DYNAMIC_DETAIL_PATH = "post-detail"  //内容分享路径
        var PUBG_URL = getBASE() + "role-unbind"
        var MATCH_URL = getBASE() + "game-detail"
        const val SHARE_PW_PATH = "pw-share"
        const val SHARE_GAME_DETAIL_PATH = "game-info-detail-share"  //游戏详情分享路径
        const val VIDEO_DETAIL_PATH = "video-detail"
        const val COMMENT_DETAIL = "comment-detail"
        const val OPEN_WEB_VIEW_CACHE = false

        @JvmStatic
        fun getPWShareURL(id: Long?): String = getBASE() + "pw-share?id=" + id + "&isShare=1" + "&time=" + System.currentTimeMillis()


        //陪玩客服
        @JvmStatic
        fun getPeiwanCustomerService(): String =
            getBASE() + "customer-service?type=2" +
                    "&time=" + System.currentTimeMillis()

        @JvmStatic
        fun getHYCustomerService(): String =
            getBASE() + "customer-service?type=3" +
                    "&time=" + System.currentTimeMillis()

        /**
         * Returns null for null input. Otherwise it adds isShare=1 after ? or &, depending on
         * whether a query is already present. For example, "a/b" becomes "a/b?isShare=1" and
         * "a?id=3" becomes "a?id=3&isShare=1".
         */
        @JvmStatic
        fun getShareURL(url: String?): String? {
            if (url == null) {
                return null
            }
            return if (!url.contains("?"))
                "$url?isShare=1"
            else
                "$url&isShare=1"
        }

        /**
         * Returns BASE_ONLINE. getShareGameDetail skips this method and joins BASE_ONLINE
         * directly.
         */
        fun getBASE(): String {
            return BASE_ONLINE
        }

        /**
         * Joins path and id as given, with no encoding; a null path or id becomes the text "null".
         * For example, getUrl("post-detail", "7") gives base + "post-detail?id=7&time=<millis>".
         */
        fun getUrl(path: String?, id: String?): String {
            return getBASE() + path + "?id=" + id + "&time=" + System.currentTimeMillis()
        }

        fun getGoddessCompetition(): String {
            return getBASE() + "goddess-competition"
        }


        fun getActivityGashapon(): String {
            return getBASE() + "activity-gashapon"
        }


        val userAgreement: String
            get() = getBASE() + "user-agreement"

        val privacyPolicy: String
            get() = getBASE() + "policy-privacy"

        fun getMatchUrl(matchID: String?): String {
            return MATCH_URL + "?id=" + matchID + "&time=" + System.currentTimeMillis()
        }

        /**
         * Only true picks video-detail; false and null both give post-detail. The one-argument
         * call resolves to the private overload, not back to this method.
         */
        fun getDynamicDetailShareUrl(dynamicId: String?, hasVideo: Boolean?): String {
            return if (hasVideo == true) {
                getDynamicVideoDetailShareUrl(dynamicId)
            } else {
                getDynamicDetailShareUrl(dynamicId)
            }
        }

        private fun getDynamicDetailShareUrl(dynamicId: String?): String {
            return getBASE() + "post-detail?id=" + dynamicId + "&time=" + System.currentTimeMillis() + "&isShare=1"
        }

        private fun getDynamicVideoDetailShareUrl(dynamicId: String?): String {
            return getBASE() + "video-detail?id=" + dynamicId + "&time=" + System.currentTimeMillis() + "&isShare=1"
        }


        /**
         * Differs from getMyPubgUrl only in type=1 and the added id parameter.
         */
        fun getPubgUrl(userId: String): String {
            return "$PUBG_URL?type=1&id=$userId&time=${System.currentTimeMillis()}"
        }

        fun getMyPubgUrl(): String {
            return "$PUBG_URL?type=0&time=${System.currentTimeMillis()}"
        }

        fun getFansList(): String {
            return getBASE() + "fans-list?time=" + System.currentTimeMillis()
        }

        fun getFollowList(): String {
            return getBASE() + "focus-list?time=" + System.currentTimeMillis()
        }

        fun getFinanceList(): String {
            return getBASE() + "wealth-detail?time=" + System.currentTimeMillis()
        }

        fun getRechargeList(): String {
            return getBASE() + "recharge-record?time=" + System.currentTimeMillis()
        }

        fun getRentCustomerService(): String {
            return getBASE() + "customer-service?type=1&time=" + System.currentTimeMillis()
        }

        fun getRentOrderList(): String {
            return getBASE() + "zh-order?time=" + System.currentTimeMillis()
        }


        fun getPeiwanOrderList(): String {
            return getBASE() + "pw-order?time=" + System.currentTimeMillis()
        }

        fun getRentOrderDetail(orderId: String?): String {
            return RENT_ORDER_DETAIL + "?order_id=" + orderId + "&time=" + System.currentTimeMillis()
        }

        /**
         * Unlike getRentOrderDetail, this adds no time parameter, so repeated calls return the
         * same string.
         */
        fun getPeiwanOrderDetail(orderId: String?): String {
            return PEIWAN_ORDER_DETAIL + "?order_id=" + orderId
        }

        fun getShareGameDetail(gameID: String?): String {
            return "$BASE_ONLINE$SHARE_GAME_DETAIL_PATH?id=$gameID&isShare=1"
        }
    }
}
