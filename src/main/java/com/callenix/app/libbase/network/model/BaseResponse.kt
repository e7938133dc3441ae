package com.callenix.app.libbase.network.model

/**
 * Base data for Retrofit request, the rule is the [data] in response
 *
 * @param T the type of the [data], in most case, it is `Response.data`
 */
data class BaseResponse<T>(var data: T) {
    /**
     * Only data is set by the constructor; status, code and message stay null unless the response
     * fills them.
     */
    var status: String? = null
    var code: String? = null
    var message: String? = null
}
