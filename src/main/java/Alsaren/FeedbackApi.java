/*
 * Sends feedback and reads back its unread state and list. All three methods POST a parameter map
 * as the body and return a Flow of Superdiplomacy_2. Submitting is typed Object, while the two
 * reads have their own response classes.
 */
package Alsaren;

import retrofit2.http.POST;
import retrofit2.http.Body;

import com.quanenor.ai.chat.data.response.FeedbackListResponse;
import com.quanenor.ai.chat.data.response.FeedbackUnreadResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface FeedbackApi {
    @POST("/api/v1/chat/user/qa")
    @NotNull
    Flow<Superdiplomacy_2<Object>> submitFeedback(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/chat/user/qa/unread")
    @NotNull
    Flow<Superdiplomacy_2<FeedbackUnreadResponse>> getUnreadFeedback(@Body @NotNull Map<String, Object> params);

    @POST("/api/v1/chat/user/qa/list")
    @NotNull
    Flow<Superdiplomacy_2<FeedbackListResponse>> getFeedbackList(@Body @NotNull Map<String, Object> params);
}
