package com.bribeza.base.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's web view (the in-app browser page). */
open class BaseWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
