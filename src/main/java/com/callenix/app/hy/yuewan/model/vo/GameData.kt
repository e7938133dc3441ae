/*
 * Carries a player's game statistics, all as nullable strings, so counts, ratios and progress
 * values arrive unparsed and callers must convert them.
 */
package com.callenix.app.hy.yuewan.model.vo

data class GameData(
        var headshotKills: String?,
        var kd: String?,
        var kills: String?,
        var rankPoints: String?,
        var rate10: String?,
        var roundsPlayed: String?,
        var wins: String?,
        var winRate: String?,
        var kdProgress: String?,
        var rate10Progress: String?,
        var rateHeadshotKillsProgress: String?,
        var rateHeadshotKills: String?)
