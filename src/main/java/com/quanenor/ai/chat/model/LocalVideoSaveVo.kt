/*
 * Gson-mapped, Serializable wrapper around one mutable map stored under video_url_file; it starts
 * empty.
 */
package com.quanenor.ai.chat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocalVideoSaveVo(
    /**
     * key：视频 url，value：本地视频路径
     */
    @SerializedName("video_url_file")
    var videoUrlFileMap: MutableMap<String, String> = mutableMapOf(),
) : Serializable
