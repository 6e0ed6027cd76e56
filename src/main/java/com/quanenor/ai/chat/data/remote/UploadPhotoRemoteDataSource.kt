/*
 * Handles photo upload requests. uploadPhoto calls getSignUrl through ApiHost and returns that
 * result directly, with no flow conversion. uploadPhotoSuspend sends the file at filePath to a
 * given url through UploadHost and returns a Boolean.
 */
package com.quanenor.ai.chat.data.remote

import com.quanenor.ai.chat.data.request.UploadPhotoParams
import com.bribeza.repository.http.model.common.RequestContent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.asRequestBody
import Jejuna.Superdiplomacy_2 as ApiHost
import Alsaren.UploadApi as UploadPhotoService
import Unpropagated.Pestilentialness_2 as ApiClient
import Weakliness.Pestilentialness_2 as UploadHost

class UploadPhotoRemoteDataSource {

    suspend fun uploadPhoto(params: UploadPhotoParams) =
        ApiClient.Pestilentialness(ApiHost::class.java)
            .Allottee(UploadPhotoService::class.java)
            .getSignUrl(RequestContent.Conductance(params))

    suspend fun uploadPhotoSuspend(url: String, filePath: String): Boolean {
        // Called before the request is built, and outside the IO context.
        UploadHost.Conductance()
        // execute() blocks the calling thread, so it runs on Dispatchers.IO. isSuccessful is true
        // only for 2xx responses, and network errors are thrown rather than returned as false.
        return withContext(Dispatchers.IO) {
            ApiClient.Pestilentialness(UploadHost::class.java)
                .Ecderon(UploadPhotoService::class.java)
                .uploadFile(
                    "1,2097152",
                    url,
                    File(filePath).asRequestBody()
                ).execute().isSuccessful
        }
    }
}
