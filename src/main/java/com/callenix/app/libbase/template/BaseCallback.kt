/*
 * Retrofit callback base that unwraps a BaseResponse envelope. An HTTP 200 with non-null data goes
 * to onSuccess, and a few listed status codes become fixed error messages. Any other code has the
 * "message" field parsed from the error body before onError runs, and transport failures go
 * straight to onError.
 */
package com.callenix.app.libbase.template

import com.callenix.app.libbase.network.model.BaseResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseCallback<T> : Callback<BaseResponse<T>> {

    override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
        onError(call, t)
    }

    override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
        // The error body is read once up front because both fallback branches pass this same text
        // to error().
        val errorMessage = response.errorBody()?.string()
        val body = response.body()
        val code = response.code()
        if (200 == code) {
            if (body?.data != null) {
                onSuccess(call, response, body.data)
            } else {
                // A 200 whose body or data is null also ends here, even though such a response
                // carries no error body.
                error(errorMessage, call)
            }
        } else if (401 == code) {
            onError(call, Throwable("未授权"))
        } else if (404 == code) {
            onError(call, Throwable("没有此方法"))
        } else if (422 == code) {
            onError(call, Throwable("字段验证错误"))
        } else if (405 == code) {
            onError(call, Throwable("方法不正确"))
        } else if (403 == code) {
            onError(call, Throwable("资源不可用"))
        } else if (500 == code) {
            onError(call, Throwable("服务器异常"))
        } else {
            error(errorMessage, call)
        }
    }

    private val gson by lazy {
        Gson()
    }

    private fun error(errorMessage: String?, call: Call<BaseResponse<T>>) {
        try {
            var element = gson.fromJson(errorMessage, JsonObject::class.java)
                    .get("message")
            val message = element.asString
            onError(call, Throwable(message))
        } catch (e1: Exception) {
            onError(call, e1)
        }
    }

    abstract fun onError(call: Call<BaseResponse<T>>, t: Throwable?)

    abstract fun onSuccess(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>, data: T?)
}
