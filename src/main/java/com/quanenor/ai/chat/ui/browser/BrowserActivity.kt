/*
 * Shows a web page in a WebView under a toolbar, taking the URL and title from the launching
 * intent's extras. start packs the URL and title into an Intent. onContentCreate then sets up the
 * toolbar, configures the WebView and loads the URL, in that order, so the clients are attached
 * before loading starts. The inner chrome client drives the progress bar and puts the page's title
 * in the toolbar when no title was passed. The refresh action reloads the page, and onDestroy
 * destroys the WebView before the superclass teardown.
 */
package com.quanenor.ai.chat.ui.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.WebViewUtils
import com.quanenor.ai.chat.databinding.ActivityBrowserBinding
import com.quanenor.ai.chat.ui.ToolbarCommonActivity

class BrowserActivity : ToolbarCommonActivity(R.layout.activity_browser) {
    /**
     * Binds lazily to mainBinding.root, so it is created on first access, which is from
     * onContentCreate onward.
     */
    private val binding: ActivityBrowserBinding by lazy { ActivityBrowserBinding.bind(mainBinding.root) }
    /**
     * A missing extra becomes an empty string, which initToolBar and the chrome client both treat
     * as having no title.
     */
    private val websiteTitle by lazy { intent.getStringExtra("browser_title") ?: "" }

    private val websiteUrl by lazy { intent.getStringExtra("browser_url") ?: "" }


    override fun onContentCreate(savedInstanceState: Bundle?) {
        initToolBar()
        initWebView()
        loadPage()
    }

    private fun initToolBar() {
        // Without a title the URL is shown until the page reports its own title.
        setToolbarTitle(websiteTitle.ifEmpty { websiteUrl })
        setToolbarActions(arrayOf<View>(binding.refersh)) {
            when (it) {
                binding.refersh -> {
                    binding.webView.reload()
                }
            }
        }
    }

    private fun initWebView() {
        binding.webView.run {
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            setVerticalScrollBarEnabled(true);
            setHorizontalScrollBarEnabled(false);
        }
        WebViewUtils.setupWebView(
            binding.webView, WebViewClient(),
            BrowserChromeClient()
        )
    }


    private fun loadPage() {
        // An empty URL leaves the WebView blank instead of loading anything.
        if (TextUtils.isEmpty(websiteUrl)) {
            return
        }
        binding.webView.loadUrl(websiteUrl)
    }


    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }


    inner class BrowserChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is hidden, and no branch makes it visible again.
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.progress = newProgress;
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A title from the caller always wins, so the page's title only replaces the URL that
            // initToolBar showed.
            if (websiteTitle.isEmpty() && title != null) {
                setToolbarTitle(title)
            }
        }
    }

    companion object {
        fun start(context: Context, url: String, title: String) {
            // Failures to start are caught and printed, so start never throws to its caller.
            runCatching {
                context.startActivity(Intent(context, BrowserActivity::class.java).apply {
                    putExtra("browser_title", title)
                    putExtra("browser_url", url)
                })
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
