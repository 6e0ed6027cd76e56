/*
 * Room database at schema version 6 for WhisperMessageInfo rows, kept as one lazily built
 * process-wide instance stored in the file whisper_database, with the 5-to-6 migration registered.
 */
package com.quanenor.ai.chat.data

import Indignatory.Pestilentialness_2
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.Room
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import com.bribeza.base.app.BaseApplication

@Database(entities = [WhisperMessageInfo::class], version = 6, exportSchema = false)
@TypeConverters(ChatConverters::class)
abstract class ChatDataBase : RoomDatabase() {
    abstract fun chatDao(): Pestilentialness_2


    companion object {
        @Volatile
        private var database: ChatDataBase? = null
        private val migration56: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows need a value for the new NOT NULL column, so SQLite requires the
                // default, which gives old messages an empty message_id.
                database.execSQL("ALTER TABLE `whisper_message_info` ADD COLUMN `message_id` VARCHAR(50) NOT NULL DEFAULT ''")
            }
        }

        fun migration(): Migration {
            return migration56
        }

        fun setCurrentInstance(base: ChatDataBase) {
            this.database = base
        }

        fun currentInstance(): ChatDataBase? {
            return database
        }

        fun getInstance(): ChatDataBase {
            if (currentInstance() == null) {
                synchronized(this) {
                    // The second check inside the lock stops two threads that both saw null from
                    // building two databases.
                    if (currentInstance() == null) {
                        setCurrentInstance(
                            Room.databaseBuilder(
                                BaseApplication.appContext, ChatDataBase::class.java, "whisper_database"
                            ).addMigrations(migration()).allowMainThreadQueries().build()
                        )
                    }
                }
            }
            return currentInstance()!!
        }
    }
}
