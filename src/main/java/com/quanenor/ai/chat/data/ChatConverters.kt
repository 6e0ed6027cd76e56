/*
 * Room type converters: Date to epoch-millisecond Long and back, with null staying null, and
 * ChatItem lists to Gson JSON text and back.
 */
package com.quanenor.ai.chat.data

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quanenor.ai.chat.data.response.ChatItem
import java.util.Date

class ChatConverters {
    @TypeConverter
    fun toDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun toJson(list: ArrayList<ChatItem>): String {
        return GsonUtils.toJson(list)
    }

    @TypeConverter
    fun fromJson(json: String): ArrayList<ChatItem> {
        // The TypeToken subclass keeps the generic element type at runtime, so Gson builds
        // ChatItem objects rather than maps.
        val type = object : TypeToken<ArrayList<ChatItem>>() {}.type
        return GsonUtils.fromJson(json, type)
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }
}
