/*
 * Obtains a signed upload URL and then PUTs raw bytes to that URL.
 */
package Alsaren;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.Headers;

import com.quanenor.ai.chat.data.response.UploadPhotoUrlResp;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public interface UploadApi {
    /**
     * Retrofit treats the trailing Continuation as a Kotlin suspend call, so the result comes
     * through the continuation rather than a Flow.
     */
    @POST("/api/v1/upload/sign_url")
    @Nullable
    Object getSignUrl(@Body @NotNull Map<String, Object> params, @NotNull kotlin.coroutines.Continuation<Superdiplomacy_2<UploadPhotoUrlResp>> continuation);

    /**
     * The target is the full URL passed per call, the body is sent as octet-stream, and the caller
     * supplies the content-length-range header value. This returns a plain Call, not a Flow.
     */
    @Headers({"Content-Type:application/octet-stream"})
    @PUT
    @NotNull
    Call<ResponseBody> uploadFile(@Header("X-Goog-Content-Length-Range") @NotNull String contentLengthRange, @Url @NotNull String url, @Body @NotNull RequestBody body);
}
