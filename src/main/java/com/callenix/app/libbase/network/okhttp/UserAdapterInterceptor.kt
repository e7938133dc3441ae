/*
 * Signs each outgoing request: it gathers the parameter text, passes it with a timestamp in
 * seconds and a device ID to SignUtil to build a parameter map, derives a signature from that map,
 * a random integer and a key, then adds the signature and client-identity headers before
 * forwarding. GET and DELETE take their parameters from the query string; POST and PUT join the
 * query with any url-encoded form fields. Other methods send null parameter text and a false sign
 * flag.
 */
package com.callenix.app.libbase.network.okhttp

import com.blankj.utilcode.util.DeviceUtils
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.network.misc.NetworkConstant
import com.callenix.app.libbase.network.util.SignUtil
import java.io.IOException
import java.util.Random
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

class UserAdapterInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val newBuilder = oldRequest.newBuilder()

        var paramsString: String? = null
        var isNeedSign = false
        val method = oldRequest.method()
        when (method) {
            "GET", "DELETE" -> {
                val url = oldRequest.url().toString()
                val splits = url.split("?")
                // isNeedSign is true only for GET and DELETE, and paramsString stays null unless
                // the URL splits into exactly two parts at "?", so a URL with no query or with a
                // second "?" yields null.
                if (splits.size == 2) {
                    paramsString = splits[1]
                }

                isNeedSign = true
            }
            "POST", "PUT" -> {
                val url1 = oldRequest.url().toString()
                val splits1 = url1.split("?")

                val builder = StringBuilder()

                val queryString = if (splits1.size == 2) splits1[1] else null
                if (queryString != null) {
                    builder.append(queryString)
                }

                val oldBody = oldRequest.body() as RequestBody
                // Only bodies with a known length and a content type equal to
                // application/x-www-form-urlencoded are read as form fields; JSON or multipart
                // bodies add nothing.
                if (oldBody.contentLength() != -1L && oldBody.contentType() == MediaType.parse("application/x-www-form-urlencoded")) {
                    val formBody = oldBody as FormBody
                    val oldParamsSize = formBody.size()
                    if (oldParamsSize > 0) {
                        val sb = StringBuilder()
                        for (i in 0 until oldParamsSize) {
                            val name = formBody.name(i)
                            val value = formBody.value(i)
                            sb.append(name)
                            sb.append("=")
                            sb.append(value)
                            if (i < oldParamsSize - 1) {
                                sb.append("&")
                            }
                        }
                        paramsString = sb.toString()
                    }
                }

                if (paramsString != null) {
                    // The form fields are appended after the query text, separated from it
                    // by "&" when a query string is present.
                    if (builder.isNotEmpty()) {
                        builder.append("&")
                    }
                    builder.append(paramsString)
                }

                // Example: a POST to /p?a=1 with form field b=2 gives "a=1&b=2"; with neither
                // query nor form fields the result is an empty string rather than null.
                paramsString = builder.toString()
            }
        }

        val timestamp = System.currentTimeMillis() / 1000
        val deviceId = DeviceUtils.getUniqueDeviceId()

        val treeMap = SignUtil.convert(paramsString, isNeedSign, timestamp.toString(), deviceId)
        // device and time are written after convert, so they replace any entries of the same name
        // that it produced.
        treeMap["device"] = deviceId
        treeMap["time"] = timestamp.toString()
        val random = Random().nextInt()

        val result = SignUtil.generateApiSign("SIGN_KEY_PLACEHOLDER", treeMap, random)

        // addHeader appends rather than replaces, so a request that already carries one of these
        // names sends both values.
        newBuilder.addHeader("randomNumber", random.toString())
        newBuilder.addHeader("apiSign", result)
        newBuilder.addHeader("X-Requested-With", "XMLHttpRequest")
        newBuilder.addHeader("OS", "android")
        newBuilder.addHeader("VERSIONCODE", NetworkConstant.VALUE_VERSION_NAME)
        newBuilder.addHeader("channel", AppManager.channel ?: "")
        newBuilder.addHeader("device", DeviceUtils.getUniqueDeviceId())
        newBuilder.addHeader("time", timestamp.toString())

        return chain.proceed(newBuilder.build())
    }
}
