package com.quanenor.ai.chat.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quanenor.ai.chat.data.response.ChatItem
import java.util.Date

/**
 * One stored chat message (table whisper_message_info of [ChatDataBase]). The fields are those of
 * the message record that the callers build (Garvonia.ChatMessageInfo); messageItems and the dates
 * are stored through [ChatConverters]. Version 6 added message_id, the server's id of the message.
 */
@Entity(tableName = "whisper_message_info")
class WhisperMessageInfo(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "conversation_id")
    val conversationId: String,
    @ColumnInfo(name = "message_items")
    val messageItems: ArrayList<ChatItem>,
    @ColumnInfo(name = "state")
    var state: String = "empty",
    @ColumnInfo(name = "message_from")
    val from: String = "user",
    @ColumnInfo(name = "answer_of_input")
    val answerOfInput: String = "",
    @ColumnInfo(name = "record_create_time")
    val recordCreateTime: Date = Date(),
    @ColumnInfo(name = "record_update_time")
    val recordUpdateTime: Date = Date(),
    @ColumnInfo(name = "photo_create_time")
    var photoCreateTime: Long = 0L,
    @ColumnInfo(name = "message_id", defaultValue = "''")
    var messageId: String = "",
    @ColumnInfo(name = "extra")
    val extra: String = "",
)
