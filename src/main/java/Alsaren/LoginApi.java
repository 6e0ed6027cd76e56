/*
 * Covers login, login-state checks and user updates. Each method POSTs a parameter map as the body
 * and returns a Flow of Superdiplomacy_2.
 */
package Alsaren;

import retrofit2.http.POST;
import retrofit2.http.Body;

import com.quanenor.ai.chat.data.response.ChatSignResponse;
import com.quanenor.ai.chat.data.response.CheckLoginStateResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface LoginApi {
    @POST("/api/v1/login/facebook")
    @NotNull
    Flow<Superdiplomacy_2<ChatSignResponse>> loginWithFacebook(@Body @NotNull Map<String, Object> params);

    /**
     * Uses the same path and parameter form as ChatRoleApi.updateUser.
     */
    @POST("/api/v1/chat/user/update")
    @NotNull
    Flow<Superdiplomacy_2<Object>> updateUser(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/login/status")
    @NotNull
    Flow<Superdiplomacy_2<CheckLoginStateResponse>> getLoginStatus(@Body @NotNull Map<String, Object> params);
}
