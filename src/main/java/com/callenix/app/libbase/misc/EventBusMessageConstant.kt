package com.callenix.app.libbase.misc

/**
 * Codes must stay unique, since subscribers branch on eventCode alone to tell events apart.
 */
class EventBusMessageConstant private constructor() {

    companion object {

        /**
         * 发送MainAcitivity的Page Selected的Position事件
         * */
        const val CODE_ON_MAIN_ACTIVITY_PAGE_SELECTED = 2

        /**
         * 发送 HomePageFragment的 Page Selected的Position事件
         * */
        const val CODE_ON_HOME_PAGE_SELECTED = 1
        /**
         * 发送 WHYueWanFragment的 Page Selected的Position事件
         * */
        const val CODE_ON_YUEWAN_PAGE_SELECTED = 4

        /**
         * 发送 卡券的全选的post方法
         * */
        const val CODE_CARD_FILTE_CLICK = 5
        /**
         * 结束订单详情界面
         * */
        const val CODE_FINISH_ORDER_ACTIVITY = 6
    }
}
