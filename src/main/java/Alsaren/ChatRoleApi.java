/*
 * Declares the chat-role endpoints as Retrofit methods. Each method returns a Flow that wraps a
 * Superdiplomacy_2, and the type argument is the expected payload class. Object is used where no
 * payload class is given. Every method except getRecommendedMessages sends its parameter map as
 * the POST request body. No call order or shared state is imposed here; each method maps to one
 * path.
 */
package Alsaren;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Body;

import com.quanenor.ai.chat.data.response.AddCustomRoleResponse;
import com.quanenor.ai.chat.data.response.ChatRoleResponse;
import com.quanenor.ai.chat.data.response.PushImageResponse;
import com.quanenor.ai.chat.data.response.PushMessageResponse;
import com.quanenor.ai.chat.data.response.SuggestMessageResponse;
import com.quanenor.ai.chat.data.response.SyncCustomRoleResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ChatRoleApi {
    /**
     * Shares the ChatRoleResponse payload with getHotRoles, so one parser can serve both lists.
     */
    @POST("/api/v1/chat/customize/role/list")
    @NotNull
    Flow<Superdiplomacy_2<ChatRoleResponse>> getCustomRoleList(@Body @NotNull Map<String, Object> params);

    /**
     * A v2 path, unlike the v1 paths around it.
     */
    @POST("/api/v2/chat/role/hot")
    @NotNull
    Flow<Superdiplomacy_2<ChatRoleResponse>> getHotRoles(@Body @NotNull Map<String, Object> params);

    /**
     * The payload is typed as Object, so callers get no typed fields from the reply.
     */
    @POST("/api/v1/chat/role/action")
    @NotNull
    Flow<Superdiplomacy_2<Object>> roleAction(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/chat/customize/role/update")
    @NotNull
    Flow<Superdiplomacy_2<AddCustomRoleResponse>> updateCustomRole(@Body @NotNull Map<String, Object> params);

    /**
     * Its payload type differs from pushImage, which posts to a sibling push_image path.
     */
    @POST("/api/v1/chat/user/role/push_message")
    @NotNull
    Flow<Superdiplomacy_2<PushMessageResponse>> pushMessage(@Body @NotNull Map<String, Object> params);

    /**
     * The only endpoint here using the @GET and @QueryMap pair; the rest use @POST and
     * @Body.
     */
    @GET("/api/v1/chat/user/message/recommend")
    @NotNull
    Flow<Superdiplomacy_2<SuggestMessageResponse>> getRecommendedMessages(@QueryMap @NotNull Map<String, Object> params);

    /**
     * Returns SyncCustomRoleResponse rather than an Object payload, so the reply is parsed into
     * that class.
     */
    @POST("/api/v1/chat/customize/role/used")
    @NotNull
    Flow<Superdiplomacy_2<SyncCustomRoleResponse>> markCustomRoleUsed(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/chat/user/role/image")
    @NotNull
    Flow<Superdiplomacy_2<Object>> getRoleImage(@Body @NotNull Map<String, Object> params);

    /**
     * LoginApi.updateUser posts to the same path with the same parameter form.
     */
    @POST("/api/v1/chat/user/update")
    @NotNull
    Flow<Superdiplomacy_2<Object>> updateUser(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/chat/user/conversation/message")
    @NotNull
    Flow<Superdiplomacy_2<Object>> getConversationMessages(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/chat/user/conversation/record")
    @NotNull
    Flow<Superdiplomacy_2<Object>> getConversationRecord(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/chat/customize/role/delete")
    @NotNull
    Flow<Superdiplomacy_2<Object>> deleteCustomRole(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/chat/user/role/push_image")
    @NotNull
    Flow<Superdiplomacy_2<PushImageResponse>> pushImage(@Body @NotNull Map<String, Object> params);
}
