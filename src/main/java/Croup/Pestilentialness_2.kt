package Croup

import android.content.Context
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The body cipher of the streaming chat client (StreamHttpClient's AuthInterceptor): AES with the
 * per-request random key that the client also sends in the X-Yolo-Auth header.
 */
object Pestilentialness_2 {

    /**
     * Encrypts [text] (UTF-8) with AES (ECB, PKCS5 padding) under the UTF-8 bytes of [key]
     * (16 characters: AES-128). The caller Base64-encodes the result as the request body.
     * [context] is the caller's application context; the cipher needs nothing from it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun Conductance(context: Context, key: String, text: String): ByteArray {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return cipher.doFinal(text.toByteArray(Charsets.UTF_8))
    }
}
