/*
 * Holds the upload token and domain URL returned by the Qiniu endpoint; either may be null.
 */
package com.callenix.app.hy.common.model.vo

data class QiNiuTokenResponse(var token: String?,var domain_url:String?)
