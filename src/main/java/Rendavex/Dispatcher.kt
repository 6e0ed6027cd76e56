/*
 * Forwards each request and its token to every listener in the list; a listener that throws ends
 * the loop, and runCatching discards the error.
 */
package Rendavex

import okhttp3.Claval_2

object Dispatcher : RequestListener {

    private val listeners = mutableListOf<RequestListener>()

    override fun onRequest(request: Claval_2, token: Any?) {
        kotlin.runCatching {
            listeners.forEach { it.onRequest(request, token) }
        }
    }
}
