/*
 * Suspends until an enqueued OkHttp call finishes, then resumes with its Response or throws its
 * IOException. Cancelling the coroutine cancels the call. The caller owns the returned response
 * and must close it.
 */
package com.quanenor.ai.base.util

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

suspend fun Call.awaitResponse(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            continuation.resume(response, null)
        }
    })
}
