package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InspirationListResponse(
    @SerializedName("inspirations") var inspirationsList: ArrayList<InspirationItem> = arrayListOf()
) : Serializable
