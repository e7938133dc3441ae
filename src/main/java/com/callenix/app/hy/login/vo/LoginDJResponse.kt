/*
 * Holds a user's profile and session data as one immutable value, including account ids, several
 * tokens and service URLs, level and noble progress, and profile text fields.
 */
package com.callenix.app.hy.login.vo

/**
 * Every property is a non-null val, so a caller must supply all values, and the generated equals,
 * hashCode and copy cover each of them.
 */
data class LoginDJResponse(
    val age: Int,
    val app_token: String,
    val avatar: String,
    val avatar_frame: String,
    val api_url: String,
    val chat_api_url: String,
    val birthday: String,
    val chat_token: String,
    val current_level_value: Int,
    val current_noble_value: Int,
    val diamond: Int,
    val fans_num: Int,
    val font_color: Int,
    val free_seniority: Int,
    val id: Int,
    val identity: Int,
    val is_perinfo: Int,
    val level: Int,
    val medal: String,
    val mobile: String,
    val mounts_alias: String,
    val next_level_value: Int,
    val next_noble_value: Int,
    val nickname: String,
    val noble_id: Int,
    val pl_score: Int,
    val pn_score: Int,
    val pw_status: Int,
    val qq: String,
    val recommend_pw: String,
    val role: Int,
    val s_name: String,
    val s_nickname: String,
    val sex: Int,
    val speak: String,
    val token: String,
    val uid: Int,
    val vip_uid: Int,
    val zuowei: String
)
