/*
 * Sends one chat request, streams the reply into a StringBuilder and pushes the growing text to
 * the listener registered for roleId. Once the reply is complete, it pulls image, video and audio
 * matches out of the text, may translate what remains, and saves the user's question plus each
 * reply part as messages. Every callback looks the listener up again in MessageHelper.listeners,
 * so a listener added or removed while the reply is streaming changes which later callbacks fire.
 * On success the callbacks run in this order: onStart, onUpdate, onSuccess, onVoice and onContent.
 * Failures end in onError, or, for timeout, unknown-host and SSL-protocol errors, in a saved
 * failed user message followed by onContent and onFinish.
 */
package com.quanenor.ai.chat.help

import Evtario.VoiceEvents as AnalyticsHelper
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quanenor.ai.base.util.LocaleHelper
import com.quanenor.ai.chat.data.RoleAnimationManager
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.WhisperMessageInfo
import com.quanenor.ai.chat.data.request.ChatParams
import com.quanenor.ai.chat.data.request.TextTranslateParams
import com.quanenor.ai.chat.data.response.ChatItem
import com.quanenor.ai.chat.data.response.TextTranslateResponse
import com.quanenor.ai.chat.ui.chat.manager.ChatTimesManager
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.MediaUtil
import com.bribeza.repository.http.model.common.Superdiplomacy_2 as BaseResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLProtocolException
import org.apache.http.conn.ConnectTimeoutException

/**
 * Holds one request. roleId keys the listener map, the analytics events and the role-list update,
 * conversationId is stamped on every saved message, and question is saved as the user's text.
 */
class SendMessageCoroutine(private val params: ChatParams,private val roleId: String,private val conversationId: String,
                           private val question: String) {
    /**
     * This is an operator, so an instance is run by calling it like a function. The OkHttp execute
     * calls inside it are synchronous, so the thread running this coroutine is held for the whole
     * stream and the translation call.
     */
    suspend operator fun invoke() {
        try {
            // Network exceptions thrown here, or while reading the body, skip all the code below
            // and land in the outer catch.
            val response = StreamHttpClient
                .client
                .newCall(
                    StreamHttpClient.chatStream(params)
                )
                .execute()

            // use closes the response on every path, including the early returns below.
            response.use {
                // A non-2xx status logs the failure and calls onError, and nothing is saved, not
                // even the user's question.
                if (!response.isSuccessful) {
                    AnalyticsHelper.logEvent(
                        "ud_chat_page_recv_failure",
                        "42_recv_failure",
                        roleId
                    )
                    MessageHelper.listeners[roleId]?.onError(conversationId)
                    return
                }

                // A missing header gives an empty id. messageid goes on the server's text reply
                // and usermessageid goes on the user's message.
                val messageid = response.headers.get("messageid")?:""
                val usermessageid = response.headers.get("usermessageid")?:""
                // With no body, the method returns without calling any listener.
                val source = response.body?.source()?:return

                source.use {
                    val sb = StringBuilder()

                    // Because this starts at 0, the first characters read are always sent at once.
                    var lastSendTime = 0L

                    MessageHelper.listeners[roleId]?.onStart()
                    // exhausted() blocks until more bytes arrive or the server closes the stream.
                    while (!source.exhausted()) {
                        // Reads the bytes exhausted() has already buffered as whole characters,
                        // waiting for the rest of one that is split across network reads.
                        while (source.buffer.size > 0) sb.appendCodePoint(source.readUtf8CodePoint())
                        // Updates are throttled to at most one every 100 ms, and each one carries
                        // the full text so far, not just the new part. For example, after a send
                        // at 1000 ms, chunks read at 1030 and 1090 are only buffered, and a chunk
                        // read at 1120 sends all of them together.
                        if(System.currentTimeMillis() - lastSendTime >= 100L) {
                            MessageHelper.listeners[roleId]?.onUpdate(sb.toString())
                            lastSendTime = System.currentTimeMillis()
                        }
                    }
                    // This last unthrottled update delivers any characters that arrived inside the
                    // final 100 ms window.
                    MessageHelper.listeners[roleId]?.onUpdate(sb.toString())

                    val imgList = ArrayList<String>()
                    val videoList = ArrayList<String>()
                    val audioList = ArrayList<String>()
                    var result = sb.toString()

                    // The length is counted in UTF-16 chars of the raw text, before any media
                    // matches are removed.
                    val messageLength = result.length
                    AnalyticsHelper.logEvent(
                        "ud_chat_page_recv_msg",
                        "40_recv_msg",
                        roleId,
                        messageLength.toString()
                    )

                    // The length is 0 only when the stream produced no characters at all, so a
                    // reply of only whitespace is not logged as blank here.
                    if (messageLength <= 0) {
                        AnalyticsHelper.logEvent(
                            "ud_chat_page_recv_msg",
                            "41_msg_blank",
                            roleId
                        )
                    }


                    // Each of the three scans runs on the same unmodified text and has its own
                    // try, so an error in one scan keeps the matches found by the others. The
                    // bounds check keeps substring inside the string.
                    try {
                        val imgMatcher = MessageHelper.imgRegex.matcher(result)

                        while (imgMatcher.find()) {
                            val start = imgMatcher.start()
                            val end = imgMatcher.end()
                            if(start >= 0 && end > 0 && end <= result.length) {
                                imgList.add(result.substring(start, end))
                            }
                        }
                    } catch (e: Throwable) {
                    }

                    try {
                        val videoMatcher = MessageHelper.videoRegex.matcher(result)
                        while (videoMatcher.find()) {
                            val start = videoMatcher.start()
                            val end = videoMatcher.end()
                            if(start >= 0 && end > 0 && end <= result.length) {
                                videoList.add(result.substring(start, end))
                            }
                        }
                    } catch (e: Throwable) {
                    }

                    try {
                        val audioMatcher = MessageHelper.audioRegex.matcher(result)
                        while (audioMatcher.find()) {
                            val start = audioMatcher.start()
                            val end = audioMatcher.end()
                            if(start >= 0 && end > 0 && end <= result.length) {
                                audioList.add(result.substring(start, end))
                            }
                        }
                    } catch (e: Throwable) {
                    }

                    // replace removes every occurrence of a match. So when the same image appears
                    // twice, imgList holds two entries and two events are logged, but the first
                    // replace already removes both occurrences.
                    if (imgList.isNotEmpty()) {
                        for (match in imgList) {
                            result = result.replace(match,"")
                            AnalyticsHelper.logEvent(
                                "ud_chat_page_recv_img",
                                "50_recv_img",
                                roleId
                            )
                        }

                        // trim('\n') strips newlines only at the two ends of the text, so blank
                        // lines left inside it stay.
                        result = result.trim('\n')
                    }

                    if (videoList.isNotEmpty()) {
                        for (match in videoList) {
                            result = result.replace(match,"")
                            AnalyticsHelper.logEvent(
                                "ud_chat_page_recv_video",
                                "52_recv_video",
                                roleId
                            )
                        }

                        result = result.trim('\n')
                    }

                    if (audioList.isNotEmpty()) {
                        for (match in audioList) {
                            result = result.replace(match,"")
                            AnalyticsHelper.logEvent(
                                "ud_chat_page_recv_voice",
                                "54_recv_audio",
                                roleId,
                                content = MediaUtil.getAudioDuration(match)
                            )
                        }

                        result = result.trim('\n')
                    }

                    // A full whitespace trim runs after the newline-only trims, so any spaces left
                    // around removed links are stripped from the ends too.
                    result = result.trim().toString()

                    val locale = LocaleHelper.currentLanguage()
                    val isTranslate = Telmetia.ChatPrefs.isMessageTranslate()

                    // Translation runs only when the preference is on, some text remains after the
                    // media matches are removed, and the current language is not "en".
                    if (isTranslate && result.isNotEmpty() && locale != "en"){
                        try {
                            val translateParams = TextTranslateParams().apply {
                                this.locale = locale
                                text = result
                                this.isTranslate = isTranslate
                            }
                            // This is a second synchronous call. Any exception it throws is
                            // swallowed by the catch below, so it never reaches the outer failure
                            // handling.
                            val response = StreamHttpClient.client
                                .newCall(StreamHttpClient.translate(translateParams))
                                .execute()
                            response.use {
                            if (response.isSuccessful) {
                                val result1 = response.body?.string() ?: ""
                                if (result1.isNotEmpty()) {
                                    val type = object : TypeToken<BaseResponse<TextTranslateResponse?>?>() {}.type
                                    val res = GsonUtils.fromJson<BaseResponse<TextTranslateResponse>>(result1, type)
                                    // Only code 0 replaces the text. If that response has a null
                                    // data or text, result becomes "", and then no text message is
                                    // saved and onSuccess receives an empty string.
                                    if (res.code == 0) {
                                        result = res.data?.text?:""
                                    }
                                }
                            }
                            }
                        }
                        catch (e: Throwable)
                        {
                            // a failed translation keeps the untranslated reply
                        }
                    }
                    // This update replaces the raw streamed text, media links included, with the
                    // cleaned and possibly translated text.
                    MessageHelper.listeners[roleId]?.onUpdate(result)

                    // This is captured once. It decides every media item's photoCreateTime and
                    // whether the role list is updated below, even if a listener registers later.
                    val hasListener = MessageHelper.listeners[roleId] != null

                    val messageList = ArrayList<WhisperMessageInfo>()

                    var localInfo = WhisperMessageInfo(
                        conversationId = conversationId,
                        messageItems = arrayListOf(ChatItem("text",question)),
                        state = "success",
                        from = "user",
                        messageId = usermessageid
                    )

                    // The user's message is saved first, so messageList runs in this order:
                    // question, text reply, images, videos, then audio.
                    MessageHelper.saveMessage(localInfo)
                    messageList.add(localInfo)

                    // A reply made only of media matches, or one that translated to empty, saves
                    // no text message.
                    if (result.isNotEmpty()) {
                        localInfo = WhisperMessageInfo(
                            conversationId = conversationId,
                            messageItems = arrayListOf(ChatItem("text",result)),
                            state = "success",
                            from = "server",
                            answerOfInput = question,
                            messageId = messageid
                        )
                        MessageHelper.saveMessage(localInfo)
                        messageList.add(localInfo)
                    }

                    // When Melviza.Pestilentialness_2.Allottee() returns true, no image, video or
                    // audio messages are saved, although their links were already removed from the
                    // text.
                    if (!Melviza.Pestilentialness_2.Allottee()) {
                        for (match in imgList) {
                            localInfo = WhisperMessageInfo(
                                conversationId = conversationId,
                                messageItems = arrayListOf(ChatItem("img",match)),
                                state = "success",
                                from = "photo",
                                answerOfInput = question
                            )
                            // This is the current time only when a listener was present as the
                            // reply finished. Otherwise it is 0.
                            localInfo.photoCreateTime =
                                if (hasListener) {
                                    System.currentTimeMillis()
                                } else {
                                    0L
                                }
                            // Non-VIP users get the item saved with state "empty" instead of
                            // "success". VIP status is checked again for each item.
                            localInfo.state =
                                if (VipInfoManager.instance().isVip()) {
                                    "success"
                                } else {
                                    "empty"
                                }
                            MessageHelper.saveMessage(localInfo)
                            messageList.add(localInfo)
                        }
                    }

                    if (!Melviza.Pestilentialness_2.Allottee()) {
                        for (match in videoList) {
                            localInfo = WhisperMessageInfo(
                                conversationId = conversationId,
                                messageItems = arrayListOf(ChatItem("video",match)),
                                state = "success",
                                from = "video",
                                answerOfInput = question
                            )
                            localInfo.photoCreateTime =
                                if (hasListener) {
                                    System.currentTimeMillis()
                                } else {
                                    0L
                                }
                            localInfo.state =
                                if (VipInfoManager.instance().isVip()) {
                                    "success"
                                } else {
                                    "empty"
                                }
                            MessageHelper.saveMessage(localInfo)
                            messageList.add(localInfo)
                        }
                    }


                    if (!Melviza.Pestilentialness_2.Allottee() && audioList.isNotEmpty()) {
                        for (match in audioList) {
                            // Whatever download returns is stored as photoCreateTime. Audio items
                            // are always saved as "empty", whatever the VIP status.
                            val audioTime = SoundHelper.download(roleId, match)
                            localInfo = WhisperMessageInfo(
                                conversationId = conversationId,
                                messageItems = arrayListOf(ChatItem("audio",match)),
                                state = "success",
                                from = "audio",
                                answerOfInput = question
                            )
                            localInfo.photoCreateTime = audioTime
                            localInfo.state = "empty"
                            MessageHelper.saveMessage(localInfo)
                            messageList.add(localInfo)
                        }

                        // After the per-item downloads, the whole audio list is passed on once.
                        RoleAnimationManager.downloadAudio(roleId, audioList)
                    }

                    // This is reached once for each reply that streamed to the end, even when the
                    // text ended up empty.
                    ChatTimesManager.useTime()

                    // With no listener present, the role list shows the cleaned reply as the last
                    // message, with one unread.
                    if(!hasListener) {
                        UserRoleListManager.updateLastMessage(
                            roleId = roleId,
                            msg = result,
                            time = System.currentTimeMillis(),
                            unread = 1
                        )
                    }

                    MessageHelper.listeners[roleId]?.onSuccess(result, conversationId)

                    if (imgList.isNotEmpty()) {
                        // onVoice receives the image matches, not the audio ones.
                        MessageHelper.listeners[roleId]?.onVoice(imgList, conversationId)
                    }

                    // This hands over every message saved above, in the order they were saved.
                    MessageHelper.listeners[roleId]?.onContent(conversationId, messageList)
                }
            }
        }
        catch (e: Throwable) {
            // This catches any Throwable from the request, the stream read or the saving steps
            // above, so a failure after some messages were saved still lands here.
            AnalyticsHelper.logEvent(
                "ud_chat_page_recv_failure",
                "42_recv_failure",
                roleId
            )
            // Only these four network errors save a failed copy of the question. Every other error
            // only calls onError.
            if (e !is SocketTimeoutException &&
                e !is ConnectTimeoutException &&
                e !is UnknownHostException &&
                e !is SSLProtocolException) {
                MessageHelper.listeners[roleId]?.onError(conversationId)
                return
            }
            val arrayList = ArrayList<WhisperMessageInfo>()
            val from = arrayListOf(ChatItem("text",question))
            // The failed message has no messageId, because no response headers were read.
            val localInfo: WhisperMessageInfo = WhisperMessageInfo(
                conversationId = conversationId,
                messageItems = from,
                state = "fail",
                from = "user",
            )
            MessageHelper.saveMessage(localInfo)
            arrayList.add(localInfo)
            MessageHelper.listeners[roleId]?.onContent(conversationId, arrayList)
            MessageHelper.listeners[roleId]?.onFinish(conversationId)
            // The map is read again here. With no listener, the role list shows the question with
            // state "fail" and no unread count.
            if(MessageHelper.listeners[roleId] == null) {
                UserRoleListManager
                    .updateLastMessage(
                        roleId = roleId,
                        msg = question,
                        time = System.currentTimeMillis(),
                        unread = 0,
                        state = "fail"
                    )
            }
        }
    }
}
