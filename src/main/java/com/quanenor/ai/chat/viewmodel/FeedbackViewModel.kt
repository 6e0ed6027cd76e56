/*
 * Drives a feedback chat screen: it loads the conversation's history, sends the user's text and
 * image messages, and uploads photos. Each sent message is first kept in a local list with a
 * state. sendFeedback then reports its result on messageStatus, and the collector started in init
 * updates the message; on success it reloads the history so the server's copy replaces the local
 * one. A picked photo goes from uploadPhoto to an upload-URL request, then recompression, then a
 * PUT, and its result on uploadResult becomes an image message. Screens observe messageFlow, which
 * carries the history followed by the local messages.
 */
package com.quanenor.ai.chat.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanenor.ai.base.util.awaitResponse
import Telmetia.ChatPrefs as InterceptorRefresh
import com.quanenor.ai.chat.data.repository.FeedbackRepository
import com.quanenor.ai.chat.data.request.AddFeedbackMessage
import com.quanenor.ai.chat.data.request.AddFeedbackParams
import com.quanenor.ai.chat.data.request.FeedbackListParams
import com.quanenor.ai.chat.data.request.ObtainUrlParams
import com.quanenor.ai.chat.data.response.FeedbackListResponse
import com.quanenor.ai.chat.data.response.FeedbackMessage
import com.quanenor.ai.chat.widgets.ToastHelper as CustomToast

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackViewModel : ViewModel() {
    init {
        ArrayList<Int>()
        ArrayList<Int>()
    }

    /**
     * Emitted only by uploadPhoto, as (true, view URL) on success or (false, "") on failure; the
     * init collector turns each success into an image message.
     */
    val uploadResult = MutableSharedFlow<Pair<Boolean, String?>>()
    /**
     * Pairs of (message id, whether addFeedback succeeded), emitted by sendFeedback and consumed
     * in init to update localMessages.
     */
    val messageStatus = MutableSharedFlow<Pair<Long, Boolean>>()
    /**
     * Null until the first load. requestFeedbackList sets it to an empty response on failure,
     * while refreshHistory keeps the previous value.
     */
    val feedbackList = MutableLiveData<FeedbackListResponse?>()

    /** The user's messages sent from this screen that the loaded history does not yet hold (state 0 sending, 2 failed). */
    private val localMessages = mutableListOf<FeedbackMessage>()
    /**
     * Has no replay, so only collectors already subscribed receive a list.
     */
    private val messages = MutableSharedFlow<List<FeedbackMessage>>()
    /**
     * Ids whose send succeeded. They are held until the next successful history load drops them
     * from localMessages, so a failed reload keeps them shown with state 1.
     */
    private val confirmedIds = mutableSetOf<Long>()

    init {
        // A sent message is confirmed by the server's history; a failed one stays with its resend mark
        viewModelScope.launch {
            messageStatus.collect { (messageId, success) ->
                if (success) {
                    localMessages.firstOrNull { it.messageId == messageId }?.state = 1
                    confirmedIds.add(messageId)
                    // Reloading rather than just re-emitting lets the confirmed message come from
                    // the server's list instead of the local copy.
                    refreshHistory()
                } else {
                    localMessages.firstOrNull { it.messageId == messageId }?.state = 2
                    emitMessages()
                }
            }
        }
        // An uploaded image is sent as a message of its own
        viewModelScope.launch {
            uploadResult.collect { (success, viewUrl) ->
                if (success && !viewUrl.isNullOrEmpty()) {
                    // The current time in milliseconds serves as the message id.
                    recordMessage(viewUrl, true, System.currentTimeMillis())
                }
            }
        }
    }

    /** The history with the unconfirmed messages after it, each time either changes. */
    fun messageFlow(): Flow<List<FeedbackMessage>> = messages

    /** The result of each [uploadImage]: (success, the image's view URL). */
    fun replyFlow(): Flow<Pair<Boolean, String?>> = uploadResult

    /** The history [loadHistory] loaded; empty when it could not be loaded. */
    fun feedbackList(): LiveData<FeedbackListResponse> = feedbackList.map { it ?: FeedbackListResponse() }

    fun loadHistory() = requestFeedbackList()

    fun uploadImage(uri: Uri) = uploadPhoto(uri)

    /** Sends [message] (a text, or with [isPhoto] an image URL) as the user's message [messageId]. */
    fun recordMessage(message: String, isPhoto: Boolean, messageId: Long) {
        // A failed message sent again goes as a new one
        localMessages.removeAll { it.state == 2 && (if (isPhoto) it.image else it.text) == message }
        // Added before sendFeedback starts, so the status collector can find it by id when the
        // result arrives.
        localMessages.add(
            FeedbackMessage(
                messageId = messageId,
                text = if (isPhoto) "" else message,
                image = if (isPhoto) message else "",
                commentTime = System.currentTimeMillis() / 1000,
                messageType = "user",
                state = 0
            )
        )
        // Launched because this function does not suspend; the list shows the message with state 0
        // straight away.
        viewModelScope.launch { emitMessages() }
        sendFeedback(message, isPhoto, messageId)
    }

    private suspend fun refreshHistory() {
        val params = FeedbackListParams().apply {
            conversationId = InterceptorRefresh.feedbackConversationId()
        }
        // Errors are swallowed, and emitMessages below still runs, so the list is re-sent either
        // way.
        FeedbackRepository.getInstance().getFeedbackList(params)
            .catch { }
            .collect {
                feedbackList.value = it
                // Confirmed messages are dropped only once a new history has arrived, so they stay
                // visible until then.
                localMessages.removeAll { message -> message.messageId in confirmedIds }
                confirmedIds.clear()
            }
        emitMessages()
    }

    private suspend fun emitMessages() {
        // The result is the history first, then the local messages. Example: 5 history entries and
        // 1 failed local message give 6 items, with the local one last. toList copies
        // localMessages, so later edits do not change an emitted list.
        messages.emit((feedbackList.value?.messages ?: emptyList()) + localMessages.toList())
    }

    suspend fun putFileToGoogle(file: File, url: String): Boolean {
        // 20 seconds, applied to connect, read and write alike; a new client is built for each
        // upload.
        val timeout = 20000L
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()

        val application = file.asRequestBody()

        val request = Request.Builder()
            .url(url)
            .header("Content-Type", "application/octet-stream")
            // Accepted upload size: 1 byte up to 2 MiB
            .header("X-Goog-Content-Length-Range", "1,2097152")
            .put(application)
            .build()

        return try {
            // The response is closed by use, and only whether its status was successful is
            // returned.
            val response = httpClient.newCall(request).awaitResponse()
            response.use { it.isSuccessful }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            false
        }
    }
    fun requestFeedbackList() {
        viewModelScope.launch {
            val params = FeedbackListParams().apply {
                conversationId = InterceptorRefresh.feedbackConversationId()
            }
            // Unlike refreshHistory, a failure here replaces the history with an empty response,
            // and messageFlow is not re-emitted.
            FeedbackRepository.getInstance().getFeedbackList(params)
                .catch { feedbackList.value = FeedbackListResponse() }
                .collect {
                    feedbackList.value = it
                }
        }
    }

    fun uploadPhoto(uri: Uri) {
        viewModelScope.launch {
            // File resolution runs on the IO dispatcher; a null path means the URI gave no file.
            val localPath = withContext(Dispatchers.IO) { UriUtils.uri2File(uri)?.absolutePath }

            if (localPath != null && File(localPath).exists()) {
                val requestParams = ObtainUrlParams().apply {
                    businessType = "feedback"
                    // The dot counts only when it comes after the last separator. Example:
                    // "/a/b/photo.png" gives ".png". "/a.b/photo" gives -1, so substring throws
                    // and the suffix falls back to ".jpg".
                    val index = localPath.lastIndexOf(".").takeIf { it > localPath.lastIndexOf(File.separatorChar) } ?: -1
                    suffixName = try {
                        localPath.substring(index)
                    } catch (e: Throwable) {
                        null
                    } ?: ".jpg"
                }

                FeedbackRepository.getInstance().getUploadUrl(requestParams)
                    .catch { uploadResult.emit(false to "") }
                    .collect { result ->
                        val uploadUrl = result.upload_url
                        val viewUrl = result.view_url

                        // Recompress a copy of the photo to at most 2 MiB before uploading
                        val compressed = withContext(Dispatchers.IO) {
                            // Temporary copy, deleted on both paths below once it has been used.
                            File.createTempFile("feedback", ".jpg")
                        }
                        val hasPhoto = withContext(Dispatchers.IO) {
                            // Size-limited compression, then a JPEG re-encode at quality 40,
                            // aiming to keep the file within the 1 byte to 2 MiB range the PUT
                            // declares.
                            ImageUtils.save(
                                ImageUtils.bytes2Bitmap(
                                    ImageUtils.compressByQuality(
                                        BitmapFactory.decodeFile(localPath),
                                        2 * 1024 * 1024L
                                    )
                                ), compressed.absolutePath, Bitmap.CompressFormat.JPEG, 40, false
                            )
                        }

                        // A failed save is reported the same way as a failed upload.
                        if (!hasPhoto) {
                            compressed.delete()
                            uploadResult.emit(false to "")
                            return@collect
                        }

                        // Suspends on the collecting coroutine for the network call.
                        val uploaded = putFileToGoogle(compressed, uploadUrl)
                        compressed.delete()
                        if (uploaded) {
                            uploadResult.emit(true to viewUrl)
                        } else {
                            uploadResult.emit(false to "")
                        }
                    }
            } else {
                // No uploadResult is emitted on this path; the user only sees the toast.
                CustomToast.show("Error", isSuccess = false)
            }
        }
    }

    fun sendFeedback(message: String, isPhoto: Boolean, messageId: Long) {
        viewModelScope.launch {
            // The conversation id comes from InterceptorRefresh, the same source the history loads
            // use.
            val params = AddFeedbackParams().apply {
                conversationId = InterceptorRefresh.feedbackConversationId()
                val feedbackMessage = AddFeedbackMessage().apply {
                    // Exactly one of image and text is set, matching how recordMessage fills the
                    // local copy.
                    if (isPhoto) {
                        image = message
                    } else {
                        text = message
                    }
                }
                messages.add(feedbackMessage)
            }

            // Each emitted value counts as success. A failure anywhere in the flow reports
            // failure, and the init collector then marks the message with state 2.
            FeedbackRepository.getInstance().addFeedback(params)
                .catch { messageStatus.emit(messageId to false) }
                .collect {
                    messageStatus.emit(messageId to true)
                }
        }
    }

}
