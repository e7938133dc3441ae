/*
 * Holds one account's game statistics as a Gson-mapped value object and lets it travel between
 * Android components as a Parcelable. The JSON keys come from the SerializedName annotations, and
 * every field is nullable. writeToParcel and the Parcel constructor must walk the twenty fields in
 * the same order: the account name as a string, then each number behind an int presence flag.
 * CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.callenix.app.hy.misc.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class; the defaults are an empty name and zeros, not null.
 */
data class PubgGameData(
        @SerializedName("account_name") var accountName: String? = "",
        @SerializedName("damageDealtPer") var damageDealtPer: Double?  = 0.0,//场均伤害
        @SerializedName("headshotKills") var  headshotKills: Int? = 0,//爆头击杀
        @SerializedName("kd") var  kd: Double? = 0.0,//KD
        @SerializedName("kdProgress") var  kdProgress: Double? = 0.0,
        @SerializedName("kills") var  kills: Int? = 0,//总击杀数
        @SerializedName("killsPer") var  killsPer: Double? = 0.0,//场均击杀
        @SerializedName("mostSurvivalTime") var  mostSurvivalTime: Double? = 0.0,//最长生存时间
        @SerializedName("rankPoints") var  rankPoints: Int? = 0,//排位赛积分
        @SerializedName("rate10") var  rate10: Double? = 0.0,//有效生存率
        @SerializedName("rate10Progress") var  rate10Progress: Double? = 0.0,
        @SerializedName("rateHeadshotKills") var  rateHeadshotKills: Double? = 0.0,//爆头率
        @SerializedName("rateHeadshotKillsProgress") var  rateHeadshotKillsProgress: Double? = 0.0,
        @SerializedName("roundMostKills") var  roundMostKills: Int? = 0,//单局最高击杀
        @SerializedName("roundsPlayed") var  roundsPlayed: Int? = 0,//总场次
        @SerializedName("timeSurvivedPer") var  timeSurvivedPer: Double? = 0.0,//场均存活
        @SerializedName("top10s") var  top10s: Int? = 0,//10排名次数
        @SerializedName("walkDistancePer") var  walkDistancePer: Double? = 0.0,//场均移动
        @SerializedName("winRate") var  winRate: Double? = 0.0,//吃鸡率
        @SerializedName("wins") var  wins: Int? = 0//总吃鸡数

) : Parcelable {
	// Mirrors writeToParcel field by field. For each number it reads a presence flag, and only
	// when the flag is nonzero does it read the value; otherwise the field becomes null. If the
	// value is 1.5, the flag 1 is followed by 1.5; if the value is null, only 0 is read. Any
	// change in order or type here desynchronises every later read.
	constructor(source: Parcel) : this(
		source.readString(),
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readInt() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readInt() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readInt() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readInt() else null,
		if(source.readInt() !==0) source.readInt() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readInt() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readDouble() else null,
		if(source.readInt() !==0) source.readInt() else null
	)

	// Zero means the parcel carries no file descriptors.
	override fun describeContents() = 0

	// Each nullable number is written as a flag followed by its value only when present. This lets
	// null survive the round trip as null instead of being turned into a zero.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Written without a flag because writeString and readString carry null by themselves.
		dest.writeString(accountName)
		// Checks for null by reference identity, which is equivalent to == for a null test.
		dest.writeInt(if(damageDealtPer!==null) 1 else 0)
		if(damageDealtPer!==null) dest.writeDouble(damageDealtPer!!)
		dest.writeInt(if(headshotKills!==null) 1 else 0)
		if(headshotKills!==null) dest.writeInt(headshotKills!!)
		dest.writeInt(if(kd!==null) 1 else 0)
		if(kd!==null) dest.writeDouble(kd!!)
		dest.writeInt(if(kdProgress!==null) 1 else 0)
		if(kdProgress!==null) dest.writeDouble(kdProgress!!)
		dest.writeInt(if(kills!==null) 1 else 0)
		if(kills!==null) dest.writeInt(kills!!)
		dest.writeInt(if(killsPer!==null) 1 else 0)
		if(killsPer!==null) dest.writeDouble(killsPer!!)
		dest.writeInt(if(mostSurvivalTime!==null) 1 else 0)
		if(mostSurvivalTime!==null) dest.writeDouble(mostSurvivalTime!!)
		dest.writeInt(if(rankPoints!==null) 1 else 0)
		if(rankPoints!==null) dest.writeInt(rankPoints!!)
		dest.writeInt(if(rate10!==null) 1 else 0)
		if(rate10!==null) dest.writeDouble(rate10!!)
		dest.writeInt(if(rate10Progress!==null) 1 else 0)
		if(rate10Progress!==null) dest.writeDouble(rate10Progress!!)
		dest.writeInt(if(rateHeadshotKills!==null) 1 else 0)
		if(rateHeadshotKills!==null) dest.writeDouble(rateHeadshotKills!!)
		dest.writeInt(if(rateHeadshotKillsProgress!==null) 1 else 0)
		if(rateHeadshotKillsProgress!==null) dest.writeDouble(rateHeadshotKillsProgress!!)
		dest.writeInt(if(roundMostKills!==null) 1 else 0)
		if(roundMostKills!==null) dest.writeInt(roundMostKills!!)
		dest.writeInt(if(roundsPlayed!==null) 1 else 0)
		if(roundsPlayed!==null) dest.writeInt(roundsPlayed!!)
		dest.writeInt(if(timeSurvivedPer!==null) 1 else 0)
		if(timeSurvivedPer!==null) dest.writeDouble(timeSurvivedPer!!)
		dest.writeInt(if(top10s!==null) 1 else 0)
		if(top10s!==null) dest.writeInt(top10s!!)
		dest.writeInt(if(walkDistancePer!==null) 1 else 0)
		if(walkDistancePer!==null) dest.writeDouble(walkDistancePer!!)
		dest.writeInt(if(winRate!==null) 1 else 0)
		if(winRate!==null) dest.writeDouble(winRate!!)
		dest.writeInt(if(wins!==null) 1 else 0)
		if(wins!==null) dest.writeInt(wins!!)
	}

	// Android finds CREATOR by name as a static field, which @JvmField provides.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PubgGameData> = object : Parcelable.Creator<PubgGameData> {
			// Delegates to the Parcel constructor, which reads the fields in the order
			// writeToParcel wrote them.
			override fun createFromParcel(source: Parcel): PubgGameData = PubgGameData(source)
			// Returns an array of nulls of the requested size, for the framework to fill.
			override fun newArray(size: Int): Array<PubgGameData?> = arrayOfNulls(size)
		}
	}
}
