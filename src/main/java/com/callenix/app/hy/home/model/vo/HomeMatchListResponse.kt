/*
 * Describes a home match list reply as Gson maps it: each JSON key named in SerializedName fills
 * the matching nullable var, and nested classes hold the top fixture's teams and tournament type.
 * Since every parameter has a default, Kotlin emits a no-arg constructor, so missing keys keep
 * their defaults while an explicit JSON null still sets null.
 */
package com.callenix.app.hy.home.model.vo

import com.google.gson.annotations.SerializedName

data class HomeMatchListResponse(
    @SerializedName("list")
    var list: MatchTotal? = MatchTotal(),
    @SerializedName("top_info")
    var topInfo: TopInfo? = TopInfo(),
    @SerializedName("type")
    var type: String? = ""
) {
    /**
     * Team ids are read from their own keys beside the nested team objects, and nothing here
     * checks that they agree.
     */
    data class TopInfo(
        @SerializedName("combat_team_one")
        var combatTeamOne: CombatTeamOne? = CombatTeamOne(),
        @SerializedName("combat_team_one_id")
        var combatTeamOneId: Int? = 0,
        @SerializedName("combat_team_two")
        var combatTeamTwo: CombatTeamTwo? = CombatTeamTwo(),
        @SerializedName("combat_team_two_id")
        var combatTeamTwoId: Int? = 0,
        @SerializedName("confrontation_number")
        var confrontationNumber: Int? = 0,
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("match_at")
        var matchAt: String? = "",
        @SerializedName("match_status")
        var matchStatus: String? = "",
        @SerializedName("tournament_type")
        var tournamentType: TournamentType? = TournamentType()
    ) {
        data class CombatTeamOne(
            @SerializedName("combat_team_abbreviation")
            var combatTeamAbbreviation: String? = "",
            @SerializedName("combat_team_name")
            var combatTeamName: String? = "",
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("img_url")
            var imgUrl: String? = ""
        )

        /**
         * Its fields match CombatTeamOne, but it is a distinct type, so one cannot be assigned to
         * the other.
         */
        data class CombatTeamTwo(
            @SerializedName("combat_team_abbreviation")
            var combatTeamAbbreviation: String? = "",
            @SerializedName("combat_team_name")
            var combatTeamName: String? = "",
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("img_url")
            var imgUrl: String? = ""
        )

        /**
         * Here id is a String, unlike the Int ids elsewhere.
         */
        data class TournamentType(
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("tournament_type_name")
            var tournamentTypeName: String? = ""
        )
    }

}
