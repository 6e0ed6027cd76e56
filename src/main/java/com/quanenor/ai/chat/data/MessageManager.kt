/*
 * Delivers a server-pushed greeting to one role's chat. requestAutoMessage starts a 5-second timer
 * and, after 8 seconds, fetches a push and stores it in pendingMessage. When the timer fires,
 * sendAutoMessage uses the pending push, or sets idle if nothing has arrived yet, so a later
 * arrival is delivered at once. Delivery updates the role's chat-list entry, then addMessage saves
 * the texts and any image in the role's latest conversation. sendConversationRecord reports the
 * texts to the server.
 */
package com.quanenor.ai.chat.data

import Evtario.RoleActionEvents
import android.os.Handler
import android.os.Looper
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ConversationRecordParams
import com.quanenor.ai.chat.data.response.ChatItem
import com.quanenor.ai.chat.data.response.PushMessage
import com.quanenor.ai.chat.ui.chat.manager.ChatIdGenerator
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MessageManager {

    private val tag = this::class.java.simpleName

    /**
     * Only true after the timer has fired with nothing pending. It tells the collector in
     * requestAutoMessage to deliver right away instead of waiting.
     */
    private var idle = false

    private var pendingMessage: PushMessage? = null

    private val handler = Handler(Looper.getMainLooper())

    private val resetRunnable = Runnable { sendAutoMessage() }

    /**
     * Both callers run on the main thread: the handler uses the main looper, and the collector
     * switches to Dispatchers.Main. So idle and pendingMessage are only touched there.
     */
    private fun sendAutoMessage() {
        val autoMessages = pendingMessage
        if (autoMessages == null) {
            idle = true
            return
        }
        // Cleared before use so the same push cannot be delivered twice. If the role is not found
        // on the next line, the push is dropped.
        pendingMessage = null

        val listManager = UserRoleListManager

        val oldRole = listManager.findRoleById(autoMessages.roleId) ?: return

        // 是否为图片
        val be2Pic = autoMessages.preview.isNotEmpty()

        if (be2Pic) {
            RoleActionEvents.logEvent(
                "ud_chat_page_recv_img", "50_recv_img",
                autoMessages.roleId
            )
        }
        listManager.addChatUser(
            oldRole,
            if (be2Pic) {
                BaseApplication.appContext.getString(R.string.photo_msg)
            } else {
                autoMessages.messages.lastOrNull() // 直接获取最新的消息
            },
            autoMessages.messages.size + if (be2Pic) 1 else 0 // 服务器返回的消息数量 + 可能的图片一条
        )
        addMessage(autoMessages.roleId, autoMessages.messages, autoMessages.preview) {

        }
    }

    /**
     * Removing the earlier callback first means repeated calls restart the 5-second window instead
     * of queuing several deliveries.
     */
    private fun scheduleReset() {
        idle = false

        handler.removeCallbacks(resetRunnable)
        handler.postDelayed(resetRunnable, 1000L * 5)
    }

    fun addMessage(roleId: String, message: List<String>, photo: String = "", block: (convId: String) -> Unit) {
        // The work runs on a new IO scope, so block is called on a background thread once all
        // inserts are done.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {

            val conversationList = ChatRepository.getInstance().getConversations(roleId)

            // 没有会话时新建一个
            val conversationId = conversationList.lastOrNull()?.conversationId ?: ChatIdGenerator.generate().also {
                ChatRepository.getInstance().createNewConversation("", roleId, it)
            }

            // Each string becomes its own message row. An empty list inserts nothing, but the
            // record below is still sent.
            for (msgItem in message) {
                ChatRepository.getInstance().insertMessage(WhisperMessageInfo(
                    conversationId = conversationId,
                    messageItems = arrayListOf(ChatItem("text", msgItem)),
                    state = "success",
                    from = "server"
                ))
            }

            // This launches its own coroutine and is not awaited, so the image insert and block do
            // not wait for it.
            sendConversationRecord(conversationId, message)

            if (photo.isNotEmpty()) {

                ChatRepository.getInstance().insertMessage(WhisperMessageInfo(
                    conversationId = conversationId,
                    messageItems = arrayListOf(ChatItem("img", photo)),
                    state = "empty",
                    from = "photo"
                ))
            }

            block(conversationId)
        }
    }

    fun sendConversationRecord(conversationId: String, message: List<String>) {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // The empty catch drops request errors. collect() is still needed, because the flow
            // does nothing until it is collected.
            ChatRepository.getInstance().recordConversation(ConversationRecordParams(conversationId, message.toMutableList())).catch {

            }.collect()
        }
    }

    /**
     * 请求服务器自动推送一个消息，加到本地存储中，然后在需要的时候获取并展示
     */
    /** Offline: shows what the device holds, the cached roles and the stored chat list. */
    fun loadLocal() {
        UserRoleListManager.requestAllRoleList(true)
    }

    fun requestAutoMessage() {
        // When auto hello is off, no timer is scheduled either, so idle stays unchanged.
        if (!Telmetia.ChatPrefs.isAutoHello()) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {

            delay(8 * 1000) // 延迟 8 秒

            ChatRepository.getInstance().pushMessages().catch {
                // 忽略请求错误
            }.collect {
                withContext(Dispatchers.Main) {
                    // A later emission overwrites a push that has not been delivered yet.
                    pendingMessage = it.messages

                    if (idle) {
                        sendAutoMessage()
                    }
                }
            }
        }
        // The timer runs alongside the 8-second delay. It usually fires at 5 seconds with nothing
        // pending and sets idle, so the push arriving after about 8 seconds is delivered
        // immediately.
        scheduleReset()
    }
}
