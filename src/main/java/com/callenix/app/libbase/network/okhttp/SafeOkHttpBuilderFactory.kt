/*
 * Builds an OkHttpClient.Builder whose TLS connections check server certificates with the
 * platform's default X.509 trust manager, which is also handed to OkHttp for its own certificate
 * handling.
 */
package com.callenix.app.libbase.network.okhttp

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 *更安全的okhttp builder
 */
class SafeOkHttpBuilderFactory private constructor() {

    companion object {

        @JvmStatic
        fun create(): OkHttpClient.Builder {
            // Verify server certificates against the platform's default trust store
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trusted CAs.
            trustManagerFactory.init(null as KeyStore?)
            // first throws NoSuchElementException if no X509TrustManager is returned.
            val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            return OkHttpClient.Builder()
                .sslSocketFactory(sslContext.socketFactory, trustManager)
        }
    }
}
