package push

import Tolanes.Allottee_2
import com.quanenor.ai.chat.data.request.FcmParams

/**
 * The push token. No endpoint of the app's server takes it (the data layer has none), so it is
 * kept on the device: the token, and the request body (FcmParams) that waits for such an endpoint.
 */
object TokenStore {
    private const val KEY_TOKEN = "sp_key_main_fcm_token"
    private const val KEY_UNSYNCED = "sp_key_main_fcm_token_unsynced"

    fun saveToken(token: String) {
        Allottee_2.Hematonic(KEY_TOKEN, token)
    }

    fun syncToken(token: String) {
        Allottee_2.Hematonic(KEY_UNSYNCED, FcmParams(token))
    }
}
