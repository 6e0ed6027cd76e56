package Alsaren;

import Authenticness.Allottee_2;
import Authenticness.Gamps_2;

import com.quanenor.ai.chat.data.response.ChatRoleResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Conductance_2;

import org.jetbrains.annotations.NotNull;

public interface ChatRoleListApi {
    /**
     * Uses the Allottee_2 and Gamps_2 pair, unlike most endpoints in this package.
     */
    @Allottee_2("/api/v2/chat/role/list")
    @NotNull
    Conductance_2<Superdiplomacy_2<ChatRoleResponse>> getRoleList(@Gamps_2 @NotNull Map<String, Object> params);
}
