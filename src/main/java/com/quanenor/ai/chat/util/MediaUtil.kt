package com.quanenor.ai.chat.util

import android.media.MediaMetadataRetriever

object MediaUtil {

    /** The length in ms of the audio at [url], as text; "" when it can't be read. */
    fun getAudioDuration(url: String): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(url, HashMap())
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: ""
        } catch (e: Exception) {
            ""
        } finally {
            retriever.release()
        }
    }
}
