package com.quanenor.ai.base.util

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** Sets up the in-app browser's web view: scripts and page storage on, the screen's clients attached. */
object WebViewUtils {

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView, client: WebViewClient, chromeClient: WebChromeClient) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = client
        webView.webChromeClient = chromeClient
    }
}
