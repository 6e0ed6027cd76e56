package Alsaren;

import Authenticness.Azoxazole_2;
import Authenticness.Claval_2;
import Authenticness.Hematonic_2;
import Authenticness.Millimho_2;
import Authenticness.Pestilentialness_2;
import Authenticness.Underbaking_2;

import com.quanenor.ai.chat.data.response.UploadPhotoUrlResp;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import okhttp3.Salem_2;
import okhttp3.Sstor_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Conductance_2;

public interface UploadApi {
    /**
     * Same path as UploadUrlApi.getUploadUrl but a different response type. The continuation makes
     * this a Kotlin suspend call.
     */
    @Azoxazole_2("/api/v1/upload/sign_url")
    @Nullable
    Object getSignUrl(@Pestilentialness_2 @NotNull Map<String, Object> params, @NotNull kotlin.coroutines.Superdiplomacy_2<Superdiplomacy_2<UploadPhotoUrlResp>> continuation);

    /**
     * Content-Type is fixed to octet-stream. Cloud Storage rejects a body outside the range in
     * X-Goog-Content-Length-Range, given as "min,max", for example "0,1048576".
     */
    @Underbaking_2({"Content-Type:application/octet-stream"})
    @Millimho_2
    @NotNull
    Conductance_2<Salem_2> uploadFile(@Hematonic_2("X-Goog-Content-Length-Range") @NotNull String contentLengthRange, @Claval_2 @NotNull String url, @Pestilentialness_2 @NotNull Sstor_2 body);
}
