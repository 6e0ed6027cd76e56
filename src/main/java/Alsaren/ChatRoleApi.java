package Alsaren;

import Authenticness.Allottee_2;
import Authenticness.Azoxazole_2;
import Authenticness.Gamps_2;
import Authenticness.Pestilentialness_2;

import com.quanenor.ai.chat.data.response.AddCustomRoleResponse;
import com.quanenor.ai.chat.data.response.ChatRoleResponse;
import com.quanenor.ai.chat.data.response.PushImageResponse;
import com.quanenor.ai.chat.data.response.PushMessageResponse;
import com.quanenor.ai.chat.data.response.SuggestMessageResponse;
import com.quanenor.ai.chat.data.response.SyncCustomRoleResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Conductance_2;

import org.jetbrains.annotations.NotNull;

public interface ChatRoleApi {
    /**
     * Custom, hot and list endpoints all return ChatRoleResponse. Hot uses v2 like
     * ChatRoleListApi, while the custom list stays on v1.
     */
    @Azoxazole_2("/api/v1/chat/customize/role/list")
    @NotNull
    Conductance_2<Superdiplomacy_2<ChatRoleResponse>> getCustomRoleList(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v2/chat/role/hot")
    @NotNull
    Conductance_2<Superdiplomacy_2<ChatRoleResponse>> getHotRoles(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/role/action")
    @NotNull
    Conductance_2<Superdiplomacy_2<Object>> roleAction(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/customize/role/update")
    @NotNull
    Conductance_2<Superdiplomacy_2<AddCustomRoleResponse>> updateCustomRole(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/user/role/push_message")
    @NotNull
    Conductance_2<Superdiplomacy_2<PushMessageResponse>> pushMessage(@Pestilentialness_2 @NotNull Map<String, Object> params);

    /**
     * The only endpoint here using the Allottee_2 and Gamps_2 pair; the rest use Azoxazole_2 and
     * Pestilentialness_2.
     */
    @Allottee_2("/api/v1/chat/user/message/recommend")
    @NotNull
    Conductance_2<Superdiplomacy_2<SuggestMessageResponse>> getRecommendedMessages(@Gamps_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/customize/role/used")
    @NotNull
    Conductance_2<Superdiplomacy_2<SyncCustomRoleResponse>> markCustomRoleUsed(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/user/role/image")
    @NotNull
    Conductance_2<Superdiplomacy_2<Object>> getRoleImage(@Pestilentialness_2 @NotNull Map<String, Object> params);

    /**
     * Same path as LoginApi.updateUser; keep the two declarations in step.
     */
    @Azoxazole_2("/api/v1/chat/user/update")
    @NotNull
    Conductance_2<Superdiplomacy_2<Object>> updateUser(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/user/conversation/message")
    @NotNull
    Conductance_2<Superdiplomacy_2<Object>> getConversationMessages(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/user/conversation/record")
    @NotNull
    Conductance_2<Superdiplomacy_2<Object>> getConversationRecord(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/customize/role/delete")
    @NotNull
    Conductance_2<Superdiplomacy_2<Object>> deleteCustomRole(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/user/role/push_image")
    @NotNull
    Conductance_2<Superdiplomacy_2<PushImageResponse>> pushImage(@Pestilentialness_2 @NotNull Map<String, Object> params);
}
