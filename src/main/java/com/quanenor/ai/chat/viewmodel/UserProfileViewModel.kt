/*
 * Uploads a local image as the user's avatar and reports the outcome on status. The steps run in
 * order: ask for an upload URL using the file's suffix, recompress the file in place, PUT its
 * bytes to that URL, then give the view URL to the chat API and save it in preferences. Any
 * failing step emits (false, ""), and only full success emits (true, viewUrl). The work runs on
 * Dispatchers.IO in viewModelScope.
 */
package com.quanenor.ai.chat.viewmodel

import Telmetia.ChatPrefs
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanenor.ai.base.util.awaitResponse
import com.quanenor.ai.chat.data.remote.ChatApi
import com.quanenor.ai.chat.data.repository.FeedbackRepository
import com.quanenor.ai.chat.data.request.ChatUpdateAvatarParam
import com.quanenor.ai.chat.data.request.ObtainUrlParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

class UserProfileViewModel : ViewModel() {
    /**
     * Each result is a success flag plus the avatar URL, which is empty on failure; with no
     * replay, a collector must subscribe before the upload starts or it misses the result.
     */
    val status =
        MutableSharedFlow<Pair<Boolean, String>>()

    /** The result of [updateAvatar], as [status] gives it. */
    fun resultFlow(): Flow<Pair<Boolean, String>> = status

    /** Uploads the cropped image at [filePath] and makes it the user's avatar. */
    fun updateAvatar(filePath: String) = uploadAvatar(filePath)

    fun uploadAvatar(filePath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            //get api fetch upload url
            val uploadUrlParams = ObtainUrlParams()
            uploadUrlParams.businessType = "user_avatar"
            // The suffix starts at the last dot, so "/x/photo.png" gives ".png"; a path with no
            // dot makes substring(-1) throw, and runCatching turns that into ".jpg".
            uploadUrlParams.suffixName = filePath.runCatching {
                substring(lastIndexOf("."))
            }.getOrNull() ?: ".jpg"
            FeedbackRepository.getInstance().getUploadUrl(uploadUrlParams)
                .catch { t ->
                    status.emit(Pair(false, ""))
                }
                .collect { response ->
                    //use the url to upload bitmap
                    val uploadUrl = response.upload_url
                    val viewUrl = response.view_url
                    val image = BitmapFactory.decodeFile(filePath)
                    //compress image and overwrite the original file
                    val compressed = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(image, 2097152L))
                    // The recompressed bitmap overwrites the file at filePath as JPEG at quality
                    // 40, and a failed save ends this response without uploading.
                    if (!ImageUtils.save(compressed, filePath, Bitmap.CompressFormat.JPEG, 40, false)) {
                        status.emit(Pair(false, ""))
                        return@collect
                    }
                    //put io to google
                    if (putFileToGoogle(File(filePath), uploadUrl)) {
                        //save the view url as the new avatar
                        updatePreference(viewUrl)
                    } else status.emit(Pair(false, ""))
                }
        }
    }

    /**
     * Builds a new client with 20-second timeouts, PUTs the raw file bytes and returns whether the
     * response was 2xx; any exception goes to Crashlytics and becomes false.
     */
    suspend fun putFileToGoogle(file: File, uploadUrl: String): Boolean {
        val client = okhttp3.OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        val request = okhttp3.Request.Builder()
            .url(uploadUrl)
            .addHeader("Content-Type", "application/octet-stream")
            .addHeader("X-Goog-Content-Length-Range", "1,2097152")
            .put(file.asRequestBody())
            .build()
        return try {
            client.newCall(request)
                .awaitResponse()
                .use { it.isSuccessful }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            false
        }
    }

    /**
     * The URL is saved to ChatPrefs and success is reported only after the chat API call emits, so
     * a failed call leaves the stored avatar unchanged.
     */
    private suspend fun updatePreference(avatarUrl: String) {
        val param = ChatUpdateAvatarParam()
        param.avatarUrl = avatarUrl
        ChatApi.getInstance().updateAvatar(param)
            .catch {
                status.emit(false to "")
            }
            .collect {
                ChatPrefs.setSetupUserAvatar(avatarUrl)
                status.emit(true to avatarUrl)
            }
    }
}
