/*
 * Posts a parameter map to the same sign_url path as UploadApi.getSignUrl, but returns a Flow with
 * the UploadUrlResponse payload type.
 */
package Alsaren;

import retrofit2.http.POST;
import retrofit2.http.Body;

import com.quanenor.ai.chat.data.response.UploadUrlResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface UploadUrlApi {
    @POST("/api/v1/upload/sign_url")
    @NotNull
    Flow<Superdiplomacy_2<UploadUrlResponse>> getUploadUrl(@Body @NotNull Map<String, Object> parameters);
}
