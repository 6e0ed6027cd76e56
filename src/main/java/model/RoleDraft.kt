package model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A custom role left unfinished: what the create screen had when the user saved it as a draft. */
class RoleDraft(
    @SerializedName("name") var name: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("greeting") var greeting: String = "",
    @SerializedName("prompt") var prompt: String = "",
    @SerializedName("avatar") var avatar: String = ""
) : Serializable
