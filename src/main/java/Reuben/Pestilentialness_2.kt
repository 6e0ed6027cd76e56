package Reuben

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The request signature of the streaming chat client (StreamHttpClient's AuthInterceptor): the
 * Authorization header.
 */
object Pestilentialness_2 {

    /**
     * HMAC-MD5 of [text] (UTF-8) under [key] (UTF-8), as 32 lowercase hex digits; null when the
     * MAC can't be made.
     */
    fun Pestilentialness(text: String, key: String): String? {
        return try {
            val mac = Mac.getInstance("HmacMD5")
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacMD5"))
            mac.doFinal(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
