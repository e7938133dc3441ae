/*
 * Holds the outcome of a login attempt as two optional strings.
 */
package com.callenix.app.hy.login.vo

data class LoginResult(
    val success: String? = null,
    val error: String? = null
)
