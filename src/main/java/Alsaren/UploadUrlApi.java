package Alsaren;

import Authenticness.Azoxazole_2;
import Authenticness.Pestilentialness_2;

import com.quanenor.ai.chat.data.response.UploadUrlResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Conductance_2;

import org.jetbrains.annotations.NotNull;

public interface UploadUrlApi {
    /**
     * Shares its path with UploadApi.getSignUrl, so a change on the server affects both.
     */
    @Azoxazole_2("/api/v1/upload/sign_url")
    @NotNull
    Conductance_2<Superdiplomacy_2<UploadUrlResponse>> getUploadUrl(@Pestilentialness_2 @NotNull Map<String, Object> parameters);
}
