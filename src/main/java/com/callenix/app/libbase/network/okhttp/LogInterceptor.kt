/*
 * Logs each OkHttp exchange as two debug entries: the request's method, URL, four headers and body
 * object before forwarding, then the status code, URL, elapsed time and up to 1 MiB of body text
 * once the response returns. The response is returned as received, so this interceptor only
 * observes traffic.
 */
package com.callenix.app.libbase.network.okhttp

import com.callenix.app.libcommon.utils.LOG
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * LogInterceptor for okhttp
 */
class LogInterceptor : Interceptor {

    companion object {
        const val TAG = "LogInterceptor"
        /**
         * Each %s is filled in order by intercept; an absent header prints as null, and these
         * headers appear only if an earlier interceptor in the chain has added them.
         */
        const val FORMAT_REQ_LOG = "\n" +
                "################################################\n" +
                "# request method = %s\n" +
                "# url = %s\n" +
                "# randomNumber = %s\n" +
                "# apiSign = %s\n" +
                "# OS = %s\n" +
                "# VERSION_CODE = %s\n" +
                "# body = %s\n" +
                "################################################\n"

        const val FORMAT_RESP_LOG = "\n" +
                "################################################\n" +
                "# response code = %d\n" +
                "# url = %s\n" +
                "# duration = %s\n" +
                "# body = %s\n" +
                "################################################\n"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val t1 = System.nanoTime()
        LOG.d(
                TAG,
                String.format(
                        FORMAT_REQ_LOG,
                        req.method(),
                        req.url(),
                        req.header("randomNumber"),
                        req.header("apiSign"),
                        req.header("OS"),
                        req.header("VERSIONCODE"),
                        req.body().toString()

                )
        )
        val resp = chain.proceed(chain.request())
        // peekBody copies at most 1,048,576 bytes into a separate buffer and leaves the real body
        // unread for the caller; longer bodies are logged cut short.
        val peekBody = resp.peekBody((1024 * 1024).toLong())
        // Nanoseconds divided by 1000 give microseconds, so 2,500,000 ns logs as duration = 2500;
        // the span covers the whole downstream chain.
        val t2 = System.nanoTime()
        LOG.d(
                TAG,
                String.format(
                        FORMAT_RESP_LOG,
                        resp.code(),
                        resp.request().url(),
                        (t2 - t1) / 1000,
                        peekBody.string()
                )
        )
        return resp
    }
}
