/*
 * Holds the shape of a paged account-list JSON response, read and written by Gson through the
 * SerializedName keys. The top-level class carries the paging fields and a list of Account
 * entries, and each Account nests one HaoCRule object. Every property is a nullable var with a
 * default, so a key missing from the JSON keeps its default. A key sent as an explicit null still
 * leaves that property null, so readers must null-check. No logic lives here; mapping and defaults
 * are the whole contract.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use so that absent keys keep these defaults. Here count is a String while page
 * and pageSize are Int, so each key must arrive in a form Gson can read into its declared type. If
 * data is missing it stays an empty list, but if it is null it stays null.
 */
data class ZhwAccountListResponse(
    @SerializedName("count")
    var count: String? = "",
    @SerializedName("data")
    var data: List<Account>? = listOf(),
    @SerializedName("page")
    var page: Int? = 0,
    @SerializedName("pageSize")
    var pageSize: Int? = 0,
    @SerializedName("show_key_rent")
    var showKeyRent: Int? = 0,
    @SerializedName("tmp")
    var tmp: String? = ""
) {
    /**
     * One entry of the data list. As a data class, its equality and hash cover every property
     * here, including the nested HaoCRule, so two entries match only when all their fields match.
     * Most values are Strings, while flags such as offline or maintenanceStatus are Int and
     * isHaveShopHb is Boolean. The JSON key 1_plus cannot be a Kotlin name because it starts with
     * a digit, so SerializedName maps it onto onePlus.
     */
    data class Account(
        @SerializedName("account")
        var account: String? = "",
        @SerializedName("bespeak_allow")
        var bespeakAllow: String? = "",
        @SerializedName("bzmoney")
        var bzmoney: String? = "",
        @SerializedName("c")
        var c: String? = "",
        @SerializedName("c_rank")
        var cRank: String? = "",
        @SerializedName("c_recent_rank")
        var cRecentRank: Int? = 0,
        @SerializedName("charge_mode")
        var chargeMode: String? = "",
        @SerializedName("dwk")
        var dwk: String? = "",
        @SerializedName("em")
        var em: String? = "",
        @SerializedName("free_exp")
        var freeExp: String? = "",
        @SerializedName("ft")
        var ft: String? = "",
        @SerializedName("game_name")
        var gameName: String? = "",
        @SerializedName("game_server_name")
        var gameServerName: String? = "",
        @SerializedName("game_zone_name")
        var gameZoneName: String? = "",
        @SerializedName("gid")
        var gid: String? = "",//游戏id
        @SerializedName("gsid")
        var gsid: String? = "",
        @SerializedName("hao_c_rule")
        var haoCRule: HaoCRule? = HaoCRule(),
        @SerializedName("hao_top")
        var haoTop: String? = "",
        @SerializedName("has_rent_give")
        var hasRentGive: Int? = 0,
        @SerializedName("hzq")
        var hzq: String? = "",
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("imgurl")
        var imgurl: String? = "",//封面地址
        @SerializedName("insure_id")
        var insureId: String? = "",
        @SerializedName("is_have_shop_hb")
        var isHaveShopHb: Boolean? = false,
        @SerializedName("jkx_userdj")
        var jkxUserdj: String? = "",
        @SerializedName("jsm")
        var jsm: String? = "",
        @SerializedName("login_mode")
        var loginMode: String? = "",
        @SerializedName("maintenance_status")
        var maintenanceStatus: Int? = 0,
        @SerializedName("million_tag")
        var millionTag: Int? = 0,
        @SerializedName("offline")
        var offline: Int? = 0,
        @SerializedName("oms1")
        var oms1: String? = "",
        @SerializedName("oms2")
        var oms2: String? = "",
        @SerializedName("p168")
        var p168: String? = "",
        @SerializedName("p5")
        var p5: String? = "",
        @SerializedName("p8")
        var p8: String? = "",
        @SerializedName("pf")
        var pf: String? = "",
        @SerializedName("pid")
        var pid: String? = "",
        @SerializedName("platformBespeakAllow")
        var platformBespeakAllow: String? = "",
        @SerializedName("1_plus")
        var onePlus: String? = "",
        @SerializedName("pmoney")
        var pmoney: String? = "",
        @SerializedName("pn")
        var pn: String? = "",
        @SerializedName("quick_login_status")
        var quickLoginStatus: Int? = 0,
        @SerializedName("rent_allow")
        var rentAllow: String? = "",
        @SerializedName("rent_baseline")
        var rentBaseline: String? = "",
        @SerializedName("rent_give_remark")
        var rentGiveRemark: String? = "",
        @SerializedName("sale_allow")
        var saleAllow: String? = "",
        @SerializedName("sale_amount")
        var saleAmount: String? = "",//价格
        @SerializedName("sc")
        var sc: String? = "",
        @SerializedName("shop_hb_desc")
        var shopHbDesc: String? = "",
        @SerializedName("szq")
        var szq: String? = "",
        @SerializedName("ts_deal_seller")
        var tsDealSeller: String? = "",
        @SerializedName("ts_deal_type")
        var tsDealType: String? = "",
        @SerializedName("userid")
        var userid: String? = "",
        @SerializedName("yx")
        var yx: String? = "",
        @SerializedName("yxqu")
        var yxqu: String? = "",
        @SerializedName("zt")
        var zt: String? = ""
    ) {
        // Nested rule object for the hao_c_rule key. The default makes each Account build its own
        // empty HaoCRule when the key is absent. All of its fields, id, rank and update_time
        // included, are kept as Strings exactly as they arrive, with no parsing.
        data class HaoCRule(
            @SerializedName("adder")
            var adder: String? = "",
            @SerializedName("adder_id")
            var adderId: String? = "",
            @SerializedName("dict_id")
            var dictId: String? = "",
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("item_code")
            var itemCode: String? = "",
            @SerializedName("item_desc")
            var itemDesc: String? = "",
            @SerializedName("item_name")
            var itemName: String? = "",
            @SerializedName("item_value")
            var itemValue: String? = "",
            @SerializedName("rank")
            var rank: String? = "",
            @SerializedName("status")
            var status: String? = "",
            @SerializedName("update_time")
            var updateTime: String? = ""
        )
    }
}
