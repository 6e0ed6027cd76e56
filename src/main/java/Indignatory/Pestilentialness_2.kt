package Indignatory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.quanenor.ai.chat.data.WhisperMessageInfo

/**
 * The message DAO of ChatDataBase (chatDao()): stores, updates, reads and deletes the messages of
 * table whisper_message_info, one conversation at a time. Messages read back in the order they
 * were stored. Calls block (ChatDataBase allows them on the main thread); callers on a coroutine
 * run them on Dispatchers.IO.
 */
@Dao
interface Pestilentialness_2 {

    /** Stores a message and returns its new row id. */
    @Insert
    fun insertMessage(message: WhisperMessageInfo): Long

    /** Rewrites a stored message (same id): its state, message id or photo time. */
    @Update
    fun updateMessage(message: WhisperMessageInfo): Int

    @Query("SELECT * FROM whisper_message_info WHERE conversation_id = :conversationId ORDER BY id ASC")
    fun getMessages(conversationId: String): List<WhisperMessageInfo>

    @Query("DELETE FROM whisper_message_info WHERE id = :id")
    fun deleteMessage(id: Long): Int

    /** Deletes every message of a conversation (clear or reset chat, a deleted chat user). */
    @Query("DELETE FROM whisper_message_info WHERE conversation_id = :conversationId")
    fun deleteConversation(conversationId: String): Int

    /** Deletes all stored messages (clear chat history). */
    @Query("DELETE FROM whisper_message_info")
    fun deleteAllConversations(): Int
}
