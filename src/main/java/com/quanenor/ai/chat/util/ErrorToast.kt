package com.quanenor.ai.chat.util

import com.blankj.utilcode.util.NetworkUtils
import com.bytejourney.and.whisper.R
import com.bribeza.base.app.BaseApplication
import com.quanenor.ai.chat.widgets.AppToast
import threads.MainHandler
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

object ErrorToast {

    fun showError(e: Throwable?, isBlockImage: Boolean) {
        // Posted to the main thread, so callers may report errors from any thread.
        MainHandler.getHandler().post {
            // Failures while building or showing the toast are swallowed.
            try {
                // Being offline takes priority over the exception type. A null exception falls
                // through to the generic messages.
                if (!NetworkUtils.Superdiplomacy()) {
                    val string = BaseApplication.appContext.getString(R.string.network_error_toast)
                    AppToast.showToast(string, isLong = false)
                    return@post
                }
                if (e is UnknownHostException
                    || e is TimeoutException
                    || e is SSLHandshakeException
                    || e is SocketTimeoutException
                ) {
                    val string = BaseApplication.appContext.getString(R.string.network_error_toast)
                    AppToast.showToast(string, isLong = false)
                    return@post
                }
                // isBlockImage only matters once network causes are ruled out.
                if(isBlockImage) {
                    val string = BaseApplication.appContext.getString(R.string.photo_upload_error_toast)
                    AppToast.showToast(string, isLong = false)
                } else {
                    val string = BaseApplication.appContext.getString(R.string.server_issue_toast)
                    AppToast.showToast(string, isLong = false)
                }
            } catch (e: Throwable) { }
        }
    }

}
