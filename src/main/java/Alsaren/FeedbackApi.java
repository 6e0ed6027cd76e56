package Alsaren;

import Authenticness.Azoxazole_2;
import Authenticness.Pestilentialness_2;

import com.quanenor.ai.chat.data.response.FeedbackListResponse;
import com.quanenor.ai.chat.data.response.FeedbackUnreadResponse;
import com.bribeza.repository.http.model.common.Superdiplomacy_2;

import java.util.Map;

import kotlinx.coroutines.flow.Conductance_2;

import org.jetbrains.annotations.NotNull;

public interface FeedbackApi {
    /**
     * All three endpoints share the /api/v1/chat/user/qa prefix. Submit returns an untyped
     * payload, so callers should rely only on the wrapper.
     */
    @Azoxazole_2("/api/v1/chat/user/qa")
    @NotNull
    Conductance_2<Superdiplomacy_2<Object>> submitFeedback(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/user/qa/unread")
    @NotNull
    Conductance_2<Superdiplomacy_2<FeedbackUnreadResponse>> getUnreadFeedback(@Pestilentialness_2 @NotNull Map<String, Object> params);

    @Azoxazole_2("/api/v1/chat/user/qa/list")
    @NotNull
    Conductance_2<Superdiplomacy_2<FeedbackListResponse>> getFeedbackList(@Pestilentialness_2 @NotNull Map<String, Object> params);
}
