/*
 * Gson maps a game filter JSON payload into nested data classes: a list of advanced filter groups,
 * each with its options, one new_filter object of integer settings, and several flat lists of
 * ZhwFilter options. Every field is nullable and has a default, so a missing key keeps its default
 * while an explicit JSON null still yields null.
 */
package com.callenix.app.hy.experience.model.vo

import com.google.gson.annotations.SerializedName

/**
 * shfs is typed List<Any>, so Gson fills it with generic values such as maps or strings rather
 * than ZhwFilter objects.
 */
data class ZhwGameFilterResponse(
    @SerializedName("advanced_filter")
    var advancedFilter: List<AdvancedFilter>? = emptyList(),
    @SerializedName("new_filter")
    var newFilter: NewFilter? = NewFilter(),
    @SerializedName("offlineSwitch")
    var offlineSwitch: Int? = 0,
    @SerializedName("price")
    var price: List<ZhwFilter>? = emptyList(),
    @SerializedName("pws")
    var pws: List<ZhwFilter>? = emptyList(),
    @SerializedName("shfs")
    var shfs: List<Any>? = emptyList(),
    @SerializedName("tsfw")
    var tsfw: List<ZhwFilter>? = emptyList(),
    @SerializedName("zhpt")
    var zhpt: List<ZhwFilter>? = emptyList(),
    @SerializedName("zhzt")
    var zhzt: List<ZhwFilter>? = emptyList(),
    @SerializedName("zone")
    var zone: List<ZhwFilter>? = emptyList()
) {
    /**
     * multiChoose and seq are kept as the strings sent, not converted to booleans or numbers.
     */
    data class AdvancedFilter(
        @SerializedName("dataList")
        var dataList: List<Data>? = emptyList(),
        @SerializedName("dt_name")
        var dtName: String? = "",
        @SerializedName("id")
        var id: String? = "",
        @SerializedName("multi_choose")
        var multiChoose: String? = "",
        @SerializedName("seq")
        var seq: String? = ""
    ) {
        /**
         * One selectable option inside an advanced filter group.
         */
        data class Data(
            @SerializedName("data_name")
            var dataName: String? = "",
            @SerializedName("first_letter")
            var firstLetter: String? = "",
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("seq")
            var seq: String? = ""
        )
    }

    /**
     * Each integer defaults to 0, so an absent pmin or pmax reads as 0 rather than as unset.
     */
    data class NewFilter(
        @SerializedName("deposit")
        var deposit: Int? = 0,
        @SerializedName("hao_status")
        var haoStatus: Int? = 0,
        @SerializedName("pmax")
        var pmax: Int? = 0,
        @SerializedName("pmin")
        var pmin: Int? = 0
    )
}
