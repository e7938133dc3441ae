/*
 * Holds one page of a match schedule that Gson reads from JSON, with each @SerializedName key
 * mapped to a property. The data nests as page, then day, then tournament type, then round, then
 * the two teams of a round. Each class is a @Parcelize data class, so a page or any nested part
 * can be put in a Bundle or Intent. Every property has a default, so keys missing from the JSON
 * keep that default, while an explicit JSON null still sets null.
 */
package com.callenix.app.hy.home.model.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * perPage is a String while curPage, total and totalPage are Ints, so comparing them needs a
 * conversion first. The list and each of its elements may be null.
 */
@Parcelize
data class MatchTotal(
        @SerializedName("curPage")
        var curPage: Int? = 0,
        @SerializedName("list")
        var list: List<MatchDaily?>? = listOf(),
        @SerializedName("per_page")
        var perPage: String? = "",
        @SerializedName("total")
        var total: Int? = 0,
        @SerializedName("totalPage")
        var totalPage: Int? = 0
) : Parcelable {


    /**
     * Groups one day's tournament types; time and week are stored as received and are not parsed
     * here.
     */
    @Parcelize
    data class MatchDaily(
            @SerializedName("list")
            var list: List<MatchType?>? = listOf(),
            @SerializedName("time")
            var time: String? = "",
            @SerializedName("week")
            var week: Int? = 0
    ) : Parcelable {


        /**
         * matchDate stays a plain String here and is not parsed into a date.
         */
        @Parcelize
        data class MatchType(
                @SerializedName("img_url")
                var imgUrl: String? = "",
                @SerializedName("list")
                var list: List<MatchRound?>? = listOf(),
                @SerializedName("match_date")
                var matchDate: String? = "",
                @SerializedName("match_tournament_type_id")
                var matchTournamentTypeId: Int? = 0,
                @SerializedName("tournament_type_name")
                var tournamentTypeName: String? = ""
        ) : Parcelable {


            /**
             * Team objects default to empty instances, and the team ids are also stored on their
             * own, with nothing here keeping the two in step. A missing score key leaves 0, which
             * looks the same as a real score of 0.
             */
            @Parcelize
            data class MatchRound(
                    @SerializedName("combat_team_one")
                    var combatTeamOne: CombatTeamOne? = CombatTeamOne(),
                    @SerializedName("combat_team_one_id")
                    var combatTeamOneId: Int? = 0,
                    @SerializedName("combat_team_one_score")
                    var combatTeamOneScore: Int? = 0,
                    @SerializedName("combat_team_two")
                    var combatTeamTwo: CombatTeamTwo? = CombatTeamTwo(),
                    @SerializedName("combat_team_two_id")
                    var combatTeamTwoId: Int? = 0,
                    @SerializedName("combat_team_two_score")
                    var combatTeamTwoScore: Int? = 0,
                    @SerializedName("confrontation_number")
                    var confrontationNumber: Int? = 0,
                    @SerializedName("id")
                    var id: Int? = 0,
                    @SerializedName("live_broadcast_link")
                    var liveBroadcastLink: String? = "",
                    @SerializedName("match_at")
                    var matchAt: String? = "",
                    @SerializedName("match_date")
                    var matchDate: String? = "",
                    @SerializedName("match_status")
                    var matchStatus: String? = ""
            ) : Parcelable {


                /**
                 * Has the same fields as CombatTeamTwo but is a separate type, so instances of the
                 * two never compare equal.
                 */
                @Parcelize
                data class CombatTeamOne(
                        @SerializedName("combat_team_abbreviation")
                        var combatTeamAbbreviation: String? = "",
                        @SerializedName("combat_team_name")
                        var combatTeamName: String? = "",
                        @SerializedName("id")
                        var id: Int? = 0,
                        @SerializedName("img_url")
                        var imgUrl: String? = ""
                ) : Parcelable


                /**
                 * Matches CombatTeamOne field for field, so a JSON key change on one team class
                 * needs the same change here.
                 */
                @Parcelize
                data class CombatTeamTwo(
                        @SerializedName("combat_team_abbreviation")
                        var combatTeamAbbreviation: String? = "",
                        @SerializedName("combat_team_name")
                        var combatTeamName: String? = "",
                        @SerializedName("id")
                        var id: Int? = 0,
                        @SerializedName("img_url")
                        var imgUrl: String? = ""
                ) : Parcelable
            }
        }
    }
}
