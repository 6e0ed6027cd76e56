package com.quanenor.ai.chat.viewmodel

import Telmetia.ChatPrefs
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanenor.ai.chat.data.ChatDataBase
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.WhisperMessageInfo
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatParams
import com.quanenor.ai.chat.data.request.PushImageParams
import com.quanenor.ai.chat.data.response.ChatItem
import com.quanenor.ai.chat.data.response.ConversationMessage
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.help.MessageHelper
import com.quanenor.ai.chat.help.SendMessageCoroutine
import com.quanenor.ai.chat.ui.chat.manager.ChatIdGenerator
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat with one role, as the chat screens show it: the message list (the role's scenario and
 * prologue, then the stored messages of each conversation, a marker between conversations), the
 * question being answered (its reply streams in piece by piece), and the chat actions (clear,
 * reset, regenerate, resend, edit an answer, mark a voice clip played, ask for a photo).
 *
 * The list is changed on the main thread only; [refreshEvent] and [scrollToBottomEvent] tell the
 * screen to redraw it. A question goes through [SendMessageCoroutine] on an IO thread outside this
 * model's scope, so a reply that is still streaming when the screen closes is stored all the same.
 */
class ConversationViewModel : ViewModel() {

    private var role = RoleItem()

    private val messages = mutableListOf<ConversationMessage>()

    /** The conversation new questions go to ("" until the history is loaded or one is started). */
    private var conversationId = ""

    private var generating = false

    private val scrollToBottom = MutableLiveData<Long>()

    private val refresh = MutableLiveData<Long>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val dao get() = ChatDataBase.getInstance().chatDao()

    fun setRole(role: RoleItem) {
        this.role = role
    }

    fun role() = role

    /** The list the screen's adapter reads (the same list, not a copy). */
    fun messages() = messages

    fun scrollToBottomEvent(): LiveData<Long> = scrollToBottom

    fun refreshEvent(): LiveData<Long> = refresh

    fun isGenerating() = generating

    /**
     * Reads the role's conversations (the newest one takes the new questions; a role without one
     * gets one) and shows them; [append] keeps the rows already shown and adds the stored ones
     * after them.
     */
    fun loadHistory(roleId: String, append: Boolean) {
        viewModelScope.launch {
            val current = conversationId
            val (rows, newest) = withContext(Dispatchers.IO) {
                val repository = ChatRepository.getInstance()
                val conversations = repository.getConversations(roleId)
                val newest = if (current.isEmpty()) {
                    conversations.lastOrNull()?.conversationId ?: newConversation(roleId)
                } else current
                val rows = mutableListOf<ConversationMessage>()
                conversations.forEachIndexed { index, conversation ->
                    if (index > 0) rows.add(ConversationMessage("new_conversation"))
                    repository.getMessages(conversation.conversationId).mapTo(rows) { ConversationMessage.from(it) }
                }
                rows to newest
            }
            if (conversationId.isEmpty()) conversationId = newest
            if (!append) {
                messages.clear()
                addOpening()
            }
            messages.addAll(rows)
            scrollToBottom.value = System.currentTimeMillis()
        }
    }

    /** The role's scenario and prologue, which open every chat. */
    private fun addOpening() {
        if (role.scenario.isNotEmpty()) {
            messages.add(ConversationMessage("role_scenario", messages = mutableListOf(ChatItem("text", role.scenario))))
        }
        if (role.prologue.text.isNotEmpty()) {
            messages.add(
                ConversationMessage("preset", messages = mutableListOf(ChatItem("text", role.prologue.text)), text = role.prologue.text)
            )
        }
    }

    private suspend fun newConversation(roleId: String): String {
        val id = ChatIdGenerator.generate()
        ChatRepository.getInstance().createNewConversation("", roleId, id)
        return id
    }

    /**
     * Asks the role [question]. The question shows at once, with a waiting row under it; the
     * reply replaces the waiting row and grows as it streams. [isRetry] asks the server to answer
     * again (reply_again). Ignored while a reply is generating. Sent before the history is loaded,
     * it starts a conversation of its own.
     */
    fun send(question: String, isRetry: Boolean?) {
        if (generating) return
        generating = true
        val roleId = role.roleId
        val newConversation = conversationId.isEmpty()
        if (newConversation) conversationId = ChatIdGenerator.generate()
        val conversationId = conversationId
        val userRow = ConversationMessage(
            "user", messages = mutableListOf(ChatItem("text", question)), text = question, conversationId = conversationId
        )
        val waitRow = ConversationMessage("wait", status = "generating", conversationId = conversationId)
        messages.add(userRow)
        messages.add(waitRow)
        scrollToBottom.value = System.currentTimeMillis()

        var replyRow: ConversationMessage? = null
        MessageHelper.listeners[roleId] = object : MessageHelper.Listener {
            override fun onStart() = onMain {
                // The reply takes the waiting row's place and grows there.
                val at = messages.indexOf(waitRow)
                if (at < 0) return@onMain
                val reply = ConversationMessage(
                    "server", status = "generating", messages = mutableListOf(ChatItem("text", "")), conversationId = conversationId
                )
                messages[at] = reply
                replyRow = reply
                refresh.value = System.currentTimeMillis()
            }

            override fun onUpdate(text: String) = onMain {
                val reply = replyRow ?: return@onMain
                reply.messages[0].content = text
                reply.text = text
                scrollToBottom.value = System.currentTimeMillis()
            }

            override fun onSuccess(result: String, conversationId: String) {}

            override fun onVoice(images: List<String>, conversationId: String) {}

            override fun onContent(conversationId: String, messages: List<WhisperMessageInfo>) = onMain {
                // The stored rows (the question, the reply and its media) take the place of the
                // rows shown while the reply streamed.
                val at = this@ConversationViewModel.messages.indexOf(userRow)
                this@ConversationViewModel.messages.removeAll(listOfNotNull(userRow, waitRow, replyRow))
                val rows = messages.map { ConversationMessage.from(it) }
                if (at >= 0) this@ConversationViewModel.messages.addAll(at, rows) else this@ConversationViewModel.messages.addAll(rows)
                finish(roleId)
            }

            override fun onError(conversationId: String) = onMain {
                // Nothing was stored: the question stays as failed (a resend takes it off), and a
                // retry row offers to ask it again.
                userRow.status = "fail"
                this@ConversationViewModel.messages.removeAll(listOfNotNull(waitRow, replyRow))
                this@ConversationViewModel.messages.add(
                    ConversationMessage("retry_response", status = "fail", messages = mutableListOf(ChatItem("text", question)), conversationId = conversationId)
                )
                finish(roleId)
            }

            override fun onFinish(conversationId: String) {}
        }

        val params = ChatParams(
            content = question,
            conversationId = conversationId,
            roleId = roleId,
            replyAgain = isRetry,
            firstOpenTs = ChatPrefs.appFirstOpenTs(),
        )
        CoroutineScope(Dispatchers.IO).launch {
            if (newConversation) ChatRepository.getInstance().createNewConversation("", roleId, conversationId)
            SendMessageCoroutine(params, roleId, conversationId, question).invoke()
        }
    }

    private fun finish(roleId: String) {
        generating = false
        MessageHelper.listeners.remove(roleId)
        scrollToBottom.value = System.currentTimeMillis()
    }

    private fun onMain(block: () -> Unit) {
        mainHandler.post(block)
    }

    /** Removes the failed questions and retry rows at the end of the list, before one is sent again. */
    fun clearPending() {
        while (true) {
            val last = messages.lastOrNull() ?: break
            if (last.type == "retry_response" || (last.type == "user" && last.status == "fail")) {
                messages.removeAt(messages.size - 1)
                deleteMessage(last)
            } else {
                break
            }
        }
        refresh.value = System.currentTimeMillis()
    }

    /** Deletes a message's stored row (the caller takes it off the list). */
    fun deleteMessage(message: ConversationMessage) {
        if (message.id <= 0L) return
        val id = message.id
        CoroutineScope(Dispatchers.IO).launch { dao.deleteMessage(id) }
    }

    /**
     * Asks again for the last reply: the reply (with its media) and its question are taken off,
     * and the question is sent with reply_again.
     */
    fun regenerate(reply: ConversationMessage) {
        if (generating) return
        val question = reply.answerOfInput.ifEmpty {
            messages.subList(0, messages.indexOf(reply).coerceAtLeast(0)).lastOrNull { it.type == "user" }?.text ?: ""
        }
        if (question.isEmpty()) return
        val from = messages.indexOfLast { it.type == "user" && it.text == question }
        if (from >= 0) {
            val removed = messages.subList(from, messages.size).toList()
            removed.forEach { deleteMessage(it) }
            messages.removeAll(removed)
        }
        send(question, true)
    }

    /** Stores an edited reply text. */
    fun updateAnswer(message: ConversationMessage, content: String) {
        message.messages.firstOrNull()?.content = content
        message.text = content
        update(message)
    }

    /** A voice clip that was played no longer shows its unread dot. */
    fun markAudioRead(message: ConversationMessage) {
        message.status = "success|read"
        update(message)
    }

    private fun update(message: ConversationMessage) {
        refresh.value = System.currentTimeMillis()
        if (message.id <= 0L) return
        val info = message.toInfo()
        CoroutineScope(Dispatchers.IO).launch { dao.updateMessage(info) }
    }

    /** Clears the chat: every stored message of the role goes; the role's opening stays. */
    fun clearChat() {
        if (generating) return
        val roleId = role.roleId
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ChatRepository.getInstance().getConversations(roleId).forEach {
                    ChatRepository.getInstance().deleteConversation(it.conversationId)
                }
            }
            messages.clear()
            addOpening()
            refresh.value = System.currentTimeMillis()
        }
    }

    /** Starts a new conversation (the role forgets the earlier context); the old one stays shown above a marker. */
    fun resetChat() {
        if (generating) return
        val roleId = role.roleId
        viewModelScope.launch {
            conversationId = withContext(Dispatchers.IO) { newConversation(roleId) }
            messages.add(ConversationMessage("new_conversation"))
            addOpening()
            scrollToBottom.value = System.currentTimeMillis()
        }
    }

    /** Media that arrived as a preview is unlocked once the user is VIP. */
    fun unlockVip() {
        messages.filter { (it.type == "photo" || it.type == "video") && it.status == "empty" }.forEach {
            it.status = "success"
            update(it)
        }
    }

    /** Locked photos disappear 12 h after they arrived (one without an arrival time, as the greeting's, stays). */
    fun loadPhotos() = dropExpired("photo")

    /** Locked videos disappear 12 h after they arrived. */
    fun loadVideos() = dropExpired("video")

    private fun dropExpired(type: String) {
        onMain {
            val now = System.currentTimeMillis()
            val expired = messages.filter {
                it.type == type && it.status == "empty" && !VipInfoManager.instance().isVip() && it.countDown > 0 && now - it.countDown > MEDIA_LIFETIME
            }
            if (expired.isEmpty()) return@onMain
            expired.forEach { deleteMessage(it) }
            messages.removeAll(expired)
            refresh.value = System.currentTimeMillis()
        }
    }

    /**
     * Asks the role for a photo (push_image). It arrives as a photo message, locked (its preview)
     * for non-VIP users; [done] tells whether it came.
     */
    fun requestPhoto(done: (Boolean) -> Unit) {
        val roleId = role.roleId
        val conversationId = conversationId
        viewModelScope.launch {
            var received = false
            ChatRepository.getInstance().pushImage(PushImageParams(roleId)).catch { }.collect { response ->
                val vip = VipInfoManager.instance().isVip()
                val url = if (vip) response.image.image else response.image.preview.ifEmpty { response.image.image }
                if (url.isEmpty() || conversationId.isEmpty()) return@collect
                val info = WhisperMessageInfo(
                    conversationId = conversationId,
                    messageItems = arrayListOf(ChatItem("img", url)),
                    state = if (vip) "success" else "empty",
                    from = "photo",
                    photoCreateTime = System.currentTimeMillis(),
                )
                info.id = withContext(Dispatchers.IO) { ChatRepository.getInstance().insertMessage(info) }
                messages.add(ConversationMessage.from(info))
                received = true
                scrollToBottom.value = System.currentTimeMillis()
            }
            done(received)
        }
    }

    /** The last message, as the chat list shows it when the chat is left. */
    fun saveLastMessage() {
        val last = messages.lastOrNull { it.type != "wait" && it.type != "new_conversation" } ?: return
        val text = if (last.type == "retry_response") last.messages.firstOrNull()?.content ?: "" else last.text.ifEmpty {
            last.messages.firstOrNull()?.content ?: ""
        }
        UserRoleListManager.updateLastMessage(role.roleId, text, last.createTime.time, 0, if (last.type == "user") last.status else "success")
    }

    override fun onCleared() {
        super.onCleared()
        mainHandler.removeCallbacksAndMessages(null)
        if (generating) MessageHelper.listeners.remove(role.roleId)
    }

    companion object {
        private const val MEDIA_LIFETIME = 12 * 60 * 60 * 1000L
    }
}
