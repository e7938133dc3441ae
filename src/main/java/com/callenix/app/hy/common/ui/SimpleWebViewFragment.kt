/*
 * Shows one web page in a WebView that is built in code, with no layout file. onCreateView
 * configures the view and keeps it, and onViewCreated loads the URL taken from the arguments.
 * reload() asks the same view to fetch its page again. onDestroyView destroys the WebView and
 * clears the field, so reload() does nothing until a new view exists.
 */
package com.callenix.app.hy.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.callenix.app.libcommon.utils.LOG

/**
 * An H5 page inside a tab, loaded from the "web_view_url" argument; reload() refreshes it when its
 * tab is picked again. Route /common/web_view_fragment.
 */
class SimpleWebViewFragment : TemplateBaseFragment() {

    /**
     * Null outside the view lifecycle, which is why every use goes through ?.
     */
    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(inflater.context)
        with(view.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE fetches from the network each time, so a reload never shows a cached
            // copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        view.webViewClient = object : WebViewClient() {
            // Links inside the page stay in this tab; other schemes are not opened.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request without a URL returns true, which means the WebView does not load it.
                val url = request?.url?.toString() ?: return true
                // Returning false lets the WebView load http and https itself. A tel: link, for
                // example, returns true and nothing happens.
                return !(url.startsWith("http://") || url.startsWith("https://"))
            }
        }
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("web_view_url")
        LOG.d("SimpleWebViewFragment", "url = $url")
        // Without the argument the WebView stays blank.
        url?.let { webView?.loadUrl(it) }
    }

    fun reload() {
        webView?.reload()
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
