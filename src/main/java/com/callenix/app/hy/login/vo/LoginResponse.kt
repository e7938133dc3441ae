/*
 * Holds a token with its type and expiry, plus three nullable strings.
 */
package com.callenix.app.hy.login.vo

data class LoginResponse(
    val expires_in: Int,
    val token: String,
    val token_type: String,
    val is_new: String?,
    val nickname: String?,
    val is_new_app: String?
)
