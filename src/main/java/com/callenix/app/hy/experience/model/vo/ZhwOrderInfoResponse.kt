/*
 * Holds one order record as Gson parses it from a JSON response, with each property bound to its
 * JSON key through @SerializedName rather than through its Kotlin name. The outer class carries
 * flat scalar fields and four nested holder types that Gson fills from nested objects and arrays:
 * rent_rows into RentRow, tsList into Ts, tsTypeList into TsType, and kf_pingjia into KfPingjia,
 * while each Ts holds a PlatDealInfo in turn. Nothing here runs logic; callers read the properties
 * after parsing, and every property is a mutable var, so any holder of an instance can change it.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses. A key absent from the JSON therefore keeps its default: "" for a string, an empty
 * list, or a fresh Any or nested instance. A key sent as explicit null overwrites the default with
 * null, which is why every type is nullable. Gson's string adapter also accepts JSON numbers and
 * booleans, so a numeric order_status such as 3 arrives as "3". Fields typed Any or List<Any?>
 * receive generic values, with objects as maps, arrays as lists and numbers as Double, so readers
 * must cast them.
 */
data class ZhwOrderInfoResponse(
    @SerializedName("act_id")
    var actId: String? = "",
    @SerializedName("add_from")
    var addFrom: String? = "",
    @SerializedName("auto_login")
    var autoLogin: String? = "",
    @SerializedName("buyerAppraise")
    var buyerAppraise: Any? = Any(),
    @SerializedName("bzmoney")
    var bzmoney: String? = "",
    @SerializedName("bzmoney_return")
    var bzmoneyReturn: String? = "",
    @SerializedName("c_rank")
    var cRank: String? = "",
    @SerializedName("card_account")
    var cardAccount: String? = "",
    @SerializedName("card_money")
    var cardMoney: String? = "",
    @SerializedName("categoryid")
    var categoryid: String? = "",
    @SerializedName("client_flag")
    var clientFlag: String? = "",
    @SerializedName("complainId")
    var complainId: String? = "",
    @SerializedName("curTime")
    var curTime: String? = "",
    @SerializedName("em")
    var em: String? = "",
    @SerializedName("etimer")
    var etimer: String? = "",
    @SerializedName("fast_token")
    var fastToken: String? = "",
    @SerializedName("game_id")
    var gameId: String? = "",
    @SerializedName("game_name")
    var gameName: String? = "",
    @SerializedName("game_package_name_ios")
    var gamePackageNameIos: String? = "",
    @SerializedName("game_server_name")
    var gameServerName: String? = "",
    @SerializedName("game_zone_name")
    var gameZoneName: String? = "",
    @SerializedName("gameid")
    var gameid: String? = "",
    @SerializedName("gid")
    var gid: String? = "",
    @SerializedName("hao_top")
    var haoTop: String? = "",
    @SerializedName("hongbao_use_money")
    var hongbaoUseMoney: String? = "",
    @SerializedName("huserid")
    var huserid: String? = "",
    @SerializedName("hzq")
    var hzq: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("im_link")
    var imLink: String? = "",
    @SerializedName("im_link_err")
    var imLinkErr: String? = "",
    @SerializedName("imgurl")
    var imgurl: String? = "",
    @SerializedName("insure_id")
    var insureId: String? = "",
    @SerializedName("is_guard")
    var isGuard: String? = "",
    @SerializedName("isTejia")
    var isTejia: String? = "",
    @SerializedName("jkx_userdj")
    var jkxUserdj: String? = "",
    @SerializedName("jsm")
    var jsm: String? = "",
    @SerializedName("kf_pingjia")
    var kfPingjia: KfPingjia? = KfPingjia(),
    @SerializedName("mm")
    var mm: String? = "",
    @SerializedName("offline")
    var offline: String? = "",
    @SerializedName("order_game_test")
    var orderGameTest: String? = "",
    @SerializedName("order_start")
    var orderStart: String? = "",
    @SerializedName("order_status")
    var orderStatus: String? = "",
    @SerializedName("order_time")
    var orderTime: String? = "",
    @SerializedName("p10")
    var p10: String? = "",
    @SerializedName("p168")
    var p168: String? = "",
    @SerializedName("p24")
    var p24: String? = "",
    @SerializedName("p8")
    var p8: String? = "",
    @SerializedName("pj")
    var pj: String? = "",
    @SerializedName("pm")
    var pm: Double? = 0.0,
    @SerializedName("pmoney")
    var pmoney: String? = "",
    @SerializedName("pn")
    var pn: String? = "",
    @SerializedName("qualifying_allow")
    var qualifyingAllow: String? = "",
    @SerializedName("quick_login_status")
    var quickLoginStatus: String? = "",
    @SerializedName("relet_rows")
    var reletRows: List<Any?>? = listOf(),
    @SerializedName("remain_time")
    var remainTime: String? = "",
    @SerializedName("remote_qq")
    var remoteQq: String? = "",
    @SerializedName("rent_give_list")
    var rentGiveList: List<Any?>? = listOf(),
    @SerializedName("rent_hours")
    var rentHours: String? = "",
    @SerializedName("rent_rows")
    var rentRows: List<RentRow>? = listOf(),
    @SerializedName("rent_type")
    var rentType: String? = "",
    @SerializedName("rent_way")
    var rentWay: String? = "",
    @SerializedName("salerAppraise")
    var salerAppraise: Any? = Any(),
    @SerializedName("sandbox_login")
    var sandboxLogin: String? = "",
    @SerializedName("sc")
    var sc: String? = "",
    @SerializedName("server_id")
    var serverId: String? = "",
    @SerializedName("server_name")
    var serverName: String? = "",
    @SerializedName("shfs")
    var shfs: String? = "",
    @SerializedName("showCancelComplain")
    var showCancelComplain: String? = "",
    @SerializedName("shs_n")
    var shsN: String? = "",
    @SerializedName("statusMap")
    var statusMap: String? = "",
    @SerializedName("stimer")
    var stimer: String? = "",
    @SerializedName("szq")
    var szq: String? = "",
    @SerializedName("ts")
    var ts: String? = "",
    @SerializedName("tsList")
    var tsList: List<Ts>? = listOf(),
    @SerializedName("tsTypeList")
    var tsTypeList: List<TsType>? = listOf(),
    @SerializedName("tslb")
    var tslb: String? = "",
    @SerializedName("unlock_code")
    var unlockCode: String? = "",
    @SerializedName("userid")
    var userid: String? = "",
    @SerializedName("yx")
    var yx: String? = "",
    @SerializedName("zh")
    var zh: String? = "",
    @SerializedName("zone_id")
    var zoneId: String? = "",
    @SerializedName("zone_name")
    var zoneName: String? = ""
) {
    // Wraps the kf_pingjia object. Its status stays a string whatever JSON scalar the server
    // sends. A missing kf_pingjia key leaves the outer default instance, whose status is "".
    data class KfPingjia(
        @SerializedName("status")
        var status: String? = ""
    )

    // One element of rent_rows. Numeric-looking values such as hours_num, num and price are kept
    // as strings, so callers must parse them before doing arithmetic. A JSON price of 12.5 is read
    // as "12.5", and a non-numeric value only fails at that later parse, not during
    // deserialization.
    data class RentRow(
        @SerializedName("hours_num")
        var hoursNum: String? = "",
        @SerializedName("num")
        var num: String? = "",
        @SerializedName("price")
        var price: String? = "",
        @SerializedName("share_card")
        var shareCard: String? = "",
        @SerializedName("type")
        var type: String? = ""
    )

    // One entry of tsTypeList. needShowImg is the only Int here, so a value such as 1.5 or text
    // that is not a number makes Gson throw while parsing the whole response. needShowKF, being a
    // string, accepts any scalar.
    data class TsType(
        @SerializedName("dict_id")
        var dictId: String? = "",
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("item_name")
        var itemName: String? = "",
        @SerializedName("item_value")
        var itemValue: String? = "",
        @SerializedName("needShowImg")
        var needShowImg: Int? = 0,
        @SerializedName("needShowKF")
        var needShowKF: String? = "",
        @SerializedName("ts_class")
        var tsClass: String? = "",
        @SerializedName("ts_faq_content")
        var tsFaqContent: String? = ""
    )

    // One element of tsList, mixing string fields with many Any fields that hold whatever generic
    // value Gson produced. The generated equals and hashCode cover every field, and a default
    // Any() compares by identity. Two Ts built only from defaults are therefore unequal, whereas
    // fields Gson filled with maps or lists compare by content.
    data class Ts(
        @SerializedName("admin")
        var admin: Any? = Any(),
        @SerializedName("buserid")
        var buserid: String? = "",
        @SerializedName("buyer_deal_status")
        var buyerDealStatus: String? = "",
        @SerializedName("ct")
        var ct: Any? = Any(),
        @SerializedName("ctstart")
        var ctstart: Any? = Any(),
        @SerializedName("did")
        var did: String? = "",
        @SerializedName("huserid")
        var huserid: String? = "",
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("imgurl")
        var imgurl: String? = "",
        @SerializedName("imgurls")
        var imgurls: Any? = Any(),
        @SerializedName("is_lock")
        var isLock: Any? = Any(),
        @SerializedName("iseffective")
        var iseffective: Any? = Any(),
        @SerializedName("lb")
        var lb: String? = "",
        @SerializedName("lb_sub")
        var lbSub: String? = "",
        @SerializedName("lx")
        var lx: String? = "",
        @SerializedName("ly")
        var ly: Any? = Any(),
        @SerializedName("plat_deal_info")
        var platDealInfo: PlatDealInfo? = PlatDealInfo(),
        @SerializedName("plat_involve")
        var platInvolve: String? = "",
        @SerializedName("plat_involve_remark")
        var platInvolveRemark: Any? = Any(),
        @SerializedName("plat_involve_time")
        var platInvolveTime: Any? = Any(),
        @SerializedName("re")
        var re: String? = "",
        @SerializedName("ruserid")
        var ruserid: String? = "",
        @SerializedName("seller_deal_st")
        var sellerDealSt: Any? = Any(),
        @SerializedName("seller_deal_status")
        var sellerDealStatus: String? = "",
        @SerializedName("t")
        var t: String? = "",
        @SerializedName("ts_deal_type")
        var tsDealType: String? = "",
        @SerializedName("type")
        var type: String? = "",
        @SerializedName("userid")
        var userid: String? = "",
        @SerializedName("zt")
        var zt: String? = ""
    ) {
        // Both fields are Any, so after parsing they hold whatever Gson's generic adapter produced
        // for those keys: a map, list, string, Double, boolean or null. A missing plat_deal_info
        // key leaves the enclosing Ts with a default PlatDealInfo whose fields are bare Any
        // instances rather than null.
        data class PlatDealInfo(
            @SerializedName("jkx_saler_sm")
            var jkxSalerSm: Any? = Any(),
            @SerializedName("jkx_sm")
            var jkxSm: Any? = Any()
        )
    }
}
