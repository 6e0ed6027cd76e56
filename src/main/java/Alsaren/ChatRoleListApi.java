package Alsaren;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import com.quanenor.ai.chat.data.response.ChatRoleResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ChatRoleListApi {
    /**
     * Uses the @GET and @QueryMap pair, unlike most endpoints in this package.
     */
    @GET("/api/v2/chat/role/list")
    @NotNull
    Flow<Superdiplomacy_2<ChatRoleResponse>> getRoleList(@QueryMap @NotNull Map<String, Object> params);
}
