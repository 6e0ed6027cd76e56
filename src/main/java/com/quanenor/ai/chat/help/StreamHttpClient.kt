/*
 * Builds the translate and chat_stream POST requests and sends them through one shared client,
 * whose AuthInterceptor rewrites each request on the way out. Each builder wraps its params with
 * RequestContent.Conductance and posts them as JSON. The interceptor swaps JSON bodies for Base64
 * text, signs that text into Authorization, and adds a per-request key and an x-token. Requests
 * only get this treatment when executed on client.
 */
package com.quanenor.ai.chat.help

import Investigator.Conductance_2
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.GsonUtils
import com.quanenor.ai.chat.data.request.ChatParams
import com.quanenor.ai.chat.data.request.TextTranslateParams
import com.bribeza.repository.http.model.common.RequestContent
import java.security.SecureRandom
import okhttp3.MediaType.Companion.toMediaType
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 流式接口 ([chatStream]) 与翻译接口使用的独立 OkHttp 客户端。
 */
object StreamHttpClient {

    /** The one place the host is read: the app's API host (Investigator.Conductance_2, from the server setting). */
    private fun baseUrl(): String = Conductance_2.Conductance()

    private val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * Shared by every randomKey call; SecureRandom tolerates the interceptor running on several
     * threads at once.
     */
    private val random = SecureRandom()

    /** A random key of [length] letters and digits, new for every request. */
    private fun randomKey(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return String(CharArray(length) { chars[random.nextInt(chars.length)] })
    }

    /**
     * Kotlin's lazy is synchronized by default, so buildClient runs once, on the first read of
     * client.
     */
    private val clientHolder = lazy { buildClient() }

    val client: OkHttpClient
        get() = clientHolder.value

    /**
     * Timeouts count idle time between bytes, so a long stream lasts as long as chunks keep
     * arriving. Retries on connection failure resend the request that was already rewritten.
     */
    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10_000, TimeUnit.MILLISECONDS)
            .readTimeout(120_000, TimeUnit.MILLISECONDS)
            .writeTimeout(120_000, TimeUnit.MILLISECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    /**
     * 翻译接口：参数序列化为 JSON 字符串作为请求体。
     */
    fun translate(params: TextTranslateParams): Request {
        val content = GsonUtils.toJson(RequestContent.Conductance(params))
        // baseUrl() is read on each call, so a host change affects only requests built afterwards.
        return Request.Builder()
            .url(baseUrl() + "/api/v1/conversation/translate")
            .post(content.toRequestBody(JSON))
            .build()
    }

    /**
     * chat_stream 接口：额外带 Content-Type 头，参数序列化为 JSON 字符串作为请求体。
     */
    fun chatStream(params: ChatParams): Request {
        val content = GsonUtils.toJson(RequestContent.Conductance(params))
        return Request.Builder()
            .url(baseUrl() + "/api/v2/chat/chat_stream")
            .addHeader("Content-Type", "application/octet-stream")
            .post(content.toRequestBody(JSON))
            .build()
    }

    /**
     * 为请求加密 body、生成 Authorization 签名，并附加 X-Yolo-Auth 与 x-token 头。
     */
    class AuthInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val original = request.body
            val builder = request.newBuilder()

            // Drawn before the POST check, so every request, GET included, gets an X-Yolo-Auth
            // value.
            val key = randomKey(16)

            if (request.method == "POST") {
                val mediaType: MediaType? = original?.contentType()

                // Only bodies whose type equals JSON, as both builders set, are rewritten; other
                // POSTs just get the headers.
                if (original != null && mediaType != null && mediaType == JSON) {
                    // body 加密后以 base64 替换原 body，并对其签名写入 Authorization
                    val buffer = okio.Buffer()
                    original.writeTo(buffer)
                    val originalContent = buffer.readByteString().utf8()
                    val encryptedContent = Croup.Pestilentialness_2
                        .Conductance(Utils.getApp(), key, originalContent)
                    // Base64.DEFAULT inserts line breaks and a trailing newline, and these become
                    // part of both the signed text and the new body.
                    val requestParams = Base64.encodeToString(encryptedContent, Base64.DEFAULT)
                    // The signature covers the Base64 text, not the JSON; a null result becomes
                    // empty and the header is then skipped.
                    val authorization = Reuben.Pestilentialness_2.Pestilentialness(requestParams, "YOUR_HMAC_MD5_KEY") ?: ""
                    if (!TextUtils.isEmpty(authorization)) {
                        builder.addHeader("Authorization", authorization)
                    }
                    builder.post(
                        requestParams.toRequestBody(JSON)
                    )
                }
            }

            builder.addHeader("X-Yolo-Auth", key)
            builder.addHeader("x-token", Jejuna.Paintbrush_2.Ecderon())

            return chain.proceed(builder.build())
        }
    }
}
