/*
 * Serializable, Gson-mapped list of strings under the data key, empty by default and mutable in
 * place.
 */
package com.quanenor.ai.chat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchHistoryVo(@SerializedName("data") var data: MutableList<String> = mutableListOf()) : Serializable
