package Alsaren;

import Authenticness.Azoxazole_2;
import Authenticness.Pestilentialness_2;

import com.quanenor.ai.chat.data.response.ChatSignResponse;
import com.quanenor.ai.chat.data.response.CheckLoginStateResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Conductance_2;

import org.jetbrains.annotations.NotNull;

public interface LoginApi {
    /**
     * Params are passed whole; the keys Facebook login needs are not checked here.
     */
    @Azoxazole_2("/api/v1/login/facebook")
    @NotNull
    Conductance_2<Superdiplomacy_2<ChatSignResponse>> loginWithFacebook(@Pestilentialness_2 @NotNull Map<String, Object> params);

    /**
     * Same path as ChatRoleApi.updateUser; keep the two declarations in step.
     */
    @Azoxazole_2("/api/v1/chat/user/update")
    @NotNull
    Conductance_2<Superdiplomacy_2<Object>> updateUser(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/login/status")
    @NotNull
    Conductance_2<Superdiplomacy_2<CheckLoginStateResponse>> getLoginStatus(@Pestilentialness_2 @NotNull Map<String, Object> params);
}
