/*
 * Shows one short failure toast on the main thread for a failed request, picking the message by
 * cause: no connection or a network-type exception gives the network message; otherwise the image
 * flag chooses between the photo-upload and server messages.
 */
package com.quanenor.ai.chat.util

import com.blankj.utilcode.util.NetworkUtils
import com.bytejourney.and.whisper.R
import com.bribeza.base.app.BaseApplication
import com.quanenor.ai.chat.widgets.ToastHelper
import Ostiarius.Handlers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

object ErrorToast {

    fun showError(e: Throwable?, isBlockImage: Boolean) {
        // Posting to the main handler lets callers on any thread use this; any error while
        // building or showing the toast is swallowed inside the posted block.
        Handlers.mainHandler().post {
            try {
                if (!NetworkUtils.isConnected()) {
                    val string = BaseApplication.appContext.getString(R.string.network_error_toast)
                    ToastHelper.show(string, isLong = false, isSuccess = false)
                    return@post
                }
                // A connected device can still hit these exceptions, so they get the same network
                // message as being offline; a null e matches none and falls through.
                if (e is UnknownHostException
                    || e is TimeoutException
                    || e is SSLHandshakeException
                    || e is SocketTimeoutException
                ) {
                    val string = BaseApplication.appContext.getString(R.string.network_error_toast)
                    ToastHelper.show(string, isLong = false, isSuccess = false)
                    return@post
                }
                if(isBlockImage) {
                    val string = BaseApplication.appContext.getString(R.string.photo_upload_error_toast)
                    ToastHelper.show(string, isLong = false, isSuccess = false)
                } else {
                    val string = BaseApplication.appContext.getString(R.string.server_issue_toast)
                    ToastHelper.show(string, isLong = false, isSuccess = false)
                }
            } catch (e: Throwable) { }
        }
    }

}
