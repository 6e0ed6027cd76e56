/*
 * Holds one Int, sent under the JSON key pronoun, zero by default.
 */
package com.quanenor.ai.chat.data.request

import com.google.gson.annotations.SerializedName

data class PurchaseResourceParams (
    @SerializedName("pronoun")
    var pronoun : Int = 0,


)
