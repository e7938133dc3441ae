/*
 * Holds one large JSON response record that Gson fills through the SerializedName keys, and lets
 * that record be passed between Android components as a Parcelable. The outer class carries the
 * flat values plus a list of nested PriceMap entries, and MarkInfo is a separate nested Parcelable
 * made only of strings. In each class, writeToParcel and the Parcel constructor must mirror each
 * other field for field. Data goes from JSON to the object, then into a Parcel, then back out
 * through the CREATOR and the Parcel constructor. Nullable numbers and list elements are framed by
 * an int presence flag, while strings and the string list rely on Parcel's own null encoding.
 */
package com.callenix.app.hy.experience.model.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, which means keys missing from the JSON keep these defaults, while an explicit
 * JSON null still stores null. Some keys differ only in style, such as bespeak_allow as a String
 * and bespeakAllow as an Int, or bespeakMax as a String and bespeak_max as an Int. Each of these
 * is a separate property and a separate parcel slot. As a data class, equals, hashCode and copy
 * cover all of these properties, and copy shares the same list instances.
 */
data class ZhwAccountDetailResponse(
        @SerializedName("accountImgArr")
        var accountImgArr: List<String>? = listOf(),
        @SerializedName("actDetailView")
        var actDetailView: String? = "",
        @SerializedName("app_game_banner")
        var appGameBanner: String? = "",
        @SerializedName("bespeak_allow")
        var bespeak_allow: String? = "",
        @SerializedName("bespeakAllow")
        var bespeakAllow: Int? = 0,
        @SerializedName("bespeakLatest")
        var bespeakLatest: String? = "",
        @SerializedName("bespeakMax")
        var bespeakMax: String? = "",
        @SerializedName("bespeak_max")
        var bespeak_max: Int? = 0,
        @SerializedName("bespeak_min")
        var bespeakMin: Int? = 0,
        @SerializedName("black")
        var black: Int? = 0,
        @SerializedName("buyer_rent_c")
        var buyerRentC: Int? = 0,
        @SerializedName("bzmoney")
        var bzmoney: String? = "",
        @SerializedName("c")
        var c: String? = "",
        @SerializedName("c_rank")
        var cRank: String? = "",
        @SerializedName("card_account")
        var cardAccount: String? = "",    //银行卡
        @SerializedName("card_id")
        var cardId: Int? = 0,
        @SerializedName("card_status")
        var cardStatus: Int? = 0,
        @SerializedName("card_switch")
        var cardSwitch: Int? = 0,        //银行卡开发状态
        @SerializedName("categoryid")
        var categoryid: String? = "",
        @SerializedName("client_flag")
        var clientFlag: String? = "",
        @SerializedName("credit_score")
        var creditScore: String? = "",
        @SerializedName("dingdanLeftTime")
        var dingdanLeftTime: String? = "",
        @SerializedName("dingdanLeftTime2")
        var dingdanLeftTime2: String? = "",
        @SerializedName("discountMoney")
        var discountMoney: Double? = 0.0,
        @SerializedName("dw")
        var dw: String? = "",
        @SerializedName("dwk")
        var dwk: String? = "",
        @SerializedName("em")
        var em: String? = "",
        @SerializedName("ft")
        var ft: String? = "",
        @SerializedName("game_name")
        var gameName: String? = "",
        @SerializedName("game_server_name")
        var gameServerName: String? = "",
        @SerializedName("game_server_name_new")
        var gameServerNameNew: String? = "",
        @SerializedName("game_status")
        var gameStatus: String? = "",
        @SerializedName("game_xdzt")
        var gameXdzt: Int? = 0,
        @SerializedName("game_zone_name")
        var gameZoneName: String? = "",
        @SerializedName("gid")
        var gid: String? = "",
        @SerializedName("gsid")
        var gsid: String? = "",
        @SerializedName("hao_top")
        var haoTop: String? = "",
        @SerializedName("hao_top_id")
        var haoTopId: String? = "",
        @SerializedName("haoZtMap")
        var haoZtMap: String? = "",
        @SerializedName("have_shop_hb")
        var haveShopHb: Int? = 0,        //是否有店铺红包
        @SerializedName("hzq")
        var hzq: String? = "",
        @SerializedName("id")
        var id: String? = "",        //小号 ID
        @SerializedName("imgurl")
        var imgurl: String? = "",
        @SerializedName("imgurl2")
        var imgurl2: String? = "",
        @SerializedName("insure_id")
        var insureId: String? = "",
        @SerializedName("isCollect")
        var isCollect: Int? = 0,
        @SerializedName("isTejia")
        var isTejia: Int? = 0,
        @SerializedName("jkx_mhs")
        var jkxMhs: String? = "",
        @SerializedName("jkx_userdj")
        var jkxUserdj: String? = "",
        @SerializedName("jsm")
        var jsm: String? = "",
        @SerializedName("login_mode")
        var loginMode: String? = "",
        @SerializedName("markCount")
        var markCount: String? = "",
        @SerializedName("million_tag")
        var millionTag: Int? = 0,
        @SerializedName("notInRentTime")
        var notInRentTime: Int? = 0,
        @SerializedName("offline")
        var offline: Int? = 0,
        @SerializedName("oms1")
        var oms1: String? = "",
        @SerializedName("oms2")
        var oms2: String? = "",
        @SerializedName("p10")
        var p10: String? = "",
        @SerializedName("p168")
        var p168: String? = "",
        @SerializedName("p24")
        var p24: String? = "",
        @SerializedName("p5")
        var p5: String? = "",
        @SerializedName("p720")
        var p720: String? = "",
        @SerializedName("p8")
        var p8: String? = "",
        @SerializedName("pf")
        var pf: String? = "",
        @SerializedName("pid")
        var pid: String? = "",
        @SerializedName("pmoney")
        var pmoney: String? = "",
        @SerializedName("pn")
        var pn: String? = "",
        @SerializedName("priceMap")
        var priceMap: List<PriceMap>? = emptyList(),
        @SerializedName("qualifying_allow")
        var qualifyingAllow: String? = "",
        @SerializedName("questionImg")
        var questionImg: String? = "",
        @SerializedName("quick_login_status")
        var quickLoginStatus: String? = "",
        @SerializedName("rank_top")
        var rankTop: String? = "",
        @SerializedName("rent_baseline")
        var rentBaseline: String? = "",
        @SerializedName("rentMorningHours")
        var rentMorningHours: Int? = 0,
        @SerializedName("rentMorningStart")
        var rentMorningStart: Int? = 0,
        @SerializedName("rentMorningStartAllow")
        var rentMorningStartAllow: Int? = 0,
        @SerializedName("rentNightHours")
        var rentNightHours: Int? = 0,
        @SerializedName("rentNightStart")
        var rentNightStart: Int? = 0,
        @SerializedName("revoke")
        var revoke: String? = "",
        @SerializedName("sale_level")
        var saleLevel: String? = "",
        @SerializedName("sc")
        var sc: String? = "",
        @SerializedName("share_url")
        var shareUrl: String? = "",
        @SerializedName("shfs")
        var shfs: String? = "",
        @SerializedName("szq")
        var szq: String? = "",
        @SerializedName("tips")
        var tips: String? = "",
        @SerializedName("userid")
        var userid: String? = "",
        @SerializedName("wzry_server_id")
        var wzryServerId: String? = "",
        @SerializedName("youxi")
        var youxi: String? = "",
        @SerializedName("yx")
        var yx: String? = "",
        @SerializedName("yxqu")
        var yxqu: String? = "",
        @SerializedName("zhima_switch")
        var zhimaSwitch: String? = "",
        @SerializedName("zt")
        var zt: String? = ""
) : Parcelable {


    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // The outer flag was 1, so the next int is the number of list slots written by
                // writeToParcel. An empty list writes 1 then 0 and comes back as an empty list,
                // not as null.
                val size = parcel.readInt()
                val mutableList = ArrayList<PriceMap?>(size)
                for (i in 0 until size) {
                    // Each slot has its own presence flag. For flag 1, PriceMap(parcel) consumes
                    // exactly that entry's five fields: int flag and id, money, name, then flagged
                    // time and type. For flag 0, nothing more is read for that slot.
                    mutableList.add(if (parcel.readInt() != 0) {
                        PriceMap(parcel)
                    } else {
                        null
                    })
                }
                // The cast does not check the elements, so a slot written with flag 0 comes back
                // as a null element inside a List<PriceMap>.
                @Suppress("UNCHECKED_CAST")
                (mutableList as List<PriceMap>)
            } else {
                // An outer flag of 0 means the list was null when written, so it is restored as
                // null rather than as the emptyList default.
                null
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {

    }

    // The write order here must match the Parcel constructor read for read. Parcel has no field
    // names, so adding, removing or reordering a property means changing both places at the same
    // position. Otherwise every later value is read from the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList writes a length before the items, or -1 for a null list.
        // createStringArrayList in the constructor turns that back into null or into a list of the
        // same strings.
        parcel.writeStringList(accountImgArr)
        parcel.writeString(actDetailView)
        parcel.writeString(appGameBanner)
        // bespeak_allow is the String property, written directly. The Int property bespeakAllow
        // follows with its own flag, so both slots are always present in the stream.
        parcel.writeString(bespeak_allow)
        // Nullable Int framing: a value of 5 writes the ints 1 and 5, while null writes the single
        // int 0. The constructor's readInt() != 0 check relies on exactly this shape.
        if (bespeakAllow != null) {
            parcel.writeInt(1)
            // The !! is needed because a var class property cannot be smart cast after the null
            // check. It is not null at this point, since the branch just tested it.
            parcel.writeInt(bespeakAllow!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bespeakLatest)
        parcel.writeString(bespeakMax)
        // bespeak_max is the Int counterpart of the String bespeakMax written just above, and it
        // takes the eighth constructor parameter position.
        if (bespeak_max != null) {
            parcel.writeInt(1)
            parcel.writeInt(bespeak_max!!)
        } else {
            parcel.writeInt(0)
        }
        // The property bespeakMin maps to the JSON key bespeak_min. Its parcel slot sits between
        // bespeak_max and black, in declaration order.
        if (bespeakMin != null) {
            parcel.writeInt(1)
            parcel.writeInt(bespeakMin!!)
        } else {
            parcel.writeInt(0)
        }
        if (black != null) {
            parcel.writeInt(1)
            parcel.writeInt(black!!)
        } else {
            parcel.writeInt(0)
        }
        if (buyerRentC != null) {
            parcel.writeInt(1)
            parcel.writeInt(buyerRentC!!)
        } else {
            parcel.writeInt(0)
        }
        // Strings go straight to writeString, which encodes null itself, so no presence flag is
        // written. readString on the reading side returns null for those slots.
        parcel.writeString(bzmoney)
        parcel.writeString(c)
        parcel.writeString(cRank)
        parcel.writeString(cardAccount)
        // cardId, cardStatus and cardSwitch are three consecutive flagged ints, matching the three
        // consecutive flagged reads after the cardAccount string.
        if (cardId != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardId!!)
        } else {
            parcel.writeInt(0)
        }
        if (cardStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardStatus!!)
        } else {
            parcel.writeInt(0)
        }
        if (cardSwitch != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardSwitch!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(categoryid)
        parcel.writeString(clientFlag)
        parcel.writeString(creditScore)
        parcel.writeString(dingdanLeftTime)
        parcel.writeString(dingdanLeftTime2)
        // discountMoney is the only Double here. It uses the same int flag followed by
        // writeDouble, so 12.5 writes the int 1 then the double 12.5, and the reader pairs this
        // with readDouble.
        if (discountMoney != null) {
            parcel.writeInt(1)
            parcel.writeDouble(discountMoney!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dw)
        parcel.writeString(dwk)
        parcel.writeString(em)
        parcel.writeString(ft)
        parcel.writeString(gameName)
        parcel.writeString(gameServerName)
        parcel.writeString(gameServerNameNew)
        parcel.writeString(gameStatus)
        // gameXdzt is the single flagged int between the eight strings ending at gameStatus and
        // the six strings starting at gameZoneName.
        if (gameXdzt != null) {
            parcel.writeInt(1)
            parcel.writeInt(gameXdzt!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(gameZoneName)
        parcel.writeString(gid)
        parcel.writeString(gsid)
        parcel.writeString(haoTop)
        parcel.writeString(haoTopId)
        parcel.writeString(haoZtMap)
        // haveShopHb sits between haoZtMap and hzq, and the reader expects one flagged int at
        // exactly this point.
        if (haveShopHb != null) {
            parcel.writeInt(1)
            parcel.writeInt(haveShopHb!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hzq)
        parcel.writeString(id)
        parcel.writeString(imgurl)
        parcel.writeString(imgurl2)
        parcel.writeString(insureId)
        // isCollect and isTejia form another adjacent pair of flagged ints that the constructor
        // reads back to back.
        if (isCollect != null) {
            parcel.writeInt(1)
            parcel.writeInt(isCollect!!)
        } else {
            parcel.writeInt(0)
        }
        if (isTejia != null) {
            parcel.writeInt(1)
            parcel.writeInt(isTejia!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(jkxMhs)
        parcel.writeString(jkxUserdj)
        parcel.writeString(jsm)
        parcel.writeString(loginMode)
        parcel.writeString(markCount)
        // millionTag, notInRentTime and offline are three consecutive flagged ints following the
        // five strings that end at markCount.
        if (millionTag != null) {
            parcel.writeInt(1)
            parcel.writeInt(millionTag!!)
        } else {
            parcel.writeInt(0)
        }
        if (notInRentTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(notInRentTime!!)
        } else {
            parcel.writeInt(0)
        }
        if (offline != null) {
            parcel.writeInt(1)
            parcel.writeInt(offline!!)
        } else {
            parcel.writeInt(0)
        }
        // Twelve strings run from oms1 to pn. The constructor reads twelve readString calls in the
        // same order before reaching the priceMap block.
        parcel.writeString(oms1)
        parcel.writeString(oms2)
        parcel.writeString(p10)
        parcel.writeString(p168)
        parcel.writeString(p24)
        parcel.writeString(p5)
        parcel.writeString(p720)
        parcel.writeString(p8)
        parcel.writeString(pf)
        parcel.writeString(pid)
        parcel.writeString(pmoney)
        parcel.writeString(pn)
        // List framing: a list holding one entry followed by a null writes 1, 2, 1, the entry's
        // fields, then 0. The first 1 marks the list as present, and the 2 is its size.
        if (priceMap != null) {
            parcel.writeInt(1)
            parcel.writeInt(priceMap!!.size)
            // The loop variable shadows the priceMap property, so inside the loop priceMap refers
            // to a single element and not to the list.
            for (priceMap in priceMap!!) {
                // Elements are checked for null here as well, even though the list type does not
                // allow null elements. This keeps the per-slot flag format that the constructor
                // reads.
                if (priceMap != null) {
                    parcel.writeInt(1)
                    // The nested writer emits only the entry's own fields. The presence flag
                    // written just before it belongs to this outer loop.
                    priceMap.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            // A null list writes only the 0 flag, with no size, so the reader must not try to read
            // a size in that case.
            parcel.writeInt(0)
        }
        parcel.writeString(qualifyingAllow)
        parcel.writeString(questionImg)
        parcel.writeString(quickLoginStatus)
        parcel.writeString(rankTop)
        parcel.writeString(rentBaseline)
        // The five rent-related ints are written as flagged values in this order, matching the
        // five consecutive flagged reads after the rentBaseline string.
        if (rentMorningHours != null) {
            parcel.writeInt(1)
            parcel.writeInt(rentMorningHours!!)
        } else {
            parcel.writeInt(0)
        }
        if (rentMorningStart != null) {
            parcel.writeInt(1)
            parcel.writeInt(rentMorningStart!!)
        } else {
            parcel.writeInt(0)
        }
        if (rentMorningStartAllow != null) {
            parcel.writeInt(1)
            parcel.writeInt(rentMorningStartAllow!!)
        } else {
            parcel.writeInt(0)
        }
        if (rentNightHours != null) {
            parcel.writeInt(1)
            parcel.writeInt(rentNightHours!!)
        } else {
            parcel.writeInt(0)
        }
        if (rentNightStart != null) {
            parcel.writeInt(1)
            parcel.writeInt(rentNightStart!!)
        } else {
            parcel.writeInt(0)
        }
        // These fourteen strings, from revoke to zt, close the stream and match the final fourteen
        // readString calls in the constructor.
        parcel.writeString(revoke)
        parcel.writeString(saleLevel)
        parcel.writeString(sc)
        parcel.writeString(shareUrl)
        parcel.writeString(shfs)
        parcel.writeString(szq)
        parcel.writeString(tips)
        parcel.writeString(userid)
        parcel.writeString(wzryServerId)
        parcel.writeString(youxi)
        parcel.writeString(yx)
        parcel.writeString(yxqu)
        parcel.writeString(zhimaSwitch)
        parcel.writeString(zt)

    }

    // Returning 0 reports that no file descriptors are stored in the parcel, which holds for the
    // ints, doubles and strings written here.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR becomes a static field called CREATOR on the outer class.
    // Android's Parcelable lookup finds the factory through that field.
    companion object CREATOR : Parcelable.Creator<ZhwAccountDetailResponse> {
        /**
         * This delegates to the secondary constructor, so all reading logic stays in that one
         * place.
         */
        override fun createFromParcel(parcel: Parcel): ZhwAccountDetailResponse {
            return ZhwAccountDetailResponse(parcel)
        }

        /**
         * This returns an array of the requested size filled with nulls, which the framework uses
         * when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<ZhwAccountDetailResponse?> {
            return arrayOfNulls(size)
        }
    }


    // One entry of the priceMap list. Its id, time and type are nullable Ints and follow the same
    // flag framing as the outer class, while money and name are plain strings.
    data class PriceMap(
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("money")
            var money: String? = "",
            @SerializedName("name")
            var name: String? = "",
            @SerializedName("time")
            var time: Int? = 0,
            @SerializedName("type")
            var type: Int? = 0
    ) : Parcelable {

        /**
         * The read order is id, money, name, time, type. The outer constructor also calls this
         * directly for each list slot whose flag is 1.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null)


        /**
         * This writes the five fields with no leading flag of its own. When nested, the outer
         * writeToParcel adds the per-element flag before calling this.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            // For example, an id of 3 writes the ints 1 and 3, while a null id writes only 0.
            if (id != null) {
                parcel.writeInt(1)
                parcel.writeInt(id!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(money)
            parcel.writeString(name)
            // time and type are the last two flagged ints. After type, the outer reader continues
            // with the next list slot or the next outer field.
            if (time != null) {
                parcel.writeInt(1)
                parcel.writeInt(time!!)
            } else {
                parcel.writeInt(0)
            }
            if (type != null) {
                parcel.writeInt(1)
                parcel.writeInt(type!!)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * This returns 0 because no file descriptors are written by this class either.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This is the static CREATOR for PriceMap when it is parcelled on its own. The outer class
         * does not go through it for list entries.
         */
        companion object CREATOR : Parcelable.Creator<PriceMap> {
            override fun createFromParcel(parcel: Parcel): PriceMap {
                return PriceMap(parcel)
            }

            /**
             * This gives a null-filled array of the given size.
             */
            override fun newArray(size: Int): Array<PriceMap?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A record of nine nullable strings. Because they are all strings, its parcel form is nine
    // writeString calls with no presence flags.
    data class MarkInfo(
            @SerializedName("did")
            var did: String? = "",
            @SerializedName("f")
            var f: String? = "",
            @SerializedName("game_id")
            var gameId: String? = "",
            @SerializedName("head_img")
            var headImg: String? = "",
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("n")
            var n: String? = "",
            @SerializedName("pn")
            var pn: String? =  "",
            @SerializedName("t")
            var t: String? =  "",        //评价时间
            @SerializedName("userid")
            var userid: String? = ""
    ) : Parcelable {
        /**
         * The nine readString calls follow the declaration order did through userid, and they must
         * stay in step with writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        /**
         * This writes the fields in the same order the constructor reads them. A null field is
         * written as a null string and comes back as null, not as the empty-string default.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(did)
            parcel.writeString(f)
            parcel.writeString(gameId)
            parcel.writeString(headImg)
            parcel.writeString(id)
            parcel.writeString(n)
            parcel.writeString(pn)
            parcel.writeString(t)
            parcel.writeString(userid)
        }

        /**
         * This returns 0 because only strings are stored, with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This is the static CREATOR lookup for MarkInfo. createFromParcel delegates to the Parcel
         * constructor, and newArray returns a null-filled array.
         */
        companion object CREATOR : Parcelable.Creator<MarkInfo> {
            override fun createFromParcel(parcel: Parcel): MarkInfo {
                return MarkInfo(parcel)
            }

            override fun newArray(size: Int): Array<MarkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
