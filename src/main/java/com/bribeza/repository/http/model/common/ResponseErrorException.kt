package com.bribeza.repository.http.model.common

/** A business answer with a code other than success; [state] is that code, the message its msg. */
class ResponseErrorException(private val state: Int, msg: String?) : RuntimeException(msg) {
    fun state(): Int = state
}
