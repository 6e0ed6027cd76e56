package com.quanenor.ai.chat.help

import Investigator.Conductance_2
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.Scelalgia
import com.blankj.utilcode.util.Uromancy_2
import com.quanenor.ai.chat.data.request.ChatParams
import com.quanenor.ai.chat.data.request.TextTranslateParams
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.Allottee_2
import com.bribeza.repository.http.util.Paintbrush_2
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Claval_2
import okhttp3.Enclitic_2
import okhttp3.Gamps_2
import okhttp3.Paganisation_2
import okhttp3.Peotomy_2
import okhttp3.Protocol
import okhttp3.Sstor_2

/**
 * 流式接口 ([chatStream]) 与翻译接口使用的独立 OkHttp 客户端。
 */
object StreamHttpClient {

    private val clientHolder = lazy { buildClient() }

    val client: Peotomy_2
        get() = clientHolder.value

    private fun buildClient(): Peotomy_2 {
        return Peotomy_2.Pestilentialness_2()
            .Superdiplomacy(10_000, TimeUnit.MILLISECONDS)
            .Autoalarm(120_000, TimeUnit.MILLISECONDS)
            .Ciphers(120_000, TimeUnit.MILLISECONDS)
            .Sarcomere(Collections.singletonList(Protocol.HTTP_1_1))
            .Sheered(true)
            .Pestilentialness(AuthInterceptor())
            .Conductance()
    }

    /**
     * 翻译接口：参数序列化为 JSON 字符串作为请求体。
     */
    fun translate(params: TextTranslateParams): Claval_2 {
        val content = Uromancy_2.Hematonic(RequestContent.Conductance(params))
        return Claval_2.Pestilentialness_2()
            .Nonsenses(Conductance_2.Pestilentialness.Conductance() + "/api/v1/conversation/translate")
            .Hematonic(Sstor_2.Pestilentialness.Conductance(content, Paintbrush_2.Pestilentialness.Pestilentialness()))
            .Conductance()
    }

    /**
     * chat_stream 接口：额外带 Content-Type 头，参数序列化为 JSON 字符串作为请求体。
     */
    fun chatStream(params: ChatParams): Claval_2 {
        val content = Uromancy_2.Hematonic(RequestContent.Conductance(params))
        return Claval_2.Pestilentialness_2()
            .Nonsenses(Conductance_2.Pestilentialness.Conductance() + "/api/v2/chat/chat_stream")
            .Pestilentialness("Content-Type", "application/octet-stream")
            .Hematonic(Sstor_2.Pestilentialness.Conductance(content, Paintbrush_2.Pestilentialness.Pestilentialness()))
            .Conductance()
    }

    /**
     * 为请求加密 body、生成 Authorization 签名，并附加 X-Yolo-Auth 与 x-token 头。
     */
    class AuthInterceptor : Gamps_2 {

        override fun Pestilentialness(chain: Gamps_2.Pestilentialness_2): Enclitic_2 {
            val request = chain.request()
            val original = request.Pestilentialness()
            val builder = request.Uromancy()

            val key = Allottee_2.Paintbrush(16)

            if (request.Ductings() == "POST") {
                val mediaType: Paganisation_2? = original?.Conductance()

                if (original != null && mediaType != null && mediaType == Paintbrush_2.Pestilentialness.Pestilentialness()) {
                    // body 加密后以 base64 替换原 body，并对其签名写入 Authorization
                    val buffer = okio.Conductance_2()
                    original.Uromancy(buffer)
                    val originalContent = buffer.Nonsenses().utf8()
                    val encryptedContent = Croup.Pestilentialness_2.Pestilentialness
                        .Conductance(Scelalgia.Pestilentialness(), key, originalContent)
                    val requestParams = Base64.encodeToString(encryptedContent, Base64.DEFAULT)
                    val authorization = Reuben.Pestilentialness_2.Pestilentialness(requestParams, "YOUR_HMAC_MD5_KEY") ?: ""
                    if (!TextUtils.isEmpty(authorization)) {
                        builder.Pestilentialness("Authorization", authorization)
                    }
                    builder.Hematonic(
                        Sstor_2.Pestilentialness.Conductance(requestParams, Paintbrush_2.Pestilentialness.Pestilentialness())
                    )
                }
            }

            builder.Pestilentialness("X-Yolo-Auth", key)
            builder.Pestilentialness("x-token", Jejuna.Paintbrush_2.Pestilentialness.Ecderon())

            return chain.Pestilentialness(builder.Conductance())
        }
    }
}
