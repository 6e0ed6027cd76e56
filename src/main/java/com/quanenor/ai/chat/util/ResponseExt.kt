package com.quanenor.ai.chat.util

import com.bribeza.repository.http.model.common.Superdiplomacy_2 as Response
import com.bribeza.repository.http.model.common.ResponseErrorException

// Codes 0, 7 and 8 count as success; any other code throws
fun <T : Any> Response<T>.ensureData(): T {
    if (this.code == 0 || this.code == 7 || this.code == 8) {
        // Throws NullPointerException when a success code arrives with null data.
        return this.data!!
    }
    throw ResponseErrorException(this.code, this.msg)
}
