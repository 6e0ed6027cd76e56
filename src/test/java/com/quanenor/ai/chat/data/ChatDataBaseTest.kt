/*
 * Checks the Room chat database, covering both DAO reads and writes and the schema upgrade. The
 * first test uses an in-memory database. The second writes a raw SQLite file at version 5 and lets
 * `ChatDataBase.getInstance` open and migrate it.
 */
package com.quanenor.ai.chat.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quanenor.ai.chat.data.response.ChatItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatDataBaseTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun storesAQuestionAndItsReplyPerConversationInOrder() {
        // The DAO is called directly on the test thread, so main-thread queries have to be
        // allowed.
        val db = Room.inMemoryDatabaseBuilder(app, ChatDataBase::class.java).allowMainThreadQueries().build()
        val dao = db.chatDao()
        dao.insertMessage(WhisperMessageInfo(conversationId = "c1", messageItems = arrayListOf(ChatItem("text", "hi")),
            state = "success", from = "user", messageId = "u-1"))
        // A row for another conversation is placed between the question and the reply, so the read
        // must filter it out. Its other fields take their defaults.
        dao.insertMessage(WhisperMessageInfo(conversationId = "c2", messageItems = arrayListOf(ChatItem("text", "other"))))
        dao.insertMessage(WhisperMessageInfo(conversationId = "c1", messageItems = arrayListOf(ChatItem("text", "hello")),
            state = "success", from = "server", answerOfInput = "hi", messageId = "m-1"))

        val messages = dao.getMessages("c1")
        // Only the c1 rows come back, in the order they were inserted: question first, reply
        // second.
        assertEquals(listOf("user", "server"), messages.map { it.from })
        assertEquals(listOf("u-1", "m-1"), messages.map { it.messageId })
        assertEquals(listOf("hi", "hello"), messages.map { it.messageItems[0].content })
        // The reply carries the text of the question it answers.
        assertEquals("hi", messages[1].answerOfInput)
        db.close()
    }

    @Test
    fun migrationFrom5AddsMessageIdAndKeepsRows() {
        // getInstance opens the file through the application context: this test's application
        com.bribeza.base.app.BaseApplication.attach(app)
        // the version 5 table: version 6 less the message_id column that the migration adds
        val file = app.getDatabasePath("whisper_database").apply { parentFile?.mkdirs() }
        // `use` closes the raw connection before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v5 ->
            v5.execSQL("CREATE TABLE IF NOT EXISTS `whisper_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `message_items` TEXT NOT NULL, `state` TEXT NOT NULL, `message_from` TEXT NOT NULL, `answer_of_input` TEXT NOT NULL, `record_create_time` INTEGER NOT NULL, `record_update_time` INTEGER NOT NULL, `photo_create_time` INTEGER NOT NULL, `extra` TEXT NOT NULL)")
            v5.execSQL("INSERT INTO whisper_message_info (conversation_id, message_items, state, message_from, answer_of_input, record_create_time, record_update_time, photo_create_time, extra) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf("c5", "[{\"type\":\"text\",\"content\":\"old\"}]", "success", "user", "", 0, 0, 0, ""))
            // Marking the file as version 5 makes Room run its upgrade to 6 when `getInstance`
            // opens it.
            v5.version = 5
        }

        val old = ChatDataBase.getInstance().chatDao().getMessages("c5").single()
        assertEquals("old", old.messageItems[0].content)
        // The migrated row keeps its content and gets an empty messageId.
        assertEquals("", old.messageId)
        assertEquals(6, ChatDataBase.getInstance().openHelper.readableDatabase.version)
        // Closes the database that `getInstance` opened.
        ChatDataBase.getInstance().close()
    }
}
